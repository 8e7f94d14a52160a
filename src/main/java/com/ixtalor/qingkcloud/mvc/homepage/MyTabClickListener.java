/*
 * Click listener for the "my" tab in the bottom bar. The debouncing base drops rapid repeat
 * clicks, and doClick forwards the view to switchIndexMy.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 底部菜单栏：我的
 */
class MyTabClickListener extends DebouncingOnClickListener {
    final HomePageActivity$$ViewBinder binder;
    final HomePageActivity activity;

    MyTabClickListener(HomePageActivity$$ViewBinder binder, HomePageActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.switchIndexMy(view);
    }
}
