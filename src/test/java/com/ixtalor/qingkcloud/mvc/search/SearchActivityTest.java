/*
 * Robolectric tests of the search page and the result page, each reached through its route as the
 * app does. openSearch goes through PageRouter from a blank activity; openResults types a word
 * into that page and follows the intent it starts. The tests cover hot words, the history kept as
 * comma-terminated words in the "qkSearchHistory" preference, refusal of an empty keyword, result
 * tabs with their counts, opening a result, the no-match state, and retry after the backend was
 * down. tearDown restarts the server because one test stops it.
 */
package com.ixtalor.qingkcloud.mvc.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.SearchBean;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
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
public class SearchActivityTest {

    /**
     * Handle on the backend data; one test adds matching news and snap records before searching.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // Restarts the server so the next test finds it running even after
        // backendDownShowsTheNetErrorLayoutAndRetrySearches stopped it.
        StandInServer.restart();
    }

    /** The search page as the home page's search button opens it: through its route. */
    private SearchActivity openSearch() {
        // PageRouter needs a context to start from. The host's next started intent is captured
        // rather than run, so the test can check its target.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.buildSchemeUrl(from, "searchPage", null, true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        // Building the screen from the captured intent keeps the route's extras.
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** Searching a word opens the result page through its route, with the word. */
    private SearchResultActivity openResults(String keyword) {
        SearchActivity search = openSearch();
        search.searchInputView.setText(keyword);
        search.searchButton.performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(keyword, intent.getStringExtra("keyword"));
        // The result page is built from the intent with the keyword extra, just as the search page
        // sent it.
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    private static String lastToast() {
        // Reads the newest toast's text from the last child of its view group.
        Toast toast = ShadowToast.getLatestToast();
        ViewGroup view = (ViewGroup) toast.getView();
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void hotWordsAndHistoryAreShownAndAHotWordSearches() {
        // History is stored as words each followed by a comma, so "老街," is a single entry.
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), "qkSearchHistory", "老街,");
        SearchActivity activity = openSearch();
        // The hot-word request fills seven chips; waiting for them shows its reply was applied.
        Backend.waitUntil(() -> activity.hotFlow.getChildCount() == 7);
        assertEquals(View.VISIBLE, activity.searchHistoryPart.getVisibility());
        assertEquals("老街", activity.hisAdapter.getItem(0));

        TextView word = (TextView) activity.hotFlow.getChildAt(0);
        assertEquals("晚霞", word.getText().toString());
        // Tapping a hot word starts the results and also puts that word at the front of the
        // history, giving two entries.
        word.performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals("晚霞", result.getStringExtra("keyword"));
        assertEquals(2, activity.hisAdapter.getCount());
        assertEquals("晚霞", activity.hisAdapter.getItem(0));
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        SearchActivity activity = openSearch();
        // Search is triggered from the keyboard with an empty input, so a toast is shown and no
        // screen is started.
        activity.searchInputView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键词", lastToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void historyClears() {
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), "qkSearchHistory", "晚霞,老街,");
        SearchActivity activity = openSearch();
        assertEquals(2, activity.hisAdapter.getCount());
        ListView list = activity.searchHistoryList;
        // The clear control is the footer, the last view of the list's adapter, which includes the
        // footer in its count.
        View clear = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        clear.performClick();
        // Clearing stores an empty string, empties the adapter, removes the footer and hides the
        // whole section.
        assertEquals("", SharedPreUtils.getPreStringInfo(activity, "qkSearchHistory"));
        assertEquals(0, activity.hisAdapter.getCount());
        assertEquals(0, list.getFooterViewsCount());
        assertEquals(View.GONE, activity.searchHistoryPart.getVisibility());

        // a new search brings the section back with its 清空 footer
        activity.searchInputView.setText("老街");
        activity.searchButton.performClick();
        assertEquals(View.VISIBLE, activity.searchHistoryPart.getVisibility());
        // The single new word is the only entry, and the footer is added back once.
        assertEquals(1, activity.hisAdapter.getCount());
        assertEquals(1, list.getFooterViewsCount());
    }

    @Test
    public void aWordInsideAnEarlierEntryGoesFirstInTheHistory() {
        SearchResultActivity activity = openResults("萤火虫摄影");
        // The new word "萤火虫" is contained in the earlier entry "萤火虫摄影". The stored history shows
        // the new word placed first, with the longer entry kept after it.
        activity.resultInputView.setText("萤火虫");
        activity.resultButton.performClick();
        assertEquals("萤火虫,萤火虫摄影,", SharedPreUtils.getPreStringInfo(activity, "qkSearchHistory"));
    }

    @Test
    public void resultsAreListedByTabAndOneOpensItsPage() {
        Map<String, Object> news = new HashMap<>();
        news.put("newsId", "n1");
        news.put("newsTitle", "萤火虫观察笔记");
        store.list("news").add(news);
        // Copies seed snap 1 under id 9 with a matching title, so the news tab and the snap tab
        // each have exactly one match.
        Map<String, Object> snap = new HashMap<>(store.find("snap", "snapId", "1"));
        snap.put("snapId", "9");
        snap.put("snapTitle", "萤火虫摄影");
        store.list("snap").add(snap);

        SearchResultActivity activity = openResults("萤火虫");
        // The adapter stays null until the first reply builds it, hence the null check.
        Backend.waitUntil(() -> activity.adapter != null && activity.adapter.getCount() == 1);
        assertEquals(View.VISIBLE, activity.resultTabs.getVisibility());
        assertEquals(2, activity.tabList.size());
        // Each tab name carries its match count in full-width brackets.
        assertEquals("资讯（1）", activity.tabList.get(0).getItemsName());
        assertEquals("快拍纷享（1）", activity.tabList.get(1).getItemsName());
        assertEquals("萤火虫观察笔记", ((SearchBean) activity.adapter.getItem(0)).getProgramName());

        // Idling lets the tab RecyclerView lay out; findViewHolderForAdapterPosition returns null
        // for positions that are not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        activity.resultTabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits until the tab switch has set tab_type to 4 and the second tab's single result has
        // loaded.
        Backend.waitUntil(() -> activity.tab_type == 4 && activity.adapter.getCount() == 1);
        assertEquals("萤火虫摄影", ((SearchBean) activity.adapter.getItem(0)).getProgramName());

        ListView list = activity.resultPullListView.getListView();
        // The pull list has header views, so the first data row sits at position
        // getHeaderViewsCount().
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ixtalor.qingkcloud.mvc.paike.PaiKeDetailActivity", detail.getComponent().getClassName());
        assertEquals("9", detail.getStringExtra("snapId"));
    }

    @Test
    public void noMatchShowsTheEmptyState() {
        SearchResultActivity activity = openResults("没有这个词");
        // With no match, the empty view shows, the list is hidden and no tab is built.
        Backend.waitUntil(() -> activity.resultNoContent.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.resultPullListView.getVisibility());
        assertEquals(0, activity.tabList.size());
    }

    @Test
    public void backendDownShowsTheNetErrorLayoutAndRetrySearches() throws Exception {
        StandInServer.stop();
        SearchResultActivity activity = openResults("随手拍");
        ViewGroup content = activity.searchResultContentPart;
        // On a network failure the error layout is appended as the last child of the content part.
        Backend.waitUntil(() -> content.getChildAt(content.getChildCount() - 1) instanceof NetErrorLayout);

        StandInServer.restart();
        // load_img is the retry control inside the error layout. Idling three seconds lets delayed
        // main-looper work run before the test waits for the result.
        activity.findViewById(R.id.load_img).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.waitUntil(() -> activity.adapter != null && activity.adapter.getCount() == 1);
    }
}
