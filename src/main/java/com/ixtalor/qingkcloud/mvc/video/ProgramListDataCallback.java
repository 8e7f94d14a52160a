/*
 * Feeds list results into ProgramListPopupWindow, choosing a target by the "method" request
 * parameter. "monthList" replaces the month groups and requests programs for the current video's
 * month. "monthVideoList" or "monthAudioList" stores one month's items in dataMap under the
 * requested monthTime. Anything else refills the flat popup list, and errors are only logged.
 */
package com.ixtalor.qingkcloud.mvc.video;

import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.List;

import okhttp3.Request;

class ProgramListDataCallback implements DataLoadCallback<VideoBean> {
    final ProgramListPopupWindow window;

    ProgramListDataCallback(ProgramListPopupWindow programlistpopupwindow)
    {
        super();
        window = programlistpopupwindow;
    }

	public void loadList(List<VideoBean> list) {
		if(list!=null&&list.size()>=0&&window.mDataSource.getRequestParams().get("method")!=null&&"monthList".equals(window.mDataSource.getRequestParams().get("method")))
		{
			int num = 0;
			window.groupList=list;
			window.videoAdapter.notifyDataSetChanged();
			// Only the first month equal to the current video's month is used; if none matches, no
			// program request is made and selectNum stays unchanged.
			for(VideoBean vb:window.groupList){
				if(vb.getMonthTime().equals(window.video.getMonthTime())){
                    window.getProgramListByMonth(window.groupList.get(num).getMonthTime());
                    window.selectNum=num;
					break;
				}
				num++;
			}
		}
		else if("monthVideoList".equals(window.mDataSource.getRequestParams().get("method"))
				|| "monthAudioList".equals(window.mDataSource.getRequestParams().get("method"))){
			//视频/音频月份列表
			window.dataMap.put(window.mDataSource.getRequestParams().get("monthTime").toString(), list);
			window.videoAdapter.notifyDataSetChanged();
		}else{
			// Both the refresh and the load-more indicators are ended before the data swap.
			window.programListView.RefreshComplete();
			window.programListView.notifyDidMore();
			window.videoBeanList = list;
            window.videoPopupWindowAdapter.setResultList(window.videoBeanList);
            window.videoPopupWindowAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void loadString(String json) {

	}

	@Override
	public void systemError(Request request, String msg, Exception e) {
		 PrintLog.printError(window.TAG, msg + e.getMessage());

	}

	@Override
	public void retLoad(String retCode) {

	}

}
