/*
 * Receives the results of the detail request for a live-audio detail screen and writes them
 * straight into the owning activity's fields and views. On success it parses the JSON in one of
 * two ways. A "liveAudio" item becomes a LiveProgramBean, which is then copied into a fresh
 * AudioBean; any other item is parsed directly as an AudioBean. Either way the bean is then given
 * to the player view, the collect icon is set, playback may start and a visit is recorded. The
 * collect and uncollect callbacks keep the icon and the bean's collect id in step. On failure it
 * clears the data flag and still builds the detail layout.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.AudioBean;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.Calendar;

//Detail CallBack
class DetailCallBack implements BaseDetailActivity.BaseDetailCallBack {
    /**
     * The activity whose package-visible fields every callback here reads and replaces directly.
     */
    final LiveAudioDetailActivity activity;
    DetailCallBack(LiveAudioDetailActivity liveAudioDetailActivity) {
        activity = liveAudioDetailActivity;
    }

    @Override
    public void sendCollectionID(String collectionID) {
        // Storing the id matters because the collect state is judged only by whether the bean's
        // collect id is empty.
        activity.detailCollection.setBackgroundResource(R.mipmap.general_removecollect);
        activity.audioBean.setCollectId(collectionID);
    }

    @Override
    public void removeCollectionID() {
        activity.detailCollection.setBackgroundResource(R.mipmap.general_collect);
        // An empty collect id is what the isEmpty checks treat as "not collected".
        activity.audioBean.setCollectId("");
    }

    /**
     * 信息请求成功回调接口
     *
     * @param sendBeanDetailInfo
     */
    @Override
    public void sendBeanDetailInfo(String sendBeanDetailInfo) {
        // Set before parsing, so it stays true even when a later step throws and the exception is
        // only logged.
        activity.getData = true;
        try {
            // A null programType makes equals throw; the catch below then logs it and nothing on
            // screen is filled in.
            if (activity.programType.equals("liveAudio")) {
                activity.liveProgramBean = new Gson().fromJson(sendBeanDetailInfo,
                        LiveProgramBean.class);
                activity.programId = activity.liveProgramBean.getLiveVideoId();
                //由直播节目信息构造音频信息
                activity.audioBean = new AudioBean();
                activity.audioBean.setAudioId(activity.liveProgramBean.getLiveVideoId());
                activity.audioBean.setProgramType(activity.programType);
                activity.audioBean.setAudioName(activity.liveProgramBean.getLiveVideoName());
                activity.audioBean.setAudioImg(activity.liveProgramBean.getFlagImg());
                activity.audioBean.setColumnName(activity.liveProgramBean.getColumnName());
                activity.audioBean.setCollectId(activity.liveProgramBean.getCollectId());
                activity.audioBean.setPlatformUrl(activity.liveProgramBean.getPlatformUrl());
                // With no live id the program is marked disabled and the method returns before the
                // player gets data, leaving isGetDetail unchanged.
                if (CommonUtils.isEmpty(activity.audioBean.getAudioId())) {
                    activity.singleLiveVideoDisable();//设置视频无效
                    activity.initDetailLayout();
                    return;
                }
                activity.leftTitleTextView.setText(activity.audioBean.getAudioName());
                activity.initDetailLayout();
                //显示播放次数
                if ("1".equals(activity.liveProgramBean.getShowPv())) {
                    activity.detailInfoLayout.showPlayCount(activity.liveProgramBean.getLiveVideoName(), activity.liveProgramBean.getPlayCount());
                }
                if (activity.liveProgramBean.getIsShow()) {
                    //加载当前直播节目表及提醒等功能
                    activity.detailInfoLayout.setProgramID(activity.programId);
                    activity.detailInfoLayout.loadData();
                    activity.detailInfoLayout.setChannelName(activity.liveProgramBean.getLiveVideoName());
                    activity.detailInfoLayout.setImgUrl(activity.liveProgramBean.getFlagImg());
                }
            } else {
                activity.audioBean = new Gson()
                        .fromJson(sendBeanDetailInfo, AudioBean.class);
                // Gson yields null for empty input; then the detail layout is built or, if it
                // already exists, reloaded with grouping flag "0".
                if (activity.audioBean == null) {
                    if (activity.videoDetailInfoLayout == null)
                        activity.initDetailLayout();
                    else
                        activity.videoDetailInfoLayout.loadData("0");
                    return;
                }
                if (CommonUtils.isEmpty(activity.audioBean.getAudioId())) {
                    activity.initDetailLayout();
                    return;
                }
                activity.audioBean.setProgramType(activity.programType);
                activity.programId = activity.audioBean.getAudioId();
                activity.leftTitleTextView.setText(activity.audioBean.getColumnName());
                activity.initDetailLayout();
                activity.videoDetailInfoLayout.loadData(activity.audioBean.getIsGrouping());
            }
            // Reached from both branches once a usable audio id exists.
            activity.isGetDetail = true;
            activity.programId = activity.audioBean.getAudioId();
            // The completion listener wraps this callback, so the end of a track is routed back
            // through the activity's state.
            activity.liveaudioDetailPlayerView.setData(activity.audioBean, new PlayNextOnCompletionListener(DetailCallBack.this), activity.programType);
            if (activity.videoDetailInfoLayout != null) {
                activity.videoDetailInfoLayout.setCurProgramID(activity.programId);
            }//设置为当前播放的节目
            if (CommonUtils.isEmpty(activity.audioBean.getCollectId())) {
                activity.detailCollection.setBackgroundResource(R.mipmap.general_collect);
            } else {
                activity.detailCollection.setBackgroundResource(R.mipmap.general_removecollect);
            }
            // Playback starts automatically only if the user already pressed play before the
            // details arrived or a previous track finished; the click flag is consumed here.
            if (activity.isCompeletePlay||activity.isClickBeforeDetail) {
                activity.liveaudioDetailPlayerView.play();
                activity.isClickBeforeDetail = false;
            }
            // The visit time is stored as epoch milliseconds in string form.
            CommonUtils.addVisitHistory(activity, activity.audioBean.getAudioId(), activity.audioBean.getAudioName(), activity.programType, activity.audioBean.getAudioImg(), Calendar.getInstance().getTime().getTime() + "");
        } catch (Exception e) {
            // Any exception aborts the remaining steps, so for example a failure after setData
            // leaves the collect icon and history unset.
            PrintLog.printError("LiveAudioDetailActivity", e.getMessage());
        }
    }

    @Override
    public void dealException(String errorcode, Exception e) {
        activity.getData = false;
        try {
            activity.initDetailLayout();
        } catch (Exception e1) {
            PrintLog.printError("LiveAudioDetailActivity", e.getMessage());
        }

    }


}
