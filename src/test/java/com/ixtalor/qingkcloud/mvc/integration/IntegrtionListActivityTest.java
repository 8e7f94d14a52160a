/*
 * Opens the convergeGroup route and checks that the first channel's sites fill the list with 4
 * rows while the channel bar holds 2 channels. Switching the ViewPager to the second channel
 * reloads the list with 3 rows. Tapping the first of those rows opens CommonWebActivity on that
 * site's page.
 */
package com.ixtalor.qingkcloud.mvc.integration;

import static com.ixtalor.qingkcloud.general.baseactivity.Screens.await;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.rows;
import static org.junit.Assert.assertEquals;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.WebSite;
import com.ixtalor.qingkcloud.general.baseactivity.Screens;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IntegrtionListActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.restart();
    }

    @Test
    public void theFirstChannelIsShownAndAnotherChannelAndASiteOpen() {
        IntegrtionListActivity a = Screens.open(IntegrtionListActivity.class, "convergeGroup", null);
        await(() -> rows(a) == 4);
        assertEquals(2, a.channleView.getAdapter().getItemCount());
        assertEquals("市政府门户", ((WebSite) Screens.row(a, 0)).getWebSiteName());

        // Changing the page replaces the rows rather than adding to them, so the wait below looks
        // for 3, not 4 plus 3.
        a.viewPager.setCurrentItem(1);
        await(() -> rows(a) == 3);
        CommonWebActivity web = Screens.open(CommonWebActivity.class, Screens.tapRow(a, 0));
        await(() -> Screens.url(web, R.id.commonWeb_content) != null);
        // Site id 5 ends the path, and no app_flag query is added here, unlike the campaign pages.
        assertEquals(StandInServer.baseUrl() + "/page/site/5", Screens.url(web, R.id.commonWeb_content));
    }
}
