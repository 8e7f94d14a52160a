package com.ixtalor.qingkcloud.mvc.livebroadcast;

import static com.ixtalor.qingkcloud.general.baseactivity.Screens.await;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.errorLayout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.general.baseactivity.Screens;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.login.LoginActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.StandInServer;
import backend.Store;

/** The live broadcast detail: its content, its comments (list, add, delete, praise) and its praise. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoBroadDetailActivityTest {

    /**
     * Holds the backend's records, fresh from Backend.start for each test; tests read and change
     * it directly to see what the server kept.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, including those that called StandInServer.stop, so the next test
        // starts with a server up.
        StandInServer.restart();
    }

    /** Logs 王五 in the way the login screen leaves it: a stored user, its id and token. */
    private void logIn() {
        Map<String, Object> user = new HashMap<>();
        user.put("customerName", "王五");
        user.put("token", "tk-wangwu");
        // The id comes back from the record that store.add returns, read under the key named by
        // its second argument, so the stored preference matches that record.
        String id = (String) store.add("users", "customerId", user).get("customerId");
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), "user_customerId", id);
        // The token is the same value put in the user record above, so the id and the token agree
        // with each other.
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), "user_token", "tk-wangwu");
    }

    private LiveVideoBroadDetailActivity open() {
        Map<String, String> params = new HashMap<>();
        // The key is passed as spelled; broadcast 201 is the one whose three comments, title and
        // status the tests below expect.
        params.put("liveVidoBroadId", "201");
        return Screens.open(LiveVideoBroadDetailActivity.class, "liveBroadDetail", params);
    }

    private static ListView list(LiveVideoBroadDetailActivity a) {
        // The list is looked up inside the presenter's comment layout, not from the activity root.
        return (ListView) a.liveBroadIntroCommentPresent.getCommentLayout().findViewById(R.id.comment_listView);
    }

    private static int comments(LiveVideoBroadDetailActivity a) {
        // Header views count in getCount, so a list with one header and three comments gives 4 - 1
        // = 3.
        return list(a).getCount() - list(a).getHeaderViewsCount();
    }

    private static CommentBean comment(LiveVideoBroadDetailActivity a, int i) {
        // The index is shifted past the headers: with one header, comment(a, 0) reads adapter
        // position 1.
        return (CommentBean) list(a).getItemAtPosition(i + list(a).getHeaderViewsCount());
    }

    /** The row of comment i, with its buttons. */
    private static View row(LiveVideoBroadDetailActivity a, int i) {
        // The adapter builds a new row view with no view to reuse, so the row is not the one on
        // screen, though its buttons carry the adapter's listeners.
        return list(a).getAdapter().getView(i + list(a).getHeaderViewsCount(), null, list(a));
    }

    private static String count(LiveVideoBroadDetailActivity a) {
        return ((TextView) a.liveBroadIntroCommentPresent.getCommentLayout().findViewById(R.id.comment_num_textview))
                .getText().toString();
    }

    /** Taps "我来说两句" (the input with its emoji panel opens), types and sends. */
    private static void send(LiveVideoBroadDetailActivity a, String text) {
        a.liveBroadIntroCommentPresent.getCommentLayout().commentContentTextview.performClick();
        // Runs the work that the tap posted, so the input layout is ready before text is typed
        // into it.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) a.commentLayout.findViewById(R.id.comment_content_textview)).setText(text);
        // The text is typed into and committed from the activity's comment layout, not the
        // presenter's layout that was tapped.
        a.commentLayout.findViewById(R.id.comment_commit_button).performClick();
    }

    @Test
    public void theDetailShowsItsStateAndItsComments() {
        LiveVideoBroadDetailActivity a = open();
        // The header text and the rows may update at different times, so the test waits for both;
        // "(3)" matches the three existing comments.
        await(() -> "边看边聊 (3)".equals(count(a)) && comments(a) == 3);
        assertEquals("比赛很精彩！", comment(a, 0).getContent());
        assertEquals("回放", ((TextView) a.findViewById(R.id.videostatus)).getText().toString());
        assertEquals("城市马拉松赛事回放",
                ((TextView) a.liveBroadIntroCommentPresent.findViewById(R.id.liveBroadTitle)).getText().toString());
    }

    @Test
    public void aUserCommentsAndDeletesTheirOwnComment() {
        logIn();
        LiveVideoBroadDetailActivity a = open();
        await(() -> comments(a) == 3);
        send(a, "现场气氛很好");
        // The new comment appears at index 0 and the count goes from 3 to 4.
        await(() -> comments(a) == 4 && "现场气氛很好".equals(comment(a, 0).getContent()));
        assertEquals("王五", comment(a, 0).getCustomerName());
        assertEquals("评论成功!", Screens.toast());

        // The delete button of the user's own new comment, built from a fresh row.
        row(a, 0).findViewById(R.id.comment_delete).performClick();
        await(() -> comments(a) == 3 && "比赛很精彩！".equals(comment(a, 0).getContent()));
        // The store holds three comments again, so the record itself was removed, not just the
        // row.
        assertEquals(3, store.list("comment").size());
    }

    @Test
    public void someoneElsesCommentIsNotDeleted() {
        logIn();
        LiveVideoBroadDetailActivity a = open();
        await(() -> comments(a) == 3);
        // Row 0 is an existing comment that 王五 did not write; its record, 901, is checked below.
        row(a, 0).findViewById(R.id.comment_delete).performClick();
        await(() -> "只能删除自己的评论".equals(Screens.toast()));
        // Once the refusal toast has shown, the list is read at once and still has three rows.
        assertEquals(3, comments(a));
        assertNotNull(store.find("comment", "commentId", "901"));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        logIn();
        LiveVideoBroadDetailActivity a = open();
        await(() -> comments(a) == 3);
        // Text made only of spaces counts as empty; the toast is checked without waiting and no
        // record is added.
        send(a, "   ");
        assertEquals("请输入点评内容", Screens.toast());
        assertEquals(3, store.list("comment").size());
    }

    @Test
    public void commentingLoggedOutOpensTheLoginPage() {
        LiveVideoBroadDetailActivity a = open();
        await(() -> comments(a) == 3);
        // With no user logged in, tapping the input starts LoginActivity instead of opening the
        // input.
        a.liveBroadIntroCommentPresent.getCommentLayout().commentContentTextview.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCommentIsPraisedOnce() {
        logIn();
        LiveVideoBroadDetailActivity a = open();
        await(() -> comments(a) == 3);
        View row = row(a, 0);
        row.findViewById(R.id.priseLayout).performClick();
        TextView praises = (TextView) row.findViewById(R.id.priseNum);
        // A single praise moves this comment's count to "4"; the same row view is polled, so its
        // text is updated in place.
        await(() -> "4".equals(praises.getText().toString()));

        // A second praise on the same row is refused, and the stored count stays at "4", kept as a
        // string.
        row.findViewById(R.id.priseLayout).performClick();
        await(() -> "您已经赞过了呢".equals(Screens.toast()));
        assertEquals("4", store.find("comment", "commentId", "901").get("praiseCount"));
    }

    @Test
    public void theBroadcastIsPraised() {
        LiveVideoBroadDetailActivity a = open();
        await(() -> comments(a) == 3);
        // The broadcast's own praise button sits in the video presenter; no login is needed, and
        // the count becomes 11.
        a.liveViewBroadVideoPresenter.findViewById(R.id.priseLayout).performClick();
        await(() -> "11".equals(((TextView) a.liveViewBroadVideoPresenter.findViewById(R.id.priseNum)).getText().toString()));
    }

    @Test
    public void backendDownShowsTheNetError() throws Exception {
        // The server is stopped before the screen opens, so the first load fails; tearDown brings
        // it back.
        StandInServer.stop();
        LiveVideoBroadDetailActivity a = open();
        // errorLayout returns null until an error view appears inside the intro/comment layout, so
        // the wait ends when that view appears.
        await(() -> errorLayout((ViewGroup) a.liveBroadIntroCommentPresent.findViewById(R.id.liveBroadIntroCommentLayout)) != null);
        // When the load fails, the praise control in the video presenter stays hidden.
        assertEquals(View.GONE, a.liveViewBroadVideoPresenter.findViewById(R.id.priseLayout).getVisibility());
    }
}
