/*
 * Retry action for the NetErrorLayout that BroadcastCallback adds on failure. It reaches the host
 * through the callback's layout and calls BaseDetailActivity.onRefresh, rather than re-sending
 * only the broadcast request.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class BroadcastRetryListener implements RefreshListener { final BroadcastCallback broadcastCallback;
BroadcastRetryListener(BroadcastCallback input) { broadcastCallback = input;Class<Hack> hackClass=Hack.class; }

			@Override
			public void refresh() {
				((BaseDetailActivity) broadcastCallback.infoLayout.myContext).onRefresh();
			}
		}
