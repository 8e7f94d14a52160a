/*
 * Shows one news item's detail page in a web view. initView shows a loading view, applies a layout
 * fix on KitKat only, sets which toolbar buttons are visible and enables cookies. initData reads
 * newsID and title from the intent and requests the news detail through ApiRequest, passing the
 * reply to NewsBlogDetailCallback. The back key and the toolbar arrow follow the same rule, kept
 * in preUrl and currentUrl, for walking back through web history before closing. temContentString
 * holds a URL that is reloaded, with the login cookie where possible, after login or registration,
 * as signalled by boolean flags in shared preferences.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.NewsBlogBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import com.ixtalor.qingkcloud.general.datasource.ApiRequest;

import java.util.HashMap;

/**
 * 功能描述：新闻资讯详情页
 */
public class NewsBlogDetailActivity extends BaseActivity {
    private static final String TAG = "NewsBlogDetailActivity";
    /**
     * URL to reload after login or registration; onResume skips the reload while this is empty.
     */
    String temContentString = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_blog_detail;
    }

    @Override
    protected String setTitle() {
        return "资讯详情";
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Bind(R.id.newsblog_detailLayout)
    RelativeLayout newsblogDetailLayout;
    @Bind(R.id.newsblog_content)
    BaseWebView webView;
    private String title;
    //返回之前的url地址
    String preUrl;
    //返回之后的url地址
    String currentUrl;

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initView() {
        showLoadingView(true, newsblogDetailLayout);
        // The fix is applied only on API 19 and 20, from KitKat up to but not including Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            FixAdjustPan.assistActivity(this);
        }
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(new ShareClickListener(this));
        serachButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        // CookieManager is a process-wide singleton, so this turns on cookies for every web view
        // in the app.
        CookieManager.getInstance().setAcceptCookie(true);
    }

    /**
     * Read by ShareClickListener for the details URL, title and icon when sharing.
     */
    NewsBlogBean item;
    @Override
    public void initData() {

        // With web history, the share button gives way to a visible close button. Without it, the
        // close button is hidden but still wired to BackClickListener, which finishes the screen.
        if(webView!=null&&webView.canGoBack()){
            shareButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }else {
            closeButton.setVisibility(View.GONE);
            closeButton.setOnClickListener(new BackClickListener(this));
        }
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        PrintLog.printError(TAG,"获取新闻资讯详情信息");
        // Either extra is null if the intent lacks it; a null newsId is still put into the request
        // map, since HashMap accepts null values.
        String newsId = getIntent().getStringExtra("newsID");
        title = getIntent().getStringExtra("title");
        PrintLog.printError(TAG,"NEWSID -----:"+newsId);
        mCenterTitleView.setText("资讯详情");
        HashMap<String,String> dataMap = new HashMap<>();
        dataMap.put("model", "news");
        dataMap.put("method","detail");
        dataMap.put("newsId",newsId);
        dataMap.put("addFlag","true");
        // The reply goes to NewsBlogDetailCallback, which is given this activity.
        new ApiRequest<NewsBlogBean>(dataMap, this).loadData(new NewsBlogDetailCallback(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean rs = false ;
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // An open share popup takes the back key first: it is dismissed and cleared, and false
            // is returned, so the key is not reported as handled.
            if(keyCode == KeyEvent.KEYCODE_BACK && sharePop !=null && sharePop.isShowing()){
                sharePop.dismiss();
                sharePop = null ;
                return false;
            }
            PrintLog.printError(TAG,"返回之前url:"+webView.getUrl());
            // As the toolbar arrow: currentUrl holds the URL after the last goBack, so a back that
            // leaves the URL unchanged ends the page.
            preUrl = webView.getUrl();
            if(webView.canGoBack()){
                PrintLog.printError(TAG,"返回之后url:"+webView.getUrl());
                if(preUrl.equals(currentUrl)){
                    finish();
                }else{
                    webView.goBack();
                    currentUrl = webView.getUrl();
                }
            }else {//点击返回图标退出程序
                finish();
            }
            // Every back press not taken by the popup is reported as handled, so the base class
            // never receives it.
            rs = true;
        }else{
            rs = super.onKeyDown(keyCode, event);
        }
        return rs;
    }
    public static final int INTENT_REQUEST_CODE = 1;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, and the base handler is not called for them.
        if(Activity.RESULT_OK==resultCode){
            boolean isFromLogin = SharedPreUtils.getPreBooleanInfo(this, "pssqefscsxrcseuxxffusdspceqxtfbtfromLogin");
            // The page reloads only when the user is logged in and the login flag is set. The flag
            // is then cleared so the reload happens once; otherwise the result goes to the base
            // class.
            if(CommonUtils.isLogin(this)&&isFromLogin){
                CommonUtils.setWebViewCookie(this, temContentString);
                webView.loadUrl(temContentString);
                SharedPreUtils.setBooleanToPre(this, "pssqefscsxrcseuxxffusdspceqxtfbtfromLogin", false);
            }else{
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Web view pause and resume follow the activity's, so the page stays paused while the
            // screen is hidden.
            webView.onResume();
        }
        boolean isFromRegist = SharedPreUtils.getPreBooleanInfo(this, "pssqefscsxrcseuxxffusdspceqxtfbtisFromRegist");
        PrintLog.printError(TAG,"zhixing  onResume"+isFromRegist);
        // After registration the stored URL is reloaded. The cookie is set only if the user is
        // already logged in, and the flag is cleared so this runs once per registration.
        if(isFromRegist&&!CommonUtils.isEmpty(temContentString)){
            if(CommonUtils.isLogin(this)){
                PrintLog.printError(TAG,"hasLogin");
                CommonUtils.setWebViewCookie(this, temContentString);
            }
            webView.loadUrl(temContentString);
            SharedPreUtils.setBooleanToPre(this, "pssqefscsxrcseuxxffusdspceqxtfbtisFromRegist", false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.removeAudioFocus();
        }
    }

    private long time;

}
