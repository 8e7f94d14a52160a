/*
 * Debounced click handler for the praise layout. doClick calls the presenter's prise method, and
 * DebouncingOnClickListener drops rapid repeat taps so each burst sends one praise request. The
 * binder is only stored.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PriseClickListener extends DebouncingOnClickListener {
    final LiveViewBroadVideoPresenter$$ViewBinder binder;
    final LiveViewBroadVideoPresenter presenter;

    PriseClickListener(LiveViewBroadVideoPresenter$$ViewBinder binder, LiveViewBroadVideoPresenter
            presenter) {
        super();
        this.binder = binder;
        this.presenter = presenter;
    }

    @Override
    public void doClick(View view) {
        presenter.prise();
    }
}
