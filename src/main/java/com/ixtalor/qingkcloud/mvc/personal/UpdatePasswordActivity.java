/*
 * A change-password screen: the two text fields drive the submit button's background through
 * afterTextChanged, the eye icon toggles whether the new password is shown in plain text, and
 * submit checks both fields before sending their MD5 hashes to the server. Submitting needs a
 * working network and a tap that is not too fast after the last one. Each failed check calls
 * showTips, which animates in the error label and posts UpdateErrorHideTask to run 3,000 ms later.
 * The server response goes to PasswordUpdateCallback.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.MD5;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码界面
 **/

public class UpdatePasswordActivity extends BaseActivity implements TextWatcher {
    private static final String TAG = "UpdatePasswordActivity";

    @butterknife.Bind(R.id.updatePass_oldPass)
    EditText oldPassView;
    @butterknife.Bind(R.id.updatePass_newPass_editView)
    EditText newPassEditView;
    @butterknife.Bind(R.id.updatePass_submitButton)
    TextView submitButton;
    @butterknife.Bind(R.id.update_layout)
    RelativeLayout updateLayout;
    @butterknife.Bind(R.id.updatePass_eyes)
    ImageView passEyes;
    @butterknife.Bind(R.id.update_errorPrompt)
    TextView updateErrorPrompt;
    @butterknife.Bind(R.id.placeHolder_space)
    View placeHolderSpace;
    /**
     * True while the new password is shown as plain text, and flipped after each tap on the eye
     * icon.
     */
    private boolean isShowPass = false;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected String setTitle() {
        return "修改密码";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initView() {
        serachButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        feedBackButton.setVisibility(View.GONE);
        newPassEditView.addTextChangedListener(this);
        oldPassView.addTextChangedListener(this);
        passEyes.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.updatePass_eyes:
                PrintLog.printError(TAG, "切换密码显示状态");
                if (isShowPass) {
                    //关闭眼睛
                    passEyes.setImageResource(R.mipmap.login_close_eyes);
                    // PasswordTransformationMethod masks the characters;
                    // HideReturnsTransformationMethod shows them in plain text.
                    newPassEditView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //打开眼睛
                    passEyes.setImageResource(R.mipmap.login_open_eyes);
                    newPassEditView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                newPassEditView.invalidate();
                isShowPass = !isShowPass;
                // Moving the selection to etext.length() puts the cursor after the last character
                // once the display changes.
                Editable etext = newPassEditView.getText();
                if (etext instanceof Spannable) {
                    if (etext != null) {
                        Spannable spanText = etext;
                        Selection.setSelection(spanText, etext.length());
                    }
                }
                break;
            case R.id.updatePass_submitButton:
                // There is no else branch, so a tap while offline sends nothing.
                if (CommonUtils.isNetOk(UpdatePasswordActivity.this))
                    submitMessage();
                break;

            default:
                break;
        }
    }

    //提交新密码
    private void submitMessage() {
        // The fast-click guard returns before any checks, so a repeated tap sends no second
        // request.
        if (CommonUtils.isFastClick()) {
            return;
        }
        PrintLog.printError(TAG, "提交新密码");
        Map<String, Object> params = new HashMap<>();
        params.put("model", "customer");
        params.put("method", "updatePassword");
        // The old password is checked first and must have at least 6 characters; "12345" has
        // length 5 and shows the tip. Only after it passes is the new password checked.
        if (!CommonUtils.checkIsNull(this, oldPassView, "")) {

            if (oldPassView.getText().length() < 6) {
                showTips("原密码错误,不得少于6位");
                return;
            }

            // Only the MD5 hashes of the two passwords go into the request parameters.
            params.put("oldPassword", MD5.GetMD5Code(oldPassView.getText().toString()));

            if (!CommonUtils.checkIsNull(this, newPassEditView, "")) {

                if (newPassEditView.getText().length() < 6) {
                    showTips("新密码不得少于6位");
                    return;
                }

                params.put("newPassword", MD5.GetMD5Code(newPassEditView.getText().toString()));

                // The loading view is shown over updateLayout just before the request is sent.
                showPostLoadingView(true, updateLayout);
                ApiRequest<String> apiRequest = new ApiRequest<String>(UpdatePasswordActivity.this);
                apiRequest.sendRequest(params, new PasswordUpdateCallback(this));
            } else {
                showTips("请输入新密码");
            }
        } else {
            showTips("请输入原密码");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        //如果原密码和新密码均不为空 则加深按钮背景
        if (CommonUtils.checkIsNull(this, oldPassView, null) || CommonUtils.checkIsNull(this, newPassEditView, null)) {
            submitButton.setBackgroundResource(R.drawable.login_button_bg);
        } else {
            submitButton.setBackgroundResource(R.drawable.login_button_clickable);
            CommonUtils.setThemeButtonViewBackground(this, submitButton);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * The placeholder space is hidden while the tip is shown. Each call posts its own 3,000 ms
     * UpdateErrorHideTask.
     */
    final void showTips(String tips) {
        updateErrorPrompt.setText(tips);
        Animation alphanimition = AnimationUtils.loadAnimation(this, R.anim.regist_tips_enter);
        updateErrorPrompt.startAnimation(alphanimition);
        updateErrorPrompt.setVisibility(View.VISIBLE);
        placeHolderSpace.setVisibility(View.GONE);
        new Handler().postDelayed(new UpdateErrorHideTask(this) , 3000);
    }
}
