/*
 * Builds a bottom-anchored share dialog whose platform grid is assembled from a stored preference
 * string and which sends a title, summary, image and link to WeChat, QQ, Qzone, Weibo or SMS. Both
 * constructors copy the share data into fields and run initWindow, which inflates the layout,
 * fills platformList, wires the grid clicks and starts a short-link request that may later
 * overwrite shareUrl. Callers then call showDialog, which shows the dialog and resizes its window.
 * Each grid item is told apart by its string resource id and routed to one share method, after
 * which the dialog is dismissed.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.SharePlatform;
import com.ixtalor.qingkcloud.bean.UrlBean;
import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.baseactivity.WeiboShareActivity;
import com.ixtalor.qingkcloud.general.commonview.adapter.SharePlatformsAdapter;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FilePathUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.HttpUtil;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * 分享弹出框
 */
public class SharePopView extends Dialog implements View.OnClickListener {

    private static final String TAG = "SharePopView";
    /**
     * Used for inflation, preferences, resources and starting activities; the QQ and Qzone paths
     * cast it to Activity, so those two shares need an Activity here.
     */
    Context context;
    private int drawableId;
    /**
     * Read by every share path at click time, so shareUrl carries the short link if the conversion
     * callback has already replaced it.
     */
    String shareTitile,// 分享标题
            shareContent,// 分享内容
            shareImg,// 分享图片
            shareUrl;// 分享地址
    private LinearLayout shareContentPart;
    private NoScrollGridView platFormGridView;//分享平台选择的gridView
    /**
     * Order follows initWindow's checks: WeChat friend, WeChat moments, QQ, Qzone, Weibo, then
     * SMS, which is always added last.
     */
    private List<SharePlatform> platformList = new ArrayList<SharePlatform>();
    /**
     * Created only when the platform string contains "_weixin"; the WeChat grid items exist only
     * in that case, so shareToWx is reached only with this set.
     */
    IWXAPI wxApi;//微信sdk api
    IWeiboShareAPI weiboApi;//微博sdk api
    private Tencent mTencent;//qq sdk api
    private String pageType;
    /**
     * Holds the most recently built instance, assigned at the end of initWindow, so later
     * constructions replace the earlier reference.
     */
    public static SharePopView sharePopView;

    /**
     * Same setup as the other constructor but passes a dialog theme to Dialog; the share strings
     * are stored before initWindow because it reads shareUrl when it requests the short link.
     */
    public SharePopView(Context context, int theme,
                        String shareTitile,// 分享标题
                        String shareContent,// 分享内容
                        String shareImg,// 分享图片
                        String shareUrl,// 分享地址
                        String pageType
    ) {
        super(context, theme);
        this.context = context;
        this.shareTitile = shareTitile;
        this.shareContent = shareContent;
        this.shareImg = shareImg;
        this.shareUrl = shareUrl;
        this.pageType = pageType;
        platformList = new ArrayList<SharePlatform>();
        initWindow();
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Uses the default dialog theme; otherwise identical to the themed constructor.
     */
    public SharePopView(Context context,
                        String shareTitile,// 分享标题
                        String shareContent,// 分享内容
                        String shareImg,// 分享图片
                        String shareUrl,// 分享地址
                        String pageType
    ) {
        super(context);
        this.context = context;
        this.shareTitile = shareTitile;
        this.shareContent = shareContent;
        this.shareImg = shareImg;
        this.shareUrl = shareUrl;
        this.pageType = pageType;
        platformList = new ArrayList<SharePlatform>();
        initWindow();
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 设置 窗口的内容 以及属性等等
     */
    private void initWindow() {
        PrintLog.printError(TAG, "初始化 分享弹出层 ");
        View view = LayoutInflater.from(context).inflate(
                R.layout.share_pop_layout, null);
        AutoUtils.autoSize(view);
        RelativeLayout shareTitleView= (RelativeLayout) view.findViewById(R.id.share_popTitleView);
       // A stored colour of 0 is read as unset and falls back to the selected-channel colour
       // resource.
       int statusColor= SharedPreUtils.getPreIntInfo(context,"statusColor");
        PrintLog.printError(TAG,"-statusColor-"+statusColor);
        if(statusColor!=0){
            shareTitleView.setBackgroundColor(statusColor);
        }else {
            shareTitleView.setBackgroundColor(context.getResources().getColor(R.color.channel_color_selected));
        }
        view.findViewById(R.id.share_closeButton).setOnClickListener(this);
        shareContentPart = (LinearLayout) view
                .findViewById(R.id.share_contentPart);

        // Platforms are chosen by substring tests on this stored string, so one string can enable
        // several platforms; when it is empty, only SMS is offered.
        final String platformStr = SharedPreUtils.getPreStringInfo(context, "pssqefscsxrcseuxxffusdspceqxtfbt2.5.1.5share_patform_names");

        if (!CommonUtils.isEmpty(platformStr)) {

            // One "_weixin" match adds two items, friend chat and moments, which share the single
            // wxApi.
            if (platformStr.contains("_weixin")) {
                //微信分享
                wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
                wxApi.registerApp("YOUR_WX_APP_ID");

                SharePlatform weixinPlatform = new SharePlatform();
                weixinPlatform.setPlatformName(R.string.share_pop_wxTitle);
                weixinPlatform.setPlatformDrawable(R.mipmap.share_wxfriend);
                platformList.add(weixinPlatform);

                SharePlatform wxfriendsPlatform = new SharePlatform();
                wxfriendsPlatform.setPlatformName(R.string.share_pop_wxpyqTitle);
                wxfriendsPlatform.setPlatformDrawable(R.mipmap.share_wxpyq);
                platformList.add(wxfriendsPlatform);
            }
            // QQ and Qzone both come from one "_qq" match and share the Tencent instance fetched
            // here.
            if (platformStr.contains("_qq")) {
                //qq分享
                mTencent = this.getTencent();

                SharePlatform qqPlatform = new SharePlatform();
                qqPlatform.setPlatformName(R.string.share_pop_qqTitle);
                qqPlatform.setPlatformDrawable(R.mipmap.share_qq);
                platformList.add(qqPlatform);


                SharePlatform qqZonePlatform = new SharePlatform();
                qqZonePlatform.setPlatformName(R.string.share_pop_qqZoneTitle);
                qqZonePlatform.setPlatformDrawable(R.mipmap.share_qqzone);
                platformList.add(qqZonePlatform);
            }
            if (platformStr.contains("_sina")) {//新浪微博
                weiboApi = this.getWeiboApi();

                SharePlatform wbPlatform = new SharePlatform();
                wbPlatform.setPlatformName(R.string.share_pop_xlTitle);
                wbPlatform.setPlatformDrawable(R.mipmap.share_sina);
                platformList.add(wbPlatform);
            }
        }

        // SMS needs no SDK, so it is added whatever the preference string holds.
        SharePlatform dxPlatform = new SharePlatform();
        dxPlatform.setPlatformName(R.string.share_pop_dxTitle);
        dxPlatform.setPlatformDrawable(R.mipmap.share_duanxin);
        platformList.add(dxPlatform);


        platFormGridView = (NoScrollGridView) view.findViewById(R.id.share_platforms);
        SharePlatformsAdapter adapter = new SharePlatformsAdapter(context);
        adapter.setResultList(platformList);
        platFormGridView.setAdapter(adapter);
        platFormGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            {
                Class<Hack> hackClass = Hack.class;
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter item's name resource id doubles as the platform key for the switch
                // below.
                SharePlatform selPlatform = (SharePlatform) adapterView.getItemAtPosition(i);
                int platFormId = selPlatform.getPlatformName();
                switch (platFormId) {
                    case R.string.share_pop_dxTitle:
                        shareToDuanXin();
                        dismiss();
                        break;
                    case R.string.share_pop_qqTitle:
                        shareToQq();
                        dismiss();
                        break;
                    case R.string.share_pop_qqZoneTitle:
                        shareToQzone();
                        dismiss();
                        break;
                    case R.string.share_pop_wxTitle:
                        shareToWx(0);
                        dismiss();
                        break;
                    case R.string.share_pop_wxpyqTitle:
                        shareToWx(1);
                        dismiss();
                        break;
                    case R.string.share_pop_xlTitle:
                        // weiboApi is non-null here because the Weibo item is only added after
                        // getWeiboApi runs.
                        if (!weiboApi.isWeiboAppInstalled()) {
                            Toast.makeText(context, "请安装新浪微博客户端", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        // A fast repeated tap is ignored and the dialog stays open; otherwise the
                        // share data goes to WeiboShareActivity, with the launcher icon resource
                        // id sent instead of an image URL when shareImg is empty.
                        if (!CommonUtils.isFastClick()) {
                            Intent intent = new Intent(context, WeiboShareActivity.class);
                            intent.putExtra("shareTitle", shareTitile);
                            intent.putExtra("shareContent", shareContent);
                            if (CommonUtils.isEmpty(shareImg)) {
                                intent.putExtra("shareDrawable", R.mipmap.ic_launcher);
                            } else {
                                intent.putExtra("shareImg", shareImg);
                            }
                            intent.putExtra("shareUrl", shareUrl);
                            PrintLog.printDebug(TAG, "跳转页面分享");
                            context.startActivity(intent);
                            dismiss();
                        }
                        break;
                    default:
                        dismiss();
                        break;

                }

            }
        });

        int width = CommonUtils.getScreenWidth(context);
        int height = CommonUtils.getScreenHeight(context);
        PrintLog.printError(TAG, "width:" + width + " height:" + height);
        // Portrait keeps the content part wrap-sized with 72 px side margins; landscape gives it a
        // size taken from the screen dimensions.
        if (Configuration.ORIENTATION_PORTRAIT == context.getResources().getConfiguration().orientation) {
            LinearLayout.LayoutParams buttomPartParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            buttomPartParam.setMargins(72, 0, 72, 0);
            shareContentPart.setLayoutParams(buttomPartParam);
        } else {
            LinearLayout.LayoutParams buttomPartParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Uses the larger side for width; for a 1920x1080 report the else branch gives width
            // 960 and height (int)(1080*0.68) = 734.
            if (height > width) {
                buttomPartParam.width = (int) (height * 0.5);
                buttomPartParam.height = (int) (width * 0.8);
            } else {
                buttomPartParam.width = (int) (width * 0.5);
                buttomPartParam.height = (int) (height * 0.68);
            }
            buttomPartParam.setMargins(0, 20, 0, 20);
            shareContentPart.setLayoutParams(buttomPartParam);
            shareContentPart.setGravity(Gravity.CENTER_VERTICAL);
        }
        // The layout is set only after the grid and sizes are ready, and outside taps cancel the
        // dialog.
        setContentView(view);
        setCanceledOnTouchOutside(true);
        sharePopView = this;

        // Started last, once the dialog is built; shares begun before the callback arrives use the
        // original URL.
        getShortUrl();

    }


    @Override
    public void onClick(View view) {
        // Only the close button is registered with this listener in initWindow.
        switch (view.getId()) {
            case R.id.share_closeButton:
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * 点击分享到qq
     */
    final void shareToQq() {
        // Checks the QQ package directly rather than asking the SDK, showing a toast and sending
        // nothing when it is absent.
        if (!CommonUtils.isAvilible(context, "com.tencent.mobileqq")) {
            Toast.makeText(context, "尚未安装该应用", Toast.LENGTH_SHORT).show();
            return;
        }
        final Bundle params = new Bundle();
        // Request type 1 paired with targetUrl sends a link-style share to the QQ SDK.
        params.putInt("req_type", 1);
        params.putString("title", shareTitile);
        params.putString("summary", shareContent);
        params.putString("targetUrl",
                shareUrl);
        if (!CommonUtils.isEmpty(shareImg)) {
            params.putString("imageUrl", shareImg);
        } else {
            // With no remote image, the launcher icon is saved to a local file and that path is
            // passed as the image.
            String path = CommonUtils.saveDrawableToLoacal(context, R.mipmap.ic_launcher);
            PrintLog.printDebug(TAG, "path :" + path);
            params.putString("imageUrl", path);
        }

        params.putString("appName",
                "示例应用");


        // Results arrive through the shared listener kept on BaseActivity, not through this
        // dialog.
        mTencent.shareToQQ((Activity) context, params,
                BaseActivity.baseUIListener);

    }

    /**
     * 点击分享到Qzone
     */
    final void shareToQzone() {
        if (!CommonUtils.isAvilible(context, "com.tencent.mobileqq")) {
            Toast.makeText(context, "尚未安装该应用", Toast.LENGTH_SHORT).show();
            return;
        }
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareTitile);
        params.putString("summary", shareContent);
        params.putString("targetUrl",
                shareUrl);
        // Same Bundle as shareToQq plus cflag 1; the image goes in as a one-element string list
        // instead of a single string.
        params.putInt("cflag", 1);
        final ArrayList<String> imageUrls = new ArrayList<String>();
        if (!CommonUtils.isEmpty(shareImg)) {
            imageUrls.add(shareImg);
            params.putStringArrayList(
                    "imageUrl",
                    imageUrls);
        } else {
            String path = CommonUtils.saveDrawableToLoacal(context, R.mipmap.ic_launcher);
            PrintLog.printDebug(TAG, "path :" + path);
            imageUrls.add(path);
            params.putStringArrayList(
                    "imageUrl",
                    imageUrls);
        }

        mTencent.shareToQzone((Activity) context, params,
                BaseActivity.baseUIListener);

    }

    /**
     * 获取qq 分享api
     */
    private Tencent getTencent() {
        // Reuses the app-wide instance when one exists, otherwise creates a new one bound to this
        // context.
        return AppContext.mTencent != null ? AppContext.mTencent
                : Tencent.createInstance(
                "YOUR_QQ_APP_ID", context);
    }

    /**
     * 获取微博 分享api
     */
    private IWeiboShareAPI getWeiboApi() {
        // Same reuse rule as getTencent, for the Weibo share API held on AppContext.
        return AppContext.weiboShareApi != null ? AppContext.weiboShareApi : WeiboShareSDK.createWeiboAPI(context, "");
    }

    /**
     * 分享到微信（0 好友，其他 朋友圈）
     */
    final void shareToWx(final int shareFlag) {
        // When WeChat is missing, a toast is shown and the method returns without dismissing; the
        // click handler dismisses afterwards.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, "请安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitile;
        msg.description = shareContent;
        PrintLog.printDebug(TAG, "shareImg :" + shareImg);
        // The local icon is decoded and sent on the calling thread, while a remote image is
        // fetched, reduced and sent on a new thread so the network call stays off the caller.
        if (CommonUtils.isEmpty(shareImg)) {
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            msg.thumbData = bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // A flag of 0 selects the chat session scene; any other value, such as the 1 passed
            // for moments, selects the timeline.
            req.scene = shareFlag == 0 ? SendMessageToWX.Req.WXSceneSession
                    : SendMessageToWX.Req.WXSceneTimeline;
            wxApi.sendReq(req);

        } else {
            new Thread(new Runnable() {
                {
                    Class<Hack> hackClass = Hack.class;
                }

                @Override
                public void run() {
                    Bitmap thumb = HttpUtil.getBitmapFromNet(context, shareImg);
                    PrintLog.printDebug(TAG, "获取网络图片" + thumb);
                    // The downloaded bitmap goes through comp and then compressImage before
                    // conversion, keeping thumbData small enough for a thumbnail.
                    thumb = FilePathUtils.compressImage(FilePathUtils.comp(thumb));
                    msg.thumbData = bmpToByteArray(thumb, true);
                    PrintLog.printDebug(TAG, "压缩图片成功 ");
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("webpage");
                    req.message = msg;
                    req.scene = shareFlag == 0 ? SendMessageToWX.Req.WXSceneSession
                            : SendMessageToWX.Req.WXSceneTimeline;
                    wxApi.sendReq(req);
                    PrintLog.printDebug(TAG, "发送到微信请求");
                }
            }).start();
        }
        // Runs right after the thread starts, so the dialog closes before the remote-image request
        // reaches WeChat.
        dismiss();
    }

    /**
     * Appends the current time in milliseconds to the type, for example "webpage" plus the
     * millisecond count; a null type gives the bare count.
     */
    final String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    /**
     * 发送给短信
     */
    final void shareToDuanXin() {
        PrintLog.printError(TAG, "分享到短信开始》》》》》》");
        // The smsto scheme with no number lets the user pick recipients in the messaging app.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        // The body is shareContent immediately followed by shareUrl, with no separator added
        // between them.
        intent.putExtra("sms_body", shareContent + shareUrl);
        context.startActivity(intent);
        dismiss();
    }

    /**
     * 将长连接转换成短链接
     */
    private void getShortUrl() {
        PrintLog.printError(TAG, "将长连接转换成短链接");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("model", "common");
        paramsMap.put("method", "shortURL");

        // With a null URL, or an encoding failure, the request is sent without urlLong.
        if (shareUrl != null) {
            try {
                paramsMap.put("urlLong", URLEncoder.encode(shareUrl, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        ApiRequest<Void> dataRequest = new ApiRequest<Void>(paramsMap, context);
        dataRequest.loadData(new DataLoadCallback() {
            {
                Class<Hack> hackClass = Hack.class;
            }

            @Override
            public void loadString(String resultString) {
                // The short link is read by walking the response from "results" to "body", then
                // parsed as UrlBean; an empty body leaves shareUrl unchanged.
                String jsonObject = GsonUtils.getNoteJsonString(resultString, "results");
                String json = GsonUtils.getNoteJsonString(jsonObject, "body");

                if (!CommonUtils.isEmpty(json)) {
                    Gson gson = new Gson();//解析json串
                    UrlBean urlBean = gson.fromJson(json, UrlBean.class);
                    // Replaces the field that all share methods read at click time.
                    shareUrl = urlBean.getUrl_short();
                    PrintLog.printError(TAG, "短链接转换成功 " + shareUrl);
                }
            }

            @Override
            public void loadList(List loadList) {
            }

            @Override
            public void systemError(Request request, String requestJson, Exception e) {
            }

            @Override
            public void retLoad(String resultString) {

            }
        });

    }

    /**
     * 将bitmap转化成byte数组
     */
    final byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        PrintLog.printDebug(TAG, "bmpToByteArray ");
        // PNG output at quality 100; the quality value has no effect on PNG, so the byte size
        // depends on the bitmap's pixel dimensions.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // The byte array is taken before closing; closing a ByteArrayOutputStream does not affect
        // it.
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void showDialog() {
        // show must run first so the window exists and holds the content before its attributes are
        // changed.
        show();
        Window dialogPW = getWindow();
        WindowManager.LayoutParams lp = dialogPW.getAttributes();
        // Anchors the window at the bottom-left and stretches it to full width.
        lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (Configuration.ORIENTATION_PORTRAIT == context.getResources().getConfiguration().orientation) {
            // In portrait the height is the screen height minus the status bar height, keeping the
            // dialog below the status bar.
            lp.height = CommonUtils.getScreenHeight(context) - CommonUtils.getStatusBarHeight(context);
        } else {
            lp.height = CommonUtils.getScreenHeight(context) - -CommonUtils.getStatusBarHeight(context);
        }

        PrintLog.printDebug(TAG, "stutusHeight = " + CommonUtils.getStatusBarHeight(context) + "titleHeight :" + CommonUtils.dip2px(context, 46.0F));
        dialogPW.setAttributes(lp);
    }

}
