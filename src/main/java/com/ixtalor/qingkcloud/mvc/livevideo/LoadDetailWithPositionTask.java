/*
 * Works like the plain detail task but also passes positionID; all four values are read from the
 * activity when it runs, not when it is built.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

class LoadDetailWithPositionTask implements Runnable { final LiveVideoDetailActivity activity;
LoadDetailWithPositionTask(LiveVideoDetailActivity input) { activity = input;Class<Hack> hackClass=Hack.class; }
		@Override
		public void run(){
			activity.getBeanDetailInfoByID(activity.programId,activity.programType,activity.positionID,activity.baseDetailCallBack);
		}
	}
