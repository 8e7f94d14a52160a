/*
 * Checks PageRouter's cases: a named route starts its configured activity with the query pairs as
 * string extras, a web address opens the common web page, and an unknown route or a non-URL starts
 * nothing. Each check reads the intent recorded on the plain from activity.
 */
package com.ixtalor.qingkcloud.general.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.mvc.announcement.AnnouncementDetailsActivity;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PageRouterTest {

    private final Activity from = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aRouteOpensTheConfiguredActivityWithItsParametersAsExtras() {
        Map<String, String> params = new HashMap<>();
        params.put("announcementId", "7");
        // With true, the call also starts the target activity, and the next intent check reads it.
        String url = PageRouter.buildSchemeUrl(from, "announcementDetail", params, true);

        assertEquals("qk" + AppConfig.getAppID(from) + "://announcementDetail?announcementId=7", url);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(AnnouncementDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("announcementId"));

        // a pair without "=" is skipped
        PageRouter.navigate(from, url.replace("=7", "=8&&flag"));
        // The query becomes announcementId=8&&flag, with an empty pair and a bare flag beside it,
        // yet the extra still reads 8.
        assertEquals("8", shadowOf(from).getNextStartedActivity().getStringExtra("announcementId"));
    }

    @Test
    public void aWebAddressOpensTheWebPageWithTheWholeUrl() {
        PageRouter.navigate(from, "http://127.0.0.1/page/news/1?a=1&b=2");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
        // The query string stays part of the url extra.
        assertEquals("http://127.0.0.1/page/news/1?a=1&b=2", intent.getStringExtra("url"));
    }

    @Test
    public void aMediaRouteAddsItsTypeAndAnUnknownRouteOpensNothing() {
        // Null params are accepted, and the media route itself supplies videoType audio.
        PageRouter.buildSchemeUrl(from, "audioDetail", null, true);
        assertEquals("audio", shadowOf(from).getNextStartedActivity().getStringExtra("videoType"));

        PageRouter.buildSchemeUrl(from, "noSuchPage", null, true);
        PageRouter.navigate(from, "not a route");
        // getNextStartedActivity consumes each intent and the audio one was already taken, so null
        // shows that neither later call started anything.
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
