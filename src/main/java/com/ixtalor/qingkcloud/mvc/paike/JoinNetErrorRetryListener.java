/*
 * Supplies the retry callback for the network error layout that JoinSubmitResponseHandler adds
 * after a failed submit.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import com.ixtalor.qingkcloud.general.commonview.RefreshListener;

class JoinNetErrorRetryListener implements RefreshListener {
        final JoinSubmitResponseHandler owner;

        JoinNetErrorRetryListener(JoinSubmitResponseHandler owner){
            this.owner=owner;
        }

        @Override
        public void refresh() {
        }
    }
