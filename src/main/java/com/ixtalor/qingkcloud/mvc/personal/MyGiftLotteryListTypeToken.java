/*
 * A Gson TypeToken subclass that captures the full generic type List<LotteryBean>, so getType()
 * returns it for parsing the gift list; it also keeps the creating MyGiftActivity.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.LotteryBean;

import java.util.List;

class MyGiftLotteryListTypeToken extends TypeToken<List<LotteryBean>> {
    final MyGiftActivity activity;

    MyGiftLotteryListTypeToken(MyGiftActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }
}
