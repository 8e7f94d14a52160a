/*
 * Keeps a static record of every Activity passed to addActivity and finishes them all in AppExit.
 */
package com.ixtalor.qingkcloud.general.appmanage;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 应用程序 Activity 管理类：记录打开的 Activity，退出时全部结束
 */
public class AppManager {

    private static Stack<Activity> activityStack = new Stack<Activity>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束所有记录的 Activity 并退出应用
     */
    public void AppExit(Context context) {
        // Skips entries that are already finishing, then clears the whole stack; activities are
        // removed only here, so added ones stay recorded until exit.
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
