/*
 * Tests the live-show reminder list, which reads the "orderInfos" SharedPreferences and no
 * backend. remind writes one entry under "order_<id>" with the show date moved the given number of
 * days from today. The page sorts reminders into tomorrow and later sections and drops those
 * already past. A long-press plus dialog cancels one reminder; empty sections then hide, and the
 * no-content view shows once none remain.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.ixtalor.qingkcloud.mvc.livevideo.LiveVideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    /** A reminder as the live schedule stores it (OrderClickListener), for a show days from today. */
    private static void remind(String id, int days, String channel) {
        // days 1 lands in the tomorrow section, 3 in the later one, and -1 on yesterday, which the
        // page treats as past.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        String date = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("orderInfos", Context.MODE_PRIVATE);
        // Fields are joined by underscores; the "7" after the date is what the detail Intent
        // carries as liveVideoID. commit writes at once, so the page opened next reads the entry.
        sp.edit().putString("order_" + id, "liveVideo_23:30_晚间新闻_" + channel + "_" + date + "_7_/page/img/7_"
                + System.currentTimeMillis()).commit();
    }

    private static SharedPreferences reminders() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("orderInfos", Context.MODE_PRIVATE);
    }

    @Test
    public void listOpenAndCancelAReminder() {
        remind("31", 1, "新闻综合频道");
        remind("32", 3, "都市频道");
        // No backend is started in this class; the page is built from the preferences alone.
        OrderActivity activity = PersonalSteps.open("orderListPage", OrderActivity.class);
        assertEquals(View.VISIBLE, activity.orderTomorrowPart.getVisibility());
        assertEquals(View.VISIBLE, activity.orderLaterPart.getVisibility());
        assertEquals("新闻综合频道", activity.tomList.get(0).getLiveVideoName());

        activity.tomListView.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("7", detail.getStringExtra("liveVideoID"));

        activity.tomListView.getOnItemLongClickListener().onItemLongClick(activity.tomListView, null, 0, 0);
        PersonalSteps.answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertFalse(reminders().contains("order_31"));
        // The tomorrow section hides once its only reminder is gone. No-content stays hidden while
        // the later reminder remains.
        assertEquals(View.GONE, activity.orderTomorrowPart.getVisibility());
        assertEquals(View.GONE, activity.orderNoContent.getVisibility());

        activity.nextListView.getOnItemLongClickListener().onItemLongClick(activity.nextListView, null, 0, 0);
        PersonalSteps.answerDialog(DialogInterface.BUTTON_POSITIVE);
        // With the last reminder cancelled, the no-content view shows.
        assertEquals(View.VISIBLE, activity.orderNoContent.getVisibility());
    }

    @Test
    public void aReminderForAShowAlreadyOnIsDropped() {
        remind("33", -1, "都市频道");
        OrderActivity activity = PersonalSteps.open("orderListPage", OrderActivity.class);
        assertEquals(View.VISIBLE, activity.orderNoContent.getVisibility());
        // Opening the page also removed the past reminder from the preferences.
        assertFalse(reminders().contains("order_33"));
    }
}
