/*
 * Connects the widget fields of VideoDetailActivity to views in its layout and later clears them.
 * bind looks up each id in the source through the finder, then casts the view to the type the
 * field declares. unbind sets the same sixteen fields back to null. The fields assigned in bind
 * and the fields cleared in unbind must stay the same list. The lookups can only succeed once the
 * source holds the inflated layout, so bind has to run before any of these fields is read.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;

/**
 * T is bounded by VideoDetailActivity, so a subclass of the activity is bound through this same
 * code and its fields with these names are filled.
 */
public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> implements ButterKnife.ViewBinder<T> {

  public VideoDetailActivity$$ViewBinder() {
		Class<Hack> hackClass = Hack.class;
	}
  /**
   * Every view is required: a missing id makes findRequiredView fail with the description string,
   * instead of leaving the field null. A view of the wrong class makes castView fail in the same
   * way. The single view local is reused for each lookup.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.livevideoview, "field 'livevideoview'");
    target.livevideoview = finder.castView(view, R.id.livevideoview, "field 'livevideoview'");
    view = finder.findRequiredView(source, R.id.livevideoviewBackground, "field 'livevideoviewBackground'");
    target.livevideoviewBackground = finder.castView(view, R.id.livevideoviewBackground, "field 'livevideoviewBackground'");
    view = finder.findRequiredView(source, R.id.backButton, "field 'backButton'");
    target.backButton = finder.castView(view, R.id.backButton, "field 'backButton'");
    view = finder.findRequiredView(source, R.id.leftTitleTextView, "field 'leftTitleTextView'");
    target.leftTitleTextView = finder.castView(view, R.id.leftTitleTextView, "field 'leftTitleTextView'");
    // The resource id and the field name can differ, as with detail_share and detailShare; the
    // quoted text names the field and only appears in the failure message.
    view = finder.findRequiredView(source, R.id.detail_share, "field 'detailShare'");
    target.detailShare = finder.castView(view, R.id.detail_share, "field 'detailShare'");
    view = finder.findRequiredView(source, R.id.detail_collection, "field 'detailCollection'");
    target.detailCollection = finder.castView(view, R.id.detail_collection, "field 'detailCollection'");
    view = finder.findRequiredView(source, R.id.broadCastPlay, "field 'broadCastPlay'");
    target.broadCastPlay = finder.castView(view, R.id.broadCastPlay, "field 'broadCastPlay'");
    view = finder.findRequiredView(source, R.id.ld_top_control_fullscreen, "field 'ldTopControlFullscreen'");
    target.ldTopControlFullscreen = finder.castView(view, R.id.ld_top_control_fullscreen, "field 'ldTopControlFullscreen'");
    view = finder.findRequiredView(source, R.id.liveVideoViewLayout, "field 'liveVideoViewLayout'");
    target.liveVideoViewLayout = finder.castView(view, R.id.liveVideoViewLayout, "field 'liveVideoViewLayout'");
    view = finder.findRequiredView(source, R.id.video_layout, "field 'videoLayout'");
    target.videoLayout = finder.castView(view, R.id.video_layout, "field 'videoLayout'");
    view = finder.findRequiredView(source, R.id.livevideo_detail_header, "field 'livevideoDetailHeader'");
    target.livevideoDetailHeader = finder.castView(view, R.id.livevideo_detail_header, "field 'livevideoDetailHeader'");
    view = finder.findRequiredView(source, R.id.mediacontroller_seekbar_big, "field 'mediacontrollerSeekbarBig'");
    target.mediacontrollerSeekbarBig = finder.castView(view, R.id.mediacontroller_seekbar_big, "field 'mediacontrollerSeekbarBig'");
    view = finder.findRequiredView(source, R.id.big_mediacontroller_time_current, "field 'bigMediacontrollerTimeCurrent'");
    target.bigMediacontrollerTimeCurrent = finder.castView(view, R.id.big_mediacontroller_time_current, "field 'bigMediacontrollerTimeCurrent'");
    view = finder.findRequiredView(source, R.id.big_mediacontroller_time_total, "field 'bigMediacontrollerTimeTotal'");
    target.bigMediacontrollerTimeTotal = finder.castView(view, R.id.big_mediacontroller_time_total, "field 'bigMediacontrollerTimeTotal'");
    view = finder.findRequiredView(source, R.id.detail_seekbar_layout, "field 'detailSeekbarLayout'");
    target.detailSeekbarLayout = finder.castView(view, R.id.detail_seekbar_layout, "field 'detailSeekbarLayout'");
    view = finder.findRequiredView(source, R.id.livevideo_detail_footer, "field 'livevideoDetailFooter'");
    target.livevideoDetailFooter = finder.castView(view, R.id.livevideo_detail_footer, "field 'livevideoDetailFooter'");
  }

  /**
   * Dropping these references lets the views be released with the screen. After this call, any
   * handler that still reads one of these fields gets null.
   */
  public void unbind(T target) {
    target.livevideoview = null;
    target.livevideoviewBackground = null;
    target.backButton = null;
    target.leftTitleTextView = null;
    target.detailShare = null;
    target.detailCollection = null;
    target.broadCastPlay = null;
    target.ldTopControlFullscreen = null;
    target.liveVideoViewLayout = null;
    target.videoLayout = null;
    target.livevideoDetailHeader = null;
    target.mediacontrollerSeekbarBig = null;
    target.bigMediacontrollerTimeCurrent = null;
    target.bigMediacontrollerTimeTotal = null;
    target.detailSeekbarLayout = null;
    target.livevideoDetailFooter = null;
  }
}
