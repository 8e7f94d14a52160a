package com.ixtalor.qingkcloud.mvc.webpage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginCallbackTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    /** The web page as the login page's QQ button asks for it. */
    @Test
    public void qqLoginOpensTheThirdPartySignInPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class);
        intent.putExtra("login_type", "qq");
        intent.putExtra("web_title", "第三方登录");
        intent.putExtra("web_page_style", "loginPage");
        CommonWebActivity activity = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        String expected = StandInServer.baseUrl() + "/page/thirdLogin/qq?app_flag=true";
        Backend.waitUntil(() -> expected.equals(activity.webPage_url));
        assertEquals("第三方登录", activity.mCenterTitleView.getText().toString());
    }
}
