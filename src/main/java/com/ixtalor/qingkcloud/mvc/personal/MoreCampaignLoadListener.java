/*
 * Callback for the request that looks for campaigns from other platforms in MyCampaignActivity.
 * Its only effect is to show or hide the activity's moreButton; the items themselves are not read
 * here.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

import java.util.List;

import okhttp3.Request;

/**
 * 有其他平台的活动时显示“更多”按钮，没有或请求失败时隐藏
 */
class MoreCampaignLoadListener implements DataLoadCallback {
    final MyCampaignActivity activity;

    MoreCampaignLoadListener(MyCampaignActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List list) {
        // A null list and an empty list are treated alike, so the button shows only when at least
        // one item came back.
        if (list != null && list.size() != 0) {
            activity.moreButton.setVisibility(View.VISIBLE);
        } else {
            activity.moreButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void systemError(Request request, String error, Exception e) {
        activity.moreButton.setVisibility(View.GONE);
    }
}
