/*
 * Carries one live or programme item for list display: identifiers, images, title, counters,
 * status and start and end times, each stored as a String behind a plain getter and setter. No
 * method converts or validates a value, so parsing numbers or times and reading the status is left
 * to the code that uses the bean.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

public class LiveBroadBean {
	public LiveBroadBean() {
		// references the hotfix Hack class
		Class<Hack> c = Hack.class;
	}

	private String modernId;//节目栏目ID
	public String getModernId() {
		return modernId;
	}
	public void setModernId(String modernId) {
		this.modernId = modernId;
	}
	private String modernImg;//节目栏目图片
	public String getModernImg() {
		return modernImg;
	}
	public void setModernImg(String modernImg) {
		this.modernImg = modernImg;
	}
	private String modernTitle;//栏目名称
	public String getModernTitle() {
		return modernTitle;
	}
	public void setModernTitle(String modernTitle) {
		this.modernTitle = modernTitle;
	}
	/**
	 * Counts such as this one, praiseNum and playNum are text; a caller wanting arithmetic must
	 * parse them and handle null or non-numeric values.
	 */
	private String visitNum;//访问量
	public String getVisitNum() {
		return visitNum;
	}
	public void setVisitNum(String visitNum) {
		this.visitNum = visitNum;
	}
	private String modernStatus;//直播状态
	public String getModernStatus() {
		return modernStatus;
	}
	public void setModernStatus(String modernStatus) {
		this.modernStatus = modernStatus;
	}
	private String content;// 概要
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	private String praiseNum;//点赞数
	public String getPraiseNum() {
		return praiseNum;
	}
	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}
	private String type;//类型
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Start and end times stay in whatever text format the source supplies; nothing here parses or
	 * orders them.
	 */
	private String modernStartTime;//直播开始时间
	public String getModernStartTime() {
		return modernStartTime;
	}
	public void setModernStartTime(String modernStartTime) {
		this.modernStartTime = modernStartTime;
	}
	private String modernEndTime;// 直播结束时间
	public String getModernEndTime() {
		return modernEndTime;
	}
	public void setModernEndTime(String modernEndTime) {
		this.modernEndTime = modernEndTime;
	}
	/**
	 * A String flag, not a boolean, so callers test its text to decide whether the current user
	 * has already praised.
	 */
	private String isPraise;//判断用户点赞
	public String getIsPraise() {
		return isPraise;
	}
	public void setIsPraise(String isPraise) {
		this.isPraise = isPraise;
	}
	private String playNum;//播放数
	public String getPlayNum() {
		return playNum;
	}
	public void setPlayNum(String playNum) {
		this.playNum = playNum;
	}
	private String showPv;
	public String getShowPv() {
		return showPv;
	}
	public void setShowPv(String showPv) {
		this.showPv = showPv;
	}
	private String platformUrl;
	public String getPlatformUrl() {
		return platformUrl;
	}
	public void setPlatformUrl(String platformUrl) {
		this.platformUrl = platformUrl;
	}
	private String smallImg;//封面小图
	
	public String getSmallImg() {
		return smallImg;
	}
	public void setSmallImg(String smallImg) {
		this.smallImg = smallImg;
	}
	/**
	 * Kept apart from modernId, so one item can carry both IDs.
	 */
	private String videoId;//video表ID
	public String getVideoId() {
		return videoId;
	}
	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

}
