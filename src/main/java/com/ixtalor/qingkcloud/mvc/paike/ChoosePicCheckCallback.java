/*
 * Keeps the next-step button label in step with the picture adapter's check count each time a
 * check changes.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import com.ixtalor.qingkcloud.mvc.paike.adapter.PicAdapter;

class ChoosePicCheckCallback implements PicAdapter.CheckCallBack {
        final ChoosePicHandler handler;

        ChoosePicCheckCallback(ChoosePicHandler handler){
            this.handler=handler;
        }

        @Override
        public void callBack() {
            if(handler.activity.adapter.checkedNum==0)
                handler.activity.moreButton.setText("下一步");
            else
                handler.activity.moreButton.setText("下一步("+Math.abs(handler.activity.adapter.checkedNum-(6- handler.activity.canSelectNum))+")");
        }
    }
