/*
 * Callback pair for ApiRequest.loadData(DataCallBack): a JsonBean list on success, otherwise a
 * message.
 */
package com.ixtalor.qingkcloud.general.datasource;

import com.ixtalor.qingkcloud.bean.JsonBean;

import java.util.List;

/**
 * 简单数据回调：成功时返回 body 解析出的 JsonBean 列表，失败时返回错误信息
 */
public interface DataCallBack {

    void onSuccess(List<JsonBean> callbackList);

    void onFailure(String errorMessage);
}
