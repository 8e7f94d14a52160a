/*
 * Robolectric test that the login screen's QQ button starts the shared web screen, which then asks
 * the backend for the QQ sign-in page. The backend answers with baseUrl/page/thirdLogin/qq, and
 * the screen's address ends with app_flag=true.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.mvc.login.LoginActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginCallbackTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /** The login page's QQ button opens the third-party sign-in page through the webView route. */
    @Test
    public void qqLoginOpensTheThirdPartySignInPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_qq).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());

        // The screen is built from the captured intent so that the route's extras reach it.
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        String expected = StandInServer.baseUrl() + "/page/thirdLogin/qq?app_flag=true";
        // webPage_url is set only after the backend replies, hence the wait.
        Backend.waitUntil(() -> expected.equals(activity.webPage_url));
    }
}
