/*
 * Handles a child tap in the popup's month-grouped program list. When the tapped row is new and is
 * not the program now playing, it records the position, closes the popup and asks the detail
 * activity to load the video.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.view.View;
import android.widget.ExpandableListView;

import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

class ProgramListChildClickListener implements ExpandableListView.OnChildClickListener
{

	final ProgramListPopupWindow window;

	ProgramListChildClickListener(ProgramListPopupWindow programlistpopupwindow) {
		super();
		window = programlistpopupwindow;
	}
	public boolean onChildClick(ExpandableListView expandablelistview, View view, int gposition, int cposition, long l)
    {
        // Children are keyed in dataMap by the group's month string, so dataMap must already hold
        // that month's list.
        VideoBean videobean = window.dataMap.get(window.groupList.get(gposition).getMonthTime()).get(cposition);
        boolean isDeal = (window.gPosition != gposition || window.cPosition != cposition) && !window.programId.equals(videobean.getVideoId());
      if(isDeal) {
          window.gPosition = gposition;
          window.cPosition = cposition;
          window.dismiss();
          ((BaseDetailActivity)window.mContext).loadSelectedVideo(videobean);
      }
      // Returning false reports the click as not consumed.
      return false;
    }

}
