// Stand-in for the XRefreshView library's XScrollView: a replacement written for this project,
// called members only. A ScrollView that reports every scroll to one OnScrollListener.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class XScrollView extends ScrollView {
    private OnScrollListener listener;

    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener l) {
        listener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScroll(t);
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollListener {
        /** y: the new vertical scroll position. */
        void onScroll(int y);

        void onScrollChanged(int currentX, int currentY, int oldX, int oldY);
    }
}
