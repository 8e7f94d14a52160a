/*
 * Builds a single-row, horizontally scrolling grid inside this view: initView wraps a QxsxGridView
 * in a white RelativeLayout inside a HorizontalScrollView, then adds that to itself. The list, and
 * an optional background colour, must be set before initView runs, either through the list
 * constructor or through initData(List, String). The adapter created there holds the list, and
 * refreshView later tells it which item is focused and redraws.
 */
package com.ixtalor.qingkcloud.general.commonview.typesView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.ixtalor.qingkcloud.general.baseadpater.HorizontalItemsTypeAdapter;
import com.ixtalor.qingkcloud.general.commonview.QxsxGridView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 横向滚动
 */
public class ItemTypeScroolView extends ItemTypesView {
    private Context mContext;
    private List<String> mList;
    private String colorString;
    private QxsxGridView qxsxGridView;
    private HorizontalItemsTypeAdapter horizontalItemsTypeAdapter;

    /**
     * Calls initView right away while colorString is still null, so no background colour is set;
     * pass the colour through initData(List, String) instead.
     */
    public ItemTypeScroolView(Context context,List s) {
        super(context) ;
        mContext= context;
        mList=s;
        initView();
    }

    /**
     * Leaves mList unset and builds nothing, so initData(List, String) must be called before
     * getQxsxGridView returns a grid or refreshView can be used.
     */
    public ItemTypeScroolView(Context context, AttributeSet attrs){
        super(context,attrs);
        mContext= context;
    }

    public void initData(List s,String index){
        mList=s;
        // The index argument is a colour string for Color.parseColor, which throws
        // IllegalArgumentException if it cannot parse it.
        colorString = index;
        // Each call builds another scroll view and adds it to this one.
        initView();

    }

    /**
     * Does nothing; the list reaches this view only through the constructor or the two-argument
     * initData.
     */
    @Override
    void initData(List s){}

    @Override
    void initView(){
        HorizontalScrollView horizontalScrollView =new HorizontalScrollView(mContext);
        if (colorString != null) {
            horizontalScrollView.setBackgroundColor(Color.parseColor(colorString));
        }
        RelativeLayout relativeLayout =new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)); // RelativeLayout的宽高设置为：包裹内容
        qxsxGridView = new QxsxGridView(mContext);
        qxsxGridView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,         // 设置gridView的宽高为：包裹内容
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        qxsxGridView.setSelector(new ColorDrawable(Color.RED));
        horizontalScrollView.setHorizontalScrollBarEnabled(false); // 设置HorizontalScrollView的滚动条不可见
        horizontalItemsTypeAdapter =new HorizontalItemsTypeAdapter(mContext);
        horizontalItemsTypeAdapter.setResultList(mList);
        qxsxGridView.setAdapter(horizontalItemsTypeAdapter);
        // One column per item puts every item on a single row, which the scroll view then pans.
        qxsxGridView.setNumColumns(mList.size()); // 设置GridView的列数
        // Width is the item count times a per-item width, and the scaled 180 is truncated to an
        // int first: with a factor of 1.5, each column is 270 px and four items give 1080 px.
        RelativeLayout.LayoutParams param_grid_view = new RelativeLayout.LayoutParams(mList.size()*(int)(180*AutoUtils.getPercentWidth1px()),RelativeLayout.LayoutParams.WRAP_CONTENT);
        qxsxGridView.setLayoutParams(param_grid_view);  // 设置GridView的视图大小
        relativeLayout.setBackgroundColor(Color.WHITE);
        relativeLayout.addView(qxsxGridView);  // 将GridView添加到RelativeLayout中
        horizontalScrollView.addView(relativeLayout);  // 将RelativeLayout添加到HorizontalScrollView中
        addView(horizontalScrollView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)); // 将HorizontalScrollView添加到当前视图中，并为HorizontalScrollView设置大小
    }

    @Override
    public QxsxGridView getQxsxGridView() {
        return qxsxGridView;
    }

    @Override
    public void refreshView(int type) {
        // Needs initView to have run, since the adapter is created there.
        horizontalItemsTypeAdapter.setForcused(type);
        horizontalItemsTypeAdapter.notifyDataSetChanged();
    }

}
