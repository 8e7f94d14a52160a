/*
 * Receives the profile request result for PersonMessageActivity and fills its form. loadString
 * reads the "results" object, and a ret of 201 triggers an automatic login and a retry toast.
 * Otherwise it parses the object with Gson into a Customer whose body becomes activity.customer,
 * then copies the image, names, birthday, gender, address, QQ, email and mobile into the views. A
 * system error instead adds a NetErrorLayout whose PersonMessageRefreshListener loads the page
 * again. Every path, including a caught exception, ends with the loading dialog hidden.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.Gravity;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Customer;
import com.ixtalor.qingkcloud.general.commonview.NetErrorLayout;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.List;

import okhttp3.Request;

class PersonMessageLoadListener implements DataLoadCallback {
    final PersonMessageActivity activity;

    PersonMessageLoadListener(PersonMessageActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List list) {

    }

    @Override
    public void systemError(Request request, String error, Exception e) {
        activity.showLoadingDialog(false);
        //动态加载网络请求错误添加重新加载
        NetErrorLayout netErrorLayout = new NetErrorLayout(activity, new PersonMessageRefreshListener(this));
        // The retry view is added only when personPageLayout exists; otherwise the failure shows
        // nothing beyond the dialog being closed above.
        if (activity.personPageLayout != null) {
            activity.personPageLayout.addView(netErrorLayout);
        }
    }

    @Override
    public void retLoad(String responseString) {

    }

    @Override
    public void loadString(String result) {
        try {
            String result_results = GsonUtils.getNoteJsonString(result, "results");
            String ret = GsonUtils.getNoteJsonString(result_results, "ret");
            // An empty ret skips the login check and goes straight to parsing; a non-numeric ret
            // makes parseInt throw NumberFormatException, which the catch below logs.
            if (!CommonUtils.isEmpty(ret)) {
                if (Integer.parseInt(ret) == 201) {//未登录 自动登录
                    CommonUtils.auto_login(activity);//自动登录
                    activity.showToast("获取资料失败，请重试!", R.mipmap.ic_launcher, Gravity.CENTER);
                    activity.showLoadingDialog(false);
                    // Returning here skips the final showLoadingDialog(false), which is why the
                    // dialog is hidden just above.
                    return;
                }
            }
            Gson gson = new Gson();
            // If result_results is missing, or the Customer has no body, the field reads below
            // throw NullPointerException, the catch logs it, and the form keeps its previous
            // contents.
            Customer customer = gson.fromJson(result_results, Customer.class);
            //添加到页面
            activity.customer = customer.getBody();
            // The image value goes to photoDialog, is logged, and is stored in headImgNum, which
            // setUserHeadImg then draws into personMessageHeadImg.
            activity.photoDialog.setCustomerImg(activity.customer.getCustomerImg());
            PrintLog.printError("PersonMessageActivity", activity.customer.getCustomerImg());
            activity.headImgNum = activity.customer.getCustomerImg();
            activity.personMessageHeadImg.setVisibility(View.VISIBLE);
            CommonUtils.setUserHeadImg(activity, activity.personMessageHeadImg, activity.headImgNum);
            activity.personMessageNameView.setText(activity.customer.getCustomerName());
            activity.personMessageRealNameView.setText(activity.customer.getRealName());
            activity.personMessageBirthDay.setText(activity.customer.getBirthday());
            //性别
            if (1 == activity.customer.getGender()) {
                activity.personMessageSex.setText("男");
            } else if (2 == activity.customer.getGender()) {
                activity.personMessageSex.setText("女");
            }
            //地址
            if (!CommonUtils.isEmpty(activity.customer.getAddress())) {
                // Address parts are stored joined by underscores and shown with spaces; e.g.
                // "A_B_C" is shown as "A B C".
                activity.personMessageAddress.setText(activity.customer.getAddress().replace("_", " "));
            }
            //qq
            activity.personMessageQq.setText(activity.customer.getQqNum());
            //邮箱
            activity.personMessageEmail.setText(activity.customer.getEmail());
            //手机号码
            String mobile = SharedPreUtils.getPreStringInfo(activity, "userName");
            if (!CommonUtils.isEmpty(activity.customer.getMobile())) {
                activity.personMessageMobile.setText(activity.customer.getMobile());
            } else if (CommonUtils.checkMobile(activity, mobile, null)) {
                activity.personMessageMobile.setText(mobile);
            }
            // A filled mobile field is locked against editing; an empty one stays focusable so the
            // user can type a number.
            if (activity.personMessageMobile.getText() != null && activity.personMessageMobile.getText().length() > 0) {
                activity.personMessageMobile.setFocusable(false);
                activity.personMessageMobile.setFocusableInTouchMode(false);
            } else {
                activity.personMessageMobile.setFocusable(true);
                activity.personMessageMobile.setFocusableInTouchMode(true);
            }
        } catch (Exception e) {
            // Any parse or view error is only logged; execution falls through to hide the dialog.
            PrintLog.printError("PersonMessageActivity", e.getMessage());
        }
        activity.showLoadingDialog(false);
    }
}
