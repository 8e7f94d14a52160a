/*
 * Tests the login page opened the way the app opens it, by the loginPage route from a plain
 * Activity. A wrong password shows an error and keeps the page open; the right one stores the
 * user's token, id and name plus the changeLoginState flag. An empty password is caught before any
 * request, and a stopped server shows the failure text. AccountFromHomeTest calls the public
 * static logIn, and tearDown restarts StandInServer after each test.
 */
package com.ixtalor.qingkcloud.mvc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.restart();
    }

    /** The login page as the app opens it: through its route. */
    public static LoginActivity openLogin() {
        // A bare Activity is the starting point, so the Intent the route starts can be read from
        // its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.buildSchemeUrl(from, "loginPage", null, true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails early if the route resolves to some other screen.
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Types the account and password and taps the login button. */
    public static void logIn(LoginActivity activity, String mobile, String password) {
        // Sets both fields and taps login_submit; results come back asynchronously, so callers
        // wait on them.
        activity.nameView.setText(mobile);
        activity.passwordView.setText(password);
        activity.findViewById(R.id.login_submit).performClick();
    }

    @Test
    public void wrongPasswordIsRefusedThenTheRightOneStoresTheUser() {
        LoginActivity activity = openLogin();
        logIn(activity, "13800000001", "654321");
        // The prompt becomes visible only after the server's reply, so it is awaited.
        Backend.waitUntil(() -> activity.loginErrorPrompt.getVisibility() == View.VISIBLE);
        assertEquals("账号或密码错误", activity.loginErrorPrompt.getText().toString());
        // The page stays open after a failed attempt, so the same instance can retry below.
        assertFalse(activity.isFinishing());

        logIn(activity, "13800000001", "123456");
        Backend.waitUntil(activity::isFinishing);
        Map<String, Object> user = store.find("users", "customerId", "1");
        // The stored token must equal the one the server issued to customer 1.
        assertEquals(user.get("token"), SharedPreUtils.getPreStringInfo(activity, "user_token"));
        assertEquals("1", SharedPreUtils.getPreStringInfo(activity, "user_customerId"));
        // what the home page's right menu shows after login
        assertEquals("测试用户", SharedPreUtils.getPreStringInfo(activity, "user_customerName"));
        // changeLoginState is stored as true on a successful login.
        assertTrue(SharedPreUtils.getPreBooleanInfo(activity, "changeLoginState"));
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        LoginActivity activity = openLogin();
        logIn(activity, "13800000001", "");
        // There is no wait here: the prompt is already set when the click returns.
        assertEquals("请输入您的密码", activity.loginErrorPrompt.getText().toString());
        // The server's token for customer 1 is still empty, showing that no login request reached
        // it.
        assertEquals("", store.find("users", "customerId", "1").get("token"));
    }

    @Test
    public void backendDownShowsLoginFailed() {
        StandInServer.stop();
        LoginActivity activity = openLogin();
        logIn(activity, "13800000001", "123456");
        Backend.waitUntil(() -> "登录失败，请稍候重试".equals(activity.loginErrorPrompt.getText().toString()));
        // The button is clickable again after the failure, so the user can retry.
        assertTrue(activity.loginButton.isClickable());
    }
}
