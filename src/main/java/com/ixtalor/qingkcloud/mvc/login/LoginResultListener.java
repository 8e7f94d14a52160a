/*
 * Handles the server reply to a login request from the login activity. When results.ret is "100",
 * it parses results into a Customer and saves the session data to shared preferences. It also
 * saves the credentials that match the activity's loginType, hides the keyboard and finishes the
 * activity. Any other ret shows the server's msg as a tip. The reply path and the network-error
 * path both restore the button style and hide the posting spinner.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import cn.jiajixin.nuwa.Hack;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.bean.Customer;
import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.ixtalor.qingkcloud.helper.MD5;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;

import java.util.List;

import okhttp3.Request;

class LoginResultListener implements DataLoadCallback {
    final LoginActivity loginActivity;

    LoginResultListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void loadList(List listData) {
    }


    @Override
    public void retLoad(String code) {
        PrintLog.printError("LoginActivity", "code:" + code);
    }

    @Override
    public void loadString(String result) {
        PrintLog.printError("LoginActivity", "result:" + result);
        // The button style and the spinner are reset before any parsing, so they are restored
        // whatever the reply says.
        loginActivity.changeButtonStyle();
        loginActivity.showPostLoadingView(false);
        String results = GsonUtils.getNoteJsonString(result, "results");
        String ret = GsonUtils.getNoteJsonString(results, "ret");
        if ("100".equals(ret)) {
            // Both boolean flags are set to true only on the success path, and nothing in this
            // class resets them.
            SharedPreUtils.setBooleanToPre(loginActivity, "changeLoginState", true);
            SharedPreUtils.setBooleanToPre(loginActivity, "pssqefscsxrcseuxxffusdspceqxtfbtfromLogin", true);
            Gson gson = new Gson();
            // The same results JSON that carried ret is mapped onto Customer, and the session
            // values are taken from its body object.
            Customer customer = gson.fromJson(results, Customer.class);
            AppContext.getInstance().setCustomerHeadImg(customer.getCustomerImg());
            String token = customer.getBody().getToken();
            //存储用户token
            SharedPreUtils.setStringToPre(loginActivity, "user_token", token);
            SharedPreUtils.setStringToPre(loginActivity, "user_customerId", customer.getBody().getCustomerId());
            SharedPreUtils.setStringToPre(loginActivity, "user_customerName", customer.getBody().getCustomerName());
            SharedPreUtils.setStringToPre(loginActivity, "user_customerImg", customer.getBody().getCustomerImg());
            // loginType 0 stores the typed user name and an MD5 hash of the typed password. Any
            // other value stores the activity's uid and token under userName and thirdToken
            // instead. The type itself is saved below, so the two kinds of stored pair can be told
            // apart.
            if (loginActivity.loginType == 0) {
                SharedPreUtils.setStringToPre(loginActivity, "userName", loginActivity.nameView.getText().toString());
                SharedPreUtils.setStringToPre(loginActivity, "userPass", MD5.GetMD5Code(loginActivity.passwordView.getText().toString()));
            } else {
                SharedPreUtils.setStringToPre(loginActivity, "userName", loginActivity.uid);
                SharedPreUtils.setStringToPre(loginActivity, "thirdToken", loginActivity.token);
            }
            SharedPreUtils.setIntToPre(loginActivity, "loginType", loginActivity.loginType);
            if (!CommonUtils.isEmpty(customer.getCustomerImg())) {
                AppContext.getInstance().setCustomerHeadImg(customer.getBody().getCustomerImg());
            }
            // The keyboard is hidden using the password field's window token before the activity
            // finishes.
            InputMethodManager imm = (InputMethodManager) loginActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(loginActivity.passwordView.getWindowToken(), 0);
            // When pageFrom is "webView", result code -1 (Activity.RESULT_OK) is set with an empty
            // intent before finishing.
            if ("webView".equals(loginActivity.pageFrom)) {
                Intent intent = new Intent();
                loginActivity.setResult(-1, intent);
            }
            loginActivity.finish();
        } else {
            String msg = GsonUtils.getNoteJsonString(results, "msg");
            loginActivity.showTips(CommonUtils.removeQuotes(msg));
        }
    }

    @Override
    public void systemError(Request request, String errorInfo, Exception e) {
        PrintLog.printError("LoginActivity", "errorInfo:" + errorInfo);
        loginActivity.changeButtonStyle();
        loginActivity.showTips("登录失败，请稍候重试");
        loginActivity.showPostLoadingView(false);
    }
}
