/*
 * A single callback that asks the listener to refresh its content.
 */
package com.ixtalor.qingkcloud.general.listener;

/**
 * 刷新器接口
 */

public interface RefreshListener2 {
	public void onRefresh();
}
