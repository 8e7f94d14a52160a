/*
 * A Butter Knife binder that finds the notice list's layout, pull-to-refresh list and empty-state
 * view by id and stores them on an AnnouncementListActivity. unbind sets them back to null.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * Binds the notice list's views to the fields of AnnouncementListActivity.
 */
public class AnnouncementListActivity$$ViewBinder<T extends AnnouncementListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.annList_layout, "field 'annListLayout'");
    target.annListLayout = finder.castView(view, R.id.annList_layout, "field 'annListLayout'");
    // Field and id names differ here: annList_listView goes into pullListView. The description
    // string only labels errors.
    view = finder.findRequiredView(source, R.id.annList_listView, "field 'pullListView'");
    target.pullListView = finder.castView(view, R.id.annList_listView, "field 'pullListView'");
    view = finder.findRequiredView(source, R.id.annList_noContent, "field 'noContentView'");
    target.noContentView = finder.castView(view, R.id.annList_noContent, "field 'noContentView'");
  }

  @Override public void unbind(T target) {
    // Only clears the target's fields and does not touch the views themselves.
    target.annListLayout = null;
    target.pullListView = null;
    target.noContentView = null;
  }
}
