package com.ixtalor.qingkcloud.mvc.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;

class ResultEditorActionListener implements TextView.OnEditorActionListener {
    final SearchResultActivity activity;

    ResultEditorActionListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * The keyboard's search action acts the same as tapping the result screen's search button;
     * any other action is left to the default handling.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Passes the search button view so onClick handles this exactly like a tap on that
            // button.
            activity.onClick(activity.findViewById(R.id.result_button));
            return true;
        }
        return false;
    }
}
