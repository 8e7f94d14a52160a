/*
 * Binds and releases the view fields of a SearchResultActivity. bind looks up each required view
 * by id in the given source through the ButterKnife finder, casts it to the field's type and
 * stores it on the target; unbind sets the same eleven fields back to null. The text passed with
 * each id names the field in the error raised when a required view is missing or has the wrong
 * type.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.pullToRefreshView.PullToRefreshListView;

/**
 * The bound on T lets this binder also fill the fields of subclasses of SearchResultActivity.
 */
public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  public SearchResultActivity$$ViewBinder() {
  }

  /**
   * Must run after the activity's layout exists, because every lookup is required and fails when
   * its id is not found in source.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.resultButton = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.result_button, "field 'resultButton'"), R.id.result_button, "field 'resultButton'");
    target.resultTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.result_textView, "field 'resultTextView'"), R.id.result_textView, "field 'resultTextView'");
    target.delInputButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.result_delInputImg, "field 'delInputButton'"), R.id.result_delInputImg, "field 'delInputButton'");
    target.resultInputView = (AutoCompleteTextView) finder.castView((View) finder.findRequiredView(source, R.id.result_inputView, "field 'resultInputView'"), R.id.result_inputView, "field 'resultInputView'");
    target.resultPullListView = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.result_pullListView, "field 'resultPullListView'"), R.id.result_pullListView, "field 'resultPullListView'");
    target.resultNoContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.result_noContent, "field 'resultNoContent'"), R.id.result_noContent, "field 'resultNoContent'");
    // This container is the one the activity passes to showLoadingView while data loads.
    target.searchResultContentPart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.searchResult_contentPart, "field 'searchResultContentPart'"), R.id.searchResult_contentPart, "field 'searchResultContentPart'");
    target.resultInputPart = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.result_inputPart, "field 'resultInputPart'"), R.id.result_inputPart, "field 'resultInputPart'");
    target.resultTabs = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.result_tabs, "field 'resultTabs'"), R.id.result_tabs, "field 'resultTabs'");
    target.loadedtip = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.loadedtip, "field 'loadedtip'"), R.id.loadedtip, "field 'loadedtip'");
    target.searchResultLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.searchResult_layout, "field 'searchResultLayout'"), R.id.searchResult_layout, "field 'searchResultLayout'");
  }

  /**
   * After unbind the fields are null, so no code may touch these views until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.resultButton = null;
    target.resultTextView = null;
    target.delInputButton = null;
    target.resultInputView = null;
    target.resultPullListView = null;
    target.resultNoContent = null;
    target.searchResultContentPart = null;
    target.resultInputPart = null;
    target.resultTabs = null;
    target.loadedtip = null;
    target.searchResultLayout = null;
  }
}
