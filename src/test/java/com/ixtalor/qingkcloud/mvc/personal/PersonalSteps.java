package com.ixtalor.qingkcloud.mvc.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixtalor.qingkcloud.general.commonview.LoadingView;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.Store;

/** Shared steps of the personal-centre tests: a logged-in user, opening a route, answering a dialog. */
final class PersonalSteps {

    static final String TOKEN = "personal-test-token";

    private PersonalSteps() {
    }

    /** User 1 of the seed is logged in: the app's preferences and the backend's token agree. */
    static Map<String, Object> logIn(Store store) {
        Map<String, Object> user = store.find("users", "customerId", "1");
        if (user == null) {
            user = new HashMap<>();
            user.put("customerId", "1");
            user.put("customerName", "测试用户");
            store.list("users").add(user);
        }
        user.put("token", TOKEN);
        // the profile page refuses to save without a head (a stock head number or an upload)
        if (user.get("customerImg") == null || "".equals(user.get("customerImg"))) {
            user.put("customerImg", "1");
        }
        Context app = RuntimeEnvironment.getApplication();
        SharedPreUtils.setStringToPre(app, "user_customerId", "1");
        SharedPreUtils.setStringToPre(app, "user_token", TOKEN);
        SharedPreUtils.setStringToPre(app, "user_customerName", String.valueOf(user.get("customerName")));
        return user;
    }

    /** Opens a route the way the app's menus do and starts the activity it names. */
    static <T extends Activity> T open(String route, Class<T> expected) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.buildSchemeUrl(from, route, null, true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits for the screen's 更多 button (some screens ask 200 ms late), taps it and starts the screen its route opens. */
    static <T extends Activity> T tapMore(Activity from, View moreButton, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Backend.waitUntil(() -> moreButton.getVisibility() == View.VISIBLE);
        moreButton.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE ...) of the dialog shown last. */
    static void answerDialog(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** No loading overlay is left over the form. */
    static void assertNoLoadingOver(ViewGroup form) {
        for (int i = 0; i < form.getChildCount(); i++) {
            assertFalse(form.getChildAt(i) instanceof LoadingView);
        }
    }
}
