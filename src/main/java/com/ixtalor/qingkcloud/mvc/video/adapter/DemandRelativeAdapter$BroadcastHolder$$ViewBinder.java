/*
 * Wires the five views of a related-program row into a BroadcastHolder and clears them again. bind
 * looks up each id in source through the finder and casts it to the field's declared type, passing
 * the field name so any error can say which field was involved. unbind nulls the same five fields
 * so the holder keeps no references to the row's views.
 */
package com.ixtalor.qingkcloud.mvc.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class DemandRelativeAdapter$BroadcastHolder$$ViewBinder<T extends DemandRelativeAdapter.BroadcastHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Every lookup here is a required one, so the row layout must contain each of these ids.
        view = (View) finder.findRequiredView(source, R.id.tvDemand_rightImg, "field 'tvDemandRightImg'");
        target.tvDemandRightImg = (ImageView) finder.castView(view, R.id.tvDemand_rightImg, "field 'tvDemandRightImg'");
        view = (View) finder.findRequiredView(source, R.id.tvDemand_centerTop, "field 'tvDemandCenterTop'");
        target.tvDemandCenterTop = (TextView) finder.castView(view, R.id.tvDemand_centerTop, "field 'tvDemandCenterTop'");
        view = (View) finder.findRequiredView(source, R.id.tvDemand_centerMiddle, "field 'tvDemandCenterMiddle'");
        target.tvDemandCenterMiddle = (TextView) finder.castView(view, R.id.tvDemand_centerMiddle, "field 'tvDemandCenterMiddle'");
        view = (View) finder.findRequiredView(source, R.id.tvDemand_centerBottom, "field 'tvDemandCenterBottom'");
        target.tvDemandCenterBottom = (TextView) finder.castView(view, R.id.tvDemand_centerBottom, "field 'tvDemandCenterBottom'");
        view = (View) finder.findRequiredView(source, R.id.tvdemand_content_layout, "field 'tvdemandContentLayout'");
        target.tvdemandContentLayout = (RelativeLayout) finder.castView(view, R.id.tvdemand_content_layout, "field 'tvdemandContentLayout'");
    }

    @Override
    public void unbind(T target) {
        // The fields are cleared in the same set that bind assigns, so a field added to bind must
        // also be nulled here.
        target.tvDemandRightImg = null;
        target.tvDemandCenterTop = null;
        target.tvDemandCenterMiddle = null;
        target.tvDemandCenterBottom = null;
        target.tvdemandContentLayout = null;
    }
}
