/*
 * Receives results from the WeChat client through its SDK. onCreate creates and registers an
 * IWXAPI and passes the launching intent to handleIntent with this activity as handler. onResp
 * then shows a toast for the share result and closes the activity.
 */
package com.ixtalor.sdjjpd.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信客户端回调activity示例
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // With this activity as the IWXAPIEventHandler, the SDK reports the intent's content
        // through onReq or onResp.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Only three codes get a toast: ERR_OK shows "分享成功" (shared), ERR_USER_CANCEL "取消分享"
        // (share cancelled) and ERR_AUTH_DENIED "分享失败" (share failed); any other code shows
        // nothing.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Toast.makeText(WXEntryActivity.this,"分享成功",Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(WXEntryActivity.this,"取消分享",Toast.LENGTH_SHORT).show();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(WXEntryActivity.this,"分享失败",Toast.LENGTH_SHORT).show();
                break;
        }

        // Runs for every response, including codes with no toast, so the activity closes after
        // each result.
        finish();
    }
}
