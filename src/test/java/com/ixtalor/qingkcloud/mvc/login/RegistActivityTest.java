/*
 * Drives the registration and forgotten-password page against a backend started before each test,
 * whose Store the tests both read and seed. Each test reaches RegistActivity by tapping a
 * login-page button and replaying the Intent that tap started. It then types a phone number, taps
 * the code button and waits on the prompt text or the store, before submitting a code and password
 * through submit. smsCode reads the code the backend stored, so the test can type the real code or
 * a surely wrong one. Results are checked on the stored user record and on the app's saved
 * preferences.
 */
package com.ixtalor.qingkcloud.mvc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.MD5;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    /**
     * Store returned by Backend.start: the backend's collections ("codes", "users") that the tests
     * look up and add records to.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
    }

    /** Opens the registration page from the login page's button (id), as a user does. */
    private RegistActivity openFromLogin(int button) {
        // The Intent the login page started is handed to buildActivity unchanged, so whatever that
        // button put in it reaches the page. The find-password test checks this through the title.
        LoginActivity login = LoginActivityTest.openLogin();
        login.findViewById(button).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegistActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegistActivity.class, intent).setup().get();
    }

    /** The unused SMS code the backend issued for purpose:mobile, or null. */
    private String smsCode(String key) {
        // Scans every "codes" record and returns the first SMS one whose key matches, for example
        // "regist:13900000002". A null result means none has been stored yet, which the
        // find-password test polls on.
        for (Map<String, Object> record : store.list("codes")) {
            if ("sms".equals(record.get("kind")) && key.equals(record.get("key"))) {
                return (String) record.get("code");
            }
        }
        return null;
    }

    /**
     * Only the code and password fields are filled here; the phone number must already be typed by
     * the test before submitting.
     */
    private void submit(RegistActivity activity, String code, String password) {
        activity.registYanzhengText.setText(code);
        activity.registPassText.setText(password);
        activity.findViewById(R.id.regist_submitButton).performClick();
    }

    @Test
    public void registerSendsACodeRefusesAWrongOneThenLogsTheNewUserIn() {
        RegistActivity activity = openFromLogin(R.id.login_registButton);
        activity.registNameText.setText("13900000002");
        // The code request is answered asynchronously, so the test polls the prompt text rather
        // than asserting right after the click.
        activity.findViewById(R.id.regist_yanzhengImg).performClick();
        Backend.waitUntil(() -> "验证码已发送，请注意查收短信".equals(activity.smsPrompt.getText().toString()));
        String code = smsCode("regist:13900000002");
        assertNotNull(code);

        // Picks a code sure to differ from the issued one: "000000", or "111111" when the backend
        // happened to issue "000000".
        submit(activity, "000000".equals(code) ? "111111" : "000000", "abcdef");
        Backend.waitUntil(() -> "验证码错误".equals(activity.smsPrompt.getText().toString()));
        // A wrong code leaves the page open with the error prompt.
        assertFalse(activity.isFinishing());

        submit(activity, code, "abcdef");
        // The page finishing marks success. The checks then prove the password is stored as its
        // MD5 and that the saved user_customerId and user_token match the new backend record, so
        // the user is logged in.
        Backend.waitUntil(activity::isFinishing);
        Map<String, Object> user = store.find("users", "mobile", "13900000002");
        assertEquals(MD5.GetMD5Code("abcdef"), user.get("password"));
        assertEquals(user.get("customerId"), SharedPreUtils.getPreStringInfo(activity, "user_customerId"));
        assertEquals(user.get("token"), SharedPreUtils.getPreStringInfo(activity, "user_token"));
    }

    @Test
    public void askingAgainWhileACodeIsPendingGoesThroughTheCaptcha() {
        // A pending SMS code for this number is stored before the page opens, so the first code
        // request is refused and the captcha round is needed.
        Map<String, Object> pending = new HashMap<>();
        pending.put("kind", "sms");
        pending.put("key", "regist:13900000003");
        pending.put("code", "123123");
        store.add("codes", "codeId", pending);

        RegistActivity activity = openFromLogin(R.id.login_registButton);
        activity.registNameText.setText("13900000003");
        activity.findViewById(R.id.regist_yanzhengImg).performClick();
        // refused with "captcha first", the captcha dialog opens and passes, verification.check, then the code is sent
        Backend.waitUntil(() -> "验证码已发送，请注意查收短信".equals(activity.smsPrompt.getText().toString()));
        // After the captcha round the page has cleared firstIn and set verification back to null.
        assertFalse(activity.firstIn);
        assertNull(activity.verification);
        // the new code replaced the pending one; the challenge and the captcha pass are used up
        assertEquals(1, store.list("codes").size());
        assertEquals("regist:13900000003", store.list("codes").get(0).get("key"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        RegistActivity activity = openFromLogin(R.id.login_forgetPassword);
        // The forget-password button opens the same activity, and the title shows it is in
        // find-password mode.
        assertEquals("找回密码", activity.mCenterTitleView.getText().toString());
        activity.registNameText.setText("13800000001");
        activity.findViewById(R.id.regist_yanzhengImg).performClick();
        // Waits on the store for the "findPw:" key instead of on the prompt text.
        Backend.waitUntil(() -> smsCode("findPw:13800000001") != null);

        // An empty code is refused by the page itself: the prompt is set at once, so no wait is
        // needed before the assert.
        submit(activity, "", "newpass1");
        assertEquals("请输入您的验证码", activity.smsPrompt.getText().toString());

        submit(activity, smsCode("findPw:13800000001"), "newpass1");
        Backend.waitUntil(activity::isFinishing);
        // The seeded user 13800000001 now holds the MD5 of the new password.
        assertEquals(MD5.GetMD5Code("newpass1"), store.find("users", "mobile", "13800000001").get("password"));
    }
}
