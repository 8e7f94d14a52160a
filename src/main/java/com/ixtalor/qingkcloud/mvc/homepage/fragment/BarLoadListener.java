/*
 * Receives load results from the home page bars and writes them into shared IndexFragment state.
 * Each bar callback zeroes the fragment's consecutive-error counter and sets a completion flag,
 * and onRefresh counts failures. Bars reported as destroyed are removed from totalBarLayout.
 */
package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.view.View;

import com.ixtalor.qingkcloud.general.listener.IndexBarListener;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexAdsBar;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexAnnScrollTextViewBar;
import com.ixtalor.qingkcloud.mvc.homepage.view.IndexAnnunceBar;

class BarLoadListener implements IndexBarListener
{
	final IndexFragment fragment;

	BarLoadListener(IndexFragment indexfragment)
	{
		super();
		fragment = indexfragment;
	}

	@Override
	public void onLoadingChanged(Boolean hasData)
	{
		// Any successful bar callback resets the failure streak, so onRefresh reports an error
		// only after failures with no success between them.
		fragment.loadErrorNum = 0;
		fragment.loadRecommendCompelete = true;
		if (hasData)
		{
			fragment.recommendCompeleteNum++;
		}

		PrintLog.printInfor(fragment.TAG, "recommendCompeleteNum:" + fragment.recommendCompeleteNum);
	}

	@Override
	public void onAdsBarChanged(IndexAdsBar adsBar, Boolean isDestroy, Boolean hasData)
	{
		fragment.loadErrorNum = 0;
		fragment.loadADDataCompelete = true;
		if (hasData)
		{
			fragment.recommendAdNum++;
		}
		// A destroyed ad bar is taken out of the layout; otherwise it is made visible.
		if (isDestroy)
		{
			fragment.totalBarLayout.removeView(adsBar);
		} else
		{
			adsBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAnnounceBarChanged(IndexAnnunceBar indexAnnunceBar, Boolean isDestroy)
	{
		fragment.loadErrorNum = 0;
		fragment.loadAnnunceCompelete = true;
		if (isDestroy)
		{
			fragment.totalBarLayout.removeView(indexAnnunceBar);
		}
	}

	@Override
	public void onAnnScrollBarChanged(IndexAnnScrollTextViewBar indexAnnScrollBar, Boolean isDestroy, Boolean flag)
	{
		fragment.loadErrorNum = 0;
		fragment.loadAnnunceCompelete = true;
		if (isDestroy)
		{
			fragment.totalBarLayout.removeView(indexAnnScrollBar);
		}
	}

	@Override
	public void onRefresh()
	{
		// Counts 1 and 2 pass silently; the third call makes it 3 and triggers the error, as does
		// each later call until a bar callback resets it.
		fragment.loadErrorNum++;
		// 连续失败超过两次时提示网络错误
		if (fragment.loadErrorNum > 2)
		{
			fragment.pullToRefreshScrollView.onRefreshNetError();
		}
	}


}
