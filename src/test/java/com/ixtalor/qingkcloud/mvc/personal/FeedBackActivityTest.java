/*
 * Drives the feedback list screen and its editor under Robolectric against the test backend
 * started in setUp, with user 1 logged in. Each test opens the list through its route, then waits
 * for the backend's entries to show, sends a new entry through the editor, or checks the empty
 * state. The two activities are built separately, so the editor's result is handed to the list by
 * the test itself.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Backend data; tests read and clear its "feedback" list directly to set up or check what the
     * server holds.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
        PersonalSteps.logIn(store);
    }

    /**
     * Taps the list's add button and builds the editor from the intent the list started for
     * result, so the editor gets the same extras the app passes.
     */
    private FeedBackDetailActivity openEditor(FeedBackActivity list) {
        list.feedBackButton.performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(FeedBackDetailActivity.class, intent).setup().get();
    }

    @Test
    public void listThenSubmitANewFeedback() {
        FeedBackActivity list = PersonalSteps.open("feedBackListPage", FeedBackActivity.class);
        // The seeded backend holds two feedback entries, and the list loads them asynchronously,
        // hence the wait on the adapter count.
        Backend.waitUntil(() -> list.adapter.getCount() == 2);
        assertEquals("直播偶尔会卡顿，希望能优化一下", list.adapter.getItem(0).getContent());

        FeedBackDetailActivity editor = openEditor(list);
        editor.contentView.setText("希望增加字号设置");
        editor.mobileView.setText("13800000001");
        editor.submitButton.performClick();
        Backend.waitUntil(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());

        // RESULT_OK is delivered to the list by hand, since the separately built editor does not
        // pass it on; idling for a second then runs main-thread tasks posted with a delay before
        // the reload is awaited.
        shadowOf(list).receiveResult(new Intent(list, FeedBackDetailActivity.class), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitUntil(() -> list.adapter.getCount() == 3);
        // The count rose from 2 to 3 and the new entry sits at index 0, so the list shows newest
        // first.
        assertEquals("希望增加字号设置", list.adapter.getItem(0).getContent());
        assertEquals(View.VISIBLE, list.feedbackListView.getVisibility());
    }

    @Test
    public void emptyContentIsNotSent() throws Exception {
        FeedBackActivity list = PersonalSteps.open("feedBackListPage", FeedBackActivity.class);
        FeedBackDetailActivity editor = openEditor(list);
        editor.mobileView.setText("13800000001");
        editor.submitButton.performClick();
        // The pause gives a background request time to complete and idling runs its callbacks, so
        // a send would show as a finished editor or a third stored entry.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.isFinishing());
        assertEquals(2, store.list("feedback").size());
        PersonalSteps.assertNoLoadingOver(editor.feedbackLayout);
    }

    @Test
    public void noFeedbackShowsTheEmptyView() {
        // Clearing the list before opening makes the first load return no entries.
        store.list("feedback").clear();
        FeedBackActivity list = PersonalSteps.open("feedBackListPage", FeedBackActivity.class);
        Backend.waitUntil(() -> list.feedbackNoContent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.feedbackListView.getVisibility());
    }
}
