/*
 * Shows one snap, whose id comes from the "snapId" intent extra, as a detail page with a fading
 * header and a work grid split into "hot" and "new" tabs. initData requests the snap detail, and
 * currentSnap stays null until that callback fills it. getRecomList restyles the tabs and calls
 * loadDataFromNet, which builds a fresh mDataSource for the current type; refreshData and
 * loadMoreData later reuse it, and all three report to the shared listCallBack. While scrolling,
 * onScroll pins the tab bar by moving it between two containers, and onScrollChanged fades the
 * title background with scroll distance. The join button runs a network, fast-click and login
 * check before checkPermission sends its request, and clickShare decides whether onActivityResult
 * forwards a result.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Snap;
import com.ixtalor.qingkcloud.bean.WorksBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.IntroView;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.commonview.NoScrollGridView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.announcement.AnnouncementDetailsActivity;
import com.ixtalor.qingkcloud.mvc.paike.adapter.WordsAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements XScrollView.OnScrollListener so myScrollView reports both its raw position (onScroll)
 * and position changes (onScrollChanged); the click listeners set in initView all route to onClick
 * here.
 */
public class PaiKeDetailActivity extends BaseActivity implements XScrollView.OnScrollListener {
    private static final String TAG = "PaiKeDetailActivity";
    @Bind(R.id.pkDetail_topShare)
    ImageView pkDetailTopShare;
    @Bind(R.id.pkDeital_layout)
    RelativeLayout pkDeitalLayout;
    @Bind(R.id.pkdetail_paikeTab)
    LinearLayout pkdetailPaikeTab;
    @Bind(R.id.myScrollView)
    XScrollView myScrollView;
    @Bind(R.id.titleTextView)
    TextView titleTextView;
    @Bind(R.id.pkDetail_xqButton)
    TextView pkDetailXqButton;
    @Bind(R.id.pkDetail_topSharePart)
    RelativeLayout pkDetailTopSharePart;
    @Bind(R.id.pkDetail_topBackPart)
    RelativeLayout pkDetailTopBackPart;
    /**
     * One adapter serves both tabs: initData installs it with hotList, and loadDataFromNet points
     * it at the request's list when that list is already filled.
     */
    WordsAdapter adapter;

    /**
     * True from a share tap until onActivityResult handles a result; checkPermission also clears
     * it.
     */
    private boolean clickShare = false;
    @Bind(R.id.pkDetail_imgView)
    ImageView pkDetailImgView;

    @Bind(R.id.pkDetailLine_bar)
    View pkDetailLineBar;

    @Bind(R.id.pkDetail_numView)
    TextView pkDetailNumView;

    @Bind(R.id.pkDetail_statusView)
    TextView pkDetailStatusView;
    @Bind(R.id.pkDetail_hotLine)
    View pkDetailHotLine;

    public static final int SNAP_ADD_WORK = 0;
    public static final int JUMP_TO_WORKDETAIL = 1;
    @Bind(R.id.pkDetail_hotTextView)
    TextView pkDetailHotTextView;

    @Bind(R.id.pkDetail_newLine)
    View pkDetailNewLine;

    @Bind(R.id.pkDetail_newTextView)
    TextView pkDetailNewTextView;

    @Bind(R.id.pkDetail_addButton)
    TextView pkDetailAddButton;

    @Bind(R.id.pkDetail_topBack)
    ImageView pkDetailTopBack;

    @Bind(R.id.pdDetail_titlePart)
    RelativeLayout pdDetailTitlePart;

    @Bind(R.id.pkDetail_listView)
    NoScrollGridView pullToRefreshGridView;

    @Bind(R.id.pkDetail_xRefreshView)
    XRefreshView xRefreshView;

    @Bind(R.id.paike_workListContent)
    LinearLayout paikeWorkListContent;
    /**
     * Scroll distance over which onScrollChanged fades the header from alpha 0 to 255.
     */
    int imageHeight;
    String snapId;
    /**
     * Either "hot" or "new"; it picks the highlighted tab in changeStyle and is part of both the
     * request parameters and the cache key in loadDataFromNet.
     */
    String type;
    int refreshOrMore = 0;
    /**
     * Replaced on every loadDataFromNet; refreshData and loadMoreData act on the latest instance
     * and do nothing while it is null.
     */
    ApiRequest<WorksBean> mDataSource;
    private int headColor;
    Snap currentSnap;
    /**
     * Scroll offset at which the tab bar moves to its pinned container; it is computed in
     * onWindowFocusChanged, so it is 0 until the window first gains focus.
     */
    private int searchLayoutTop;
    List<WorksBean> hotList = new ArrayList<>();
    List<WorksBean> newList = new ArrayList<>();
    /**
     * Single callback shared by the first load, pull refresh and load-more requests of every tab.
     */
    private DataLoadCallback<WorksBean> listCallBack = new PaiKeDetailLoadCallback(this);
    @Bind(R.id.pkDeital_noContent)
    LinearLayout pkDeitalNoContent;
    private int statusColor;
    IntroView introView;
    NetErrorLayout netErrorLayout;
    NetErrorLayout workListNetErrorLayout;
    @Bind(R.id.paike_contentPart)
    LinearLayout paikeContentPart;

    @Bind(R.id.pkDetail_detailContent)
    RelativeLayout pkDetailDetailContent;

    @Bind(R.id.search01)
    LinearLayout search01;
    @Bind(R.id.search02)
    LinearLayout search02;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paike_detail;
    }

    /**
     * No toolbar from the base class; the page draws its own title part, pdDetailTitlePart, whose
     * background onScrollChanged fades in.
     */
    @Override
    protected boolean hasToolBar() {
        return false;
    }

    /**
     * Runs before the layout is set, so the flag is in place when content is laid out: from API 19
     * the content draws under a translucent status bar, which setStatusBar then covers with
     * pkDetailLineBar.
     */
    @Override
    protected void onBeforeSetContentLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * On API 19 and up, pkDetailLineBar is shown and resized to the status bar height so the
     * header starts below it; on older versions the bar is left as the layout defines it.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.pkDetailLineBar.setVisibility(View.VISIBLE);
            int statusBarHeight1 = CommonUtils.getStatusBarHeight(this);

            ViewGroup.LayoutParams params = pkDetailLineBar.getLayoutParams();
            params.height = statusBarHeight1;
            pkDetailLineBar.setLayoutParams(params);
        }
    }


    /**
     * 配置
     */
    private void setXrefreshView() {
        //设置Xrefreshview配置
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        // Neither refresh nor load-more starts on its own; both need a user pull, which is
        // reported to DetailRefreshListener.
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setAutoRefresh(false);
        xRefreshView.setPinnedTime(500);
        xRefreshView.setMoveForHorizontal(false);
        xRefreshView.setXRefreshViewListener(new DetailRefreshListener(this));
    }

    @Override
    public void initView() {

        // Only when online: the detail area becomes full screen width and screen height minus half
        // the width, e.g. 1080 by 1920 - 540 = 1380 on a 1080x1920 screen, with a loading view
        // over it; offline the inflated sizes stay.
        if (CommonUtils.isNetOk(this)) {
            ViewGroup.LayoutParams layoutParams = pkDetailDetailContent.getLayoutParams();
            layoutParams.width = CommonUtils.getScreenWidth(this);
            layoutParams.height = CommonUtils.getScreenHeight(this) - layoutParams.width / 2;
            pkDetailDetailContent.setLayoutParams(layoutParams);
            showLoadingView(true, this.pkDetailDetailContent);
        }
        setXrefreshView();

        // The colours come from shared preferences, and a stored statusColor of 0 falls back to
        // the pkdetail_xqbutton_color resource below.
        statusColor = SharedPreUtils.getPreIntInfo(this, "statusColor");
        headColor = SharedPreUtils.getPreIntInfo(this, "headerColor");
        setStatusBar();
        if (statusColor == 0) {
            statusColor = getResources().getColor(R.color.pkdetail_xqbutton_color);
        }

        // A pure white header gets the headwhitefontcolor title text, and any other header colour
        // gets white text.
        if (Color.parseColor("#ffffff") == headColor) {
            titleTextView.setTextColor(getResources().getColor(R.color.headwhitefontcolor));
        } else {
            titleTextView.setTextColor(Color.WHITE);
        }

        // Both tab underlines share this one params object: 6 px tall and a quarter of the screen
        // wide, e.g. 270 px on a 1080 px screen, since the WRAP_CONTENT width is replaced on the
        // next line.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 6);
        params.width = CommonUtils.getScreenWidth(PaiKeDetailActivity.this) / 4;
        pkDetailHotLine.setLayoutParams(params);
        pkDetailNewLine.setLayoutParams(params);
        pkDetailHotLine.setBackgroundColor(statusColor);
        pkDetailNewLine.setBackgroundColor(statusColor);
        pkDetailAddButton.setBackgroundColor(statusColor);
        myScrollView.setOnScrollListener(this);
        // The null check adds the intro view only once, however many times initView runs.
        if (introView == null) {
            //添加引导页
            introView = new IntroView(this, "snapDetailPage");
            paikeContentPart.addView(introView);
        }
        pkDetailHotTextView.setOnClickListener(this);
        pkDetailNewTextView.setOnClickListener(this);
        pkDetailAddButton.setOnClickListener(this);

        pdDetailTitlePart.getViewTreeObserver().addOnGlobalLayoutListener(new DetailLayoutListener(this));
        pkDetailTopBackPart.setOnClickListener(this);
        pkDetailTopBackPart.setOnTouchListener(new DetailTouchFinishListener(this));
        pkDetailTopSharePart.setOnClickListener(this);

        pkDetailXqButton.setOnClickListener(this);
        pullToRefreshGridView.setOnItemClickListener(new WorkItemClickListener(this));

    }

    /**
     * Reads snapId, starts on the hot tab, sends the detail request and installs the adapter on
     * the still-empty hotList; the work list itself is not requested here.
     */
    @Override
    public void initData() {
        Log.e(TAG, "获取详情页数据");

        snapId = getIntent().getStringExtra("snapId");
        type = "hot";
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "snap");
        params.put("method", "detail");
        params.put("snapId", snapId);
        ApiRequest<Snap> snapApiRequest = new ApiRequest<>(params, this);
        snapApiRequest.setRequestTag(getClass().getSimpleName());
        // The snap detail loads asynchronously. currentSnap stays null until its callback sets it,
        // so the share click and the xqButton click both guard against null.
        snapApiRequest.loadData(new SnapLoadCallback(this));
        adapter = new WordsAdapter(this);
        adapter.setResultList(hotList);
        pullToRefreshGridView.setAdapter(adapter);
        Log.e(TAG, "SCROLLVIEW高度修改之后  ：" + myScrollView.getLayoutParams().height);
        // Returns the scroll view to the top once the adapter is in place.
        myScrollView.smoothScrollTo(0, 0);

    }

    /**
     * Restyles the tabs, then loads the list for the current type; while the activity is finishing
     * it only logs, so a late call does no view or network work.
     */
    final void getRecomList() {
        if (isFinishing()) {
            PrintLog.printDebug(TAG, "===页面正在关闭 ==");
        } else {
            changeStyle();
            loadDataFromNet();
        }
    }

    /**
     * 错误页全屏显示
     */
    final void showErrorPageFullScreen(boolean noContent) {

        // Creates a new error layout on every call, with retries going to DetailRefreshHandler;
        // when noContent is true, its tip text becomes the no-content string.
        netErrorLayout = new NetErrorLayout(this
                , new DetailRefreshHandler(this));
        if (noContent) {
            netErrorLayout.setErrorTips(getResources().getString(R.string.nocontent_zixun));
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT
                , RelativeLayout.LayoutParams.MATCH_PARENT);
        pkDetailDetailContent.setLayoutParams(params);
        params.addRule(RelativeLayout.BELOW, R.id.pdDetail_imgPart);
        // The error view gets the same size initView gives the detail area: screen width by screen
        // height minus half the width.
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(CommonUtils.getScreenWidth(this), CommonUtils
                .getScreenHeight(this) - CommonUtils.getScreenWidth(this) / 2);
        pkDetailDetailContent.addView(netErrorLayout, params1);
        pullToRefreshGridView.setVisibility(View.GONE);
        showLoadingView(false);
        //设置为顶部无效
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.mHeaderView.setVisibility(View.GONE);
        xRefreshView.setPullLoadEnable(false);
        pullToRefreshGridView.setVisibility(View.GONE);
        PrintLog.printDebug(TAG, "JINZHI XI==========ALA SHUAXIN  ");


    }

    /**
     * 从网上获得数据
     */
    private void loadDataFromNet() {
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "snap");
        params.put("method", "worksList");
        params.put("snapId", snapId);
        params.put("type", type);
        // WorksListTypeToken supplies the generic list type that the request uses to parse its
        // results into WorksBean items.
        Type resultType = new WorksListTypeToken(this).getType();
        // The cache key joins model, method, snapId, the page name and type, e.g. snapId 42 on the
        // hot tab gives snapworksList42snapDetailPagehot, so each snap's hot and new lists are
        // kept apart.
        mDataSource = new ApiRequest<>(params.get("model") + params.get("method")
                + snapId + "snapDetailPage" + type
                , false, true, params, this, WorksBean.class, resultType);
        // If the new request already holds a list, it is shown at once, stored into hotList or
        // newList by type, and then refreshed; otherwise a plain load starts. Both paths report to
        // listCallBack.
        if (mDataSource.getDataList().size() > 0) {
            if ("hot".equals(type)) {
                hotList = mDataSource.getDataList();
            } else {
                newList = mDataSource.getDataList();
            }
            adapter.setResultList(mDataSource.getDataList());
            adapter.notifyDataSetChanged();
            mDataSource.refreshData(listCallBack);

        } else {
            mDataSource.loadData(listCallBack);
        }
    }




    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //计算标签栏吸顶的位置
        if (hasFocus) {
            // The pin point is the bottom of pkDetail_topPart minus the status bar height, 46 dp
            // and 100 times AutoUtils' 1 px percent height; e.g. bottom 900, status bar 60, 46 dp
            // = 138 px at density 3, and a factor of 1.0 give 900 - 60 - 138 - 100 = 602.
            searchLayoutTop = (int) (findViewById(R.id.pkDetail_topPart).getBottom()
                    - CommonUtils.getStatusBarHeight(this) - CommonUtils.dip2px(this, 46) - AutoUtils
                    .getPercentHeight1px() * 100);
            Log.e(TAG, "标签位置" + searchLayoutTop);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pkDetail_addButton:
                //参加按钮
                Log.e(TAG, "参加活动");


                // Joining needs the network; offline it shows a toast and stops, and isFastClick
                // drops a repeated tap.
                if (!CommonUtils.isNetOk(this)) {
                    ToaskShow.showToast(this, "网络已断开，请稍后重试", 0);
                    break;
                }

                if (CommonUtils.isFastClick()) {
                    break;
                }

                // When skipLoginPage returns true, nothing more happens here; otherwise the button
                // is disabled and a loading view covers pkDeitalLayout before the join check
                // request goes out.
                if (CommonUtils.skipLoginPage(this)) {
                } else {
                    pkDetailAddButton.setClickable(false);
                    showPostLoadingView(true, pkDeitalLayout);
                    checkPermission();
                }
                break;

            case R.id.pkDetail_xqButton:
                Log.e(TAG, "跳转到拍客活动详情页");
                // currentSnap is null until the detail request returns, so a tap before then does
                // nothing.
                if (currentSnap != null) {
                    Intent intent = new Intent(this, AnnouncementDetailsActivity.class);
                    intent.putExtra("paike_content", currentSnap.getSnapContent());
                    startActivity(intent);
                }
                break;

            case R.id.pkDetail_hotTextView:
                Log.e(TAG, "点击最热列表,切换样式");
                // type is set before getRecomList so both changeStyle and the request use the
                // tapped tab.
                type = "hot";
                showLoadingDialog(true);
                getRecomList();
                break;

            case R.id.pkDetail_newTextView:
                Log.e(TAG, "点击最新列表");
                type = "new";
                showLoadingDialog(true);
                getRecomList();
                break;

            case R.id.pkDetail_topBackPart:
                finish();
                break;

            case R.id.pkDetail_topSharePart:
                Log.e(TAG, "FENX分享事件");
                if (currentSnap != null) {
                    // The share text embeds the snap title, and the title, image and platform URL
                    // all come from currentSnap, hence the null check.
                    String description = " 我正在#示例应用#参加《" + currentSnap.getSnapTitle() + "》，赶快来一起参与吧";
                    super.shareAction(PaiKeDetailActivity.this, pkDeitalLayout
                            , currentSnap.getSnapTitle(), description
                            , currentSnap.getSnapImg(), currentSnap.getPlatformUrl(), "snapDetailPage");
                    // Set only after shareAction, so onActivityResult forwards the share's result
                    // to the base class.
                    clickShare = true;

                }
                break;
            default:
                break;

        }
    }

    /**
     * 更具选择切换
     */
    private void changeStyle() {
        if ("hot".equals(type)) {
            pkDetailHotTextView.setTextColor(statusColor);
            pkDetailHotLine.setVisibility(View.VISIBLE);
            pkDetailNewTextView.setTextColor(getResources().getColor(R.color.pkdetail_title_color));
            pkDetailNewLine.setVisibility(View.GONE);

        } else {
            pkDetailNewTextView.setTextColor(statusColor);
            pkDetailNewLine.setVisibility(View.VISIBLE);
            pkDetailHotTextView.setTextColor(getResources().getColor(R.color.pkdetail_title_color));
            pkDetailHotLine.setVisibility(View.GONE);

        }
        xRefreshView.setPullLoadEnable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound only after super.onCreate returns, so a bound field read before this
        // point is still null.
        super.onCreate(savedInstanceState);
        //注册Butterknife
        ButterKnife.bind(this);
    }

    @Override
    public void onScroll(int y) {
        // Returns early while the header is missing or hidden, as it is after
        // showErrorPageFullScreen, which turns tab pinning off.
        if (xRefreshView == null || xRefreshView.mHeaderView == null || View.GONE == xRefreshView.mHeaderView
                .getVisibility()) {
            return;
        }
        //移动布局
        if (pkdetailPaikeTab == null) {
            return;
        }
        // At or past searchLayoutTop the tab bar moves into search01, which is then shown; above
        // that point it goes back to search02 and search01 is hidden. The parent checks make each
        // move happen once per crossing, e.g. with 602, y = 650 pins the bar and further scrolls
        // to 700 change nothing.
        if (y >= searchLayoutTop) {
            if (pkdetailPaikeTab.getParent() != search01) {
                search02.removeView(pkdetailPaikeTab);
                search01.addView(pkdetailPaikeTab);
                search01.setVisibility(View.VISIBLE);
            }
        } else {
            if (pkdetailPaikeTab.getParent() != search02) {
                search01.removeView(pkdetailPaikeTab);
                search02.addView(pkdetailPaikeTab);
                search01.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Skipped while the error layout is visible. A white header uses black_more_half for the
     * status bar; any other uses the header colour itself. Only the alpha depends on scroll
     * position.
     */
    @Override
    public void onScrollChanged(int currentX, int currentY, int oldX, int oldY) {
        //判断布局是否为错误界面
        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
            PrintLog.printDebug(TAG, "不改变颜色");
        } else {
            //获得背景和字体颜色
            int fontcolorFlag = Color.WHITE;
            int statuscolorFlag = headColor;
            if (Color.parseColor("#ffffff") == headColor) {
                fontcolorFlag = Color.BLACK;
                statuscolorFlag = getResources().getColor(R.color.black_more_half);
            }
            //获得颜色
            int[] headRgbs = colorToArgb(headColor);
            int[] statusRgbs = colorToArgb(statuscolorFlag);
            int[] fontRgbs = colorToArgb(fontcolorFlag);
            int alpha = 0;
            // At the top, the round icon backgrounds and plain icons return and the title is
            // hidden; in the middle band only the alpha changes.
            if (currentY <= 0) {
                pkDetailTopBack.setImageResource(R.mipmap.general_back);
                pkDetailTopShare.setImageResource(R.mipmap.bt_dsxq_share);
                titleTextView.setVisibility(View.GONE);
                pkDetailTopBackPart.setBackgroundResource(R.mipmap.bg_back);
                pkDetailTopSharePart.setBackgroundResource(R.mipmap.bg_back);
            } else if (currentY > 0 && currentY <= imageHeight) {
                //布局改变颜色
                float scale = (float) currentY / imageHeight;
                alpha = (int) (255 * scale);
            } else {
                // Fully opaque: the icon backgrounds are dropped, a white header gets the dark
                // icon variants, and the title text is shown.
                alpha = 255;
                pkDetailTopBackPart.setBackgroundColor(Color.TRANSPARENT);
                pkDetailTopSharePart.setBackgroundColor(Color.TRANSPARENT);
                if (Color.parseColor("#ffffff") == headColor) {
                    pkDetailTopBack.setImageResource(R.mipmap.general_back2);
                    pkDetailTopShare.setImageResource(R.mipmap.bt_dsxq_share2);
                } else {
                    pkDetailTopBack.setImageResource(R.mipmap.general_back);
                    pkDetailTopShare.setImageResource(R.mipmap.bt_dsxq_share);
                }
                titleTextView.setVisibility(View.VISIBLE);

            }
            setGradualColor(alpha, headRgbs, statusRgbs, fontRgbs);
        }
    }

    /**
     * Both the title part and the status bar strip get the same scroll-driven alpha over their own
     * RGB values.
     */
    private void setGradualColor(int alpha, int[] headRgbs, int[] statusRgbs, int[] fontRgbs) {
        //渐变颜色
        pdDetailTitlePart.setBackgroundColor(Color.argb(alpha, headRgbs[0], headRgbs[1], headRgbs[2]));
        pkDetailLineBar.setBackgroundColor(Color.argb(alpha, statusRgbs[0], statusRgbs[1], statusRgbs[2]));
    }

    /**
     * Returns the red, green and blue components only, since the alpha is dropped and
     * setGradualColor supplies its own.
     */
    private int[] colorToArgb(int color) {

        int redValue = Color.red(color);
        int greenValue = Color.green(color);
        int blueValue = Color.blue(color);
        int[] rgb = {redValue, greenValue, blueValue};
        return new int[]{redValue, greenValue, blueValue};
    }

    /**
     * Re-requests the current list through listCallBack; the log line runs whether or not a
     * refresh actually started.
     */
    final void refreshData() {
        if (mDataSource != null && listCallBack != null) {
            // Skipped while mDataSource is null; it is set only by loadDataFromNet.
            mDataSource.refreshData(listCallBack);
        }

        PrintLog.printDebug(TAG, "刷新数据 listcallback ");
    }

    /**
     * 加载更多拍客作品
     */
    final void loadMoreData() {
        // Does nothing until loadDataFromNet has set mDataSource.
        if (mDataSource != null) {
            mDataSource.loadData(listCallBack);
        }
    }


    /**
     * 判断是否可以参与
     */
    private void checkPermission() {
        // Cleared so activity results arriving during the join flow are not forwarded by
        // onActivityResult.
        clickShare = false;
        PrintLog.printDebug(TAG, "判断是否可以参加");
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "snap");
        params.put("method", "check");
        params.put("snapId", snapId);
        ApiRequest<WorksBean> snapApiRequest = new ApiRequest<>(params, this);
        // JoinResultCallback receives the join check result; until it responds, the join button
        // stays disabled and the loading view stays shown.
        snapApiRequest.loadData(new JoinResultCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards to the base class only while clickShare is true, then clears it, so each share
        // forwards at most one result and all other results stop here.
        if (clickShare) {
            PrintLog.printDebug(TAG, "分享回调");
            super.onActivityResult(requestCode, resultCode, data);
            clickShare = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts a RecomLoadTask one second after every resume, including the first, so it runs
        // again each time the page comes back to the foreground.
        Handler handler = new Handler();
        Runnable runnable = new RecomLoadTask(this);
        handler.postDelayed(runnable, 1000);
    }

}
