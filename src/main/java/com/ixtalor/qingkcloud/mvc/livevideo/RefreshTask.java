package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

/**
 * Reloads the detail after a refresh, with the same id, type and position as the first load.
 */
class RefreshTask implements Runnable { final LiveVideoDetailActivity activity;
RefreshTask(LiveVideoDetailActivity input) { activity = input;Class<Hack> hackClass=Hack.class; }
		@Override
		public void run(){
			// The fields are read when the task runs, so values changed since posting are the ones
			// used.
			activity.getBeanDetailInfoByID(activity.programId,activity.programType,activity.positionID, activity.baseDetailCallBack);
		}
	}
