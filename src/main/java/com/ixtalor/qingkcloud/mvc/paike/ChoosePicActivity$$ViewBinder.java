/*
 * Binds the GridView with id choosePic_gridView onto ChoosePicActivity.picGridView and clears it
 * again on unbind; findRequiredView fails if the layout lacks that id.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;

public class ChoosePicActivity$$ViewBinder<T extends ChoosePicActivity>
    implements ButterKnife.ViewBinder<T> {
  public ChoosePicActivity$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.choosePic_gridView, "field 'picGridView'");
    target.picGridView = (GridView) finder.castView(view, R.id.choosePic_gridView, "field 'picGridView'");
  }

  @Override
  public void unbind(T target) {
    // Drops the reference so the activity no longer holds the view after unbinding.
    target.picGridView = null;
  }
}
