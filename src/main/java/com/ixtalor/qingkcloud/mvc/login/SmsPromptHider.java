/*
 * Runnable that dismisses the registration screen's SMS prompt. When smsPrompt is not null, it
 * starts the regist_tips_exit animation on it, sets it to GONE and makes placeholder VISIBLE in
 * its place.
 */
package com.ixtalor.qingkcloud.mvc.login;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;

class SmsPromptHider implements Runnable {
    final RegistActivity registActivity;

    SmsPromptHider(RegistActivity registActivity) {
        this.registActivity = registActivity;
        // reference to the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        // When smsPrompt is null, run does nothing at all, and placeholder is left as it is.
        if (registActivity.smsPrompt != null) {
            Animation animation = AnimationUtils.loadAnimation(registActivity, R.anim.regist_tips_exit);
            registActivity.smsPrompt.startAnimation(animation);
            registActivity.smsPrompt.setVisibility(View.GONE);
            registActivity.placeholder.setVisibility(View.VISIBLE);
        }
    }
}
