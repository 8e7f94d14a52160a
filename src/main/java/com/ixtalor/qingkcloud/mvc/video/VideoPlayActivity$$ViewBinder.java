/*
 * Binds the three views that a VideoPlayActivity declares, looking each one up by id through the
 * ButterKnife finder and casting it to its field type; unbind sets all three back to null. Every
 * lookup is required, so the content view must be set before bind runs.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = (View) finder.findRequiredView(source, R.id.videoView, "field 'videoView'");

      target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    view = (View) finder.findRequiredView(source, R.id.backButton, "field 'backButton'");

      target.backButton = finder.castView(view, R.id.backButton, "field 'backButton'");
    view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");

      target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind(final T target) {

      target.videoView = null;

      target.backButton = null;

      target.progressBar = null;
  }

}
