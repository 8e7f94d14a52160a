/*
 * Gson type token that carries List<LotteryBean> for parsing MyGiftActivity's extra prize list
 * from JSON.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.LotteryBean;

import java.util.List;

/**
 * 其他平台的中奖奖品（更多）的解析类型 List<LotteryBean>
 */
class MoreTypeToken extends TypeToken<List<LotteryBean>> {
    final MyGiftActivity activity;

    /**
     * Subclassing TypeToken is what keeps the LotteryBean element type available at runtime.
     */
    MoreTypeToken(MyGiftActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }
}
