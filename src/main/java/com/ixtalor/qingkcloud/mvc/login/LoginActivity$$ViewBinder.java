/*
 * ButterKnife binder for LoginActivity. bind looks up thirteen views from source by id and stores
 * each, cast to its field's type, in the target. These are the name and password inputs, the error
 * prompt, the login, forgot-password and register controls, the password-visibility toggle, the
 * three third-party login buttons and three layout sections. unbind sets all thirteen fields back
 * to null.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder hides whether source is an activity, a view or a dialog. Lookups run top to bottom,
   * and the first missing id aborts binding with the remaining fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Several field names differ from their ids, such as nameView for login_nameText; the quoted
    // field name is what a failed lookup or cast reports.
    view = finder.findRequiredView(source, R.id.login_nameText, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.login_nameText, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.login_passText, "field 'passwordView'");
    target.passwordView = finder.castView(view, R.id.login_passText, "field 'passwordView'");
    view = finder.findRequiredView(source, R.id.login_errorPrompt, "field 'loginErrorPrompt'");
    target.loginErrorPrompt = finder.castView(view, R.id.login_errorPrompt, "field 'loginErrorPrompt'");
    view = finder.findRequiredView(source, R.id.login_submit, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.login_submit, "field 'loginButton'");
    view = finder.findRequiredView(source, R.id.login_forgetPassword, "field 'loginForgetPassword'");
    target.loginForgetPassword = finder.castView(view, R.id.login_forgetPassword, "field 'loginForgetPassword'");
    view = finder.findRequiredView(source, R.id.login_registButton, "field 'loginRegistButton'");
    target.loginRegistButton = finder.castView(view, R.id.login_registButton, "field 'loginRegistButton'");
    view = finder.findRequiredView(source, R.id.login_eyes, "field 'loginEyes'");
    target.loginEyes = finder.castView(view, R.id.login_eyes, "field 'loginEyes'");
    // The three social login buttons are required like every other view here, so a layout without
    // any one of them fails to bind.
    view = finder.findRequiredView(source, R.id.login_weixin, "field 'loginWeixin'");
    target.loginWeixin = finder.castView(view, R.id.login_weixin, "field 'loginWeixin'");
    view = finder.findRequiredView(source, R.id.login_sina, "field 'loginSina'");
    target.loginSina = finder.castView(view, R.id.login_sina, "field 'loginSina'");
    view = finder.findRequiredView(source, R.id.login_qq, "field 'loginQq'");
    target.loginQq = finder.castView(view, R.id.login_qq, "field 'loginQq'");
    view = finder.findRequiredView(source, R.id.login_topPart, "field 'loginTopPart'");
    target.loginTopPart = finder.castView(view, R.id.login_topPart, "field 'loginTopPart'");
    view = finder.findRequiredView(source, R.id.login_pass_part, "field 'loginPassPart'");
    target.loginPassPart = finder.castView(view, R.id.login_pass_part, "field 'loginPassPart'");
    view = finder.findRequiredView(source, R.id.login_layout, "field 'loginLayout'");
    target.loginLayout = finder.castView(view, R.id.login_layout, "field 'loginLayout'");
  }

  /**
   * Clearing all thirteen fields drops the activity's references to its views. Code that runs
   * after unbind must expect them to be null.
   */
  @Override public void unbind(T target) {
    target.nameView = null;
    target.passwordView = null;
    target.loginErrorPrompt = null;
    target.loginButton = null;
    target.loginForgetPassword = null;
    target.loginRegistButton = null;
    target.loginEyes = null;
    target.loginWeixin = null;
    target.loginSina = null;
    target.loginQq = null;
    target.loginTopPart = null;
    target.loginPassPart = null;
    target.loginLayout = null;
  }
}
