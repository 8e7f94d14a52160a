/*
 * Robolectric test of the website grid: five sites are shown in three columns. Tapping a site
 * returns the intent it starts, which opens CommonWebActivity, and that screen loads the site's
 * page from the backend. tearDown restarts the server for the next test.
 */
package com.ixtalor.qingkcloud.mvc.website;

import static com.ixtalor.qingkcloud.general.baseactivity.Screens.await;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.rows;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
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
public class WebSiteActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.restart();
    }

    @Test
    public void sitesShowInAGridAndASiteOpensInTheWebPage() {
        WebSiteActivity a = Screens.open(WebSiteActivity.class, "webSite", null);
        await(() -> rows(a) == 5);
        assertEquals(3, a.gridView.getNumColumns());
        // The item view is built straight from the adapter to read the name at position 1 without
        // laying out the grid.
        TextView name = (TextView) a.gridView.getAdapter().getView(1, null, a.gridView).findViewById(R.id.website_item_nameView);
        assertEquals("示例电视台", name.getText().toString());

        // tapRow returns the intent started by the tap, and the web screen is opened from it.
        CommonWebActivity web = Screens.open(CommonWebActivity.class, Screens.tapRow(a, 1));
        await(() -> Screens.url(web, R.id.commonWeb_content) != null);
        // Row 1 is site 102, so its page address ends in /page/site/102.
        assertEquals(StandInServer.baseUrl() + "/page/site/102", Screens.url(web, R.id.commonWeb_content));
    }
}
