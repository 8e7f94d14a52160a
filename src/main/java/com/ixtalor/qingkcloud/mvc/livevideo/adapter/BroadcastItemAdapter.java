/*
 * Fills list rows for a broadcast schedule and keeps each row's reservation state in step with the
 * "orderInfos" preferences file. getView reads the stored record for the program's broadcast ID,
 * sets the program's isCanTip or isTip flag and picks the reserve or reserved icon. It then shows
 * either a playing/next label or that icon. Each bind attaches a new OrderClickListener that holds
 * the adapter, program and holder; the listener reads the fields set through the setters here and
 * calls createTime for the alarm moment, so those setters must run before a row is tapped.
 */
package com.ixtalor.qingkcloud.mvc.livevideo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.TypeFaceFont;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 直播时间列表Adapter
 */
public class BroadcastItemAdapter extends IPullToRefreshListAdapter<BroadcastProgramRealation> {

    /**
     * liveVideoId, dateTime, channelName, imgUrl and liveType are not shown in rows;
     * OrderClickListener copies them into the alarm target and the stored reservation record.
     */
    String liveVideoId;
    String dateTime;
    String channelName;
    String imgUrl;
    String liveType;// 视频或音频直播类型
    /**
     * createTime adds this value to today's date, so 1 places every program on the next day and -1
     * on the previous day.
     */
    private int days;//相对于今天向前或向后的天数

    private int curForcused = 0;
    Context context;

    public BroadcastItemAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setLiveVideoId(String liveVideoId) {
        this.liveVideoId = liveVideoId;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        // Views are looked up only when a row is first inflated, then fetched back from the tag
        // when the view is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.livevideo_broadcastview_item, null);
            holder = new ItemViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.liveName);
            holder.statusView = (TextView) convertView.findViewById(R.id.livePlayStatus);
            holder.timeView = (TextView) convertView.findViewById(R.id.liveTime);
            holder.orderView = (TextView) convertView.findViewById(R.id.live_pro_isOrder);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        AutoUtils.autoSize(convertView);
        final BroadcastProgramRealation program = viewList.get(position);
        holder.nameView.setText(program.getProgramName());
        holder.timeView.setText(program.getLiveTime());
        SharedPreferences sp = context.getSharedPreferences("orderInfos", Activity.MODE_PRIVATE);
        // A record exists only after OrderClickListener has reserved the program; if there is
        // none, the program can still be reserved.
        String s = sp.getString("order_" + program.getBroadcastID(), null);
        holder.orderView.setTypeface(TypeFaceFont.getInstance(context).getIconfont());
        if (CommonUtils.isEmpty(s)) {
            // OrderClickListener tests these flags on the next tap, so each bind must set them
            // from the stored state.
            program.setIsCanTip("true");
            holder.orderView.setText(context.getString(R.string.yuyue_icon));
            //动态改变字体颜色
            int pre = SharedPreUtils.getPreIntInfo(context,"statusColor");
            // Zero means no theme colour has been saved, so the icon keeps the layout's colour.
            if (pre != 0){
                holder.orderView.setTextColor(pre);
            }

        } else {
            program.setIsTip("true");
            holder.orderView.setText(context.getString(R.string.yiyue_icon));
            holder.orderView.setTextColor(Color.GRAY);
        }

        // A playing or upcoming program hides the reserve icon, so only other programs can be
        // reserved from their row.
        if ("true".equals(program.getIsNowBroadcast())) {
            holder.statusView.setText("正在播放");
            CommonUtils.setThemeTextViewBackground(context, holder.statusView);
            holder.statusView.setVisibility(View.VISIBLE);
            holder.orderView.setVisibility(View.GONE);
        } else if ("true".equals(program.getIsNextBroadcast())) {
            holder.statusView.setText("即将播放");
            holder.statusView.setTextColor(Color.parseColor("#848484"));
            holder.statusView.setVisibility(View.VISIBLE);
            holder.orderView.setVisibility(View.GONE);
        } else {
            holder.statusView.setVisibility(View.GONE);
            holder.statusView.setTextColor(Color.parseColor("#848484"));
            holder.orderView.setVisibility(View.VISIBLE);
        }
        // A new listener on each bind replaces the one left on a recycled view, so a tap always
        // acts on the program currently in that row.
        holder.orderView.setOnClickListener(new OrderClickListener(this, program, holder));
        return convertView;
    }


    static class ItemViewHolder {
        private TextView timeView;
        private TextView statusView;
        private TextView nameView;
        TextView orderView;

    }

    /**
     * Returns the reminder time in epoch milliseconds: the date days away from today, plus
     * liveTime, which must be in "HH:mm" form, minus 15 minutes. For example, liveTime "20:30" is
     * parsed as 20:30:00 on that date and the result is 20:15:00 on the same day. If the text
     * cannot be parsed, the method returns 0.
     */
    final long createTime(String liveTime) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, days);
        Date d = cal.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
        String time = simpleDateFormat.format(d) + liveTime + ":00";
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long createTime = 0;
        try {
            createTime = formatter.parse(time).getTime();
            PrintLog.printInfor("order: ", createTime + "");
            createTime -= 1000 * 60 * 15;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return createTime;
    }

    private int itemPlayTime(String liveTime) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, days);
        Date d = cal.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");
        String time = simpleDateFormat.format(d) + liveTime + ":00";
        DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        int lastPlayTime = 0;
        try {
            Date itemTime = formatter.parse(time);
            lastPlayTime = Integer.parseInt(itemTime.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return lastPlayTime;
    }

    public void setForcused(int position) {
        curForcused = position;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
