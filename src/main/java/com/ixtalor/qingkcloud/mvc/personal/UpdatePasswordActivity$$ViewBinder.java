/*
 * ButterKnife binder for UpdatePasswordActivity's seven view fields: old and new password inputs,
 * the submit button, the root layout, the show-password toggle, the error prompt and a placeholder
 * space. bind looks each id up under source, and unbind nulls them all.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required; the first missing one throws and the remaining fields stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.updatePass_oldPass, "field 'oldPassView'");
    target.oldPassView = finder.castView(view, R.id.updatePass_oldPass, "field 'oldPassView'");
    view = finder.findRequiredView(source, R.id.updatePass_newPass_editView, "field 'newPassEditView'");
    target.newPassEditView = finder.castView(view, R.id.updatePass_newPass_editView, "field 'newPassEditView'");
    view = finder.findRequiredView(source, R.id.updatePass_submitButton, "field 'submitButton'");
    target.submitButton = finder.castView(view, R.id.updatePass_submitButton, "field 'submitButton'");
    view = finder.findRequiredView(source, R.id.update_layout, "field 'updateLayout'");
    target.updateLayout = finder.castView(view, R.id.update_layout, "field 'updateLayout'");
    // passEyes and updateErrorPrompt are bound like the rest, so the activity can change their
    // state without looking them up again.
    view = finder.findRequiredView(source, R.id.updatePass_eyes, "field 'passEyes'");
    target.passEyes = finder.castView(view, R.id.updatePass_eyes, "field 'passEyes'");
    view = finder.findRequiredView(source, R.id.update_errorPrompt, "field 'updateErrorPrompt'");
    target.updateErrorPrompt = finder.castView(view, R.id.update_errorPrompt, "field 'updateErrorPrompt'");
    // The placeholder is assigned the found view without castView, so the field takes it as a
    // plain View and any subclass in the layout is accepted.
    view = finder.findRequiredView(source, R.id.placeHolder_space, "field 'placeHolderSpace'");
    target.placeHolderSpace = view;
  }

  /**
   * Nulls the same seven fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.oldPassView = null;
    target.newPassEditView = null;
    target.submitButton = null;
    target.updateLayout = null;
    target.passEyes = null;
    target.updateErrorPrompt = null;
    target.placeHolderSpace = null;
  }
}
