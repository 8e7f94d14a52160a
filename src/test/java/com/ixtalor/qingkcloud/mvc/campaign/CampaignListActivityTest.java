/*
 * Covers the campaign list and CampaignDetailActivity: paging the list, tapping a row into the
 * detail page, the web view's back arrow, a server message for an unknown id, and the net-error
 * retry. Backend.start seeds data before each test. tearDown restarts StandInServer, so a test
 * that stopped it still leaves a running server for the next one. The detail helper opens the page
 * by its campaignDetail route with only an activityId parameter.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import static com.ixtalor.qingkcloud.general.baseactivity.Screens.await;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.errorLayout;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Campaign;
import com.ixtalor.qingkcloud.general.baseactivity.Screens;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CampaignListActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.restart();
    }

    /**
     * Used by the tests that start on the detail page instead of reaching it from the list.
     */
    private static CampaignDetailActivity detail(String activityId) {
        Map<String, String> params = new HashMap<>();
        params.put("activityId", activityId);
        return Screens.open(CampaignDetailActivity.class, "campaignDetail", params);
    }

    @Test
    public void listPagesAndARowOpensTheCampaignPage() {
        CampaignListActivity a = Screens.open(CampaignListActivity.class, "announceAreaList", null);
        // The first page holds ten rows; loadMore then adds the remaining two, making twelve.
        await(() -> rows(a) == 10);
        assertEquals("互动活动1：有奖征集", ((Campaign) Screens.row(a, 0)).getTitle());
        Screens.loadMore(a);
        await(() -> rows(a) == 12);

        // Row 2 is the third campaign, whose activityId is 503; the detail page builds its URL
        // from that id.
        Intent intent = Screens.tapRow(a, 2);
        assertEquals("503", intent.getStringExtra("activityId"));
        assertEquals("campaignDetail", intent.getStringExtra("pageType"));
        CampaignDetailActivity d = Screens.open(CampaignDetailActivity.class, intent);
        await(() -> shadowOf(d.webView).getLastLoadedUrl() != null);
        // The expected URL is the server base plus /page/activity/{id}?app_flag=true, so id 503
        // gives .../page/activity/503?app_flag=true.
        assertEquals(StandInServer.baseUrl() + "/page/activity/503?app_flag=true", shadowOf(d.webView).getLastLoadedUrl());
    }

    @Test
    public void theBackArrowStepsBackInThePage() {
        CampaignDetailActivity d = detail("501");
        Screens.backArrowStepsBackIn(d, d.webView);
    }

    @Test
    public void anUnknownCampaignShowsTheServersMessage() {
        CampaignDetailActivity d = detail("999");
        await(() -> "没有找到内容".equals(Screens.toast()));
        // A null last URL shows the page loaded nothing for id 999.
        assertNull(shadowOf(d.webView).getLastLoadedUrl());
    }

    @Test
    public void backendDownShowsTheNetErrorAndRetryLoadsThePage() throws Exception {
        StandInServer.stop();
        CampaignDetailActivity d = detail("501");
        // The error layout shows up inside newsblogDetailLayout once the failed request returns,
        // so it is awaited rather than read at once.
        await(() -> errorLayout(d.newsblogDetailLayout) != null);

        // The server must be running again before load_img is tapped, or the retry would fail in
        // the same way.
        StandInServer.restart();
        errorLayout(d.newsblogDetailLayout).findViewById(R.id.load_img).performClick();
        await(() -> shadowOf(d.webView).getLastLoadedUrl() != null);
        assertEquals(StandInServer.baseUrl() + "/page/activity/501?app_flag=true", shadowOf(d.webView).getLastLoadedUrl());
    }
}
