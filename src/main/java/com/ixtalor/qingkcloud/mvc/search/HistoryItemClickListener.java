/*
 * Treats a tapped history row as a new search: the row's item is read back as a String and handed
 * to the activity's addToHistory.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.view.View;
import android.widget.AdapterView;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    HistoryItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> paret, View view, int position, long id) {
        // The list's adapter must supply String items, or this cast throws ClassCastException.
        String s = (String) paret.getItemAtPosition(position);
        activity.addToHistory(s);
    }
}
