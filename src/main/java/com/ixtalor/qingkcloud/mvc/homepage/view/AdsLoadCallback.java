/*
 * Receives ad data for IndexAdsBar. A loaded list is copied and passed to setAdsList, with null
 * becoming an empty list. retLoad forwards its message to systemError. systemError logs the
 * message and clears the bar only when no ads are already held, so ads that are shown stay in
 * place after a failed refresh.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.TopAdItem;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 首页广告加载回调事件
 */
class AdsLoadCallback implements DataLoadCallback<TopAdItem> {
    final IndexAdsBar bar;

    AdsLoadCallback(IndexAdsBar indexAdsBar) {
        this.bar = indexAdsBar;
        // reference to the hotfix Hack class
        Class<Hack> c = Hack.class;
    }

    @Override // com.ixtalor.qingkcloud.general.request.DataLoadCallback
    public void loadList(List<TopAdItem> list) {
        // 传入副本：一条、两条广告时 setAdsList 会在列表中补齐页数，不能改动数据源的列表
        this.bar.setAdsList(list == null ? new ArrayList<TopAdItem>() : new ArrayList<TopAdItem>(list));
    }

    @Override // com.ixtalor.qingkcloud.general.request.DataLoadCallback
    public void retLoad(String str) {
        // A server-reported failure is handled exactly like a transport error, with no Request and
        // no Exception.
        systemError(null, str, null);
    }

    @Override // com.ixtalor.qingkcloud.general.request.DataLoadCallback
    public void systemError(Request request, String str, Exception exc) {
        PrintLog.printError("IndexAdsBar", "广告加载失败：" + str);
        // 没有缓存可显示时按没有广告处理
        if (this.bar.getDataSourceAdList() == null || this.bar.getDataSourceAdList().size() == 0) {
            this.bar.setAdsList(new ArrayList<TopAdItem>());
        }
    }
}
