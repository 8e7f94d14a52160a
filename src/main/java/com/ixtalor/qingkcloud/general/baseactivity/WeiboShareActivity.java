/*
 * Shares a title, description, link and thumbnail to Weibo through the Weibo SDK, then closes
 * itself when the result comes back. onCreate reads the share fields from the launching intent and
 * calls sendMultiMessage. The SDK returns the outcome through onNewIntent or, after recreation,
 * onCreate. Both pass it to handleWeiboResponse, which leads to onResponse, where a toast is shown
 * and the activity finishes. The isFirst flag, shared by onResponse and onResume, closes the
 * activity when the user comes back without any response.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseRequest;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.utils.Utility;

public class WeiboShareActivity extends Activity implements IWeiboHandler.Request, IWeiboHandler.Response{
	/** 微博微博分享接口实例 */
	IWeiboShareAPI  mWeiboShareAPI = null;
    private static final String TAG = "WeiboShareActivity";
    private boolean isFirst = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibo_share);
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "");
        mWeiboShareAPI.registerApp();
        // A non-null saved state means the activity was recreated, so the current intent may carry
        // the SDK's response and is handed to the handler.
        if (savedInstanceState != null) {
            mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
        }
        // The caller supplies the extras shareTitle, shareContent, shareImg and shareUrl. Any of
        // them may be null, and it is passed on unchanged.
        String title = getIntent().getStringExtra("shareTitle");
        String content = getIntent().getStringExtra("shareContent");
        String img = getIntent().getStringExtra("shareImg");
        String url = getIntent().getStringExtra("shareUrl");
        PrintLog.printDebug(TAG, "---url ---"+url+" \n img :"+img+"  \ntitle :"+title+"  \n content :"+content);
        sendMultiMessage(title,content,img,url);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    /**
     * An error code other than OK, cancel or fail shows no toast, but the activity finishes after
     * every response.
     */
    @Override
    public void onResponse(BaseResponse baseResp) {
        isFirst = true;
        PrintLog.printDebug(TAG, "--onResponse --");
        switch (baseResp.errCode) {
            case WBConstants.ErrorCode.ERR_OK:
                Toast.makeText(this, "分享成功！", Toast.LENGTH_LONG).show();
                break;
            case WBConstants.ErrorCode.ERR_CANCEL:
                Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
                break;
            case WBConstants.ErrorCode.ERR_FAIL:
                Toast.makeText(this, "分享失败", Toast.LENGTH_LONG).show();
                break;
        }
        finish();
    }

    @Override
    protected void onResume() {
        PrintLog.printDebug(TAG, "---onResume--");
        super.onResume();
        // The first onResume follows onCreate and only clears isFirst. A later resume with isFirst
        // still false means the user came back from the Weibo client without a response reaching
        // onResponse, so the activity closes.
        if ( !isFirst ){
            finish();
        }else {
            isFirst = false ;
        }
    }

    /**
     * Builds a webpage object and an image object and sends them together as one multi-message
     * request. Each request's transaction field is set to the current time in milliseconds.
     */
    private void sendMultiMessage(String title,String description, String imgUrl,String url) {

        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
        WebpageObject mediaObject = new WebpageObject();
        ImageObject pictureObject = new ImageObject();
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();

        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        mediaObject.description = description;
        mediaObject.actionUrl = url;
        mediaObject.defaultText = "新浪微博分享";
        // With no image URL, the launcher icon serves as both thumbnail and picture, and the
        // request is sent at once on the calling thread.
        if ( CommonUtils.isEmpty(imgUrl)){
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher);
            mediaObject.setThumbImage(bitmap);
            pictureObject.setImageObject(bitmap);
            weiboMessage.mediaObject = mediaObject;
            weiboMessage.imageObject = pictureObject;
            request.transaction = String.valueOf(System.currentTimeMillis());
            request.multiMessage = weiboMessage;
            mWeiboShareAPI.sendRequest(WeiboShareActivity.this, request);
        } else {
            try {
                // The remote image is loaded and compressed on a worker thread. A null bitmap or a
                // failure falls back to the launcher icon.
                new Thread(new Runnable(){
                    @Override
                    public void run() {
                        try {
                            // Fetching the image may block on the network, so it runs off the main
                            // thread. The request is sent only after the bitmap has been resolved.
                            Bitmap bitmap = GsonUtils.compressPictureFromImageLoaderByUrl(imgUrl);
                            if ( bitmap == null ){
                                PrintLog.printError(TAG, "获取图片为空 使用默认图片" + imgUrl);
                                mediaObject.setThumbImage(BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher));
                            }else {
                                PrintLog.printDebug(TAG, "获取图片成功 使用成功图片" + imgUrl);
                                mediaObject.setThumbImage(bitmap);
                            }
                            weiboMessage.mediaObject = mediaObject;
                            weiboMessage.imageObject = pictureObject;
                            request.transaction = String.valueOf(System.currentTimeMillis());
                            request.multiMessage = weiboMessage;
                            mWeiboShareAPI.sendRequest(WeiboShareActivity.this, request);
                        }catch (Exception e){
                            e.printStackTrace();
                            PrintLog.printError(TAG, "压缩图片使用默认图片分享 " + imgUrl);
                            mediaObject.setThumbImage(BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher));
                            weiboMessage.mediaObject = mediaObject;
                            weiboMessage.imageObject = pictureObject;
                            request.transaction = String.valueOf(System.currentTimeMillis());
                            request.multiMessage = weiboMessage;
                            mWeiboShareAPI.sendRequest(WeiboShareActivity.this, request);
                        }
                    }
                }).start();
            }catch (Exception e){
                PrintLog.printDebug(TAG, "压缩图片出现异常 使用默认图片分享 ");
                mediaObject.setThumbImage(BitmapFactory.decodeResource(getResources(),R.drawable.ic_launcher));
                mediaObject.actionUrl = url;
                mediaObject.defaultText = "新浪微博分享";
                weiboMessage.mediaObject = mediaObject;
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.multiMessage = weiboMessage;
                mWeiboShareAPI.sendRequest(WeiboShareActivity.this, request);
            }


        }

    }

    @Override
    public void onRequest(BaseRequest baseRequest) {
        // Incoming requests from the Weibo client are only logged.
        PrintLog.printDebug(TAG, "---微博返回 --");
    }
}
