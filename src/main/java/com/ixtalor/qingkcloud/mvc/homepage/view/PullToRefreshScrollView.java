/*
 * ScrollView with pull-to-refresh. Its single child is a vertical layout holding a header text
 * view, at height 0 when idle, above totalBarLayout, where callers add the page sections. A
 * downward drag while scrolled to the top grows the header to half the drag distance. Releasing
 * past REFRESH_DISTANCE dp sets isRefreshing, pins the header and calls the listener. The caller
 * then ends the refresh with onRefreshComplete, onRefreshNoNet or onRefreshNetError; the last two
 * show a tip and collapse the header after TIP_TIME ms through the shared hideHeader runnable.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.helper.CommonUtils;

/**
 * 首页下拉刷新的ScrollView：顶部下拉超过一定距离后松手开始刷新，各板块加在 getTotalBarLayout() 中
 */
public class PullToRefreshScrollView extends ScrollView {
    /** 松手刷新需要的下拉距离（dp） **/
    private static final int REFRESH_DISTANCE = 60;
    /** 提示信息显示的时间 **/
    private static final int TIP_TIME = 1500;

    private LinearLayout totalBarLayout;
    private TextView headerView;
    private OnRefreshListener onRefreshListener;
    /**
     * Y of the most recent ACTION_DOWN. All drag distances are measured from it.
     */
    private float startY;
    /**
     * Set once a move at the top has resized the header. An up or cancel event only finishes a
     * pull when this is true.
     */
    private boolean isPulling = false;
    /**
     * True from the moment a refresh starts until onRefreshComplete or showTip clears it. While it
     * is true, onTouchEvent skips all pull handling.
     */
    private boolean isRefreshing = false;
    /**
     * Single shared collapse task. It is removed whenever a drag resizes the header or a refresh
     * ends, so a tip's pending collapse cannot shrink a header the user is dragging.
     */
    private final Runnable hideHeader = new Runnable() {
        @Override
        public void run() {
            setHeaderHeight(0);
        }
    };

    public PullToRefreshScrollView(Context context) {
        super(context);
        initView();
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        headerView = new TextView(getContext());
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextColor(Color.parseColor("#666666"));
        headerView.setTextSize(14);
        // Height 0 keeps the header invisible until a pull or a tip gives it height.
        contentLayout.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        totalBarLayout = new LinearLayout(getContext());
        totalBarLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(totalBarLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A ScrollView accepts only one direct child, so the header and the sections share this
        // wrapper.
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 放置首页各板块的布局
     */
    public LinearLayout getTotalBarLayout() {
        return totalBarLayout;
    }

    public void setonRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down position is recorded here as well because when a child consumes ACTION_DOWN,
        // this view's onTouchEvent never sees it. Later moves would otherwise be measured from a
        // stale startY.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isRefreshing) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: if REFRESH_DISTANCE works out to 120 px, a 200 px drag makes a 100
                    // px header with the pull text. A 240 px drag reaches 120 and switches to the
                    // release text.
                    float dy = ev.getY() - startY;
                    if (getScrollY() == 0 && dy > 0) {
                        isPulling = true;
                        removeCallbacks(hideHeader);
                        setHeaderHeight((int) (dy / 2));
                        headerView.setText(dy / 2 >= CommonUtils.dip2px(getContext(), REFRESH_DISTANCE) ? "松开刷新" : "下拉刷新");
                        // Consuming the move keeps the ScrollView from handling it as well while
                        // the header is being stretched.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isPulling) {
                        isPulling = false;
                        // The decision uses the release position, not the last header height. A
                        // refresh starts only when a listener is set; otherwise the header snaps
                        // back to 0 as after a short pull.
                        if ((ev.getY() - startY) / 2 >= CommonUtils.dip2px(getContext(), REFRESH_DISTANCE) && onRefreshListener != null) {
                            isRefreshing = true;
                            // The header stays pinned at the full refresh height until one of the
                            // completion methods is called.
                            setHeaderHeight(CommonUtils.dip2px(getContext(), REFRESH_DISTANCE));
                            headerView.setText("正在刷新...");
                            onRefreshListener.onRefresh();
                        } else {
                            setHeaderHeight(0);
                        }
                        return true;
                    }
                    break;
            }
        }
        // Reached while refreshing, when not at the top, on upward drags, and on up events with no
        // pull in progress, so normal scrolling and flinging keep working.
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        // Edits the header's existing LinearLayout params and reassigns them so a new layout pass
        // is requested.
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        lp.height = height;
        headerView.setLayoutParams(lp);
    }

    /**
     * 刷新完成
     */
    public void onRefreshComplete() {
        isRefreshing = false;
        // Cancels any pending tip collapse before collapsing at once, so a late hideHeader cannot
        // fire during a following pull.
        removeCallbacks(hideHeader);
        setHeaderHeight(0);
    }

    /**
     * 没有网络，提示后收起
     */
    public void onRefreshNoNet() {
        showTip("网络不可用，请检查网络");
    }

    /**
     * 刷新失败，提示后收起
     */
    public void onRefreshNetError() {
        showTip("刷新失败，请稍后重试");
    }

    /**
     * Ends the refreshing state and shows the tip in a half-height header (REFRESH_DISTANCE / 2 =
     * 30 dp). Any pending collapse is replaced by one TIP_TIME (1500 ms) later, so two tips in a
     * row keep the header open for 1500 ms after the second.
     */
    private void showTip(String tip) {
        isRefreshing = false;
        headerView.setText(tip);
        setHeaderHeight(CommonUtils.dip2px(getContext(), REFRESH_DISTANCE / 2));
        removeCallbacks(hideHeader);
        postDelayed(hideHeader, TIP_TIME);
    }

    /**
     * 下拉刷新监听
     */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
