/*
 * Shared web view with scripts and DOM storage on and pages fitted to its width. Its WebViewClient
 * keeps http and https in place, sends app routes to PageRouter or the login screen, and hands
 * every other scheme to an external app. Page finish, page title and file choosing are passed to
 * the hosting BaseActivity when the context is one. toLoginPage saves the address to reopen in
 * reditUrl before the login screen starts.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.login.LoginActivity;

/**
 * 公共网页控件：http/https 链接在本控件内打开，应用内路由链接（qk...://）交给 PageRouter 跳转，
 * 其中要求登录的 loginPage 路由会记下登录后要回到的地址 reditUrl，并以 requestCode 0 打开登录页；
 * 页面标题、加载完成和选择文件都回调给所在的 BaseActivity。
 */
public class BaseWebView extends WebView {
    private static final String TAG = "BaseWebView";
    /**
     * Has to be an Activity for toLoginPage, which casts it. Callbacks reach the host only when it
     * is a BaseActivity.
     */
    Context context;
    /** 登录完成后要重新打开的地址 */
    public String reditUrl;
    /** 是否从微官网首页进入（这时不设置登录cookie） */
    public boolean fromMore = false;

    public BaseWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        // JavaScript and DOM storage let pages run scripts and use localStorage. Wide viewport
        // plus overview mode scales the page to the view's width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        setWebViewClient(new BaseWebViewClient());
        setWebChromeClient(new BaseWebChromeClient());
    }

    public void setFromMore(boolean fromMore) {
        this.fromMore = fromMore;
    }

    /**
     * 页面暂停时拿走音频焦点再放开，让网页里正在播放的音视频停下来
     */
    public void removeAudioFocus() {
        // Requesting full focus makes other players pause, and abandoning it right away leaves no
        // focus held. The listener is empty because no later focus change needs handling.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
            }
        };
        audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        audioManager.abandonAudioFocus(listener);
    }

    /**
     * 打开登录页，登录成功后由所在页面的 onActivityResult(requestCode 0) 重新加载 reditUrl
     */
    final void toLoginPage(String url) {
        Uri uri = Uri.parse(url);
        // The redirectUrl query parameter is used first; without it, the page now showing is the
        // one reopened after login.
        reditUrl = uri.getQueryParameter("redirectUrl");
        if (reditUrl == null) {
            reditUrl = getUrl();
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("page_from", "webView");
        ((Activity) context).startActivityForResult(intent, 0);
    }

    class BaseWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PrintLog.printDebug(TAG, "url:" + url);
            String lower = url.toLowerCase();
            if (lower.startsWith("http://") || lower.startsWith("https://")) {
                return false;
            }
            if (lower.startsWith("qk") && url.contains("://")) {
                //应用内路由
                String host = url.substring(url.indexOf("://") + 3);
                if (host.startsWith("loginPage")) {
                    toLoginPage(url);
                } else {
                    PageRouter.navigate(context, url);
                }
                return true;
            }
            //电话、短信、邮件等交给系统处理
            try {
                // Returns true even when no app can open the URL (that case is only logged), so
                // the WebView never tries to load a non-web scheme.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                PrintLog.printError(TAG, "没有可以打开的应用:" + url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hosts that are not a BaseActivity get no load-finished notice.
            super.onPageFinished(view, url);
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).setWebViewOnLoadFinish();
            }
        }
    }

    class BaseWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Forwards each received title so the hosting BaseActivity can show it; other hosts
            // ignore it.
            super.onReceivedTitle(view, title);
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).setWebViewActivityTitle(title);
            }
        }

        /** Android 5.0 以下网页选择文件（系统按名字调用） */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).openFileChooserImpl(uploadMsg);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true commits the activity to calling filePathCallback later. When the host
            // is not a BaseActivity, returning false lets the WebView cancel the request.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).openFileChooserImplForAndroid5(filePathCallback);
                return true;
            }
            return false;
        }
    }
}
