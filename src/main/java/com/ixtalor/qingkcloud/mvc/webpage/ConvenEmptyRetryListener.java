/*
 * Retry action for the layout ConvenServiceCallback adds when the service's enabled value isn't
 * "true": it shows the loading dialog and calls check_open again with the same serviceType.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class ConvenEmptyRetryListener implements RefreshListener {

    final ConvenServiceCallback callback;

    ConvenEmptyRetryListener(ConvenServiceCallback convenServiceCallback) {
        callback = convenServiceCallback;
    }

    public void refresh() {
        callback.activity.showLoadingDialog(true);
        callback.activity.check_open(callback.serviceType);
    }

}
