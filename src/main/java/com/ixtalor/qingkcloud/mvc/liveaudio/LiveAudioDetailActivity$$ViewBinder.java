/*
 * Connects the nine view fields of LiveAudioDetailActivity to their layout ids and clears them
 * again. bind looks up each id in the source and casts the result to the field's type. unbind sets
 * the same fields back to null so the activity stops holding those views.
 */
package com.ixtalor.qingkcloud.mvc.liveaudio;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class LiveAudioDetailActivity$$ViewBinder<T extends LiveAudioDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails when the id is absent from the source, and castView fails when the
     * view is not of the field's type; the quoted field name appears in those failure messages.
     * The liveAudioDetailHeader field is bound to the detailheader id, whose name differs from the
     * field's.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.liveaudio_detail_player_view, "field 'liveaudioDetailPlayerView'");
        target.liveaudioDetailPlayerView = (MusicMediaPlayerView) finder.castView(view, R.id.liveaudio_detail_player_view, "field 'liveaudioDetailPlayerView'");
        view = (View) finder.findRequiredView(source, R.id.live_audio_layout, "field 'liveAudioLayout'");
        target.liveAudioLayout = (RelativeLayout) finder.castView(view, R.id.live_audio_layout, "field 'liveAudioLayout'");
        view = (View) finder.findRequiredView(source, R.id.backButton, "field 'backButton'");
        target.backButton = (ImageView) finder.castView(view, R.id.backButton, "field 'backButton'");
        view = (View) finder.findRequiredView(source, R.id.leftTitleTextView, "field 'leftTitleTextView'");
        target.leftTitleTextView = (TextView) finder.castView(view, R.id.leftTitleTextView, "field 'leftTitleTextView'");
        view = (View) finder.findRequiredView(source, R.id.detail_share, "field 'detailShare'");
        target.detailShare = (ImageButton) finder.castView(view, R.id.detail_share, "field 'detailShare'");
        view = (View) finder.findRequiredView(source, R.id.detail_collection, "field 'detailCollection'");
        target.detailCollection = (ImageButton) finder.castView(view, R.id.detail_collection, "field 'detailCollection'");
        view = (View) finder.findRequiredView(source, R.id.live_singlevideo_disable, "field 'liveSinglevideoDisable'");
        target.liveSinglevideoDisable = (RelativeLayout) finder.castView(view, R.id.live_singlevideo_disable, "field 'liveSinglevideoDisable'");
        view = (View) finder.findRequiredView(source, R.id.detailheader, "field 'liveAudioDetailHeader'");
        target.liveAudioDetailHeader = (RelativeLayout) finder.castView(view, R.id.detailheader, "field 'liveAudioDetailHeader'");
        view = (View) finder.findRequiredView(source, R.id.intractLayout, "field 'intractLayout'");
        target.intractLayout = (RelativeLayout) finder.castView(view, R.id.intractLayout, "field 'intractLayout'");
    }

    /**
     * Must null exactly the fields that bind sets; a field added to bind but not here would keep
     * its view referenced after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.liveaudioDetailPlayerView = null;
        target.liveAudioLayout = null;
        target.backButton = null;
        target.leftTitleTextView = null;
        target.detailShare = null;
        target.detailCollection = null;
        target.liveSinglevideoDisable = null;
        target.liveAudioDetailHeader = null;
        target.intractLayout = null;
    }
}
