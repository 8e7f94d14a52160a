/*
 * Confirms the avatar picked in HotHeadActivity by reading the adapter's current selection. With
 * no selection it shows a toast and stays open; otherwise it returns the ImgBean as the
 * "checked_view" extra with RESULT_OK and closes the screen.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.helper.ToaskShow;

/**
 * 确定选中的头像：选中项以 "checked_view" 返回给个人资料页面
 */
class HotHeadConfirmClickListener implements View.OnClickListener {
    final HotHeadActivity activity;

    HotHeadConfirmClickListener(HotHeadActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        // checkedBean is the single selection HotHeadAdapter keeps, set either from the
        // preselected id or by the user's last tap.
        ImgBean checked = activity.adapter.checkedBean;
        if (checked == null) {
            ToaskShow.showToast(activity, "您还未选择头像", 0);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("checked_view", checked);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
