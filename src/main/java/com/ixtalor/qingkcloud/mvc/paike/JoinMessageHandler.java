/*
 * Handles two messages for JoinActivity. Message 0 sizes the bottom panel from the stored keyboard
 * height, shows it, and stops the window from adjusting for the keyboard. Message 1 applies one
 * image upload result to its ImgBean, then rebuilds imgIds and redraws the grid. A message 1 needs
 * the uploaded ImgBean as obj and a Bundle holding imgBean, which is null on failure, and
 * position.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.zhy.autolayout.utils.AutoUtils;

class JoinMessageHandler  extends Handler {
        final JoinActivity activity;
        JoinMessageHandler(JoinActivity activity){
            this.activity=activity;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //设置底部面板高度并显示
                    PrintLog.printDebug("BaseActivity", "延迟执行  加载页面成功  设置输入框高度 ");
                    RelativeLayout.LayoutParams buttomParams = (RelativeLayout.LayoutParams) activity.joinBottomPart.getLayoutParams();
                    //设置view的高度
                    buttomParams.height = (int) (JoinActivity.keyBoardHeight + AutoUtils.getPercentHeight1px() * 80);
                    activity.joinBottomPart.setLayoutParams(buttomParams);
                    activity.joinBottomPart.setVisibility(View.VISIBLE);

                    // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard
                    // opens, so the panel sized above fills that space.
                    activity.updateSoftInputMethod(activity,WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

                    break;
                case 1:
                    //单个文件上传结果
                    PrintLog.printDebug("BaseActivity", "上传数据成功 ");
                    try {
                        ImgBean imgBean= (ImgBean) msg.getData().getSerializable("imgBean");
                        // position is only logged; the bean to update comes from obj.
                        int position = msg.getData().getInt("position");
                        PrintLog.printDebug("BaseActivity", "handler position "+position);
                        // obj is the uploaded image itself, so an image added or deleted in the
                        // meantime does not move the result onto another one.
                        ImgBean bean = (ImgBean) msg.obj;
                        // A non-null imgBean means success: its server image id goes onto the
                        // grid's bean, which rebuildImgIds then picks up.
                        if(imgBean!=null){
                            bean.setImage_id(imgBean.getImage_id());
                            bean.setUploadComplete(true);
                        }
                        else {
                            // On failure the bean shows the failed-upload drawable and stays
                            // marked incomplete.
                            bean.setDrawableId(R.mipmap.pic_fabu_scshibai);
                            bean.setUploadComplete(false);
                        }
                        // imgIds is rewritten from the images in grid order; a failed upload
                        // counts as "error", and the string keeps a trailing comma.
                        activity.rebuildImgIds();
                        //列表刷新数据
                        activity.adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // Any exception, such as a wrong type in obj or the bundle, is printed and
                        // the message is dropped without refreshing the grid.
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }
    }
