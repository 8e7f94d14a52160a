package com.ixtalor.qingkcloud.general.callback;

import com.ixtalor.qingkcloud.general.request.DataLoadCallback;

/**
 * 列表加载回调
 */
public interface LoadListCallBack<T> extends DataLoadCallback<T> {
}
