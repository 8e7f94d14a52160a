/*
 * Holds the id and display name of one recorded video that can be replayed after a live event,
 * both as plain strings.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 现场直播的回看视频
 */
public class LiveBroadPlayBackVideo {
    private String videoId;//视频id
    private String videoName;//视频名称

    public LiveBroadPlayBackVideo() {
        Class<Hack> c = Hack.class;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }
}
