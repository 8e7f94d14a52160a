/*
 * Callback that receives the clicked view and its position.
 */
package com.ixtalor.qingkcloud.general.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
