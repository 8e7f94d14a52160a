/*
 * ButterKnife binder for PersonMessageActivity's profile editing screen. bind looks up 22 views
 * under source and assigns each to its field. Each pair first calls findRequiredView, which throws
 * when the id is absent, then castView, which converts the view to the field's declared type.
 * unbind nulls the same 22 fields. Both methods are generated in the same order so they stay one
 * for one.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

/**
 * 注入 PersonMessageActivity 的控件字段
 */
public class PersonMessageActivity$$ViewBinder<T extends PersonMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever ButterKnife.Finder knows how to search, such as the activity or an inflated
   * view, and the finder decides how each id is resolved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root layout is bound first. An exception on any later id stops bind at that point, and
    // the fields after it stay null.
    view = finder.findRequiredView(source, R.id.person_page_layout, "field 'personPageLayout'");
    target.personPageLayout = finder.castView(view, R.id.person_page_layout, "field 'personPageLayout'");
    // The head image, its close control and the submit button are separate fields, so each can get
    // its own listener or state.
    view = finder.findRequiredView(source, R.id.personMessage_closeHeadImg, "field 'personMessageCloseHeadImg'");
    target.personMessageCloseHeadImg = finder.castView(view, R.id.personMessage_closeHeadImg, "field 'personMessageCloseHeadImg'");
    view = finder.findRequiredView(source, R.id.personMessage_submitButton, "field 'personMessageSubmitButton'");
    target.personMessageSubmitButton = finder.castView(view, R.id.personMessage_submitButton, "field 'personMessageSubmitButton'");
    view = finder.findRequiredView(source, R.id.personMessage_headImg, "field 'personMessageHeadImg'");
    target.personMessageHeadImg = finder.castView(view, R.id.personMessage_headImg, "field 'personMessageHeadImg'");
    // Display name and real name are two views with two ids; swapping the ids would swap what the
    // activity reads and writes.
    view = finder.findRequiredView(source, R.id.personMessage_nameView, "field 'personMessageNameView'");
    target.personMessageNameView = finder.castView(view, R.id.personMessage_nameView, "field 'personMessageNameView'");
    view = finder.findRequiredView(source, R.id.personMessage_realNameView, "field 'personMessageRealNameView'");
    target.personMessageRealNameView = finder.castView(view, R.id.personMessage_realNameView, "field 'personMessageRealNameView'");
    // Each editable value that has a picker is bound as two fields, the value view and its picker:
    // birthday, sex and address.
    view = finder.findRequiredView(source, R.id.personMessage_birthDay, "field 'personMessageBirthDay'");
    target.personMessageBirthDay = finder.castView(view, R.id.personMessage_birthDay, "field 'personMessageBirthDay'");
    view = finder.findRequiredView(source, R.id.personMessage_birthPicker, "field 'personMessageBirthPicker'");
    target.personMessageBirthPicker = finder.castView(view, R.id.personMessage_birthPicker, "field 'personMessageBirthPicker'");
    view = finder.findRequiredView(source, R.id.personMessage_sex, "field 'personMessageSex'");
    target.personMessageSex = finder.castView(view, R.id.personMessage_sex, "field 'personMessageSex'");
    view = finder.findRequiredView(source, R.id.personMessage_sexPicker, "field 'personMessageSexPicker'");
    target.personMessageSexPicker = finder.castView(view, R.id.personMessage_sexPicker, "field 'personMessageSexPicker'");
    view = finder.findRequiredView(source, R.id.personMessage_address, "field 'personMessageAddress'");
    target.personMessageAddress = finder.castView(view, R.id.personMessage_address, "field 'personMessageAddress'");
    view = finder.findRequiredView(source, R.id.personMessage_addPicker, "field 'personMessageAddPicker'");
    target.personMessageAddPicker = finder.castView(view, R.id.personMessage_addPicker, "field 'personMessageAddPicker'");
    // Mobile, QQ and email are bound plainly; their view types come from the field declarations in
    // the activity, and castView fails at bind time if the layout uses a different class.
    view = finder.findRequiredView(source, R.id.personMessage_mobile, "field 'personMessageMobile'");
    target.personMessageMobile = finder.castView(view, R.id.personMessage_mobile, "field 'personMessageMobile'");
    view = finder.findRequiredView(source, R.id.personMessage_qq, "field 'personMessageQq'");
    target.personMessageQq = finder.castView(view, R.id.personMessage_qq, "field 'personMessageQq'");
    view = finder.findRequiredView(source, R.id.personMessage_email, "field 'personMessageEmail'");
    target.personMessageEmail = finder.castView(view, R.id.personMessage_email, "field 'personMessageEmail'");
    // The loading image and its containing part are bound apart so the activity can toggle the
    // container and drive the image on its own.
    view = finder.findRequiredView(source, R.id.personLoading_img, "field 'personLoadingImg'");
    target.personLoadingImg = finder.castView(view, R.id.personLoading_img, "field 'personLoadingImg'");
    view = finder.findRequiredView(source, R.id.person_loadingPart, "field 'personLoadingPart'");
    target.personLoadingPart = finder.castView(view, R.id.person_loadingPart, "field 'personLoadingPart'");
    // The sex chooser and its close, confirm and two option views are all required ids, so the
    // layout must include that part even while it is hidden.
    view = finder.findRequiredView(source, R.id.personMessage_chooseSex, "field 'personMessageChooseSex'");
    target.personMessageChooseSex = finder.castView(view, R.id.personMessage_chooseSex, "field 'personMessageChooseSex'");
    view = finder.findRequiredView(source, R.id.personMessage_chooseSexClose, "field 'personMessageChooseSexClose'");
    target.personMessageChooseSexClose = finder.castView(view, R.id.personMessage_chooseSexClose, "field 'personMessageChooseSexClose'");
    view = finder.findRequiredView(source, R.id.personMessage_chooseSexSure, "field 'personMessageChooseSexSure'");
    target.personMessageChooseSexSure = finder.castView(view, R.id.personMessage_chooseSexSure, "field 'personMessageChooseSexSure'");
    // The male and female options are distinct fields; the activity decides which one is marked,
    // not this binder.
    view = finder.findRequiredView(source, R.id.personMessage_manSex, "field 'personMessageManSex'");
    target.personMessageManSex = finder.castView(view, R.id.personMessage_manSex, "field 'personMessageManSex'");
    view = finder.findRequiredView(source, R.id.personMessage_womanSex, "field 'personMessageWomanSex'");
    target.personMessageWomanSex = finder.castView(view, R.id.personMessage_womanSex, "field 'personMessageWomanSex'");
  }

  /**
   * Sets every field that bind filled back to null, in the same order. A field added to or removed
   * from bind must be changed here as well, or a stale view reference is kept after unbinding.
   */
  @Override public void unbind(T target) {
    target.personPageLayout = null;
    target.personMessageCloseHeadImg = null;
    target.personMessageSubmitButton = null;
    target.personMessageHeadImg = null;
    target.personMessageNameView = null;
    target.personMessageRealNameView = null;
    target.personMessageBirthDay = null;
    target.personMessageBirthPicker = null;
    target.personMessageSex = null;
    target.personMessageSexPicker = null;
    target.personMessageAddress = null;
    target.personMessageAddPicker = null;
    target.personMessageMobile = null;
    target.personMessageQq = null;
    target.personMessageEmail = null;
    target.personLoadingImg = null;
    target.personLoadingPart = null;
    target.personMessageChooseSex = null;
    target.personMessageChooseSexClose = null;
    target.personMessageChooseSexSure = null;
    target.personMessageManSex = null;
    target.personMessageWomanSex = null;
  }
}
