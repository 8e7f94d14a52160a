/*
 * Handles the result of a head-image upload in PersonMessageActivity from an ImgBean stored under
 * "headImgBean". On success its image id goes into headImgNum. On failure headImgNum and realPath
 * are cleared, a toast appears and the avatar switches to the failure picture. In both cases the
 * spinner stops, its panel hides and uploadImgSuccess becomes true.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.ToaskShow;

class HeadImgUploadHandler extends Handler {
    final PersonMessageActivity activity;

    HeadImgUploadHandler(PersonMessageActivity personMessageActivity) {
        this.activity = personMessageActivity;
        // keeps a reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void handleMessage(Message message) {
        ImgBean imgBean = (ImgBean) message.getData().getSerializable("headImgBean");
        message.getData().getString("filePath");
        PrintLog.printDebug("PersonMessageActivity", "----hasChangeHead--" + activity.hasChangeHead);
        // The upload counts as failed when no ImgBean arrived or when hasChangeHead is already
        // true. Only a non-null bean with hasChangeHead false keeps its id.
        if (imgBean == null || activity.hasChangeHead) {
            activity.headImgNum = "";
            activity.realPath = "";
            ToaskShow.showToast(activity, "上传头像失败，请稍后重试", 0);
            activity.personMessageHeadImg.setImageResource(R.mipmap.pic_fabu_scshibai);
        } else {
            activity.headImgNum = imgBean.getImage_id();
        }
        activity.personLoadingImg.clearAnimation();
        activity.personLoadingPart.setVisibility(View.GONE);
        activity.uploadImgSuccess = true;
    }
}
