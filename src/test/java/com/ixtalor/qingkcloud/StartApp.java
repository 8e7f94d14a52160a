package com.ixtalor.qingkcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalor.qingkcloud.general.appmanage.AppStart;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way a user does (the stand-in backend, the splash, the home page) and prints
 * what the home screen shows, with the server's notice that the test period has ended: run with
 * mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void startsAtTheSplashAndShowsTheHomePage() throws Exception {
        // The backend is started before any activity, so the home page's requests get answers.
        Backend.start();
        AppStart splash = Robolectric.buildActivity(AppStart.class).setup().get();
        // the splash fades in for 800 ms, then opens the home page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Without advancing the clock past the fade, no next activity would have been started yet.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        System.out.println("==== the splash (AppStart) passes to " + next.getComponent().getShortClassName() + " ====");

        // Built from the splash's own intent, so the home page receives the same extras.
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
        // the server's answer to the version check: the test period of this app has ended
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        // The dialog has its own window, so the home page's decor view never contains its texts;
        // they are collected separately below.
        visibleTexts(home.getWindow().getDecorView(), texts);
        System.out.println("==== " + home.getString(R.string.app_name) + ": the home page shows ====");
        texts.forEach(System.out::println);
        List<String> notice = new ArrayList<>();
        visibleTexts(dialog.getWindow().getDecorView(), notice);
        System.out.println("==== and the dialog over it ====");
        notice.forEach(System.out::println);
        assertTrue(notice.contains("测试版已过期，无法使用"));
        // the app goes no further: the server's layout is not shown, and the dialog's button exits
        assertFalse(texts.contains("轻快云新闻"));
        // The click's work is posted to the main looper, hence the idle before checking that the
        // home page finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    /** The texts of the TextViews that are shown, in the order of the view tree. */
    static void visibleTexts(View view, List<String> into) {
        // isShown also requires every ancestor to be visible, so text inside hidden containers is
        // left out. Empty texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first, so the texts follow the view tree's order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
