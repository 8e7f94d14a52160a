/*
 * Runs a search from a tapped keyword tag: hides the soft keyboard using the search button's
 * window token, then passes the tag's text to addToHistory.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.view.View;
import android.widget.TextView;

class SearchTagClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchTagClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.imm.hideSoftInputFromWindow(activity.searchButton.getWindowToken(), 0);
        // The listener must be set only on TextView tags, or this cast throws.
        TextView textView = (TextView) v;
        activity.addToHistory(textView.getText().toString());
    }
}
