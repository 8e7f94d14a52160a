/*
 * Click handler that closes the ChoosePicActivity it was built with; the picker uses it for its
 * toolbar close button.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

 class FinishClickListener implements View.OnClickListener
{
    final ChoosePicActivity activity;

    FinishClickListener(ChoosePicActivity chooseActivity)
    {
        this.activity = chooseActivity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
