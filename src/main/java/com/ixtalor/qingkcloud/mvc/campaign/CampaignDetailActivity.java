/*
 * Hosts an H5 page in a web view for three kinds of detail: campaign, lottery and image-text live.
 * initData picks the kind from the launching intent and sends one detailUrl API request to a
 * callback for that kind. For image-text live, CampaignDetailCallback fills the shared fields:
 * title, share image, share URL, and the final page URL in temContentString. The share and back
 * listeners read these same fields. After a login or registration round trip, the stored URL is
 * reloaded with fresh cookies. A title from the intent blocks later titles reported by the page.
 */
package com.ixtalor.qingkcloud.mvc.campaign;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.RelativeLayout;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.webpage.CloseClickListener;

import java.util.HashMap;

/**
 * 活动专区详情页面，加载H5页面
 */
public class CampaignDetailActivity extends BaseActivity {
    private static final String TAG = "CampaignDetailActivity";
    public static final int INTENT_REQUEST_CODE = 0;

    @butterknife.Bind(R.id.newsblog_detailLayout)
    RelativeLayout newsblogDetailLayout;

    @butterknife.Bind(R.id.newsblog_content)
    BaseWebView webView;
    String title;
    /**
     * Holds the final page URL with the app query parameters appended. It stays empty until a
     * detail callback stores it, and onResume checks for that before reloading.
     */
    String temContentString = "";
    String programId, shareImg, shareUrl;
    /**
     * BackClickListener compares these two fields to decide whether to close or go back.
     */
    String currentUrl, preUrl;
    /**
     * Set once a title is shown, so that later titles reported by the page do not overwrite it.
     */
    private boolean hasSetTitle = false;
    String shareTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_blog_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        showLoadingView(true, newsblogDetailLayout);
        // FixAdjustPan is applied only on API 19 and 20, from KitKat up to but not including
        // Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < 21) {
            FixAdjustPan.assistActivity(this);
        }
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(new ShareClickListener(this));

        serachButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        feedBackButton.setVisibility(View.GONE);

        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        // Cookies are enabled before any page loads so the page can receive the cookies set for
        // it.
        CookieManager.getInstance().setAcceptCookie(true);
    }

    @Override
    public void initData() {
        String pageType = getIntent().getStringExtra("pageType");
        programId = getIntent().getStringExtra("activityId");
        title = getIntent().getStringExtra("title");
        //图文直播
        if (!CommonUtils.isEmpty(getIntent().getStringExtra("livePicBroadId"))) {
            // A non-empty livePicBroadId overrides both activityId and pageType, and the page is
            // then treated as an image-text live detail with that id.
            programId = getIntent().getStringExtra("livePicBroadId");
            pageType = "newsPicDetail";
        }
        // The share title starts as the intent title; ShareClickListener falls back to the toolbar
        // text when it is empty.
        shareTitle = title;
        if (!CommonUtils.isEmpty(title)) {
            hasSetTitle = true;
            mCenterTitleView.setText(title);
        }
        // Any other pageType, including null, sends no request.
        if ("campaignDetail".equals(pageType)) { //活动
            // Below API 19, a campaign page is rendered with a software layer.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { //4.4以下系统使用软件层渲染
                PrintLog.printDebug(TAG, "-------小鱼4.4-------");
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            getCampaignDetail();
        } else if ("lotteryDetailPage".equals(pageType)) { //抽奖活动
            getLotteryDetail();
        } else if ("newsPicDetail".equals(pageType)) { //图文直播详情
            getNewsPicDetail();
        }
    }

    /**
     * 获取图文直播详情页面的url
     */
    private void getNewsPicDetail() {
        PrintLog.printError(TAG, "获取图文直播详情信息");
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("model", "imageTextLive");
        dataMap.put("method", "detailUrl");
        dataMap.put("itLiveId", programId);
        ApiRequest request = new ApiRequest(dataMap, CampaignDetailActivity.this);
        request.loadData(new CampaignDetailCallback(this));
    }

    /**
     * 获取抽奖活动页面的url
     */
    private void getLotteryDetail() {
        PrintLog.printError(TAG, "获取抽奖活动详情信息");
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("model", "lottery");
        dataMap.put("method", "detailUrl");
        dataMap.put("lotteryId", programId);
        ApiRequest request = new ApiRequest(dataMap, CampaignDetailActivity.this);
        request.loadData(new LotteryDetailCallback(this));
    }

    /**
     * 获取活动专区的页面的url
     */
    private void getCampaignDetail() {
        PrintLog.printError(TAG, "获取活动专区详情信息");
        HashMap<String, String> dataMap = new HashMap<String, String>();
        dataMap.put("model", "activity");
        dataMap.put("method", "detailUrl");
        dataMap.put("activityId", programId);
        ApiRequest request = new ApiRequest(dataMap, CampaignDetailActivity.this);
        request.loadData(new CampaignAreaCallback(this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled; other result codes never reach the superclass.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // If the user is now logged in and the preference flag held in isFromLogin is set,
                // the cookie is refreshed, the flag is cleared so this runs once, and the stored
                // URL is reloaded. Otherwise the base class handles the result.
                boolean isFromLogin = SharedPreUtils.getPreBooleanInfo(this, "pssqefscsxrcseuxxffusdspceqxtfbtfromLogin");
                if (CommonUtils.isLogin(this) && isFromLogin) {
                    PrintLog.printDebug(TAG, "=登录成功之后 =重新刷新一遍网页==");
                    CommonUtils.setWebViewCookie(this, temContentString);
                    SharedPreUtils.setBooleanToPre(this, "pssqefscsxrcseuxxffusdspceqxtfbtfromLogin", false);
                    webView.loadUrl(temContentString);
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open share popup and returns without calling the superclass;
            // otherwise the activity finishes.
            if (keyCode == KeyEvent.KEYCODE_BACK && sharePop != null && sharePop.isShowing()) {
                sharePop.dismiss();
                sharePop = null;
                return false;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is stopped and destroyed after the base teardown; the null check covers a
        // missing view.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        //如果从注册页面之后，需要重新刷新一下网页
        if (SharedPreUtils.getPreBooleanInfo(this, "pssqefscsxrcseuxxffusdspceqxtfbtisFromRegist") && !CommonUtils.isEmpty(temContentString)) {
            // When the registration flag is set and a page URL exists, the cookie is refreshed
            // only if the user is logged in. The page then reloads and the flag is reset, so the
            // reload happens once.
            if (CommonUtils.isLogin(this)) {
                CommonUtils.setWebViewCookie(this, temContentString);
            }
            PrintLog.printDebug(TAG, "=onResume=重新刷新一遍网页==");
            webView.loadUrl(temContentString);
            SharedPreUtils.setBooleanToPre(this, "pssqefscsxrcseuxxffusdspceqxtfbtisFromRegist", false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // Audio focus is given up together with pausing the web view.
            webView.removeAudioFocus();
        }
    }

    @Override
    public void setWebViewActivityTitle(String title) {
        if (title == null) return;
        // Only the first title counts: a title set earlier from the intent or the API blocks the
        // one reported by the page, and null titles are ignored.
        if (!hasSetTitle) {
            mCenterTitleView.setText(title);
            hasSetTitle = true;
        }
    }

    @Override
    public void setWebViewOnLoadFinish() {
        // At the root of the web history, the share button shows and the intent title is restored.
        // Once the user has navigated inside the page, share is hidden and a close button appears.
        if (webView == null || !webView.canGoBack()) {
            closeButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.VISIBLE);
            if (title != null) {
                mCenterTitleView.setText(title);
            }
        } else {
            shareButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new CloseClickListener(this));
        }
    }
}
