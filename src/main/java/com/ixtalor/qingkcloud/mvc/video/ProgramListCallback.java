/*
 * Handles the HTTP response for the live program schedule shown in ProgramListPopupWindow. The raw
 * JSON is parsed into BroadcastProgramRealation rows, which are either shown through the adapter
 * or replaced by the empty view. A failed call logs the error and shows the same empty view.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.view.View;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.general.okhttp.callback.JsonResponseCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import okhttp3.Call;

class ProgramListCallback extends JsonResponseCallback {

	final ProgramListPopupWindow window;

	final ProgramListAdapter adapter;

	ProgramListCallback(ProgramListPopupWindow programlistpopupwindow, ProgramListAdapter programlistadapter) {
		super();
		window = programlistpopupwindow;
		adapter = programlistadapter;
	}

    public void onResponse(Object obj) {
        // The response object is cast to String, so this callback expects raw JSON text.
        String s = (String)obj;
        showProgramList(s);
    }

    public void onError(Call call, Exception exception) {
        PrintLog.printError("LiveVideoDetailActivity:", (new StringBuilder("-----")).append(exception.getMessage()).toString());
        window.liveProgramListView.setVisibility(View.GONE);
        // The no_program_list_container is left as it was on this path, unlike in showProgramList.
        window.mRoot.findViewById(R.id.liveVideoBroadcastEmpty).setVisibility(View.VISIBLE);
    }

	public void showProgramList(String s) {
		window.mRoot.findViewById(R.id.no_program_list_container).setVisibility(View.GONE);
		// Parsing takes the "results" node first, then its "list" array; the parsed list is also
		// stored on the window as programListData.
		String s1 = GsonUtils.getNoteJsonString(s, "results");
		window.programListData = GsonUtils.parserJsonToArrayBeans(s1, "list", BroadcastProgramRealation.class);
        // A null result and an empty one both show liveVideoBroadcastEmpty.
        if(window.programListData != null && window.programListData.size() > 0)
        {
        	window.liveProgramListView.setVisibility(View.VISIBLE);
        	adapter.setResultList(window.programListData);
        	adapter.notifyDataSetChanged();
        } else
        {
        	window.liveProgramListView.setVisibility(View.GONE);
        	window.mRoot.findViewById(R.id.liveVideoBroadcastEmpty).setVisibility(View.VISIBLE);
        }
	}

}
