/*
 * Handles the server reply to a join submission. A transport error adds a network error layout to
 * the page. A reply is unpacked from results into ret, body and msg, and msg is always toasted. On
 * ret 100 the new work's detail page opens and this screen closes. The loading view is hidden on
 * both paths.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.WorksBean;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

class JoinSubmitResponseHandler implements DataLoadCallback {
        final JoinActivity activity;

        JoinSubmitResponseHandler(JoinActivity activity){
            this.activity=activity;
        }

        @Override
        public void loadList(List list) {

        }

        @Override
        public void systemError(Request request, String msg, Exception e) {
            //跳转到网络错误
            final NetErrorLayout netErrorLayout=new NetErrorLayout(activity,new JoinNetErrorRetryListener(this));
            activity.joinLayout .addView(netErrorLayout);
            activity.showPostLoadingView(false);
        }

        @Override
        public void retLoad(String object) {

        }

        @Override
        public void loadString(String responeJson) {
            String resultsJson = GsonUtils.getNoteJsonString(responeJson,"results");
            //解析
            String retJson = GsonUtils.getNoteJsonString(resultsJson,"ret");
            String bodyString = GsonUtils.getNoteJsonString(resultsJson,"body");
            // body is parsed before ret is checked, so bean may be null when ret is not 100; it is
            // only read inside the success branch.
            WorksBean bean = new Gson().fromJson(bodyString, WorksBean.class);
            // msg is stripped of its JSON quotes before display; ret is not, and is compared as
            // returned.
            String msg = CommonUtils.removeQuotes(GsonUtils.getNoteJsonString(resultsJson,"msg"));
            ToaskShow.showToast(activity,msg,0);
            //请求成功 返回数据
            if("100".equals(retJson)){
                Map<String, String> pMap = new HashMap<>();
                pMap.put("worksId", bean.getWorksId());
                pMap.put("snapTitle", bean.getTitle());
                pMap.put("from_page", "addWorksPage");
                // The three map entries go to the worksDetailPage route built by PageRouter,
                // carrying the new work id, its title and where it came from.
                PageRouter.buildSchemeUrl(activity, "worksDetailPage", pMap,true);
                //以作品id记住当前用户的名称和头像
                SharedPreUtils.setStringToPre(activity,bean.getWorksId(),SharedPreUtils.getPreStringInfo(activity,"user_customerName")+"&_&"+SharedPreUtils.getPreStringInfo(activity,"user_customerImg"));
                activity.finish();
            }
            // Runs after finish as well, so the loading view is hidden on every loadString path.
            activity.showPostLoadingView(false);
        }
    }
