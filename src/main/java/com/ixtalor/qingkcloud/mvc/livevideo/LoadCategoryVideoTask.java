/*
 * Runnable that requests the detail for the activity's programId, with the type fixed to
 * categoryVideo and no position id, answered through baseDetailCallBack.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

class LoadCategoryVideoTask implements Runnable { final LiveVideoDetailActivity activity;
LoadCategoryVideoTask(LiveVideoDetailActivity input) { activity = input;Class<Hack> hackClass=Hack.class; }
		@Override
		public void run(){
			activity.getBeanDetailInfoByID(activity.programId,"categoryVideo",null, activity.baseDetailCallBack);
		}
	}
