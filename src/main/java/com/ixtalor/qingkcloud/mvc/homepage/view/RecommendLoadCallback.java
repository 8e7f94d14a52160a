/*
 * Receives the result of loading an IndexRecommendBar's content and writes it into that bar's
 * adapter and completion callback. A successful list is copied, trimmed to at most maxRow rows of
 * column items, shown, and reported through onLoadingChanged. Both failure paths log the message
 * and call the bar's homePageCompeleteBack.onRefresh instead.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.RecommendContentBean;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 首页推荐板块加载回调事件
 */
class RecommendLoadCallback implements DataLoadCallback<RecommendContentBean> {
    final IndexRecommendBar bar;

    RecommendLoadCallback(IndexRecommendBar indexRecommendBar) {
        this.bar = indexRecommendBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override // com.ixtalor.qingkcloud.general.request.DataLoadCallback
    public void loadList(List<RecommendContentBean> list) {
        // Copying first means the later subList is a view over this copy, never over the list the
        // loader passed in.
        List<RecommendContentBean> showList = new ArrayList<RecommendContentBean>(list);
        // 最多显示 maxRow 行，每行 column 个
        if (!CommonUtils.isEmpty(this.bar.myRecommendBar.getMaxRow()) && showList.size() > Integer.parseInt(this.bar.myRecommendBar.getMaxRow()) * this.bar.column) {
            showList = showList.subList(0, Integer.parseInt(this.bar.myRecommendBar.getMaxRow()) * this.bar.column);
        }
        this.bar.adapter.setResultList(showList);
        this.bar.adapter.notifyDataSetChanged();
        // Reports true only when at least one item is displayed, so an empty result is passed on
        // as false.
        this.bar.homePageCompeleteBack.onLoadingChanged(showList.size() > 0);
    }

    @Override // com.ixtalor.qingkcloud.general.request.DataLoadCallback
    public void retLoad(String str) {
        PrintLog.printError("IndexRecommendBar", "推荐加载失败：" + str);
        this.bar.homePageCompeleteBack.onRefresh();
    }

    @Override // com.ixtalor.qingkcloud.general.request.DataLoadCallback
    public void systemError(Request request, String str, Exception exc) {
        PrintLog.printError("IndexRecommendBar", "推荐加载失败：" + str);
        this.bar.homePageCompeleteBack.onRefresh();
    }
}
