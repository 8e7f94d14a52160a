/*
 * Toggles one program's reservation when the icon in its row is tapped. If the program's isTip is
 * "true", the reservation is cancelled: the icon, colour and flags are reset, the reminder alarm
 * is cancelled and the record is removed from preferences. Otherwise the program is reserved: the
 * icon turns grey and a reminder alarm is set for 15 minutes before the start, which opens the
 * live video or audio detail page. A record is also written under "order_" plus the broadcast ID,
 * and BroadcastItemAdapter.getView checks it on the next bind.
 */
package com.ixtalor.qingkcloud.mvc.livevideo.adapter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BroadcastProgramRealation;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.general.service.BootReceiver;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

class OrderClickListener implements View.OnClickListener {
    final BroadcastItemAdapter adapter;
    final BroadcastProgramRealation program;
    final BroadcastItemAdapter.ItemViewHolder holder;

    OrderClickListener(BroadcastItemAdapter adapter, BroadcastProgramRealation program, BroadcastItemAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.program = program;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // getView sets isTip from the stored record and this method flips it, so repeated taps
        // alternate between cancelling and reserving.
        if ("true".equals(program.getIsTip())) {
            holder.orderView.setText(adapter.context.getString(R.string.yuyue_icon));
            //动态改变字体颜色
            int pre = SharedPreUtils.getPreIntInfo(adapter.context,"statusColor");
            if (pre != 0){
                holder.orderView.setTextColor(pre);
            }
            ToaskShow.showToast(adapter.context, adapter.context.getResources().getString(R.string.order_cancel), Toast.LENGTH_SHORT);
            program.setIsCanTip("true");
            program.setIsTip("false");
            long time = adapter.createTime(program.getLiveTime());
            // The alarm is identified by the reminder time cast to int, the same value
            // addFutureAlarm receives when reserving. Both calls therefore address one alarm, as
            // long as liveTime and days give the same time.
            BootReceiver.cancelFutureAlarm(adapter.context, (int) time);
            SharedPreUtils.removePre(adapter.context, "order_" + program.getBroadcastID());
            SharedPreferences sp = adapter.context.getSharedPreferences("orderInfos", Activity.MODE_PRIVATE); //私有数据
            SharedPreferences.Editor editor = sp.edit();//获取编辑器
            // SharedPreferences.Editor applies removals before puts on commit, so the key ends up
            // absent, which getView reads as not reserved.
            editor.putString("order_" + program.getBroadcastID(), "");
            editor.remove("order_" + program.getBroadcastID());
            editor.commit();//提交修改
        } else {
            holder.orderView.setText(adapter.context.getString(R.string.yiyue_icon));
            holder.orderView.setTextColor(Color.GRAY);
            ToaskShow.showToast(adapter.context, adapter.context.getResources().getString(R.string.order_ready_tip), Toast.LENGTH_SHORT);
            program.setIsCanTip("false");
            program.setIsTip("true");

            String s = "《" + program.getProgramName() + "》 " + "将于" + program.getLiveTime() + "播出，请请及时观看!";
            String path = "";
            Map<String, String> extras = new HashMap<String, String>();
            // Only the exact value "liveVideo" targets the video detail page; any other type goes
            // to the audio detail page with its own extra keys. liveType must be set on the
            // adapter before a tap, because equals is called on it.
            if (adapter.liveType.equals("liveVideo")) {
                extras.put("liveVideoID", "" + adapter.liveVideoId);
                extras.put("liveVideoType", adapter.liveType);
                path = PageRouter.buildSchemeUrl(adapter.context, "liveVideoDetail",
                        extras, false);
            } else {
                extras.put("liveAudioID", "" + adapter.liveVideoId);
                extras.put("livAudioType", adapter.liveType);
                path = PageRouter.buildSchemeUrl(adapter.context, "liveAudioDetail",
                        extras, false);
            }
            long time = adapter.createTime(program.getLiveTime());
            // The alarm fires at the time returned by createTime and carries the notification text
            // s and the detail page path.
            BootReceiver.addFutureAlarm(adapter.context, path, s, time, (int) time, adapter.liveVideoId);
            SharedPreferences sp = adapter.context.getSharedPreferences("orderInfos", Activity.MODE_PRIVATE); //私有数据
            SharedPreferences.Editor editor = sp.edit();//获取编辑器
            Calendar c = Calendar.getInstance();
            // Stored record is the fields joined with "_", ending in the reservation time in ms; a
            // "_" inside the name, channel or image address is stored as "%5F" so the fields stay
            // in place, and OrderActivity turns it back.
            String value = adapter.liveType + "_" + program.getLiveTime() + "_" + String.valueOf(program.getProgramName()).replace("_", "%5F")
                    + "_" + String.valueOf(adapter.channelName).replace("_", "%5F") + "_" + adapter.dateTime + "_" + adapter.liveVideoId
                    + "_" + String.valueOf(adapter.imgUrl).replace("_", "%5F") +"_"+c.getTime().getTime();
            // getView treats any non-empty value stored under this key as reserved.
            editor.putString("order_" + program.getBroadcastID(), value);
            editor.commit();//提交修改
        }
    }
}
