/*
 * Binds the list view, the empty-content view and the root layout of FeedBackActivity by id;
 * unbind clears all three.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * 注入 FeedBackActivity 的控件字段
 */
public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the id is missing, so these three ids must
    // stay in the layout.
    view = finder.findRequiredView(source, R.id.feedback_listView, "field 'feedbackListView'");
    target.feedbackListView = finder.castView(view, R.id.feedback_listView, "field 'feedbackListView'");
    view = finder.findRequiredView(source, R.id.feedback_noContent, "field 'feedbackNoContent'");
    target.feedbackNoContent = finder.castView(view, R.id.feedback_noContent, "field 'feedbackNoContent'");
    view = finder.findRequiredView(source, R.id.feedback_layout, "field 'feedbackLayout'");
    // FeedBackLoadCallback adds its network-error view to this layout and switches between the
    // empty view and the list, so all three must be bound before any load returns.
    target.feedbackLayout = finder.castView(view, R.id.feedback_layout, "field 'feedbackLayout'");
  }

  @Override public void unbind(T target) {
    target.feedbackListView = null;
    target.feedbackNoContent = null;
    target.feedbackLayout = null;
  }
}
