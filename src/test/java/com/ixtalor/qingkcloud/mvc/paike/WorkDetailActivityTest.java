/*
 * Robolectric tests cover a work's detail page opened through its route: liking a work, commenting
 * on it, showing a work that has no text, and deleting one's own work. setUp logs in user u7
 * before every test, and tests copy an existing work record into the store with a new id, and a
 * new owner where needed, before opening the page. openWork keeps the activity controller in a
 * static field, so tearDown can take the page through pause, stop and destroy once the test ends.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import static com.ixtalor.qingkcloud.mvc.paike.PaiKeDetailActivityTest.lastToast;
import static com.ixtalor.qingkcloud.mvc.paike.PaiKeDetailActivityTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class WorkDetailActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
        // Every test runs as u7, so ownership checks such as whether the delete control shows are
        // judged against u7.
        logIn(store, "u7");
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.restart();
        // a late reply or picture must not lay out this page while the next test starts
        opened.pause().stop().destroy();
    }

    /**
     * Set by openWork and read by tearDown, so each test must call openWork before tearDown runs.
     */
    private static ActivityController<WorkDetailActivity> opened;

    /** A work's page as the app opens it: through its route. */
    private static WorkDetailActivity openWork(String worksId) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.buildSchemeUrl(from, "worksDetailPage", Collections.singletonMap("worksId", worksId), true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WorkDetailActivity.class.getName(), intent.getComponent().getClassName());
        opened = Robolectric.buildActivity(WorkDetailActivity.class, intent).setup();
        WorkDetailActivity activity = opened.get();
        // The page's fields are filled only once worksBean has arrived from the server, so the
        // assertions wait for it.
        Backend.waitUntil(() -> activity.worksBean != null);
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void likeAWorkOnce() {
        WorkDetailActivity activity = openWork("101");
        assertEquals("江边的晚霞", text(activity.topPresenter, R.id.works_titleView));
        assertEquals("1人喜欢", text(activity.topPresenter, R.id.works_loveNumView));
        // Work 101 is not u7's, so the delete control is hidden.
        assertEquals(View.GONE, activity.topPresenter.findViewById(R.id.works_deletePart).getVisibility());

        activity.topPresenter.findViewById(R.id.works_lovePart).performClick();
        // The count goes from 1 to 2 as soon as the tap is handled, before the server has stored
        // the like, which the next line waits for.
        assertEquals("2人喜欢", text(activity.topPresenter, R.id.works_loveNumView));
        Backend.waitUntil(() -> store.list("worksLike").stream().anyMatch(l -> "u7".equals(l.get("customerId"))));

        // a second like is refused on the page
        activity.topPresenter.findViewById(R.id.works_lovePart).performClick();
        assertEquals("您已添加过", lastToast());
        // After a second on the main looper the store still holds 4 likes, u7's included, so the
        // refused tap sent nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, store.list("worksLike").size());
    }

    @Test
    public void commentOnAWork() {
        WorkDetailActivity activity = openWork("101");
        Backend.waitUntil(() -> activity.commentAdapter != null);
        activity.topPresenter.findViewById(R.id.comment_content_layout).performClick();
        // Idling lets the tap's posted work run, so commentLayout exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.commentLayout);
        EditText input = (EditText) activity.commentLayout.findViewById(R.id.comment_content_textview);

        activity.commentLayout.findViewById(R.id.comment_commit_button).performClick();
        // An empty comment is refused with a toast before any request is sent.
        assertEquals("请输入点评内容", lastToast());

        input.setText("拍得真好看");
        activity.commentLayout.findViewById(R.id.comment_commit_button).performClick();
        Backend.waitUntil(() -> "评论成功!".equals(lastToast()));
        // Advances the looper two seconds so the work queued after a successful comment runs
        // before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Backend.waitUntil(() -> activity.commentAdapter.viewList.size() == 1);
        assertEquals("拍得真好看", activity.commentAdapter.viewList.get(0).getContent());
        assertEquals("评论 (共1条)", text(activity.topPresenter, R.id.comment_num_textview));
    }

    @Test
    public void aWorkWithoutTextStillShowsItsLikes() {
        // A copy of work 102 under id 110 with its content removed checks that the likes line
        // still fills in when a work has no text.
        Map<String, Object> bare = new HashMap<>(store.find("works", "worksId", "102"));
        bare.put("worksId", "110");
        bare.remove("content");
        store.list("works").add(bare);

        WorkDetailActivity activity = openWork("110");
        Backend.waitUntil(() -> text(activity.topPresenter, R.id.works_loveNumView).endsWith("人喜欢"));
    }

    @Test
    public void deleteOnesOwnWork() {
        // A copy of work 102 given to u7 makes the page show the delete control.
        Map<String, Object> mine = new HashMap<>(store.find("works", "worksId", "102"));
        mine.put("worksId", "109");
        mine.put("customerId", "u7");
        store.list("works").add(mine);

        WorkDetailActivity activity = openWork("109");
        View delete = activity.topPresenter.findViewById(R.id.works_deletePart);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deletion needs the confirm dialog's positive button; the page then finishes with
        // RESULT_OK and the work is gone from the store.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.waitUntil(activity::isFinishing);
        assertNull(store.find("works", "worksId", "109"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
