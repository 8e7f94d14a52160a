/*
 * Tests changing the password. It logs user 13800000001 in through LoginActivityTest's helpers and
 * opens UpdatePasswordActivity from the Intent its "updatePasswordPage" route starts. It submits a
 * wrong old password and then the right one, then logs in with the new password to show the
 * backend took it.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.MD5;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.login.LoginActivity;
import com.ixtalor.qingkcloud.mvc.login.LoginActivityTest;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private static void logIn(String password) {
        LoginActivity login = LoginActivityTest.openLogin();
        LoginActivityTest.logIn(login, "13800000001", password);
        // Returns only once the login page finishes, so the last logIn in the test passes only if
        // the new password is accepted.
        Backend.waitUntil(login::isFinishing);
    }

    private static void submit(UpdatePasswordActivity activity, String oldPass, String newPass) throws Exception {
        Thread.sleep(1100); // the page ignores a second tap within a second
        activity.oldPassView.setText(oldPass);
        activity.newPassEditView.setText(newPass);
        activity.findViewById(R.id.updatePass_submitButton).performClick();
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        logIn("123456");
        // A bare Activity is enough to run the route and capture the Intent it starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.buildSchemeUrl(from, "updatePasswordPage", null, true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class, intent).setup().get();

        submit(activity, "111111", "newpass1");
        Backend.waitUntil(() -> "原密码错误".equals(activity.updateErrorPrompt.getText().toString()));
        assertFalse(activity.isFinishing());

        submit(activity, "123456", "newpass1");
        Backend.waitUntil(activity::isFinishing);
        // On success the saved userPass becomes the MD5 of the new password.
        assertEquals(MD5.GetMD5Code("newpass1"), SharedPreUtils.getPreStringInfo(activity, "userPass"));

        logIn("newpass1");
    }
}
