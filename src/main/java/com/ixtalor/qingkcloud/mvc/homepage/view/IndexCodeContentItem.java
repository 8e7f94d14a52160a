/*
 * One horizontal row of recommended content that shows names only. Each entry becomes a
 * single-line, centred TextView with width 0 and weight 1, so all entries share the row equally;
 * four entries each get a quarter. Every TextView gets its own IndexCodeItemClickListener bound to
 * this row. An empty list gives an empty row, and a null list throws in the loop.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.bean.RecommendBar;

import java.util.List;

/**
 * 首页推荐内容的一排（只显示名称）
 */
public class IndexCodeContentItem extends LinearLayout {
    Context context;
    List<RecommendBar.Content> contentList;

    public IndexCodeContentItem(Context context, List<RecommendBar.Content> contentList) {
        super(context);
        this.context = context;
        this.contentList = contentList;
        setOrientation(HORIZONTAL);
        for (RecommendBar.Content content : contentList) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setText(content.getName());
            textView.setOnClickListener(new IndexCodeItemClickListener(this));
            addView(textView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
