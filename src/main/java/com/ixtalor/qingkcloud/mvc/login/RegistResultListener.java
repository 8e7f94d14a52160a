/*
 * Handles the server reply to a registration submission. When results.ret is "100", it signs the
 * new user in locally by storing the typed user name, an MD5 hash of the password, loginType 0,
 * and the token and profile fields from results. It then shows a toast and finishes the login
 * activity, if one is set, and the registration activity. Other codes go back to the activity's
 * rollBackPageMessage. Every path makes the submit button clickable again.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.widget.Toast;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.Customer;
import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.MD5;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.List;

import okhttp3.Request;

class RegistResultListener implements DataLoadCallback {
    final RegistActivity registActivity;

    RegistResultListener(RegistActivity registActivity) {
        this.registActivity = registActivity;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List listData) {

    }

    @Override
    public void retLoad(String code) {

    }

    @Override
    public void loadString(String result) {
        String results = GsonUtils.getNoteJsonString(result, "results");
        String msg = GsonUtils.getNoteJsonString(results, "msg");
        String ret = GsonUtils.getNoteJsonString(results, "ret");
        msg = CommonUtils.removeQuotes(msg);
        // The spinner is hidden before the branch, so it is cleared on both success and a failure
        // the server reports.
        registActivity.showPostLoadingView(false);
        if ("100".equals(ret)) {
            SharedPreUtils.setBooleanToPre(registActivity, "changeLoginState", true);
            SharedPreUtils.setStringToPre(registActivity, "userName", registActivity.registNameText.getText().toString());
            SharedPreUtils.setStringToPre(registActivity, "userPass", MD5.GetMD5Code(registActivity.registPassText.getText().toString()));
            SharedPreUtils.setIntToPre(registActivity, "loginType", 0);//普通登陆
            SharedPreUtils.setBooleanToPre(registActivity, "changeLoginState", true);
            Gson gson = new Gson();
            // results is read twice: once above for ret and msg, and here as a Customer whose body
            // supplies the token, id, name and image.
            Customer customer = gson.fromJson(results, Customer.class);
            String token = customer.getBody().getToken();
            //存储用户token
            SharedPreUtils.setStringToPre(registActivity, "user_token", token);
            SharedPreUtils.setStringToPre(registActivity, "user_customerId", customer.getBody().getCustomerId());
            SharedPreUtils.setStringToPre(registActivity, "user_customerName", customer.getBody().getCustomerName());
            SharedPreUtils.setStringToPre(registActivity, "user_customerImg", customer.getBody().getCustomerImg());
            if (!CommonUtils.isEmpty(customer.getCustomerImg())) {
                AppContext.getInstance().setCustomerHeadImg(customer.getBody().getCustomerImg());
            }
            SharedPreUtils.setBooleanToPre(registActivity, "pssqefscsxrcseuxxffusdspceqxtfbtisFromRegist", true);
            Toast.makeText(registActivity, "注册成功", Toast.LENGTH_LONG).show();
            // LoginActivity.instance is a static reference. When it is set, that activity is
            // finished as well, so it does not stay behind the registration screen.
            if (LoginActivity.instance != null) {
                LoginActivity.instance.finish();
            }
            registActivity.finish();
        } else {
            registActivity.rollBackPageMessage(msg, ret);
        }
        // This runs on both branches. After success the activity is already finishing, so it
        // matters mainly when a failed attempt is retried.
        registActivity.registSubmitButton.setClickable(true);
    }

    @Override
    public void systemError(Request request, String errorInfo, Exception e) {
        registActivity.registSubmitButton.setClickable(true);
        registActivity.showTips("注册失败");
        registActivity.showPostLoadingView(false);
    }
}
