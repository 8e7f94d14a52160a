/*
 * Retry action for the profile page's network-error view. It reaches PersonMessageActivity through
 * the PersonMessageLoadListener that built it, shows the loading dialog, and then runs initData
 * again.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class PersonMessageRefreshListener implements RefreshListener {
    final PersonMessageLoadListener outer;

    PersonMessageRefreshListener(PersonMessageLoadListener outer) {
        this.outer = outer;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void refresh() {
        outer.activity.showLoadingDialog(true);
        //重新初始化数据
        outer.activity.initData();
    }
}
