/*
 * Handles a component detail response. It reads results.body.componentType, looks up the page
 * class for that type in datas through ConfigHelpers, and starts that activity with the prepared
 * intent. Only loadString is overridden, so failures reported through the other callbacks open
 * nothing.
 */
package com.ixtalor.qingkcloud.general.route;

import android.content.Intent;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.ConfigHelpers;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.Map;

/**
 * 组件详情回调：按组件类型在路由配置中找到页面并打开
 */
class DetailCallback implements DataLoadCallback<Object> {

    private final Intent intent;
    private final String componentId;
    private final Map<String, Object> datas;

    DetailCallback(Intent intent, String componentId, Map<String, Object> datas) {
        this.intent = intent;
        this.componentId = componentId;
        this.datas = datas;
    }

    @Override
    public void loadString(String resultString) {
        String body = GsonUtils.getNoteJsonString(GsonUtils.getNoteJsonString(resultString, "results"), "body");
        String componentType = GsonUtils.getJsonString(body, "componentType");
        String className = ConfigHelpers.GetValue(componentType, datas);
        PrintLog.printError(PageRouter.TAG, "组件 " + componentId + " 类型：" + componentType + " 页面：" + className);
        // A type with no configured page gives null and nothing is opened, though the lookup is
        // still logged above.
        if (className != null) {
            intent.setClassName(PageRouter.appContext, className);
            PageRouter.appContext.startActivity(intent);
        }
    }
}
