/*
 * Handles the phone-and-password login screen and routes to password recovery, registration and
 * third-party web login. onClick dispatches each control: the submit path goes through loginIn,
 * which validates the fields, hashes the password and sends a request whose result goes to
 * LoginResultListener. The other buttons build parameter maps for PageRouter. While a request is
 * pending, the inputs and the button are locked, and changeButtonStyle restores them. Validation
 * errors appear in an animated prompt through showTips, which schedules LoginErrorPromptHider 3
 * seconds later.
 */
package com.ixtalor.qingkcloud.mvc.login;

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
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.MD5;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements TextWatcher {

    private static final String TAG = "LoginActivity";
    @butterknife.Bind(R.id.login_nameText) EditText     nameView;           //电话号码输入界面
    @butterknife.Bind(R.id.login_passText) EditText     passwordView;       //密码输入界面
    @butterknife.Bind(R.id.login_errorPrompt)  TextView loginErrorPrompt;  //错误提示信息
    @butterknife.Bind(R.id.login_submit)  TextView        loginButton;         //登录按钮
    @butterknife.Bind(R.id.login_forgetPassword)  TextView    loginForgetPassword; //忘记密码按钮
    @butterknife.Bind(R.id.login_registButton)  TextView      loginRegistButton;   //注册按钮
    @butterknife.Bind(R.id.login_eyes)  ImageView       loginEyes;           //密码显示眼睛
    @butterknife.Bind(R.id.login_weixin)  ImageView     loginWeixin;         //微信登录
    @butterknife.Bind(R.id.login_sina)  ImageView     loginSina;         //新浪登录
    @butterknife.Bind(R.id.login_qq)  ImageView     loginQq;         //QQ登录
    @butterknife.Bind(R.id.login_topPart) RelativeLayout     loginTopPart;
    @butterknife.Bind(R.id.login_pass_part)  RelativeLayout     loginPassPart;
    @butterknife.Bind(R.id.login_layout)  RelativeLayout     loginLayout;
    /**
     * Static reference to the activity, assigned in initView; it holds whichever instance ran
     * initView last.
     */
    public static LoginActivity instance;

    private Boolean isShowPass = false;                   //密码是否明文显示(默认为false)
    String pageFrom;
    /**
     * Set to 0 on each submit click; only 0 makes loginIn check the fields and add username and
     * password.
     */
    int loginType = 0;              //登录方式，0为输入手机号和密码登录
    String token ,uid;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String setTitle() {
        return "用户登录";
    }

    @Override
    protected  boolean hasBackButton(){
        return true;
    }

    @Override
    public void initView() {
        shareButton.setVisibility(View.GONE);
        serachButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);

        loginButton.setOnClickListener(this);
        loginSina.setOnClickListener(this);
        loginQq.setOnClickListener(this);
        loginForgetPassword.setOnClickListener(this);
        loginRegistButton.setOnClickListener(this);
        loginEyes.setOnClickListener(this);
        nameView.addTextChangedListener(this);
        passwordView.addTextChangedListener(this);

        instance = this;
    }

    @Override
    public void initData() {
    // Null when the launching intent carries no page_from extra.
    pageFrom = getIntent().getStringExtra("page_from") ;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_submit:           //登录按钮
                PrintLog.printError(TAG, "普通方式登录");
                loginType = 0;
                loginIn();
                break;
            // Recovery reuses the registPage route and tells it apart from registration with
            // page_style=findPassPage.
            case R.id.login_forgetPassword: {  //忘记密码界面跳转
                PrintLog.printError(TAG, "点击跳转 到找回密码页面");
                HashMap<String,String> params =new HashMap<>();
                params.put("page_style","findPassPage");
                PageRouter.buildSchemeUrl(this, "registPage", params, true);
            }  break;
            case R.id.login_registButton: {   //注册界面跳转
                PrintLog.printError(TAG, "点击跳转 注册新用户");
                PageRouter.buildSchemeUrl(this, "registPage", null, true);
            }  break;
            case R.id.login_eyes: {          //切换密码 是否明文显示
                PrintLog.printError(TAG, "切换密码 是否明文显示");
                if (isShowPass) {
                    passwordView.setTransformationMethod(PasswordTransformationMethod.getInstance());//显示暗文
                    loginEyes.setImageResource(R.mipmap.login_close_eyes);
                } else {
                    passwordView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示明文
                    loginEyes.setImageResource(R.mipmap.login_open_eyes);
                }

                isShowPass = !isShowPass;
                passwordView.postInvalidate();
                // 光标移到末尾
                Editable text = passwordView.getText();
                if ((text instanceof Spannable) && text != null) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }  break;
            // The Sina and QQ cases differ only in login_type; both open the webView route with
            // the loginPage style.
            case R.id.login_sina: {   //新浪登录
                PrintLog.printDebug(TAG, "--新浪登录--跳转到wap页面");
                HashMap<String,String> params =new HashMap<>();
                params.put("login_type","sina");
                params.put("web_title" ,"第三方登录");
                params.put("web_page_style" ,"loginPage");
                PageRouter.buildSchemeUrl(this, "webView",params, true);
            }   break;
            case R.id.login_qq: {   //QQ登录
                PrintLog.printDebug(TAG, "---QQ登录--跳转到wap页面");
                HashMap<String,String> params =new HashMap<>();
                params.put("login_type","qq");
                params.put("web_title" ,"第三方登录");
                params.put("web_page_style" ,"loginPage");
                PageRouter.buildSchemeUrl(this, "webView",params, true);
            }   break;
            default:
                break;
        }
    }

    /** loginIn
     * 请求登录
     */
    private void loginIn() {
        PrintLog.printError(TAG, "登录请求开始。。当前登录方式为:loginType>>" + loginType);
        HashMap<String, String> map = new HashMap<>();
        map.put("model", "customer");
        map.put("method", "login");
        // For any other loginType the map holds only model, method and loginType.
        if (loginType == 0) {
            // Errors on this path are shown through showTips, which displays the message in the
            // screen's own prompt.
            if (CommonUtils.checkIsNull(this, nameView, "")) {
                showTips("请输入您的账号");
                return;
            } else {
                String content = nameView.getText().toString();
                if (!CommonUtils.checkMobile(this, nameView, "")) {
                    showTips("手机号格式错误");
                    return;
                } else {
                    map.put("username", content);
                }
            }
            if (CommonUtils.checkIsNull(this, passwordView, "")) {
                showTips("请输入您的密码");
                return;
            } else {
                String password = passwordView.getText().toString();
                // Inclusive range: 6 to 16 characters pass, for example a 5-character password is
                // rejected.
                if (password.length() < 6 || password.length() > 16) {
                    showTips("请输入6-16位密码");
                    return;
                }
                map.put("password", MD5.GetMD5Code(passwordView.getText().toString()));
            }
        }
        // Sent as a decimal string, for example "0".
        map.put("loginType", loginType + "");
        // The loading view and input locks are applied only when the network check passes; the
        // request below is issued after this block either way.
        if (CommonUtils.isNetOk(this)) {
            showPostLoadingView(true, loginLayout);
            loginButton.setClickable(false);
            loginButton.setBackgroundResource(R.drawable.login_button_bg);
            nameView.setFocusable(false);
            nameView.setFocusableInTouchMode(false);
            passwordView.setFocusable(false);
            passwordView.setFocusableInTouchMode(false);
        }
        new ApiRequest<>(this).sendRequest(map, new LoginResultListener(this));
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only clickability and background change here; both fields must be non-empty before login
        // can be tapped.
        if (CommonUtils.checkIsNull(LoginActivity.this, nameView, null)
                ||CommonUtils.checkIsNull(LoginActivity.this, passwordView, null)){
            loginButton.setClickable(false);
            loginButton.setBackgroundResource(R.drawable.login_button_bg);

        }else{
            loginButton.setClickable(true);
            loginButton.setBackgroundResource(R.drawable.login_button_clickable);
            CommonUtils.setThemeButtonViewBackground(this, loginButton);
        }
    }

    /**
     * 恢复按钮和输入框的状态
     */
    final void changeButtonStyle() {
        // Reverses the locked state that loginIn applies when it sends the request.
        showLoadingDialog(false);
        loginButton.setClickable(true);
        loginButton.setBackgroundResource(R.drawable.login_button_clickable);
        CommonUtils.setThemeButtonViewBackground(LoginActivity.this, loginButton);
        nameView.setFocusable(true);
        nameView.setFocusableInTouchMode(true);
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's @Bind fields to their views after the base onCreate has run.
        ButterKnife.bind(this);
    }


    /**
     * showTips
     * 显示提示信息
     * @param tips 提示内容
     */
    final void showTips(String tips) {
        loginErrorPrompt.setText(tips);
        // Each call restarts the enter animation and posts its own hider, which runs 3000 ms
        // later.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.regist_tips_enter);
        loginErrorPrompt.startAnimation(animation);
        loginErrorPrompt.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new LoginErrorPromptHider(this), 3000);

    }
}
