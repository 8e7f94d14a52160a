/*
 * Receives message 1, which LoadImagesTask sends after the gallery scan, and builds the picture
 * grid adapter from dataList before hiding the loading dialog.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.os.Handler;
import android.os.Message;

import com.ixtalor.qingkcloud.mvc.paike.adapter.PicAdapter;

//handler的一些处理
class ChoosePicHandler extends Handler {
        final ChoosePicActivity activity;

        ChoosePicHandler(ChoosePicActivity activity){
            this.activity=activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    activity.adapter = new PicAdapter(activity,activity.pageType,new ChoosePicCheckCallback(this));
                    activity.adapter.setResultList(activity.dataList);
                    // Seeds the count with the pictures already chosen elsewhere (6 minus
                    // canSelectNum), which ChoosePicCheckCallback later subtracts back out.
                    activity.adapter.checkedNum=6- activity.canSelectNum;
                    activity.picGridView.setAdapter(activity.adapter);
                    activity.showLoadingDialog(false);
                    break;
            }
        }
    }
