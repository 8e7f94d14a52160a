/*
 * Checks the account state shown in the home page's right menu. It covers logging in through the
 * menu's head image, the stored account logging in again with a new token on the next start, and
 * logging out from the settings page. logInFromMenu drives LoginActivity through
 * LoginActivityTest.logIn, then pauses and resumes the home controller before the menu is read.
 * setUp sets the seeded appVersion to open for every test.
 */
package com.ixtalor.qingkcloud.mvc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;
import com.ixtalor.qingkcloud.mvc.personal.SettingActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.Store;

/** Login, auto-login and logout as the home page sees them. */
@RunWith(RobolectricTestRunner.class)
public class AccountFromHomeTest {

    /**
     * The Store from Backend.start, read to compare tokens the server holds for customer 1.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
        // the seed's app is past its test period; these tests use the app inside it
        store.list("appVersion").get(0).put("status", "open");
    }

    /**
     * The right menu's name text: 未登录 before login, and the user's name after it.
     */
    private static String menuName(HomePageActivity home) {
        return ((TextView) home.findViewById(R.id.rightMenu_customerName)).getText().toString();
    }

    /** Taps the right menu's head image, logs in on the page it opens and comes back to the home page. */
    private static void logInFromMenu(ActivityController<HomePageActivity> controller) {
        HomePageActivity home = controller.get();
        home.findViewById(R.id.rightMenu_headImg).performClick();
        // For a guest the head image starts LoginActivity; the assertion fails early if it starts
        // anything else.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        LoginActivityTest.logIn(login, "13800000001", "123456");
        // Waits for the login page to finish before returning to the home page.
        Backend.waitUntil(login::isFinishing);
        // The home page goes through a pause and resume here, as it would on returning from login,
        // and menuName is read only after this.
        controller.pause().resume();
    }

    @Test
    public void loggedInUserIsShownAndLoggedInAgainOnTheNextStart() {
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        assertEquals("未登录", menuName(controller.get()));
        logInFromMenu(controller);
        assertEquals("测试用户", menuName(controller.get()));
        // This token is kept so the next start's new token can be told apart from it.
        String firstToken = SharedPreUtils.getPreStringInfo(controller.get(), "user_token");

        // next start: the stored account logs in again and gets a new token
        HomePageActivity next = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The second HomePageActivity reads the same preferences, so a changed token there shows
        // the auto-login reply has arrived.
        Backend.waitUntil(() -> !firstToken.equals(SharedPreUtils.getPreStringInfo(next, "user_token")));
        // The new token must equal the one the server now holds for customer 1.
        assertEquals(store.find("users", "customerId", "1").get("token"), SharedPreUtils.getPreStringInfo(next, "user_token"));
        assertEquals("测试用户", menuName(next));
    }

    @Test
    public void logoutClearsTheUserAndTheHomePageShowsNotLoggedIn() {
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        logInFromMenu(controller);
        // A stored token is confirmed before logout, so the later empty-token check shows that
        // logout cleared it.
        assertNotEquals("", SharedPreUtils.getPreStringInfo(controller.get(), "user_token"));

        // The settings page is reached by its route, and the Intent that was started is replayed
        // into SettingActivity.
        PageRouter.buildSchemeUrl(controller.get(), "settingPage", null, true);
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        settings.findViewById(R.id.setting_loginOut).performClick();
        // Two seconds of looper time let the logout's posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(CommonUtils.isLogin(settings));
        // the app sends the logout without its token: the server ends this device's session
        Backend.waitUntil(() -> "".equals(store.find("users", "customerId", "1").get("token")));

        // After the resume the menu falls back to 未登录.
        controller.pause().resume();
        assertEquals("未登录", menuName(controller.get()));
    }
}
