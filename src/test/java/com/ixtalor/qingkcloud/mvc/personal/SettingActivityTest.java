/*
 * Tests the settings page, opened each time through its "settingPage" route. The cache test writes
 * one known file and checks the size shown before and after clearing. The push test toggles
 * PushAgent and checks that the "isOpenTuiSong" choice carries over to a new page. The logout test
 * checks that the logout row appears only for a logged-in user and that tapping it ends the login.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.DataCleanManager;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.testsupport.Backend;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Kept so the logout test can log user 1 in partway through.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        // only this file is cached (earlier tests leave pictures and http cache behind)
        DataCleanManager.cleanCustomCache(AppConfig.DEFAULT_SAVE_IMAGE_PATH);
        DataCleanManager.cleanCustomCache(AppConfig.OKHTTPCACHEPATH);
        // 2048 bytes in the external cache dir: 2048 / 1024 gives the "2.00KB" awaited below.
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "page.json");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = PersonalSteps.open("settingPage", SettingActivity.class);
        // The size is worked out asynchronously, so the text is polled.
        Backend.waitUntil(() -> "2.00KB".equals(activity.settingCacheNum.getText().toString()));

        activity.settingClearCachePart.performClick();
        PersonalSteps.answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(cached.exists());
        // After clearing, the size reads "0M", a different format from the KB one used above.
        assertEquals("0M", activity.settingCacheNum.getText().toString());
    }

    @Test
    public void pushIsSwitchedOffAndOnAgain() {
        SettingActivity activity = PersonalSteps.open("settingPage", SettingActivity.class);
        // On a first visit push starts enabled.
        assertTrue(PushAgent.getInstance(activity).isEnabled());

        activity.tuiSongBUtton.performClick();
        assertFalse(PushAgent.getInstance(activity).isEnabled());
        assertEquals("close", SharedPreUtils.getPreStringInfo(activity, "isOpenTuiSong"));

        // the choice is kept: the next visit starts with push off
        SettingActivity again = PersonalSteps.open("settingPage", SettingActivity.class);
        // The new page reads "close" from the preferences and starts with push disabled.
        assertFalse(PushAgent.getInstance(again).isEnabled());
        again.tuiSongBUtton.performClick();
        assertTrue(PushAgent.getInstance(again).isEnabled());
        assertEquals("open", SharedPreUtils.getPreStringInfo(again, "isOpenTuiSong"));
    }

    @Test
    public void logoutForgetsTheUser() {
        SettingActivity loggedOut = PersonalSteps.open("settingPage", SettingActivity.class);
        // Before logIn the logout row is hidden.
        assertEquals(View.GONE, loggedOut.settingLoginOut.getVisibility());

        PersonalSteps.logIn(store);
        SettingActivity activity = PersonalSteps.open("settingPage", SettingActivity.class);
        assertEquals(View.VISIBLE, activity.settingLoginOut.getVisibility());
        activity.settingLoginOut.performClick();
        // Logging out finishes the page, and the app no longer counts as logged in.
        assertTrue(activity.isFinishing());
        assertFalse(CommonUtils.isLogin(activity));
    }
}
