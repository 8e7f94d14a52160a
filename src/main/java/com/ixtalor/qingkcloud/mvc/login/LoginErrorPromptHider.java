/*
 * Runnable that dismisses the login activity's error prompt by starting the regist_tips_exit
 * animation on it and then setting it to GONE.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;

class LoginErrorPromptHider implements Runnable {
    final LoginActivity loginActivity;

    LoginErrorPromptHider(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        Animation animation = AnimationUtils.loadAnimation(loginActivity, R.anim.regist_tips_exit);
        loginActivity.loginErrorPrompt.startAnimation(animation);
        // GONE is set straight after the animation starts, not when it ends, and it also takes the
        // prompt out of the layout.
        loginActivity.loginErrorPrompt.setVisibility(View.GONE);
    }
}
