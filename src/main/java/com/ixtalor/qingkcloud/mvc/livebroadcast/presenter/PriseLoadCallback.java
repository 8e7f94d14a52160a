/*
 * Receives praise results from PraiseResponseHandler and updates LiveViewBroadVideoPresenter's
 * views directly through its package-visible fields. loadPrise treats "0" as failure and shows a
 * toast, and any other value becomes the new count. loadVideoFullScreen stretches the player to
 * fill the presenter.
 */
package com.ixtalor.qingkcloud.mvc.livebroadcast.presenter;

import android.graphics.Color;
import android.widget.RelativeLayout;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.livebroadcast.model.LoadLiveVideoBroadDetailCallBack;

class PriseLoadCallback implements LoadLiveVideoBroadDetailCallBack {
    final LiveViewBroadVideoPresenter presenter;

    PriseLoadCallback(LiveViewBroadVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadPrise(String info) {
        // "0" comes from the handler's systemError path. Any other string has its quotes removed
        // and is shown as the count, in the same grey with the same praised icon that
        // setInteractData uses.
        if ("0".equals(info)) {
            ToaskShow.showToast(presenter.context, "点赞失败", 1);
        } else {
            presenter.priseNumTextView.setText(CommonUtils.removeQuotes(info));
            presenter.priseNumTextView.setTextColor(Color.parseColor("#909499"));
            presenter.priseImage.setBackgroundResource(R.mipmap.ic_spzb_yizan);
        }
    }

    @Override
    public void loadVideoFullScreen() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        presenter.playVideoView.setLayoutParams(layoutParams);
    }
}
