package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.route.PageRouter;

import java.util.Collections;

/**
 * Opens the "moreGiftPage" route through PageRouter with fromApp=other: the prizes won in other apps.
 */
class MyGiftMoreClickListener implements View.OnClickListener {
    final MyGiftActivity activity;

    MyGiftMoreClickListener(MyGiftActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        //进入更多
        PageRouter.buildSchemeUrl(activity, "moreGiftPage", Collections.singletonMap("fromApp", "other"),true);
    }
}
