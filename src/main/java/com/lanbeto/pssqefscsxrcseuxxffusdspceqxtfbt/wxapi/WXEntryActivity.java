/*
 * Receives share results from the WeChat SDK: onCreate creates and registers an IWXAPI, and
 * handleIntent decodes the launch intent, calling onReq or onResp here.
 */
package com.lanbeto.pssqefscsxrcseuxxffusdspceqxtfbt.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		api.registerApp("YOUR_WX_APP_ID");
		
		api.handleIntent(this.getIntent(), this);
	}

	/**
	 * Requests are ignored and, unlike responses, leave the activity open.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			ToaskShow.showToast(WXEntryActivity.this, "分享成功", 0);
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			ToaskShow.showToast(WXEntryActivity.this, "取消分享", 0);
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			ToaskShow.showToast(WXEntryActivity.this, "分享失败", 0);
			break;

		default:
			break;
		}

		// Runs for every errCode, including unmatched ones that show no toast, so the screen
		// closes after any response.
		finish();
	}

}
