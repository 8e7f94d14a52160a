package com.ixtalor.qingkcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way a user does (the stand-in backend, the splash, the home page) and prints
 * what the home screen shows: run with mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void startsAtTheSplashAndShowsTheHomePage() throws Exception {
        Backend.start();
        AppStart splash = Robolectric.buildActivity(AppStart.class).setup().get();
        // the splash fades in for 800 ms, then opens the home page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        Backend.waitUntil(() -> {
            texts.clear();
            visibleTexts(home.getWindow().getDecorView(), texts);
            return texts.contains("本地新闻1：城市建设新进展") && texts.contains("春季新品发布会");
        });
        System.out.println("==== " + home.getString(R.string.app_name) + ": the home page shows ====");
        for (String text : texts) {
            System.out.println(text);
        }
        // the theme colour and title the server's layout names
        assertEquals(Color.parseColor("#d81e06"),
                ((ColorDrawable) home.findViewById(R.id.index_tool_bar).getBackground()).getColor());
        assertTrue(texts.contains("轻快云新闻"));
        assertTrue(texts.contains("公告1：社区服务通知"));
        assertTrue(texts.contains("新闻资讯"));
    }

    /** The texts of the TextViews that are shown, in the order of the view tree. */
    static void visibleTexts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
