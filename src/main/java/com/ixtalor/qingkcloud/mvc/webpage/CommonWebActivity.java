/*
 * Hosts a BaseWebView that shows either a URL given directly or a page whose address is first
 * fetched from the server. initData reads the intent. With a web_page_style extra it starts an
 * ApiRequest handled by a callback class: help, about, the registration agreement, privacy, a
 * third-party service check or third-party login. Without one it decodes the url extra, adds
 * app_flag for matching portal hosts, syncs cookies with the login state and passes the URL to
 * myHandler. The activity also drives the web view's lifecycle, the title shown, and the image
 * chooser results returned to the page.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * -------------------------- 加载默认页面
 */
public class CommonWebActivity extends BaseActivity {
    private static final String TAG = "CommonWebActivity";
    @Bind(R.id.commonWeb_content)
    BaseWebView webView;

    String webPage_url;

    @Bind(R.id.webPageContent)
    RelativeLayout webPageContent;

    @Bind(R.id.webPage_noContent)
    LinearLayout webPageNoContent;
    /**
     * Pending upload callback for the single-Uri chooser; it is held until the chooser result
     * arrives, then answered once and cleared.
     */
    public ValueCallback<Uri> mUploadMessage;// 表单的数据信息

    public ValueCallback<Uri[]> mUploadMessageForAndroid5;// 表单的数据信息

    /**
     * Request codes that route chooser results in onActivityResult, where request code 0 is
     * handled as a separate case.
     */
    public final static int FILECHOOSER_RESULTCODE = 1;// 表单的结果回调

    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    /**
     * Becomes true once any title has been shown, whether from the intent extras or from
     * setWebViewActivityTitle.
     */
    private boolean hasSetTitle = false;

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    ;

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // The web view is paused and its audio focus released together whenever the activity
            // is paused.
            webView.onPause();
            webView.removeAudioFocus();
        }
    }

    ;

    /**
     * Receives the final URL from initData as the Message object.
     */
    Handler myHandler = new LoadUrlHandler(this);
    String preUrl;
    String currentUrl;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Loading is stopped and the view switched to a software layer before destroy, after
            // the base class has run its own onDestroy.
            webView.stopLoading();
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.destroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_page;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        PrintLog.printError(TAG, "加载布局文件开始");
        // FixAdjustPan is applied only on API levels 19 and 20.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            FixAdjustPan.assistActivity(this);
        }
        showLoadingView(true, webPageContent);

        // Of the toolbar buttons only the close button stays visible; it and the navigation arrow
        // both get listeners specific to this activity.
        serachButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);

        closeButton.setOnClickListener(new CloseClickListener(this));
        toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
    }


    @Override
    public void initData() {
        PrintLog.printError(TAG, "加载数据开始");
        webPage_url = getIntent().getStringExtra("url");
        String webTitle = getIntent().getStringExtra("web_title");
        // A missing or empty web_title leaves the default title and keeps hasSetTitle false.
        if (webTitle != null && !"".equals(webTitle)) {
            mCenterTitleView.setText(webTitle);
            hasSetTitle = true;
        }
        String webPageStyle = getIntent().getStringExtra("web_page_style");//取出网页类型
        /**
         * 该网页为第三方服务 需要跳转到对应页面
         */
        if (webPageStyle != null && webPageStyle.length() > 0) {
            if ("helpCenter".equals(webPageStyle)) {
                getPageUrl("help");
            } else if ("aboutUs".equals(webPageStyle)) {
                getPageUrl("about");
            } else if ("registXieYi".equals(webPageStyle)) {// 注册协议
                getPageUrl("regist");
            } else if ("registPrivacy".equals(webPageStyle)) {// 隐私声明
                getPageUrl("privacy");
            } else if ("facilitateList".equals(webPageStyle)) {
                // For service lists the targetName extra replaces web_title, and an empty
                // componentId skips the service check.
                String targetName = getIntent().getStringExtra("targetName");
                if (targetName != null && !"".equals(targetName)) {
                    mCenterTitleView.setText(targetName);
                    hasSetTitle = true;
                }
                String componentId = getIntent().getStringExtra("componentId");
                if (!CommonUtils.isEmpty(componentId)) {
                    check_open(componentId);
                }
            } else if ("loginPage".equals(webPageStyle)) {
                third_login();//第三方登录
            }
        } else {
            // Direct URL path: an empty url shows a toast and the no-content layout, then stops.
            showLoadingDialog(false);
            PrintLog.printError(TAG, "当前url :>>>>" + webPage_url);
            if (CommonUtils.isEmpty(webPage_url)) {
                ToaskShow.showToast(this, "无效的链接地址", Toast.LENGTH_SHORT);
                webPageNoContent.setVisibility(View.VISIBLE);
                return;
            }
            webPageNoContent.setVisibility(View.GONE);
            try {
                webPage_url = URLDecoder.decode(webPage_url, "UTF-8");
                String pageStyle = getIntent().getStringExtra("page_style");//取出页面来源
                String fromMore = getIntent().getStringExtra("fromMorePage");
                // Pages opened from the more page leave cookies as they are; every other page gets
                // cookies set for a logged-in user or cleared otherwise.
                if ("true".equals(fromMore)){//如果是从微官网首页点进来的 则不设置cookie为空
                    webView.setFromMore(true);
                }else {
                    webView.setFromMore(false);
                    if (!"ad".equals(pageStyle)){//如果不是广告页点击过来的 判断页面是否加上app_flag
                        // app_flag is added only when it is absent, only for the listed portal
                        // hosts and only for pages not opened from an ad. It uses & when a query
                        // already exists: /page?id=3 becomes /page?id=3&app_flag=true, and /page
                        // becomes /page?app_flag=true.
                        if (!webPage_url.contains("app_flag")) {//如果没有app_flag 则判断一下平台 如果是平台页面就加上移动标识
                            if (webPage_url.contains("portal-one.example") || webPage_url.contains("portal-two.example") || webPage_url.contains("portal-three.example") || webPage_url.contains("test-portal.example")) {
                                if (webPage_url.contains("?")) {
                                    webPage_url = webPage_url + "&app_flag=true";
                                } else {
                                    webPage_url = webPage_url + "?app_flag=true";
                                }
                            }
                        }
                    }
                    if (CommonUtils.isLogin(this)) {
                        CommonUtils.setWebViewCookie(this, webPage_url);
                    } else {
                        CommonUtils.cleanCookie(this);
                    }
                }
                // The URL is handed on only after every step above succeeds; an exception in this
                // block is printed and no message is sent.
                Message msg = new Message();
                msg.obj = webPage_url;
                myHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Asks the common model for a thirdLoginUrl for the login_type from the intent;
     * ThirdPartyLoginCallback receives the reply.
     */
    private void third_login() {
        String loginType = getIntent().getStringExtra("login_type");
        String METHOD_MAIL_CODE = "thirdLoginUrl";
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "common");
        params.put("method", METHOD_MAIL_CODE);
        params.put("type", loginType);
        new ApiRequest<>(params, this).loadData(new ThirdPartyLoginCallback(this));
    }

    /**
     * Requests the address of a server-side page by webType; WebSiteUrlCallback receives the
     * reply.
     */
    private void getPageUrl(String webType) {
        String METHOD_MAIL_CODE = "getWebUrl";
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "common");
        params.put("method", METHOD_MAIL_CODE);
        params.put("webType", webType);
        new ApiRequest<>(params, this).loadData(new WebSiteUrlCallback(this));
    }

    /**
     * Requests the detail of a third-party component; ConvenServiceCallback receives the reply
     * together with componentId.
     */
    final void check_open(final String componentId) {
        PrintLog.printError(TAG, "判断该服务是否启用  启用则跳转");
        HashMap<String, String> params = new HashMap<>();
        params.put("model", "thirdParty");
        params.put("method", "detail");
        params.put("componentId", componentId);
        new ApiRequest<>(params, this).loadData(new ConvenServiceCallback(this, componentId));
    }


    @Override
    public void setWebViewActivityTitle(String title) {
        // A null title is ignored and leaves hasSetTitle unchanged.
        if (title != null) {
            mCenterTitleView.setText(title);
            hasSetTitle = true;
        }
    }

    @Override
    public void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // The callback is stored before the chooser starts, so that onActivityResult can answer it
        // under FILECHOOSER_RESULTCODE.
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);

    }

    @Override
    public void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        // This path wraps the image picker in an explicit chooser intent with its own title.
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");

        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        PrintLog.printDebug(TAG, "登录成功 。。设置一下cookie");
        // Request code 0 with RESULT_OK reloads the page. A non-empty reditUrl from the web view
        // replaces the URL after decoding and adding app_flag; cookies are set if the user is
        // logged in; then the URL loads. With an empty reditUrl, the current webPage_url reloads.
        if (resultCode == RESULT_OK && requestCode == 0) {
            if (!CommonUtils.isEmpty(webView.reditUrl)) {
                try {
                    webPage_url = URLDecoder.decode(webView.reditUrl, "UTF-8");
                    if (webPage_url != null && webPage_url.length() > 0 && webPage_url.contains("?")) {
                        webPage_url = webPage_url + "&app_flag=true";
                    } else {
                        webPage_url = webPage_url + "?app_flag=true";
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (CommonUtils.isLogin(this)) {
                CommonUtils.setWebViewCookie(this, webPage_url);
            }
            webView.loadUrl(webPage_url);
        } else if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage) return;
            // A cancelled or empty result still answers the callback, with null, before it is
            // cleared.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5) return;


            Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();

            // The array callback receives a one-element array for a picked image and an empty
            // array when nothing was chosen.
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;

        }
    }
}
