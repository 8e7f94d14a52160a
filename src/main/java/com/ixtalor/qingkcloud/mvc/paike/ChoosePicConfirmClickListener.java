/*
 * Handles the confirm tap on the picture chooser. An empty selection only shows a toast; otherwise
 * the checked list is returned as the activity result and the chooser closes.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.personal.PersonMessageActivity;

import java.io.Serializable;

class ChoosePicConfirmClickListener implements View.OnClickListener {
        final ChoosePicActivity activity;

        ChoosePicConfirmClickListener(ChoosePicActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onClick(View view) {
            // Nothing happens until ChoosePicHandler has built the adapter after the gallery scan.
            if(activity.adapter !=null){
                if(activity.adapter.checkedNum==0){
                    ToaskShow.showToast(activity,"您还未选择图片",0);
                    return;
                }
                Intent intent;
                // The target class depends on pageType, but the intent is only handed to setResult
                // as result data, so finish returns it to the caller and does not start that
                // screen.
                if("addWorksPage".equals(activity.pageType)){
                    intent = new Intent(activity,JoinActivity.class);

                }
                else{
                    intent = new Intent(activity,PersonMessageActivity.class);
                }
                // The cast only succeeds if checkedList is Serializable at run time.
                intent.putExtra("checked_list", (Serializable) activity.adapter.checkedList);
                activity.setResult(Activity.RESULT_OK, intent);
                PrintLog.printDebug("BaseActivity", "执行完毕 下一步 ");
                activity.finish();
            }
        }
    }
