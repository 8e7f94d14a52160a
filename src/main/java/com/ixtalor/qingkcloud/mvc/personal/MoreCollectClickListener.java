package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import com.ixtalor.qingkcloud.general.route.PageRouter;

/**
 * Opens the "moreCollectPage" route from the collection screen; the shown code passes null as the
 * third argument.
 */
class MoreCollectClickListener implements View.OnClickListener{
    final MyCollectionActivity activity;

    MoreCollectClickListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PageRouter.buildSchemeUrl(activity, "moreCollectPage", null, true);

    }
}
