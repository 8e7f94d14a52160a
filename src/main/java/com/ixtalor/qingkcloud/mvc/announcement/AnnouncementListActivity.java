/*
 * Lists announcements in a pull-to-refresh list. initData creates one cached ApiRequest, which the
 * pull listener and AnnouncementListCallback share. A cached list is shown at once when present;
 * the network is used when the cache is empty or expired. refreshOrMore tells the shared callback
 * which kind of load is answering: 0 for a refresh, 1 for loading more.
 */
package com.ixtalor.qingkcloud.mvc.announcement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Announcement;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.pullToRefreshView.PullToRefreshListView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.announcement.adapter.AnnAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 公告列表
 */
public class AnnouncementListActivity extends BaseActivity {

    @butterknife.Bind(R.id.annList_layout)
    RelativeLayout annListLayout;
    @butterknife.Bind(R.id.annList_listView)
    PullToRefreshListView pullListView;
    AnnAdapter adapter;
    /**
     * Set before every load call: 0 for a refresh, 1 for the first load or a next page.
     */
    int refreshOrMore = 0;
    /**
     * 数据源
     */
    ApiRequest<Announcement> mDataSource;
    /**
     * 没有内容时显示内容
     **/
    @butterknife.Bind(R.id.annList_noContent)
    LinearLayout noContentView;
    /**
     * One callback instance serves every load and refresh request from this screen.
     */
    DataLoadCallback<Announcement> callBackListener = new AnnouncementListCallback(this);
    private static final String TAG = "AnnouncementListActivity";

    @Override
    protected String setTitle() {
        return "公告消息";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_announcement_list;
    }

    @Override
    public void initView() {
        showLoadingDialog(true);
        serachButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        adapter = new AnnAdapter(this);
        /**
         * 给listView添加适配器
         */
        pullListView.getListView().setAdapter(adapter);
        /**
         * 隐藏分割线
         */
        pullListView.getListView().setDivider(null);
        pullListView.getListView().setOnItemClickListener(new AnnouncementItemClickListener(this));
        pullListView.setOnPullDownListener(new AnnouncementPullListener(this));
    }

    @Override
    public void initData() {
        PrintLog.printError(TAG, "公告列表页 加载数据开始。。。");
        HashMap<String, String> param = new HashMap<>();
        param.put("model", "anno");
        param.put("method", "list");
        Type collectionType = new AnnouncementListTypeToken(this).getType();
        // The cache key joins model and method with a fixed suffix, here
        // "annolistannouncementList"; the type from AnnouncementListTypeToken describes the list
        // the request rebuilds.
        mDataSource = new ApiRequest<Announcement>(
                param.get("model") + param.get("method") + "announcementList", true, true, param,
                this, Announcement.class, collectionType);
        // For an empty cache, the first page is fetched as a load-more (flag 1), and the loading
        // dialog is not dismissed here.
        if (mDataSource.getDataList() == null
                || mDataSource.getDataList().size() <= 0) {
            refreshOrMore = 1;
            mDataSource.loadData(callBackListener);
        } else {
            adapter.setResultList(mDataSource.getDataList());
            adapter.notifyDataSetChanged();
            // The footer shows only while fewer rows are held than the server total: 20 of 35
            // shows it, 35 of 35 hides it.
            if (mDataSource.getDataList().size() < mDataSource
                    .getTotalCount()) {
                pullListView.setShowFooter();
                adapter.setIsHaveMore(true);
            } else {
                pullListView.setHideFooter();
                adapter.setIsHaveMore(false);
            }
            // A stale cache stays on screen while a refresh (flag 0) runs.
            if (mDataSource.isCacheExpired()) {
                refreshOrMore = 0;
                mDataSource.refreshData(callBackListener);
            }
            showLoadingDialog(false);
        }

    }

    @Override
    public void onClick(View v) {

    }
}
