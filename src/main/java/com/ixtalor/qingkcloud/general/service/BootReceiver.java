/*
 * Schedules reminders with AlarmManager and, when one fires, shows a notification whose tap opens
 * HomePageActivity with the stored path. addFutureAlarm puts path, content and requestCode into
 * the broadcast intent, onReceive reads them back, and cancelFutureAlarm rebuilds a matching
 * PendingIntent to remove the alarm. requestCode ties these steps together: it is the request code
 * of both the alarm and the tap action, and also the notification id.
 */
package com.ixtalor.qingkcloud.general.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;

/**
 * 节目预约提醒：到时发出通知，点击通知由首页按 path 打开节目
 */
public class BootReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "order";

    @Override
    public void onReceive(Context context, Intent intent) {
        int requestCode = intent.getIntExtra("requestCode", 0);
        Intent open = new Intent(context, HomePageActivity.class);
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open.putExtra("path", intent.getStringExtra("path"));
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so the newest path is the one opened.
        PendingIntent content = PendingIntent.getActivity(context, requestCode, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 a notification needs a channel; creating it again with the same id on later
        // alarms does not make a duplicate.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(intent.getStringExtra("content"))
                .setContentIntent(content)
                .setAutoCancel(true);
        // Using requestCode as the notification id means a second reminder with the same code
        // replaces the first one instead of adding another.
        manager.notify(requestCode, builder.build());
    }

    /**
     * 在 time 时刻提醒，requestCode 同时是取消时用的编号
     */
    public static void addFutureAlarm(Context context, String path, String content, long time, int requestCode, String liveVideoId) {
        Intent intent = new Intent(context, BootReceiver.class);
        intent.putExtra("path", path);
        intent.putExtra("content", content);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("liveVideoId", liveVideoId);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // time is wall-clock milliseconds, and RTC_WAKEUP wakes the device to deliver the
        // broadcast.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, alarmIntent(context, intent, requestCode));
    }

    public static void cancelFutureAlarm(Context context, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // PendingIntent matching ignores extras, so an intent without them but with the same
        // component and request code finds the scheduled alarm.
        alarmManager.cancel(alarmIntent(context, new Intent(context, BootReceiver.class), requestCode));
    }

    /**
     * Shared by add and cancel so both build PendingIntents that match each other.
     */
    private static PendingIntent alarmIntent(Context context, Intent intent, int requestCode) {
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
