/*
 * Opens a radio program's detail by the audioDetail route and drives MusicMediaPlayerView through
 * its static mMediaPlayer. The first test plays, pauses, resumes, seeks to halfway, and then drags
 * to the end, which moves on to program 2. MediaSteps.playable is called for both programs' files
 * at 60000 ms before each test. A second test stops StandInServer and checks that share and
 * collect taps leave isGetDetail false.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import static com.ixtalor.qingkcloud.general.baseactivity.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.Screens;
import com.ixtalor.qingkcloud.mvc.player.MediaSteps;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.StandInServer;

/** An on-demand radio program's detail, opened by its route as the audio list does. */
@RunWith(RobolectricTestRunner.class)
public class LiveAudioDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Both files are set up because the final drag moves playback on to program 2.
        MediaSteps.playable("audio/1.mp3", 60000);
        MediaSteps.playable("audio/2.mp3", 60000);
    }

    /**
     * The null check makes a poll return false, rather than throw, while no player exists yet.
     */
    private static boolean playing() {
        MediaPlayer player = MusicMediaPlayerView.mMediaPlayer;
        return player != null && player.isPlaying();
    }

    @Test
    public void theAudioPlaysPausesSeeksAndGoesToTheNextItem() {
        Map<String, String> params = new HashMap<>();
        params.put("videoType", "audio");
        params.put("audioID", "1");
        LiveAudioDetailActivity a = Screens.open(LiveAudioDetailActivity.class, "audioDetail", params);
        // isGetDetail is awaited before the program name is read, since the detail loads
        // asynchronously.
        await(() -> a.isGetDetail);
        MusicMediaPlayerView player = a.liveaudioDetailPlayerView;
        assertEquals("路况早知道 第3期", ((TextView) player.findViewById(R.id.program_name)).getText().toString());

        player.play.performClick();
        await(LiveAudioDetailActivityTest::playing);
        // A second tap on the same button pauses and a third resumes, so play acts as a toggle.
        player.play.performClick();
        assertFalse(playing());
        player.play.performClick();
        assertTrue(playing());

        // Two seconds of looper time pass before the seek.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With 100 as the end, as the next drag uses, 50 is halfway: 60000 × 50 / 100 = 30000 ms,
        // the bound asserted below.
        MediaSteps.drag(player.progress, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(MusicMediaPlayerView.mMediaPlayer.getCurrentPosition() >= 30000);

        // Dragging to 100 reaches the end; the screen then switches programId to 2 and plays it.
        MediaSteps.drag(player.progress, 100);
        await(() -> "2".equals(a.programId) && playing());
        assertEquals("路况早知道 第2期", ((TextView) player.findViewById(R.id.program_name)).getText().toString());
    }

    @Test
    public void shareAndCollectDoNothingWithoutTheDetail() throws Exception {
        // The server is stopped before the screen opens, so the detail request fails and
        // isGetDetail stays false.
        StandInServer.stop();
        Map<String, String> params = new HashMap<>();
        params.put("videoType", "audio");
        params.put("audioID", "1");
        LiveAudioDetailActivity a = Screens.open(LiveAudioDetailActivity.class, "audioDetail", params);
        a.detailShare.performClick();
        a.detailCollection.performClick();
        // The looper is idled so any work the taps posted has run before the final check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isGetDetail);
    }
}
