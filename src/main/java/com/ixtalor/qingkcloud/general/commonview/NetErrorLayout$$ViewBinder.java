/*
 * Binds six views of the error page into the fields of a NetErrorLayout target by resource id, and
 * unbind clears them again. Each lookup uses findRequiredView, so a missing id makes binding fail
 * with a message naming the field; castView then casts the view to the field's type.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * Binds the error page's views to the fields of NetErrorLayout.
 */
public class NetErrorLayout$$ViewBinder<T extends NetErrorLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.netError_layout, "field 'netErrorLayout'");
    // The target fields are assigned directly from this class, so they cannot be private in
    // NetErrorLayout.
    target.netErrorLayout = finder.castView(view, R.id.netError_layout, "field 'netErrorLayout'");
    view = finder.findRequiredView(source, R.id.netError_img, "field 'netErrorImg'");
    target.netErrorImg = finder.castView(view, R.id.netError_img, "field 'netErrorImg'");
    view = finder.findRequiredView(source, R.id.set_network, "field 'setNetwork'");
    target.setNetwork = finder.castView(view, R.id.set_network, "field 'setNetwork'");
    view = finder.findRequiredView(source, R.id.load_img, "field 'loadImg'");
    target.loadImg = finder.castView(view, R.id.load_img, "field 'loadImg'");
    view = finder.findRequiredView(source, R.id.netError_bar, "field 'netErrorBar'");
    target.netErrorBar = finder.castView(view, R.id.netError_bar, "field 'netErrorBar'");
    view = finder.findRequiredView(source, R.id.netError_tips, "field 'netErrorTips'");
    target.netErrorTips = finder.castView(view, R.id.netError_tips, "field 'netErrorTips'");
  }

  /**
   * Setting every bound field to null drops the target's references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.netErrorLayout = null;
    target.netErrorImg = null;
    target.setNetwork = null;
    target.loadImg = null;
    target.netErrorBar = null;
    target.netErrorTips = null;
  }
}
