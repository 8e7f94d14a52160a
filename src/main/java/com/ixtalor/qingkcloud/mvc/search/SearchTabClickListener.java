/*
 * On a tab tap, shows the loading tip and requests the list for that tab's programTypeId. It then
 * moves the focus highlight to the tapped tab.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.ProgramTypeBean;
import com.ixtalor.qingkcloud.general.listener.ItemClickListener;

class SearchTabClickListener implements ItemClickListener {

	final SearchResultActivity activity;

	SearchTabClickListener(SearchResultActivity activity) {
		this.activity = activity;
		// Referenced so the class can be patched at runtime
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void onItemClick(View view, int position) {
		activity.loadedtip.setVisibility(View.VISIBLE);
		activity.showLoadingView(true, activity.loadedtip);
		// position indexes the adapter's data list, which SearchTabsCallback fills from tabList.
		ProgramTypeBean programTypeBean = activity.tabAdapter.getDataList().get(position);
		activity.getListData(programTypeBean.getProgramTypeId());
		activity.tabAdapter.setForcused(position);
		// Redraws the tabs so that the new focus highlight shows.
		activity.tabAdapter.notifyDataSetChanged();
	}
}
