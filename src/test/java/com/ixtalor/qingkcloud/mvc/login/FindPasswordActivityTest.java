package com.ixtalor.qingkcloud.mvc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.helper.MD5;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Store;

/** The find-password page with the random image code (no route opens it; it is started directly). */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
    }

    /** The newest unused code of a kind the backend issued for key, or null. */
    private String code(String kind, String key) {
        // Returns the first record in list order that matches both kind and key; the test relies
        // on the backend holding at most one unused code per kind and key.
        for (Map<String, Object> record : store.list("codes")) {
            if (kind.equals(record.get("kind")) && key.equals(record.get("key"))) {
                return (String) record.get("code");
            }
        }
        return null;
    }

    /** The text of the last toast BaseActivity.showToast showed. */
    private static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        // Child 1 is taken to be the text view of the toast layout showToast builds; if that
        // layout changes, this cast or index breaks.
        return ((TextView) ((android.view.ViewGroup) view).getChildAt(1)).getText().toString();
    }

    @Test
    public void wrongRandomCodeIsRefusedThenTheSmsCodeResetsThePassword() throws Exception {
        FindPasswordActivity activity = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        // the image the page shows is fetched from customer.randomCode, which keeps its code for this device
        Backend.waitUntil(() -> code("random", AppContext.uid()) != null);
        String random = code("random", AppContext.uid());

        activity.findPassNameText.setText("13800000001");
        // The guess is chosen to always differ from the issued code, so the refusal cannot pass by
        // luck.
        activity.findPassRandomText.setText("0000".equals(random) ? "1111" : "0000");
        activity.findViewById(R.id.findPass_yanzhengImg).performClick();
        Backend.waitUntil(() -> ShadowToast.getLatestToast() != null && "随机码错误".equals(toast()));
        // A wrong image code must not make the backend issue an SMS code.
        assertNull(code("sms", "findPw:13800000001"));

        Thread.sleep(2100); // the button ignores taps within two seconds
        activity.findPassRandomText.setText(random);
        activity.findViewById(R.id.findPass_yanzhengImg).performClick();
        // the code is kept before the reply reaches the page: wait for the page's toast
        Backend.waitUntil(() -> code("sms", "findPw:13800000001") != null && "验证码已发送，请注意查收短信".equals(toast()));

        activity.findPassYanzhengText.setText(code("sms", "findPw:13800000001"));
        activity.findPassPassText.setText("newpass2");
        activity.findViewById(R.id.findPass_submitButton).performClick();
        Backend.waitUntil(activity::isFinishing);
        // The store keeps the MD5 of the password, so the typed text is hashed before comparing.
        assertEquals(MD5.GetMD5Code("newpass2"), store.find("users", "mobile", "13800000001").get("password"));
    }
}
