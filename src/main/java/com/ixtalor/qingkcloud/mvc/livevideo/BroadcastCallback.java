/*
 * Handles the HTTP reply for a DetailInfoLayout's broadcast program list and updates that layout's
 * views. A success reply arrives as a String and goes to parseResponse. parseResponse reads
 * results.list into BroadcastProgramRealation beans and fills the adapter, or shows the empty view
 * when none come back. A failure hides the loading state and adds a NetErrorLayout whose retry
 * reaches the host activity through BroadcastRetryListener. Both paths end with
 * loadCompeleteBack.onLoadFinish().
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.okhttp.callback.JsonResponseCallback;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.liveaudio.LiveAudioDetailActivity;

import okhttp3.Call;

/**
 * The layout's fields are read and written directly, and its myContext is cast to
 * BaseDetailActivity on both paths, so it must be one.
 */
class BroadcastCallback extends JsonResponseCallback { final DetailInfoLayout infoLayout;
BroadcastCallback(DetailInfoLayout input) { infoLayout = input;Class<Hack> hackClass=Hack.class; }
			@Override
			public void onResponse(Object response) {
				parseResponse((String) response);
			}

			@Override
			public void onError(Call call, Exception e) {
				PrintLog.printError("LiveVideoDetailActivity:", "-----" + e.getMessage());
				infoLayout.loadedtip.setVisibility(View.GONE);
				((BaseDetailActivity) infoLayout.myContext).showLoadingView(false);
				NetErrorLayout errorLayout = new NetErrorLayout(infoLayout.myContext, new BroadcastRetryListener(this));
				infoLayout.addView(errorLayout);
				infoLayout.loadCompeleteBack.onLoadFinish();
				// When the layout already has a description, the empty view and the list
				// visibility are left as they are.
				if (infoLayout.description == null) {
					infoLayout.liveVideoBroadcastEmpty.setVisibility(View.VISIBLE);
					infoLayout.broadcatlistView.setVisibility(View.GONE);
				}
			}

			public void parseResponse(String jsonData) {
				infoLayout.loadedtip.setVisibility(View.GONE);
				((BaseDetailActivity) infoLayout.myContext).showLoadingView(false);
				infoLayout.liveDetailLayout.setVisibility(View.VISIBLE);
				infoLayout.broadcastAdapter.setChannelName(infoLayout.channelName);
				infoLayout.broadcastAdapter.setImgUrl(infoLayout.imgUrl);
				if (infoLayout.description == null) {
					// The list sits two levels deep: the results node is cut out first, then its
					// list array is parsed.
					String result = GsonUtils.getNoteJsonString(jsonData, "results");
					infoLayout.broadcastList = GsonUtils.parserJsonToArrayBeans(result, "list",
							BroadcastProgramRealation.class);
					if (infoLayout.broadcastList != null && infoLayout.broadcastList.size() > 0) {
						// Only for liveAudio does the host also get the list, which casts
						// myContext to LiveAudioDetailActivity.
						if (infoLayout.programType.equals("liveAudio")) {
							((LiveAudioDetailActivity) infoLayout.myContext).setLiveAudioProgram(infoLayout.broadcastList);
						}
						infoLayout.broadcatlistView.setVisibility(View.VISIBLE);
						infoLayout.liveVideoBroadcastEmpty.setVisibility(View.GONE);
						infoLayout.broadcastAdapter.setResultList(infoLayout.broadcastList);
						infoLayout.broadcastAdapter.notifyDataSetChanged();
					} else {
						//空白页面要显示
						infoLayout.liveVideoBroadcastEmpty.setVisibility(View.VISIBLE);
						infoLayout.broadcatlistView.setVisibility(View.GONE);
					}
				}
				// Runs whether or not the list was parsed, so the listener hears of every
				// successful reply.
				infoLayout.loadCompeleteBack.onLoadFinish();
			}
		}
