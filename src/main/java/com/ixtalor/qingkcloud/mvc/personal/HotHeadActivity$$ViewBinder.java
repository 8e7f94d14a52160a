/*
 * Binds HotHeadActivity's picture grid from hotHead_gridView into picGridView; unbind clears the
 * field.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * 注入 HotHeadActivity 的控件字段
 */
public class HotHeadActivity$$ViewBinder<T extends HotHeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the grid id is missing from the layout.
    view = finder.findRequiredView(source, R.id.hotHead_gridView, "field 'picGridView'");
    target.picGridView = finder.castView(view, R.id.hotHead_gridView, "field 'picGridView'");
  }

  @Override public void unbind(T target) {
    target.picGridView = null;
  }
}
