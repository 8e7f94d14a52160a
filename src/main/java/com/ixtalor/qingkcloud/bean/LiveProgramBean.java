/*
 * Holds one broadcast programme-guide entry as plain properties, each read and written through its
 * own getter and setter with no checks. It also has getFiveDays, which builds five consecutive
 * "MM-dd" date labels starting from the device clock shifted by AppConfig.TIME_LAG. That method
 * reads no instance field, so it returns the same list for every instance at a given moment. Apart
 * from isShow, which starts true, every reference field starts null and tipLimit starts 0 until a
 * setter fills it.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.helper.AppConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 广电节目单
 */
public class LiveProgramBean {
    //收听或收看次数
    private String showPv;
    //播出次数
    private String playCount;
    private String programName;
    private String programImg;
    private String platformUrl;
    private String columnName;
    private String liveAudioId;
    private String liveAudioName;
    private String liveAudioImg;
    private String channelId;
    private String liveVideoId;
    private String liveVideoName;
    private String flagImg;//是否已收藏
    private String collectId;//点赞用的收藏id
    /**
     * Kept as a primitive int, so an absent value reads as 0 rather than null, while the other
     * counts here, showPv and playCount, are Strings.
     */
    private int tipLimit;//提醒次数限制
    /**
     * Compared as text; nothing in this class checks that the value is one of the two codes.
     */
    private String programType;//1 音频 2视频
    private String nowBroadcast;//正在播出标志
    private String nextBroadcast;//即将播出标志
    private String desc;//描述
    private String programId;
    /**
     * Boxed and set to true, so a new instance is shown unless setIsShow(false) is called;
     * setIsShow(null) makes getIsShow return null, which throws if it is auto-unboxed.
     */
    private Boolean isShow = true;

    /**
     * The three quality URLs have no default, so each stays null until set, unlike VideoBean,
     * which starts its equivalents as empty strings.
     */
    private String SDUrl;//标清播放地址
    private String HDUrl;//高清播放地址
    private String superHDUrl;//超清播放地址

    /**
     * The only statement refers to the nuwa Hack class literal; no field is set, so every field
     * keeps its declared default.
     */
    public LiveProgramBean() {
        Class<Hack> c = Hack.class;
    }

    public String getShowPv() {
        return showPv;
    }

    public void setShowPv(String showPv) {
        this.showPv = showPv;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramImg() {
        return programImg;
    }

    public void setProgramImg(String programImg) {
        this.programImg = programImg;
    }

    public String getPlatformUrl() {
        return platformUrl;
    }

    public void setPlatformUrl(String platformUrl) {
        this.platformUrl = platformUrl;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getLiveAudioId() {
        return liveAudioId;
    }

    public void setLiveAudioId(String liveAudioId) {
        this.liveAudioId = liveAudioId;
    }

    public String getLiveAudioName() {
        return liveAudioName;
    }

    public void setLiveAudioName(String liveAudioName) {
        this.liveAudioName = liveAudioName;
    }

    public String getLiveAudioImg() {
        return liveAudioImg;
    }

    public void setLiveAudioImg(String liveAudioImg) {
        this.liveAudioImg = liveAudioImg;
    }

    public Boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(Boolean isShow) {
        this.isShow = isShow;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getLiveVideoId() {
        return liveVideoId;
    }

    public void setLiveVideoId(String liveVideoId) {
        this.liveVideoId = liveVideoId;
    }

    public String getLiveVideoName() {
        return liveVideoName;
    }

    public void setLiveVideoName(String liveVideoName) {
        this.liveVideoName = liveVideoName;
    }

    public String getFlagImg() {
        return flagImg;
    }

    public void setFlagImg(String flagImg) {
        this.flagImg = flagImg;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public int getTipLimit() {
        return tipLimit;
    }

    public void setTipLimit(int tipLimit) {
        this.tipLimit = tipLimit;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    public String getNowBroadcast() {
        return nowBroadcast;
    }

    public void setNowBroadcast(String nowBroadcast) {
        this.nowBroadcast = nowBroadcast;
    }

    public String getNextBroadcast() {
        return nextBroadcast;
    }

    public void setNextBroadcast(String nextBroadcast) {
        this.nextBroadcast = nextBroadcast;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSDUrl() {
        return SDUrl;
    }

    public void setSDUrl(String SDUrl) {
        this.SDUrl = SDUrl;
    }

    public String getHDUrl() {
        return HDUrl;
    }

    public void setHDUrl(String HDUrl) {
        this.HDUrl = HDUrl;
    }

    public String getSuperHDUrl() {
        return superHDUrl;
    }

    public void setSuperHDUrl(String superHDUrl) {
        this.superHDUrl = superHDUrl;
    }

    /**
     * Builds labels for today and the next four days by stepping the day of the month by hand. On
     * each pass it first rolls a day past the month's end over to day 1 of the next month, then
     * formats the label, then adds one to the day. For example, on January 30 the passes give
     * "01-30" and "01-31"; then day 32 exceeds 31, so the month becomes 2 and the day 1, giving
     * "02-01", "02-02" and "02-03".
     */
    public List<String> getFiveDays() {
        List<String> fiveDays = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // TIME_LAG is added to the epoch-millisecond value before the fields are read, so the
        // first label follows the adjusted time in the default time zone.
        calendar.setTimeInMillis(new Date().getTime() + AppConfig.TIME_LAG);
        int y = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added to get 1..12 for both the switch and the
        // label.
        int m = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The rollover check runs before formatting on every pass, including the first, where the
        // day from the calendar is already in range and nothing changes.
        for (int i = 0; i < 5; i++) {
            switch (m) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    if (day > 31) {
                        m++;
                        if (m > 12) {
                            m = 1;
                        }
                        day = 1;
                    }
                    break;
                case 2:
                    // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400;
                    // 2024 gives a 29-day February, 1900 gives 28 and 2000 gives 29.
                    if (((y % 4 == 0) && (y % 100 != 0)) || (y % 400 == 0)) {
                        if (day > 29) {
                            m++;
                            if (m > 12) {
                                m = 1;
                            }
                            day = 1;
                        }
                    } else {
                        if (day > 28) {
                            m++;
                            if (m > 12) {
                                m = 1;
                            }
                            day = 1;
                        }
                    }
                    break;
                // Covers the 30-day months 4, 6, 9 and 11; for example, April 30 stays as it is,
                // and on the next pass day 31 moves on to "05-01".
                default:
                    if (day > 30) {
                        m++;
                        if (m > 12) {
                            m = 1;
                        }
                        day = 1;
                    }
                    break;
            }
            // Zero-pads the month and the day to two digits so every label has five characters;
            // for example, month 3 and day 7 give "03-07".
            String sm = "" + m;
            if (sm.length() == 1) {
                sm = "0" + m;
            }
            String sd = "" + day;
            if (sd.length() == 1) {
                sd = "0" + day;
            }
            // The label carries no year, so the same date in different years gives the same
            // string.
            String f = sm + "-" + sd;
            fiveDays.add(f);
            // Incremented after the label is added; the day can pass the month's end by only one,
            // and the check at the top of the next pass handles that.
            day++;
        }
        return fiveDays;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
