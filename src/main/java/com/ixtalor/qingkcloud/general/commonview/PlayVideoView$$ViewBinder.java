/*
 * Connects each annotated view field of a PlayVideoView to its view in the inflated layout, and
 * later releases those references. bind looks up every id through the Finder, casts the view to
 * the field's type and assigns it straight into the target's package-visible field. For five ids
 * (backPart, detail_share, detail_collection, broadCastPlay, ld_top_control_fullscreen) it also
 * attaches a click listener that calls the matching method on the target. unbind sets all 26
 * fields back to null, so bind must run before the target reads any of them.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixtalor.qingkcloud.R;

/**
 * The type parameter lets a subclass of PlayVideoView reuse this binder, but only the fields
 * declared on PlayVideoView are filled.
 */
public class PlayVideoView$$ViewBinder<T extends PlayVideoView> implements ButterKnife.ViewBinder<T> {
    /**
     * The Finder hides whether source is a View, an Activity or a Dialog, so the same lookup code
     * serves every kind of host.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until its field
        // is assigned and, for clickable ids, its listener is set.
        View view;
        // findRequiredView throws, with this description in the message, when the id is absent
        // from the layout. A layout missing any of these ids therefore fails during binding rather
        // than later with a null field.
        view = finder.findRequiredView(source, R.id.headRelayout, "field 'headRelayout'");
        // castView checks the found view against the field's declared type, here RelativeLayout,
        // and reports a mismatch using the same field description.
        target.headRelayout = finder.castView(view, R.id.headRelayout, "field 'headRelayout'");
        view = finder.findRequiredView(source, R.id.video_layout, "field 'videoLayout'");
        target.videoLayout = finder.castView(view, R.id.video_layout, "field 'videoLayout'");
        view = finder.findRequiredView(source, R.id.playvideo_reload, "field 'playvideoReload'");
        target.playvideoReload = finder.castView(view, R.id.playvideo_reload, "field 'playvideoReload'");
        view = finder.findRequiredView(source, R.id.video_load_layout, "field 'videoLoadLayout'");
        target.videoLoadLayout = finder.castView(view, R.id.video_load_layout, "field 'videoLoadLayout'");
        // The description names both the field and the method, because this view receives a field
        // assignment and a click handler.
        view = finder.findRequiredView(source, R.id.backPart, "field 'backPart' and method 'onBack'");
        target.backPart = finder.castView(view, R.id.backPart, "field 'backPart'");
        // The debouncing listener ignores a second click that arrives before the first click's
        // handling has been re-enabled on the main thread, so a double tap does not call onBack
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        view = finder.findRequiredView(source, R.id.detail_sharePart, "field 'detailSharePart'");
        target.detailSharePart = finder.castView(view, R.id.detail_sharePart, "field 'detailSharePart'");
        view = finder.findRequiredView(source, R.id.detail_collectionPart, "field 'detailCollectionPart'");
        target.detailCollectionPart = finder.castView(view, R.id.detail_collectionPart, "field 'detailCollectionPart'");
        view = finder.findRequiredView(source, R.id.livevideoview, "field 'livevideoview'");
        target.livevideoview = finder.castView(view, R.id.livevideoview, "field 'livevideoview'");
        view = finder.findRequiredView(source, R.id.livevideoviewBackground, "field 'livevideoviewBackground'");
        target.livevideoviewBackground = finder.castView(view, R.id.livevideoviewBackground, "field 'livevideoviewBackground'");
        view = finder.findRequiredView(source, R.id.mediacontroller_loading_text, "field 'mediacontrollerLoadingText'");
        target.mediacontrollerLoadingText = finder.castView(view, R.id.mediacontroller_loading_text, "field 'mediacontrollerLoadingText'");
        view = finder.findRequiredView(source, R.id.mediacontroller_loadingbar, "field 'mediacontrollerLoadingbar'");
        target.mediacontrollerLoadingbar = finder.castView(view, R.id.mediacontroller_loadingbar, "field 'mediacontrollerLoadingbar'");
        // The layout id mediacontroller_seekbar_big maps to the field spelled
        // mideacontrollerSeekBar; the description string uses the field's spelling.
        view = finder.findRequiredView(source, R.id.mediacontroller_seekbar_big, "field 'mideacontrollerSeekBar'");
        target.mideacontrollerSeekBar = finder.castView(view, R.id.mediacontroller_seekbar_big, "field 'mideacontrollerSeekBar'");
        view = finder.findRequiredView(source, R.id.loadedtip, "field 'loadedtip'");
        target.loadedtip = finder.castView(view, R.id.loadedtip, "field 'loadedtip'");
        view = finder.findRequiredView(source, R.id.leftTitleTextView, "field 'leftTitleTextView'");
        target.leftTitleTextView = finder.castView(view, R.id.leftTitleTextView, "field 'leftTitleTextView'");
        view = finder.findRequiredView(source, R.id.detail_share, "field 'detailShare' and method 'onShare'");
        target.detailShare = finder.castView(view, R.id.detail_share, "field 'detailShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShare();
            }
        });
        view = finder.findRequiredView(source, R.id.detail_collection, "field 'detailCollection' and method 'onCollection'");
        target.detailCollection = finder.castView(view, R.id.detail_collection, "field 'detailCollection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCollection();
            }
        });
        // Field names need not match ids: the id detailheader fills livevideoDetailHeader.
        view = finder.findRequiredView(source, R.id.detailheader, "field 'livevideoDetailHeader'");
        target.livevideoDetailHeader = finder.castView(view, R.id.detailheader, "field 'livevideoDetailHeader'");
        view = finder.findRequiredView(source, R.id.detail_seekbar_layout, "field 'detailSeekbarLayout'");
        target.detailSeekbarLayout = finder.castView(view, R.id.detail_seekbar_layout, "field 'detailSeekbarLayout'");
        // The field and the click method are both named broadCastPlay. Java keeps field and method
        // names apart, so both can be bound from the same view.
        view = finder.findRequiredView(source, R.id.broadCastPlay, "field 'broadCastPlay' and method 'broadCastPlay'");
        target.broadCastPlay = finder.castView(view, R.id.broadCastPlay, "field 'broadCastPlay'");
        // This listener stays on the view until something replaces it;
        // PlayVideoView.onReachErrorUrl later sets a plain listener on the same button, which
        // replaces this one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.broadCastPlay();
            }
        });
        view = finder.findRequiredView(source, R.id.livevideo_detail_footer, "field 'livevideoDetailFooter'");
        target.livevideoDetailFooter = finder.castView(view, R.id.livevideo_detail_footer, "field 'livevideoDetailFooter'");
        view = finder.findRequiredView(source, R.id.live_video_loadingbar, "field 'liveVideoLoadingbar'");
        target.liveVideoLoadingbar = finder.castView(view, R.id.live_video_loadingbar, "field 'liveVideoLoadingbar'");
        view = finder.findRequiredView(source, R.id.player_time_info, "field 'playerTimeInfo'");
        target.playerTimeInfo = finder.castView(view, R.id.player_time_info, "field 'playerTimeInfo'");
        view = finder.findRequiredView(source, R.id.liveVideoViewLayout, "field 'liveVideoViewLayout'");
        target.liveVideoViewLayout = finder.castView(view, R.id.liveVideoViewLayout, "field 'liveVideoViewLayout'");
        view = finder.findRequiredView(source, R.id.backButton, "field 'backButton'");
        target.backButton = finder.castView(view, R.id.backButton, "field 'backButton'");
        // This is the last clickable id; its handler goes through onScreenFull, which may toggle
        // orientation and then start playback.
        view = finder.findRequiredView(source, R.id.ld_top_control_fullscreen, "field 'ldTopControlFullscreen' and method 'onScreenFull'");
        target.ldTopControlFullscreen = finder.castView(view, R.id.ld_top_control_fullscreen, "field 'ldTopControlFullscreen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onScreenFull();
            }
        });
        view = finder.findRequiredView(source, R.id.grayBackground, "field 'grayBackground'");
        target.grayBackground = finder.castView(view, R.id.grayBackground, "field 'grayBackground'");
    }

    /**
     * unbind clears only the field references; the click listeners set in bind remain attached to
     * their views.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order as they were bound, so a field added to bind is
        // easy to match with its line here.
        target.headRelayout = null;
        target.videoLayout = null;
        target.playvideoReload = null;
        target.videoLoadLayout = null;
        target.backPart = null;
        target.detailSharePart = null;
        target.detailCollectionPart = null;
        target.livevideoview = null;
        target.livevideoviewBackground = null;
        target.mediacontrollerLoadingText = null;
        target.mediacontrollerLoadingbar = null;
        target.mideacontrollerSeekBar = null;
        target.loadedtip = null;
        target.leftTitleTextView = null;
        target.detailShare = null;
        target.detailCollection = null;
        target.livevideoDetailHeader = null;
        target.detailSeekbarLayout = null;
        target.broadCastPlay = null;
        target.livevideoDetailFooter = null;
        target.liveVideoLoadingbar = null;
        target.playerTimeInfo = null;
        target.liveVideoViewLayout = null;
        target.backButton = null;
        target.ldTopControlFullscreen = null;
        target.grayBackground = null;
    }
}
