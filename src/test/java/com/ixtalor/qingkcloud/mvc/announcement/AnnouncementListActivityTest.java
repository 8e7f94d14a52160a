/*
 * Runs the notice list against the backend: paging with the footer, pull-down refresh, the empty
 * view, and recovery after the server was down. Each test opens the screen through the
 * announcementList route and waits on the adapter's count or on the views, because loading is
 * asynchronous. The server is restarted after every test, so a server stopped in one test does not
 * carry into the next.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementListActivityTest {

    /**
     * Backend data that the tests change in place to alter what the next load returns.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.restart();
    }

    /** Opens the list the way the app does: through its route. */
    private AnnouncementListActivity open() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.buildSchemeUrl(from, "announcementList", null, true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Confirms that the route maps to this activity before building it with that intent.
        assertEquals(AnnouncementListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AnnouncementListActivity.class, intent).setup().get();
    }

    @Test
    public void listLoadsPageByPageAndOpensANotice() {
        AnnouncementListActivity activity = open();
        Backend.waitUntil(() -> activity.adapter.getCount() == 10);
        assertEquals("公告1：社区服务通知", activity.adapter.getItem(0).getAnnouncementName());

        activity.findViewById(R.id.pull_footer_content).performClick();
        Backend.waitUntil(() -> activity.adapter.getCount() == 20);
        activity.findViewById(R.id.pull_footer_content).performClick();
        // A page holds 10 notices, so the second tap brings only the last 3, and after that the
        // footer is hidden.
        Backend.waitUntil(() -> activity.adapter.getCount() == 23);
        assertEquals(View.GONE, activity.findViewById(R.id.pull_footer_content).getVisibility());

        ListView list = activity.pullListView.getListView();
        // ListView position 1 opens notice 1, which is the adapter's item 0, so the list places
        // one row ahead of the adapter's items.
        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("1", detail.getStringExtra("announcementId"));
    }

    @Test
    public void pullDownRefreshesFromTheFirstPage() {
        AnnouncementListActivity activity = open();
        Backend.waitUntil(() -> activity.adapter.getCount() == 10);
        // Drops the first notice from the backend, while the shown list keeps it until a refresh.
        store.list("anno").remove(0);

        ListView list = activity.pullListView.getListView();
        long t = SystemClock.uptimeMillis();
        // A down at y 0, a move to y 2000 and an up together form the pull-down gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 2000, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 2000, 0));
        // Notice 2 at item 0 shows that the refresh reloaded the first page and replaced the rows
        // rather than appending to them.
        Backend.waitUntil(() -> "公告2：社区服务通知".equals(activity.adapter.getItem(0).getAnnouncementName()));
    }

    @Test
    public void noNoticesShowsTheEmptyView() {
        store.list("anno").clear();
        AnnouncementListActivity activity = open();
        Backend.waitUntil(() -> activity.noContentView.getVisibility() == View.VISIBLE);
        // An empty result hides the list entirely.
        assertEquals(View.GONE, activity.pullListView.getVisibility());
    }

    @Test
    public void backendDownShowsTheNetErrorLayoutAndRetryLoads() throws Exception {
        StandInServer.stop();
        AnnouncementListActivity activity = open();
        // With the server stopped before opening, the first load fails and a NetErrorLayout
        // becomes the layout's last child.
        Backend.waitUntil(() -> activity.annListLayout.getChildAt(activity.annListLayout.getChildCount() - 1) instanceof NetErrorLayout);

        StandInServer.restart();
        activity.findViewById(R.id.load_img).performClick();
        // The retry check runs after a three-second delay, so the looper is advanced before the
        // test waits for the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.waitUntil(() -> activity.adapter.getCount() == 10);
        assertTrue(activity.findViewById(R.id.netError_layout).getVisibility() == View.GONE);
    }
}
