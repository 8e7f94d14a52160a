/*
 * Handles the HTTP reply that carries play addresses for LocalVideoView. The body is parsed into a
 * VideoBean, one address is chosen by quality, and that address goes to the view's setVideoURI. A
 * network error goes to the hosting BaseDetailActivity instead, so the view's context must be one.
 */
package com.ixtalor.qingkcloud.mvc.player;

import android.net.Uri;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.okhttp.callback.JsonResponseCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import okhttp3.Call;

class LocalPlayUrlCallback extends JsonResponseCallback{
  final LocalVideoView view;
   final int quality;
	LocalPlayUrlCallback(final LocalVideoView view,final int quality){
       this.view=view;
       this.quality=quality;
   }
	@Override
	public void onResponse(Object response) {
		parseResponse((String) response);
	}

	@Override
	public void onError(Call call, Exception e) {
		PrintLog.printError(view.TAG, "获取播放地址失败:"+e.getMessage());
		((BaseDetailActivity)view.mContext).onReachErrorUrl();
	}
	

	public  void parseResponse(String response) {
		PrintLog.printError(view.TAG, "获取播放地址:"+response);
		// The bean sits two levels deep, under results and then body, so each level is pulled out
		// as its own JSON string.
		String results=GsonUtils.getNoteJsonString(response, "results");
		String body=GsonUtils.getNoteJsonString(results, "body");
		Gson gson = new Gson();
		VideoBean videoBean = gson.fromJson(body, VideoBean.class);
		if(videoBean==null){
			PrintLog.printError(view.TAG, "获取播放地址失败:签名错误");
		}else{
			videoBean.setType("video");
			// Quality 0 takes the SD address as it is; 1 and 2 replace playUrl only when the HD or
			// super-HD address is non-empty, so quality 2 with no super-HD address keeps playUrl's
			// earlier value and loads that.
			if(quality==0){
				view.playUrl=videoBean.getSDUrl();
			}else if(quality==1&&videoBean.getHDUrl()!=null&&!"".equals(videoBean.getHDUrl())){
				view.playUrl=videoBean.getHDUrl();
			}else if(quality==2&&videoBean.getSuperHDUrl()!=null&&!"".equals(videoBean.getSuperHDUrl())){
				view.playUrl=videoBean.getSuperHDUrl();
			}
			PrintLog.printError(view.TAG, "播放地址 playUrl:"+view.playUrl);
			view.setVideoURI(Uri.parse(view.playUrl));
		}

	}

}
