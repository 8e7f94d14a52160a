/*
 * Runnable that hands the given ImgBean to PersonMessageActivity.uploadHeadImg. The bean is fixed
 * at construction, so each upload needs its own task instance.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.ImgBean;

class HeadImgUploadTask implements Runnable {
    final PersonMessageActivity activity;
    final ImgBean imgBean;

    HeadImgUploadTask(PersonMessageActivity personMessageActivity, ImgBean imgBean) {
        this.activity = personMessageActivity;
        this.imgBean = imgBean;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        activity.uploadHeadImg(this.imgBean);
    }
}
