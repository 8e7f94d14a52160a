/*
 * Opens an ad's clientUrl on click. Web addresses go to CommonWebActivity with page_style "ad",
 * addresses starting with "qk" are handed to PageRouter, and empty or other URLs open nothing.
 */
package com.ixtalor.qingkcloud.mvc.homepage.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixtalor.qingkcloud.bean.TopAdItem;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告点击
 */
public class AdOnClickListener<T> implements View.OnClickListener
{
	private String TAG = getClass().getSimpleName();
	private TopAdItem topAdItem;
	private Context context;

	public AdOnClickListener(Context context, TopAdItem topAdItem)
	{
		this.context = context;
		this.topAdItem = topAdItem;
	}

	@Override
	public void onClick(View v)
	{
		addCount();
		if (!CommonUtils.isEmpty(topAdItem.getClientUrl()))
		{
			if (topAdItem.getClientUrl().toLowerCase().startsWith("http") || topAdItem.getClientUrl().startsWith("https") || topAdItem.getClientUrl().startsWith("www"))
			{
				Intent intent = new Intent();
				intent.putExtra("url", topAdItem.getClientUrl());
				intent.putExtra("page_style", "ad");
				intent.setClass(context, CommonWebActivity.class);
				context.startActivity(intent);
			} else if (topAdItem.getClientUrl().startsWith("qk"))
			{
				// The "qk" prefix check is case-sensitive and is reached only when the web checks
				// fail.
				PageRouter.navigate(context, topAdItem.getClientUrl());
			}
		}
	}

	private void testAdrUrl()
	{
	}

	/**
	 * 广告加1
	 */
	private void addCount()
	{
		Map map = new HashMap();
		map.put("cls", "Advertisement_addsClick");
		map.put("position", topAdItem.getPositions());
		map.put("advertisementId", topAdItem.getAdvertisementId() + "");
		map.put("count", "1");
	}
}
