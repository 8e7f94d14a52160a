/*
 * ButterKnife binder for NewsBlogDetailActivity: bind finds the detail layout and the BaseWebView
 * by id in source and stores them on the target, and unbind clears both fields so the target no
 * longer holds the views.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.BaseWebView;

public class NewsBlogDetailActivity$$ViewBinder<T extends NewsBlogDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, so a renamed id breaks binding at runtime.
    view = finder.findRequiredView(source, R.id.newsblog_detailLayout, "field 'newsblogDetailLayout'");
    target.newsblogDetailLayout = finder.castView(view, R.id.newsblog_detailLayout, "field 'newsblogDetailLayout'");
    view = finder.findRequiredView(source, R.id.newsblog_content, "field 'webView'");
    target.webView = finder.castView(view, R.id.newsblog_content, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.newsblogDetailLayout = null;
    target.webView = null;
  }
}
