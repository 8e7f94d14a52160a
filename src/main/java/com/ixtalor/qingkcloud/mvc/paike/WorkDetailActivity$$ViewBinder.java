/*
 * Binds three views of the work detail layout onto WorkDetailActivity fields: the refresh
 * container, the outer RelativeLayout and the comment ListView. Each lookup is required, so a
 * missing id fails at bind time, and the description string names the field in that failure.
 * unbind sets all three fields to null so the activity no longer holds those views.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;

public class WorkDetailActivity$$ViewBinder<T extends WorkDetailActivity>
    implements ButterKnife.ViewBinder<T> {
  public WorkDetailActivity$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.workDetails_scrollViewLayout, "field 'xRefreshView'");
    target.xRefreshView = (XRefreshView) finder.castView(view, R.id.workDetails_scrollViewLayout, "field 'xRefreshView'");
    view = (View) finder.findRequiredView(source, R.id.workDetail_layout, "field 'workLayout'");
    target.workLayout = (RelativeLayout) finder.castView(view, R.id.workDetail_layout, "field 'workLayout'");
    view = (View) finder.findRequiredView(source, R.id.workComment_listView, "field 'workCommentListView'");
    target.workCommentListView = (ListView) finder.castView(view, R.id.workComment_listView, "field 'workCommentListView'");
  }

  @Override
  public void unbind(T target) {
    target.xRefreshView = null;
    target.workLayout = null;
    target.workCommentListView = null;
  }
}
