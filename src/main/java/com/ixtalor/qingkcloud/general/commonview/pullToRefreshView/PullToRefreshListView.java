/*
 * Wraps a ListView built in code with a refresh header and a load-more footer. A touch listener
 * turns downward drags at the top of the list into header padding and moves headerState through
 * DONE, PULL, RELEASE and REFRESHING; releasing past the header height calls onRefresh. The footer
 * calls onMore when it is clicked or when scrolling stops at the last position. Each callback
 * leaves state set until the host reports back: RefreshComplete or RefreshNetError resets the
 * header, and notifyDidMore, MoreNetError or MoreNoNet clear the loading flag.
 */
package com.ixtalor.qingkcloud.general.commonview.pullToRefreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新、上拉加载更多的列表。
 * 里面的ListView有一个刷新头部（平时隐藏，在顶部下拉时按拉动距离的一半露出，超过头部高度松手即刷新）
 * 和一个“查看更多”的底部（setShowFooter 后显示，滑到底部或点击时加载更多）。
 * 因为有头部，列表的点击位置比数据下标大1，取数据请用 getItemAtPosition。
 */
public class PullToRefreshListView extends LinearLayout {
    /** 头部状态：隐藏 */
    private static final int STATE_DONE = 0;
    /** 头部状态：下拉中，未到刷新距离 */
    private static final int STATE_PULL = 1;
    /** 头部状态：松手即可刷新 */
    private static final int STATE_RELEASE = 2;
    /** 头部状态：正在刷新 */
    private static final int STATE_REFRESHING = 3;

    private ListView mListView;
    private View headerView;
    private TextView headerText;
    private TextView headerTime;
    private ProgressBar headerProgress;
    /**
     * The header's natural height, measured once in initView; it is both the hiding offset and the
     * drag distance needed to refresh.
     */
    private int headerHeight;

    private View footerContent;
    private TextView footerText;
    private ProgressBar footerProgress;

    /**
     * Moves DONE → PULL ↔ RELEASE → REFRESHING; only resetHeader returns it to DONE.
     */
    private int headerState = STATE_DONE;
    /** 是否在记录下拉 */
    private boolean isRecording = false;
    /**
     * Y of the touch when recording began; the drag distance is measured from here.
     */
    private float startY;
    /** 底部是否显示（有更多数据） */
    private boolean isShowFooter = false;
    /** 是否正在加载更多 */
    private boolean isLoadingMore = false;

    private OnPullDownListener onPullDownListener;

    public PullToRefreshListView(Context context) {
        super(context);
        initView(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(R.layout.pull_to_refresh_header, null);
        headerText = (TextView) headerView.findViewById(R.id.pull_header_text);
        headerTime = (TextView) headerView.findViewById(R.id.pull_header_time);
        headerProgress = (ProgressBar) headerView.findViewById(R.id.pull_header_progress);
        // UNSPECIFIED specs give the header's natural height before it has a parent or a layout
        // pass.
        headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = headerView.getMeasuredHeight();
        // A top padding of minus the height pulls the header out of sight while it stays in the
        // list.
        setHeaderPadding(-headerHeight);

        View footerView = inflater.inflate(R.layout.pull_to_refresh_footer, null);
        footerContent = footerView.findViewById(R.id.pull_footer_content);
        footerText = (TextView) footerView.findViewById(R.id.pull_footer_text);
        footerProgress = (ProgressBar) footerView.findViewById(R.id.pull_footer_progress);
        // Only the inner content is hidden; the footer row stays in the list, so the list's count
        // always includes it.
        footerContent.setVisibility(GONE);
        footerContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });

        mListView = new ListView(context);
        // false makes the header and footer not selectable; they take positions 0 and count − 1.
        mListView.addHeaderView(headerView, null, false);
        mListView.addFooterView(footerView, null, false);
        mListView.setOnTouchListener(new PullTouchListener());
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 停在最底部时自动加载更多
                if (scrollState == SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // getCount includes the header and the footer, so this fires when the footer
                    // row is visible at rest; the guards in loadMore stop repeats.
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ListView getListView() {
        return mListView;
    }

    public void setOnPullDownListener(OnPullDownListener onPullDownListener) {
        this.onPullDownListener = onPullDownListener;
    }

    /**
     * 刷新完成：收起头部，记下更新时间
     */
    public void RefreshComplete() {
        // Only a successful refresh updates the time; the network-error path keeps the old text.
        headerTime.setText("最后更新：" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date()));
        resetHeader();
    }

    /**
     * 刷新失败（网络错误）：收起头部并提示
     */
    public void RefreshNetError() {
        resetHeader();
        ToaskShow.showToast(getContext(), "刷新失败，请检查网络", 0);
    }

    /**
     * 加载更多完成
     */
    public void notifyDidMore() {
        isLoadingMore = false;
        footerProgress.setVisibility(GONE);
        footerText.setText("查看更多");
    }

    /**
     * 加载更多失败，点击底部重试
     */
    public void MoreNetError() {
        isLoadingMore = false;
        footerProgress.setVisibility(GONE);
        footerText.setText("加载失败，点击重试");
    }

    /**
     * 加载更多时没有网络，点击底部重试
     */
    public void MoreNoNet() {
        isLoadingMore = false;
        footerProgress.setVisibility(GONE);
        footerText.setText("网络连接失败，点击重试");
    }

    /**
     * 显示“查看更多”底部（还有更多数据）
     */
    public void setShowFooter() {
        isShowFooter = true;
        footerContent.setVisibility(VISIBLE);
    }

    /**
     * 隐藏底部（没有更多数据）
     */
    public void setHideFooter() {
        isShowFooter = false;
        footerContent.setVisibility(GONE);
    }

    private void loadMore() {
        // Skips when there is no more data, a load is running, a refresh is running or no listener
        // is set; isLoadingMore stays set until a completion method clears it.
        if (!isShowFooter || isLoadingMore || headerState == STATE_REFRESHING || onPullDownListener == null) {
            return;
        }
        isLoadingMore = true;
        footerProgress.setVisibility(VISIBLE);
        footerText.setText("正在加载...");
        onPullDownListener.onMore();
    }

    private void resetHeader() {
        headerState = STATE_DONE;
        headerProgress.setVisibility(GONE);
        headerText.setText("下拉刷新");
        setHeaderPadding(-headerHeight);
    }

    private void setHeaderPadding(int top) {
        // Only the top padding changes; the other sides keep their current values.
        headerView.setPadding(headerView.getPaddingLeft(), top, headerView.getPaddingRight(), headerView.getPaddingBottom());
    }

    /** 列表是否在最顶部 */
    private boolean isAtTop() {
        // Position 0 is the refresh header, so the list is at the top only while that row is the
        // first visible one.
        if (mListView.getFirstVisiblePosition() != 0) {
            return false;
        }
        View first = mListView.getChildAt(0);
        // With no child there is nothing above the top; otherwise the first row must not be
        // scrolled partly off.
        return first == null || first.getTop() >= 0;
    }

    /**
     * 下拉手势：按拉动距离的一半露出头部
     */
    private class PullTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (isAtTop()) {
                        // Recording starts only at the top; a drag that begins lower starts
                        // recording in ACTION_MOVE once the list reaches the top.
                        isRecording = true;
                        startY = event.getY();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!isRecording && isAtTop()) {
                        isRecording = true;
                        startY = event.getY();
                    }
                    if (isRecording && headerState != STATE_REFRESHING) {
                        // Half the finger travel: with headerHeight 120, a 300 px drag gives 150,
                        // padding +30 and RELEASE; a 200 px drag gives 100, padding −20 and PULL.
                        int distance = (int) ((event.getY() - startY) / 2);
                        if (distance > 0) {
                            setHeaderPadding(distance - headerHeight);
                            if (distance >= headerHeight) {
                                headerState = STATE_RELEASE;
                                headerText.setText("松开立即刷新");
                            } else {
                                headerState = STATE_PULL;
                                headerText.setText("下拉刷新");
                            }
                            // Consuming the move keeps the list from scrolling while the header is
                            // being pulled.
                            return true;
                        } else if (headerState != STATE_DONE) {
                            // Dragging back above the start point hides the header again.
                            resetHeader();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Every gesture ends recording, so the next pull must start at the top again.
                    isRecording = false;
                    if (headerState == STATE_RELEASE) {
                        headerState = STATE_REFRESHING;
                        // Padding 0 shows the whole header during the refresh; it stays open until
                        // RefreshComplete or RefreshNetError.
                        setHeaderPadding(0);
                        headerProgress.setVisibility(VISIBLE);
                        headerText.setText("正在刷新...");
                        if (onPullDownListener != null) {
                            onPullDownListener.onRefresh();
                        }
                        // Consuming the release keeps the list from handling it as a click.
                        return true;
                    } else if (headerState == STATE_PULL) {
                        // A release short of the header height hides the header without
                        // refreshing.
                        resetHeader();
                        return true;
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * 下拉刷新、加载更多的回调
     */
    public interface OnPullDownListener {
        /** 下拉刷新 */
        void onRefresh();

        /** 加载更多 */
        void onMore();
    }
}
