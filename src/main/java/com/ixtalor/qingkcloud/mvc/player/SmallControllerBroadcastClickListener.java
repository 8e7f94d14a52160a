/*
 * Click handler that only shows the brodcast_fail string as a toast in the controller's context
 * and starts no other action.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.view.View;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.ToaskShow;

class SmallControllerBroadcastClickListener implements View.OnClickListener {
    final VideoSmallMediaController controller;
    SmallControllerBroadcastClickListener(VideoSmallMediaController controller){
        this.controller=controller;
    }
	@Override
	public void onClick(View v) {
		ToaskShow.showToast(controller.mContext,controller.getResources().getString(R.string.brodcast_fail), 1);
	}

}
