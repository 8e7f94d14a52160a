/*
 * Shows the user's feedback entries in a pull-to-refresh list and opens the feedback editor from
 * the toolbar. initView hides the other toolbar buttons and attaches the adapter and the pull-down
 * listener. initData builds a cached ApiRequest and shows any cached entries at once, refreshing
 * them only if the cache has expired; when nothing is cached it loads from scratch. When another
 * screen returns RESULT_OK, the list is reloaded one second later.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.FeedBack;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.pullToRefreshView.PullToRefreshListView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.personal.adapter.FeedBackAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedBackActivity extends BaseActivity {
    private static final String TAG = "FeedBackActivity";

    public static int REQUEST_CODE = 1;
    private List<FeedBack> dataList = new ArrayList<>();
    FeedBackAdapter adapter;

    ApiRequest<FeedBack> dataSource;
    boolean isRefresh = false;

    @butterknife.Bind(R.id.feedback_listView)
    PullToRefreshListView feedbackListView;
    @butterknife.Bind(R.id.feedback_noContent)
    LinearLayout feedbackNoContent;
    @butterknife.Bind(R.id.feedback_layout)
    RelativeLayout feedbackLayout;

    public FeedBackActivity() {
        // Nuwa hotfix hack reference
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected String setTitle() {
        return "意见反馈";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        // The loading view covers the layout from the start. The cached, unexpired branch of
        // initData is the only place in this class that hides it again.
        showLoadingView(true, feedbackLayout);
        serachButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        feedBackButton.setVisibility(View.VISIBLE);
        feedBackButton.setOnClickListener(new FeedBackEditClickListener(this));
        adapter = new FeedBackAdapter(this);
        feedbackListView.getListView().setAdapter(adapter);
        feedbackListView.setOnPullDownListener(new FeedBackRefreshListener(this));

    }

    @Override
    public void initData() {
        PrintLog.printError(TAG, "加载数据开始");

        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("model", "feedback");
        dataMap.put("method", "list");
        Type mType = new FeedBackListTypeToken(this).getType();

        // The cache key joins model, method and stored customer id, so each user has a separate
        // cache: "feedback" + "list" + "42" gives "feedbacklist42".
        dataSource = new ApiRequest<FeedBack>(dataMap.get("model") + dataMap.get("method") + SharedPreUtils.getPreStringInfo(this, "user_customerId"),
                true, true, dataMap, this, com.ixtalor.qingkcloud.bean.FeedBack.class, mType);
        dataList = dataSource.getDataList();
        if (dataList != null && dataList.size() > 0) {
            PrintLog.printError(TAG, "从缓存中获取到数据");
            feedbackNoContent.setVisibility(View.GONE);
            feedbackListView.setVisibility(View.VISIBLE);
            adapter.setResultList(dataList);
            adapter.notifyDataSetChanged();
            int totalCount = dataSource.getTotalCount();
            // The footer shows while the server reports more entries than are cached: a total of
            // 25 with 10 cached shows it, and 10 of 10 hides it.
            if (totalCount > dataList.size()) {
                feedbackListView.setShowFooter();
            } else {
                feedbackListView.setHideFooter();
            }

            if (dataSource.isCacheExpired()) {
                // isRefresh is true while cached entries are being refreshed and false for a first
                // load; both paths report to the same loadCallBack.
                isRefresh = true;
                dataSource.refreshData(loadCallBack);
            } else {
                showLoadingView(false);
            }

        } else {
            isRefresh = false;
            dataSource.loadData(loadCallBack);
        }
    }

    /**
     * This is a field initializer, so it runs when the activity is constructed and is set before
     * initData uses it, though it is written below.
     */
    DataLoadCallback<FeedBack> loadCallBack = new FeedBackLoadCallback(this);

    @Override
    public void onClick(View view) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, so any request code with RESULT_OK reloads the list.
        // The Handler is made on the main thread here, so the reload runnable runs there after
        // 1000 ms.
        if (resultCode == RESULT_OK) {
            showLoadingView(true, feedbackLayout);
            //延时后重新加载列表
            Handler handler = new Handler();
            handler.postDelayed(new FeedBackReloadRunnable(this), 1000);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind view fields once super.onCreate has run.
        ButterKnife.bind(this);
    }
}
