/*
 * Handles the back button of the channel list screen. When a channel is open and the list has
 * items, it returns to the topic list in place; otherwise it closes the activity.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;

class ChannelBackClickListener implements View.OnClickListener {
    final NewsBlogListActivity activity;
    ChannelBackClickListener(NewsBlogListActivity newsBlogListActivity){
        this.activity=newsBlogListActivity;
    };
    @Override
    public void onClick(View v) {
        // "-1" marks that no channel is open. An empty dataList closes the screen even while a
        // channel is shown.
        if(activity.dataList.size()>0&&!"-1".equals(activity.channelId)){
            //判断是不是在新闻频道里
            activity.programXRefreshView.setVisibility(View.VISIBLE);
            activity.viewPager.setVisibility(View.GONE);
            activity.mCenterTitleView.setText(activity.compenInfo.getComponentName());
            // Resetting to "-1" makes the next back press finish the activity.
            activity.channelId="-1";
        }else{
            activity.finish();
        }
    }
}
