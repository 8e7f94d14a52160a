/*
 * Hides UpdatePasswordActivity's error prompt: the regist_tips_exit animation starts on
 * updateErrorPrompt, the prompt is set to GONE, and placeHolderSpace becomes visible in its place.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;
import android.view.animation.AnimationUtils;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;

class UpdateErrorHideTask implements Runnable {
    final UpdatePasswordActivity activity;

    UpdateErrorHideTask(UpdatePasswordActivity updatePasswordActivity) {
        this.activity = updatePasswordActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        activity.updateErrorPrompt.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.regist_tips_exit));
        activity.updateErrorPrompt.setVisibility(View.GONE);
        activity.placeHolderSpace.setVisibility(View.VISIBLE);
    }
}
