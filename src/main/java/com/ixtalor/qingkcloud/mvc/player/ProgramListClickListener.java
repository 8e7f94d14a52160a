/*
 * Builds a new program-list popup for the current video on each tap, fills it with live or
 * on-demand listings depending on isLive, and shows it over the activity's window.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.app.Activity;
import android.view.View;

import com.ixtalor.qingkcloud.mvc.video.ProgramListPopupWindow;

class ProgramListClickListener implements View.OnClickListener{
    final VideoBigMediaController controller;
    ProgramListClickListener(VideoBigMediaController controller) {
        this.controller=controller;
    }
    @Override
    public void onClick(View v) {
        controller.programListWindow = new ProgramListPopupWindow(controller.mContext, (Activity) controller.mContext);
        // The program id and name are stored on the controller; the live request passes a fixed
        // type string instead of the column id and video type.
        controller.mProgramId = controller.currentVideo.getVideoId();
        controller.mProgramName = controller.currentVideo.getVideoName();
        if (controller.isLive) {
            controller.programListWindow.requestLiveProgramList(controller.currentVideo.getVideoId(), "liveVideo", controller.mProgramName);
        } else {
            controller.programListWindow.requestVideoProgramList(controller.mProgramId, controller.mProgramName, controller.currentVideo.getColumnId(), controller.currentVideo,controller.currentVideo.getType());
        }
        if(controller.programListWindow!=null){
            // Anchoring to the decor view places the popup relative to the whole window.
            controller.programListWindow.show((((Activity)controller.mContext).getWindow().getDecorView()),true);
        }

    }
}
