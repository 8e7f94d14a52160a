/*
 * Handles the HTTP response that carries the playback address. It unwraps the JSON through the
 * results node and then the body node, reads a VideoBean, and stores its SD URL on the view and on
 * its audio bean. It then starts playback if the detail activity still exists. A request error or
 * a null bean puts the view into its error state.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.okhttp.callback.JsonResponseCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import okhttp3.Call;

class PlayUrlCallback extends JsonResponseCallback {
    final MusicMediaPlayerView view;

    PlayUrlCallback(MusicMediaPlayerView view) {
        this.view = view;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onResponse(Object o) {
        // Casts the response object to String, so the callback must deliver raw body text; any
        // other type throws ClassCastException here.
        parseVideoResponse((String) o);
    }

    @Override
    public void onError(Call call, Exception e) {
        // Failure is logged and the view enters the error state.
        PrintLog.printError(view.TAG, "获取播放地址失败:" + e.getMessage());
        view.errorPlay();
    }

    /**
     * 解析返回JSON，获取播放地址
     */
    public void parseVideoResponse(String response) {
        PrintLog.printError(view.TAG, "获取播放地址:" + response);
        // Each call narrows the JSON to one named child, so the address is read from body inside
        // results.
        response = GsonUtils.getNoteJsonString(response, "results");
        response = GsonUtils.getNoteJsonString(response, "body");
        Gson gson = new Gson();
        // Gson returns null for a null or empty string, which leads to the error branch.
        VideoBean videoBean = gson.fromJson(response, VideoBean.class);
        if (videoBean != null) {
            videoBean.setType("video");
            // The address is kept on both the view and myAudioBean, so both hold the same URL.
            view.playUrl = videoBean.getSDUrl();
            view.myAudioBean.setSDUrl(view.playUrl);
            PrintLog.printError(view.TAG, "播放地址 playUrl:" + view.playUrl);
            // If the activity is gone, the address is still saved but playback is not started.
            if (LiveAudioDetailActivity.liveAudioDetailActivityInstance != null) {
                view.toPlay(view.playUrl);
            }
        } else {// 获取播放地址失败
            view.errorPlay();
        }
    }
}
