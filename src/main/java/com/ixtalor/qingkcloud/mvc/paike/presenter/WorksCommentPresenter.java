/*
 * A LinearLayout that inflates the work comment layout into itself, shows the comment list for one
 * work, and acts as WorkCommentModel's IComment listener. The constructor runs initView, which
 * binds the views, sets up the list adapter, creates the model with programType "works" and starts
 * the first load. The model's callbacks then show or hide the list, update the count header,
 * resize the ListView to its full content height and stop the outer XRefreshView. loadMoreData,
 * refreshData and addComment pass straight to the model, and a successful post schedules a refresh
 * one second later.
 */
package com.ixtalor.qingkcloud.mvc.paike.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.general.baseadpater.CommentListItemAdapter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.paike.WorkDetailActivity;
import com.ixtalor.qingkcloud.mvc.paike.model.WorkCommentModel;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品评论布局presenter
 */

public class WorksCommentPresenter extends LinearLayout implements View.OnClickListener, WorkCommentModel.IComment {
    @butterknife.Bind(R.id.comment_num_textview)
    TextView commentNumTextview;
    @butterknife.Bind(R.id.comment_content_textview)
    TextView commentContentTextview;
    @butterknife.Bind(R.id.comment_content_layout)
    RelativeLayout commentContentLayout;
    @butterknife.Bind(R.id.general_comment_layout)
    RelativeLayout generalCommentLayout;
    @butterknife.Bind(R.id.workComment_listView)
    ListView workCommentListView;
    @butterknife.Bind(R.id.workComment_zanWuImg)
    TextView noCommentLayout;
    @butterknife.Bind(R.id.comment_userhead_imageview)
    ImageView commentUserheadImageview;
    private XRefreshView refreshView;  //刷新组件
    private String worksId;  //节目ID
    private Context context;
    CommentListItemAdapter commentAdapter; //评论数据head  item
    private LayoutInflater inflater;
    private WorkCommentModel model;
    private List<CommentBean> dataList;  //请求的评论数据集合


    /**
     * refreshView may be null; every callback checks it before stopping a refresh or a load.
     */
    public WorksCommentPresenter(Context context, XRefreshView refreshView2, String worksId) {
        super(context);

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.refreshView = refreshView2;
        this.worksId = worksId;
        initView();
    }


    /**
     * 初始化view视图
     */
    private void initView() {
        Log.e(TAG, "加载布局文件---===ga改为");
        // Inflating with this as the root adds the layout as this view's children, which
        // ButterKnife.bind(this) then searches by id.
        inflater.inflate(R.layout.work_comment_layout, this);  //加载布局文件
        AutoUtils.autoSize(this);
        ButterKnife.bind(this);          //butterknife框架绑定
        dataList = new ArrayList<>();
        generalCommentLayout.setBackgroundColor(Color.WHITE);
        commentAdapter = new CommentListItemAdapter(context);
        commentAdapter.setOnDeleteClickListener(new CommentDeleteListener(WorksCommentPresenter.this));
        workCommentListView.setAdapter(commentAdapter);
        //用户头像
        String user_customerImg = SharedPreUtils.getPreStringInfo(context, "user_customerImg");
        CommonUtils.setUserHeadImg(context, commentUserheadImageview, user_customerImg);
        //评论数据
        model = new WorkCommentModel(context, worksId, "works");
        // The listener must be set before loadCommentData, since that call can invoke
        // hasDataListener before it returns.
        model.setCommentInterface(WorksCommentPresenter.this);
        //加载评论数据
        model.loadCommentData();
        //添加点击事件
        commentContentLayout.setOnClickListener(this);
    }


    /**
     * 描述： 加载更多数据
     */
    public void loadMoreData() {
        model.loadMoreData();
    }

    /*
	刷新数据
	 */
    public void refreshData() {
        model.refreshData();
    }


    private static final String TAG = "WorksCommentPresenter";

    /**
     * 描述： 添加评论 请求数据
     */
    public void addComment(String commentText, String atCustomerId, String atCommentId) {
        // Passing null means there is no separate add listener, so the results arrive through this
        // view's own IComment methods.
        model.postCommentData(commentText, atCustomerId, atCommentId, null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_content_layout:
                PrintLog.printError(TAG,"打开输入框");
                // The activity's reply input opens only when skipLoginPage returns false. The
                // context must be a WorkDetailActivity for the cast to succeed.
                if(!CommonUtils.skipLoginPage(context)){
                    ((WorkDetailActivity)context).replayAction(null);
                    commentContentTextview.setClickable(false);
                }
                break;
        }
    }

    @Override
    public void hasDataListener(List<CommentBean> dataList, int totalCount) {
        PrintLog.printDebug(TAG, "count :" + commentAdapter.getCount());
        // totalCount is the overall total reported by the data source, for example 37, not the
        // size of the loaded page.
        commentNumTextview.setText("评论 (共" + totalCount + "条)");
        commentAdapter.setHasData(true);
        noCommentLayout.setVisibility(View.GONE);
        workCommentListView.setVisibility(View.VISIBLE);
        commentAdapter.setResultList(dataList);
        // Sizing runs after setResultList, so the rows it measures come from the new data.
        setGridViewHeight();
        commentAdapter.notifyDataSetChanged();
        if (refreshView != null) {
            refreshView.stopLoadMore();
            refreshView.stopRefresh();
            //显示加载到底
            if (dataList!=null&&dataList.size() >= totalCount) {
                refreshView.setLoadComplete(true);
            } else {
                refreshView.setLoadComplete(false);
            }
        }
        PrintLog.printDebug(TAG, "---height :L-" + workCommentListView.getLayoutParams().height);

    }

    @Override
    public void noDataListener() {
        commentAdapter.setHasData(false);
        noCommentLayout.setVisibility(View.VISIBLE);
        workCommentListView.setVisibility(View.GONE);
        if (refreshView != null) {
            refreshView.stopLoadMore();
            refreshView.stopRefresh();
            // Having no comments means there is nothing more to load.
            refreshView.setLoadComplete(true);
        }
    }

    /**
     * A RefreshDataRunnable is posted to run after 1000 ms. The Handler attaches to the calling
     * thread's Looper, so this must run on a thread that has one, such as the UI thread.
     */
    @Override
    public void commitDataListenwe() {
        PrintLog.printDebug(TAG,"添加评论 ");
        PrintLog.printDebug(TAG,"开始刷新数据  ");
        //延迟1s加载数据
        new Handler().postDelayed(new RefreshDataRunnable(WorksCommentPresenter.this),1000);
    }
    @Override
    public void addCommentListener() {

    }

    @Override
    public void netErrorListener() {
        // Without a network connection the refresh view gets its network-error stop calls;
        // otherwise it gets the plain stops.
        if (refreshView != null) {
            if (!CommonUtils.isNetOk(context)) {
                refreshView.netErrorStopRefresh();
                refreshView.netErrorStopLoad();
            } else
            {
                refreshView.stopRefresh();
                refreshView.stopLoadMore();
            }
        }
    }

    @Override
    public void updateCommentText() {
        // Clearing the text lets the hint show again in the input area.
        commentContentTextview.setHint("我来说两句");
        commentContentTextview.setText("");
    }

    /**
     * 根据子项高度设置评论ListView的高度
     */
    private void setGridViewHeight() {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = workCommentListView.getAdapter();
        int totalHeight = 0;
        // Each row is built without a convertView and measured with measure(0,0), which is
        // UNSPECIFIED in both directions, so every row reports its natural size.
        int item = listAdapter.getCount();
        for (int i = 0; i < item; i++) {
            View listItem = listAdapter.getView(i, null, workCommentListView);
            if (listItem != null) {
                listItem.measure(0, 0); // 计算子项View 的宽高
                PrintLog.printDebug(TAG, "height :" + listItem.getMeasuredHeight());
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }
        }
        PrintLog.printDebug(TAG, "--totalHeight -" + totalHeight);

        ViewGroup.LayoutParams params = workCommentListView.getLayoutParams();
        // Adds 2 px for each gap between rows, plus the bottom status height. For example, three
        // rows of 100 px give 300 + 2*2 = 304, plus that height. With zero rows the gap term is
        // -2.
        params.height = totalHeight+(item-1)*2+ CommonUtils.getBottomStatusHeight(context);
        PrintLog.printDebug(TAG, "--workCommentListView height-" + params.height);
        workCommentListView.setLayoutParams(params);
    }
}
