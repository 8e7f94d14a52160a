/*
 * ButterKnife binder for FindPasswordActivity. bind looks up eleven views from source by id
 * through the Finder and stores each, cast to its field's type, in the target. unbind sets the
 * same eleven fields back to null. The name, random-code, verification-code and password inputs,
 * their images, the submit button and the random-code section all reach the activity only through
 * this class.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order written. If any id is missing, findRequiredView throws and every
   * field after that one stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text after each id names the field that the error from findRequiredView or
    // castView reports when a lookup or cast fails.
    view = finder.findRequiredView(source, R.id.find_yanZhengTiShi, "field 'findYanZhengTiShi'");
    target.findYanZhengTiShi = finder.castView(view, R.id.find_yanZhengTiShi, "field 'findYanZhengTiShi'");
    view = finder.findRequiredView(source, R.id.findPass_nameText, "field 'findPassNameText'");
    target.findPassNameText = finder.castView(view, R.id.findPass_nameText, "field 'findPassNameText'");
    view = finder.findRequiredView(source, R.id.findPass_randomText, "field 'findPassRandomText'");
    target.findPassRandomText = finder.castView(view, R.id.findPass_randomText, "field 'findPassRandomText'");
    view = finder.findRequiredView(source, R.id.findPass_randomImg, "field 'findPassRandomImg'");
    target.findPassRandomImg = finder.castView(view, R.id.findPass_randomImg, "field 'findPassRandomImg'");
    view = finder.findRequiredView(source, R.id.findPass_yanzhengText, "field 'findPassYanzhengText'");
    target.findPassYanzhengText = finder.castView(view, R.id.findPass_yanzhengText, "field 'findPassYanzhengText'");
    view = finder.findRequiredView(source, R.id.findPass_yanzhengImg, "field 'findPassYanzhengImg'");
    target.findPassYanzhengImg = finder.castView(view, R.id.findPass_yanzhengImg, "field 'findPassYanzhengImg'");
    view = finder.findRequiredView(source, R.id.findPass_passText, "field 'findPassPassText'");
    target.findPassPassText = finder.castView(view, R.id.findPass_passText, "field 'findPassPassText'");
    view = finder.findRequiredView(source, R.id.findPass_showPassImg, "field 'findPassShowPassImg'");
    target.findPassShowPassImg = finder.castView(view, R.id.findPass_showPassImg, "field 'findPassShowPassImg'");
    // The submit button's field is named submitButton rather than following the findPass prefix,
    // so the id and the field name differ here.
    view = finder.findRequiredView(source, R.id.findPass_submitButton, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.findPass_submitButton, "field 'submitButton'");
    view = finder.findRequiredView(source, R.id.findPass_refreshRandomImg, "field 'findPassRefreshRandomImg'");
    target.findPassRefreshRandomImg = finder.castView(view, R.id.findPass_refreshRandomImg, "field 'findPassRefreshRandomImg'");
    view = finder.findRequiredView(source, R.id.findPass_random_part, "field 'findPassRandomPart'");
    target.findPassRandomPart = finder.castView(view, R.id.findPass_random_part, "field 'findPassRandomPart'");
  }

  /**
   * After unbind, each of these eleven fields is null, so activity code that runs later must not
   * assume the views are still bound.
   */
  @Override public void unbind(T target) {
    target.findYanZhengTiShi = null;
    target.findPassNameText = null;
    target.findPassRandomText = null;
    target.findPassRandomImg = null;
    target.findPassYanzhengText = null;
    target.findPassYanzhengImg = null;
    target.findPassPassText = null;
    target.findPassShowPassImg = null;
    target.submitButton = null;
    target.findPassRefreshRandomImg = null;
    target.findPassRandomPart = null;
  }
}
