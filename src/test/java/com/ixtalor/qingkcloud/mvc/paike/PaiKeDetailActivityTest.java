/*
 * Robolectric tests cover the snap flow end to end: the list opened through its route, a snap's
 * detail page with its works sorted by likes or by newest, and the posting page where pictures are
 * picked, uploaded and published as a work. The static helpers build on one another in call order:
 * openSnap uses openList, openJoin needs a detail page, and openAlbum and publish need the
 * JoinActivity that openJoin returns. WorkDetailActivityTest reuses logIn and lastToast. Each test
 * gets a fresh store from Backend.start, and tearDown restarts the server. Several steps sleep
 * just over a second because the buttons drop any tap that comes within a second of an earlier
 * one.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.StandInServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class PaiKeDetailActivityTest {

    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.restart();
    }

    /** A logged-in user, as the login page leaves it. */
    static void logIn(Store store, String customerId) {
        // The user record goes into the server's store, and the same id and token go into the
        // app's preferences, so the app and the server agree on who is logged in.
        Map<String, Object> user = new HashMap<>();
        user.put("customerId", customerId);
        user.put("customerName", "拍客" + customerId);
        user.put("customerImg", "4");
        user.put("token", "tok-" + customerId);
        store.list("users").add(user);
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), "user_customerId", customerId);
        SharedPreUtils.setStringToPre(RuntimeEnvironment.getApplication(), "user_token", "tok-" + customerId);
    }

    static String lastToast() {
        // This throws NullPointerException if no toast has been shown, so callers wait for a toast
        // or trigger one first.
        Toast toast = ShadowToast.getLatestToast();
        ViewGroup view = (ViewGroup) toast.getView();
        // Takes the toast view's last child as its text; a toast laid out any other way would fail
        // this cast.
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }

    /** Waits for the activity to start a screen of the given class, and gives its intent. */
    static Intent started(Activity activity, Class<?> screen) {
        // The one-element array lets the lambda hand its result out, because a lambda cannot
        // assign to a local variable.
        Intent[] found = new Intent[1];
        Backend.waitUntil(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Drains the queue of started intents, and each intent for a different screen is taken
            // and dropped, so a later getNextStartedActivity call will not see it.
            while (next != null && found[0] == null) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
                next = shadowOf(activity).getNextStartedActivity();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A picture file as the gallery holds it. */
    private static ImgBean picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a blank PNG of the given size to the cache directory; the picture path and the
        // thumbnail path both point at that one file.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        ImgBean bean = new ImgBean();
        bean.setImgPath(file.getAbsolutePath());
        bean.setThumbnails_img(file.getAbsolutePath());
        return bean;
    }

    /** The snap list as the home page opens it: through its route. */
    static PaiKeListActivity openList() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Component 305 is the snap list's component; the list is opened from the intent the
        // router starts, so the route's parameter handling is part of what gets tested.
        PageRouter.buildSchemeUrl(from, "snapListPage", Collections.singletonMap("componentId", "305"), true);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PaiKeListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PaiKeListActivity.class, intent).setup().get();
    }

    /** Taps a snap in the list and opens its detail page; the works load a second after it shows. */
    static PaiKeDetailActivity openSnap(int position) {
        PaiKeListActivity list = openList();
        // The list shows three snaps, so positions 0 to 2 are valid for openSnap.
        Backend.waitUntil(() -> list.gridView != null && list.gridView.getAdapter() != null
                && list.gridView.getAdapter().getCount() == 3);
        list.gridView.performItemClick(null, position, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(PaiKeDetailActivity.class.getName(), intent.getComponent().getClassName());
        PaiKeDetailActivity detail = Robolectric.buildActivity(PaiKeDetailActivity.class, intent).setup().get();
        Backend.waitUntil(() -> detail.currentSnap != null);
        // Advances the main looper past the one-second delay before the works load; without this
        // the wait below would never be met.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Waits until the adapter holds every work the data source reports, so callers can read
        // adapter positions without racing the load.
        Backend.waitUntil(() -> detail.mDataSource != null && detail.mDataSource.getTotalCount() > 0
                && detail.adapter.getCount() == detail.mDataSource.getTotalCount());
        return detail;
    }

    @Test
    public void browseSnapsAndTheirWorks() throws Exception {
        PaiKeDetailActivity detail = openSnap(0);
        assertEquals("城市随手拍", detail.currentSnap.getSnapTitle());
        assertEquals("进行中", detail.pkDetailStatusView.getText().toString());
        assertEquals("参加活动", detail.pkDetailAddButton.getText().toString());
        // reviewed works only, most liked first
        assertEquals(2, detail.adapter.getCount());
        assertEquals("102", detail.adapter.getItem(0).getWorksId());
        // the snap's and the works' pictures are pictures at the addresses the replies give
        assertNotNull(ImageIO.read(new URL(detail.currentSnap.getSnapImg())));
        assertNotNull(ImageIO.read(new URL(detail.adapter.getItem(0).getWorksImg())));

        // Switching to newest sets type to "new" and puts work 101 first.
        detail.pkDetailNewTextView.performClick();
        Backend.waitUntil(() -> "new".equals(detail.type) && detail.adapter.getCount() == 2
                && "101".equals(detail.adapter.getItem(0).getWorksId()));

        detail.pullToRefreshGridView.performItemClick(null, 0, 0);
        // The work page is started for a result, with the tapped work's id in the worksId extra.
        Intent work = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(WorkDetailActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("101", work.getStringExtra("worksId"));
    }

    @Test
    public void anEndedSnapCannotBeJoined() throws Exception {
        logIn(store, "u7");
        // The snap at position 2 has ended, so its join button reads "活动已结束" and one work is
        // listed.
        PaiKeDetailActivity detail = openSnap(2);
        assertEquals("已结束", detail.pkDetailStatusView.getText().toString());
        assertEquals("活动已结束", detail.pkDetailAddButton.getText().toString());
        assertEquals(1, detail.adapter.getCount());

        Thread.sleep(1100); // the join button ignores a tap within a second of any earlier one
        detail.pkDetailAddButton.performClick();
        Backend.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("活动已结束", lastToast());
        // The tap only shows a toast and starts no screen.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void backendDownShowsTheErrorPageAndRetryLoads() throws Exception {
        StandInServer.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiKeDetailActivity.class).putExtra("snapId", "1");
        // Opens the detail page directly with snapId 1 while the server is down, so its first load
        // fails and the error layout replaces the hidden grid.
        PaiKeDetailActivity detail = Robolectric.buildActivity(PaiKeDetailActivity.class, intent).setup().get();
        Backend.waitUntil(() -> detail.netErrorLayout != null);
        assertEquals(View.GONE, detail.pullToRefreshGridView.getVisibility());

        StandInServer.restart();
        detail.findViewById(R.id.load_img).performClick();
        // After the retry the works again load after a delay, so the looper is advanced before
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.waitUntil(() -> detail.currentSnap != null && detail.adapter.getCount() == 2);
        assertEquals(View.GONE, detail.netErrorLayout.getVisibility());
    }

    /** Taps the snap's join button and opens the posting page. */
    static JoinActivity openJoin(PaiKeDetailActivity detail) throws Exception {
        Thread.sleep(1100); // the join button ignores a tap within a second of any earlier one
        detail.pkDetailAddButton.performClick();
        // The join tap may start other screens first, so started picks out the JoinActivity
        // intent.
        Intent joinIntent = started(detail, JoinActivity.class);
        return Robolectric.buildActivity(JoinActivity.class, joinIntent).setup().get();
    }

    /** Opens the album from the posting page's add button; gives the album's intent. */
    static Intent openAlbum(JoinActivity join) {
        // The add button opens a dialog, and choosing a picture from it starts ChoosePicActivity
        // for a result, which tests answer with receiveResult.
        join.findViewById(R.id.join_addImg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.photoDialog_choosePic).performClick();
        Intent choose = shadowOf(join).getNextStartedActivityForResult().intent;
        assertEquals(ChoosePicActivity.class.getName(), choose.getComponent().getClassName());
        return choose;
    }

    /** Fills in the title and text and taps publish; gives the intent of the work page it opens. */
    static Intent publish(JoinActivity join, String title, String content) throws Exception {
        join.joinTitleView.setText(title);
        join.joinContentView.setText(content);
        Thread.sleep(1100);
        join.moreButton.performClick();
        // Publishing finishes the posting page and starts the work page, whose intent is returned.
        Backend.waitUntil(join::isFinishing);
        return shadowOf(join).getNextStartedActivity();
    }

    @Test
    public void aFailedPictureDeletedAfterASecondPickLeavesTheOtherToPublish() throws Exception {
        logIn(store, "u7");
        JoinActivity join = openJoin(openSnap(0));
        Intent choose = openAlbum(join);
        // The server is stopped before the first pick arrives, so that upload fails and imgIds
        // records it as "error,".
        StandInServer.stop();
        ArrayList<ImgBean> first = new ArrayList<>(Collections.singletonList(picture("c.png", 64, 48)));
        shadowOf(join).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("checked_list", first));
        Backend.waitUntil(() -> "error,".equals(join.imgIds.toString()));
        StandInServer.restart();
        // the second pick uploads the failed picture again with the new one
        ArrayList<ImgBean> second = new ArrayList<>(Collections.singletonList(picture("d.png", 48, 64)));
        // The second pick uploads the failed picture again together with the new one; both must
        // complete before the first is deleted.
        shadowOf(join).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("checked_list", second));
        Backend.waitUntil(() -> join.picList.get(0).isUploadComplete() && join.picList.get(1).isUploadComplete());
        // Deleting the first picture leaves one, so the stored work has imgNum "1".
        join.adapter.getView(0, null, join.joinImgGridView).findViewById(R.id.joinPic_delView).performClick();

        Intent works = publish(join, "雨后的街道", "路面还亮着。");
        assertEquals("1", store.find("works", "worksId", works.getStringExtra("worksId")).get("imgNum"));
    }

    @Test
    public void postAWorkWithTwoPicturesAndSeeItListed() throws Exception {
        logIn(store, "u7");
        PaiKeDetailActivity detail = openSnap(0);
        JoinActivity join = openJoin(detail);

        // a harmless mistake first: publishing without a title
        Thread.sleep(1100); // the publish button ignores a tap within a second of the join tap
        // Publishing with no title shows a toast and does not finish the page.
        join.moreButton.performClick();
        assertEquals("请输入标题", lastToast());

        Intent choose = openAlbum(join);
        ArrayList<ImgBean> checked = new ArrayList<>();
        checked.add(picture("a.png", 64, 48));
        checked.add(picture("b.png", 48, 64));
        // The original bytes are read before the pick, so the check below can show the user's file
        // was left untouched.
        byte[] mine = Files.readAllBytes(new File(checked.get(0).getImgPath()).toPath());
        shadowOf(join).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("checked_list", checked));
        // imgIds holds ids each followed by a comma, for example "7,8,", which splits into 2
        // parts; the trailing comma shows the last upload has been appended.
        Backend.waitUntil(() -> join.imgIds.toString().split(",").length == 2 && join.imgIds.toString().endsWith(","));
        // the user's own file is left as it was; the upload is the compressed copy in the app's folder
        assertArrayEquals(mine, Files.readAllBytes(new File(checked.get(0).getImgPath()).toPath()));
        // The server received the compressed copy written under the app's upload folder, not the
        // user's original file.
        assertArrayEquals(Files.readAllBytes(new File(AppConfig.DEFAULT_SAVE_IMAGE_PATH, "upload/a.png").toPath()),
                store.upload(join.imgIds.toString().split(",")[0]));

        Intent works = publish(join, "江边的清晨", "早上六点的江边，雾气还没有散。");
        assertEquals(WorkDetailActivity.class.getName(), works.getComponent().getClassName());
        Map<String, Object> stored = store.find("works", "worksId", works.getStringExtra("worksId"));
        assertEquals("江边的清晨", stored.get("title"));
        assertEquals("2", stored.get("imgNum"));

        // Under the newest sort the new work is listed first, and the count grows from 2 to 3.
        detail.pkDetailNewTextView.performClick();
        Backend.waitUntil(() -> detail.adapter.getCount() == 3 && "江边的清晨".equals(detail.adapter.getItem(0).getTitle()));
    }
}
