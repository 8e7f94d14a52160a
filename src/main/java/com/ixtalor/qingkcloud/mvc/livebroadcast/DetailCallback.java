/*
 * Handles the response of the detail request that getDetail in LiveVideoBroadDetailActivity sends,
 * and writes the parsed bean and the ids it yields back into that activity's package-private
 * fields. On success, loadString unwraps results.body and hides the loading view. It then lets
 * initCommentLayout choose the comment area's state. Only when the bean has a non-empty modern id
 * does it feed both presenters and record a visit; otherwise the video area is put into its
 * network-error state. systemError clears the loading state the same way on a transport failure,
 * and loadList and retLoad do nothing.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.Calendar;
import java.util.List;

import okhttp3.Request;

/**
 * 详情接口的回调
 */
class DetailCallback implements DataLoadCallback {

    final LiveVideoBroadDetailActivity activity;

    DetailCallback(LiveVideoBroadDetailActivity liveVideoBroadDetailActivity) {
        this.activity=liveVideoBroadDetailActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List listData) {

    }
    @Override
    public void retLoad(String loginEntityJson) {

    }

    @Override
    public void loadString(String responseStr) {
        String results = GsonUtils.getNoteJsonString(responseStr, "results");
        String body = GsonUtils.getNoteJsonString(results, "body");
        // The bean is stored before initCommentLayout runs because that method reads it: a null
        // bean gives showErrorLayout(false), and a bean with an empty modern id gives
        // showErrorLayout(true).
        activity.liveBroadBean = new Gson().fromJson(body,LiveBroadBean.class);
        activity.showLoadingView(false,activity.liveBroadIntroCommentPresent);
        activity.initCommentLayout();
        if(activity.liveBroadBean!=null&& !CommonUtils.isEmpty(activity.liveBroadBean.getModernId())){
            activity.liveViewBroadVideoPresenter.setBeanData(activity.liveBroadBean);
            activity.liveViewBroadVideoPresenter.setShareData(activity.liveBroadBean);
            activity.liveBroadIntroCommentPresent.setBeanData(activity.liveBroadBean);
            // The current video id also becomes the program id, so the next-video request and the
            // base activity's program-level actions use the same id.
            activity.currentVideoId= activity.liveBroadBean.getVideoId();
            activity.programId=activity.currentVideoId;
            activity.showLoadingDialog(false);
            // The visit time is the current epoch time in milliseconds, passed as a decimal string
            // of digits.
            CommonUtils.addVisitHistory(activity, activity.liveBroadBean.getModernId(), activity.liveBroadBean.getModernTitle(),
                    "modern", activity.liveBroadBean.getModernImg(), Calendar.getInstance().getTime().getTime() + "");
        }else{
            activity.liveViewBroadVideoPresenter.onNetError();
        }
    }

    @Override
    public void systemError(Request request, String error, Exception e) {
        PrintLog.printError("LiveVideoBroadDetailActivity: ","获取详情接口异常："+e.getMessage());
        activity.showLoadingView(false,activity.liveBroadIntroCommentPresent);
        activity.liveViewBroadVideoPresenter.onNetError();
        activity.initCommentLayout();
    }
}
