/*
 * Gives Gson the runtime type List<Announcement>, built from this subclass, for parsing
 * announcement list data.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.Announcement;

import java.util.List;

/**
 * 社告列表页面，用于解析社告列表数据的TypeToken
 */
class AnnouncementListTypeToken extends TypeToken<List<Announcement>> {
    final AnnouncementListActivity activity;

    AnnouncementListTypeToken(AnnouncementListActivity activity) {
        this.activity = activity;
    }
}
