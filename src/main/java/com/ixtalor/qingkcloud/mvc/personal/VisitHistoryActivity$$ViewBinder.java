/*
 * ButterKnife binder for VisitHistoryActivity: the root layout, the empty-state view and two list
 * fields are bound from required ids, and unbind nulls all four.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * 注入 VisitHistoryActivity 的控件字段
 */
public class VisitHistoryActivity$$ViewBinder<T extends VisitHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // historyLayout is the view NetRetryListener passes to showLoadingView, so the id must stay on
    // the container the loading state covers.
    view = finder.findRequiredView(source, R.id.historyLayout, "field 'historyLayout'");
    target.historyLayout = finder.castView(view, R.id.historyLayout, "field 'historyLayout'");
    view = finder.findRequiredView(source, R.id.visit_history_noContent, "field 'noContentView'");
    target.noContentView = finder.castView(view, R.id.visit_history_noContent, "field 'noContentView'");
    // pullListView and historyListView come from two different ids, so the layout must contain
    // both.
    view = finder.findRequiredView(source, R.id.visit_history_listView, "field 'pullListView'");
    target.pullListView = finder.castView(view, R.id.visit_history_listView, "field 'pullListView'");
    view = finder.findRequiredView(source, R.id.historyListView, "field 'historyListView'");
    target.historyListView = finder.castView(view, R.id.historyListView, "field 'historyListView'");
  }

  /**
   * After this, callbacks such as NetRetryListener must not run until bind has filled the fields
   * again.
   */
  @Override public void unbind(T target) {
    target.historyLayout = null;
    target.noContentView = null;
    target.pullListView = null;
    target.historyListView = null;
  }
}
