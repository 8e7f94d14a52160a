// Stand-in for the Weibo SDK's WeiboShareSDK: no network, no Weibo app. The API it makes says Weibo is not
// installed, keeps the last request given to sendRequest (StandInApi.lastRequest) without sending it, and
// handleWeiboResponse hands a BaseResponse to the handler only when the intent carries EXTRA_ERR_CODE (so a test
// can play Weibo's reply).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.constant.WBConstants;

public final class WeiboShareSDK {
    /** Int extra: the errCode (WBConstants.ErrorCode) of the response handleWeiboResponse delivers. */
    public static final String EXTRA_ERR_CODE = "standin_weibo_err_code";

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new StandInApi(appKey);
    }

    public static final class StandInApi implements IWeiboShareAPI {
        public final String appKey;
        public BaseRequest lastRequest;

        StandInApi(String appKey) {
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            return true;
        }

        @Override
        public boolean isWeiboAppInstalled() {
            return false;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            lastRequest = request;
            return false;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, WBConstants.ErrorCode.ERR_OK);
            handler.onResponse(response);
            return true;
        }
    }
}
