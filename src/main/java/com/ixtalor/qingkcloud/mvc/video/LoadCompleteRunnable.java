/*
 * Runnable that MonthsDataCallback posts 500 ms after showing a program list. It calls the
 * layout's onLoadStart only if a callback is registered.
 */
package com.ixtalor.qingkcloud.mvc.video;

class LoadCompleteRunnable implements Runnable {

    final MonthsDataCallback parent;

    LoadCompleteRunnable(MonthsDataCallback monthsdatacallback) {
        super();
        parent = monthsdatacallback;
    }

    public void run() {
        if (parent.layout.loadCompeleteBack != null) {
            parent.layout.loadCompeleteBack.onLoadStart();
        }
    }

}
