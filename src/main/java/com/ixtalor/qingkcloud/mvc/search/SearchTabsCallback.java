/*
 * Builds the result tabs from a search summary that counts matches per category. loadString reads
 * the "results" object and its "ret" code. For "100" it parses a CustomerSearch and adds one tab
 * for each category whose count is above zero. It then loads the first tab's list, and shows the
 * tab strip only when there are two or more tabs. systemError adds a retry layout that runs
 * initData again.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.Body;
import com.ixtalor.qingkcloud.bean.CustomerSearch;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.List;

import okhttp3.Request;

class SearchTabsCallback implements DataLoadCallback{

	final SearchResultActivity activity;

	SearchTabsCallback(SearchResultActivity activity) {
		this.activity = activity;
		// Referenced so the class can be patched at runtime
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public void loadString(String content) {
		// note holds the "results" JSON; the ret code and the parsed body both come from it.
		String note = GsonUtils.getNoteJsonString(content,"results");
		PrintLog.printError("SearchResultActivity", "result :" + note);
		String ret = GsonUtils.getNoteJsonString(note, "ret");
		// Any other ret value, null included, goes to the no-content view.
		if ("100".equals(ret)) {
			Gson gson = new Gson();
			CustomerSearch search = gson.fromJson(note, CustomerSearch.class);

			Body body = search.getBody();

			// The order of these checks sets the tab order, so the first category with a non-zero
			// count is loaded first. For example, news 0, live 3 and snap 2 give the tabs live
			// then snap, and live is loaded.
			if(body.getNewsCount()>0){
				activity.addTabs("资讯", "newsCount", body.getNewsCount());
			}
			if(body.getLiveCount()>0){
				activity.addTabs("直播", "liveCount", body.getLiveCount());
			}
			if(body.getVideoAudioCount()>0){
				activity.addTabs("点播", "videoAudioCount", body.getVideoAudioCount());
			}
			if(body.getActiveCount()>0){
				activity.addTabs("活动", "activeCount", body.getActiveCount());
			}
			if(body.getSnapCount()>0){
				activity.addTabs("快拍纷享", "snapCount", body.getSnapCount());
			}
			if(body.getModernCount()>0){
				activity.addTabs("现场直播", "modernCount", body.getModernCount());
			}

			if(body.getCategoryVideoCount()>0){
				activity.addTabs("分类视频", "categoryVideoCount", body.getCategoryVideoCount());
			}

			if(activity.tabList.size() > 1){
				activity.tabAdapter.setDataList(activity.tabList);
				activity.tabAdapter.notifyDataSetChanged();
				//初始化加载数据
				activity.resultTabs.setVisibility(View.VISIBLE);
				String  programTypeId = activity.tabList.get(0).getProgramTypeId();
				activity.getListData(programTypeId);
				// Focus index 0 matches the tab whose list was just requested.
				activity.tabAdapter.setForcused(0);
			}else{
				if(activity.tabList.size() == 0){
					activity.resultNoContent.setVisibility(View.VISIBLE);
					activity.resultPullListView.setVisibility(View.GONE);
					// Loading is hidden here because no list request follows when there are no
					// tabs.
					activity.showLoadingView(false);
				}else {
					activity.resultNoContent.setVisibility(View.GONE);
					activity.resultPullListView.setVisibility(View.VISIBLE);

					activity.getListData(activity.tabList.get(0).getProgramTypeId());
				}
				//如果只有一个tab就不显示了
				activity.resultTabs.setVisibility(View.GONE);
			}
		} else {
			activity.resultNoContent.setVisibility(View.VISIBLE);
			activity.resultPullListView.setVisibility(View.GONE);
			activity.showLoadingView(false);
		}

		// The loading tip is hidden on every outcome of loadString.
		activity.loadedtip.setVisibility(View.GONE);
	}

	@Override
	public void loadList(List list) {

	}

	@Override
	public void systemError(Request request, String error_type, Exception e) {
		//某些网络错误,显示错误提示
		NetErrorLayout netErrorLayout = new NetErrorLayout(activity, new SearchRetryListener(this));
		// The error layout is added only when the content container exists.
		if (activity.searchResultContentPart != null) {
			activity.searchResultContentPart.addView(netErrorLayout);
		}
		activity.loadedtip.setVisibility(View.GONE);
		activity.showLoadingView(false);
	}

	@Override
	public void retLoad(String content) {

	}
}
