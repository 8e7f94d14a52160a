/*
 * Drives the leave-message screen for componentId 307 against the seeded backend Store. In turn: a
 * logged-in user posts and deletes a message; the community tab opens the list; an empty message
 * and a guest's tap are stopped inside the app; and a stopped server shows NetErrorLayout until a
 * retry loads the list. logIn writes a user into the Store and the same id and token into shared
 * preferences, so both sides hold matching values. Several steps idle the main looper for seconds
 * because the list reload after posting or deleting runs later on it.
 */
package com.ixtalor.qingkcloud.mvc.leavemessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;
import com.ixtalor.qingkcloud.mvc.login.LoginActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /**
     * The Store from Backend.start, written by logIn and read to check what the server kept.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
        // a fresh app start: no earlier screen has left its refresh mode behind
        MessageActivity.refreshOrMore = 0;
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.restart();
    }

    /** A logged-in user, as the login page leaves it. */
    static void logIn(Store store) {
        // The Store record and the two preference keys share id u9 and token tok-u9, so the values
        // the app reads match a record the server holds.
        Map<String, Object> user = new HashMap<>();
        user.put("customerId", "u9");
        user.put("customerName", "留言用户");
        user.put("customerImg", "");
        user.put("token", "tok-u9");
        store.list("users").add(user);
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), "user_customerId", "u9");
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), "user_token", "tok-u9");
    }

    /**
     * Opens the screen for componentId 307 and waits for at least one row, so each test starts
     * from a loaded list.
     */
    private MessageActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
        intent.putExtra("componentId", "307");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        Backend.waitUntil(() -> activity.adapter.getCount() > 0);
        return activity;
    }

    /**
     * Casts the toast's view to a ViewGroup and reads its last child as a TextView, so it throws
     * if the latest toast has no such view.
     */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        ViewGroup view = (ViewGroup) toast.getView();
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void leaveAMessageThenDeleteIt() {
        logIn(store);
        MessageActivity activity = open();
        // reviewed messages only; another user's message under review stays hidden
        assertEquals(2, activity.adapter.getCount());

        // For a logged-in user this tap shows messageEditPart; for a guest the same tap opens the
        // login page, as typingAMessageAsksAGuestToLogIn checks.
        activity.findViewById(R.id.message_inputTextview).performClick();
        assertEquals(View.VISIBLE, activity.messageEditPart.getVisibility());
        activity.messageContentTextview.setText("周末的活动很精彩");
        activity.messageCommitButton.performClick();
        // The toast comes only after the server replies, so it is awaited instead of asserted at
        // once.
        Backend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("留言成功，请等待审核", lastToast());
        // the list reloads a second later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The count goes from 2 to 3: the user's own pending message is listed first, alongside
        // the two approved ones.
        Backend.waitUntil(() -> activity.adapter.getCount() == 3);
        assertEquals("周末的活动很精彩", activity.adapter.getItem(0).getContent());

        // The row view is built from the adapter directly, so its status text and delete button
        // can be reached without scrolling.
        View row = activity.adapter.getView(0, null, activity.messageListView);
        assertEquals("审核中", ((TextView) row.findViewById(R.id.message_status)).getText().toString());
        // The id is read before the delete so that the Store can be checked for that exact record
        // afterwards.
        String id = activity.adapter.getItem(0).getLeaveMessageId();
        row.findViewById(R.id.message_delete).performClick();
        Backend.waitUntil(() -> store.find("leaveMessage", "leaveMessageId", id) == null);
        // The looper is idled again so the later reload runs and the count falls back to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.waitUntil(() -> activity.adapter.getCount() == 2);
    }

    @Test
    public void theCommunityTabListsTheMessages() {
        // The home page is opened with the seeded appVersion set to open, the same change
        // AccountFromHomeTest makes.
        store.list("appVersion").get(0).put("status", "open");
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        home.findViewById(R.id.main_tab_communityPart).performClick();
        // The looper is idled so the community tab's views are in place before its message entry
        // is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.community_messagePart).performClick();
        // The Intent the home page started is replayed into a new MessageActivity, so the list
        // opens with exactly the extras the tab sends.
        Intent intent = shadowOf(home).getNextStartedActivity();
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        Backend.waitUntil(() -> activity.adapter.getCount() == 2);
        assertEquals("希望多举办一些摄影活动！", activity.adapter.getItem(0).getContent());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        logIn(store);
        MessageActivity activity = open();
        // The size is taken before the tap, so any stored message would show up as a difference
        // afterwards.
        int stored = store.list("leaveMessage").size();
        activity.findViewById(R.id.message_inputTextview).performClick();
        activity.messageCommitButton.performClick();
        // The toast is read at once, with no wait, because this check runs before any request is
        // made.
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        // Two seconds are idled so that any later send would already have reached the Store before
        // it is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(stored, store.list("leaveMessage").size());
    }

    @Test
    public void typingAMessageAsksAGuestToLogIn() {
        // No logIn call here, so the screen runs as a guest.
        MessageActivity activity = open();
        activity.findViewById(R.id.message_inputTextview).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(View.GONE, activity.messageEditPart.getVisibility());
    }

    @Test
    public void backendDownShowsTheNetErrorLayoutAndRetryLoads() throws Exception {
        StandInServer.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
        intent.putExtra("componentId", "307");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        // This waits until the last child of messageLayout is a NetErrorLayout.
        Backend.waitUntil(() -> activity.messageLayout.getChildAt(activity.messageLayout.getChildCount() - 1)
                instanceof NetErrorLayout);
        assertEquals(0, activity.adapter.getCount());

        StandInServer.restart();
        // load_img belongs to the error layout; the looper is then idled three seconds before
        // waiting for the two rows.
        activity.findViewById(R.id.load_img).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.waitUntil(() -> activity.adapter.getCount() == 2);
        // The error layout is hidden, not removed, after a good reload, so it can still be found
        // by its id.
        assertTrue(activity.findViewById(R.id.netError_layout).getVisibility() == View.GONE);
    }
}
