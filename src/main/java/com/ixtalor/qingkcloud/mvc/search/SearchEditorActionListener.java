/*
 * Turns the keyboard's search action into a click on the activity's search button, by passing that
 * button's view to the activity's onClick.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean returnValue = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.onClick(activity.findViewById(R.id.search_button));
            // Only the search action is consumed; any other action returns false and keeps its
            // default handling.
            returnValue = true;
        }
        return returnValue;
    }
}
