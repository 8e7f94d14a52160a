/*
 * Handles the server response for one snap. loadString parses the JSON text and stores the result
 * in the activity's currentSnap. It then either shows the full-screen error page or fills the
 * status, button, intro, image and title views. systemError shows the error page with false, while
 * loadList and retLoad do nothing. The work item click listener later reads currentSnap's title,
 * so that value is set here.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.Snap;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.GsonUtils;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.List;

import okhttp3.Request;

class SnapLoadCallback implements DataLoadCallback {
    final PaiKeDetailActivity activity;
    SnapLoadCallback(PaiKeDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void loadList(List bean) {

    }

    @Override
    public void systemError(Request request, String errorMsg, Exception e) {
        activity.showErrorPageFullScreen(false);
    }

    @Override
    public void retLoad(String data) {
    }

    @Override
    public void loadString(String data) {
        // The snap sits two levels deep, under "results" and then "body". Each level is pulled out
        // as a JSON string before Gson maps the inner one onto Snap.
        String body = GsonUtils.getNoteJsonString(data, "results");
        String snapBody = GsonUtils.getNoteJsonString(body, "body");
        activity.currentSnap=new Gson().fromJson(snapBody,Snap.class);
        // A null parse result or a snap with an empty id counts as a failed load, so none of the
        // views below are touched.
        if (activity.currentSnap == null
                || CommonUtils.isEmpty(activity.currentSnap.getSnapId())){
            activity.showErrorPageFullScreen(true);
        }else {
            //设置各种他需要的显示值
            activity.pkDetailAddButton.setVisibility(View.VISIBLE);
            // The add button is made visible before its label is chosen, and the number is shown
            // exactly as the snap holds it.
            activity.pkDetailNumView.setText(activity.currentSnap.getSnapNum());

            // Only "notStart" and "processing" get their own labels. Any other status, including
            // null, falls into the ended state and also gets the login button background.
            if ("notStart".equals(activity.currentSnap.getSnapStatus())){
                activity.pkDetailStatusView.setText("未开始");
                activity.pkDetailAddButton.setText("活动即将开始");
            }else if ("processing".equals(activity.currentSnap.getSnapStatus())){
                activity.pkDetailStatusView.setText("进行中");
                activity.pkDetailAddButton.setText("参加活动");
            }else{
                activity.pkDetailStatusView.setText("已结束");
                activity.pkDetailAddButton.setText("活动已结束");
                activity.pkDetailAddButton.setBackgroundResource(R.drawable.login_button_bg);
            }
            activity.pkDetailTopSharePart.setVisibility(View.VISIBLE);
            // The second line of the intro joins the begin time and end time with 至 between them.
            activity.introView.setData(activity.currentSnap.getSnapTitle(),
                    activity.currentSnap.getBeginTime()+"至"+activity.currentSnap.getEndTime(),
                    activity.currentSnap.getSnapDes());
            //设置图片
            if (!CommonUtils.isEmpty(activity.currentSnap.getSnapImg())){
                Picasso.with(activity)
                        .load(activity.currentSnap.getSnapImg())
                        .placeholder(R.mipmap.indexad_bg)
                        .error(R.mipmap.indexad_bg)
                        .config(Bitmap.Config.RGB_565)
                        .into(activity.pkDetailImgView);
            }else {
                activity.pkDetailImgView.setImageResource(R.mipmap.indexad_bg);
            }
            Log.e("PaiKeDetailActivity","加载数据成功 ，设置需要展示的数据");
            activity.titleTextView.setText(activity.currentSnap.getSnapTitle());
            // Adds this snap to the visit history under type "snap", with the current time in
            // epoch milliseconds passed as a string.
            CommonUtils.addVisitHistory(activity,activity.currentSnap.getSnapId(),activity.currentSnap.getSnapTitle()
                    ,"snap",activity.currentSnap.getSnapImg(), Calendar.getInstance().getTime().getTime()+"");

            //修改spage layout
            RelativeLayout.LayoutParams relLayoutPram =new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            activity.pkDetailDetailContent.setLayoutParams(relLayoutPram);
            relLayoutPram.addRule(RelativeLayout.BELOW,R.id.pdDetail_imgPart);
        }

    }
}
