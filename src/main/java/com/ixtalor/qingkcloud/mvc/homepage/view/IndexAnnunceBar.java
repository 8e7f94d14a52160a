/*
 * Home page announcement bar that shows titles in a ListView. The constructor inflates the layout,
 * sets up the adapter, item clicks and the close button, and immediately loads the list. Data
 * comes from an ApiRequest, either from cache or from a network refresh, and reaches
 * callBackListener. A tap routes to announcementDetail with the item's id. beginScroll and
 * refreshData share handler and run to schedule and cancel the delayed scroll task.
 */
package com.ixtalor.qingkcloud.mvc.homepage.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Announcement;
import com.ixtalor.qingkcloud.bean.AnnouncementBar;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.listener.IndexBarListener;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页-公告栏（列表逐条滚动）
 */
public class IndexAnnunceBar extends RelativeLayout {
    Context mContext;
    ListView contentListView;
    AnnunceAdapter adapter;
    List<Announcement> annList = new ArrayList<Announcement>();
    /** 滚动计数，对公告条数取余得到当前条 **/
    int i = 0;
    /**
     * Delay before each scheduled scroll step: 3000 ms, or 3 seconds.
     */
    private int defaultTimeMills = 3000;
    /**
     * Created on the thread that constructs the view, normally the UI thread, so the scroll task
     * runs there.
     */
    private Handler handler = new Handler();
    /**
     * The single task instance is posted by beginScroll and removed by refreshData;
     * removeCallbacks matches by this same instance.
     */
    private Runnable run = new AnnunceScrollTask(this);
    IndexBarListener homePageCompeleteBack;
    /**
     * When false, only cached data is shown. It must not be null, because requestAnnList unboxes
     * it.
     */
    Boolean isRequestData;
    private AnnouncementBar myAnnouncementBar;
    private ApiRequest mDataSource;
    private DataLoadCallback<Announcement> callBackListener = new AnnunceLoadCallback(this);

    public IndexAnnunceBar(Context context, AnnouncementBar myAnnouncementBar, IndexBarListener homePageCompeleteBack, Boolean isRequestData) {
        super(context);
        this.mContext = context;
        this.myAnnouncementBar = myAnnouncementBar;
        this.homePageCompeleteBack = homePageCompeleteBack;
        this.isRequestData = isRequestData;
        // Fields must be set before this call, because initAnnunceView starts the request that
        // reads myAnnouncementBar, isRequestData and callBackListener.
        initAnnunceView();
    }

    private void initAnnunceView() {
        LayoutInflater.from(mContext).inflate(R.layout.index_annunce, this);
        contentListView = (ListView) findViewById(R.id.index_annunceList);
        adapter = new AnnunceAdapter();
        contentListView.setAdapter(adapter);
        contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HashMap<String, String> hashMap = new HashMap<>();
                // The id comes from the adapter's current data at the clicked position and is
                // passed as the announcementId route parameter.
                hashMap.put("announcementId", adapter.getItem(position).getAnnouncementId());
                PageRouter.buildSchemeUrl(mContext, "announcementDetail", hashMap, true);
            }
        });
        ((LinearLayout) findViewById(R.id.index_annunceClose)).setOnClickListener(new AnnunceCloseListener(this));
        // The request starts during construction, so the bar begins loading as soon as it is
        // created.
        requestAnnList();
    }

    /**
     * Each call queues one more delayed run of the scroll task; refreshData removes every queued
     * run.
     */
    final void beginScroll() {
        handler.postDelayed(run, defaultTimeMills);
    }

    private void requestAnnList() {
        Map<String, String> requestParm = new HashMap<String, String>();
        requestParm.put("model", "anno");
        requestParm.put("method", "list");
        requestParm.put("componentId", myAnnouncementBar.getPosition());
        Type typeToken = new AnnunceListTypeToken(this).getType();
        // The cache key joins model, method, position and a suffix; for example, position "2"
        // gives "annolist2announcementList".
        mDataSource = new ApiRequest(requestParm.get("model") + requestParm.get("method") + myAnnouncementBar.getPosition() + "announcementList", true, true, requestParm, mContext, Announcement.class, typeToken);
        // 没有网络或不请求数据时只显示缓存
        if (!CommonUtils.isNetOk(mContext) || !isRequestData) {
            // The cached list is copied before it is passed on, so the callback gets its own list.
            callBackListener.loadList(new ArrayList<Announcement>(mDataSource.getDataList()));
        } else {
            mDataSource.refreshData(callBackListener);
        }
    }

    public void refreshData() {
        // A refresh happens only after the first request has created the data source; before that
        // the call does nothing.
        if (mDataSource != null) {
            annList = new ArrayList<Announcement>();
            // Pending scroll runs are removed before reloading, so an old tick cannot fire against
            // the emptied annList.
            handler.removeCallbacks(run);
            Map<String, String> requestParm = new HashMap<String, String>();
            requestParm.put("model", "anno");
            requestParm.put("method", "list");
            requestParm.put("componentId", myAnnouncementBar.getPosition());
            Type typeToken = new AnnunceAltListTypeToken(this).getType();
            // The request uses the same key as requestAnnList, so the refresh and the first load
            // share one cache entry.
            mDataSource = new ApiRequest(requestParm.get("model") + requestParm.get("method") + myAnnouncementBar.getPosition() + "announcementList", true, true, requestParm, mContext, Announcement.class, typeToken);
            mDataSource.refreshData(callBackListener);
        }
    }

    /**
     * 公告列表适配器：每行显示一条公告的标题
     */
    class AnnunceAdapter extends BaseAdapter {
        /**
         * Starts empty so getCount is 0 before any data is set.
         */
        private List<Announcement> data = new ArrayList<Announcement>();

        public void setData(List<Announcement> data) {
            // A null list becomes an empty list, so getCount and getItem never run on null.
            this.data = data == null ? new ArrayList<Announcement>() : data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Announcement getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row is a TextView made here, so a recycled convertView can be cast and reused;
            // only the text is reset.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(mContext);
                textView.setSingleLine(true);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTextSize(14);
                // Adds 8 dp of padding above and below each title, converted to pixels for the
                // device.
                textView.setPadding(0, CommonUtils.dip2px(mContext, 8), 0, CommonUtils.dip2px(mContext, 8));
            }
            textView.setText(getItem(position).getAnnouncementName());
            return textView;
        }
    }
}
