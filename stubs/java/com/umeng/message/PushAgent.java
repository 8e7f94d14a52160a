// Stand-in for the Umeng push SDK's PushAgent: no network, no device token; enable/disable only record the state
// and call the callback's onSuccess at once. One agent per process, reachable for tests through getInstance.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    private boolean enabled;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Nothing to start without the push service. */
    public void onAppStart() {
    }

    /** Notification resources are not looked up here. */
    public void setResourcePackageName(String packageName) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public void enable(IUmengCallback callback) {
        enabled = true;
        if (callback != null) callback.onSuccess();
    }

    public void disable(IUmengCallback callback) {
        enabled = false;
        if (callback != null) callback.onSuccess();
    }

    /** No push service here, so there is no device token: always "". */
    public String getRegistrationId() {
        return "";
    }

    /** For tests: the state left by the last enable/disable call. */
    public boolean isEnabled() {
        return enabled;
    }

    /** For tests: the handler the app registered. */
    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
