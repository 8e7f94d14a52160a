/*
 * Abstract base for category tag views: subclasses load data with initData, build their layout
 * with initView, expose the QxsxGridView that holds the tags, and mark a selected item with
 * refreshView. initData and initView are package-private, so subclasses must live in this package.
 */
package com.ixtalor.qingkcloud.general.commonview.typesView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixtalor.qingkcloud.general.commonview.QxsxGridView;

import java.util.List;

/**
 * 分类标签视图的基类：子类用数据建出视图，并给出里面的表格，选中项变化时刷新
 */
public abstract class ItemTypesView extends RelativeLayout {

    public ItemTypesView(Context context) {
        super(context);
    }

    public ItemTypesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 设置分类数据 */
    abstract void initData(List s);

    /** 建出视图 */
    abstract void initView();

    /** 分类标签所在的表格 */
    public abstract QxsxGridView getQxsxGridView();

    /** 选中第 type 项并刷新 */
    public abstract void refreshView(int type);
}
