/*
 * Connects RegistActivity's view fields to the views of its inflated layout, and later releases
 * them. bind looks up each id with findRequiredView, which fails with the given field description
 * when the view is absent, then casts the view to the field's declared type through castView.
 * unbind sets the same 18 fields back to null, so a field added to one method must be added to the
 * other.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * Generic over RegistActivity and its subclasses; the fields it writes must not be private, since
 * it assigns them directly from the same package.
 */
public class RegistActivity$$ViewBinder<T extends RegistActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, here the activity passed to ButterKnife.bind in
   * onCreate; the local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.regist_nameText, "field 'registNameText'");
    target.registNameText = finder.castView(view, R.id.regist_nameText, "field 'registNameText'");
    view = finder.findRequiredView(source, R.id.regist_randomImg, "field 'registRandomImg'");
    target.registRandomImg = finder.castView(view, R.id.regist_randomImg, "field 'registRandomImg'");
    view = finder.findRequiredView(source, R.id.regist_randomText, "field 'registRandomText'");
    target.registRandomText = finder.castView(view, R.id.regist_randomText, "field 'registRandomText'");
    view = finder.findRequiredView(source, R.id.regist_yanzhengImg, "field 'registYanzhengImg'");
    target.registYanzhengImg = finder.castView(view, R.id.regist_yanzhengImg, "field 'registYanzhengImg'");
    view = finder.findRequiredView(source, R.id.regist_yanzhengText, "field 'registYanzhengText'");
    target.registYanzhengText = finder.castView(view, R.id.regist_yanzhengText, "field 'registYanzhengText'");
    view = finder.findRequiredView(source, R.id.regist_showPassImg, "field 'registShowPassImg'");
    target.registShowPassImg = finder.castView(view, R.id.regist_showPassImg, "field 'registShowPassImg'");
    view = finder.findRequiredView(source, R.id.regist_passText, "field 'registPassText'");
    target.registPassText = finder.castView(view, R.id.regist_passText, "field 'registPassText'");
    view = finder.findRequiredView(source, R.id.regist_xieyiButton, "field 'registXieyiButton'");
    target.registXieyiButton = finder.castView(view, R.id.regist_xieyiButton, "field 'registXieyiButton'");
    view = finder.findRequiredView(source, R.id.regist_submitButton, "field 'registSubmitButton'");
    target.registSubmitButton = finder.castView(view, R.id.regist_submitButton, "field 'registSubmitButton'");
    view = finder.findRequiredView(source, R.id.regist_refreshRandomImg, "field 'registRefreshRandomImg'");
    target.registRefreshRandomImg = finder.castView(view, R.id.regist_refreshRandomImg, "field 'registRefreshRandomImg'");
    view = finder.findRequiredView(source, R.id.regist_checkView, "field 'registCheckView'");
    target.registCheckView = finder.castView(view, R.id.regist_checkView, "field 'registCheckView'");
    view = finder.findRequiredView(source, R.id.regist_random_part, "field 'registRandomPart'");
    target.registRandomPart = finder.castView(view, R.id.regist_random_part, "field 'registRandomPart'");
    view = finder.findRequiredView(source, R.id.regist_xieYiPart, "field 'registXieYiPart'");
    target.registXieYiPart = finder.castView(view, R.id.regist_xieYiPart, "field 'registXieYiPart'");
    view = finder.findRequiredView(source, R.id.regist_zhuCeXieYi, "field 'registZhuCeXieYi'");
    target.registZhuCeXieYi = finder.castView(view, R.id.regist_zhuCeXieYi, "field 'registZhuCeXieYi'");
    view = finder.findRequiredView(source, R.id.regist_yinSiTiaoKuan, "field 'registYinSiTiaoKuan'");
    target.registYinSiTiaoKuan = finder.castView(view, R.id.regist_yinSiTiaoKuan, "field 'registYinSiTiaoKuan'");
    view = finder.findRequiredView(source, R.id.placeholder, "field 'placeholder'");
    // placeholder is declared as a plain View, so the found view is assigned without castView.
    target.placeholder = view;
    view = finder.findRequiredView(source, R.id.regist_smsPrompt, "field 'smsPrompt'");
    target.smsPrompt = finder.castView(view, R.id.regist_smsPrompt, "field 'smsPrompt'");
    view = finder.findRequiredView(source, R.id.regist_layout, "field 'registLayout'");
    target.registLayout = finder.castView(view, R.id.regist_layout, "field 'registLayout'");
  }

  /**
   * After this runs the activity's view fields are null, so they must not be read again until bind
   * runs.
   */
  @Override public void unbind(T target) {
    target.registNameText = null;
    target.registRandomImg = null;
    target.registRandomText = null;
    target.registYanzhengImg = null;
    target.registYanzhengText = null;
    target.registShowPassImg = null;
    target.registPassText = null;
    target.registXieyiButton = null;
    target.registSubmitButton = null;
    target.registRefreshRandomImg = null;
    target.registCheckView = null;
    target.registRandomPart = null;
    target.registXieYiPart = null;
    target.registZhuCeXieYi = null;
    target.registYinSiTiaoKuan = null;
    target.placeholder = null;
    target.smsPrompt = null;
    target.registLayout = null;
  }
}
