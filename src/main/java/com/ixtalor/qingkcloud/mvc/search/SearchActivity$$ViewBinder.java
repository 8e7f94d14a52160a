/*
 * Wires SearchActivity's layout views into its package-private fields for ButterKnife and clears
 * them again on unbind. bind looks up each view by resource id in the given source and casts it to
 * the field's type. It must run before the activity touches any of these fields. unbind drops the
 * same references so the views are no longer held by the activity.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * Generic over T so subclasses of SearchActivity can reuse this binder; the fields are written
 * directly, which is why the activity declares them without private.
 */
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.search_button, "field 'searchButton'");
    target.searchButton = finder.castView(view, R.id.search_button, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.search_textView, "field 'searchText'");
    target.searchText = finder.castView(view, R.id.search_textView, "field 'searchText'");
    view = finder.findRequiredView(source, R.id.search_inputView, "field 'searchInputView'");
    target.searchInputView = finder.castView(view, R.id.search_inputView, "field 'searchInputView'");
    view = finder.findRequiredView(source, R.id.search_hotKeyWords, "field 'hotFlow'");
    target.hotFlow = finder.castView(view, R.id.search_hotKeyWords, "field 'hotFlow'");
    view = finder.findRequiredView(source, R.id.search_historyList, "field 'searchHistoryList'");
    target.searchHistoryList = finder.castView(view, R.id.search_historyList, "field 'searchHistoryList'");
    view = finder.findRequiredView(source, R.id.search_hotPart, "field 'searchHotPart'");
    target.searchHotPart = finder.castView(view, R.id.search_hotPart, "field 'searchHotPart'");
    view = finder.findRequiredView(source, R.id.search_historyPart, "field 'searchHistoryPart'");
    target.searchHistoryPart = finder.castView(view, R.id.search_historyPart, "field 'searchHistoryPart'");
    view = finder.findRequiredView(source, R.id.search_delInputImg, "field 'searchDelInputImg'");
    target.searchDelInputImg = finder.castView(view, R.id.search_delInputImg, "field 'searchDelInputImg'");
    view = finder.findRequiredView(source, R.id.search_contentPart, "field 'searchContentPart'");
    target.searchContentPart = finder.castView(view, R.id.search_contentPart, "field 'searchContentPart'");
    view = finder.findRequiredView(source, R.id.search_inputPart, "field 'searchInputPart'");
    target.searchInputPart = finder.castView(view, R.id.search_inputPart, "field 'searchInputPart'");
    // Both tab views are declared as plain View, so they are assigned without castView.
    view = finder.findRequiredView(source, R.id.search_tabView, "field 'searchTabView'");
    target.searchTabView = view;
    view = finder.findRequiredView(source, R.id.search_tabView_two, "field 'searchTabViewTwo'");
    target.searchTabViewTwo = view;
  }

  @Override public void unbind(T target) {
    // All twelve fields set in bind are nulled here; a field added to bind needs a matching line
    // in this method.
    target.searchButton = null;
    target.searchText = null;
    target.searchInputView = null;
    target.hotFlow = null;
    target.searchHistoryList = null;
    target.searchHotPart = null;
    target.searchHistoryPart = null;
    target.searchDelInputImg = null;
    target.searchContentPart = null;
    target.searchInputPart = null;
    target.searchTabView = null;
    target.searchTabViewTwo = null;
  }
}
