/*
 * One-method callback interface; implementers reload their list data when it is invoked.
 */
package com.ixtalor.qingkcloud.general.listener;

/**
 * 切换频道后重新加载列表数据
 */
public interface ListReloadListener {
    void loadListData();
}
