/*
 * Shows the user's saved program reservations, read from the private "orderInfos"
 * SharedPreferences file and split into today, tomorrow and later sections. Each onResume rebuilds
 * everything through loadData. It parses the stored entries, deletes any whose start is less than
 * ten minutes away, sorts the rest by date and start time, and buckets them by comparing their
 * date with today's and tomorrow's yyyy-MM-dd strings. Each non-empty bucket gets its own
 * TipAdapter on its grid, and the empty-state view shows when nothing is left. Taps route through
 * onItemSkip to a live video or live audio detail page, and showDialog asks before cancelling a
 * reservation.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CustomerTip;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.commonview.NoScrollGridView;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 我的预约界面
 */
public class OrderActivity extends BaseActivity {

    /**
     * The today, tomorrow and later grids; loadData gives each one a new TipAdapter only when its
     * bucket is non-empty.
     */
    @butterknife.Bind(R.id.myOrder_pullListView_today)
    NoScrollGridView todListView;
    @butterknife.Bind(R.id.myOrder_pullListView_tommrow)
    NoScrollGridView tomListView;
    @butterknife.Bind(R.id.myOrder_pullListView_latter)
    NoScrollGridView nextListView;
    @butterknife.Bind(R.id.order_todayPart)
    LinearLayout orderTodayPart;
    @butterknife.Bind(R.id.order_tomorrowPart)
    LinearLayout orderTomorrowPart;
    @butterknife.Bind(R.id.order_laterPart)
    LinearLayout orderLaterPart;
    /**
     * Made visible by doNoOrderWork when no valid reservation remains after filtering.
     */
    @butterknife.Bind(R.id.order_noContent)
    LinearLayout orderNoContent;
    private static final String TAG = "OrderActivity";
    /**
     * Every reservation that passed the time filter in the latest load, sorted by start before it
     * is split into buckets.
     */
    private List<CustomerTip> orderList;
    /**
     * Recreated on each load with viewType 0, 1 and 2 respectively; only viewType 2 prints the
     * date on each row.
     */
    TipAdapter adapter_today;
    TipAdapter adapter_tom;
    TipAdapter adapter_next;

    @butterknife.Bind(R.id.order_layout)
    RelativeLayout orderLayout;
    /**
     * Replaced by fresh lists at the start of every loadData, so entries never pile up across
     * resumes.
     */
    List<CustomerTip> todayList = new ArrayList<CustomerTip>();
    List<CustomerTip> tomList = new ArrayList<CustomerTip>();
    List<CustomerTip> nextList = new ArrayList<CustomerTip>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }


    @Override
    protected String setTitle() {
        return "我的预约";
    }

    @Override
    public void initView() {
        PrintLog.printError(TAG, "初始化控件信息");
        // These four toolbar buttons come from BaseActivity and are hidden here.
        serachButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        // Each grid gets its own tap and long-press handler, and every handler receives this
        // activity.
        todListView.setOnItemClickListener(new OrderTodayItemClickListener(this));
        todListView.setOnItemLongClickListener(new OrderTodayItemLongClickListener(this));
        tomListView.setOnItemClickListener(new OrderTomorrowItemClickListener(this));
        tomListView.setOnItemLongClickListener(new OrderTomorrowItemLongClickListener(this));
        nextListView.setOnItemClickListener(new OrderLaterItemClickListener(this));
        nextListView.setOnItemLongClickListener(new OrderLaterItemLongClickListener(this));
    }

    //列表点击事件的跳转
    final void onItemSkip(final CustomerTip tip) {
        // The video id goes under the key liveVideoID and videoType matches the chosen route. Any
        // programType other than "liveVideo", including null, is treated as audio.
        Map<String, String> map = new HashMap<String, String>();
        map.put("liveVideoID", tip.getLiveVideoId());
        if ("liveVideo".equals(tip.getProgramType())) {
            map.put("videoType", "liveVideo");
            PageRouter.buildSchemeUrl(this, "liveVideoDetail", map, true);
        } else {
            map.put("videoType", "liveAudio");
            PageRouter.buildSchemeUrl(this, "liveAudioDetail", map, true);
        }
    }

    @Override
    public void initData() {
        // Only logs; reservations are loaded in onResume, so they refresh every time the page
        // comes back to the foreground.
        PrintLog.printError(TAG, "加载数据开始。。。。");
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Covers orderLayout with the loading view; it is hidden again at the end of this method
        // on both the empty path and the filled path.
        showLoadingView(true, orderLayout);
        todayList = new ArrayList<CustomerTip>();
        tomList = new ArrayList<CustomerTip>();
        nextList = new ArrayList<CustomerTip>();
        orderList = new ArrayList<CustomerTip>();
        // Each reservation is one entry in this file. Keys without "order_", and entries with an
        // empty key or value, are ignored.
        SharedPreferences shared = getSharedPreferences("orderInfos", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        HashMap<String, String> map = (HashMap<String, String>) shared.getAll();
        Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            CustomerTip tip = new CustomerTip();
            Map.Entry enter = (Map.Entry) iter.next();
            String key = enter.getKey().toString();
            String value = enter.getValue().toString();
            if (key != null && key.length() > 0 && value != null && value.length() > 0 && key.contains("order_")) {
                // The reservation id is the key's segment after its first underscore. The value
                // must hold at least seven underscore-separated fields: program type, start time,
                // program name, video name, date, video id and image URL. Underscores inside the
                // names and the URL are stored as %5F and restored here, so "News%5FHour" becomes
                // "News_Hour".
                String customerTipId = key.split("_")[1];
                String programType = value.split("_")[0];
                String liveTime = value.split("_")[1];
                String programName = value.split("_")[2].replace("%5F", "_");
                String liveVideoName = value.split("_")[3].replace("%5F", "_");
                String createTime = value.split("_")[4];
                String liveVideoId = value.split("_")[5];
                String imgUrl = value.split("_")[6].replace("%5F", "_");
                try {
                    //预约时间超过节目开始时间10分钟 过滤掉
                    long beginTime = calcuTime(formatTime(createTime, liveTime));
                    if (beginTime > 0) {
                        tip.setCustomeTipId(customerTipId);
                        tip.setLiveVideoName(liveVideoName);
                        tip.setProgramName(programName);
                        tip.setProgramType(programType);
                        tip.setImgUrl(imgUrl);
                        tip.setLiveTime(liveTime);
                        tip.setLiveVideoId(liveVideoId);
                        tip.setCreateTime(createTime);
                        orderList.add(tip);
                    } else {
                        //时间过期移除
                        editor.remove(key).commit();
                    }
                } catch (ParseException e) {
                    // A date or time that fails to parse only skips the entry. It stays in the
                    // file and is tried again on the next load.
                    e.printStackTrace();
                }
            }
        }
        //获取到本地保存的所有预约的节目
        //判断列表长度0 显示没有内容
        if (orderList.size() == 0) {
            // Nothing valid remains, so the empty view shows and all three sections are hidden.
            doNoOrderWork();
        } else {
            orderNoContent.setVisibility(View.GONE);
            //进行排序
            TipTimeComparator comparator = new TipTimeComparator();
            // Sorts ascending by date plus start time. Each bucket below is filled in one pass
            // over this sorted list, so each one stays in start order.
            Collections.sort(orderList, comparator);

            //计算今天和明天的日期
            final Calendar c = Calendar.getInstance();
            // Builds zero-padded yyyy-MM-dd strings for today and tomorrow so they can be compared
            // as text with each tip's stored date. For example, month 3 and day 7 become "03" and
            // "07".
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int dat = c.get(Calendar.DATE);
            //明天可能跨月或跨年
            final Calendar next = (Calendar) c.clone();
            // Adding a day to a clone lets Calendar roll the month and the year, so the last day
            // of a month becomes day 1 of the next month.
            next.add(Calendar.DATE, 1);
            int tomYear = next.get(Calendar.YEAR);
            int tomMonth = next.get(Calendar.MONTH) + 1;
            int tommrow = next.get(Calendar.DATE);
            String mon = month < 10 ? "0" + month : month + "";
            String tomMon = tomMonth < 10 ? "0" + tomMonth : tomMonth + "";
            String dt = dat < 10 ? "0" + dat : dat + "";
            String tom = tommrow < 10 ? "0" + tommrow : tommrow + "";
            String todaydate = year + "-" + mon.trim() + "-" + dt.trim();
            String tomday = tomYear + "-" + tomMon.trim() + "-" + tom.trim();
            PrintLog.printError(TAG, "today :" + todaydate + " ------- tomDay ："+tomday);
            // Any date other than today or tomorrow goes to the later bucket. Past starts were
            // already removed by the time filter.
            for (int i = 0; i < orderList.size(); i++) {
                CustomerTip tip = orderList.get(i);
                if (todaydate.equals(tip.getCreateTime())) {
                    todayList.add(tip);
                } else if (tomday.equals(tip.getCreateTime())) {
                    tomList.add(tip);
                } else {
                    nextList.add(tip);
                }
            }
            // A section is shown only when its bucket has entries. A new adapter with that
            // section's viewType is built each time instead of reusing the old one.
            if (todayList.size() > 0) {
                orderTodayPart.setVisibility(View.VISIBLE);
                adapter_today = new TipAdapter(this, 0);
                adapter_today.setTips(todayList);
                todListView.setAdapter(adapter_today);
                adapter_today.notifyDataSetChanged();
            } else {
                orderTodayPart.setVisibility(View.GONE);
            }
            if (tomList.size() > 0) {
                orderTomorrowPart.setVisibility(View.VISIBLE);
                adapter_tom = new TipAdapter(this, 1);
                adapter_tom.setTips(tomList);
                tomListView.setAdapter(adapter_tom);
                adapter_tom.notifyDataSetChanged();
            } else {
                orderTomorrowPart.setVisibility(View.GONE);
            }
            if (nextList.size() > 0) {
                orderLaterPart.setVisibility(View.VISIBLE);
                adapter_next = new TipAdapter(this, 2);
                adapter_next.setTips(nextList);
                nextListView.setAdapter(adapter_next);
                adapter_next.notifyDataSetChanged();
            } else {
                orderLaterPart.setVisibility(View.GONE);
            }
        }
        showLoadingView(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up any change to the stored entries since the last visit and drops
        // reservations that expired in the meantime.
        loadData();
    }

    //时间计算
    private long calcuTime(final String getTime) throws ParseException {
        // Parses with the default time zone and locale, and throws ParseException when the text
        // does not match the pattern.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date();
        Date beginDate = formatter.parse(getTime);
        // Time left before the start minus 600000 ms. Start 20:00, now 19:45: 900000 - 600000 =
        // 300000, so the entry is kept. Now 19:55: 300000 - 600000 = -300000, so it is removed.
        long between = (beginDate.getTime() - curDate.getTime()) - Integer.parseInt("10") * 60 * 1000;
        return between;//返回值为:毫秒
    }

    private String formatTime(final String date, final String time) {
        // Stored times carry hours and minutes only, so ":00" seconds are appended to fit
        // calcuTime's pattern; "20:00" becomes "<date> 20:00:00".
        return date + " " + time + ":00";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the activity's content view, which must already be set;
        // until this runs those fields are null.
        ButterKnife.bind(this);
    }

    final void doNoOrderWork() {
        orderNoContent.setVisibility(View.VISIBLE);
        orderTodayPart.setVisibility(View.GONE);
        orderTomorrowPart.setVisibility(View.GONE);
        orderLaterPart.setVisibility(View.GONE);
    }

    //删除某一项

    final void showDialog(final List<CustomerTip> listTip, int i, final int position) {
        // The "是" button passes the list, i and position to OrderDeleteListener; "否" goes to
        // OrderDialogDismissListener.
        new AlertDialog.Builder(this)
                .setTitle("取消预约")
                .setMessage("是否取消预约")
                .setPositiveButton("是", new OrderDeleteListener(this, listTip, i, position))
                .setNegativeButton("否", new OrderDialogDismissListener(this))
                .show();
    }

    /**
     * Binds one section's tips to its grid. setTips must be called before the grid queries the
     * adapter, because getCount and getView read the list directly.
     */
    class TipAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private List<CustomerTip> tips;
        private int viewType;

        private TipAdapter(Context context, final int viewType) {
            inflater = LayoutInflater.from(context);
            this.viewType = viewType;
        }

        @Override
        public int getCount() {
            return tips.size();
        }

        @Override
        public Object getItem(int i) {
            return tips.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id.
            return i;
        }

        public void setTips(final List<CustomerTip> tips) {
            // Keeps the caller's list object itself rather than a copy of its contents.
            this.tips = tips;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            CustomerTip tip = tips.get(i);
            ViewHolder holder;
            // Only new rows are inflated and get their child lookups cached in a ViewHolder;
            // recycled rows reuse the holder kept in their tag.
            if (view == null) {
                view = inflater.inflate(R.layout.myorder_items, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) view.findViewById(R.id.order_itemName);
                holder.deleteView = (ImageView) view.findViewById(R.id.order_del_order);
                holder.imageView = (ImageView) view.findViewById(R.id.order_itemImg);
                holder.timeView = (TextView) view.findViewById(R.id.order_itemTime);
                holder.typeView = (ImageView) view.findViewById(R.id.order_programType);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.titleView.setText(tip.getLiveVideoName());
            if (2 == viewType) {
                // The later section shows "<date> 20:00  <program>" because its rows can fall on
                // any later day; today and tomorrow show "20:00 <program>".
                holder.timeView.setText(tip.getCreateTime() + " " + tip.getLiveTime() + "  " + tip.getProgramName());
            } else {
                holder.timeView.setText(tip.getLiveTime() + " " + tip.getProgramName());
            }

            // Any type other than "liveVideo" gets the live-audio icon, the same split onItemSkip
            // uses for routing.
            if ("liveVideo".equals(tip.getProgramType())) {
                holder.typeView.setImageResource(R.mipmap.collect_tv);
            } else {
                holder.typeView.setImageResource(R.mipmap.collect_liveaudio);
            }
            // The same default image serves as placeholder while loading and on failure. RGB_565
            // decodes at two bytes per pixel with no alpha, half the memory of ARGB_8888.
            Picasso.with(OrderActivity.this).load(tip.getImgUrl()).placeholder(R.mipmap.singlepicdefault).error(R.mipmap.singlepicdefault).config(Bitmap.Config.RGB_565).into(holder.imageView);
            return view;
        }

    }

    /**
     * Per-row cache of child views, stored as the row's tag.
     */
    class ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView timeView;
        ImageView deleteView;
        ImageView typeView;
    }

    /**
     * Orders tips by stored date and start time, so Collections.sort puts the earliest first.
     */
    private class TipTimeComparator implements Comparator {
        @Override
        public int compare(Object o, Object o1) {
            return compareByTime((CustomerTip) o, (CustomerTip) o1);
        }

        //按照节目的日期和开播时间进行比较
        public int compareByTime(final CustomerTip tip, final CustomerTip tip_) {
            //此处为了保证精度 选择比较到分钟
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            int r = 0;
            try {
                // Parses at minute precision. Returns 1 when the first tip starts later and -1
                // otherwise, so equal times also give -1; a parse failure leaves r at 0.
                r = formatter.parse(tip.getCreateTime() + " " + tip.getLiveTime()).after(formatter.parse(tip_.getCreateTime() + " " + tip_.getLiveTime())) ? 1 : -1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return r;
        }
    }
}
