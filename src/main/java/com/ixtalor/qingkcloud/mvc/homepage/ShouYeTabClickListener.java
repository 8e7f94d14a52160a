/*
 * Click listener for the home tab in the bottom bar. The debouncing base drops rapid repeat
 * clicks, and doClick forwards the view to switchIndexShouYe.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 底部菜单栏：首页
 */
class ShouYeTabClickListener extends DebouncingOnClickListener {
    final HomePageActivity$$ViewBinder binder;
    final HomePageActivity activity;

    ShouYeTabClickListener(HomePageActivity$$ViewBinder binder, HomePageActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.switchIndexShouYe(view);
    }
}
