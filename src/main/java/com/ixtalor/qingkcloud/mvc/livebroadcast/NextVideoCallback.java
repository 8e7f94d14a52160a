/*
 * Handles the response to the request made by getNextVideoDetail for the next playback video. It
 * unwraps results.body into a LiveBroadPlayBackVideo, and when one is present it builds a
 * VideoBean tagged modernVideo. It records that video's id as the activity's program and current
 * video id, loads it into the play view and starts playback, then refreshes the playback list. A
 * null parse result leaves the player and the ids unchanged, and the error and list callbacks do
 * nothing.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.LiveBroadPlayBackVideo;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;

import java.util.List;

import okhttp3.Request;

/**
 * 请求回放的回调
 */
class NextVideoCallback implements DataLoadCallback {

    final LiveVideoBroadDetailActivity activity;

    NextVideoCallback(LiveVideoBroadDetailActivity liveVideoBroadDetailActivity) {
        this.activity=liveVideoBroadDetailActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List listData) {

    }

    @Override
    public void systemError(Request request, String error, Exception e) {

    }

    @Override
    public void retLoad(String loginEntityJson) {

    }

    @Override
    public void loadString(String responseStr) {
        String results = GsonUtils.getNoteJsonString(responseStr, "results");
        String body = GsonUtils.getNoteJsonString(results, "body");
        LiveBroadPlayBackVideo video = new Gson().fromJson(body, LiveBroadPlayBackVideo.class);
        if (video!=null){
            VideoBean videoBean = new VideoBean();
            activity.programId=video.getVideoId();
            videoBean.setVideoId(video.getVideoId());
            videoBean.setProgramType("modernVideo");
            videoBean.setType("modernVideo");
            videoBean.setVideoName(video.getVideoName());
            // Updating currentVideoId here means the next playNextVideo sends this video's id to
            // ask for the one after it.
            activity.currentVideoId=video.getVideoId();
            activity.liveViewBroadVideoPresenter.getPlayVideoView().initData(videoBean);
            activity.liveViewBroadVideoPresenter.getPlayVideoView().broadCastPlay();
            activity.liveBroadIntroCommentPresent.getPlayBackView().refreshBackVideo(videoBean);
        }
    }
}
