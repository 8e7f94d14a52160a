/*
 * Tests the logged-in user's collection list. It covers loading into the adapter, the "more"
 * button, item click into NewsBlogDetailActivity and long-press deletion. It also covers the other
 * apps' list, and the NetErrorLayout shown while the server is stopped along with the retry after
 * restart. Two tests stop StandInServer, and tearDown restarts it after every test.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Collect;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.mvc.newsblog.NewsBlogDetailActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
        PersonalSteps.logIn(store);
    }

    @After
    public void tearDown() throws Exception {
        // Brings the server back after the tests that stop it, so a following test finds it
        // running.
        StandInServer.restart();
    }

    @Test
    public void listOpenAndDeleteACollection() {
        MyCollectionActivity activity = PersonalSteps.open("myCollectPage", MyCollectionActivity.class);
        Backend.waitUntil(() -> activity.adapter.getCount() == 3);
        // the user's collections in other apps make the "more" button appear (asked 200 ms later)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Backend.waitUntil(() -> activity.moreButton.getVisibility() == View.VISIBLE);

        ListView list = activity.myCollectListView.getListView();
        // List positions run one ahead of adapter indexes here. Position 1 opens news "1001", and
        // long-pressing position 2 deletes adapter item 1, which is why second is read at index 1.
        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsBlogDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("newsID"));

        Collect second = (Collect) activity.adapter.getItem(1);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
        PersonalSteps.answerDialog(DialogInterface.BUTTON_POSITIVE);
        // The count drops to 2 right after confirming. The store check then waits separately for
        // the backend to delete the record.
        assertEquals(2, activity.adapter.getCount());
        Backend.waitUntil(() -> store.find("collect", "collectId", second.getCollectId()) == null);
    }

    @Test
    public void moreListsTheCollectionsOfOtherApps() {
        MyCollectionActivity activity = PersonalSteps.open("myCollectPage", MyCollectionActivity.class);
        Backend.waitUntil(() -> activity.adapter.getCount() == 3);
        MyCollectionActivity more = PersonalSteps.tapMore(activity, activity.moreButton, MyCollectionActivity.class);
        Backend.waitUntil(() -> more.adapter.getCount() == 1);
        assertEquals("邻市新闻：春季花展开幕", ((Collect) more.adapter.getItem(0)).getProgramName());
        // each list keeps its own copy: offline, this app's list still shows this app's collections
        StandInServer.stop();
        assertEquals(3, PersonalSteps.open("myCollectPage", MyCollectionActivity.class).adapter.getCount());
    }

    @Test
    public void backendDownShowsTheNetErrorLayoutAndRetryLoads() throws Exception {
        StandInServer.stop();
        MyCollectionActivity activity = PersonalSteps.open("myCollectPage", MyCollectionActivity.class);
        // The error view is added as the last child of myCollectLayout, so the test polls for a
        // NetErrorLayout in that place.
        Backend.waitUntil(() -> activity.myCollectLayout.getChildAt(activity.myCollectLayout.getChildCount() - 1) instanceof NetErrorLayout);

        StandInServer.restart();
        // load_img is the retry control in the error view. The 3 s idle runs any delayed work
        // before the reload is awaited.
        activity.findViewById(R.id.load_img).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.waitUntil(() -> activity.adapter.getCount() == 3);
    }
}
