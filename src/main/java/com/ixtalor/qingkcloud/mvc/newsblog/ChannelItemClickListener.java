/*
 * Opens a channel when its item is tapped. It records the channel id in the activity's shared
 * state (channelId, paramsBean, dataMap), swaps the topic list for the channel ViewPager and hands
 * the page setup to the activity.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;
import android.widget.AdapterView;

import com.ixtalor.qingkcloud.bean.NewsBlogBean;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;

import java.util.ArrayList;
import java.util.List;

class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    final NewsBlogListActivity activity;

    ChannelItemClickListener(NewsBlogListActivity newsBlogListActivity) {
        this.activity = newsBlogListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be ProgramTypeBean, or this cast throws ClassCastException.
        ProgramTypeBean pb = (ProgramTypeBean) parent.getItemAtPosition(position);
        activity.channelId = pb.getProgramTypeId();
        activity.paramsBean.setChannelId(activity.channelId);//设置选中频道的id值
        // adView is taken from the component info, so it does not depend on which item was tapped.
        activity.adView = activity.compenInfo.getShowAdbar();//取频道的广告参数值
        activity.dataMap.put("programTypeId", activity.channelId);
        //隐藏专题列表
        activity.programXRefreshView.setVisibility(View.GONE);
        activity.programZanWuLayout.setVisibility(View.GONE);
        //显示频道的ViewPager
        activity.viewPager.setVisibility(View.VISIBLE);
        activity.mCenterTitleView.setText(pb.getItemsName());
        List<NewsBlogBean> adpagerTypes = new ArrayList<NewsBlogBean>();

        // paramsBean already holds the new channel id from the setChannelId call above, so
        // setPageList receives it together with an empty starting list.
        activity.setPageList(adpagerTypes, activity.paramsBean);
    }
}
