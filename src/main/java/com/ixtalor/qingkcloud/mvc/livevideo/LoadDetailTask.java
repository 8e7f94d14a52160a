/*
 * Runnable that requests the detail for programId and programType, both read when it runs, with no
 * position id, answered through baseDetailCallBack.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

class LoadDetailTask implements Runnable { final LiveVideoDetailActivity activity;
LoadDetailTask(LiveVideoDetailActivity input) { activity = input;Class<Hack> hackClass=Hack.class; }
		@Override
		public void run(){
			activity.getBeanDetailInfoByID(activity.programId,activity.programType,null, activity.baseDetailCallBack);
		}
	}
