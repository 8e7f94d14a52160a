/*
 * Footer that inflates its layout into itself and fills the text view with a total-visits label
 * followed by allPVNum as formatted by CommonUtils.numFormat.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.CommonUtils;

/**
 * 首页底部的访问量统计
 */
public class IndexStatisticsLayout extends LinearLayout {

    public IndexStatisticsLayout(Context context, String allPVNum) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.index_statistics, this);
        ((TextView) findViewById(R.id.index_allPvNum)).setText("总访问量：" + CommonUtils.numFormat(allPVNum));
    }
}
