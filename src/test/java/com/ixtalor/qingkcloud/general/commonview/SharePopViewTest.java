/*
 * Opens notice 1 in the detail screen, opens its share panel and checks what the platform tiles
 * do. setUp starts the backend and puts a Tencent instance in AppContext's static field, which
 * tearDown clears so later tests don't see it. openPanel returns only after the panel holds its
 * short address. tap finds a tile by its name resource, so the tests depend on neither tile order
 * nor timing.
 */
package com.ixtalor.qingkcloud.general.commonview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.GridView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.SharePlatform;
import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.mvc.announcement.AnnouncementDetailsActivity;
import com.ixtalor.qingkcloud.testsupport.Backend;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Store;

/** The share panel of a detail page hands the item to the chosen platform. */
@RunWith(RobolectricTestRunner.class)
public class SharePopViewTest {

    /**
     * The backend's data, read here to check the short-address request that was recorded.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = Backend.start();
        AppContext.mTencent = Tencent.createInstance("qq-app", RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppContext.mTencent = null;
    }

    /** Opens notice 1, waits for it, taps the toolbar's share button and waits for the short address. */
    private SharePopView openPanel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnnouncementDetailsActivity.class);
        intent.putExtra("announcementId", "1");
        AnnouncementDetailsActivity activity = Robolectric.buildActivity(AnnouncementDetailsActivity.class, intent).setup().get();
        // Waits until the notice HTML is in the web view before pressing share.
        Backend.waitUntil(() -> shadowOf((BaseWebView) activity.findViewById(R.id.ann_content)).getLastLoadDataWithBaseURL() != null);
        activity.shareButton.performClick();
        SharePopView pop = activity.sharePop;
        assertTrue(pop.isShowing());
        // The short address arrives asynchronously, and a shareUrl containing /page/s/ marks its
        // arrival.
        Backend.waitUntil(() -> pop.shareUrl.contains("/page/s/"));
        return pop;
    }

    /** Taps the tile whose name is the string resource nameId. */
    private static void tap(SharePopView pop, int nameId) {
        GridView grid = pop.findViewById(R.id.share_platforms);
        for (int i = 0; i < grid.getCount(); i++) {
            // getPlatformName returns a string resource id, so == compares ints.
            if (((SharePlatform) grid.getItemAtPosition(i)).getPlatformName() == nameId) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no tile " + nameId);
    }

    @Test
    public void qqGetsTheNoticeWithItsShortAddress() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering the QQ package makes the client look installed to the share code.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        SharePopView pop = openPanel();
        // The first shortUrls record holds the long path that the short address points to.
        Map<String, Object> shortUrl = store.list("shortUrls").get(0);
        assertEquals("/page/anno/1", shortUrl.get("urlLong"));

        tap(pop, R.string.share_pop_qqTitle);
        // lastShareParams is the bundle from the most recent share call on the instance.
        Bundle sent = AppContext.mTencent.lastShareParams;
        assertEquals("公告1：社区服务通知", sent.getString("title"));
        assertEquals(pop.shareUrl, sent.getString("targetUrl"));
        assertTrue(sent.getString("summary").contains("公告1：社区服务通知"));
        // A completed share dismisses the panel.
        assertFalse(pop.isShowing());
    }

    @Test
    public void weChatAndWeiboNotInstalledAreToldAndNothingIsSent() {
        SharePopView pop = openPanel();
        tap(pop, R.string.share_pop_wxTitle);
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        // With the client missing, the wx API's recorded request stays null, so nothing was sent.
        assertNull(((com.tencent.mm.sdk.openapi.WXAPIFactory.StandInApi) pop.wxApi).lastRequest);
        // Weibo, the third platform the app is set up with, is offered too
        tap(pop, R.string.share_pop_xlTitle);
        assertEquals("请安装新浪微博客户端", ShadowToast.getTextOfLatestToast());
    }
}
