/*
 * ButterKnife binder for OrderActivity. It binds three pull list views, three section containers,
 * the empty-state view and the root layout, eight fields in all. bind looks each id up under
 * source and casts it to the field's type, and unbind nulls the same eight fields.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * 注入 OrderActivity 的控件字段
 */
public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only names the field in the error raised when the id is missing or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.myOrder_pullListView_today, "field 'todListView'");
    target.todListView = finder.castView(view, R.id.myOrder_pullListView_today, "field 'todListView'");
    view = finder.findRequiredView(source, R.id.myOrder_pullListView_tommrow, "field 'tomListView'");
    target.tomListView = finder.castView(view, R.id.myOrder_pullListView_tommrow, "field 'tomListView'");
    view = finder.findRequiredView(source, R.id.myOrder_pullListView_latter, "field 'nextListView'");
    target.nextListView = finder.castView(view, R.id.myOrder_pullListView_latter, "field 'nextListView'");
    // The section containers are bound as separate fields from the list views, so the activity can
    // show or hide a whole section apart from its list.
    view = finder.findRequiredView(source, R.id.order_todayPart, "field 'orderTodayPart'");
    target.orderTodayPart = finder.castView(view, R.id.order_todayPart, "field 'orderTodayPart'");
    view = finder.findRequiredView(source, R.id.order_tomorrowPart, "field 'orderTomorrowPart'");
    target.orderTomorrowPart = finder.castView(view, R.id.order_tomorrowPart, "field 'orderTomorrowPart'");
    view = finder.findRequiredView(source, R.id.order_laterPart, "field 'orderLaterPart'");
    target.orderLaterPart = finder.castView(view, R.id.order_laterPart, "field 'orderLaterPart'");
    // Lookups are independent, but an exception at any one stops binding, and every field after it
    // stays null.
    view = finder.findRequiredView(source, R.id.order_noContent, "field 'orderNoContent'");
    target.orderNoContent = finder.castView(view, R.id.order_noContent, "field 'orderNoContent'");
    view = finder.findRequiredView(source, R.id.order_layout, "field 'orderLayout'");
    target.orderLayout = finder.castView(view, R.id.order_layout, "field 'orderLayout'");
  }

  /**
   * Clearing the fields drops the activity's view references; bind must run again before any of
   * them is used, and each field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.todListView = null;
    target.tomListView = null;
    target.nextListView = null;
    target.orderTodayPart = null;
    target.orderTomorrowPart = null;
    target.orderLaterPart = null;
    target.orderNoContent = null;
    target.orderLayout = null;
  }
}
