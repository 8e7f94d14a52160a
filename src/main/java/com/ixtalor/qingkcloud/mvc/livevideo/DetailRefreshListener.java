/*
 * RefreshListener that forwards a refresh to the host's onRefresh; the layout's myContext must be
 * a BaseDetailActivity, or the cast fails.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class DetailRefreshListener implements RefreshListener{ final DetailInfoLayout infoLayout;
DetailRefreshListener(DetailInfoLayout input) { infoLayout = input;Class<Hack> hackClass=Hack.class; }
			@Override
			public void refresh() {
				((BaseDetailActivity) infoLayout.myContext).onRefresh();
			}
		}
