package com.ixtalor.qingkcloud.general.baseactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.testsupport.Backend;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Opens the content screens by their routes and drives their lists. */
public final class Screens {

    private Screens() {
    }

    /** The intent a route starts, as the home page's entries do. */
    public static Intent route(String name, Map<String, String> params) {
        // A blank activity serves only as the starting context. The route's intent is read back
        // from its shadow rather than started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouter.buildSchemeUrl(from, name, params, true);
        return shadowOf(from).getNextStartedActivity();
    }

    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        // Fails at once if the route leads to a different screen than the caller expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <A extends Activity> A open(Class<A> type, String route, Map<String, String> params) {
        return open(type, route(route, params));
    }

    /** Waits for the condition, letting delayed work run (lists load 200 ms after a pull). */
    public static void await(BooleanSupplier condition) {
        // Each poll advances the main looper 50 ms, so a 200 ms delay after a pull passes within
        // four polls.
        Backend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    public static int rows(BaseListActivity<?> activity) {
        // -1 means the grid or its adapter does not exist yet, which a caller can tell apart from
        // an empty list's 0.
        return activity.gridView == null || activity.gridView.getAdapter() == null ? -1 : activity.gridView.getCount();
    }

    public static Object row(BaseListActivity<?> activity, int position) {
        return activity.gridView.getItemAtPosition(position);
    }

    /** Taps the list's "load more" footer. */
    public static void loadMore(BaseListActivity<?> activity) {
        // Assumes the load-more footer is the last child of xRefreshView.
        activity.xRefreshView.getChildAt(activity.xRefreshView.getChildCount() - 1).performClick();
    }

    /** Taps a row and gives the screen it starts. */
    public static Intent tapRow(BaseListActivity<?> activity, int position) {
        // Passes no view and id 0, so only the position reaches the item click listener.
        activity.gridView.performItemClick(null, position, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The address last loaded in the screen's web view with that id. */
    public static String url(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    /** The text of the last toast (BaseActivity.showToast: an icon and a text). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // Index 1 assumes the icon comes first in the toast's LinearLayout. A toast with another
        // layout fails the casts.
        return ((TextView) ((LinearLayout) toast.getView()).getChildAt(1)).getText().toString();
    }

    public static String tips(ViewGroup layout) {
        // Throws NullPointerException when no error layout has been added to the layout.
        return ((TextView) errorLayout(layout).findViewById(com.ixtalor.qingkcloud.R.id.netError_tips)).getText().toString();
    }

    /** Taps the back arrow of the screen's title bar. */
    public static void tapBack(BaseActivity activity) {
        // The first ImageButton among the toolbar's children is taken as the back arrow.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no back arrow");
    }

    /**
     * A link followed in the screen's web page, then the back arrow: the page steps back to the one it
     * loaded and the screen stays open (its own navigation listener runs, not BaseActivity's finish).
     */
    public static void backArrowStepsBackIn(BaseActivity activity, WebView webView) {
        // The page must have loaded before its address can serve as the first history entry.
        await(() -> shadowOf(webView).getLastLoadedUrl() != null);
        String first = webView.getUrl();
        // Two history entries let the web view go back, so the back arrow returns to first instead
        // of closing the screen.
        shadowOf(webView).pushEntryToHistory(first);
        shadowOf(webView).pushEntryToHistory(first + "&step=2");
        tapBack(activity);
        assertEquals(first, webView.getUrl());
        assertFalse(activity.isFinishing());
    }

    /** The visible error (or empty-content) layout added to a screen's layout, or null. */
    public static NetErrorLayout errorLayout(ViewGroup layout) {
        // Scans from the last child, so the most recently added error layout is the one returned.
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            View child = layout.getChildAt(i);
            if (child instanceof NetErrorLayout) {
                return (NetErrorLayout) child;
            }
        }
        return null;
    }
}
