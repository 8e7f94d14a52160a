/*
 * Robolectric tests of the visit-history screen against the backend, which setUp resets to its
 * seed data before each test. Logged in, the list comes from the backend's "visits" collection: a
 * row opens its detail screen, a confirmed long press deletes the record on screen and on the
 * server, and the more button lists visits made in other apps. A program or news viewed while
 * logged in is shown first. Logged out, the list is read from the "visitHistory" shared
 * preferences, newest first, and no data source is built.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.ixtalor.qingkcloud.general.baseactivity.Screens;
import com.ixtalor.qingkcloud.mvc.livevideo.LiveVideoDetailActivity;
import com.ixtalor.qingkcloud.mvc.newsblog.NewsBlogDetailActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class VisitHistoryActivityTest {

    /**
     * The backend's data, read directly to check what the app sent, such as a deleted or newly
     * recorded visit.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
    }

    @Test
    public void loggedInListOpenAndCleanARecord() {
        PersonalSteps.logIn(store);
        VisitHistoryActivity activity = PersonalSteps.open("visitHistoryPage", VisitHistoryActivity.class);
        // waitUntil runs the main looper because replies arrive on network threads; this user has
        // three visits in the seed data.
        Backend.waitUntil(() -> activity.adapter.getCount() == 3);
        Backend.waitUntil(() -> activity.moreButton.getVisibility() == View.VISIBLE);

        // Row 1 is a video visit, so the click starts LiveVideoDetailActivity with videoType
        // "video".
        activity.historyListView.performItemClick(null, 1, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("video", detail.getStringExtra("videoType"));

        // A long press on row 0 asks for confirmation. After the positive answer the adapter
        // shrinks at once, but the server delete is asynchronous, so the test waits for visitId 1
        // to leave the store.
        activity.historyListView.getOnItemLongClickListener().onItemLongClick(activity.historyListView, null, 0, 0);
        PersonalSteps.answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, activity.adapter.getCount());
        Backend.waitUntil(() -> store.find("visits", "visitId", "1") == null);
    }

    @Test
    public void moreListsTheVisitsInOtherApps() {
        PersonalSteps.logIn(store);
        VisitHistoryActivity activity = PersonalSteps.open("visitHistoryPage", VisitHistoryActivity.class);
        Backend.waitUntil(() -> activity.adapter.getCount() == 3);
        VisitHistoryActivity more = PersonalSteps.tapMore(activity, activity.moreButton, VisitHistoryActivity.class);
        Backend.waitUntil(() -> more.adapter.getCount() == 1);
        assertEquals("邻市新闻：春季花展开幕", more.adapter.getItem(0).getProgramName());
        // each list keeps its own copy: offline, this app's list still shows this app's visits
        StandInServer.stop();
        // This screen is opened after the server stops, so its three rows cannot come from a new
        // reply.
        assertEquals(3, PersonalSteps.open("visitHistoryPage", VisitHistoryActivity.class).adapter.getCount());
    }

    @Test
    public void aProgramViewedWhileLoggedInComesFirst() {
        PersonalSteps.logIn(store);
        VisitHistoryActivity activity = PersonalSteps.open("visitHistoryPage", VisitHistoryActivity.class);
        // Records a view of program 4 as liveAudio. The wait on the store makes sure the record
        // reached the server before the screen is reopened.
        activity.addProgramPageView("LiveAudioDetailActivity", "4", "liveAudio");
        Backend.waitUntil(() -> store.find("visits", "programId", "4") != null);

        VisitHistoryActivity again = PersonalSteps.open("visitHistoryPage", VisitHistoryActivity.class);
        // Three seed visits plus the new one make four, and the newest sorts to index 0.
        Backend.waitUntil(() -> again.adapter.getCount() == 4);
        assertEquals("音乐广播", again.adapter.getItem(0).getProgramName());
    }

    @Test
    public void aNewsReadWhileLoggedInComesFirst() {
        PersonalSteps.logIn(store);
        Map<String, String> params = new HashMap<>();
        params.put("newsID", "5");
        // Opening the news detail with newsID 5 records the visit by itself, without
        // addProgramPageView being called.
        Screens.open(NewsBlogDetailActivity.class, "newsDetail", params);
        Backend.waitUntil(() -> store.find("visits", "programId", "5") != null);

        VisitHistoryActivity activity = PersonalSteps.open("visitHistoryPage", VisitHistoryActivity.class);
        Backend.waitUntil(() -> activity.adapter.getCount() == 4);
        assertEquals("时政要闻第5条：本地新闻报道", activity.adapter.getItem(0).getProgramName());
        assertEquals("news", activity.adapter.getItem(0).getProgramType());
    }

    @Test
    public void loggedOutShowsTheLocalRecordsNewestFirst() {
        // Each local entry is keyed type_id, and its value ends with a time after the last "_".
        // Here 3000 beats 1000, so the video comes first, and the test expects "&&" in the news
        // name to be shown as "_".
        RuntimeEnvironment.getApplication().getSharedPreferences("visitHistory", Context.MODE_PRIVATE).edit()
                .putString("news_5", "_早间新闻&&要闻_1000")
                .putString("video_6", "_纪录片_3000").commit();
        VisitHistoryActivity activity = PersonalSteps.open("visitHistoryPage", VisitHistoryActivity.class);
        assertEquals(2, activity.adapter.getCount());
        assertEquals("纪录片", activity.adapter.getItem(0).getProgramName());
        assertEquals("早间新闻_要闻", activity.adapter.getItem(1).getProgramName());
        // Logged out, the screen builds no backend data source.
        assertNull(activity.mDataSource);
    }
}
