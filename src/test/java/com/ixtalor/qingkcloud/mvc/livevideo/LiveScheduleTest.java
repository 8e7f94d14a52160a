/*
 * Robolectric tests for LiveVideoDetailActivity opened as a live TV channel, through the
 * "liveVideoDetail" route with the "liveVideo" type. Each test starts the backend, polls until the
 * channel's schedule list is filled, and then drives the day grid, the schedule rows and the
 * reminder label. Setting or cancelling a reminder is checked in two places: the alarms in the
 * AlarmManager and the "orderInfos" shared preferences, keyed "order_" plus the broadcast id. One
 * test follows a reminder into OrderActivity and cancels it there. Another checks that a channel
 * without playback shows its description instead of a schedule.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import static com.ixtalor.qingkcloud.general.baseactivity.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.bean.CustomerTip;
import com.ixtalor.qingkcloud.general.baseactivity.Screens;
import com.ixtalor.qingkcloud.mvc.livevideo.adapter.BroadcastAdapter;
import com.ixtalor.qingkcloud.mvc.personal.OrderActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.Store;

/** A live TV channel's detail, opened by its route as the live list does: the day schedule and order reminders. */
@RunWith(RobolectricTestRunner.class)
public class LiveScheduleTest {

    /**
     * Fresh backend records for each test; one test renames a program here before the screen
     * loads.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
    }

    private static LiveVideoDetailActivity open(String liveVideoId) {
        Map<String, String> params = new HashMap<>();
        params.put("videoType", "liveVideo");
        params.put("liveVideoID", liveVideoId);
        return Screens.open(LiveVideoDetailActivity.class, "liveVideoDetail", params);
    }

    private static ListView schedule(LiveVideoDetailActivity a) {
        // detailInfoLayout is null until the detail is built; returning null lets await poll
        // without throwing.
        return a.detailInfoLayout == null ? null : (ListView) a.detailInfoLayout.findViewById(R.id.broadcatlist);
    }

    private static View row(ListView list, int position) {
        // The adapter builds a new row with no view to reuse, so each call gives a separate view
        // of the same item.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void theDayScheduleShowsAndAnotherDayLoadsItsOwn() {
        LiveVideoDetailActivity a = open("1");
        // Channel 1 has six programs on the day shown first.
        await(() -> schedule(a) != null && schedule(a).getCount() == 6);
        assertEquals("早间新闻", text(row(schedule(a), 0), R.id.liveName));
        assertEquals("06:00", text(row(schedule(a), 0), R.id.liveTime));

        GridView days = a.detailInfoLayout.months.getQxsxGridView();
        // Clicking position 1 of the day grid, with no view and id 1, selects the day after today.
        days.performItemClick(null, 1, 1);
        await(() -> schedule(a).getCount() == 6);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The broadcast id is the channel id followed by the day with its dashes removed: channel
        // "1" and a day yyyy-MM-dd give "1yyyyMMdd".
        String day = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime());
        assertEquals("1" + day.replace("-", ""), ((com.ixtalor.qingkcloud.bean.BroadcastProgramRealation)
                schedule(a).getAdapter().getItem(0)).getBroadcastID());
        // The last program of the next day can still be reserved, so its label reads "预约".
        assertEquals("预约", text(row(schedule(a), 5), R.id.live_pro_isOrder));
    }

    @Test
    public void aRecyclerScheduleRowShowsTheReservationLabel() {
        LiveVideoDetailActivity a = open("1");
        BroadcastProgramRealation program = new BroadcastProgramRealation();
        program.setProgramName("早间新闻");
        BroadcastAdapter adapter = new BroadcastAdapter(a, Collections.singletonList(program));
        // Builds the holder with a bare FrameLayout as the parent, as the framework would, and
        // then binds the only item.
        BroadcastAdapter.BroadcastHolder holder = adapter.onCreateViewHolder(new FrameLayout(a), 0);
        adapter.onBindViewHolder(holder, 0);
        // Even an item with only a name set shows the reservation label.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.live_pro_isOrder).getVisibility());
    }

    @Test
    public void anOrderReminderIsSetAndCancelled() {
        LiveVideoDetailActivity a = open("1");
        await(() -> schedule(a) != null && schedule(a).getCount() == 6);
        View night = row(schedule(a), 5);
        // Row 5 is the 22:00 program; tapping its label sets a reminder and changes the label of
        // that same view.
        night.findViewById(R.id.live_pro_isOrder).performClick();
        assertEquals("已约", text(night, R.id.live_pro_isOrder));
        AlarmManager alarms = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
        // Exactly one alarm is scheduled for the reminder.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        SharedPreferences orders = a.getSharedPreferences("orderInfos", Context.MODE_PRIVATE);
        String id = ((com.ixtalor.qingkcloud.bean.BroadcastProgramRealation) schedule(a).getAdapter().getItem(5)).getBroadcastID();
        // The stored value begins with the type, time, name and channel, joined by underscores;
        // startsWith is used because more follows.
        assertTrue(orders.getString("order_" + id, "").startsWith("liveVideo_22:00_新闻夜线_新闻频道直播_"));
        // A newly built row also reads "已约", so the state lives outside the tapped view.
        assertEquals("已约", text(row(schedule(a), 5), R.id.live_pro_isOrder));

        // A second tap on the same label cancels the reminder: the alarm and the preference entry
        // both go.
        night.findViewById(R.id.live_pro_isOrder).performClick();
        assertEquals("预约", text(night, R.id.live_pro_isOrder));
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
        assertNull(orders.getString("order_" + id, null));
    }

    @Test
    public void aReminderSetForTomorrowIsCancelledInMyReminders() {
        // Renames the stored program with broadcastID 1 to a name that contains the underscore
        // used as a separator in stored reminders; the reminder set below shows this name in the
        // reminder list.
        store.find("broadcast", "broadcastID", "1").put("programName", "早间_新闻");
        LiveVideoDetailActivity a = open("1");
        await(() -> schedule(a) != null && schedule(a).getCount() == 6);
        // Keeps today's first id so the wait below can tell when the next day's list has replaced
        // it.
        String today = ((com.ixtalor.qingkcloud.bean.BroadcastProgramRealation) schedule(a).getAdapter().getItem(0))
                .getBroadcastID();
        a.detailInfoLayout.months.getQxsxGridView().performItemClick(null, 1, 1);
        await(() -> !today.equals(((com.ixtalor.qingkcloud.bean.BroadcastProgramRealation) schedule(a).getAdapter()
                .getItem(0)).getBroadcastID()));
        // Sets a reminder on the first program of the next day.
        row(schedule(a), 0).findViewById(R.id.live_pro_isOrder).performClick();

        // Opens the reminder list by its route, with no parameters.
        OrderActivity orders = Screens.open(OrderActivity.class, "orderListPage", null);
        // The list for the next day's reminders, where this reminder is expected.
        AdapterView<?> list = orders.findViewById(R.id.myOrder_pullListView_tommrow);
        assertEquals("早间_新闻", ((CustomerTip) list.getAdapter().getItem(0)).getProgramName());
        // Calls the long-press listener directly with no view, then confirms the dialog that it
        // opens.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm button before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
        // the reminder is gone, so it does not come back when 我的预约 opens again
        assertTrue(a.getSharedPreferences("orderInfos", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void aChannelWithoutPlaybackShowsItsDescriptionInsteadOfTheSchedule() {
        // Channel 5 has no playback.
        LiveVideoDetailActivity a = open("5");
        await(() -> a.detailInfoLayout != null
                && a.detailInfoLayout.findViewById(R.id.liveDescription).getVisibility() == View.VISIBLE);
        assertEquals("少儿频道暂不提供直播，敬请期待。", text(a.detailInfoLayout, R.id.liveDescription));
        assertEquals("频道介绍", text(a.detailInfoLayout, R.id.live_page_programlist));
        // The schedule list is hidden, and its heading reads as a channel introduction instead.
        assertEquals(View.GONE, schedule(a).getVisibility());
    }
}
