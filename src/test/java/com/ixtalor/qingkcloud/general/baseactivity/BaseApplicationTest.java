/*
 * Checks BaseApplication's static helpers under the application the manifest declares: the context
 * and key-value storage, the reset of the read-post list at a hundred entries, and the
 * display-size fallback.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixtalor.qingkcloud.general.appmanage.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void theManifestsApplicationKeepsTheContextForTheStaticHelpers() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        // The static context is the same object Robolectric created as the application.
        assertEquals(RuntimeEnvironment.getApplication(), BaseApplication.context());
        BaseApplication.set("key", "value");
        assertEquals("value", BaseApplication.get("key", ""));
    }

    @Test
    public void readPostListIsClearedWhenItHoldsAHundredEntries() {
        for (int i = 0; i < 100; i++) {
            BaseApplication.putReadedPostList("news", "post" + i, "1");
        }
        assertTrue(BaseApplication.isOnReadedPostList("news", "post99"));
        // The 101st put empties the list before it stores the new entry, so post0 is gone while
        // post100 is kept.
        BaseApplication.putReadedPostList("news", "post100", "1");
        assertFalse(BaseApplication.isOnReadedPostList("news", "post0"));
        assertTrue(BaseApplication.isOnReadedPostList("news", "post100"));
    }

    @Test
    public void displaySizeFallsBackUntilAnActivitySavesIt() {
        // Before any activity has saved a size, 480 by 854 comes back.
        assertArrayEquals(new int[]{480, 854}, BaseApplication.getDisplaySize());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseApplication.saveDisplaySize(activity);
        int[] size = BaseApplication.getDisplaySize();
        // Only the width is compared with the activity's display metrics.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, size[0]);
    }
}
