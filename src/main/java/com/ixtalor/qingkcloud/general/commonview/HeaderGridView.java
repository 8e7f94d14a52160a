/*
 * Lets a GridView show full-width header rows above its items. addHeaderView wraps each header in
 * a FullWidthLayout kept in headerViews, and setAdapter wraps the given adapter in
 * HeaderViewGridAdapter. The wrapper reserves headers × columns positions at the front: the first
 * cell of each such row returns the header, the other cells return a PlaceHolderView sized to it,
 * and later positions go to the real adapter shifted back. The reserved count depends on the
 * column count, so adding a header or changing the number of columns makes the wrapper notify its
 * observers and the grid lays out again.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以加头部视图的GridView（列表页顶部的广告位）。
 * 每个头部占一整行：它放在该行第一格并按表格整宽测量，同一行其余格子是与头部等高的空白占位。
 * 设置的adapter会被包一层，点击位置和 getItemAtPosition 都已把头部算在内。
 */
public class HeaderGridView extends GridView {
    /** 与ListView的头部相同的视图类型（AdapterView中隐藏的常量），这类视图不进复用池 */
    private static final int ITEM_VIEW_TYPE_HEADER_OR_FOOTER = -2;
    /**
     * Holds the wrapping containers, not the views passed in; the list order is the row order, so
     * header i fills row i.
     */
    private final List<View> headerViews = new ArrayList<>();
    /**
     * Null until a non-null adapter is set and replaced on each setAdapter; headers added before
     * that still appear because the wrapper reads headerViews live.
     */
    private HeaderViewGridAdapter wrapperAdapter;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 加一个头部视图，已设置adapter时立即刷新
     */
    public void addHeaderView(View view) {
        FullWidthLayout container = new FullWidthLayout(getContext());
        // A view can have only one parent, so it is detached first; otherwise addView would throw.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        headerViews.add(container);
        // Without an adapter there is nothing to refresh; the new header is counted once an
        // adapter is set.
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    public int getHeaderViewCount() {
        return headerViews.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Null clears both the wrapper and the grid's adapter, so later header or column changes
        // trigger no refresh.
        if (adapter == null) {
            wrapperAdapter = null;
            super.setAdapter(null);
            return;
        }
        wrapperAdapter = new HeaderViewGridAdapter(adapter);
        super.setAdapter(wrapperAdapter);
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        // headerCount scales with columns: 2 headers take 6 positions at 3 columns but 8 at 4, so
        // every position must be recomputed.
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    /** 当前列数，未设置时按1列 */
    private int columns() {
        // Values of zero or below (no column count known yet) count as one column, so the division
        // and modulo in getView never see zero.
        int num = getNumColumns();
        return num > 0 ? num : 1;
    }

    /**
     * 头部的容器：宽度取表格去掉内边距后的整宽
     */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the cell width the grid passes in and takes the grid's own content width, so
            // the header spans every column even though it sits in the first cell.
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                    - HeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * 头部所在行其余格子的占位：高度与同一行的头部相同（GridView按每行最后一格定下一行的位置）
     */
    private class PlaceHolderView extends View {
        /**
         * The header that shares this row; if it is null, the placeholder collapses to zero
         * height.
         */
        View header;

        PlaceHolderView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width follows the cell spec; the height copies the header's last measured
            // height.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header == null ? 0 : header.getMeasuredHeight());
        }
    }

    /**
     * 包住真正的adapter：前 头部数x列数 个位置是头部行，其后按偏移交给真正的adapter
     */
    private class HeaderViewGridAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;
        /**
         * The grid registers with this observable, not with the wrapped adapter; changes from the
         * wrapped adapter reach it through the observer registered below.
         */
        private final DataSetObservable observable = new DataSetObservable();

        HeaderViewGridAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    observable.notifyChanged();
                }

                @Override
                public void onInvalidated() {
                    observable.notifyInvalidated();
                }
            });
        }

        private int headerCount() {
            // For example, 2 headers and 3 columns give 6 header positions: 0–2 for header 0 and
            // 3–5 for header 1.
            return headerViews.size() * columns();
        }

        void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            // The header part is always a whole number of rows, so real item 0 starts on a fresh
            // row.
            return headerCount() + adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            if (position < headerCount()) {
                // Header positions have no data item, so getItemAtPosition returns null there.
                return null;
            }
            return adapter.getItem(position - headerCount());
        }

        @Override
        public long getItemId(int position) {
            if (position < headerCount()) {
                // -1 marks header positions; real ids come from the wrapped adapter at the shifted
                // position.
                return -1;
            }
            return adapter.getItemId(position - headerCount());
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < headerCount()) {
                // Trace with 3 columns: position 4 picks header 4 / 3 = 1 and, since 4 % 3 = 1,
                // returns a placeholder; position 3 returns header 1 itself.
                View header = headerViews.get(position / columns());
                if (position % columns() == 0) {
                    return header;
                }
                // Header-row positions get no recycled view, so a fresh placeholder is built and
                // bound to the row's header.
                PlaceHolderView placeHolder = new PlaceHolderView(parent.getContext());
                placeHolder.header = header;
                return placeHolder;
            }
            // With 6 header positions, position 7 asks the wrapped adapter for item 1.
            return adapter.getView(position - headerCount(), convertView, parent);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCount()) {
                // 头部行的视图不参与复用
                return ITEM_VIEW_TYPE_HEADER_OR_FOOTER;
            }
            return adapter.getItemViewType(position - headerCount());
        }

        @Override
        public int getViewTypeCount() {
            // Real items keep the wrapped adapter's types; the negative header type lies outside
            // this count, and the list keeps negative types out of recycling.
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            // Counts header positions too, so a grid with headers but no data is not empty.
            return getCount() == 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Any header makes this false, so the list asks isEnabled for each position.
            return headerViews.isEmpty() && adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            if (position < headerCount()) {
                // Header cells report disabled, so the list does not run item clicks or selection
                // for them.
                return false;
            }
            return adapter.isEnabled(position - headerCount());
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            observable.registerObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observable.unregisterObserver(observer);
        }
    }
}
