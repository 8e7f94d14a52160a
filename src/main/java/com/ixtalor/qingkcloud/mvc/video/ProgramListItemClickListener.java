/*
 * Handles a row tap in the popup's flat program list. It closes the popup and loads the tapped
 * video unless its id equals the current programId.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

class ProgramListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final ProgramListPopupWindow window;

	ProgramListItemClickListener(ProgramListPopupWindow programlistpopupwindow) {
		super();
		window = programlistpopupwindow;
	}

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // Positions are shifted by one, so view row 1 maps to videoBeanList index 0 and row 0 has
        // no bean here.
        VideoBean videobean = window.videoBeanList.get(i - 1);
        if(!videobean.getVideoId().equals(window.programId)) {
			window.dismiss();
        	((BaseDetailActivity)window.mContext).loadSelectedVideo(videobean);
        }
    }

}
