/*
 * Looks up each view that BaseListActivity binds, by its resource id in the given source, and
 * assigns it to the matching field of the target; unbind clears the same seven fields.
 * BaseListActivity.onCreate calls ButterKnife.bind, which runs this binder, so the fields stay
 * null until that call. The quoted text names the field in any error that ButterKnife's finder
 * reports.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;

/**
 * 注入 BaseListActivity 的控件字段
 * @param <T>
 */
public class BaseListActivity$$ViewBinder<T extends BaseListActivity> implements ButterKnife.ViewBinder<T> {

    public BaseListActivity$$ViewBinder() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A single local is reused for every lookup. Each view is found first and then cast, so a
        // missing view and a view of the wrong type fail at different steps.
        View view;
        view = (View) finder.findRequiredView(source, R.id.baseListLayout, "field 'baseListLayout'");
        target.baseListLayout = (RelativeLayout) finder.castView(view, R.id.baseListLayout, "field 'baseListLayout'");

        view = (View) finder.findRequiredView(source, R.id.fengexian, "field 'lineView'");
        // lineView is declared as a plain View, so it is assigned without castView.
        target.lineView = view;

        view = (View) finder.findRequiredView(source, R.id.baseList_viewPager, "field 'viewPager'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.baseList_viewPager, "field 'viewPager'");
         view = (View) finder.findRequiredView(source, R.id.program_gridView, "field 'programGridView'");
        target.programGridView = (GridView) finder.castView(view, R.id.program_gridView, "field 'programGridView'");
        view = (View) finder.findRequiredView(source, R.id.program_xRefreshView, "field 'programXRefreshView'");
        target.programXRefreshView = (XRefreshView) finder.castView(view, R.id.program_xRefreshView, "field 'programXRefreshView'");
        view = (View) finder.findRequiredView(source, R.id.program_zanWuLayout, "field 'programZanWuLayout'");
        target.programZanWuLayout = (LinearLayout) finder.castView(view, R.id.program_zanWuLayout, "field 'programZanWuLayout'");
        view = (View) finder.findRequiredView(source, R.id.channel_listView, "field 'channleView'");
        target.channleView = (RecyclerView) finder.castView(view, R.id.channel_listView, "field 'channleView'");
    }

    @Override
    public void unbind(T target) {
        // This clears the same seven fields that bind fills, in the same order, so the activity no
        // longer holds the views.
        target.baseListLayout = null;
        target.lineView = null;
        target.viewPager =null;
        target.programGridView=null;
        target.programXRefreshView=null;
        target.programZanWuLayout=null;
        target.channleView=null;
    }
}
