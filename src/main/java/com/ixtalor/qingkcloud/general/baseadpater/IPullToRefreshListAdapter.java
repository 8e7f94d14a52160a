/*
 * Base adapter for lists and grids. It holds the rows being shown plus shared display flags:
 * getCount and getItem both read viewList, so whatever list setResultList installs is exactly what
 * gets drawn. Subclasses supply getItemId and getView, and read keyList, showNoContent,
 * noContentViewHeight and the other flags while drawing each cell.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表、字段映射和列表显示的公共状态，子类只负责 getView。
 * setResultList 保存的是调用方的列表本身，不做拷贝，所以对 viewList 的增删会反映到调用方的列表上。
 */
public abstract class IPullToRefreshListAdapter<T> extends BaseAdapter {
    public Context context;
    protected LayoutInflater inflater;
    /** 当前显示的数据 */
    public List<T> viewList = new ArrayList<T>();
    /** 字段映射，每项形如 "key_field"，如 "firstName_programName" */
    protected List<String> keyList = new ArrayList<String>();
    /** 是否还有更多数据（由列表页面设置） */
    public boolean isHaveMore = false;
    /** 是否显示暂无内容的占位项 */
    protected boolean showNoContent = false;
    /** 暂无内容占位项的高度 */
    protected int noContentViewHeight;
    /** 是否为列表页面（列表页面的item有左边距） */
    protected boolean isListPage = false;
    /** 列表所在位置，如首页 "indexPage" */
    protected String listPosition;

    public IPullToRefreshListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returns 0 before setResultList is called, because viewList starts as an empty list.
        return viewList.size();
    }

    @Override
    public T getItem(int position) {
        // Throws IndexOutOfBoundsException when position is outside 0 to getCount() - 1.
        return viewList.get(position);
    }

    /**
     * 设置数据源
     */
    public void setResultList(List<T> list) {
        this.viewList = list;
    }

    public void setKeyList(List<String> keyList) {
        // Replaces the whole mapping. The grid adapters read it again on every getView, so a new
        // list takes effect on the next redraw.
        this.keyList = keyList;
    }

    public void setListPage(boolean isListPage) {
        this.isListPage = isListPage;
    }

    public void setListPosition(String listPosition) {
        this.listPosition = listPosition;
    }

    public void setShowNoContent(boolean showNoContent) {
        this.showNoContent = showNoContent;
    }

    public void setNoContentViewHeight(int noContentViewHeight) {
        // Pixel height for the placeholder cell; it stays 0 until set.
        this.noContentViewHeight = noContentViewHeight;
    }

    public void setIsHaveMore(boolean isHaveMore) {
        this.isHaveMore = isHaveMore;
    }
}
