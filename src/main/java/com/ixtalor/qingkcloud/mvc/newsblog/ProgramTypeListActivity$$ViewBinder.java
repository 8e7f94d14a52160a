/*
 * Binds the views of ProgramTypeListActivity. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target. unbind clears the same four
 * fields. findRequiredView is given a description of the field for its error when a view is
 * missing.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;

public class ProgramTypeListActivity$$ViewBinder<T extends ProgramTypeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.gridView = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.program_gridView, "field 'gridView'"), R.id.program_gridView, "field 'gridView'");
    target.xRefreshView = (XRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.program_xRefreshView, "field 'xRefreshView'"), R.id.program_xRefreshView, "field 'xRefreshView'");
    target.programZanWuLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.program_zanWuLayout, "field 'programZanWuLayout'"), R.id.program_zanWuLayout, "field 'programZanWuLayout'");
    target.programLayut = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.programLayut, "field 'programLayut'"), R.id.programLayut, "field 'programLayut'");
  }

  /**
   * Setting each field to null drops the activity's references to the bound views.
   */
  @Override
  public void unbind(T target) {
    target.gridView = null;
    target.xRefreshView = null;
    target.programZanWuLayout = null;
    target.programLayut = null;
  }
}
