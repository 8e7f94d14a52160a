/*
 * Shows a grid of topic channels for one component. initView hides most toolbar buttons and sets
 * up the refresh view, adapter and item clicks. initData reads columns, componentId and viewStyle
 * from the intent, sets two or three columns and builds a cached ApiRequest for the topic list.
 * Cached items are shown at once and refreshed only when the cache has expired; with no cache a
 * full load runs. Results of both go to ProgramTypeDataCallback through loadCallBack.
 */
package com.ixtalor.qingkcloud.mvc.newsblog;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.mvc.newsblog.adapter.ProgramAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProgramTypeListActivity extends BaseActivity {

    ProgramAdapter adapter;
    List<ProgramTypeBean> dataList = new ArrayList<>();

    ApiRequest<ProgramTypeBean> mDataSource;
    DataLoadCallback loadCallBack = new ProgramTypeDataCallback(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_program_type_list;
    }

    @Override
    protected String setTitle() {
        return "热门分类";
    }
    @Bind(R.id.program_xRefreshView)
    XRefreshView xRefreshView;

    @Override
    public void initView() {
        serachButton.setVisibility(View.VISIBLE);
        userInfoButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        feedBackButton.setVisibility(View.GONE);
        // initData uses the adapter created by setXrefreshView, so this has to have run first.
        setXrefreshView();
    }
    String componentId;
    String viewStyle;
    @Override
    public void initData() {
        String columns = getIntent().getStringExtra("columns");
        componentId = getIntent().getStringExtra("componentId");
        viewStyle = getIntent().getStringExtra("viewStyle");
        // Any value other than "Double", including a missing extra, gives three columns.
        if("Double".equals(columns)){
            gridView.setNumColumns(2);
            adapter.setNumClomns(2);
        }else{
            gridView.setNumColumns(3);
            adapter.setNumClomns(3);
        }

        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("model", "programType");
        dataMap.put("method", "list");
        dataMap.put("itemsType", "4");
        dataMap.put("componentId",componentId);
        Type mType = new ProgramTypeListToken(this).getType();
        // The cache key is "programTypelistnewsProgramList4" followed by componentId, the same key
        // NewsBlogListActivity builds for the same component.
        mDataSource = new ApiRequest<>(
                dataMap.get("model") + dataMap.get("method")+"newsProgramList"+ dataMap.get("itemsType")+componentId, true, true, dataMap,this, ProgramTypeBean.class, mType);
        if(mDataSource.getDataList()!=null&&mDataSource.getDataList().size()!=0){
            dataList = mDataSource.getDataList();
            if (dataList.size() == 0) {
                programZanWuLayout.setVisibility(View.VISIBLE);
                xRefreshView.setVisibility(View.GONE);
            } else {
                programZanWuLayout.setVisibility(View.GONE);
                xRefreshView.setVisibility(View.VISIBLE);
                adapter.setResultList(dataList);
                adapter.notifyDataSetChanged();
                // Load-more stays enabled while fewer items are shown than the server total, e.g.
                // 12 of 30; at 30 of 30 loading is marked complete.
                if (dataList.size() < mDataSource.getTotalCount()) {
                    xRefreshView.setLoadComplete(false);
                } else {
                    xRefreshView.setLoadComplete(true);
                }
            }
            // Cached items are refreshed only once the cache has expired; NewsBlogListActivity, by
            // contrast, refreshes every time.
            if(mDataSource.isCacheExpired())
                mDataSource.refreshData(loadCallBack);
        }else{
            // With no cached items, the first page is fetched.
            mDataSource.loadData(loadCallBack);
        }
    }



    @Override
    public void onClick(View view) {

    }


    @Bind(R.id.program_zanWuLayout)
    LinearLayout programZanWuLayout;

    @Bind(R.id.program_gridView)
    GridView gridView;

    private void setXrefreshView(){
        // Pull-to-refresh and manual load-more are enabled, while automatic refresh and automatic
        // load-more are off.
        xRefreshView.setPullRefreshEnable(true);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setAutoRefresh(false);
        xRefreshView.setPinnedTime(500);
        xRefreshView.setMoveForHorizontal(false);
        xRefreshView.setXRefreshViewListener(new ProgramTypeListRefreshListener(this));
        adapter = new ProgramAdapter(this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ProgramTypeItemClickListener(this));

    }


    @Bind(R.id.programLayut)
    RelativeLayout programLayut;

}
