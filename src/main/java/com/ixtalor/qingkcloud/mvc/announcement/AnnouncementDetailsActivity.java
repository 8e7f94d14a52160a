/*
 * Shows one announcement, one ad, or passed-in content as HTML in a web view. initData picks the
 * mode from intent extras. An announcement id or an ad id starts a network request whose callback
 * fills titleName, the share fields and the page. A paike_content extra is wrapped and rendered at
 * once, with no request. stringToHtml produces the opening part of the page, callers append the
 * body content and closing tags, and loadHtml rewrites that markup before loading it; share and
 * retry listeners in the package read and write the package-private fields directly.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Announcement;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.HashMap;

public class AnnouncementDetailsActivity extends BaseActivity {
    /**
     * web工具条
     **/
    @butterknife.Bind(R.id.ann_titlePart)
    RelativeLayout annTitlePart;
    @butterknife.Bind(R.id.ann_delImg)
    ImageView annDelImg;
    /**
     * 正文显示父控件
     **/
    @butterknife.Bind(R.id.ann_detailsContent)
    RelativeLayout annDetailsContent;
    @butterknife.Bind(R.id.ann_content)
    BaseWebView webView;
    /**
     * 缓存正文
     **/
    String temContentString = "";
    /**
     * 是否显示标题栏
     **/
    private boolean showToolBar = true;
    /**
     * 公告的id
     **/
    private String ann_id;
    /**
     * 公告详细信息
     **/
    Announcement item;
    /**
     * 公告标题名称
     **/
    String titleName;
    /**
     * 广告分享图片
     **/
    String adImg;
    /**
     * 公告内容分享链接
     **/
    String annUrl;
    /**
     * 广告的id
     **/
    String ad_id;
    /**
     * 广告内容分享链接
     **/
    String adUrl;
    /**
     * 分享内容
     **/
    String shareContent;
    private static final String TAG = "AnnouncementDetailsActivity";
    private final String RE_HEIGHT = "reHeight";
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_announcement_details;
    }

    @Override
    protected String setTitle() {
        return "公告消息";
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasToolBar() {
        return showToolBar;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // The tool bar is decided from the paike_content extra here, before the layout is set, and
        // hasToolBar reports this flag; initView later sets the same value again from the same
        // test.
        super.onBeforeSetContentLayout();
        //没有传入拍客内容时显示标题栏，否则不显示
        if (CommonUtils.isEmpty(getIntent().getStringExtra("paike_content"))) {
            showToolBar = true;
        } else {
            showToolBar = false;
        }
    }

    @Override
    public void initView() {
        // The loading view covers the content area until a response arrives or the direct paike
        // render hides it.
        showLoadingView(true, annDetailsContent);
        // With paike_content the screen runs without the tool bar. On API 19 and later the status
        // and navigation bars turn translucent, and the layout's own title strip with a close
        // image takes the tool bar's place; onClick finishes the activity when that image is
        // tapped.
        if (!CommonUtils.isEmpty(getIntent().getStringExtra("paike_content"))) {
            showToolBar = false;
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
            annTitlePart.setVisibility(View.VISIBLE);
            annDelImg.setOnClickListener(this);
        } else {
            // Otherwise the tool bar stays with only the share button visible; initData attaches
            // the share click listener that suits the mode.
            showToolBar = true;
            serachButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.VISIBLE);
            userInfoButton.setVisibility(View.GONE);
            annTitlePart.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        PrintLog.printError(TAG, "获取公告详情信息");
        //获取公告id
        ann_id = getIntent().getStringExtra("announcementId");
        //获取广告id
        ad_id = getIntent().getStringExtra("ad_id");
        PrintLog.printError(TAG, "公告id:" + ann_id);
        /** 请求参数 */
        HashMap<String, String> param = new HashMap<>();
        // The announcement id takes precedence over the ad id, and paike_content is rendered only
        // when both are empty. Example: announcementId "12" gives model anno, method detail,
        // announcementId 12.
        if (!CommonUtils.isEmpty(ann_id)) {
            param.put("model", "anno");
            param.put("method", "detail");
            param.put("announcementId", ann_id);
            loadDataFromNet(param);
            // The announcement share listener needs titleName and annUrl, which the detail
            // callback fills in after the response.
            shareButton.setOnClickListener(new AnnouncementShareListener(this));
        } else if (!CommonUtils.isEmpty(ad_id)) {
            //获取广告内容
            param.put("model", "ad");
            param.put("method", "detail");
            param.put("infoId", ad_id);
            // The ad screen shows a fixed toolbar title; AdShareListener falls back to this text
            // if the response left titleName empty.
            mCenterTitleView.setText("广告");
            shareButton.setOnClickListener(new AdShareListener(this));
            loadDataFromNet(param);
        } else {
            PrintLog.printDebug(TAG, "content :" + getIntent().getStringExtra("paike_content"));
            // No heading is added here, because stringToHtml appends one only when an id is set;
            // the extra's markup becomes the body directly.
            temContentString = stringToHtml() + getIntent().getStringExtra("paike_content") + "</body>\n</html>";
            PrintLog.printDebug(TAG, "html:" + temContentString);
            loadHtml(temContentString);
            // No request is made in this branch, so the loading view is hidden right away.
            showLoadingView(false, annDetailsContent);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ann_delImg:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the web view so its page follows the activity
        // lifecycle; the null check covers the case where binding never ran.
        if (webView != null) {
            webView.onResume();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Loading is stopped and the layer switched to software before destroy() releases the
            // web view.
            webView.stopLoading();
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.destroy();
        }
    }

    /**
     * Each call builds a fresh request and a fresh callback; the retry listeners reach here again
     * through initData.
     */
    private void loadDataFromNet(HashMap param) {
        // 获取数据源
        ApiRequest<Announcement> mDataSource = new ApiRequest<>(param, this);
        // 请求数据
        mDataSource.loadData(new AnnouncementDetailCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields; they stay null until this line runs, which is why the lifecycle
        // methods check webView.
        ButterKnife.bind(this);
    }

    /**
     * 显示错误界面的情况
     */
    final void showErrorPage() {//网络加载失败的情况
        // On network or system failure, an error layout is added to the content area with a retry
        // that reruns initData; sharing is hidden meanwhile and the loading view removed.
        NetErrorLayout errorView = new NetErrorLayout(this, new ErrorRefreshListener(this));
        if (annDetailsContent != null) {
            annDetailsContent.addView(errorView);
        }
        shareButton.setVisibility(View.GONE);
        showLoadingView(false, annDetailsContent);
    }

    /**
     * 将字符串转为html
     */
    final String stringToHtml() {
        // Builds the page prefix: a head holding titleName as the title, meta tags that turn off
        // phone-number detection and fix the viewport scale, and the media script; then the body
        // start and, for announcements and ads, a centred heading. Body and html are left open, so
        // callers append content and closing tags.
        StringBuffer tempHtml = new StringBuffer();
        tempHtml.append("<html><head>\n");
        // titleName is inserted as is, so callers set it before calling; if it is still null the
        // page title reads "null".
        tempHtml.append("<title>" + titleName + "</title>\n");

        tempHtml.append("<meta name=\"format-detection\" content=\"telephone=no\">\n\t<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">\n");
        // The script defines initEditorMedia, which after 1000 ms sizes every video to the body
        // width at a 750:545 ratio; a 375 px body gives 375*545/750 = 272.5 px height. Playing a
        // video pauses it and sends the page to its src with videoflag=android added (after "&"
        // when the src has "?" past index 0, otherwise after "?"), then pauses all other media.
        // Playing an audio pauses the other audios and all videos.
        tempHtml.append("<script type=\"text/javascript\">\n" + "                                 function initEditorMedia(){ \n"
                + "setTimeout(function(){\n"
                + "\t\tvar videoNodes = document.getElementsByTagName(\"video\");\n"
                + "\t\tvar audioNodes = document.getElementsByTagName(\"audio\");\n"
                + "\t\tif(videoNodes && videoNodes.length > 0){\n"
                + "\t\t\t\n"
                + "\t\t\tfor(var i = 0;i < videoNodes.length;i++){\n"
                + "\t\t\t\t\n"
                + "\t\t\t\tvar videoNode = videoNodes[i];\n"
                + "\t\t\t\tvideoNode.load();\n"
                + "\t\t\t\tvar winWidth = document.body.offsetWidth;\n"
                + "\t\t\t\tvar containerWidth = winWidth;\n"
                + "\t\t\t\tvar containerHeight =  winWidth*(545/750);\n"
                + "\t\t\t\t\n"
                + "\t\t\t\tvideoNode.width = containerWidth;\n"
                + "\t\t\t\tvideoNode.height = containerHeight;"
                + "\t\t\t\tvideoNode.addEventListener(\"play\",function(){\n"
                + "\t\t\t\t\t\tvar videoNode = this;\n"
                + "\t\t\t\t\t\tvideoNode.pause();\n"
                + "\t\t\t\t\t\t\n"
                + "\t\t\t\t\t\tvar playSrc = videoNode.src;\n"
                + "\t\t\t\t\t\tif(playSrc){\n"
                + "\t\t\t\t\t\t\tif(playSrc.indexOf(\"?\")>0){\n"
                + "\t\t\t\t\t\t\t\tplaySrc = videoNode.src+\"&videoflag=android\";\n"
                + "\t\t\t\t\t\t\t}else{\n"
                + "\t\t\t\t\t\t\t\tplaySrc = videoNode.src+\"?videoflag=android\";\n"
                + "\t\t\t\t\t\t\t}\n"
                + "\t\t\t\t\t\t}\n"
                + "\t\t\t\t\t\twindow.location.href = playSrc;\n"
                + "\t\t\t\t\t\n"
                + "\t\t\t\t\tfor(var j = 0;j < videoNodes.length;j++){\n"
                + "\t\t\t\t\t\tvar videoNodeInner =  videoNodes[j];\n"
                + "\t\t\t\t\t\tif(videoNodeInner != this){\n"
                + "\t\t\t\t\t\t\tif(!videoNodeInner.paused){\n"
                + "\t\t\t\t\t\t\t\tvideoNodeInner.pause();\n"
                + "\t\t\t\t\t\t\t}\n"
                + "\t\t\t\t\t\t}\n"
                + "\t\t\t\t\t}\n"
                + "\t\t\t\t\tif(audioNodes && audioNodes.length > 0){\n"
                + "\t\t\t\t\t\tfor(var k = 0;k < audioNodes.length;k++){\n"
                + "\t\t\t\t\t\t\tvar audioNodeInner =  audioNodes[k];\n"
                + "\t\t\t\t\t\t\tif(!audioNodeInner.paused){\n"
                + "\t\t\t\t\t\t\t\taudioNodeInner.pause();\n"
                + "\t\t\t\t\t\t\t}\n"
                + "\t\t\t\t\t\t}\n"
                + "\t\t\t\t\t}\n"
                + "\t\t\t\t});\n"
                + "\t\t\t}\n"
                + "\t\t}\n"
                + "\t\t\n"
                + "\t\tif(audioNodes && audioNodes.length > 0){\n"
                + "\t\t\t\n"
                + "\t\t\tfor(var i = 0;i < audioNodes.length;i++){\n"
                + "\t\t\t\t\n"
                + "\t\t\t\tvar audioNode = audioNodes[i];\n"
                + "\t\t\t\t\n"
                + "\t\t\t\taudioNode.addEventListener(\"play\",function(){\n"
                + "\t\t\t\t\t\n"
                + "\t\t\t\t\tfor(var j = 0;j < audioNodes.length;j++){\n"
                + "\t\t\t\t\t\tvar audioNodeInner =  audioNodes[j];\n"
                + "\t\t\t\t\t\tif(audioNodeInner != this){\n"
                + "\t\t\t\t\t\t\tif(!audioNodeInner.paused){\n"
                + "\t\t\t\t\t\t\t\taudioNodeInner.pause();\n"
                + "\t\t\t\t\t\t\t}\n"
                + "\t\t\t\t\t\t}\n"
                + "\t\t\t\t\t}\n"
                + "\t\t\t\t\t\n"
                + "\t\t\t\t\tif(videoNodes && videoNodes.length > 0){\n"
                + "\t\t\t\t\t\tfor(var k = 0;k < videoNodes.length;k++){\n"
                + "\t\t\t\t\t\t\tvar videoNodeInner =  videoNodes[k];\n"
                + "\t\t\t\t\t\t\tif(!videoNodeInner.paused){\n"
                + "\t\t\t\t\t\t\t\tvideoNodeInner.pause();\n"
                + "\t\t\t\t\t\t\t}\n"
                + "\t\t\t\t\t\t}\n"
                + "\t\t\t\t\t}\n"
                + "\t\t\t\t});\n"
                + "\t\t\t\t\n"
                + "\t\t\t}\n"
                + "\t\t}\n"
                + "\t},1000);\n"
                + "\t\t\t\t}\n"
                + "\t\t</script>");

        tempHtml.append("</head>\n");
        tempHtml.append("<body>");
        // The heading is clamped to two lines with a 58px maximum height, and longer titles end in
        // an ellipsis.
        StringBuilder titleStringBuilder = new StringBuilder();
        titleStringBuilder.append("<div style='width:100%;overflow:hidden; padding:0;margin:0'>\n");
        titleStringBuilder.append("<p style=\"text-align: center;\">\n");
        titleStringBuilder.append("<span style=\"background-color:#FFFFFF;\"><span style=\" color:#333333;-webkit-line-clamp:2;-webkit-box-orient:vertical;font-size:22px;max-height: 58px;display:-webkit-box;white-space:pre-wrap;word-wrap:break-word;overflow:hidden;text-overflow:ellipsis;\">\u200B"
                + titleName + "</span></span></p> \r\n\r\n");
        String titleHtml = titleStringBuilder.toString();
        // The heading is added only when an announcement or ad id exists; the paike branch renders
        // without it.
        if (!CommonUtils.isEmpty(ann_id) || !CommonUtils.isEmpty(ad_id)) {
            tempHtml.append(titleHtml);
        }
        PrintLog.printDebug(TAG, "tempHtml :" + tempHtml.toString());
        return tempHtml.toString();
    }

    /**
     * 加载内容
     *
     * @param ann_info 要加载的内容
     */
    final void loadHtml(String ann_info) {
        // Curly double quotes become straight ones, e.g. “a” becomes "a", so attribute values
        // quoted with them become valid HTML.
        ann_info = ann_info.contains("“") ? ann_info.replaceAll("“", "\"") : ann_info;
        ann_info = ann_info.contains("”") ? ann_info.replaceAll("”", "\"") : ann_info;
        // Removes every "amp;", which turns escaped ampersands back into plain ones: "x=1&amp;y=2"
        // becomes "x=1&y=2". It also strips "amp;" anywhere else in the text.
        if (ann_info.contains("amp;")) {
            PrintLog.printError(TAG, "转义&");
            ann_info = ann_info.replaceAll("amp;", "");
        }

        // When the content contains that specific live-info path, the relative live-info links are
        // prefixed with the media host so they become absolute; the page is loaded with an empty
        // base URL.
        if (ann_info.contains("live-info/pssqefscsxrcseuxxffusdspceqxtfbt")) {
            PrintLog.printError(TAG, "转义--");
            ann_info = ann_info.replaceAll("/videolive-info", "http://media.example/videolive-info")
                    .replaceAll("/singlevideolive-info", "http://media.example/singlevideolive-info")
                    .replaceAll("/audiolive-info", "http://media.example/audiolive-info")
                    .replaceAll("/singleaudiolive-info", "http://media.example/singleaudiolive-info");
        }

        int start = 0;
        // Each pass finds the first allook_tel span, takes its text up to the next </span> within
        // 100 characters of the span's start, and replaces every identical span with a tel: link.
        // For example, <span class="allook_tel">12345</span> becomes <a
        // href="tel:12345">12345</a>. The loop ends when no such span remains.
        while ((start = ann_info.indexOf("<span class=\"allook_tel\">")) >= 0) {// 提取出以<span class="allook_tel">开头和以</span>结尾的电话号码
            String temStart = ann_info.substring(start, Math.min(start + 100, ann_info.length()));
            int end = temStart.indexOf("</span>");
            temStart = temStart.substring(("<span class=\"allook_tel\">").length(), end);
            String loca = "<span class=\"allook_tel\">" + temStart + "</span>";
            ann_info = ann_info.replace(loca, "<a href=\"tel:" + temStart + "\">" + temStart + "</a>");// 再利用replace方法将此字符串替换成拨号链接
        }
        // Paragraphs and tables get width='100%' inserted directly after the tag name.
        ann_info = ann_info.replace("<p ", "<p width='100%'");
        // Each video is wrapped in a black div, so the space around the player shows black.
        ann_info = ann_info.replaceAll("<video", "<div style='background:black'>  <video");
        ann_info = ann_info.replaceAll("video>", "video> </div>");
        ann_info = ann_info.replace("<table ", "<table width='100%'");
        // The markup is loaded as data with an empty base URL, declared as text/html in utf-8.
        webView.loadDataWithBaseURL("", ann_info, "text/html", "utf-8", null);
    }

}
