/*
 * Captures the type List<Snap> by subclassing TypeToken, so Gson can parse a JSON array of snaps
 * into that list.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.Snap;

import java.util.List;

    //拍客列表json解析
class SnapListTypeToken extends TypeToken<List<Snap>> {
        final PaiKeListActivity activity;
        SnapListTypeToken(PaiKeListActivity activity) {
            this.activity=activity;
        }
    }
