/*
 * Retry action for the network-error layout ConvenServiceCallback adds on a failed request: it
 * shows the loading dialog and repeats check_open with the same serviceType.
 */
package com.ixtalor.qingkcloud.mvc.webpage;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class ConvenServiceRetryListener implements RefreshListener {

    final ConvenServiceCallback callback;

    ConvenServiceRetryListener(ConvenServiceCallback convenServiceCallback) {
        callback = convenServiceCallback;
    }

    public void refresh() {
        callback.activity.showLoadingDialog(true);
        callback.activity.check_open(callback.serviceType);
    }

}
