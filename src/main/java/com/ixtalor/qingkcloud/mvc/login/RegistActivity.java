/*
 * Drives one screen that serves both phone registration and password recovery, chosen by the
 * "page_style" intent extra. The user enters a mobile number and requests an SMS code, either
 * directly or after a Geetest captcha started by initYanZhengMa and checked by submitPostData. The
 * user then types the code and a password and submits. Requests go through ApiRequest, and results
 * go to listener objects constructed with this activity. Shared state covers the firstIn and
 * showYanZhengDialog flags reset in onResume, currentMobile, and the 60-second SmsCountDownTimer
 * that drives the SMS button label.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.geetest.android.sdk.GtDialog;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Verification;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.MD5;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.HashMap;

/**
 * 注册页面
 */
public class RegistActivity extends BaseActivity implements TextWatcher {
    private static final String TAG = "RegistActivity ";

    @Bind(R.id.regist_nameText)
    EditText registNameText;

    @Bind(R.id.regist_randomImg)
    ImageView registRandomImg;

    @Bind(R.id.regist_randomText)
    EditText registRandomText;

    @Bind(R.id.regist_yanzhengImg)
    TextView registYanzhengImg;

    @Bind(R.id.regist_yanzhengText)
    EditText registYanzhengText;

    @Bind(R.id.regist_showPassImg)
    ImageView registShowPassImg;

    @Bind(R.id.regist_passText)
    EditText registPassText;

    @Bind(R.id.regist_xieyiButton)
    ImageView registXieyiButton;

    @Bind(R.id.regist_submitButton)
    TextView registSubmitButton;

    @Bind(R.id.regist_refreshRandomImg)
    RelativeLayout registRefreshRandomImg;

    @Bind(R.id.regist_checkView)
    LinearLayout registCheckView;

    @Bind(R.id.regist_random_part)
    RelativeLayout registRandomPart;

    @Bind(R.id.regist_xieYiPart)
    RelativeLayout registXieYiPart;

    @Bind(R.id.regist_zhuCeXieYi)
    TextView registZhuCeXieYi;

    @Bind(R.id.regist_yinSiTiaoKuan)
    TextView registYinSiTiaoKuan;

    @Bind(R.id.placeholder)
    View placeholder;

    @Bind(R.id.regist_smsPrompt)
    TextView smsPrompt;

    @Bind(R.id.regist_layout)
    RelativeLayout registLayout;

    /**
     * Whether the password is currently shown as plain text; flipped by the eye icon in onClick.
     */
    private boolean isShowPass = false;

    /**
     * While false, showSubmmitStyle keeps submit disabled and, in registration mode,
     * submitRegistMessage refuses to send; starts true and is toggled by registCheckView.
     */
    private boolean isAgreeXieYi = true;

    /**
     * Time of the last tap on the SMS button, accepted or not, used for the 2-second debounce in
     * onClick.
     */
    private long lastClickTime = 0;

    /**
     * Value of the "page_style" extra: "findPassPage" selects password recovery, anything else,
     * including null, selects registration.
     */
    private String pageType;

    Verification verification;

    SmsCountDownTimer myCount;

    /**
     * While true, the SMS button requests a code without the captcha; onResume sets it back to
     * true.
     */
    boolean firstIn = true;

    /**
     * Once firstIn is false, true sends each SMS request through the captcha first; also reset to
     * true in onResume.
     */
    boolean showYanZhengDialog = true;

    /**
     * Reset to AppConfig.REQUEST_URL in getRandomImg before each image load is posted.
     */
    String randomImgUrl;

    /**
     * Mobile number of the last SMS request; when the field still holds this number and
     * showYanZhengDialog is false, onClick skips the captcha.
     */
    private String currentMobile;

    /**
     * 注册结果监听器
     */
    private DataLoadCallback registCallBack = new RegistResultListener(this);
    private  DataLoadCallback findPassCallBack=new FindPasswordResultListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    /**
     * 初始化视图 设置响应事件
     */
    @Override
    public void initView() {
        pageType = getIntent().getStringExtra("page_style");
        if ("findPassPage".equals(pageType)) {
            mCenterTitleView.setText("找回密码");
            // Set true so the agreement condition in showSubmmitStyle passes in this mode; the
            // agreement part is made visible only for registration.
            isAgreeXieYi = true;
            registSubmitButton.setText("完成");
        }else {
            mCenterTitleView.setText("用户注册");
            registXieYiPart.setVisibility(View.VISIBLE);
            registSubmitButton.setText("注册");
        }

        shareButton.setVisibility(View.GONE);
        serachButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);

        registZhuCeXieYi.setOnClickListener(this);
        registYinSiTiaoKuan.setOnClickListener(this);
        registShowPassImg.setOnClickListener(this);
        registYanzhengImg.setOnClickListener(this);
        registNameText.addTextChangedListener(this);
        registPassText.addTextChangedListener(this);
        registYanzhengText.addTextChangedListener(this);
        registCheckView.setOnClickListener(this);
        registSubmitButton.setOnClickListener(this);
    }

    /**
     * 初始化验证码
     */
    final void initYanZhengMa() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("model", "verification");
        params.put("method", "init");
        ApiRequest api = new ApiRequest<>(params, this);
        api.loadData(new RegistVerificationListener(this));
    }



    @Override
    public void initData() {
        // 60 000 ms in total with a tick every 1000 ms, so the SMS button label counts down from
        // about 60 s.
        myCount = new SmsCountDownTimer(60 * 1000, 1000);
    }

    /**
     * 访问服务器 获取随机码图片
     */
    private void getRandomImg() {
        // Reset first, even when the network check below fails.
        randomImgUrl = AppConfig.REQUEST_URL;

        if (!CommonUtils.isNetOk(this)) {
            showTips("您的网络已断开，获取随机码失败");
            return;
        }
        android.os.Handler handler = new android.os.Handler();
        // A zero delay still defers the loader until the current click handling returns, running
        // it on this thread's looper.
        handler.postDelayed(new RandomImageLoader(this), 0);

    }

    /**
     * 各视图点击事件的触发 初始化请求数据
     * 
     * @param v ：控件对象
     * 
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.regist_refreshRandomImg:
        case R.id.regist_randomImg:
            PrintLog.printError(TAG, "刷新随机码");
            getRandomImg();
            break;

        case R.id.regist_yanzhengImg:
            PrintLog.printError(TAG, "点击获取验证码");
            if (!CommonUtils.isNetOk(RegistActivity.this)) {
                showTips("您的网络已断开，联网后重新获取");
                return;
            }
            // Debounce: a tap within 2000 ms of the previous one is dropped but still moves
            // lastClickTime, so steady tapping stays blocked; for taps at 0, 1500 and 3000 ms only
            // the first is accepted, because 3000 - 1500 < 2000.
            if (System.currentTimeMillis() - lastClickTime < 2000) {
                lastClickTime = System.currentTimeMillis();
                return;
            }
            lastClickTime = System.currentTimeMillis();
            if (CommonUtils.checkIsNull(this, registNameText, "")) {
                showTips("请输入您的手机号码");
                return;
            }
            if (!CommonUtils.checkMobile(this, registNameText, "")) {
                showTips("手机号错误");
                return;
            }
            // The first request since onResume goes straight to the SMS endpoint without the
            // captcha.
            if (firstIn) {
                getSmsCode();
                disableButton();
                return;
            }
            // Later requests use the captcha when showYanZhengDialog is set, and otherwise go
            // direct only when the number equals currentMobile; every accepted path disables the
            // button.
            if (!CommonUtils.isFastClick()) {
                if (showYanZhengDialog) {
                    initYanZhengMa();
                } else if (registNameText.getText().toString().equals(currentMobile)
                        || firstIn) {
                    getSmsCode();
                } else {
                    initYanZhengMa();
                }
                disableButton();

            }

            break;

        case R.id.regist_showPassImg:
            PrintLog.printError(TAG, "是否明文显示密码");

            if (isShowPass) {
                registPassText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                registShowPassImg.setImageResource(R.mipmap.login_close_eyes);
            } else {
                registPassText.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
                registShowPassImg.setImageResource(R.mipmap.login_open_eyes);
            }

            isShowPass = !isShowPass;

            // Places the cursor at the end of the text again after the display mode changes.
            registPassText.invalidate();
            CharSequence text = registPassText.getText();
            if ((text instanceof Spannable) && (text != null)) {
                Selection.setSelection((Spannable) text, text.length());
            }
            break;

        case R.id.regist_checkView:
            PrintLog.printError(TAG, "是否同意注册协议 iAgree" + isAgreeXieYi);
            // Ticked shows zt_login_checked and unticked clears the image; the submit style is
            // recomputed after the flag flips.
            if (isAgreeXieYi) {
                registXieyiButton.setImageDrawable(null);
            } else {
                registXieyiButton.setImageResource(R.mipmap.zt_login_checked);
            }
            isAgreeXieYi = !isAgreeXieYi;
            showSubmmitStyle();
            break;

        case R.id.regist_zhuCeXieYi:
            PrintLog.printError(TAG, "点击注册协议");
            HashMap<String, String> registXieyiBuilder = new HashMap<String, String>();
            // Both links open the same "webView" route and differ only in web_page_style.
            registXieyiBuilder.put("web_page_style",
                    "registXieYi");
            PageRouter.buildSchemeUrl(this, "webView", registXieyiBuilder, true);

            break;

        case R.id.regist_yinSiTiaoKuan:
            PrintLog.printError(TAG, "点击隐私条款");
            HashMap<String, String> yinsiBuilder = new HashMap<String, String>();
            yinsiBuilder.put("web_page_style",
                    "registPrivacy");
            PageRouter.buildSchemeUrl(this, "webView", yinsiBuilder, true);
            break;

        case R.id.regist_submitButton:
            PrintLog.printError(TAG, "点击提交按钮");
            submitRegistMessage();
            break;
        default:
            break;
        }
    }

    /**
     * 视图样式设置为不可点击
     */
    private void disableButton() {
        // Only makes the button grey and unclickable; the countdown text comes from
        // SmsCountDownTimer, and changeButtonStatus or enableRandomFresh restore the button.
        registYanzhengImg.setClickable(false);
        registYanzhengImg.setTextColor(Color.parseColor("#d3d3d3"));// disenable
        registYanzhengImg.setBackgroundResource(R.drawable.yanzheng_timebg);
    }

    /**
     * 向服务器提交账户信息
     */
    private void submitRegistMessage() {

        // Checks run in order (mobile present, mobile valid, SMS code present, password present,
        // length, network), and the first failure shows its tip and returns without sending.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("model", "customer");

        if (CommonUtils.checkIsNull(this, registNameText, "")) {
            showTips("请输入您的账号");
            return;
        }

        if (!CommonUtils.checkMobile(this, registNameText, "")) {
            showTips("手机号错误");
            return;
        }
        params.put("mobile", registNameText.getText().toString());

        if (CommonUtils.checkIsNull(this, registYanzhengText, "")) {
            showTips("请输入您的验证码");
            return;
        }
        params.put("smsCode", registYanzhengText.getText().toString());

        if (CommonUtils.checkIsNull(this, registPassText, "")) {
            showTips("请输入您的密码");
            return;
        }

        int passLength = registPassText.getText().toString().length();

        // Length is counted in chars and both bounds are allowed: 6 and 16 pass, 5 and 17 are
        // rejected.
        if (passLength < 6 || passLength > 16) {
            showTips("请输入6-16位密码");
            return;
        }
        // The password goes through MD5.GetMD5Code before it is added; the plain text is not put
        // in params.
        params.put("password", MD5.GetMD5Code(registPassText.getText().toString()));

        if (!CommonUtils.isNetOk(this)) {
            showTips("网络连接已断开");
            return;
        }

        ApiRequest api = new ApiRequest<>(this);
        if ("findPassPage".equals(pageType)) {
			params.put("method", "findPassword");
			// Shows the loading view and disables submit before sending, so another tap cannot
			// send a second request meanwhile.
			showPostLoadingView(true, registLayout);
			registSubmitButton.setClickable(false);
			api.sendRequest(params, findPassCallBack);
		} else {
			// The agreement is checked only in registration mode.
			if (!isAgreeXieYi) {
				showTips("同意注册协议方可注册");
				return;
			}
			params.put("method", "regist");
			showPostLoadingView(true, registLayout);
			registSubmitButton.setClickable(false);
			api.sendRequest(params, registCallBack);
		}
	}
	
	/**
	 * 注册失败处理
	 * @param message ：失败信息
	 * @param code ：注册返回码
	 */
	final void rollBackPageMessage(String message, String code) {
		// Code "11012" clears the random code, password and SMS code, resets the SMS button, stops
		// the countdown and shows the refresh row; placeholder is shown after enableRandomFresh
		// because showTips inside it hides it. Other codes clear only the SMS code and show the
		// message.
		if ("11012".equals(code)) {
			registRandomText.setText("");
			registPassText.setText("");
			registYanzhengText.setText("");
			enableRandomFresh(message);
			registRefreshRandomImg.setVisibility(View.VISIBLE);
			placeholder.setVisibility(View.VISIBLE);
		} else {
			registYanzhengText.setText("");
			showTips(message);
		}
	}	
	
	//取消计时的验证码按钮状态，并显示提示
	private void enableRandomFresh(String msg) {
		// An empty message resets the button without showing a tip.
		if(!CommonUtils.isEmpty(msg)){
			showTips(msg);
		}
		registYanzhengImg.setBackgroundResource(R.drawable.yanzhengma_bg);
		registYanzhengImg.setText("获取验证码");
		registYanzhengImg.setClickable(true);
		// Cancelling stops later ticks from overwriting the restored "获取验证码" label.
		myCount.cancel();
	}	
	
	/**
	 * 向服务器请求短信验证码
	 */
	final void getSmsCode(){
		PrintLog.printError(TAG, "获取验证码开始。。。");
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("model", "customer");
		// The SMS endpoint follows the page mode: getFindPwSMS for recovery, getRegSMS for
		// registration.
		if("findPassPage".equals(pageType)){
			params.put("method", "getFindPwSMS");
		}else{
			params.put("method", "getRegSMS");
		} 	
		params.put("mobile", registNameText.getText().toString());
		currentMobile = registNameText.getText().toString();
		ApiRequest api = new ApiRequest<>(this);
		api.sendRequest(params, new SmsCodeResultListener(this));	
	}
	
	/**
	 * 恢复页面至初始状态
	 */
	@Override
	protected void onResume() {
		super.onResume();
		PrintLog.printDebug(TAG, "onResume===showYanZhengDialog :=" + showYanZhengDialog);
		// Runs on every resume, including the first, so after returning to the page the next SMS
		// tap again skips the captcha.
		showYanZhengDialog = true;
		firstIn = true;
	}
	
	/**
	 * 设置验证码按钮背景图片及文本 视图恢复到初始状态
	 */
	final void changeButtonStatus() {
		// Used when the countdown ends and when captcha submission fails validation; the text
		// turns from disableButton's grey back to #499ef3.
		registYanzhengImg.setBackgroundResource(R.drawable.yanzhengma_bg);
		registYanzhengImg.setText("获取验证码");
		registYanzhengImg.setTextColor(Color.parseColor("#499ef3"));
		registYanzhengImg.setClickable(true);
	}	

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Each edit in the mobile, password and SMS-code fields re-evaluates whether submit is
		// enabled.
		showSubmmitStyle();
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding happens after super.onCreate, so the @Bind fields stay null until this line
		// runs.
		ButterKnife.bind(this);
	}

	/**
	 * 根据输入内容设置注册按钮的视图样式
	 */
	private void showSubmmitStyle() {
		// Submit is enabled only when mobile, password and SMS code are all non-empty and
		// isAgreeXieYi is true; the random-code field is not part of this check.
		if (CommonUtils.checkIsNull(this, registNameText, null) ||
				CommonUtils.checkIsNull(this, registPassText, null)
				|| CommonUtils.checkIsNull(this, registYanzhengText, null)
				|| !isAgreeXieYi) {
			registSubmitButton.setBackgroundResource(R.drawable.login_button_bg);
			registSubmitButton.setEnabled(false);
		} else {
			registSubmitButton.setBackgroundResource(R.drawable.login_button_clickable);
			CommonUtils.setThemeButtonViewBackground(this, registSubmitButton);
			registSubmitButton.setEnabled(true);
		}
	}
	
	/**
	 * 结束自定义倒计时
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops onTick and onFinish from touching views after destruction; the null
		// check covers the case where initData never set the timer.
		if (myCount != null) {
			myCount.cancel();
		}
	}	

	/**
	 * 注册验证码倒计时器
	 * 
	 */
	class SmsCountDownTimer extends CountDownTimer {

		public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			PrintLog.printInfor(TAG, "结束时要做的事");
			// Restores the SMS button once the 60 s have elapsed.
			changeButtonStatus();
			this.cancel();
		}

		/**
		 * 刷新UI界面
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates, so 59 400 ms left shows "重新发送(59s)".
			registYanzhengImg.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
		}

	}

	/**
	 * 显示验证码提示信息
	 */
	final void showTips(String msg){
		// The tip takes the placeholder's place; each call posts its own SmsPromptHider to run
		// 3000 ms later on this thread.
		placeholder.setVisibility(View.GONE);
		smsPrompt.setText(msg);
		smsPrompt.startAnimation(AnimationUtils.loadAnimation(this, R.anim.regist_tips_enter));
		smsPrompt.setVisibility(View.VISIBLE);
		Handler h = new Handler();
		h.postDelayed(new SmsPromptHider(this), 3000);
	}
	
    /**
     * 初始化验证码
     */
    public void openGtTest(Context ctx,String captcha_id,String challenge,boolean success) {
        // captcha_id, challenge and success come from the caller; the cancel and result listeners
        // are both built around this activity.
        GtDialog dialog = new GtDialog(ctx, captcha_id,challenge,success);
        dialog.setDebug(true); //可以打印每个阶段的log
        dialog.setOnCancelListener(new RegistCancelListener(this));
        dialog.setGtListener(new GeetestListener(this));
        dialog.show();
    }

    /**
     * 提交验证码
     * @param challenge
     * @param validate
     * @param seccode
     */
    final void submitPostData(String challenge,String validate, String seccode){
        // The mobile is read when the captcha completes, so it is validated again here; on failure
        // changeButtonStatus re-enables the SMS button that onClick disabled before starting the
        // captcha.
        PrintLog.printDebug(TAG, "验证码验证是否成功 ");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("model", "verification");
        params.put("method", "check");
        params.put("challenge", challenge);
        params.put("validate", validate);
        params.put("seccode", seccode);
        if (CommonUtils.checkIsNull(this, registNameText, "")) {
            showTips("请输入您的账号");
            changeButtonStatus();
            return;
        }
        if (!CommonUtils.checkMobile(this, registNameText, "")) {
            showTips("手机号错误");
            changeButtonStatus();
            return;
        }
        params.put("mobile", registNameText.getText().toString());
        ApiRequest api = new ApiRequest<>(this);
        api.sendRequest(params, new VerifyCodeResultListener(this));
    }

}
