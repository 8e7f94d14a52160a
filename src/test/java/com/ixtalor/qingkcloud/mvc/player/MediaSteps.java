package com.ixtalor.qingkcloud.mvc.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.SurfaceHolder;
import android.widget.SeekBar;

import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

import backend.StandInServer;
import backend.Store;

/** Shared steps of the media tests: media the stand-in's addresses play, the video surface, a drag, a user. */
public final class MediaSteps {

    /**
     * A token distinct from PersonalSteps', kept apart from the personal tests.
     */
    public static final String TOKEN = "media-test-token";

    private MediaSteps() {
    }

    /** The platform player can play the stand-in's /page/media/<path>, lasting duration ms. */
    public static void playable(String path, int duration) {
        // ShadowMediaPlayer plays only data sources registered here, so the address must equal the
        // one the view sets. MediaInfo takes the duration in ms and then a 100 ms preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(StandInServer.baseUrl() + "/page/media/" + path),
                new ShadowMediaPlayer.MediaInfo(duration, 100));
    }

    /** The window system creates the video view's surface. */
    public static void surfaceCreated(LocalVideoView view) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // Robolectric never creates surfaces itself. Calling every registered callback does what
        // the window system would, so the view can attach its player.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** The platform player of a video view. */
    public static ShadowMediaPlayer player(LocalVideoView view) {
        return shadowOf(view.mMediaPlayer);
    }

    /** The user drags a seek bar to progress and lets go. */
    public static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Same order as a real touch: start, a change flagged as from the user, then stop. A
        // listener acting only on stop still sees the new progress.
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onProgressChanged(bar, progress, true);
        listener.onStopTrackingTouch(bar);
    }

    /** User 1 of the seed is logged in: the app's preferences and the backend's token agree. */
    public static void logIn(Store store) {
        // Unlike PersonalSteps.logIn, this requires seed user 1 to exist; without it, the put
        // below throws.
        Map<String, Object> user = store.find("users", "customerId", "1");
        user.put("token", TOKEN);
        Context app = RuntimeEnvironment.getApplication();
        SharedPreUtils.setStringToPre(app, "user_customerId", "1");
        SharedPreUtils.setStringToPre(app, "user_token", TOKEN);
    }
}
