/*
 * Connects the four view fields of an IntroView to the matching views in its inflated layout, and
 * clears them again. bind looks up each id through the finder, which is given the quoted field
 * name to report if the view is absent, then casts the view to the field's type. unbind sets every
 * field back to null.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class IntroView$$ViewBinder<T extends IntroView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title field is bound to the liveBroadTitle id, not to an id named after the field.
    view = finder.findRequiredView(source, R.id.liveBroadTitle, "field 'introTitle'");
    target.introTitle = finder.castView(view, R.id.liveBroadTitle, "field 'introTitle'");
    view = finder.findRequiredView(source, R.id.introDate, "field 'introDateTextView'");
    target.introDateTextView = finder.castView(view, R.id.introDate, "field 'introDateTextView'");
    view = finder.findRequiredView(source, R.id.liveBroadIntroContent, "field 'introContentTextView'");
    target.introContentTextView = finder.castView(view, R.id.liveBroadIntroContent, "field 'introContentTextView'");
    view = finder.findRequiredView(source, R.id.intro_timeImg, "field 'introTimeImg'");
    target.introTimeImg = finder.castView(view, R.id.intro_timeImg, "field 'introTimeImg'");
  }

  @Override public void unbind(T target) {
    target.introTitle = null;
    target.introDateTextView = null;
    target.introContentTextView = null;
    target.introTimeImg = null;
  }
}
