/*
 * Receives the detail response for the announcement screen and turns it into page content. The
 * activity's loadDataFromNet registers it for each request. A system error shows the activity's
 * error page. loadString parses the "results" node into the activity's item, copies title and
 * share fields into activity state, builds HTML with stringToHtml and hands it to loadHtml.
 * Whether announcement or ad fields are read depends only on whether the activity's ad_id is
 * empty.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import android.view.View;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Announcement;
import com.ixtalor.qingkcloud.bean.Body;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.List;

import okhttp3.Request;

class AnnouncementDetailCallback implements DataLoadCallback<Announcement> {
    final AnnouncementDetailsActivity activity;

    AnnouncementDetailCallback(AnnouncementDetailsActivity announcementDetailsActivity) {
        activity = announcementDetailsActivity;
    }

    /**
     * 系统级别错误 如果加载失败，显示加载失败的页面
     */

    public void systemError(Request request, String responseString,
                            Exception ex) {
        activity.showErrorPage();
    }

    public void retLoad(String jsonString) {
    }

    @Override
    public void loadList(List<Announcement> dataItem) {

    }

    @Override
    public void loadString(String jsonString) {
        String result;
        try {
            //获取results节点
            result = GsonUtils.getNoteJsonString(jsonString, "results");
            // The loading view is hidden as soon as the results node is extracted, before parsing,
            // so a later parse failure does not leave the spinner showing.
            activity.showLoadingView(false, activity.annDetailsContent);
            //解析json数据
            activity.item = new Gson().fromJson(result, Announcement.class);
            //获取公告内容
            Body body = activity.item.getBody();
            // With neither announcement nor ad content there is nothing to render, so an in-page
            // empty-content message with a retry action is added instead, and sharing is hidden.
            if (body.getAnnouncementContent() == null && body.getAdvContent() == null) {
                NetErrorLayout errorView = new NetErrorLayout(activity, new DetailRefreshListener(this));
                if (activity.annDetailsContent != null) {
                    activity.annDetailsContent.addView(errorView);
                }
                errorView.setErrorTips(activity.getResources().getString(R.string.nocontent_huodong));
                activity.shareButton.setVisibility(View.GONE);
                activity.showLoadingView(false, activity.annDetailsContent);
            } else {
                // Title and share link are set before stringToHtml runs, because that method
                // writes titleName into the page title and heading.
                if (CommonUtils.isEmpty(activity.ad_id)) {
                    activity.titleName = body.getAnnouncementName();
                    activity.annUrl = body.getPlatformUrl();
                } else {
                    activity.titleName = body.getAdvName();
                    activity.adImg = body.getAdvImg();
                    activity.adUrl = body.getAdvUrl();
                }
                //初始化html
                activity.temContentString = activity.stringToHtml();
                if (CommonUtils.isEmpty(activity.ad_id)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Announcements get a centred publish-time line below the heading; the
                    // appended closing div matches the heading div opened in stringToHtml.
                    stringBuilder.append("<p style=\"text-align: center;\"><span style=\"background-color:#FFFFFF;\"><span style=\"color:#999999;font-size:14px;\">\u200B发布时间:" + body.getCreateTime() + "</span></span></p> \r\n\r\n");
                    String creatTime = stringBuilder.toString();
                    activity.temContentString += creatTime + body.getAnnouncementContent() + "</div></body>\n</html>";
                } else {
                    activity.temContentString += body.getAdvContent() + "</body>\n</html>";
                }
                //加载公告内容
                activity.loadHtml(activity.temContentString);
            }
        } catch (Exception e1) {
            // Any exception during extraction, parsing or rendering is logged and not rethrown; no
            // error page is shown for it.
            PrintLog.printError("AnnouncementDetailsActivity", e1.getMessage());
            e1.printStackTrace();
        }
    }
}
