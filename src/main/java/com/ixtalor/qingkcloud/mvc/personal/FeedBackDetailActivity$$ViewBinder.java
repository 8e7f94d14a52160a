/*
 * Binds six views of FeedBackDetailActivity: the submit button, the content and mobile inputs, a
 * number view, the scroll view and the root layout. unbind sets each back to null.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * 注入 FeedBackDetailActivity 的控件字段
 */
public class FeedBackDetailActivity$$ViewBinder<T extends FeedBackDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time with the quoted field name when an id is absent, and
    // castView casts to the field's declared type, so a changed view type fails here rather than
    // later.
    view = finder.findRequiredView(source, R.id.feedback_submitButton, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.feedback_submitButton, "field 'submitButton'");
    view = finder.findRequiredView(source, R.id.feedback_contentView, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.feedback_contentView, "field 'contentView'");
    view = finder.findRequiredView(source, R.id.feedback_mobile, "field 'mobileView'");
    target.mobileView = finder.castView(view, R.id.feedback_mobile, "field 'mobileView'");
    view = finder.findRequiredView(source, R.id.feedback_numberView, "field 'feedbackNumberView'");
    target.feedbackNumberView = finder.castView(view, R.id.feedback_numberView, "field 'feedbackNumberView'");
    view = finder.findRequiredView(source, R.id.feedback_scrollview, "field 'feedbackScrollview'");
    target.feedbackScrollview = finder.castView(view, R.id.feedback_scrollview, "field 'feedbackScrollview'");
    // This id, feedbackLayout, differs from feedback_layout in FeedBackActivity's binder, so the
    // two screens use separate root ids.
    view = finder.findRequiredView(source, R.id.feedbackLayout, "field 'feedbackLayout'");
    target.feedbackLayout = finder.castView(view, R.id.feedbackLayout, "field 'feedbackLayout'");
  }

  /**
   * Clearing every field lets the activity drop its views after unbind; a field added to bind must
   * be cleared here too.
   */
  @Override public void unbind(T target) {
    target.submitButton = null;
    target.contentView = null;
    target.mobileView = null;
    target.feedbackNumberView = null;
    target.feedbackScrollview = null;
    target.feedbackLayout = null;
  }
}
