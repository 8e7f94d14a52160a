/*
 * Plain favourites record whose string fields are filled and read through matching getters and
 * setters with no checks, so any field left unset reads as null.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 *收藏实体类
 */
public class Collect {
	public Collect() {
		// references the hotfix Hack class
		Class<Hack> c = Hack.class;
	}

	private String detailsUrl;//新闻地址
	public String getDetailsUrl() {
		return detailsUrl;
	}
	public void setDetailsUrl(String detailsUrl) {
		this.detailsUrl = detailsUrl;
	}

	/**
	 * Kept separately from detailsUrl; the class never derives one from the other.
	 */
	private String platformUrl;

	public String getPlatformUrl() {
		return platformUrl;
	}

	public void setPlatformUrl(String platformUrl) {
		this.platformUrl = platformUrl;
	}

	private String componentId;
	/** 组件Id */
	public String getComponentId() {
		return componentId;
	}
	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	/**
	 * Stored next to platformUrl but set independently; nothing keeps the name and the URL in
	 * step.
	 */
	private String platformName;//平台名称
	public String getPlatformName() {
		return platformName;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	/**
	 * Stored as free text, so any comparison against known type values happens in the calling
	 * code.
	 */
	private String programType;//节目类型

	public String getProgramType() {
		return programType;
	}
	public void setProgramType(String programType) {
		this.programType = programType;
	}
	private String programName;//节目名称
	public String getProgramName() {
		return programName;
	}
	public void setProgramName(String programName) {
		this.programName = programName;
	}
	/**
	 * collectId and programId are independent strings; nothing here ties a favourite's own ID to
	 * the programme it points at.
	 */
	private String collectId;//收藏ID
	public String getCollectId() {
		return collectId;
	}
	public void setCollectId(String collectId) {
		this.collectId = collectId;
	}
	private String programId;//节目ID
	public String getProgramId() {
		return programId;
	}
	public void setProgramId(String programId) {
		this.programId = programId;
	}
	private String programImg;//节目图片
	public String getProgramImg() {
		return programImg;
	}
	public void setProgramImg(String programImg) {
		this.programImg = programImg;
	}
	private String columnName;//栏目名称
	public String getColumnName() {
		return columnName;
	}
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}
	
	
	
}
