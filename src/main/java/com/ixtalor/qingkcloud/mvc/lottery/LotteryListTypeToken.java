/*
 * Subclassing Gson's TypeToken captures List<LotteryBean>, so getType() returns that full generic
 * type for decoding.
 */
package com.ixtalor.qingkcloud.mvc.lottery;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.LotteryBean;

import java.util.List;

class LotteryListTypeToken extends TypeToken<List<LotteryBean>> {
    final LotteryListActivity activity ;

    LotteryListTypeToken(LotteryListActivity activity) {
        this.activity = activity;
    }
}
