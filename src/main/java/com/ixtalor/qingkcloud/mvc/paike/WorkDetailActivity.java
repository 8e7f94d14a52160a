/*
 * Detail screen for one work. A header view from WorksDetailTopPresenter sits above a ListView of
 * comments inside an XRefreshView whose pulling is disabled at setup. initData requests the work
 * detail from model "snap", method "worksDetail", while initView builds the comment list and a
 * WorkCommentModel that calls back through the IComment methods here to fill, empty or refresh the
 * list. Comment posting goes through the static addComment, which uses the model of the most
 * recently initialised or resumed detail screen; loadMoreData and refreshData use this instance's
 * own model.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.bean.WorksBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.baseadpater.CommentListItemAdapter;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.FixAdjustPan;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.paike.model.WorkCommentModel;
import com.ixtalor.qingkcloud.mvc.paike.presenter.WorksDetailTopPresenter;

import java.util.HashMap;
import java.util.List;

/**作品详情
 */

public class WorkDetailActivity extends BaseDetailActivity implements WorkCommentModel.IComment
{

    @Bind(R.id.workDetails_scrollViewLayout) XRefreshView xRefreshView;//下拉刷新、上拉加载更多
    /**
     * Footer inflated only while the comment list is empty; null means no footer is attached.
     */
    private  View footView;//没有评论时候，空布局
    @Bind(R.id.workDetail_layout) RelativeLayout workLayout;

    private static final String TAG = "WorkDetailActivity....";
    @Bind(R.id.workComment_listView) ListView workCommentListView;
    CommentListItemAdapter commentAdapter;
    WorksDetailTopPresenter topPresenter;

    WorksBean worksBean;


    private List<CommentBean> dataList;
    private String workId;

    /**
     * Static so that the static addComment can reach it. Each initView and onResume replaces it, so the
     * most recently shown detail screen owns it.
     */
    static WorkCommentModel model ;//模块： 作品详情，评论列表的模块，控制评论刷新、加载更多、获取评论列表记录数等操作
    /**
     * This screen's own model; the static model may belong to another instance, so paging and
     * onResume use this field.
     */
    private WorkCommentModel ownModel;

    public WorkDetailActivity()
    {
        Class<Hack> hackClass = Hack.class;
    }

    @Override protected int getLayoutId()
    {
        return R.layout.activity_work_detail;
    }


    @Override
    public void initData()
    {
        String workTitle = getIntent().getStringExtra("snapTitle");
        workId = getIntent().getStringExtra("worksId");


        showLoadingView(true,workLayout);

        getDetails();
    }


    /**
     * 获取作品详情
     */
    private void getDetails()
    {
        HashMap<String, String> workDetailDataMap = new HashMap<>();
        workDetailDataMap.put("model","snap");
        workDetailDataMap.put("method","worksDetail");
        workDetailDataMap.put("worksId",workId);
        // The response handler gets this activity, so the detail result is applied to this screen.
        ApiRequest<WorksBean> apiRequest = new ApiRequest<WorksBean>(workDetailDataMap,this);
        apiRequest.loadData(new WorkDetailResponseHandler(this));
    }

    /**网络连接失败*/
     final void showErrorPage(boolean isShowNoContent) {
        // Retry goes through WorkDetailRefreshListener; with isShowNoContent the error layout's
        // tip is replaced by the no-content string.
        NetErrorLayout netErrorLayout = new NetErrorLayout(this, new WorkDetailRefreshListener(this));
        if (isShowNoContent) {
            netErrorLayout.setErrorTips(getResources().getString(R.string.nocontent_zixun));
        }

        workLayout.addView(netErrorLayout);
        showLoadingView(false);
    }


    @Override public void initView()
    {
        super.initView();
        showLoadingDialog(true);
        // FixAdjustPan is applied only on API levels 19 and 20, since the check is 19 <= SDK < 21.
        if (android.os.Build.VERSION.SDK_INT >= 19
                &&android.os.Build.VERSION.SDK_INT < 21){
            FixAdjustPan.assistActivity(this);
        }
        serachButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);

        setXrefreshView();



        workId = getIntent().getStringExtra("worksId");

        //作品详情头
        topPresenter= new WorksDetailTopPresenter(this);
        // Added as a non-selectable header with no data object, so it scrolls together with the
        // comments.
        workCommentListView.addHeaderView(topPresenter,null,false);

        //评论列表
        commentAdapter = new CommentListItemAdapter(this);
        workCommentListView.setAdapter(commentAdapter);
        commentAdapter.setOnDeleteClickListener(new CommentDeleteClickListener(this));


        //作品评论列表记录
        ownModel = new WorkCommentModel(this,workId,"works");//model设置请求数据规则
        ownModel.setCommentInterface(this);
        // Published to the static field so addComment reaches this screen's model.
        model = ownModel;




    }
    /**
     * 设置下拉刷新view相关信息
     */
    private void setXrefreshView()
    {
        // Pull refresh and load-more start disabled and neither runs automatically;
        // WorkDetailXRefreshListener receives the pull events.
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setAutoRefresh(false);
        xRefreshView.setPinnedTime(500);
        xRefreshView.setMoveForHorizontal(false);
        xRefreshView.setXRefreshViewListener(new WorkDetailXRefreshListener(this));
    }


    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override protected void onResume()
    {
        super.onResume();
        // ownModel is null until initView has run, and then the static model is left unchanged.
        if (ownModel != null)
        {
            model = ownModel;
        }
    }


    /**作品详情-->回复操作*/
    @Override public void replayAction(CommentBean bean)
    {
        PrintLog.printDebug("WorkDetailActivity:","点击了回复。");
        super.addViewOnKeyBoard(WorkDetailActivity.this,workLayout,bean,null,topPresenter);

    }


    @Override public void activityOnKeyDown()
    {
        this.finish();
    }

    /**
     * 刷新数据 数据为空
     */
    @Override public void noDataListener()
    {
        commentAdapter.setHasData(false);
        // The footer is added once; repeated empty results reuse it because footView stays
        // non-null.
        if(footView==null){
            footView = LayoutInflater.from(this).inflate(R.layout.comment_nocontent, null);
            workCommentListView.addFooterView(footView);
        }
        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();
        // Marking load complete with no comments stops further load-more attempts.
        xRefreshView.setLoadComplete(true);
    }


    /**刷新数据 数据不为空
     * 设置评论数量
     * 刷新数据列表
     * */
    @Override public void hasDataListener(List<CommentBean> list, int commentCount)
    {

        PrintLog.printDebug(TAG,"count :"+commentAdapter.getCount());

        //刷新上方评论数量显示
        topPresenter.setCommentNum(commentCount);
        commentAdapter.setHasData( true);
        // Removes the empty-list footer once comments exist and resets footView, so a later empty
        // result adds it again.
        if(footView!= null){
            workCommentListView.removeFooterView(footView);
            footView = null;
        }

        commentAdapter.setResultList(list);
        commentAdapter.notifyDataSetChanged();

        xRefreshView.stopLoadMore();
        xRefreshView.stopRefresh();

        //是否已全部加载
        if (list != null && list.size() >= commentCount)
        {
            xRefreshView.setLoadComplete(true);
        }
        else
        {
            xRefreshView.setLoadComplete(false);
        }
    }

    /**
     * 刷新数据
     */
    @Override public void commitDataListenwe()
    {

        PrintLog.printDebug(TAG,"添加评论 ");
        PrintLog.printDebug(TAG,"开始刷新数据  ");
        (new Handler()).postDelayed(new WorkDetailRefreshTask(this), 1000L);

    }

    @Override public void netErrorListener()
    {
        // Without network the error variants of stop are used; otherwise both animations end
        // normally.
        if (!CommonUtils.isNetOk(WorkDetailActivity.this))
        {
            xRefreshView.netErrorStopRefresh();
            xRefreshView.netErrorStopLoad();
        }
        else
        {
            xRefreshView.stopRefresh();
            xRefreshView.stopLoadMore();
        }
    }

    @Override public void updateCommentText()
    {
        topPresenter.setCommentContentText();
    }

    /**
     * 添加评论接口监听
     */
    @Override public void addCommentListener()
    {


    }

    /**上拉加载更多*/
    public void loadMoreData()
    {
        // Paging always uses this screen's own model, never the shared static one.
        ownModel.loadMoreData();
    }
    /**刷新数据*/
    public void refreshData()
    {
        ownModel.refreshData();
    }

    /**
     * 添加评论
     * model
     */
    public static void addComment(String content, String parentId, String desttype,WorkCommentModel.IComment iComment)
    {
        // Uses whichever model was assigned last and throws NullPointerException if no detail
        // screen has set one yet.
        model.postCommentData(content, parentId,desttype,iComment);
    }
}
