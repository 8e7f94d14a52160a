/*
 * Maps the XML root element of a page description onto Java fields with XStream annotations, so
 * one unmarshal call fills the whole object. Repeated child elements such as adBar or layoutBar
 * sit directly under root and are gathered into lists by element name, while themeBar, titleBar
 * and stationSearch each map to a single nested object. The getters and setters only pass field
 * values through, so a list or bar absent from the XML may stay null and callers should check for
 * it.
 */
package com.ixtalor.qingkcloud.bean;

import cn.jiajixin.nuwa.Hack;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.List;

@XStreamAlias("root")
public class BaseBean  implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Implicit lists have no wrapper element; every root child named adBar is appended here in
	 * document order.
	 */
	@XStreamImplicit(itemFieldName="adBar")
    private List<ADBar> adBarList;
	
	@XStreamImplicit(itemFieldName="announcementBar")
    private List<AnnouncementBar> announcementBarList;
	
	@XStreamImplicit(itemFieldName="layoutBar")
    private List<LayoutBar> layoutBarList;
	
	/**
	 * Holds the same ADBar type as adBarList; only the element name, singleAdBar, decides which
	 * list an entry lands in.
	 */
	@XStreamImplicit(itemFieldName="singleAdBar")
    private List<ADBar> singleAdBarList;
	
	@XStreamAlias("themeBar")
    private ThemeBar themeBar;
	@XStreamAlias("titleBar")
    private TitleBar titleBar;
	@XStreamImplicit(itemFieldName="recommendcontent")
    private List<RecommendBar> recommendList;
	@XStreamAlias("stationSearch")
	private SearchBar stationSearch;
	public List<RecommendBar> getRecommendList() {
		return recommendList;
	}
	
	public void setRecommendList(List<RecommendBar> recommendList) {
		this.recommendList = recommendList;
	}
	public BaseBean() {
		// references the hotfix Hack class
		Class<Hack> c = Hack.class;
	}

	public ThemeBar getThemeBar() {
		return themeBar;
	}

	public void setThemeBar(ThemeBar themeBar) {
		this.themeBar = themeBar;
	}

	public TitleBar getTitleBar() {
		return titleBar;
	}

	public void setTitleBar(TitleBar titleBar) {
		this.titleBar = titleBar;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public List<ADBar> getAdBarList() {
		return adBarList;
	}

	public void setAdBarList(List<ADBar> adBarList) {
		this.adBarList = adBarList;
	}

	public List<AnnouncementBar> getAnnouncementBarList() {
		return announcementBarList;
	}

	public void setAnnouncementBarList(List<AnnouncementBar> announcementBarList) {
		this.announcementBarList = announcementBarList;
	}

	public List<LayoutBar> getLayoutBarList() {
		return layoutBarList;
	}

	public void setLayoutBarList(List<LayoutBar> layoutBarList) {
		this.layoutBarList = layoutBarList;
	}

	public List<ADBar> getSingleAdBarList() {
		return singleAdBarList;
	}

	public void setSingleAdBarList(List<ADBar> singleAdBarList) {
		this.singleAdBarList = singleAdBarList;
	}

	public SearchBar getStationSearch() {
		return stationSearch;
	}

	public void setStationSearch(SearchBar stationSearch) {
		this.stationSearch = stationSearch;
	}
	
	
}
