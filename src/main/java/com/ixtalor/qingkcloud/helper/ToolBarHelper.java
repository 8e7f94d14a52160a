/*
 * Builds a full-screen FrameLayout that holds a caller's layout with the shared toolbar layered
 * over it, and hands out the toolbar's views for the caller to wire up. The constructor fixes the
 * order of steps. The frame comes first, then the user layout pushed down by the toolbar height,
 * then the toolbar, which is added last and so draws on top. On API 19 and 20 a status-bar spacer
 * is shown, and both the spacer and the content offset account for the status bar height.
 */
package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.zhy.autolayout.utils.AutoUtils;

public class ToolBarHelper {

    private FrameLayout mContentView;
    private View mUserView;
    private Toolbar mToolBar;
    private TextView mToolBarCenterTitle;
    private TextView mToolBarLeftTitle;
    private View lineView;
    private ImageButton searchButton;
    private ImageButton shareButton;
    private ImageButton userInfoButton;
    private TextView moreButton;
    private ImageButton feedBackButton;
    private ImageButton closeButton;
    private TextView joinExitView;

    private LayoutInflater mInflater;

    private static final String TAG = "ToolBarHelper";

    Context mContext;
    //设置属性
    private static int[] ATTRS = {
            //获取R.attr.windowActionBarOverlay值
            R.attr.windowActionBarOverlay,
            //获取R.attr.actionBarSize值
            R.attr.actionBarSize
    };

    //状态栏高度占位View
    private View statusHeightView;

    public ToolBarHelper(Context context, int layoutId) {
        mContext = context;
        mInflater = LayoutInflater
                .from(mContext);
        initContentView();
        initUserView(layoutId);
        initToolBar();
    }

    private void initContentView() {
        //整体内容布局
        mContentView = new FrameLayout(mContext);
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(p);
    }

    private void initToolBar() {
        //添加 toolbarView
        View toolbarView = mInflater.inflate(R.layout.toolbar, mContentView);
        AutoUtils.autoSize(toolbarView);
        //状态栏高度View
        statusHeightView = toolbarView.findViewById(R.id.topStatusView);
        //仅 4.4（API 19-20）显示状态栏占位
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            statusHeightView.setVisibility(View.VISIBLE);
            //获取状态栏高度
            int statusHeight = CommonUtils.getStatusBarHeight(mContext);
            ViewGroup.LayoutParams layoutParams = statusHeightView.getLayoutParams();
            //设置状态栏高度
            layoutParams.height = statusHeight;
            statusHeightView.setLayoutParams(layoutParams);
            //状态栏颜色
            int statusColor = SharedPreUtils.getPreIntInfo(mContext, "headerColor");
            // A stored headerColor of 0 counts as unset, so statusColor is used instead.
            if (statusColor == 0) {
                statusColor = SharedPreUtils.getPreIntInfo(mContext, "statusColor");
            }
            statusHeightView.setBackgroundColor(statusColor);
            //白色时改用半透明黑色
            if (Color.parseColor("#ffffff") == statusColor) {
                statusHeightView.setBackgroundColor(Color.parseColor("#7f000000"));
            }
        }

        //toolbar
        mToolBar = (Toolbar) toolbarView.findViewById(R.id.id_tool_bar);
        //中间标题
        mToolBarCenterTitle = (TextView) toolbarView.findViewById(R.id.too_bar_title);
        //左标题
        mToolBarLeftTitle = (TextView) toolbarView.findViewById(R.id.leftTitleTextView);
        //用户头像
        userInfoButton = (ImageButton) toolbarView.findViewById(R.id.toolbar_user);
        //分享
        shareButton = (ImageButton) toolbarView.findViewById(R.id.toolbar_share);
        //搜索
        searchButton = (ImageButton) toolbarView.findViewById(R.id.toolbar_search);
        //更多
        moreButton = (TextView) toolbarView.findViewById(R.id.toolbar_more);
        //申请加入
        joinExitView = (TextView) toolbarView.findViewById(R.id.join_exit);
        //编辑
        feedBackButton = (ImageButton) toolbarView.findViewById(R.id.toolbar_edit);
        //关闭端窗口
        closeButton = (ImageButton) toolbarView.findViewById(R.id.toolbar_close);
        //线条
        lineView = toolbarView.findViewById(R.id.linear_bar);

        //搜索图片
        searchButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * 设置自定义的View
     *
     * @param layoutId
     */
    private void initUserView(int layoutId) {
        // Inflated with no parent, so it is sized by the params below rather than by its own root
        // layout params.
        mUserView = mInflater.inflate(layoutId, null);
        //目标view布局
        FrameLayout.LayoutParams params = new FrameLayout
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //获取主题中定义的悬浮标志
        TypedArray a = mContext.getTheme().obtainStyledAttributes(ATTRS);
        //获取FrameLayout悬浮标志
        boolean isOverLay = a.getBoolean(0, false);
        //toolbar高度
        int actionBarSize = CommonUtils.dip2px(mContext, 46);
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            //4.4高度加上状态栏高度
            actionBarSize += CommonUtils.getStatusBarHeight(mContext);
        }
        // Recycled once the flag is read; the TypedArray must not be used after this.
        a.recycle();
        //内容区上下偏移
        params.topMargin = isOverLay ? 0 : actionBarSize;
        mContentView.addView(mUserView, params);
    }

    public FrameLayout getContentView() {
        return mContentView;
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    public TextView getToolBarCenterTitle() {
        return mToolBarCenterTitle;
    }

    public TextView getmToolBarLeftTitle() {
        return mToolBarLeftTitle;
    }

    public ImageButton getSearchButton() {
        return searchButton;
    }

    public ImageButton getShareButton() {
        return shareButton;
    }

    public ImageButton getUserInfoButton() {
        return userInfoButton;
    }

    public TextView getMoreButton() {
        return moreButton;
    }

    public ImageButton getFeedBackButton() {
        return feedBackButton;
    }

    public ImageButton getCloseButton() {
        return closeButton;
    }

    public TextView getJoinExitView() {
        return joinExitView;
    }

    public View getLineView() {
        return lineView;
    }

    /**
     * Only replaces the stored reference; the view already in the layout is not removed or
     * changed.
     */
    public void setLineView(View lineView) {
        this.lineView = lineView;
    }

}
