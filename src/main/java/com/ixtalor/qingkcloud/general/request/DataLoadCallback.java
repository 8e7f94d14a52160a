package com.ixtalor.qingkcloud.general.request;

import java.util.List;

import okhttp3.Request;

/**
 * 数据加载回调（由 ApiRequest 在主线程调用），只需实现用到的方法
 */
public interface DataLoadCallback<T> {

    /**
     * 列表加载成功：list 为当前已加载的全部数据
     */
    default void loadList(List<T> list) {
    }

    /**
     * 普通请求成功：json 为服务器返回的完整 JSON 文本
     */
    default void loadString(String json) {
    }

    /**
     * 列表请求被服务器拒绝（ret 不是 100）：msg 为服务器的提示信息
     */
    default void retLoad(String msg) {
    }

    /**
     * 网络错误或返回数据无法解析
     */
    default void systemError(Request request, String errorInfo, Exception e) {
    }

    /**
     * 列表加载结束：成功时 result 为全部数据、totalSize 为总条数、errorMsg 为 null；失败时 result 为 null，errorMsg 为错误信息
     */
    default void onLoadFinish(List<T> result, int totalSize, String errorMsg) {
    }

    /**
     * 列表加载结束后的界面更新，在 onLoadFinish 之后调用，参数相同
     */
    default void onLoadFinishInUI(List<T> result, int totalSize, String errorMsg) {
    }
}
