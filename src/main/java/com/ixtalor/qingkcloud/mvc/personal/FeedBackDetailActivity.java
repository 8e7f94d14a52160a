/*
 * Lets the user write a feedback message of up to MAX_LENGTH characters plus a mobile number, and
 * posts it to the server. The activity is its own click listener for the submit button and its own
 * TextWatcher for both fields. Each edit refreshes the character counter, enables submit only
 * while both fields hold text, and cuts content beyond the limit. initData fills and locks the
 * mobile field from the stored user name when the user is logged in and that value passes the
 * mobile check. Submitting needs a login; without one the login page opens instead.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.HashMap;

public class FeedBackDetailActivity extends BaseActivity implements TextWatcher{
    private static final String TAG="FeedBackDetailActivity";
    /**
     * Shared by the counter under the content field and the length limit in afterTextChanged.
     */
    private static int MAX_LENGTH = 200;// 最大字符数

    @butterknife.Bind(R.id.feedback_submitButton)
    TextView submitButton;
    @butterknife.Bind(R.id.feedback_contentView)
    EditText contentView;
    @butterknife.Bind(R.id.feedback_mobile)
    EditText mobileView;
    @butterknife.Bind(R.id.feedback_numberView)
    TextView feedbackNumberView;
    @butterknife.Bind(R.id.feedback_scrollview)
    ScrollView feedbackScrollview;
    @butterknife.Bind(R.id.feedbackLayout)
    RelativeLayout feedbackLayout;

    public FeedBackDetailActivity() {
        // Nuwa hotfix hack reference
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_detail;
    }

    @Override
    protected String setTitle() {
        return "提交意见反馈";
    }

    @Override
    public void initView() {
        serachButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        feedBackButton.setVisibility(View.GONE);
        submitButton.setOnClickListener(this);
        contentView.addTextChangedListener(this);
        mobileView.addTextChangedListener(this);
    }

    @Override
    public void initData() {
        PrintLog.printError(TAG,"设置数据开始。。。");
        if(CommonUtils.isLogin(this)){
            String mobile=SharedPreUtils.getPreStringInfo(this,"userName");
            if(CommonUtils.checkMobile(this,mobile,null)){
                mobileView.setText(mobile);
                // Clearing both focus flags stops the field from taking focus by keyboard or
                // touch, so the prefilled number cannot be edited.
                mobileView.setFocusable(false);
                mobileView.setFocusableInTouchMode(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled; other view ids do nothing.
        switch (v.getId()){
            case R.id.feedback_submitButton:
                if(CommonUtils.isLogin(this)){
                    submitMessage();
                }else{
                    // Without a login nothing is posted, and the router opens the "loginPage"
                    // scheme instead.
                    PageRouter.buildSchemeUrl(this,"loginPage",null,true);
                }
                break;
        }
    }

    /**
     * 提交反馈信息
     */
    private void submitMessage(){
        PrintLog.printError(TAG, "提交反馈信息 ");

        // The loading overlay is shown only with a network, and before the empty-field checks, so
        // a check below that returns takes it away again.
        if(CommonUtils.isNetOk(this)){

            //显示加载动画
            ViewGroup.LayoutParams layoutParams=feedbackScrollview.getLayoutParams();
            // The scroll view and then the outer layout are sized to the full screen width and
            // height before the post-loading view is shown over that layout.
            layoutParams.height=CommonUtils.getScreenHeight(this);
            layoutParams.width=CommonUtils.getScreenWidth(this);
            feedbackScrollview.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams1=feedbackLayout.getLayoutParams();
            layoutParams1.height=layoutParams.height;
            layoutParams1.width=layoutParams.width;
            feedbackLayout.setLayoutParams(layoutParams1);
            PrintLog.printDebug(TAG,"== relative ==  "+feedbackLayout.getLayoutParams().height);
            showPostLoadingView(true,feedbackLayout);
        }
        HashMap<String,String> data=new HashMap<>();
        data.put("model","feedback");
        data.put("method","submit");
        // Each check takes the overlay away and returns early; nothing is posted when content or
        // mobile is empty.
        if(CommonUtils.checkIsNull(this,contentView,"请输入您的意见或建议")){showPostLoadingView(false);return;}
        // Content passes through replaceSpecialChar before it is sent; the mobile number is sent
        // as typed.
        data.put("content",CommonUtils.replaceSpecialChar(contentView.getText().toString()));
        if(CommonUtils.checkIsNull(this,mobileView,"请输入您的手机号码")){showPostLoadingView(false);return;}
        data.put("mobile",mobileView.getText().toString());
        // A pipe-separated list of name-value pairs from android.os.Build, such as
        // "Product-x|VERSION_CODES.BASE-1|system-y|MODEL-z|...". VERSION_CODES.BASE is the
        // constant 1, and SDK is the API level as a string.
        data.put("deviceDescription", "Product-" + Build.PRODUCT +"|VERSION_CODES.BASE-" + Build.VERSION_CODES.BASE + "|system-" + Build.DISPLAY +"|MODEL-" + Build.MODEL +
                "|BRAND-" + Build.BRAND + "|CPU_ABI-" + Build.CPU_ABI +"|SDK-" + Build.VERSION.SDK + "|VERSION.RELEASE-" + Build.VERSION.RELEASE);

        // A context-only ApiRequest is used for this one post. The reply goes to the submit
        // listener built from this activity.
        ApiRequest apiRequest=new ApiRequest(this);
        apiRequest.postRequest(data,new FeedBackSubmitListener(this));
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields share this watcher, but the counter always reads the content field and
        // counts its trimmed length: "  hi " shows "2/200".
        String result=contentView.getText().toString();
        if(result!=null){
            feedbackNumberView.setText(result.trim().length()+"/"+MAX_LENGTH);
        }else{
            feedbackNumberView.setText("0 /"+MAX_LENGTH);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after an edit in either field, so the button state follows both. Empty content or
        // an empty mobile greys the button and makes it unclickable.
        if (CommonUtils.checkIsNull(this, contentView,null) || CommonUtils.checkIsNull(this,mobileView,null)) {
            submitButton.setBackgroundResource(R.drawable.login_button_bg);
            submitButton.setClickable(false);
        } else {
            submitButton.setBackgroundResource(R.drawable.login_button_clickable);
            submitButton.setClickable(true);
            CommonUtils.setThemeButtonViewBackground(this, submitButton);
        }

        int selectionStart = contentView.getSelectionStart();
        int selectionEnd = contentView.getSelectionEnd();
        // Past the limit, the text from one before the content cursor to the selection end is
        // deleted, which removes the character just typed: 201 characters with the cursor at 201
        // go back to 200. setTextKeepState then keeps the selection.
        if (s.length() > MAX_LENGTH) {
            Toast.makeText(this, "你的输入已达到最大长度", Toast.LENGTH_SHORT).show();
            s.delete(selectionStart - 1, selectionEnd);
            contentView.setTextKeepState(s);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind view fields once super.onCreate has run.
        ButterKnife.bind(this);
    }
}
