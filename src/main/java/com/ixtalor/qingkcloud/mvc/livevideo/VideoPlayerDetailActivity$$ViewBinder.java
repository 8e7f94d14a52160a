/*
 * ButterKnife binder for VideoPlayerDetailActivity: bind looks up six views by id in the source
 * and assigns them to the target's fields, and unbind clears the same six. Each lookup is
 * required, so a missing id stops binding with an error that names the field. castView checks each
 * found view against the field's type.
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

public class VideoPlayerDetailActivity$$ViewBinder<T extends com.ixtalor.qingkcloud.mvc.livevideo.VideoPlayerDetailActivity> implements ButterKnife.ViewBinder<T> {public VideoPlayerDetailActivity$$ViewBinder() { Class<Hack> hackClass=Hack.class; }

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// liveVideoLineBar is a plain View, so it needs no castView step.
		target.liveVideoLineBar = (View)finder.findRequiredView(source, R.id.liveVideoLine_bar, "field 'liveVideoLineBar'");
		target.playVideoView = (PlayVideoView)finder.castView((View)finder.findRequiredView(source, R.id.playVideoView, "field 'playVideoView'"), R.id.playVideoView, "field 'playVideoView'");
		target.noContentImg = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.noContentImg, "field 'noContentImg'"), R.id.noContentImg, "field 'noContentImg'");
		target.listNoContentText = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.list_noContentText, "field 'listNoContentText'"), R.id.list_noContentText, "field 'listNoContentText'");
		target.liveSinglevideoDisable = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.live_singlevideo_disable, "field 'liveSinglevideoDisable'"), R.id.live_singlevideo_disable, "field 'liveSinglevideoDisable'");
		target.liveVideoLayout = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.live_video_layout, "field 'liveVideoLayout'"), R.id.live_video_layout, "field 'liveVideoLayout'");
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields drops the activity's references to the views; this set of fields must
		// match the one in bind.
		target.liveVideoLineBar = null;
		target.playVideoView = null;
		target.noContentImg = null;
		target.listNoContentText = null;
		target.liveSinglevideoDisable = null;
		target.liveVideoLayout = null;
	}

}
