/*
 * Binds the three views that the detail activity marks with @Bind. For each one it looks up the
 * required view by id in the source, casts it to the field's type and assigns it to the target.
 * unbind sets the same three fields back to null. ButterKnife.bind in the activity's onCreate is
 * what invokes bind.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.LiveBroadIntroCommentPresent;
import com.ixtalor.qingkcloud.mvc.livebroadcast.presenter.LiveViewBroadVideoPresenter;

public class LiveVideoBroadDetailActivity$$ViewBinder<T extends LiveVideoBroadDetailActivity> implements ButterKnife.ViewBinder<T> {
  public LiveVideoBroadDetailActivity$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // that id, so a renamed id surfaces here rather than as a later null.
    view = (View) finder.findRequiredView(source, R.id.liveBroadTotalLayout, "field 'liveBroadTotalLayout'");
    target.liveBroadTotalLayout = (RelativeLayout) finder.castView(view, R.id.liveBroadTotalLayout, "field 'liveBroadTotalLayout'");
    // The presenter fields are custom view classes placed in the layout, so castView only succeeds
    // if the element with this id is of the presenter's type.
    view = (View) finder.findRequiredView(source, R.id.liveViewBroadVideoLayout, "field 'liveViewBroadVideoPresenter'");
    target.liveViewBroadVideoPresenter = (LiveViewBroadVideoPresenter) finder.castView(view, R.id.liveViewBroadVideoLayout, "field 'liveViewBroadVideoPresenter'");
    view = (View) finder.findRequiredView(source, R.id.liveViewBroadIntroCommentLayout, "field 'liveBroadIntroCommentPresent'");
    target.liveBroadIntroCommentPresent = (LiveBroadIntroCommentPresent) finder.castView(view, R.id.liveViewBroadIntroCommentLayout, "field 'liveBroadIntroCommentPresent'");
  }

  /**
   * After this, the activity's fields are null again, which is why many activity methods check the
   * video presenter for null before using it.
   */
  @Override public void unbind(T target) {
    target.liveBroadTotalLayout = null;
    target.liveViewBroadVideoPresenter = null;
    target.liveBroadIntroCommentPresent = null;
  }
}
