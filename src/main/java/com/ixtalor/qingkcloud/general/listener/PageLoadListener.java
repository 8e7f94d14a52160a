/*
 * Callbacks that mark the start and the end of a page load.
 */
package com.ixtalor.qingkcloud.general.listener;

public interface PageLoadListener {

    void onLoadStart();

    void onLoadFinish();
}
