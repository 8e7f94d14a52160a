/*
 * Deletes a won prize once the confirm action fires. onRefresh takes the bean that MyGiftActivity
 * keeps in its pojo field, logs its lucky lottery id and passes that id to deleteThisItem.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.LotteryBean;
import com.ixtalor.qingkcloud.general.listener.RefreshListener2;
import com.ixtalor.qingkcloud.helper.PrintLog;

class MyGiftDeleteListener implements RefreshListener2 {
    final MyGiftActivity activity;

    MyGiftDeleteListener(MyGiftActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onRefresh() {
        // pojo must hold a LotteryBean when onRefresh runs; any other type makes this cast throw
        // ClassCastException.
        LotteryBean lotteryBean = (LotteryBean) activity.pojo;
        PrintLog.printError("MyGiftActivity","删除奖品 ："+lotteryBean.getLuckyLotteryId());
        activity.deleteThisItem(lotteryBean.getLuckyLotteryId());
    }
}
