/*
 * Handles taps on the related-video list in the detail layout. A tap is ignored while the network
 * is down or when taps come too fast. Otherwise the tapped bean is tagged as a video, and the
 * hosting detail activity is asked to play it unless it is already the selected item.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

class DemandItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final VideoDetailInfoLayout layout;

    DemandItemClickListener(VideoDetailInfoLayout videodetailinfolayout) {
        super();
        layout = videodetailinfolayout;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        if (!CommonUtils.isNetOk(layout.myContext)) {
            ToaskShow.showToast(layout.myContext, layout.getResources().getString(R.string.brodcast_fail), 1);
            return;
        }
        if (CommonUtils.isFastClick()) {
            return;
        }
        VideoBean videobean = layout.programList.get(i);
        // These fields are set on the bean held in programList even when the tap is then ignored
        // below.
        videobean.setFlagImg(videobean.getVideoImg());
        videobean.setProgramType("video");

        // A load happens only when the position differs and neither id equals programID; an empty
        // id never counts as a match. For example, with nowPosition 2 a tap on row 2 does nothing,
        // and a tap on row 4 whose videoId equals programID does nothing either.
        if (layout.nowPosition != i && (CommonUtils.isEmpty(videobean.getVideoId()) || layout.programID == null || !layout.programID.equals(videobean.getVideoId())) && (CommonUtils.isEmpty(videobean.getAudioId()) || layout.programID == null || !layout.programID.equals(videobean.getAudioId()))) {
            // nowPosition and the adapter focus are updated before loading, so a second tap on the
            // same row is ignored.
            layout.nowPosition = i;
            layout.demandRelativeAdapter.setForcused(i);
            ((BaseDetailActivity) layout.myContext).loadSelectedVideo(videobean);
        }
    }

}
