/*
 * Adapter for a broadcast schedule list. Each row shows a program's name and air time, plus a
 * status label when that program is flagged as on air now or as next.
 */
package com.ixtalor.qingkcloud.mvc.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;

class ProgramListAdapter extends IPullToRefreshListAdapter<BroadcastProgramRealation> {

	private Context context ;
	public ProgramListAdapter(Context context) {
		super(context);
		this.context=context;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		// A fresh row is inflated on each call; the passed-in view is not reused.
		v = inflater.inflate(R.layout.program_list_item_in_player, null);
		TextView liveTime = (TextView) v.findViewById(R.id.liveTime);
		TextView liveName = (TextView) v.findViewById(R.id.liveName);
		TextView livePlayStatus = (TextView) v.findViewById(R.id.livePlayStatus);
		BroadcastProgramRealation broadcast = getItem(position);
		liveName.setText(broadcast.getProgramName());
		liveTime.setText(broadcast.getLiveTime());
		// The flags are strings compared to "true". If both are "true", the now-playing label
		// wins; null or any other value falls to the hidden case.
		if ("true".equals(broadcast.getIsNowBroadcast())) {
			// 显示正在播放
			livePlayStatus.setText("正在播放");
			livePlayStatus.setVisibility(View.VISIBLE);

		} else if ("true".equals(broadcast.getIsNextBroadcast())) {
			// 即将播放
			livePlayStatus.setText("即将播放");
			livePlayStatus.setVisibility(View.VISIBLE);

		} else {
			// 隐藏TextView
			livePlayStatus.setVisibility(View.GONE);
		}
		return v;
	}

}
