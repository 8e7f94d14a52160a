/*
 * Drives LoadingView and NetErrorLayout inside a plain activity. The retry tests tap the error
 * page's image and advance the main looper three seconds. After that, either the callback ran once
 * and the page was hidden, or, with no active network, it never ran and the page stayed visible.
 */
package com.ixtalor.qingkcloud.general.commonview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ixtalor.qingkcloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** LoadingView's animation and NetErrorLayout's retry. */
@RunWith(RobolectricTestRunner.class)
public class StatusViewsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets a fresh activity and retries
     * starts at zero.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int retries;

    @Test
    public void loadingViewRunsItsFrameAnimation() {
        LoadingView loading = new LoadingView(activity);
        ImageView image = (ImageView) loading.findViewById(R.id.sdmtv_loading_image);
        AnimationDrawable frames = (AnimationDrawable) image.getBackground();
        // The animation must have several frames and already be running right after construction,
        // with no start call from the test.
        assertTrue(frames.getNumberOfFrames() > 1);
        assertTrue(frames.isRunning());
    }

    @Test
    public void retryReloadsWhenTheNetworkIsBack() {
        // The refresh callback only counts calls, so retries shows how many times the layout
        // retried.
        NetErrorLayout error = new NetErrorLayout(activity, () -> retries++);
        activity.setContentView(error);
        error.findViewById(R.id.load_img).performClick();
        assertEquals("the check waits three seconds", 0, retries);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, retries);
        assertEquals(View.GONE, error.findViewById(R.id.netError_layout).getVisibility());
    }

    @Test
    public void retryWithoutNetworkKeepsTheErrorPage() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the layout's connectivity check fail.
        shadowOf(manager).setActiveNetworkInfo(null);
        NetErrorLayout error = new NetErrorLayout(activity, () -> retries++);
        activity.setContentView(error);
        error.findViewById(R.id.load_img).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, retries);
        assertEquals(View.VISIBLE, error.findViewById(R.id.netError_layout).getVisibility());
    }
}
