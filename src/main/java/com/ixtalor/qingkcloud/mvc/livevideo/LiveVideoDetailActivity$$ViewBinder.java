/*
 * Binds the views of a LiveVideoDetailActivity layout to its fields and clears them again. bind
 * finds each view by resource ID through the ButterKnife finder and casts it to the field's type.
 * unbind nulls the same seven fields, so the activity stops holding the views.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.PlayVideoView;

public class LiveVideoDetailActivity$$ViewBinder<T extends LiveVideoDetailActivity> implements ButterKnife.ViewBinder<T> {
    public LiveVideoDetailActivity$$ViewBinder() {
        Class<Hack> clz = Hack.class;
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // liveVideoLineBar is declared as a plain View, so it needs no castView step like the
        // other fields.
        target.liveVideoLineBar = (View) finder.findRequiredView(source, R.id.liveVideoLine_bar, "field 'liveVideoLineBar'");
        // findRequiredView fails when the ID is absent from source, and castView fails when the
        // view has the wrong type; the quoted text names the field in either error.
        target.playVideoView = (PlayVideoView) finder.castView((View) finder.findRequiredView(source, R.id.playVideoView, "field 'playVideoView'"), R.id.playVideoView, "field 'playVideoView'");
        target.noContentImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.noContentImg, "field 'noContentImg'"), R.id.noContentImg, "field 'noContentImg'");
        target.listNoContentText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_noContentText, "field 'listNoContentText'"), R.id.list_noContentText, "field 'listNoContentText'");
        target.liveSinglevideoDisable = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.live_singlevideo_disable, "field 'liveSinglevideoDisable'"), R.id.live_singlevideo_disable, "field 'liveSinglevideoDisable'");
        target.liveVideoLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.live_video_layout, "field 'liveVideoLayout'"), R.id.live_video_layout, "field 'liveVideoLayout'");
        target.intractLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.intractLayout, "field 'intractLayout'"), R.id.intractLayout, "field 'intractLayout'");
    }

    @Override
    public void unbind(T target) {
        // This list must stay in step with bind: every field assigned there is nulled here.
        target.liveVideoLineBar = null;
        target.playVideoView = null;
        target.noContentImg = null;
        target.listNoContentText = null;
        target.liveSinglevideoDisable = null;
        target.liveVideoLayout = null;
        target.intractLayout = null;
    }
}
