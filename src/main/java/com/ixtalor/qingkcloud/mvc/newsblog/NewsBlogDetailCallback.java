/*
 * Receives the detail response for one topic news item and drives the detail screen from it.
 * loadString reads a results node holding ret, body and msg. On ret "100" it either shows an
 * empty-content layout or builds the page URL and posts its load to the WebView. systemError, and
 * any exception while parsing, add a NetErrorLayout whose listener calls initData again; both
 * paths hide the share button, which those listeners restore. loadList and retLoad do nothing.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.NewsBlogBean;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

/**
 * 专题新闻的详情回调类
 */
class NewsBlogDetailCallback implements DataLoadCallback {
    final NewsBlogDetailActivity activity;
    NewsBlogDetailCallback(NewsBlogDetailActivity newsBlogDetailActivity){
        this.activity=newsBlogDetailActivity;
    }

    @Override
    public void loadList(List list) {
    }

    @Override
    public void systemError(Request request, String errorMsg, Exception e) {
        try {
            // A failure while building this error layout is only logged, so the screen is left as
            // it was.
            NetErrorLayout reload=new NetErrorLayout(activity,new DetailRefreshListener(this));
            activity.newsblogDetailLayout.addView(reload);
            activity.showLoadingView(false,activity.newsblogDetailLayout);
            activity.shareButton.setVisibility(View.GONE);
        } catch (Exception e1) {
            PrintLog.printError("NewsBlogDetailActivity",e1.getMessage());
        }
    }

    @Override
    public void retLoad(String msg) {
    }

    @Override
    public void loadString(String str) {
        try {
            // Any exception from the parsing steps below lands in the catch block, which shows the
            // retry layout.
            final String results= GsonUtils.getNoteJsonString(str, "results");
            String ret= GsonUtils.getNoteJsonString(results,"ret");
            // Only ret "100" counts as success. Any other value shows the server's msg as a toast
            // with its quotes removed, and the loading view is not hidden on that path.
            if("100".equals(ret)){
                activity.showLoadingView(false,activity.newsblogDetailLayout);
                String body=GsonUtils.getNoteJsonString(results,"body");
                Gson gson=new Gson();
                // The item is stored on the activity. If it is null, the next line throws and
                // control goes to the catch block.
                activity.item=gson.fromJson(body, NewsBlogBean.class);
                if(CommonUtils.isEmpty(activity.item.getDetailsUrl())){
                    //空内容提示
                    NetErrorLayout emptyLayout=new NetErrorLayout(activity,new DetailReloadListener(this));
                    emptyLayout.setErrorTips(activity.getResources().getString(R.string.nocontent_zixun));
                    emptyLayout.hiddLoadImg();
                    activity.newsblogDetailLayout.addView(emptyLayout);
                    activity.shareButton.setVisibility(View.GONE);
                }else{
                    //有内容正常加载
                    activity.temContentString=activity.item.getDetailsUrl();

                    // app_flag=true is appended with "&" when the URL already has a query and with
                    // "?" otherwise. For example, "a/b?id=5" becomes "a/b?id=5&app_flag=true" and
                    // "a/b" becomes "a/b?app_flag=true".
                    if(activity.temContentString!=null&&activity.temContentString.contains("?")){
                        activity.temContentString+="&app_flag=true";
                    }else{
                        activity.temContentString+="?app_flag=true";
                    }

                    PrintLog.printError("NewsBlogDetailActivity","要跳转的url为："+activity.temContentString);
                    // The cookie step runs before the load is posted, so it finishes before
                    // DetailWebLoader runs.
                    CommonUtils.setWebViewCookie(activity,activity.temContentString);
                    // new Handler() binds to the calling thread's Looper. The load therefore runs
                    // later on that thread, reading temContentString at that moment.
                    Handler handler=new Handler();
                    handler.post(new DetailWebLoader(this));
                }
            }else{//异常
                ToaskShow.showToast(activity, CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(results, "msg")),0);
            }
        } catch (Exception e) {//异常
            PrintLog.printError("NewsBlogDetailActivity",e.getMessage());
            // When tapped, this retry layout shows an inline loading view rather than a dialog.
            NetErrorLayout reload=new NetErrorLayout(activity, new DetailRetryListener(this));
            activity.newsblogDetailLayout.addView(reload);
            activity.showLoadingView(false,activity.newsblogDetailLayout);
            activity.shareButton.setVisibility(View.GONE);
        }
    }

}
