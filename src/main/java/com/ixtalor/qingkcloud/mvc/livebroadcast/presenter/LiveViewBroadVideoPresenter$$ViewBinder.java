/*
 * Connects LiveViewBroadVideoPresenter's annotated fields to views in its inflated layout, and
 * clears them again. bind looks up each id with findRequiredView, casts the view into the matching
 * field, and puts a PriseClickListener on the praise layout so taps reach prise. unbind sets every
 * bound field back to null.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class LiveViewBroadVideoPresenter$$ViewBinder<T extends LiveViewBroadVideoPresenter>
        implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched. findRequiredView fails with the given
   * description when an id is missing, so every listed id must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videostatus, "field 'videostatus'");
    target.videostatus = finder.castView(view, R.id.videostatus, "field 'videostatus'");
    view = finder.findRequiredView(source, R.id.priseImage, "field 'priseImage'");
    target.priseImage = finder.castView(view, R.id.priseImage, "field 'priseImage'");
    view = finder.findRequiredView(source, R.id.priseNum, "field 'priseNumTextView'");
    target.priseNumTextView = finder.castView(view, R.id.priseNum, "field 'priseNumTextView'");
    // This single lookup serves both the field and the click method, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.priseLayout, "field 'priseLayout' and method 'prise'");
    target.priseLayout = finder.castView(view, R.id.priseLayout, "field 'priseLayout'");
    // The listener goes on the found view itself, not on the cast field, and keeps this binder
    // along with the target.
    view.setOnClickListener(new PriseClickListener(this, target));
    view = finder.findRequiredView(source, R.id.watchImage, "field 'watchImage'");
    target.watchImage = finder.castView(view, R.id.watchImage, "field 'watchImage'");
    view = finder.findRequiredView(source, R.id.watchNum, "field 'watchNum'");
    target.watchNum = finder.castView(view, R.id.watchNum, "field 'watchNum'");
    view = finder.findRequiredView(source, R.id.watchLayout, "field 'watchLayout'");
    target.watchLayout = finder.castView(view, R.id.watchLayout, "field 'watchLayout'");
    view = finder.findRequiredView(source, R.id.interactLayout, "field 'interactLayout'");
    target.interactLayout = finder.castView(view, R.id.interactLayout, "field 'interactLayout'");
    view = finder.findRequiredView(source, R.id.playVideoView, "field 'playVideoView'");
    target.playVideoView = finder.castView(view, R.id.playVideoView, "field 'playVideoView'");
    view = finder.findRequiredView(source, R.id.liveStatusview, "field 'liveStatusview'");
    target.liveStatusview = finder.castView(view, R.id.liveStatusview, "field 'liveStatusview'");
    view = finder.findRequiredView(source, R.id.liveStatusLayout, "field 'liveStatusLayout'");
    target.liveStatusLayout = finder.castView(view, R.id.liveStatusLayout, "field 'liveStatusLayout'");
  }

  /**
   * Only the fields are cleared. The click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.videostatus = null;
    target.priseImage = null;
    target.priseNumTextView = null;
    target.priseLayout = null;
    target.watchImage = null;
    target.watchNum = null;
    target.watchLayout = null;
    target.interactLayout = null;
    target.playVideoView = null;
    target.liveStatusview = null;
    target.liveStatusLayout = null;
  }
}
