/*
 * Turns the detail JSON for a program into the shared VideoBean on LiveVideoDetailActivity and
 * drives the player and detail layouts from it. sendBeanDetailInfo branches on programType: for
 * "liveVideo" it parses a LiveProgramBean and copies its fields into a new VideoBean, otherwise it
 * parses a VideoBean directly and may rewrite its platform URL. Unless a branch returns early, the
 * bean then goes to playVideoView, isGetDetail is raised for LiveVideoDataListener, the background
 * image is scheduled and a visit is recorded. initDetailLayout is called on every path before
 * either info layout is touched.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.os.Handler;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.Calendar;

class LiveVideoDetailCallBack implements BaseDetailActivity.BaseDetailCallBack {

    final LiveVideoDetailActivity activity;

    LiveVideoDetailCallBack(LiveVideoDetailActivity liveVideoDetailActivity) {
        this.activity = liveVideoDetailActivity;
    }

    /**
     * Collection events are ignored by this callback.
     */
    @Override
    public void sendCollectionID(String result) {

    }

    @Override
    public void removeCollectionID() {
    }

    @Override
    public void sendBeanDetailInfo(String result) {
        // getData is set as soon as any response arrives, even if parsing below fails; within this
        // callback only dealException clears it.
        activity.getData = true;
        try {
            // A null programType throws NullPointerException here, which the catch at the end only
            // logs.
            if(activity.programType.equals("liveVideo")){
                activity.liveVideoProgramBean= new Gson().fromJson(result, LiveProgramBean.class);
                // programId follows the ID in the response, so LiveVideoNextLoader later asks for
                // the program after this channel.
                activity.programId=  activity.liveVideoProgramBean.getLiveVideoId();
                // The live bean is mapped field by field into a VideoBean so the player and the
                // history entry below work from one bean type in both branches.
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
                activity.videoBean.setChannelId( activity.liveVideoProgramBean.getChannelId());
                activity.videoBean.setFlagImg( activity.liveVideoProgramBean.getFlagImg());
                PrintLog.printInfor(activity.TAG, activity.liveVideoProgramBean.getLiveVideoName() + "--" + activity.liveVideoProgramBean.getFlagImg());
                // An empty video ID marks the channel as unavailable: the layout is still built
                // and the player gets the bare bean, but isGetDetail stays unset and no history is
                // recorded.
                if (CommonUtils.isEmpty( activity.videoBean.getVideoId())) {
                    activity.singleLiveVideoDisable();
                    activity.initDetailLayout();
                    activity.playVideoView.initData( activity.videoBean);
                    return;
                }
                activity.initDetailLayout();

                // The play count is shown only when showPv is exactly the string "1"; the
                // constant-first equals also tolerates a null showPv.
                if("1".equals( activity.liveVideoProgramBean.getShowPv())){
                    activity.detailInfoLayout.showPlayCount( activity.liveVideoProgramBean.getLiveVideoName(), activity.liveVideoProgramBean.getPlayCount());
                }
                // When getIsShow is false the live detail panel is neither given the program ID
                // nor loaded.
                if (activity.liveVideoProgramBean.getIsShow()) {
                    activity.detailInfoLayout.setProgramID( activity.programId);
                    activity.detailInfoLayout.loadData();
                    activity.detailInfoLayout.setChannelName( activity.liveVideoProgramBean.getLiveVideoName());
                    activity.detailInfoLayout.setImgUrl( activity.liveVideoProgramBean.getFlagImg());
                }
                activity.playVideoView.setIsLive(true);
            }else{
                // Non-live types are parsed straight into a VideoBean; Gson returns null for a
                // null or empty body, which the next check handles.
                activity.videoBean = new Gson().fromJson(result, VideoBean.class);
                // Without a bean the layout is built only if it does not exist yet, and nothing is
                // played.
                if (null == activity.videoBean) {
                    if(activity.videoDetailInfoLayout==null){
                        activity.initDetailLayout();
                    }
                    return;
                }
                // An empty video ID still builds the layout and hands the bean to the player, but
                // skips isGetDetail and history.
                if (CommonUtils.isEmpty( activity.videoBean.getVideoId())) {
                    activity.initDetailLayout();
                    activity.playVideoView.initData( activity.videoBean);
                    return;
                }
                // type and programType are taken from the activity, and flagImg is copied from
                // videoImg so the delayed background task and the history entry read the image
                // through the same getter as in the live branch.
                activity.videoBean.setType( activity.programType);
                activity.videoBean.setProgramType( activity.programType);
                activity.videoBean.setFlagImg( activity.videoBean.getVideoImg());
                activity.programId=  activity.videoBean.getVideoId();
                // With no platformUrl in the response, the previous URL is reused by swapping the
                // old program ID for the new one: beforeProgramId "12", programId "34" and
                // platformUrl "live/12/index" give "live/34/index". replace swaps every
                // occurrence, and nothing changes when either value is empty or the old ID is
                // absent.
                if (!CommonUtils.isEmpty( activity.videoBean.getPlatformUrl())) {
                    activity.platformUrl=  activity.videoBean.getPlatformUrl();
                }else{
                    PrintLog.printError(activity.TAG, "platformUrl:"+ activity.platformUrl +"-- beforeProgramId:"+ activity.beforeProgramId);
                    if(!CommonUtils.isEmpty( activity.platformUrl) &&  !CommonUtils.isEmpty( activity.beforeProgramId)){
                        if( activity.platformUrl.contains( activity.beforeProgramId)){
                            activity.platformUrl= activity.platformUrl.replace( activity.beforeProgramId,  activity.programId);
                            activity.videoBean.setPlatformUrl( activity.platformUrl);
                            PrintLog.printError(activity.TAG, "platformUrl:"+ activity.platformUrl);
                        }
                    }
                }
                activity.initDetailLayout();
                // isPlayNext is set by LiveVideoNextLoader, so only a detail fetched as the next
                // program records a page view; clearing it keeps the next ordinary load from doing
                // so.
                if(activity.isPlayNext){
                    activity.addProgramPageView(this.getClass().getSimpleName(),  activity.programId,  activity.programType);
                    activity.isPlayNext=false;
                }
                // categoryVideo programs are forced to isGrouping "0" before that value drives
                // loadData.
                if( activity.programType.equals("categoryVideo")){
                    activity.videoBean.setIsGrouping("0");
                }
                activity.videoDetailInfoLayout.loadData( activity.videoBean.getIsGrouping());
                activity.playVideoView.setIsLive(false);

            }

            // Null-checked because the live branch never touches videoDetailInfoLayout before this
            // point.
            if (activity.videoDetailInfoLayout != null) {
                activity.videoDetailInfoLayout.setCurProgramID( activity.videoBean.getVideoId());
                activity.videoDetailInfoLayout.setChannelId( activity.videoBean.getChannelId());
            }
            // Set only when a playable bean was built, since every early return above skips this
            // line.
            activity.isGetDetail = true;
            activity.playVideoView.initData( activity.videoBean);
            activity.playVideoView.setRootLayout( activity.liveVideoLayout);
            // The background is applied 200 ms later on this thread's Looper;
            // VideoBackgroundRunnable reads videoBean when it runs, so a bean replaced in between
            // is the one used.
            new Handler().postDelayed(new VideoBackgroundRunnable(this), 200);
            if ( activity.isClickBeforeDetail) {
                activity.playVideoView.broadCastPlay();
            }
            // History is keyed by video ID, with the current time as epoch milliseconds in a
            // decimal string.
            CommonUtils.addVisitHistory( activity,  activity.videoBean.getVideoId(),  activity.videoBean.getVideoName(),  activity.videoBean.getProgramType(),  activity.videoBean.getFlagImg(), Calendar.getInstance().getTime().getTime() + "");
        } catch (Exception e) {
            PrintLog.printError(activity.TAG, e.getMessage());
        }
    }

    @Override
    public void dealException(String message, Exception e) {
        PrintLog.printError(activity.TAG, "Error:" + message + ":" + e);
        // A failed request clears getData, and the layout is still built so the screen has
        // content; a failure while building it is logged too.
        activity.getData = false;
        try {
            activity.initDetailLayout();
        } catch (Exception e1) {
            PrintLog.printError(activity.TAG, e.getMessage());
        }
    }


}
