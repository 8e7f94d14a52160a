/*
 * Robolectric tests drive the news list, its topic grid and the news detail page against a backend
 * server that each test starts afresh, serving from a store the test may edit before a screen
 * opens. Each test opens a screen through the Screens helpers, either by route name with
 * parameters or by an intent, then waits with await until rows or views settle and checks the
 * activity's public fields. Tests that stop the server either restart it themselves or leave that
 * to tearDown, so the next test always finds it running.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import static com.ixtalor.qingkcloud.general.baseactivity.Screens.await;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.errorLayout;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.row;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.NewsBlogBean;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;
import com.ixtalor.qingkcloud.general.baseactivity.Screens;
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

@RunWith(RobolectricTestRunner.class)
public class NewsBlogListActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        // The store is what the server answers from, so edits made to it before a screen opens are
        // seen by that screen's first request.
        store = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // A restart after every test brings the server back for tests that stopped it and undoes
        // nothing else.
        StandInServer.restart();
    }

    /** The news entry of the home page: route newsList with its component. */
    private NewsBlogListActivity open(String componentId) {
        Map<String, String> params = new HashMap<>();
        params.put("componentId", componentId);
        // Routes by name, as the home page does, so the activity reads componentId from the route
        // parameters rather than from hand-built extras.
        return Screens.open(NewsBlogListActivity.class, "newsList", params);
    }

    private static String title(NewsBlogListActivity a, int position) {
        // The cast assumes the row at that position holds a NewsBlogBean; a placeholder row of
        // another type would throw ClassCastException here.
        return ((NewsBlogBean) row(a, position)).getNewsTitle();
    }

    @Test
    public void channelsAndPagesLoadMoreAndRefresh() {
        NewsBlogListActivity a = open("301");
        // One page holds 10 rows, so 10 rows means the first page has arrived.
        await(() -> rows(a) == 10);
        assertEquals("新闻资讯", a.mCenterTitleView.getText().toString());
        assertEquals(View.VISIBLE, a.channleView.getVisibility());
        assertEquals(4, a.channleView.getAdapter().getItemCount());
        assertEquals("时政要闻第1条：本地新闻报道", title(a, 0));

        Screens.loadMore(a);
        await(() -> rows(a) == 20);
        // Pages grow 10, then 20, then 21, so this last page is short and holds only one news
        // item.
        Screens.loadMore(a);
        // the news of component 301's channels, not those of component 310's topics
        await(() -> rows(a) == 21);

        // Dropping the first stored news and refreshing must leave exactly 10 rows, led by the
        // former second item, which shows that a refresh replaces the list rather than appending
        // to it.
        store.list("news").remove(0);
        a.xRefreshView.startRefresh();
        await(() -> rows(a) == 10 && title(a, 0).equals("时政要闻第2条：本地新闻报道"));
    }

    @Test
    public void aComponentWithoutAViewStyleListsItsNewsInOneColumn() {
        // With viewStyle removed from the component record, the grid falls back to a single
        // column.
        store.find("appComponent", "componentId", "301").remove("viewStyle");
        NewsBlogListActivity a = open("301");
        await(() -> rows(a) == 10);
        assertEquals(1, a.gridView.getNumColumns());
    }

    @Test
    public void aChannelTabShowsItsNews() {
        NewsBlogListActivity a = open("301");
        await(() -> rows(a) == 10);
        // The RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls the lookup below would find nothing.
        a.channleView.measure(0, 0);
        a.channleView.layout(0, 0, 1000, 100);
        a.channleView.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The tab at adapter position 2 is a channel holding 6 news items, fewer than a full page.
        await(() -> rows(a) == 6);
        assertEquals("社会民生第1条：本地新闻报道", title(a, 0));
    }

    @Test
    public void aProgramGridOpensItsChannelAndBackReturnsToTheGrid() {
        NewsBlogListActivity a = open("310");
        // Component 310 shows a grid of two topics and hides the channel pager.
        await(() -> a.programGridView.getCount() == 2);
        assertEquals(View.GONE, a.viewPager.getVisibility());
        assertEquals("专题：城市更新", ((ProgramTypeBean) a.programGridView.getItemAtPosition(1)).getItemsName());

        // Tapping a topic lists its news on the same screen and sets the title to the topic name;
        // back restores the grid and the component's title.
        a.programGridView.performItemClick(null, 1, 0);
        await(() -> rows(a) == 2);
        assertEquals("城市更新第1条：本地新闻报道", title(a, 0));
        assertEquals("专题：城市更新", a.mCenterTitleView.getText().toString());

        Screens.tapBack(a);
        assertEquals(View.VISIBLE, a.programXRefreshView.getVisibility());
        assertEquals("新闻专题", a.mCenterTitleView.getText().toString());
    }

    /** The topic grid on its own screen (it has no route; a screen starts it with these extras). */
    @Test
    public void theTopicScreenListsTheTopicsAndOpensOnesNews() {
        // This screen has no route, so the intent carries the extras directly; "Double" gives the
        // two columns checked below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramTypeListActivity.class);
        intent.putExtra("componentId", "310");
        intent.putExtra("columns", "Double");
        ProgramTypeListActivity p = Screens.open(ProgramTypeListActivity.class, intent);
        await(() -> p.gridView.getCount() == 2);
        assertEquals(2, p.gridView.getNumColumns());
        p.gridView.performItemClick(null, 0, 0);
        // Opens the list from the intent the topic tap started; in this case the pager is visible,
        // unlike when a topic is opened inside the grid.
        NewsBlogListActivity a = Screens.open(NewsBlogListActivity.class, shadowOf(p).getNextStartedActivity());
        await(() -> rows(a) == 2);
        assertEquals(View.VISIBLE, a.viewPager.getVisibility());
        assertEquals("乡村振兴第1条：本地新闻报道", title(a, 0));
    }

    @Test
    public void aRowOpensItsDetailPage() {
        NewsBlogListActivity a = open("301");
        await(() -> rows(a) == 10);
        // The row at position 1 carries newsID "2" in the intent that opens its detail page.
        Intent intent = Screens.tapRow(a, 1);
        assertEquals("2", intent.getStringExtra("newsID"));

        NewsBlogDetailActivity d = Screens.open(NewsBlogDetailActivity.class, intent);
        await(() -> shadowOf(d.webView).getLastLoadedUrl() != null);
        // The detail page loads the server's page for that news item, with app_flag=true appended.
        assertEquals(StandInServer.baseUrl() + "/page/news/2?app_flag=true", shadowOf(d.webView).getLastLoadedUrl());
    }

    @Test
    public void theDetailsBackArrowStepsBackInThePage() {
        Map<String, String> params = new HashMap<>();
        params.put("newsID", "2");
        NewsBlogDetailActivity d = Screens.open(NewsBlogDetailActivity.class, "newsDetail", params);
        Screens.backArrowStepsBackIn(d, d.webView);
    }

    @Test
    public void theBackKeyStepsBackInThePageThenClosesTheScreen() {
        Map<String, String> params = new HashMap<>();
        params.put("newsID", "2");
        NewsBlogDetailActivity d = Screens.open(NewsBlogDetailActivity.class, "newsDetail", params);
        await(() -> shadowOf(d.webView).getLastLoadedUrl() != null);
        String article = d.webView.getUrl();
        // Two history entries are pushed so the WebView can go back once: the first back key
        // returns to the article and keeps the screen open, and the second finds no further
        // history and finishes the screen.
        shadowOf(d.webView).pushEntryToHistory(article);
        shadowOf(d.webView).pushEntryToHistory(article + "&link=1");
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(article, d.webView.getUrl());
        assertFalse(d.isFinishing());
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(d.isFinishing());
    }

    @Test
    public void aNewsWithoutAPageShowsNoContent() {
        Map<String, String> params = new HashMap<>();
        params.put("newsID", "21");
        // News 21 has no page, so the detail layout shows the "no content" tip and the WebView
        // loads no URL.
        NewsBlogDetailActivity d = Screens.open(NewsBlogDetailActivity.class, "newsDetail", params);
        await(() -> errorLayout(d.newsblogDetailLayout) != null);
        assertEquals("暂无资讯",
                ((TextView) errorLayout(d.newsblogDetailLayout).findViewById(R.id.netError_tips)).getText().toString());
        assertNull(shadowOf(d.webView).getLastLoadedUrl());
    }

    @Test
    public void anEmptyChannelShowsNoContent() {
        // Emptying one channel in the store makes its tab yield a single placeholder row whose
        // no-content layout is visible, rather than an empty list.
        store.list("news").removeIf(n -> "43".equals(n.get("programTypeId")));
        NewsBlogListActivity a = open("301");
        await(() -> rows(a) == 10);
        a.viewPager.setCurrentItem(3);
        await(() -> rows(a) == 1);
        View only = a.gridView.getAdapter().getView(0, null, a.gridView);
        assertEquals(View.VISIBLE, only.findViewById(R.id.single_zanWuLayout).getVisibility());
    }

    @Test
    public void aComponentTheServerRefusesShowsTheNetError() {
        // The server refuses component 999, so the list shows the network error layout instead of
        // rows.
        NewsBlogListActivity a = open("999");
        await(() -> errorLayout(a.baseListLayout) != null);
    }

    @Test
    public void backendDownShowsTheNetErrorAndRetryLoads() throws Exception {
        // Stopping the server before the screen opens makes the first load fail; once the server
        // is restarted, tapping load_img retries and fills the first page.
        StandInServer.stop();
        NewsBlogListActivity a = open("301");
        await(() -> errorLayout(a.baseListLayout) != null);
        assertEquals("页面加载失败，请重新加载",
                ((TextView) errorLayout(a.baseListLayout).findViewById(R.id.netError_tips)).getText().toString());

        StandInServer.restart();
        errorLayout(a.baseListLayout).findViewById(R.id.load_img).performClick();
        await(() -> rows(a) == 10);
        assertNotNull(row(a, 0));
    }
}
