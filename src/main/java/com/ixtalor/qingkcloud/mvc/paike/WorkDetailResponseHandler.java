/*
 * Handles the reply to the work detail request, parsing the body into the activity's worksBean. A
 * work with an id sets the centre title and fills the top section. Unless it is still under
 * review, it also turns on pull refresh and load more, loads comments and shows the share button.
 * A work without an id, or a request error, shows the error page instead.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.WorksBean;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.List;

import okhttp3.Request;

//返回参数处理
class WorkDetailResponseHandler implements DataLoadCallback {
        final WorkDetailActivity activity;
        WorkDetailResponseHandler(WorkDetailActivity activity){
            this.activity=activity;
        }
        @Override
        public void loadList(List list) {

        }

        @Override
        public void systemError(Request request, String msg, Exception e) {
            PrintLog.printDebug("WorkDetailActivity....","-----请求出现异常 -----");
            activity.showErrorPage(false);
        }

        @Override
        public void retLoad(String object) {

        }

        @Override
        public void loadString(String responeJson) {
            activity.showLoadingView(false);
            PrintLog.printDebug("WorkDetailActivity....", "---请求数据成功 ----");
            String results1= GsonUtils.getNoteJsonString(responeJson,"results");
            String body = GsonUtils.getNoteJsonString(results1,"body");
            // worksBean is replaced on every reply, so ShareButtonClickListener reads whichever
            // work was loaded last.
            activity.worksBean = new Gson().fromJson(body,WorksBean.class);
            // A body with an empty worksId counts as missing, just like no body at all.
            if(activity.worksBean !=null&& !CommonUtils.isEmpty(activity.worksBean.getWorksId())){
                // When opened from the campaign list, the bean is flagged to show its snap title
                // and the centre title is cleared.
                if("myCampaignListPage".equals(activity.getIntent().getStringExtra("from_page"))){
                    activity.worksBean.setShowSnapTitle(true);
                    activity.mCenterTitleView.setText("");
                }
                else{
                    activity.mCenterTitleView.setText("作品详情");
                }
                //待审核
                if(!"checking".equals(activity.worksBean.getStatus())){
                    //活的评论数量
                    //设置下拉
                    activity.xRefreshView.setPullRefreshEnable(true);
                    //设置上拉加载
                    activity.xRefreshView.setPullLoadEnable(true);
                    // model is static on WorkDetailActivity, so comments load through that shared
                    // instance.
                    WorkDetailActivity.model.loadCommentData();
                    activity.shareButton.setVisibility(View.VISIBLE);
                    //增加分享事件
                    activity.shareButton.setOnClickListener(new ShareButtonClickListener(this));
                }
                //设置top数据
                activity.topPresenter.setData(activity.worksBean);
            }
            else{
                activity.showErrorPage(true);
            }
        }
    }
