/*
 * Checks the lottery list and the detail page a row leads to. The list is opened by its
 * "lotteryList" route and awaited until all six rows have arrived. The second row's bean is
 * checked, then that row is tapped and its Intent is followed into CampaignDetailActivity. The web
 * view there must load the lottery page URL built on StandInServer.baseUrl.
 */
package com.ixtalor.qingkcloud.mvc.lottery;

import static com.ixtalor.qingkcloud.general.baseactivity.Screens.await;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixtalor.qingkcloud.R;

import com.ixtalor.qingkcloud.bean.LotteryBean;
import com.ixtalor.qingkcloud.general.baseactivity.Screens;
import com.ixtalor.qingkcloud.mvc.campaign.CampaignDetailActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LotteryListActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.restart();
    }

    @Test
    public void listShowsTheLotteriesAndARowOpensItsPage() {
        LotteryListActivity a = Screens.open(LotteryListActivity.class, "lotteryList", null);
        // Rows come in asynchronously, so await polls until the adapter holds all six.
        await(() -> rows(a) == 6);
        assertEquals("幸运抽奖2：砸金蛋", ((LotteryBean) Screens.row(a, 1)).getTitle());

        // Row 1 is the second lottery. Its Intent carries id "602" and the page type the detail
        // screen uses to build the lottery URL.
        Intent intent = Screens.tapRow(a, 1);
        assertEquals("602", intent.getStringExtra("activityId"));
        assertEquals("lotteryDetailPage", intent.getStringExtra("pageType"));
        CampaignDetailActivity d = Screens.open(CampaignDetailActivity.class, intent);
        // The web view gets its URL only after the page loads, so the URL is awaited before it is
        // compared.
        await(() -> Screens.url(d, R.id.newsblog_content) != null);
        assertEquals(StandInServer.baseUrl() + "/page/lottery/602?app_flag=true", Screens.url(d, R.id.newsblog_content));
    }
}
