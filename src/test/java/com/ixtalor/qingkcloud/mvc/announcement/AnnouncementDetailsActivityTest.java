/*
 * Opens the notice detail screen with an announcementId extra against the running backend and
 * checks either the loaded HTML or the fallback page.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private AnnouncementDetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnouncementDetailsActivity.class);
        intent.putExtra("announcementId", id);
        return Robolectric.buildActivity(AnnouncementDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsTheNoticeTextOnceLoaded() {
        AnnouncementDetailsActivity activity = open("3");
        // Content is loaded with loadDataWithBaseURL, so its recorded data holds the HTML that was
        // passed in.
        Backend.waitUntil(() -> shadowOf(activity.webView).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(activity.webView).getLastLoadDataWithBaseURL().data;
        // The HTML carries both the notice body and its title.
        assertTrue(html.contains("这是第3条公告的正文。"));
        assertTrue(html.contains("公告3：社区服务通知"));
        assertEquals("the loading view is gone", 1, activity.annDetailsContent.getChildCount());
    }

    @Test
    public void unknownNoticeShowsTheNoContentPage() {
        // No notice has id 999, so the screen ends with a NetErrorLayout as the last child of its
        // content, the same layout used for empty content.
        AnnouncementDetailsActivity activity = open("999");
        Backend.waitUntil(() -> activity.annDetailsContent.getChildAt(activity.annDetailsContent.getChildCount() - 1) instanceof NetErrorLayout);
    }
}
