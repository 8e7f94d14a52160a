/*
 * Handles the HTTP reply that carries play addresses for VitamioVideoView. The body is parsed into
 * a VideoBean, one address is chosen by quality, and it is passed to setVideoURI. A reply without
 * a body shows the server's msg as a toast, and a network error goes to the hosting
 * BaseDetailActivity.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.net.Uri;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.okhttp.callback.JsonResponseCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import okhttp3.Call;

class VitamioPlayUrlCallback extends JsonResponseCallback{
   final VitamioVideoView view;
    final int quality;
	VitamioPlayUrlCallback(final VitamioVideoView view,final int quality){
        this.view=view;
        this.quality=quality;
    }
	@Override
	public void onResponse(Object response) {
		parseResponse((String) response);
	}

	@Override
	public void onError(Call call, Exception e) {
		 PrintLog.printError("VitamioVideoView", "获取播放地址失败:"+e.getMessage());
		 ((BaseDetailActivity)view.mContext).onReachErrorUrl();
	}
	
	
	 public void parseResponse(String response) {

		 PrintLog.printError("VitamioVideoView", "获取播放地址:"+response);
		 String results=GsonUtils.getNoteJsonString(response, "results");
		 String body = GsonUtils.getNoteJsonString(results, "body");
	     // An empty body skips playback; the msg string next to it in results is shown with its
	     // surrounding quotes removed.
	     if(CommonUtils.isEmpty(body)){
	         String msg=GsonUtils.getNoteJsonString(results, "msg");
	         ToaskShow.showToast(view.mContext,  CommonUtils.removeQuotes(msg), 1);
	     }else{
	    	 Gson gson = new Gson();
	    	 VideoBean videoBean = gson.fromJson(body, VideoBean.class);
	    	 videoBean.setType("video");
		        // Quality 0 takes the SD address as it is; 1 and 2 take HD or super-HD only when
		        // non-empty. Otherwise playUrl keeps its earlier value, and that address is what
		        // setVideoURI receives.
		        if(quality==0){
		        	view.playUrl=videoBean.getSDUrl();
		        }else if(quality==1&&videoBean.getHDUrl()!=null&&!"".equals(videoBean.getHDUrl())){
		        	view.playUrl=videoBean.getHDUrl();
		        }else if(quality==2&&videoBean.getSuperHDUrl()!=null&&!"".equals(videoBean.getSuperHDUrl())){
		        	view.playUrl=videoBean.getSuperHDUrl();
		        }
		        PrintLog.printError("VitamioVideoView", "播放地址 playUrl:"+view.playUrl);
		        
		         view.setVideoURI(Uri.parse(view.playUrl));
	     }

	 }

}
