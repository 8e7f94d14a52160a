/*
 * Comment list view: a LinearLayout that inflates a pull-to-refresh ListView whose header shows
 * the comment count, the user's avatar and a tap-to-comment box, and fills it from a paged
 * ApiRequest. Callers must call initData with a program id and type first, because it creates the
 * data source and wires pull-to-refresh and load-more to it. Listing, refreshing and posting all
 * report to the single myLoadListCallBack, which updates the adapter and count, shows toasts and
 * stops the refresh view. The hosting Context is cast to BaseActivity in that callback and to
 * BaseDetailActivity when the comment box is tapped, so it must be such an activity.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CommentBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.baseactivity.BaseDetailActivity;
import com.ixtalor.qingkcloud.general.baseadpater.CommentListItemAdapter;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 公共评论列表布局
 */
public class CommentLayout  extends LinearLayout {

    private RelativeLayout commentTotalLayout;//评论总布局

    XRefreshView refreshView;
    private ListView commentListView;//评论列表
    private LinearLayout noContentView;//暂无内容
    CommentListItemAdapter commentAdapter;
    private LinearLayout headView;//headview
    TextView commentNumTextview;//评论文字
    private RelativeLayout commentTotalNum;//评论总布局
    private ImageView commentUserheadImageview;//评论头像
    public TextView commentContentTextview;//评论框
    private RelativeLayout commentContentLayout;//评论布局

    private LayoutInflater inflater;
    String TAG="CommentLayout";
    private String programID;//节目id
    private String programType;//节目类型

    /**
     * Prefix of the count label, e.g. "评论 (12)"; initData switches it to "边看边聊" for the "modern"
     * program type.
     */
    String commentHint="评论";
    /**
     * Also used in casts to BaseActivity and BaseDetailActivity, so it must be the hosting
     * activity and not an application context.
     */
    Context myContext;
    /**
     * 评论回调
     */
    private CommentCallBack commentCallBack;

    /**
     * Set by postCommentData and cleared only in requestCommentList, so until the list is
     * requested again, every systemError also shows the post-failure toast.
     */
    Boolean isPostComment=false;

    /**
     * Created anew by each requestCommentList call; refresh, load-more, posting and
     * refreshCommentNum all go through this instance, so none of them may run before initData.
     */
    ApiRequest mDataSource;
    private int refreshOrMore;
    InputMethodManager inputMethodManager;
    public static  long lastRefreshTime;

    private RelativeLayout otherHeadLayout;//评论头部布局
    public CommentLayout(Context context) {
        super(context);
        myContext=context;
        initView();
    }

    public CommentLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        myContext=context;
        initView();
    }

    /**
     * Inflates gengral_comment_layout into this view itself. The header is inflated on its own and
     * added with addHeaderView before setAdapter, so it scrolls as list row zero.
     */
    private void initView() {
        inputMethodManager=(InputMethodManager)myContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        inflater = LayoutInflater.from(myContext);
        inflater.inflate(R.layout.gengral_comment_layout,this);
        commentTotalLayout=(RelativeLayout)findViewById(R.id.comment_total_layout);
        refreshView=(XRefreshView)findViewById(R.id.comment_xrefreshview);
        commentListView=(ListView)findViewById(R.id.comment_listView);//评论列表
        noContentView = (LinearLayout)findViewById(R.id.list_zanWuImg);
        headView=(LinearLayout) inflater.inflate(R.layout.general_comment_headview, null);

        commentNumTextview = (TextView)headView.findViewById(R.id.comment_num_textview);
        commentTotalNum = (RelativeLayout)headView.findViewById(R.id.comment_totalNum);
        commentUserheadImageview = (ImageView)headView.findViewById(R.id.comment_userhead_imageview);
        commentContentTextview= (TextView)headView.findViewById(R.id.comment_content_textview);
        commentContentLayout = (RelativeLayout)headView.findViewById(R.id.comment_content_layout);//评论点击的
        otherHeadLayout=(RelativeLayout) headView.findViewById(R.id.otherheadView);
        commentListView.addHeaderView(headView);

        commentAdapter =new CommentListItemAdapter(myContext);
        // After the adapter deletes a comment, the count is decremented at once and the list
        // reloaded a second later.
        commentAdapter.setOnDeleteClickListener(new CommentListItemAdapter.OnDeleteClickListener() {
            @Override
            public void onItemClick(int positon) {
                refreshCommentNum();
            }
        });
        commentListView.setAdapter(commentAdapter);
        String headImgUrl = SharedPreUtils.getPreStringInfo(myContext,"user_customerImg");
        CommonUtils.setUserHeadImg(myContext,commentUserheadImageview,headImgUrl);
        commentContentTextview.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply action only runs when skipLoginPage returns false. The box is then
                // made unclickable so repeated taps don't open the reply action twice; nothing in
                // this class makes it clickable again.
                if (!CommonUtils.skipLoginPage(myContext)) {
                    ((BaseDetailActivity) myContext).replayAction(null);
                    commentContentTextview.setClickable(false);
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    public void initData(String programID,String programType) {
        // Both ids must be stored before requestCommentList, which builds its request map and
        // cache key from them.
        this.programID=programID;
        this.programType=programType;
        commentAdapter.setProgramType(programType);
        requestCommentList();
        //提示语
        String type=programType;
        if ("modern".equals(type)) {
            commentHint="边看边聊";
        } else{
            commentHint="评论";
        }
        refreshView.setPullRefreshEnable(true);
        refreshView.setPullLoadEnable(true);
        // Listener is set after requestCommentList, so mDataSource already exists when a pull
        // fires. Pull-down calls refreshData and pull-up calls loadData, both ending in
        // myLoadListCallBack.loadList.
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                PrintLog.printError(TAG,"onRefresh");
                mDataSource.refreshData(myLoadListCallBack);
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                PrintLog.printError(TAG,"onLoadMore");
                mDataSource.loadData(myLoadListCallBack);
            }
            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
                if(direction>0){
                    PrintLog.printError(TAG,"下拉");
                }else{
                    PrintLog.printError(TAG,"上拉");
                }
            }
        });


    }


    /**
     * 评论回复
     * @param mBean 评论数据
     */
    public void commentReply(CommentBean mBean) {

    }
    /**
     * 获取评论列表
     */
    private void requestCommentList() {

        // Also resets isPostComment, so errors from this listing no longer show the post-failure
        // toast.
        Map<String,Object> map=new HashMap<String,Object>();
        isPostComment=false;
        map.put("model", "comment");
        map.put("method", "list");
        map.put("programId", programID);
        map.put("programType", programType);
        Type listType = new TypeToken<List<CommentBean>>() {
        }.getType();
        // Cache key is model + method + id + type: programID "42" and type "video" give
        // "commentlist42video", so each program has its own cached list.
        mDataSource=new ApiRequest<>((String)map.get("model")+(String)map.get("method")+programID+ programType,true,true, map,
                myContext, CommentBean.class,listType);
        // Pages hold ten comments; loadData fetches the next page and refreshData starts over.
        mDataSource.setPageSize(10);
        // With cached comments, they are shown at once with the cached total and a refresh is
        // still requested; without cache, the first page is loaded normally.
        if (mDataSource.getDataList().size() > 0) {//有缓存
            List<CommentBean> cacheDatas = mDataSource.getDataList();
            commentNumTextview.setText(commentHint + " (" + mDataSource.getTotalCount() + ")");
            commentAdapter.setResultList(cacheDatas);
            commentAdapter.notifyDataSetChanged();

            PrintLog.printError(TAG, "评论完成后自动刷新。");
            mDataSource.refreshData(myLoadListCallBack);
        } else {
            mDataSource.loadData(myLoadListCallBack);
        }
    }


    /**
     * 发表评论
     */
    public void postCommentData(String commentString, String atCustomerId, String atCommentId, CommentCallBack callBack) {
        // Marks the request as a post, so a systemError shows the "评论失败" toast.
        isPostComment=true;
        commentCallBack=callBack;
        Map<String,Object> map=new HashMap<String,Object>();
        map.put("model", "comment");
        map.put("method", "add");
        map.put("programId", programID);
        map.put("programType", programType);
        map.put("content", commentString);
        // The reply targets are sent only when non-empty; a plain comment sends just content, id
        // and type.
        if(!CommonUtils.isEmpty(atCustomerId)){
            map.put("atCustomerId", atCustomerId);
        }
        if(!CommonUtils.isEmpty(atCommentId)){
            map.put("atCommentId", atCommentId);
            PrintLog.printError(TAG, "评论id:"+atCommentId);
        }
        PrintLog.printInfor(TAG,"评论内容："+commentString);
        // The reply is handled in loadString by its "ret" code. The callback below is invoked as
        // soon as postRequest returns, not from that response handler.
        mDataSource.postRequest(map,myLoadListCallBack);
        if(commentCallBack!=null){
            commentCallBack.commentCallBack();
        }
    }

    /**
     * 评论回调监听
     */
    public interface CommentCallBack {
        /**
         * 评论提交后回调
         */
        public void commentCallBack();

        /**
         * 评论失败回调
         */
        public void addErrorListener();

    }

    /**
     * 评论列表回调
     */
    DataLoadCallback<CommentBean> myLoadListCallBack = new DataLoadCallback<CommentBean>() {
        // Handles the raw JSON of a post. It reads results.ret: 100 shows a success toast and
        // after one second starts a pull refresh (onRefresh then calls refreshData); 201 calls
        // auto_login and shows a failure toast; anything else shows results.msg, with double
        // quotes stripped, if there is one.
        @Override
        public void loadString(String jsonStr) {
            ((BaseActivity)myContext).showPostLoadingView(false);
            String results=GsonUtils.getNoteJsonString(jsonStr,"results");
            PrintLog.printError(TAG,results);
            String ret=GsonUtils.getNoteJsonString(results,"ret");
            if(!CommonUtils.isEmpty(ret)&&Integer.parseInt(ret)==100) {
                ((BaseActivity)myContext).showToast("评论成功!",R.mipmap.ic_launcher, Gravity.CENTER);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshView.startRefresh();
                    }
                }, 1000);
            }else if(!CommonUtils.isEmpty(ret)&&Integer.parseInt(ret)==201){
                CommonUtils.auto_login(myContext);
                ((BaseActivity)myContext).showToast("评论失败，请重试!",R.mipmap.ic_launcher, Gravity.CENTER);
            }  else{
                String openErrorMsg=GsonUtils.getNoteJsonString(results,"msg");
                if(!CommonUtils.isEmpty(openErrorMsg)){
                    openErrorMsg=openErrorMsg.replaceAll("\"", "").replaceAll("\"", "");
                    ((BaseActivity)myContext).showToast(openErrorMsg,R.mipmap.ic_launcher, Gravity.CENTER);
                }
            }
            // Runs for every ret code, so the comment box is emptied and gets the default hint
            // after both success and failure.
            commentContentTextview.setHint("我来说两句");
            commentContentTextview.setText("");
        }
        @Override
        public void retLoad(String jsonStr) {

        }
        @Override
        public void loadList(List<CommentBean> list) {
            // Label and adapter are rebuilt from the whole list and from getTotalCount on each
            // call, whether it came from a refresh or from load-more.
            commentNumTextview.setText(commentHint + " (" + mDataSource.getTotalCount() + ")");
            if (mDataSource.getTotalCount() <= 0) {
                // An empty result gets one blank CommentBean plus setHasData(false), which gives
                // the adapter a single row for the no-comments state.
                list.add(new CommentBean());
                commentAdapter.setResultList(list);
                commentAdapter.setHasData(false);
                commentAdapter.notifyDataSetChanged();
            } else {
                commentAdapter.setHasData(true);
                commentAdapter.notifyDataSetChanged();
                commentAdapter.setResultList(list);
                commentAdapter.notifyDataSetChanged();
            }
            refreshView.stopLoadMore();
            refreshView.stopRefresh();
            // Load-more is switched off once the list holds the whole total: total 25 with 20
            // loaded stays open, 25 loaded closes it. For the empty case, the one placeholder row
            // is at least 0, so it closes.
            if(list!=null&&list.size()>=mDataSource.getTotalCount()){
                refreshView.setLoadComplete(true);
            }else{
                refreshView.setLoadComplete(false);
            }
            ((BaseActivity)myContext).showLoadingView(false);
        }

        @Override
        public void systemError(Request result, String info, Exception e) {
            PrintLog.printError(TAG,info+e.getMessage());
            // Ends either pull animation in its network-error state, and hides the post loading
            // view for a failed post as well as a failed listing.
            refreshView.netErrorStopRefresh();
            if(isPostComment){
                ToaskShow.showToast(myContext,"评论失败，请稍后重试",0);
            }
            ((BaseActivity)myContext).showPostLoadingView(false);

        }

    };

    /**
     * 评论数量减一，并延迟刷新评论列表
     */
    final void refreshCommentNum() {
        // Shows total minus one at once, e.g. a cached total of 8 shows "(7)"; the refresh a
        // second later sets the label again from the server's new total in loadList.
        commentNumTextview.setText(commentHint+" (" + (mDataSource.getTotalCount() - 1) + ")");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataSource.refreshData(myLoadListCallBack);
            }
        }, 1000);
    }

    /**
     * 获取评论头部布局
     * @return 评论头部布局
     */
    public RelativeLayout getOtherHeadLayout() {
        // Exposes the header's otherheadView container to callers.
        return otherHeadLayout;
    }
}
