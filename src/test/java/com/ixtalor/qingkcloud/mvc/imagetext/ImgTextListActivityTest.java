/*
 * Opens the image-text list by its newsPicList route and checks that rows route by their kind. Row
 * 0 starts LiveVideoBroadDetailActivity with a liveVidoBroadId extra. Row 4 carries a
 * livePicBroadId, which CampaignDetailActivity turns into an imageText page with its own title.
 * tearDown restarts StandInServer after each test.
 */
package com.ixtalor.qingkcloud.mvc.imagetext;

import static com.ixtalor.qingkcloud.general.baseactivity.Screens.await;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixtalor.qingkcloud.R;

import com.ixtalor.qingkcloud.general.baseactivity.Screens;
import com.ixtalor.qingkcloud.mvc.campaign.CampaignDetailActivity;
import com.ixtalor.qingkcloud.mvc.livebroadcast.LiveVideoBroadDetailActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ImgTextListActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.restart();
    }

    @Test
    public void videoRowsOpenTheBroadcastAndPhotoRowsTheImageTextPage() {
        ImgTextListActivity a = Screens.open(ImgTextListActivity.class, "newsPicList", null);
        // Six rows come back; only rows 0 and 4 are used below.
        await(() -> rows(a) == 6);

        Intent video = Screens.tapRow(a, 0);
        assertEquals(LiveVideoBroadDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("201", video.getStringExtra("liveVidoBroadId"));

        Intent photo = Screens.tapRow(a, 4);
        assertEquals("301", photo.getStringExtra("livePicBroadId"));
        CampaignDetailActivity d = Screens.open(CampaignDetailActivity.class, photo);
        await(() -> Screens.url(d, R.id.newsblog_content) != null);
        assertEquals(StandInServer.baseUrl() + "/page/imageText/301?app_flag=true&app_v=2.5.1.5",
                Screens.url(d, R.id.newsblog_content));
        // The title is the one belonging to image-text item 301, read from the same detail page.
        assertEquals("图文直播：两会速递", d.mCenterTitleView.getText().toString());
    }
}
