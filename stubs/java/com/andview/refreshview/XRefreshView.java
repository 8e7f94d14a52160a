// Stand-in for the XRefreshView library: a replacement written for this project, called members only.
// A vertical container around one content view: pulling down at the top (or startRefresh) calls
// onRefresh, pulling up at the bottom (or tapping the footer) calls onLoadMore; stop* ends them.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps one content view between a plain text header and footer: touch moves drag nothing, and a
 * release past the touch slop either shows the header and calls onRefresh (downward) or starts
 * load-more (upward), unlike the library, whose header is an animated pull view that follows the
 * finger. Refresh and load states are flags that the stop methods and setLoadComplete clear, and
 * the header height only switches between zero and wrap-content.
 */
public class XRefreshView extends LinearLayout {
    /** The header; the app hides it (GONE) to mark an error page. Its height is 0 while idle. */
    public View mHeaderView;
    private final TextView header;
    private final TextView footer;
    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = false;
    private boolean autoLoadMore = false;
    private boolean autoRefresh = false;
    private boolean moveForHorizontal = false;
    private boolean loadComplete = false;
    private boolean refreshing = false;
    private boolean loading = false;
    private int pinnedTime = 0;
    private float downY;
    private float downX;
    private final int touchSlop;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = makeLabel(context);
        mHeaderView = header;
        super.addView(header, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footer = makeLabel(context);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore(false);
            }
        });
        super.addView(footer, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        updateFooter(null);
    }

    private static TextView makeLabel(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Content views go between the header and the footer. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        int footerIndex = indexOfChild(footer);
        if (footerIndex >= 0 && (index < 0 || index > footerIndex)) {
            index = footerIndex;
        }
        if (index == 0 && indexOfChild(header) == 0) {
            index = 1;
        }
        if (params instanceof LayoutParams && params.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // The content takes the room left by the header and footer.
            params.height = 0;
            ((LayoutParams) params).weight = 1;
        }
        super.addView(child, index, params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoRefresh && !refreshing) {
            post(new Runnable() {
                @Override
                public void run() {
                    startRefresh();
                }
            });
        }
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        listener = l;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter(null);
    }

    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    public void setAutoRefresh(boolean auto) {
        autoRefresh = auto;
    }

    public void setPinnedTime(int ms) {
        pinnedTime = Math.max(0, ms);
    }

    public void setMoveForHorizontal(boolean move) {
        moveForHorizontal = move;
    }

    /** true: there is nothing more to load, so load-more is not offered. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete) {
            loading = false;
        }
        updateFooter(null);
    }

    /** Shows the header and calls onRefresh. */
    public void startRefresh() {
        if (refreshing || !pullRefreshEnable) {
            return;
        }
        refreshing = true;
        header.setText("正在刷新...");
        setHeaderHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        endRefresh("刷新完成");
    }

    public void netErrorStopRefresh() {
        endRefresh("网络错误，刷新失败");
    }

    public void stopLoadMore() {
        stopLoadMore(true);
    }

    /** Ends loading; hideFooter false keeps the footer showing its last text. */
    public void stopLoadMore(boolean hideFooter) {
        loading = false;
        updateFooter(hideFooter ? null : footer.getText());
    }

    public void endLoadMore() {
        stopLoadMore(true);
    }

    public void netErrorStopLoad() {
        loading = false;
        updateFooter("网络错误，点击重试");
    }

    private void endRefresh(String text) {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        header.setText(text);
        if (pinnedTime > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!refreshing) {
                        setHeaderHeight(0);
                    }
                }
            }, pinnedTime);
        } else {
            setHeaderHeight(0);
        }
    }

    private void loadMore(boolean silence) {
        if (loading || refreshing || !pullLoadEnable || loadComplete) {
            return;
        }
        loading = true;
        updateFooter("正在加载...");
        if (listener != null) {
            listener.onLoadMore(silence);
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = height;
        header.setLayoutParams(lp);
    }

    private void updateFooter(CharSequence text) {
        footer.setVisibility(pullLoadEnable ? VISIBLE : GONE);
        if (text != null) {
            footer.setText(text);
        } else if (loading) {
            footer.setText("正在加载...");
        } else {
            footer.setText(loadComplete ? "没有更多了" : "点击加载更多");
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) {
                return v;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (Math.abs(dy) < touchSlop || (!moveForHorizontal && Math.abs(dx) > Math.abs(dy))) {
                    return false;
                }
                View c = content();
                if (dy > 0) {
                    return pullRefreshEnable && (c == null || !c.canScrollVertically(-1));
                }
                return pullLoadEnable && (c == null || !c.canScrollVertically(1));
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) >= touchSlop) {
                if (listener != null) {
                    listener.onRelease(dy);
                }
                if (dy > 0) {
                    startRefresh();
                } else {
                    // Load-more starts only on an upward release or a footer tap, and autoLoadMore
                    // only becomes the silence flag passed to onLoadMore, while in the library it
                    // starts loading by itself once the content is scrolled to its end.
                    loadMore(autoLoadMore);
                }
            }
            return true;
        }
        return action == MotionEvent.ACTION_MOVE || super.onTouchEvent(ev);
    }

    /** What the app is told about pulls. */
    public interface XRefreshViewListener {
        void onRefresh();

        void onLoadMore(boolean isSilence);

        /** direction: positive for a pull down, negative for a pull up. */
        void onRelease(float direction);
    }

    /** A listener that does nothing; the app overrides what it needs. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }
    }
}
