/*
 * Runnable wrapper that calls the layout's getMonthsList when run, so that request can be posted
 * or scheduled like any task.
 */
package com.ixtalor.qingkcloud.mvc.video;

class MonthsListLoader implements Runnable {
    final VideoDetailInfoLayout layout;

    MonthsListLoader(VideoDetailInfoLayout videodetailinfolayout) {
        super();
        layout = videodetailinfolayout;
    }

    public void run() {
        layout.getMonthsList();
    }

}
