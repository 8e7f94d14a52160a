/*
 * Holds the display settings of one column component as strings, read and written through plain
 * getters and setters.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

/**
 * 栏目组件【大图等】
 */
public class CompenInfo {
	public CompenInfo() {
		// references the hotfix Hack class
		Class<Hack> c = Hack.class;
	}

	private String componentName;// 组件名称
	public String getComponentName() {
		return componentName;
	}
	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}
	private String viewStyle;//组件的展示风格
	public String getViewStyle() {
		return viewStyle;
	}

	public void setViewStyle(String viewStyle) {
		this.viewStyle = viewStyle;
	}
	/**
	 * Kept as a String rather than a boolean, so callers must compare its text to decide whether
	 * the ad image shows.
	 */
	private String showAdbar;//组件是否展示下方的广告图
	public String getShowAdbar() {
		return showAdbar;
	}

	public void setShowAdbar(String showAdbar) {
		this.showAdbar = showAdbar;
	}
	private String channelStyle;//频道展示风格
	public String getChannelStyle() {
		return channelStyle;
	}
	public void setChannelStyle(String channelStyle) {
		this.channelStyle = channelStyle;
	}
	
}
