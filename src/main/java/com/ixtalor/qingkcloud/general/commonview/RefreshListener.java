package com.ixtalor.qingkcloud.general.commonview;

/**
 * 重新加载监听：传给 NetErrorLayout，网络恢复后点击重新加载时回调 refresh()。
 */
public interface RefreshListener extends NetErrorLayout.RefreshListener {
}
