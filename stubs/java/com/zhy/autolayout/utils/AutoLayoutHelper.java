// Stand-in for the AutoLayout library: a replacement written for this project, called members only.
// Scales the children of one layout from design pixels to the screen (see AutoUtils).
package com.zhy.autolayout.utils;

import android.view.ViewGroup;

public class AutoLayoutHelper {
    private final ViewGroup host;

    public AutoLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    /** Scales every child not scaled yet; call before measuring. */
    public void adjustChildren() {
        for (int i = 0, n = host.getChildCount(); i < n; i++) {
            AutoUtils.auto(host.getChildAt(i));
        }
    }
}
