/*
 * Reacts to a tap on a day in the broadcast date strip. It shows the loading tip, marks that day
 * in the month view and the adapter, and requests that day's programs through
 * getProgramBroadcastByDay.
 */
package com.ixtalor.qingkcloud.mvc.livevideo;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;

import java.util.Calendar;

class BroadcastDayClickListener implements AdapterView.OnItemClickListener { final DetailInfoLayout infoLayout;
BroadcastDayClickListener(DetailInfoLayout input) { infoLayout = input;Class<Hack> hackClass=Hack.class; }
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
			infoLayout.loadedtip.setVisibility(View.VISIBLE);
			infoLayout.liveVideoBroadcastEmpty.setVisibility(View.GONE);
			((BaseDetailActivity) infoLayout.myContext).showLoadingView(true, infoLayout.loadedtip);
			infoLayout.months.refreshView(position);//刷新当前月份
			infoLayout.broadcastAdapter.setDays(position);//记录当前选中是哪一天
			// The adapter's date is built from the current calendar year, a hyphen, and the tapped
			// broadcatDays entry.
			infoLayout.broadcastAdapter.setDateTime(Calendar.getInstance().get(Calendar.YEAR) + "-" + infoLayout.broadcatDays.get(position));
			infoLayout.getProgramBroadcastByDay(infoLayout.broadcatDays.get(position));
			infoLayout.lastMonthRequest = infoLayout.broadcatDays.get(position);
		}
	}
