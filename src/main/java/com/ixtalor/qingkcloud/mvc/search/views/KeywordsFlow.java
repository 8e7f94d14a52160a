/*
 * Custom ViewGroup for hot search words. Keywords are queued with feedSCKeyword up to a set
 * maximum, and go2Show turns the queue into TextViews, optionally fading them in, then empties it.
 * onMeasure and onLayout run the same left-to-right flow that starts a new row when the next child
 * does not fit. Tapping a word passes its text to the OnItemClickListener.
 */
package com.ixtalor.qingkcloud.mvc.search.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.ixtalor.qingkcloud.bean.CustomerSearch;
import com.ixtalor.qingkcloud.helper.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索词：喂入的关键词在 go2Show 时按行排开显示，热度级别（hotGrade）越高字越大，点击关键词回调 OnItemClickListener。
 */
public class KeywordsFlow extends ViewGroup implements View.OnClickListener {

    /** 点击关键词 */
    public interface OnItemClickListener {
        /**
         * keyword is the tapped view's text, not the CustomerSearch object it came from.
         */
        void onItemClick(View v, String keyword);
    }

    /**
     * Keywords waiting for the next go2Show; the views already shown are not kept in this list.
     */
    private final List<CustomerSearch> keywords = new ArrayList<CustomerSearch>();
    /**
     * Limits the pending queue only; with the default Integer.MAX_VALUE any number can be queued.
     */
    private int max = Integer.MAX_VALUE;
    /**
     * A value of 0 or less turns the fade-in off even when go2Show asks for animation.
     */
    private long duration = 0;
    private OnItemClickListener itemClickListener;

    public KeywordsFlow(Context context) {
        super(context);
    }

    public KeywordsFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeywordsFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** 显示动画时长（毫秒） */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** 最多显示的关键词个数 */
    public void setSCMAX(int max) {
        this.max = max;
    }

    /** 加入一个待显示的关键词，超过最多个数时不加入 */
    public boolean feedSCKeyword(CustomerSearch keyword) {
        // Rejects null, keywords whose hot words CommonUtils.isEmpty reports as empty, and any
        // keyword beyond max. Since go2Show empties the queue, the limit counts only what was fed
        // since the last show.
        if (keyword == null || CommonUtils.isEmpty(keyword.getHotWords()) || keywords.size() >= max) {
            return false;
        }
        keywords.add(keyword);
        return true;
    }

    /**
     * 显示已喂入的关键词（替换原来显示的），animType 不为 0 时淡入；显示后清空待显示列表
     */
    public void go2Show(int animType) {
        // The old views are dropped first, so one call replaces the whole display.
        removeAllViews();
        for (CustomerSearch keyword : keywords) {
            TextView textView = new TextView(getContext());
            textView.setText(keyword.getHotWords());
            // Size grows by one sp per three grade steps through integer division: grade "9" gives
            // 14 + 3 = 17 sp, grade "2" gives 14 sp, and a grade that does not parse gives 14 sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 + grade(keyword.getHotGrade()) / 3);
            textView.setTextColor(Color.parseColor("#333333"));
            // 8 dp left and right and 4 dp top and bottom, converted to pixels for the current
            // screen density.
            int padding = CommonUtils.dip2px(getContext(), 8);
            textView.setPadding(padding, padding / 2, padding, padding / 2);
            textView.setOnClickListener(this);
            addView(textView);
            // Fades in only when animType is nonzero and a positive duration was set.
            if (animType != 0 && duration > 0) {
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(duration);
                textView.startAnimation(animation);
            }
        }
        // Emptying the queue means a second go2Show with no new feed removes all words.
        keywords.clear();
        // Asks for a new measure and layout so the new children are placed.
        requestLayout();
    }

    /**
     * Any exception from parsing, including for null, counts as grade 0.
     */
    private static int grade(String hotGrade) {
        try {
            return Integer.parseInt(hotGrade);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        // Every child is a TextView added by go2Show, so the cast holds.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, ((TextView) v).getText().toString());
        }
    }

    /** 子项按行排开，放不下时换行 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, nothing wraps and all children form one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = Integer.MAX_VALUE;
        }
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child is measured at its natural size with no limit, so a word is never shrunk
            // to fit.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 check places a child wider than the row alone on its own row instead of
            // looping. With width 300 and children 120, 150 and 80 wide, the first two fit in 270,
            // and the third starts a second row.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Adds the height of the last row, which the loop does not add since it only adds a row
        // when it wraps.
        height += rowHeight;
        // Without a width limit the natural width is x, the width of the single row.
        setMeasuredDimension(resolveSize(width == Integer.MAX_VALUE ? x : width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width actually assigned, so rows break the same way as in onMeasure when that
        // width matches the measured one.
        int width = r - l;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same wrapping rule as onMeasure: a row's height is its tallest child, and the next
            // row starts below it.
            if (x > 0 && x + w > width) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
