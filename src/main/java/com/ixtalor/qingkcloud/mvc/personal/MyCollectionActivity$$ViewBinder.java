/*
 * ButterKnife binder for MyCollectionActivity. bind fills the list view, empty-state view and root
 * layout fields from the inflated view tree, and unbind sets the same three fields back to null.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * 注入 MyCollectionActivity 的控件字段
 */
public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not under source, so each of these ids must exist in
    // the activity's layout.
    view = finder.findRequiredView(source, R.id.myCollect_listView, "field 'myCollectListView'");
    target.myCollectListView = finder.castView(view, R.id.myCollect_listView, "field 'myCollectListView'");
    view = finder.findRequiredView(source, R.id.myCollect_noContent, "field 'myCollectNoContent'");
    target.myCollectNoContent = finder.castView(view, R.id.myCollect_noContent, "field 'myCollectNoContent'");
    view = finder.findRequiredView(source, R.id.myCollect_layout, "field 'myCollectLayout'");
    target.myCollectLayout = finder.castView(view, R.id.myCollect_layout, "field 'myCollectLayout'");
  }

  /**
   * After this the activity holds no view references; bind must run again before these fields are
   * used.
   */
  @Override public void unbind(T target) {
    target.myCollectListView = null;
    target.myCollectNoContent = null;
    target.myCollectLayout = null;
  }
}
