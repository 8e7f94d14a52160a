/*
 * Robolectric tests that drive HomePageActivity as a user would, against the server started by
 * Backend.start(), and check which page each tap opens and what the home page shows. Each test
 * edits records in the returned Store, or the app's shared preferences, before opening the page,
 * because the page reads them on start. tearDown restarts StandInServer, so a test that stopped it
 * leaves it running again. Helpers find a shown TextView by a depth-first walk of the window, tap
 * it through its nearest clickable ancestor or list row, and take the next started Intent to check
 * its target class and extras.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.Screens;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.Cache;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.homepage.fragment.CommunityFragment;
import com.ixtalor.qingkcloud.mvc.homepage.fragment.MyInfoFragement;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexRecommendBar;
import com.ixtalor.qingkcloud.mvc.homepage.view.UpdateDialog;
import com.ixtalor.qingkcloud.mvc.newsblog.NewsBlogListActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    private static final String NEWS = "本地新闻1：城市建设新进展";
    /**
     * Records the server answers from; edits made before open() decide what the page receives.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
        // the seed's app is past its test period; these tests use the app inside it
        store.list("appVersion").get(0).put("status", "open");
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.restart();
    }

    private HomePageActivity open() {
        // setup() takes the activity through create, start, resume and visible, so its first
        // requests are already under way when this returns.
        return Robolectric.buildActivity(HomePageActivity.class).setup().get();
    }

    /** Opens the home page and waits until the server's layout and the bars' lists are shown. */
    private HomePageActivity openLoaded() {
        HomePageActivity home = open();
        // Both the news title and the first notice must be shown, meaning visible through all
        // their parents, before the home page counts as loaded.
        Backend.waitUntil(() -> shownText(home, NEWS) != null && shownText(home, "公告1：社区服务通知") != null);
        return home;
    }

    /** The shown TextView with this text, or null. */
    private static TextView shownText(HomePageActivity home, String text) {
        return find(home.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        // isShown requires this view and every ancestor to be visible. contentEquals compares any
        // CharSequence, styled text included, with the exact string.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so when a text appears more than once the first match in
            // layout order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a user does: the nearest view that takes the click (a list row or a clickable view). */
    private static void tap(HomePageActivity home, String text) {
        View view = shownText(home, text);
        assertNotNull(text, view);
        // Climbs from the text to the first view with a click listener. If a parent is an
        // AdapterView, the row is clicked through the list instead, with its position and an id of
        // 0.
        while (!view.hasOnClickListeners()) {
            View parent = (View) view.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                list.performItemClick(view, list.getPositionForView(view), 0);
                // This path returns without idling the main looper, unlike the performClick path
                // below.
                return;
            }
            view = parent;
        }
        view.performClick();
        // Runs the work the click posted to the main looper before the caller checks the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page started last, by its class name (the route config names it). */
    private static Intent next(HomePageActivity home, String expected) {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the started pages in order.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(expected, intent);
        assertEquals(expected, intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void entryAdNoticeAndRecommendTapsOpenTheirPages() {
        HomePageActivity home = openLoaded();

        tap(home, "新闻资讯");
        Intent entry = next(home, "com.ixtalor.qingkcloud.mvc.newsblog.NewsBlogListActivity");
        assertEquals("301", entry.getStringExtra("componentId"));
        assertEquals("新闻资讯", entry.getStringExtra("targetName"));

        View pager = home.findViewById(R.id.adsViewPager);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (10, 10) make a tap on the ad pager, which has no text
        // to find.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent ad = next(home, "com.ixtalor.qingkcloud.mvc.announcement.AnnouncementDetailsActivity");
        assertEquals("1", ad.getStringExtra("ad_id"));

        tap(home, "公告1：社区服务通知");
        Intent notice = next(home, "com.ixtalor.qingkcloud.mvc.announcement.AnnouncementDetailsActivity");
        assertEquals("1", notice.getStringExtra("announcementId"));

        tap(home, NEWS);
        Intent news = next(home, "com.ixtalor.qingkcloud.mvc.newsblog.NewsBlogDetailActivity");
        assertEquals("26", news.getStringExtra("newsID"));

        // the news bar's 更多 > lists the news of its component, and a row opens that news
        tap(home, "更多 >");
        Intent more = next(home, "com.ixtalor.qingkcloud.mvc.newsblog.NewsBlogListActivity");
        assertEquals("401", more.getStringExtra("componentId"));
        // The list page is opened with the very intent the tap produced, so it loads component
        // 401's rows; the wait holds until five rows are present.
        NewsBlogListActivity list = Screens.open(NewsBlogListActivity.class, more);
        Screens.await(() -> Screens.rows(list) == 5);
        assertEquals("26", Screens.tapRow(list, 0).getStringExtra("newsID"));
    }

    @Test
    public void aCategoryVideoRecommendOpensItsDetailAndItsBarWithoutMoreOpensNothing() {
        HomePageActivity home = openLoaded();
        Backend.waitUntil(() -> shownText(home, "自然纪录：山川") != null);
        tap(home, "自然纪录：山川");
        Intent detail = next(home, "com.ixtalor.qingkcloud.mvc.livevideo.LiveVideoDetailActivity");
        assertEquals("11", detail.getStringExtra("categoryVideoID"));

        // this bar has no "more" url, so its 更多 > opens nothing
        View bar = shownText(home, "分类视频推荐");
        // Climbs from the bar's title to its IndexRecommendBar, so the 更多 > clicked is the one in
        // this bar and not the first in the window.
        while (!(bar instanceof IndexRecommendBar)) {
            bar = (View) bar.getParent();
        }
        bar.findViewById(R.id.content_more).performClick();
        // A null result means the click started no activity at all.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void bottomTabsSwitchBetweenHomeCommunityAndMine() {
        HomePageActivity home = openLoaded();

        // Tabs are clicked by id, and the looper is idled so the fragment change has run before
        // visibility is checked.
        home.findViewById(R.id.main_tab_communityPart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(home, CommunityFragment.class).isVisible());
        assertEquals(View.GONE, home.findViewById(R.id.index_tool_bar).getVisibility());
        tap(home, "拍客");
        next(home, "com.ixtalor.qingkcloud.mvc.paike.PaiKeListActivity");

        home.findViewById(R.id.main_tab_woDePart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment(home, MyInfoFragement.class).isVisible());
        assertFalse(fragment(home, CommunityFragment.class).isVisible());
        assertEquals(View.VISIBLE, home.findViewById(R.id.index_tool_bar).getVisibility());
        assertNotNull(shownText(home, "未登录"));
        tap(home, "我的收藏");
        // not logged in: the login page comes first
        next(home, "com.ixtalor.qingkcloud.mvc.login.LoginActivity");

        home.findViewById(R.id.main_tab_shoueYePart).performClick();
        // Coming back to the home tab waits for the news title again before checking that the mine
        // fragment is hidden.
        Backend.waitUntil(() -> shownText(home, NEWS) != null);
        assertFalse(fragment(home, MyInfoFragement.class).isVisible());
    }

    @Test
    public void theMineTabShowsTheHeadUploadedFromTheProfile() throws Exception {
        // With this stored hash the auto-login succeeds, as
        // storedUserIsLoggedInAgainAndShownInTheMenu also shows.
        storeUser("e10adc3949ba59abbe56e057f20f883e");
        // the profile page keeps an uploaded head as a local file; the account's head stays stock head 1
        File upload = File.createTempFile("head", ".jpg");
        // A 90x90 all-black JPEG is enough for the file to decode into a picture.
        ImageIO.write(new BufferedImage(90, 90, BufferedImage.TYPE_INT_RGB), "jpg", upload);
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), "user_localHeadImg", upload.getPath());
        HomePageActivity home = open();
        // Waits for the re-login to fill in the name before switching to the mine tab.
        Backend.waitUntil(() -> "测试用户".equals(text(home, R.id.rightMenu_customerName)));
        home.findViewById(R.id.main_tab_woDePart).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView head = home.findViewById(R.id.myInfo_headImg);
        // a picture decoded from the file, not a resource (the stock head, the default or the placeholder)
        Screens.await(() -> shadowOf(head.getDrawable()).getCreatedFromResId() == -1);
    }

    private static Fragment fragment(HomePageActivity home, Class<?> type) {
        // Fragments are looked up by a tag equal to their full class name.
        return home.getFragmentManager().findFragmentByTag(type.getName());
    }

    @Test
    public void rightMenuShowsNotLoggedInAndOpensItsPages() {
        HomePageActivity home = openLoaded();
        // The menu is read straight from the activity; the user icon's click opens it without
        // idling.
        assertFalse(home.menu.isMenuShowing());
        home.findViewById(R.id.toolbar_user).performClick();
        assertTrue(home.menu.isMenuShowing());
        assertEquals("未登录", text(home, R.id.rightMenu_customerName));
        assertEquals(View.GONE, home.menu.getMenu().findViewById(R.id.rightMenu_passPart).getVisibility());

        home.menu.getMenu().findViewById(R.id.rightMenu_headImg).performClick();
        next(home, "com.ixtalor.qingkcloud.mvc.login.LoginActivity");
        home.menu.getMenu().findViewById(R.id.rightMenu_announcementPart).performClick();
        next(home, "com.ixtalor.qingkcloud.mvc.announcement.AnnouncementListActivity");
    }

    @Test
    public void storedUserIsLoggedInAgainAndShownInTheMenu() {
        storeUser("e10adc3949ba59abbe56e057f20f883e");
        HomePageActivity home = open();
        Backend.waitUntil(() -> "测试用户".equals(text(home, R.id.rightMenu_customerName)));
        assertEquals(View.VISIBLE, home.menu.getMenu().findViewById(R.id.rightMenu_passPart).getVisibility());
        // The stored customer id stays as written when the login is accepted.
        assertEquals("1", SharedPreUtils.getPreStringInfo(home, "user_customerId"));
        home.menu.getMenu().findViewById(R.id.rightMenu_headImg).performClick();
        next(home, "com.ixtalor.qingkcloud.mvc.personal.PersonMessageActivity");
    }

    @Test
    public void aRefusedAutoLoginLogsTheUserOut() {
        storeUser("wrong-password-hash");
        HomePageActivity home = open();
        // A refused login clears the stored customer id; either null or empty counts as cleared.
        Backend.waitUntil(() -> SharedPreUtils.getPreStringInfo(home, "user_customerId") == null
                || SharedPreUtils.getPreStringInfo(home, "user_customerId").isEmpty());
        assertEquals("未登录", text(home, R.id.rightMenu_customerName));
        assertEquals("点击头像登录", text(home, R.id.rightMenu_prompt));
    }

    private static void storeUser(String passwordHash) {
        // Written to the application's shared preferences before the activity exists, so the page
        // finds a stored login on start.
        android.content.Context app = RuntimeEnvironment.getApplication();
        SharedPreUtils.setStringToPre(app, "userName", "13800000001");
        SharedPreUtils.setStringToPre(app, "userPass", passwordHash);
        SharedPreUtils.setStringToPre(app, "user_customerId", "1");
        SharedPreUtils.setStringToPre(app, "user_token", "old-token");
    }

    private static String text(HomePageActivity home, int id) {
        // Looks the id up in the right menu's view, so it serves only ids inside that menu.
        return ((TextView) home.menu.getMenu().findViewById(id)).getText().toString();
    }

    @Test
    public void backKeyAsksBeforeExit() {
        HomePageActivity home = openLoaded();
        // Only ACTION_DOWN is sent, and the dialog is expected right after it without idling.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button closes the dialog and keeps the page. The second back press then
        // confirms with the positive button.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aNewerForcedVersionShowsTheUpdateDialog() {
        Map<String, Object> version = store.list("appVersion").get(0);
        // Version 2.6.0 with forceUpdate set makes the server offer a newer, forced release.
        version.put("version", "2.6.0");
        version.put("forceUpdate", true);
        HomePageActivity home = open();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本 V2.6.0", ((TextView) dialog.findViewById(R.id.update_version)).getText().toString());
        // a forced update cannot be put off
        assertEquals(View.GONE, dialog.findViewById(R.id.update_cancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.update_confirm).performClick();
        // Confirm opens the store page for this package through a market: URI.
        assertEquals("market://details?id=" + home.getPackageName(),
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void backendDownShowsRetryAndRetryLoadsTheHomePage() throws Exception {
        // With the server down, the home page must show a NetErrorLayout inside indexLayout and
        // none of its titles.
        StandInServer.stop();
        HomePageActivity home = open();
        Backend.waitUntil(() -> netError(home.findViewById(R.id.indexLayout)) != null);
        assertNull(shownText(home, "轻快云新闻"));

        StandInServer.restart();
        // Retry is pressed only after the server is back up.
        netError(home.findViewById(R.id.indexLayout)).findViewById(R.id.load_img).performClick();
        // the retry checks the network again after 3 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.waitUntil(() -> shownText(home, NEWS) != null);
        assertNotNull(shownText(home, "轻快云新闻"));
    }

    private static NetErrorLayout netError(View layout) {
        // Checks only the direct children of indexLayout and returns the first NetErrorLayout that
        // is shown, or null.
        ViewGroup group = (ViewGroup) layout;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof NetErrorLayout && group.getChildAt(i).isShown()) {
                return (NetErrorLayout) group.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theLastLayoutIsShownFromCacheWhenTheBackendIsDown() {
        // The first, loaded visit stores the layout. The second page opens with the server stopped
        // and must show that stored layout.
        openLoaded();
        StandInServer.stop();
        HomePageActivity home = open();
        Backend.waitUntil(() -> shownText(home, NEWS) != null);
        // Lets work posted up to one second ahead run, so a late error layout would be caught by
        // the last assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(shownText(home, "轻快云新闻"));
        assertNotNull(shownText(home, "新闻资讯"));
        assertNull(netError(home.findViewById(R.id.indexLayout)));
    }

    @Test
    public void aBrokenCachedLayoutGivesWayToTheServersLayout() {
        // Malformed XML is saved under the indexXmlDetail key; the test passes only if
        // openLoaded's wait still sees the server's layout.
        Cache.save(RuntimeEnvironment.getApplication(), "indexXmlDetail", "<index><broken");
        openLoaded();
    }

    @Test
    public void anEndedTrialIsAnnouncedAndTheAppExits() {
        // Status trialEnded makes the page announce the end and keep the home content hidden.
        store.list("appVersion").get(0).put("status", "trialEnded");
        HomePageActivity home = open();
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The notice text is searched in the dialog's own window, not the activity's.
        assertNotNull(find(dialog.getWindow().getDecorView(), "测试版已过期，无法使用"));
        assertNull(shownText(home, "轻快云新闻"));
        // the back key on the notice exits too
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void theNewestPatchIsDownloadedIntoTheAppsOwnPatchFolder() {
        // The patch must appear at this path under the app's files directory, and it is absent
        // before the page loads.
        File patch = new File(RuntimeEnvironment.getApplication().getFilesDir(), "app/qkclound/patch/251/251_1.jar");
        assertFalse(patch.exists());
        openLoaded();
        Backend.waitUntil(patch::exists);
    }
}
