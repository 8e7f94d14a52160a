package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import com.ixtalor.qingkcloud.general.route.PageRouter;

import java.util.Collections;

/**
 * Opens the "moreCollectPage" route from the collection screen with fromApp=other: the collections
 * made in other apps.
 */
class MoreCollectClickListener implements View.OnClickListener{
    final MyCollectionActivity activity;

    MoreCollectClickListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PageRouter.buildSchemeUrl(activity, "moreCollectPage", Collections.singletonMap("fromApp", "other"), true);

    }
}
