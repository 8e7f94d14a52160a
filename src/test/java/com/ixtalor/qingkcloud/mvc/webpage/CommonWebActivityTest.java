/*
 * Robolectric tests of the shared web-page screen. Opened through the thirdParty route with a
 * componentId, it loads the service page when the backend reports the service open, and otherwise
 * shows a no-service error. Opened by intent with a page style, it loads one of the app's own
 * pages; with no address it shows no content and a toast. The back arrow steps back through web
 * history first and closes the screen after that. tearDown restarts the server for the next test.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import static com.ixtalor.qingkcloud.general.baseactivity.Screens.await;
import static com.ixtalor.qingkcloud.general.baseactivity.Screens.errorLayout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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

@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.restart();
    }

    /**
     * Opens the thirdParty route with a component id and the title the screen shows as its header.
     */
    private static CommonWebActivity service(String componentId) {
        Map<String, String> params = new HashMap<>();
        params.put("componentId", componentId);
        params.put("targetName", "便民服务");
        return Screens.open(CommonWebActivity.class, "thirdParty", params);
    }

    @Test
    public void anOpenConvenienceServiceLoadsItsPage() {
        CommonWebActivity a = service("801");
        assertEquals("便民服务", a.mCenterTitleView.getText().toString());
        // The page loads only after the backend replies, so the test waits on the web view's last
        // loaded URL.
        await(() -> shadowOf(a.webView).getLastLoadedUrl() != null);
        assertEquals(StandInServer.baseUrl() + "/page/service/801", shadowOf(a.webView).getLastLoadedUrl());
    }

    @Test
    public void theBackArrowStepsBackThroughThePageThenCloses() {
        CommonWebActivity a = service("801");
        // Once backArrowStepsBackIn has used up the web history, one more back tap finishes the
        // screen.
        Screens.backArrowStepsBackIn(a, a.webView);
        Screens.tapBack(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aServiceNotOpenShowsNoService() {
        // Component 802 is not open, so the error layout shows its tips and the web view loads
        // nothing.
        CommonWebActivity a = service("802");
        await(() -> errorLayout(a.webPageContent) != null);
        assertEquals("暂无服务", Screens.tips(a.webPageContent));
        assertNull(shadowOf(a.webView).getLastLoadedUrl());
    }

    /** The app's own pages (about us, help, the registration terms) by their page style. */
    @Test
    public void anOwnPageLoadsByItsStyle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class);
        intent.putExtra("web_page_style", "aboutUs");
        intent.putExtra("web_title", "关于我们");
        CommonWebActivity a = Screens.open(CommonWebActivity.class, intent);
        await(() -> shadowOf(a.webView).getLastLoadedUrl() != null);
        // The own page's address carries the app_flag and version query parameters.
        assertEquals(StandInServer.baseUrl() + "/page/web/about?app_flag=true&version=2.5.1.5",
                shadowOf(a.webView).getLastLoadedUrl());
        assertEquals("关于我们", a.mCenterTitleView.getText().toString());
    }

    @Test
    public void anEmptyAddressShowsNoContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class);
        // The intent has neither a page style nor an address.
        CommonWebActivity a = Screens.open(CommonWebActivity.class, intent);
        assertEquals(View.VISIBLE, a.webPageNoContent.getVisibility());
        assertEquals("无效的链接地址", Screens.toast());
        assertNull(shadowOf(a.webView).getLastLoadedUrl());
    }
}
