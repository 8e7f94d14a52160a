/*
 * Opens the live channel list by its liveList route with componentId 304 and waits for five
 * channels. It checks the title, the first channel's name, and that its nowBroadcast is either
 * empty or starts with the 正在播出： prefix. Tapping row 2, a radio channel, must start
 * LiveAudioDetailActivity with liveAudioID 2.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import static com.ixtalor.qingkcloud.general.baseactivity.Screens.await;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.row;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.general.baseactivity.Screens;
import com.ixtalor.qingkcloud.mvc.liveaudio.LiveAudioDetailActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LiveVideoListActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /** The home page's 直播 entry lists the live channels with what is on; a radio channel opens the audio detail. */
    @Test
    public void channelsListFromTheHomeEntryAndARadioChannelOpensTheAudioDetail() {
        LiveVideoListActivity a = Screens.open(LiveVideoListActivity.class, "liveList",
                Collections.singletonMap("componentId", "304"));
        await(() -> rows(a) == 5);
        assertEquals("直播", a.mCenterTitleView.getText().toString());
        LiveProgramBean news = (LiveProgramBean) row(a, 0);
        assertEquals("新闻频道直播", news.getLiveVideoName());
        // An empty value passes as well as the prefixed text, so the test does not pin which
        // program is on air.
        assertTrue(news.getNowBroadcast().isEmpty() || news.getNowBroadcast().startsWith("正在播出："));

        Intent detail = Screens.tapRow(a, 2);
        // A radio channel in this list goes to the audio detail screen, not to a video screen.
        assertEquals(LiveAudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("liveAudioID"));
    }
}
