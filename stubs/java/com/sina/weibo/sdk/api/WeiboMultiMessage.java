// Stand-in for the Weibo SDK's WeiboMultiMessage: a plain holder of a web page and an image to share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public WebpageObject mediaObject;
    public ImageObject imageObject;
}
