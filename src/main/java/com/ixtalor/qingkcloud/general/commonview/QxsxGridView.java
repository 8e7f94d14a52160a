/*
 * GridView that measures to its full content height, like NoScrollGridView, so all rows show
 * inside a scrolling parent.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 全部显示的GridView：不自己滚动，高度按全部内容展开，放在HorizontalScrollView里横向滚动
 */
public class QxsxGridView extends GridView {

    public QxsxGridView(Context context) {
        super(context);
    }

    public QxsxGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The largest size a measure spec can hold, under AT_MOST, lets the grid measure every
        // row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
