/*
 * Shows the user's collections in a pull-to-refresh list and rebuilds it each time the activity
 * resumes. loadData replaces the adapter and listeners and builds a cached ApiRequest keyed per
 * user, page and fromApp. It shows any cached items at once and always refreshes them, or loads
 * from scratch when nothing is cached; both paths report to loadCallBack. On the first load of a
 * screen opened without fromApp, it also schedules the "more" request after 200 ms. deleteThisItem
 * posts a delete for one collect id.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Collect;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.baseadpater.SinglePicAdapter;
import com.ixtalor.qingkcloud.general.commonview.pullToRefreshView.PullToRefreshListView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCollectionActivity extends BaseActivity {
    private static final String TAG="MyCollectionActivity";

    private List<Collect> dataList;
    SinglePicAdapter adapter;
    ApiRequest dataSource;
    boolean isRefresh=false;
    /**
     * Cleared once the first load schedules the more request, so later resumes skip it.
     */
    private boolean isFirstIn=true;

    @butterknife.Bind(R.id.myCollect_listView)
    PullToRefreshListView myCollectListView;
    @butterknife.Bind(R.id.myCollect_noContent)
    LinearLayout myCollectNoContent;
    @butterknife.Bind(R.id.myCollect_layout)
    RelativeLayout myCollectLayout;

    public MyCollectionActivity() {
        // Nuwa hotfix hack reference
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_collect_page;
    }

    @Override
    protected String setTitle() {
        return "我的收藏";
    }

    @Override
    public void initView() {
        serachButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        feedBackButton.setVisibility(View.GONE);
        moreButton.setOnClickListener(new MoreCollectClickListener(this));
    }

    /**
     * Left empty because loading happens in onResume. The platform calls onResume after onCreate
     * on first start and again whenever the activity returns to the foreground.
     */
    @Override
    public void initData() {}

    @Override
    protected void onResume(){
        super.onResume();
        loadData();
    }

    /**
     * 加载数据
     */
    final void loadData() {
        showLoadingView(true,myCollectLayout);

        // A new adapter, list and set of listeners are created on each resume, replacing the
        // previous ones.
        adapter = new SinglePicAdapter<Collect>(this,"myCollectPage");
        dataList = new ArrayList<>();
        myCollectListView.getListView().setAdapter(adapter);
        // A null divider removes the separator lines between rows.
        myCollectListView.getListView().setDivider(null);
        myCollectListView.getListView().setOnItemClickListener(new CollectItemClickListener(this));
        myCollectListView.getListView().setOnItemLongClickListener(new CollectItemLongClickListener(this));
        myCollectListView.setOnPullDownListener(new PullDownRefreshListener(this));

        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("model", "collect");
        dataMap.put("method", "list");
        dataMap.put("fromApp", getIntent().getStringExtra("fromApp"));
        Type mType = new CollectListTypeToken(this).getType();

        List<String> keyList=new ArrayList<>();
        keyList.add("firstName_programName");
        keyList.add("secondName_programType");
        keyList.add("thirdName_platformName");
        keyList.add("img_programImg");
        // The display keys are set on the adapter before any data is loaded into it.
        adapter.setKeyList(keyList);

        // The key ends with the customer id, the page name and fromApp, so each user, and the "more"
        // screen of other apps' collections, has a separate cache.
        dataSource = new ApiRequest<Collect>(dataMap.get("model") + dataMap.get("method") + SharedPreUtils.getPreStringInfo(this, "user_customerId") + "myCollectPage" + dataMap.get("fromApp"), true, true, dataMap, this, Collect.class, mType);
        dataList=dataSource.getDataList();
        if (dataList != null && dataList.size() > 0) {
            PrintLog.printError(TAG, "从缓存中获取到数据");
            myCollectNoContent.setVisibility(View.GONE);
            myCollectListView.setVisibility(View.VISIBLE);
            adapter.setResultList(dataList);
            adapter.notifyDataSetChanged();

            // There is no expiry check here: any cached data is shown and then refreshed.
            isRefresh = true;
            dataSource.refreshData(loadCallBack);
        } else {
            isRefresh=false;
            dataSource.loadData(loadCallBack);
        }

        // The more-data request runs only on the first load, 200 ms later, not on each resume.
        // The "more" route opens this screen with fromApp=other; it has no more of its own.
        if(isFirstIn && getIntent().getStringExtra("fromApp") == null){
            //首次进入时延时请求更多数据
            Handler handler=new Handler();
            handler.postDelayed(new RequestMoreRunnable(this),200);
            isFirstIn=false;
        }

    }

    /**
     * This is a field initializer, so it runs when the activity is constructed and is set before
     * the first onResume uses it.
     */
    DataLoadCallback loadCallBack = new CollectLoadCallback(this);

    /**
     * 删除该项收藏
     */
    final void deleteThisItem(String collectId){
        PrintLog.printError(TAG,"删除该项收藏内容");
        HashMap<String,String> dataMap=new HashMap<>();
        dataMap.put("model","collect");
        dataMap.put("method","delete");
        dataMap.put("collectId",collectId);

        ApiRequest apiRequest=new ApiRequest(this);
        // The delete reply goes to the listener built from this activity.
        apiRequest.postRequest(dataMap, new MyCollectionLoadListener(this));
    }

    /**
     * 查看更多内容
     */
    final void requestMoreData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("model", "collect");
        map.put("method", "list");
        map.put("fromApp", "other");
        Type type =  new MoreCollectTypeToken(this).getType();

        // The null literals become the text "null", so the key is
        // "collectlistmoreCollectPagenullnull", shared by all users.
        String key = map.get("model") + map.get("method") + "moreCollectPage" + null + null;
        ApiRequest apiRequest = new ApiRequest(key, true, true, map, this, Collect.class, type);
        apiRequest.refreshData(new MoreButtonLoadListener(this));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind view fields once super.onCreate has run.
        ButterKnife.bind(this);
    }
}
