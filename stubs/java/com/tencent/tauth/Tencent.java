// Stand-in for the Tencent QQ SDK's Tencent client: no network, no QQ app. shareToQQ and shareToQzone keep the
// request's Bundle in lastShareParams and report "QQ is not installed" to the listener's onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    public static final int ERROR_NOT_INSTALLED = -6;

    public final String appId;
    /** For tests: the params of the last share request. */
    public Bundle lastShareParams;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Share to QQ. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(params, listener);
    }

    /** Share to Qzone. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(params, listener);
    }

    private void notInstalled(Bundle params, IUiListener listener) {
        lastShareParams = params;
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null));
        }
    }
}
