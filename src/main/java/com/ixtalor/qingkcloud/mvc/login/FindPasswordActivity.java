/*
 * Drives a password-recovery screen: the user enters a mobile number and the random code shown in
 * an image, requests an SMS code, then submits that code with a new password. onClick routes taps
 * to getRandomImg, getSmsCode and submitMessage. The last two fill a parameter map and pass it to
 * ApiRequest with a callback object that receives this activity. While an SMS request is pending,
 * the random-code field, the refresh area and the SMS button are locked, and changeButtonState
 * unlocks them and stops the countdown. The activity is also the TextWatcher for all four inputs,
 * so every edit re-evaluates whether submitting is enabled.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.MD5;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;

import java.util.HashMap;

public class FindPasswordActivity  extends BaseActivity implements TextWatcher {
    private static final String TAG = "FindPasswordActivity";

    /**
     * Tracks what the password field shows right now: false means masked, which is how the screen
     * starts.
     */
    private boolean isShowPass = false;

    @butterknife.Bind(R.id.find_yanZhengTiShi)  TextView   findYanZhengTiShi;          //安全验证提示
    @butterknife.Bind(R.id.findPass_nameText)   EditText   findPassNameText;           //手机号码输入
    @butterknife.Bind(R.id.findPass_randomText) EditText   findPassRandomText;         //随机码输入
    @butterknife.Bind(R.id.findPass_randomImg)  ImageView  findPassRandomImg;          //随机码图片
    @butterknife.Bind(R.id.findPass_yanzhengText) EditText findPassYanzhengText;       //验证码输入
    @butterknife.Bind(R.id.findPass_yanzhengImg)  TextView findPassYanzhengImg;        //验证码获取按钮
    @butterknife.Bind(R.id.findPass_passText)  EditText    findPassPassText;           //新密码输入
    @butterknife.Bind(R.id.findPass_showPassImg)  ImageView findPassShowPassImg;       //密码眼睛
    @butterknife.Bind(R.id.findPass_submitButton)  TextView  submitButton;             //提交信息

    @butterknife.Bind(R.id.findPass_refreshRandomImg)  RelativeLayout   findPassRefreshRandomImg; //刷新随机码
    @butterknife.Bind(R.id.findPass_random_part)  RelativeLayout        findPassRandomPart;       //放随机码的布局

    /**
     * Gates the refresh click in onClick; changeButtonState sets it back to true.
     */
    boolean canRefresh = true;                              //是否能刷新获取随机码
    /**
     * Read in afterTextChanged: while it is false, a valid number with an empty random-code field
     * makes the refresh area visible.
     */
    boolean hasRandomgImg;                                  //是否已经获取到了随机码
    ButtonCountDownTimer myCount;                           //获取验证码后的按钮显示状态

    /**
     * Starts at 0, so the first SMS tap always passes the 2-second check.
     */
    private long lastClickTime = 0;         //防止按钮多次点击的，上一次点击获取验证码按钮的时间

    @Override
    protected String setTitle() {
        return "找回密码";
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    protected  boolean hasBackButton(){
        return true;
    }

    @Override
    public void initView() {
        // These toolbar buttons come from BaseActivity and are not used on this screen.
        serachButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        // A stored value of 0 is treated as no saved theme colour, so the hint falls back to the
        // gold resource.
        int color = SharedPreUtils.getPreIntInfo(this, "statusColor");
        if (color != 0)
            findYanZhengTiShi.setTextColor(color);
        else
            findYanZhengTiShi.setTextColor(getResources().getColor(R.color.gold));
        findPassShowPassImg.setOnClickListener(this);
        findPassRandomImg.setOnClickListener(this);
        findPassYanzhengImg.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        findPassNameText.addTextChangedListener(this);
        findPassRandomText.addTextChangedListener(this);
        // The focus listener is given the activity so it can work with this screen's fields.
        findPassRandomText.setOnFocusChangeListener(new FindPassFocusListener(FindPasswordActivity.this));
        findPassYanzhengText.addTextChangedListener(this);
        findPassPassText.addTextChangedListener(this);
        findPassRefreshRandomImg.setOnClickListener(this);
        // The random-code image is requested as soon as the views are wired, before any number is
        // typed; on this path getRandomImg only checks connectivity.
        getRandomImg();

    }

    @Override
    public void initData() {
        PrintLog.printError(TAG, "获取随机码信息");
        // The countdown runs for 60000 ms with 1000 ms ticks, so the SMS button counts down about
        // 60 times before onFinish re-enables it.
        myCount = new ButtonCountDownTimer(60000, 1000);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Falls through, so tapping either the refresh area or the image itself reloads the
            // random code.
            case R.id.findPass_refreshRandomImg:           //随机码刷新
            case R.id.findPass_randomImg:   {
                PrintLog.printError(TAG, "刷新随机码");
                if (canRefresh){
                    // Reloading needs a non-empty, well-formed mobile number; otherwise only the
                    // toast is shown and no request is made.
                    if (!CommonUtils.checkIsNull(FindPasswordActivity.this, findPassNameText, null) &&
                            CommonUtils.checkMobile(FindPasswordActivity.this, findPassNameText,null)){
                        getRandomImg();
                    }else {
                        ToaskShow.showToast(FindPasswordActivity.this,"请输入正确的手机号",0);
                    }
                }
            }break;
            case R.id.findPass_yanzhengImg: {
                // A tap within 2000 ms of the last recorded tap is dropped, but the timestamp is
                // still moved forward. Rapid tapping therefore stays inert until the user pauses
                // for 2 s. For example, taps at 0 s, 1.5 s and 3 s: the first passes, the second
                // is dropped, and the third is dropped too because it comes 1.5 s after the
                // second.
                if (System.currentTimeMillis() - lastClickTime < 2000) {
                    lastClickTime = System.currentTimeMillis();
                    return;
                }
                if (!CommonUtils.isNetOk(this)) {
                    ToaskShow.showToast(this, "您的网络已断开，联网后重新获取",0);
                    return;
                }
                // Recorded only after the network check passes, so a tap while offline does not
                // start the 2-second window.
                lastClickTime = System.currentTimeMillis();
                PrintLog.printError(TAG, "获取验证码 ");
                if (!CommonUtils.checkIsNull(FindPasswordActivity.this, findPassNameText,  "请输入您的账号") &&
                        CommonUtils.checkMobile(FindPasswordActivity.this, findPassNameText, "手机号码格式不对")){
                    if (!CommonUtils.checkIsNull(FindPasswordActivity.this, findPassRandomText, "请输入随机码")){
                        // Locks the random-code field and both buttons so the values sent cannot
                        // change while the request is pending; changeButtonState reverses every
                        // one of these locks.
                        findPassRandomText.setFocusable(false);
                        findPassRandomText.setFocusableInTouchMode(false);
                        findPassRefreshRandomImg.setClickable(false);
                        findPassYanzhengImg.setClickable(false);
                        getSmsCode();
                    }
                }
            }break;
            case R.id.findPass_showPassImg: {
                PrintLog.printError(TAG, "是否明文展示密码 ");
                // True means the text is currently visible, so this branch masks it again.
                if (isShowPass) {
                    findPassPassText.setTransformationMethod(PasswordTransformationMethod.getInstance());//显示暗文
                    findPassShowPassImg.setImageResource(R.mipmap.login_close_eyes);
                } else {
                    findPassPassText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示明文
                    findPassShowPassImg.setImageResource(R.mipmap.login_open_eyes);
                }

                // Flipped after the branch so the flag matches what the field now shows.
                isShowPass = !isShowPass;
                findPassPassText.postInvalidate();
                // 光标移到末尾
                Editable text = findPassPassText.getText();
                if ((text instanceof Spannable) && text != null) {
                    Spannable spanText = (Spannable) text;
                    Selection.setSelection(spanText, text.length());
                }
            }break;
            case R.id.findPass_submitButton:
                PrintLog.printError(TAG, "提交修改信息 ");
                submitMessage();
                break;
        }
    }

    private void submitMessage() {
        if (CommonUtils.isFastClick()) return;    //防止连点
        PrintLog.printError(TAG, "提交修改密码信息");
        HashMap<String, String> map = new HashMap<>();
        map.put("model", "customer");
        map.put("method", "findPassword");
        // Checks run in screen order and stop at the first failure, so only one message appears
        // per attempt; the request is sent only when mobile, SMS code and password all pass.
        if (CommonUtils.checkIsNull(FindPasswordActivity.this, findPassNameText,  "请输入您的账号")){
            return;
        }else if (!CommonUtils.checkMobile(FindPasswordActivity.this, findPassNameText, "手机号码格式不对")){
            return;
        }else {
            map.put("mobile", findPassNameText.getText().toString());
        }
        if (CommonUtils.checkIsNull(FindPasswordActivity.this, findPassYanzhengText,  "请输入验证码")){
            return;
        }else {
            map.put("smsCode", findPassYanzhengText.getText().toString());
        }
        if (CommonUtils.checkIsNull(FindPasswordActivity.this, findPassPassText,  "请输入您的密码")){
            return;
        }else {
            // Length is counted in characters and the range is inclusive: 5 is rejected, 6 and 16
            // are accepted, 17 is rejected.
            if (findPassPassText.getText().length() < 6 || findPassPassText.getText().length() > 16) {
                ToaskShow.showToast(FindPasswordActivity.this, "请输入6-16位密码", 0);
                return;
            }else
                map.put("password", MD5.GetMD5Code(findPassPassText.getText().toString()));
        }
        // The outcome is handled in FindPassSubmitCallback, which is given this activity.
        new ApiRequest<>(FindPasswordActivity.this).sendRequest(map, new FindPassSubmitCallback(FindPasswordActivity.this));
    }


    /**
     * Relies on onClick having already checked the mobile number and random code, and sends both
     * exactly as typed; model and method name the server action, as in submitMessage.
     */
    private void getSmsCode() {
        PrintLog.printError(TAG, "获取验证码开始。。。");
        HashMap<String, String> map = new HashMap<>();
        map.put("model", "customer");
        map.put("method", "getFindPwSMS");
        map.put("mobile", findPassNameText.getText().toString());
        map.put("randomCode", findPassRandomText.getText().toString());
        new ApiRequest<>(FindPasswordActivity.this).sendRequest(map, new SmsCodeCallback(FindPasswordActivity.this));

    }

    /**
     * 获取验证码之后按钮的倒计时
     *
     */
    class ButtonCountDownTimer extends CountDownTimer{
        /**
         * @param millisInFuture    倒计时的全部时间
         * @param countDownInterval        间隔时间
         */
        public ButtonCountDownTimer(long millisInFuture, long countDownInterval) {
            // Android's CountDownTimer calls onTick once per interval and onFinish once when the
            // total time has elapsed.
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            //结束时要做的事
            PrintLog.printInfor(TAG, "结束时要做的事");
            // Restores the SMS button's background, label and clickability when the countdown
            // ends.
            findPassYanzhengImg.setBackgroundResource(R.drawable.yanzhengma_bg);
            findPassYanzhengImg.setText("获取验证码");
            findPassYanzhengImg.setClickable(true);
            cancel();
        }

        /**
         * millisUntilFinished / 1000 is integer division, so 59800 ms remaining is shown as 59s.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            //接收参数就是剩余的毫秒数
            findPassYanzhengImg.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            time = millisUntilFinished / 1000 +"s";
        }
    }
    private String time;
    /**
     * 恢复随机码和验证码按钮的状态和监听
     */
    final void changeButtonState() {
        // myCount stays null until initData creates it, hence the check.
        if (myCount != null) {
            myCount.cancel();
        }
        // Undoes the locks set on the SMS-request path in onClick, and also re-allows random-code
        // refresh.
        findPassRandomText.setFocusable(true);
        findPassRandomText.setFocusableInTouchMode(true);
        findPassRefreshRandomImg.setClickable(true);
        canRefresh = true;

        findPassYanzhengImg.setBackgroundResource(R.drawable.yanzhengma_bg);
        findPassYanzhengImg.setText("获取验证码");
        findPassYanzhengImg.setClickable(true);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // With a null message these checks serve as silent emptiness tests: any empty field greys
        // out and disables submit, and submit is enabled only when all four fields are filled.
        if (CommonUtils.checkIsNull(FindPasswordActivity.this, findPassNameText, null)
                ||CommonUtils.checkIsNull(FindPasswordActivity.this, findPassRandomText, null)
                ||CommonUtils.checkIsNull(FindPasswordActivity.this,  findPassYanzhengText, null)
                ||CommonUtils.checkIsNull(FindPasswordActivity.this, findPassPassText, null)){
            submitButton.setBackgroundResource(R.drawable.login_button_bg);
            submitButton.setEnabled(false);
        }else{
            submitButton.setBackgroundResource(R.drawable.login_button_clickable);
            // The clickable background is set first and the theme styling is then applied on top
            // of it.
            CommonUtils.setThemeButtonViewBackground(FindPasswordActivity.this, submitButton);
            submitButton.setEnabled(true);
        }
        // Offers the refresh area when a valid number is typed, the random-code field is empty and
        // no random image has been loaded.
        if (!CommonUtils.checkIsNull(FindPasswordActivity.this, findPassNameText, null) &&
                CommonUtils.checkMobile(FindPasswordActivity.this, findPassNameText, null)) {
            if (CommonUtils.checkIsNull(FindPasswordActivity.this, findPassRandomText, null)) {
                if (!hasRandomgImg) {
                    findPassRefreshRandomImg.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching the views after the activity is destroyed.
        if (myCount !=null){
            myCount.cancel();
        }
    }


    /**
     * 获取随机码
     */
    String randomImgUrl;
    final void getRandomImg() {
        // Assigned before the network check, so it is set even when offline.
        randomImgUrl = AppConfig.REQUEST_URL;
        PrintLog.printError(TAG, "获取随机码");
        if (!CommonUtils.isNetOk(this)) {
            ToaskShow.showToast(this, "您的网络已断开，联网后重新获取",0);
        } else {
            // A new Handler posts the loader onto the current thread's message queue, so it runs
            // after the current callback returns.
            new Handler().post(new RandomImgLoader(FindPasswordActivity.this));
        }
    }

}
