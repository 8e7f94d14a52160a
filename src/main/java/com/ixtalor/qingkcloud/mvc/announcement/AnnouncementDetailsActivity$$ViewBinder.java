/*
 * A Butter Knife binder that finds four required views by id in the given source. It assigns each
 * one, cast to its field's type, to an AnnouncementDetailsActivity, and unbind clears the same
 * fields.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * Binds the notice detail's views to the fields of AnnouncementDetailsActivity.
 */
public class AnnouncementDetailsActivity$$ViewBinder<T extends AnnouncementDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.ann_titlePart, "field 'annTitlePart'");
    target.annTitlePart = finder.castView(view, R.id.ann_titlePart, "field 'annTitlePart'");
    view = finder.findRequiredView(source, R.id.ann_delImg, "field 'annDelImg'");
    target.annDelImg = finder.castView(view, R.id.ann_delImg, "field 'annDelImg'");
    view = finder.findRequiredView(source, R.id.ann_detailsContent, "field 'annDetailsContent'");
    target.annDetailsContent = finder.castView(view, R.id.ann_detailsContent, "field 'annDetailsContent'");
    view = finder.findRequiredView(source, R.id.ann_content, "field 'webView'");
    // The ann_content view is bound to the webView field. castView fails if the view is not of the
    // field's type.
    target.webView = finder.castView(view, R.id.ann_content, "field 'webView'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views of its old layout.
    target.annTitlePart = null;
    target.annDelImg = null;
    target.annDetailsContent = null;
    target.webView = null;
  }
}
