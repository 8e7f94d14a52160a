/*
 * Turns the detail JSON for VideoPlayerDetailActivity into the activity's VideoBean and starts the
 * player from it. For "liveVideo" it parses a LiveProgramBean, disables the channel when the bean
 * is null or has no ID while positionID is set, and otherwise copies its fields into a new
 * VideoBean; any other type is parsed as a VideoBean tagged "video". Unless a branch returns
 * early, the bean goes to playVideoView with its background set at once, and isGetDetail is raised
 * for VideoPlayerDataListener.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

class VideoPlayerDetailCallBack implements BaseDetailActivity.BaseDetailCallBack {

    final VideoPlayerDetailActivity activity;

    VideoPlayerDetailCallBack(VideoPlayerDetailActivity videoPlayerDetailActivity) {
        this.activity = videoPlayerDetailActivity;
    }

    @Override
    public void sendCollectionID(String result) {

    }

    @Override
    public void removeCollectionID() {
    }

    @Override
    public void sendBeanDetailInfo(String result) {
        // getData is set on any response, even if parsing below fails; only dealException clears
        // it here.
        activity.getData = true;
        try {
            if(activity.programType.equals("liveVideo")){
                activity.liveVideoProgramBean= new Gson().fromJson(result, LiveProgramBean.class);
                // Gson yields null for a null or empty body; the channel is then disabled and only
                // the layout is built.
                if(activity.liveVideoProgramBean==null){
                    activity.singleLiveVideoDisable();
                    activity.initDetailLayout();
                    return;
                }
                activity.programId=  activity.liveVideoProgramBean.getLiveVideoId();
                // An empty live ID with a positionID present disables the channel; with no
                // positionID an empty ID falls through and a bean with an empty ID is played.
                if (CommonUtils.isEmpty( activity.programId) && !CommonUtils.isEmpty( activity.positionID)) {
                    activity.singleLiveVideoDisable();
                    activity.initDetailLayout();
                    return;
                }
                activity.videoBean = new VideoBean();
                activity.videoBean.setVideoId( activity.liveVideoProgramBean.getLiveVideoId());
                activity.videoBean.setVideoName( activity.liveVideoProgramBean.getLiveVideoName());
                activity.videoBean.setCollectId( activity.liveVideoProgramBean.getCollectId());
                activity.videoBean.setType("liveVideo");
                activity.videoBean.setProgramType("liveVideo");
                activity.videoBean.setSDUrl( activity.liveVideoProgramBean.getSDUrl());
                activity.videoBean.setHDUrl( activity.liveVideoProgramBean.getHDUrl());
                activity.videoBean.setSuperHDUrl( activity.liveVideoProgramBean.getSuperHDUrl());
                activity.videoBean.setPlatformUrl( activity.liveVideoProgramBean.getPlatformUrl());
                activity.videoBean.setFlagImg( activity.liveVideoProgramBean.getFlagImg());
                PrintLog.printInfor(activity.TAG, activity.liveVideoProgramBean.getLiveVideoName() + "--" + activity.liveVideoProgramBean.getFlagImg());
                activity.initDetailLayout();
                // When getIsShow is false the live detail panel is left unloaded.
                if (activity.liveVideoProgramBean.getIsShow()) {
                    activity.detailInfoLayout.loadData();
                    activity.detailInfoLayout.setChannelName( activity.liveVideoProgramBean.getLiveVideoName());
                    activity.detailInfoLayout.setImgUrl( activity.liveVideoProgramBean.getFlagImg());
                }
            }else{
                // Non-live responses are always tagged "video" below, whatever programType the
                // activity holds.
                activity.videoBean = new Gson().fromJson(result, VideoBean.class);
                // Without a bean the layout is built only if it does not exist yet, and nothing is
                // played.
                if (null == activity.videoBean) {
                    if(activity.videoDetailInfoLayout==null){
                        activity.initDetailLayout();
                    }
                    return;
                }
                activity.videoBean.setType("video");
                activity.videoBean.setProgramType("video");
                // The video image doubles as the flag image used for the player background below.
                activity.videoBean.setFlagImg( activity.videoBean.getVideoImg());
                // programId follows the response, so VideoPlayerNextLoader asks for the program
                // after this one.
                activity.programId=  activity.videoBean.getVideoId();
                activity.initDetailLayout();
                activity.videoDetailInfoLayout.loadData( activity.videoBean.getIsGrouping());
            }

            // Null-checked because the live branch never touches videoDetailInfoLayout before this
            // point.
            if (activity.videoDetailInfoLayout != null) {
                activity.videoDetailInfoLayout.setCurProgramID( activity.videoBean.getVideoId());
            }
            // Lets VideoPlayerDataListener dismiss the loading dialog on its next event.
            activity.isGetDetail = true;
            activity.playVideoView.initData( activity.videoBean);
            activity.playVideoView.setRootLayout( activity.liveVideoLayout);
            // The background is set immediately here rather than through a delayed task.
            activity.playVideoView.setVideoViewBackground( activity.videoBean.getFlagImg());
            if ( activity.isClickBeforeDetail) {
                activity.playVideoView.broadCastPlay();
            }
        } catch (Exception e) {
            PrintLog.printError(activity.TAG, e.getMessage());
        }
    }

    @Override
    public void dealException(String message, Exception e) {
        PrintLog.printError(activity.TAG, "Error:" + message + ":" + e);
        // A failed request clears getData, and the layout is still built; a failure while building
        // it is logged too.
        activity.getData = false;
        try{
            activity.initDetailLayout();
        }catch(Exception e2){
            PrintLog.printError(activity.TAG, e.getMessage());
        }
    }
}
