/*
 * Connects a VideoDetailInfoLayout to the views of its inflated layout. bind resolves eighteen
 * resource ids inside source through the ButterKnife finder and stores each result in the matching
 * field of target. unbind sets those same eighteen fields back to null. Every lookup is required,
 * so bind can only run after the layout has been inflated into source, and the quoted field name
 * is what the finder reports when a lookup or cast fails.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * The type bound on T lets the binder assign the layout's package-private fields directly, because
 * both classes sit in the same package.
 */
public class VideoDetailInfoLayout$$ViewBinder<T extends VideoDetailInfoLayout> implements ButterKnife.ViewBinder<T> {

  /**
   * Each step first asks the finder for the view with the given id, which fails instead of
   * yielding null when the id is absent, then casts it to the field's declared type before
   * assigning it. The steps follow the field declarations, not any dependency between the views.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup and holds only the view found most recently.
    View view;
    view = (View) finder.findRequiredView(source, R.id.comment_xrefreshview, "field 'commentXrefreshview'");

      target.commentXrefreshview = finder.castView(view, R.id.comment_xrefreshview, "field 'commentXrefreshview'");
    view = (View) finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");

      // placeholder is declared as a plain View, so no cast is needed and the found view is
      // assigned as it is.
      target.placeholder = view;
    view = (View) finder.findRequiredView(source, R.id.loadedtip, "field 'loadedtip'");

      target.loadedtip = finder.castView(view, R.id.loadedtip, "field 'loadedtip'");
    view = (View) finder.findRequiredView(source, R.id.live_page_programlist, "field 'livePageProgramlist'");

      target.livePageProgramlist = finder.castView(view, R.id.live_page_programlist, "field 'livePageProgramlist'");
    view = (View) finder.findRequiredView(source, R.id.live_page_left_relative, "field 'livePageLeftRelative'");

      target.livePageLeftRelative = finder.castView(view, R.id.live_page_left_relative, "field 'livePageLeftRelative'");
    view = (View) finder.findRequiredView(source, R.id.live_page_wydongtai, "field 'livePageWydongtai'");

      target.livePageWydongtai = finder.castView(view, R.id.live_page_wydongtai, "field 'livePageWydongtai'");
    view = (View) finder.findRequiredView(source, R.id.live_page_middle_comment, "field 'livePageMiddleComment'");

      target.livePageMiddleComment = finder.castView(view, R.id.live_page_middle_comment, "field 'livePageMiddleComment'");
    view = (View) finder.findRequiredView(source, R.id.live_page_tab_top, "field 'livePageTabTop'");

      target.livePageTabTop = finder.castView(view, R.id.live_page_tab_top, "field 'livePageTabTop'");
    view = (View) finder.findRequiredView(source, R.id.live_page_left_relativeImg, "field 'livePageLeftRelativeImg'");

      target.livePageLeftRelativeImg = finder.castView(view, R.id.live_page_left_relativeImg, "field 'livePageLeftRelativeImg'");
    view = (View) finder.findRequiredView(source, R.id.live_page_right_commentImg, "field 'livePageRightCommentImg'");

      target.livePageRightCommentImg = finder.castView(view, R.id.live_page_right_commentImg, "field 'livePageRightCommentImg'");
    view = (View) finder.findRequiredView(source, R.id.live_page_left_relative_layout, "field 'livePageLeftRelativeLayout'");

      target.livePageLeftRelativeLayout = finder.castView(view, R.id.live_page_left_relative_layout, "field 'livePageLeftRelativeLayout'");
    view = (View) finder.findRequiredView(source, R.id.months, "field 'months'");

      target.months = finder.castView(view, R.id.months, "field 'months'");
    // The id demandlist fills the field demandlistview; the id and the field name differ, which
    // matters when renaming either one.
    view = (View) finder.findRequiredView(source, R.id.demandlist, "field 'demandlistview'");

      target.demandlistview = finder.castView(view, R.id.demandlist, "field 'demandlistview'");
    view = (View) finder.findRequiredView(source, R.id.live_page_left_relativeImgView, "field 'livePageLeftRelativeImgView'");

      target.livePageLeftRelativeImgView = finder.castView(view, R.id.live_page_left_relativeImgView, "field 'livePageLeftRelativeImgView'");
    view = (View) finder.findRequiredView(source, R.id.live_page_right_commentImgView, "field 'livePageRightCommentImgView'");

      target.livePageRightCommentImgView = finder.castView(view, R.id.live_page_right_commentImgView, "field 'livePageRightCommentImgView'");
    view = (View) finder.findRequiredView(source, R.id.demand_relativeLayout, "field 'demandRelativeLayout'");

      target.demandRelativeLayout = finder.castView(view, R.id.demand_relativeLayout, "field 'demandRelativeLayout'");
    view = (View) finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");

      target.commentLayout = finder.castView(view, R.id.comment_layout, "field 'commentLayout'");
    // demad_commentLayout and demand_relativeLayout are the two panels that the layout's onClick
    // shows and hides in turn.
    view = (View) finder.findRequiredView(source, R.id.demad_commentLayout, "field 'demadCommentLayout'");

      target.demadCommentLayout = finder.castView(view, R.id.demad_commentLayout, "field 'demadCommentLayout'");
  }

  /**
   * Drops the layout's references to its views in the same order as bind, so the layout no longer
   * holds them; the views themselves are left untouched.
   */
  @Override
  public void unbind(final T target) {

      target.commentXrefreshview = null;

      target.placeholder = null;

      target.loadedtip = null;

      target.livePageProgramlist = null;

      target.livePageLeftRelative = null;

      target.livePageWydongtai = null;

      target.livePageMiddleComment = null;

      target.livePageTabTop = null;

      target.livePageLeftRelativeImg = null;

      target.livePageRightCommentImg = null;

      target.livePageLeftRelativeLayout = null;

      target.months = null;

      target.demandlistview = null;

      target.livePageLeftRelativeImgView = null;

      target.livePageRightCommentImgView = null;

      target.demandRelativeLayout = null;

      target.commentLayout = null;

      target.demadCommentLayout = null;
  }

}
