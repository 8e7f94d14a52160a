/*
 * Handles the server reply to a join request on the activity detail screen. Both the reply and the
 * error path first re-enable pkDetailAddButton and hide the posting spinner, so the button accepts
 * clicks again whatever happens. On a reply, the "results" node decides the outcome: ret "100"
 * opens JoinActivity for the current snapId, "201" shows a re-login message and routes to the
 * login page, and any other code shows the server's msg as a toast.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.content.Intent;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.List;

import okhttp3.Request;

/**纷享活动 详情参与活动请求回调*/
 class JoinResultCallback implements DataLoadCallback
{
    final PaiKeDetailActivity activity;

    JoinResultCallback(PaiKeDetailActivity paiKeDetailActivity)
    {
        this.activity = paiKeDetailActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override public void loadList(List list)
    {

    }

    @Override public void retLoad(String s)
    {

    }

    @Override public void loadString(String result)
    {
        activity.pkDetailAddButton.setClickable(true);
        activity.showPostLoadingView(false);
        // The envelope is unwrapped first, so ret and msg are read from inside the results object
        // rather than from the top level.
        result = GsonUtils.getNoteJsonString(result, "results");
        String ret = GsonUtils.getNoteJsonString(result, "ret");
        String msg = CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(result, "msg"));
        if ("100".equals(ret))
        {
            Intent intent = new Intent(activity, JoinActivity.class);
            intent.putExtra("snapId",activity.snapId);
            // Started for a result, so JoinActivity's outcome returns to the detail activity's
            // onActivityResult with request code 0.
            activity.startActivityForResult(intent, 0);
        }
        else if("201".equals(ret))
        {
            ToaskShow.showToast(activity,"用户登录失效，请重新登录",1);
            // The true flag is passed along with the "loginPage" scheme to PageRouter; no extra
            // data is sent.
            PageRouter.buildSchemeUrl(activity,"loginPage",null,Boolean.valueOf(true));
        }
        else
        {
            ToaskShow.showToast(activity, msg, 1);
        }


    }

    @Override public void systemError(Request request, String s, Exception e)
    {
        activity.showPostLoadingView( false);
        activity.showErrorPageFullScreen(false);
        activity.pkDetailAddButton.setClickable(true);
    }
}
