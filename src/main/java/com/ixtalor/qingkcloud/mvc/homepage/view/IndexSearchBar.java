/*
 * Search box for the home page. It inflates its layout into itself and, when the box inside is
 * tapped, asks PageRouter to open the "searchPage" page. Both constructors run the same setup, so
 * the bar works whether it is created in code or from XML.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.route.PageRouter;

/**
 * 首页-站内搜索框，点击进入搜索页面
 */
public class IndexSearchBar extends LinearLayout {
    Context context;

    public IndexSearchBar(Context context) {
        super(context);
        this.context = context;
        initSearchView();
    }

    public IndexSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSearchView();
    }

    private void initSearchView() {
        LayoutInflater.from(context).inflate(R.layout.index_searchbar, this);
        // The listener sits on the inner box view, not on the whole bar, so only taps on the box
        // open the search page.
        findViewById(R.id.index_searchBox).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.buildSchemeUrl(context, "searchPage", null, true);
            }
        });
    }
}
