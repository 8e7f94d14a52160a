/*
 * Click handler for the visit history page's "more" button. It routes through
 * PageRouter.buildSchemeUrl to the "moreHistoryPage" target with a single parameter, fromApp set
 * to "other".
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.route.PageRouter;

import java.util.Collections;

class MoreHistoryClickListener implements View.OnClickListener {
    final VisitHistoryActivity activity;

    MoreHistoryClickListener(VisitHistoryActivity visitHistoryActivity) {
        this.activity = visitHistoryActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View view) {
        PageRouter.buildSchemeUrl(activity, "moreHistoryPage", Collections.singletonMap("fromApp", "other"), true);
    }
}
