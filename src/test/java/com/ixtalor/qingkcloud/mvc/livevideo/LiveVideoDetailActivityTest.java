package com.ixtalor.qingkcloud.mvc.livevideo;

import static com.ixtalor.qingkcloud.general.baseactivity.Screens.await;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.errorLayout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.Screens;
import com.ixtalor.qingkcloud.general.listener.NetVitamioworkRecever;
import com.ixtalor.qingkcloud.mvc.login.LoginActivity;
import com.ixtalor.qingkcloud.mvc.player.LocalVideoView;
import com.ixtalor.qingkcloud.mvc.player.MediaSteps;
import com.ixtalor.qingkcloud.mvc.player.VideoBigMediaController;
import com.ixtalor.qingkcloud.mvc.player.VideoSmallMediaController;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.StandInServer;
import backend.Store;

/** A video's detail, opened by its route as the video lists do: info, related items and the player. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoDetailActivityTest {

    /**
     * A new store for each test; collection records are read from it and edited in it.
     */
    private Store store;
    /**
     * Kept so a test can pause, stop and destroy the activity and then check which receivers are
     * still registered.
     */
    private ActivityController<LiveVideoDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
        // Durations are in milliseconds: 120000 for video 2 and 90000 for video 3, as getDuration
        // later reports.
        MediaSteps.playable("video/2.mp4", 120000);
        MediaSteps.playable("video/3.mp4", 90000);
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.restart();
        // lets the player's debounced buttons take clicks again
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LiveVideoDetailActivity open(String videoId) {
        Map<String, String> params = new HashMap<>();
        params.put("videoType", "video");
        params.put("videoID", videoId);
        Intent intent = Screens.route("videoDetail", params);
        // Checks that the route resolves to this activity before the intent is used to build it.
        assertEquals(LiveVideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, and makes it visible.
        controller = Robolectric.buildActivity(LiveVideoDetailActivity.class, intent).setup();
        LiveVideoDetailActivity a = controller.get();
        // MediaSteps reports the video view's surface as created right after setup, before any
        // test starts playback.
        MediaSteps.surfaceCreated(a.playVideoView.getLivevideoview());
        return a;
    }

    private static ListView related(LiveVideoDetailActivity a) {
        // videoDetailInfoLayout is null until the detail is built; returning null lets await poll
        // without throwing.
        return a.videoDetailInfoLayout == null ? null : (ListView) a.videoDetailInfoLayout.findViewById(R.id.demandlist);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The logged-in user's collection of video 2, or null. */
    private Map<String, Object> collected() {
        // Scans every collect record and matches programType "video" and programId "2" as strings;
        // the first match is returned.
        for (Map<String, Object> record : store.list("collect")) {
            if ("video".equals(record.get("programType")) && "2".equals(record.get("programId"))) {
                return record;
            }
        }
        return null;
    }

    /** Opens video 2 and starts it with the player's play button. */
    private LocalVideoView play(LiveVideoDetailActivity a) {
        // Five related items mean the detail has loaded, so play is only tapped after that.
        await(() -> related(a) != null && related(a).getCount() == 5);
        a.playVideoView.findViewById(R.id.broadCastPlay).performClick();
        LocalVideoView video = a.playVideoView.getLivevideoview();
        await(video::isPlaying);
        return video;
    }

    /** The user taps the picture: the small controller shows. */
    private static VideoSmallMediaController tapVideo(LocalVideoView video) {
        // A touch down at the current uptime, at (10, 10), with no meta state.
        long t = SystemClock.uptimeMillis();
        video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Runs the posted work so the controller is shown before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        VideoSmallMediaController small = (VideoSmallMediaController) video.getmMediaController();
        assertTrue(small.isShowing());
        return small;
    }

    @Test
    public void detailShowsItsInfoAndRelatedItemsAndPlaysPausesAndSeeks() {
        LiveVideoDetailActivity a = open("2");
        LocalVideoView video = play(a);
        assertEquals("精彩节目2", text(a.playVideoView, R.id.leftTitleTextView));
        // The first related item is built directly from the adapter.
        assertEquals("精彩节目1", text(related(a).getAdapter().getView(0, null, related(a)), R.id.tvDemand_centerTop));
        assertEquals(120000, video.getDuration());

        VideoSmallMediaController small = tapVideo(video);
        // The same play button pauses and then resumes.
        small.findViewById(R.id.broadCastPlay).performClick();
        assertFalse(video.isPlaying());
        small.findViewById(R.id.broadCastPlay).performClick();
        assertTrue(video.isPlaying());

        // The assertion below expects progress 500 to land halfway, 60000 ms of 120000.
        MediaSteps.drag((SeekBar) small.findViewById(R.id.mediacontroller_seekbar_big), 500);
        // Advances the clock 200 ms so the seek is applied; the 1000 ms range allows for playback
        // during that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(video.getCurrentPosition() >= 60000 && video.getCurrentPosition() < 61000);
    }

    /** The user taps full screen on the small controller: the activity turns landscape, the big controller shows. */
    private static VideoBigMediaController fullScreen(LiveVideoDetailActivity a, LocalVideoView video) {
        tapVideo(video).findViewById(R.id.ld_top_control_fullscreen).performClick();
        // Full screen only requests landscape; the rotation itself is simulated below.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        Configuration land = new Configuration(a.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // the system's rotation of an activity that handles orientation changes itself (configChanges)
        a.getResources().updateConfiguration(land, a.getResources().getDisplayMetrics());
        // Delivered directly, as no relaunch happens for a handled configuration change.
        a.onConfigurationChanged(land);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After the rotation, the video view holds the big controller.
        return (VideoBigMediaController) video.getmMediaController();
    }

    @Test
    public void fullScreenTogglesAndNextPlaysTheFollowingVideo() {
        LiveVideoDetailActivity a = open("2");
        LocalVideoView video = play(a);
        VideoBigMediaController big = fullScreen(a, video);

        // Next moves to video 3, whose title and duration replace those of video 2.
        big.findViewById(R.id.big_controller_next).performClick();
        await(() -> "精彩节目3".equals(text(a.playVideoView, R.id.leftTitleTextView)) && video.isPlaying());
        assertEquals(90000, video.getDuration());

        ((VideoBigMediaController) video.getmMediaController()).findViewById(R.id.big_controller_back).performClick();
        // Back from full screen requests portrait again.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
    }

    @Test
    public void withTheNetworkDownTheFullScreenButtonsSayTheProgramCannotPlay() {
        LiveVideoDetailActivity a = open("2");
        LocalVideoView video = play(a);
        VideoBigMediaController big = fullScreen(a, video);
        big.netError(); // as the player's network receiver does when the connection drops
        // With the network marked as down, the pause button only shows a toast, and playback goes
        // on.
        big.findViewById(R.id.big_controller_pause).performClick();
        assertEquals("节目暂不能播放", Screens.toast());
        assertTrue(video.isPlaying());
    }

    /** The system's connectivity broadcast, with the active network set first (null: none). */
    private static void network(LiveVideoDetailActivity a, NetworkInfo active) {
        // The active network is set before the broadcast, so the receivers read the new state.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(active);
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theNetworkDroppingPausesThePlayerItsReturnResumesItAndLeavingUnregisters() {
        LiveVideoDetailActivity a = open("2");
        LocalVideoView video = play(a);
        // Saves the current network so it can be restored later.
        NetworkInfo up = ((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network(a, null);
        assertFalse(video.isPlaying());
        // While the network is down, play shows a toast instead of resuming.
        tapVideo(video).findViewById(R.id.broadCastPlay).performClick();
        assertEquals("节目暂不能播放", Screens.toast());

        network(a, up);
        // Restoring the network and sending the broadcast again resumes playback.
        assertTrue(video.isPlaying());

        // After destroy, no NetVitamioworkRecever remains registered with the application.
        controller.pause().stop().destroy();
        for (ShadowApplication.Wrapper w : shadowOf(a.getApplication()).getRegisteredReceivers()) {
            assertFalse(w.broadcastReceiver instanceof NetVitamioworkRecever);
        }
    }

    @Test
    public void theLockScreenIsLiftedWhilePlayingAndBackWhenTheScreenCloses() {
        LiveVideoDetailActivity a = open("2");
        play(a);
        // A lock from the same keyguard manager, whose shadow state is read below.
        KeyguardManager.KeyguardLock lock = ((KeyguardManager) a.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("test");
        a.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // A screen-on broadcast during playback leaves the lock disabled.
        assertFalse(shadowOf(lock).isEnabled());

        controller.pause().stop().destroy();
        // Destroying the activity enables the lock again, and no screen-on receiver is left.
        assertTrue(shadowOf(lock).isEnabled());
        for (ShadowApplication.Wrapper w : shadowOf(a.getApplication()).getRegisteredReceivers()) {
            assertFalse(w.intentFilter.hasAction(Intent.ACTION_SCREEN_ON));
        }
    }

    @Test
    public void aSmallControllerWithoutAVideoStillBuilds() {
        LiveVideoDetailActivity a = open("2");
        // A small controller built and anchored with no video attached to it does not show.
        VideoSmallMediaController small = new VideoSmallMediaController(a);
        small.setAnchorView(a.playVideoView);
        assertFalse(small.isShowing());
    }

    @Test
    public void theVideoIsCollectedAndUncollectedFromThePlayer() {
        // Logs in the user whose collection records carry customerId "1".
        MediaSteps.logIn(store);
        LiveVideoDetailActivity a = open("2");
        VideoSmallMediaController small = tapVideo(play(a));
        small.findViewById(R.id.detail_collection).performClick();
        // the record is kept before the reply reaches the player: wait for the player's toast
        await(() -> collected() != null && "收藏成功".equals(Screens.toast()));
        // The record holds the logged-in user's id and the program's name.
        assertEquals("1", collected().get("customerId"));
        assertEquals("精彩节目2", collected().get("programName"));

        // a removal the server refuses leaves the video collected, so the next tap removes it
        Map<String, Object> record = collected();
        // Removing the record behind the player's back makes the server answer that it found no
        // such collection.
        store.list("collect").remove(record);
        small.findViewById(R.id.detail_collection).performClick();
        await(() -> "没有找到该收藏".equals(Screens.toast()));
        // Once the record is back, the third tap, still a removal, deletes it.
        store.list("collect").add(record);
        small.findViewById(R.id.detail_collection).performClick();
        await(() -> collected() == null);
    }

    @Test
    public void collectingWhenLoggedOutOpensTheLoginPage() {
        LiveVideoDetailActivity a = open("2");
        await(() -> related(a) != null && related(a).getCount() == 5);
        // With no user logged in, the collect button opens the login page and adds no record.
        a.playVideoView.findViewById(R.id.detail_collection).performClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(collected());
    }

    @Test
    public void noPlayAddressShowsTheLoadErrorAndPlayRetries() throws Exception {
        LiveVideoDetailActivity a = open("2");
        await(() -> related(a) != null && related(a).getCount() == 5);
        // The server stops only after the detail has loaded, so only the request for the play
        // address fails.
        StandInServer.stop();
        a.playVideoView.findViewById(R.id.broadCastPlay).performClick();
        // The loading text reads "加载异常", and the play button stays visible for a retry.
        await(() -> "加载异常".equals(text(a.playVideoView, R.id.mediacontroller_loading_text)));
        View play = a.playVideoView.findViewById(R.id.broadCastPlay);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertFalse(a.playVideoView.getLivevideoview().isPlaying());

        StandInServer.restart();
        // Advances the clock 3 s so the play button takes a new click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        play.performClick();
        await(a.playVideoView.getLivevideoview()::isPlaying);
    }

    @Test
    public void backendDownShowsTheErrorLayoutAndRetryLoadsTheDetail() throws Exception {
        // The server is stopped before opening, so the detail itself fails to load.
        StandInServer.stop();
        LiveVideoDetailActivity a = open("2");
        await(() -> a.videoDetailInfoLayout != null && errorLayout(a.videoDetailInfoLayout) != null);

        StandInServer.restart();
        // load_img in the error layout retries the detail once the server is back.
        a.videoDetailInfoLayout.findViewById(R.id.load_img).performClick();
        await(() -> related(a).getCount() == 5);
        assertEquals("精彩节目2", text(a.playVideoView, R.id.leftTitleTextView));
    }
}
