/*
 * Shares the detail screen's news item. It takes the item's details URL, appends a share marker
 * when the URL is not empty, and builds a share text from the title. Title, text, icon and URL are
 * then passed to the activity's shareAction with the "newsDetail" type.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;

import com.ixtalor.qingkcloud.helper.CommonUtils;

/**
 * 功能描述： 分享点击事件
 */

class ShareClickListener implements View.OnClickListener {

    final NewsBlogDetailActivity activity ;

    ShareClickListener(NewsBlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String url = activity.item.getDetailsUrl();
        if(!CommonUtils.isEmpty(url)){
            // The share marker is added with "&" if a query exists, else with "?", e.g. "a?x=1"
            // becomes "a?x=1&shareSource=lanbeto".
            if(url.contains("?")){
                url += "&shareSource=lanbeto";
            }else{
                url += "?shareSource=lanbeto";
            }
        }
        String content = "我在" + "#"
                + "示例电视台" + "#" + "读"
                + activity.item.getNewsTitle();
        // Prefixing "" turns a null title or icon into the text "null".
        activity.shareAction(activity, activity.newsblogDetailLayout, "" + activity.item.getNewsTitle(),
                content, "" + activity.item.getIcon(), url,"newsDetail");
    }
}
