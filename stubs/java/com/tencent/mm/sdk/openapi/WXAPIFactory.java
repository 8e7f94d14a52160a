// Stand-in for the WeChat SDK's WXAPIFactory: no network, no WeChat app. The API it makes says WeChat is not
// installed, keeps the last request given to sendReq (StandInApi.lastRequest) without sending it, and handleIntent
// hands a BaseResp to the handler only when the intent carries EXTRA_ERR_CODE (so a test can play WeChat's reply).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class WXAPIFactory {
    /** Int extra: the errCode of the response handleIntent delivers. */
    public static final String EXTRA_ERR_CODE = "standin_wx_err_code";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // Context and checkSignature are ignored in this stub; the WeChat SDK uses them to reach
        // the WeChat app and check its signature.
        return new StandInApi(appId);
    }

    public static final class StandInApi implements IWXAPI {
        public String appId;
        public BaseReq lastRequest;

        StandInApi(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            lastRequest = req;
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResp resp = new BaseResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            handler.onResp(resp);
            return true;
        }
    }
}
