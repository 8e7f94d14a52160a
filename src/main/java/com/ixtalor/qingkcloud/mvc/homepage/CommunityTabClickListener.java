/*
 * Click listener for the community tab in the bottom bar. The debouncing base from Butter Knife
 * drops rapid repeat clicks, and doClick passes the view on to switchIndexCommunity.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 底部菜单栏：社区
 */
class CommunityTabClickListener extends DebouncingOnClickListener {
    final HomePageActivity$$ViewBinder binder;
    final HomePageActivity activity;

    CommunityTabClickListener(HomePageActivity$$ViewBinder binder, HomePageActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.switchIndexCommunity(view);
    }
}
