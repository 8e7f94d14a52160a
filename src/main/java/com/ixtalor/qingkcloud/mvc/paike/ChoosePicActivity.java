/*
 * Photo-picking screen. It works out from the intent how many pictures may still be chosen, fills
 * dataList either from a background image scan or from a fixed set of avatar drawables, and
 * signals mHandler with SCAN_OK to show them. initData picks the branch by pageType:
 * "addWorksPage" allows up to six pictures in total, and any other value allows exactly one. The
 * toolbar is cut down to a close button, which finishes the activity, and a next-step button
 * handled by ChoosePicConfirmClickListener.
 */
package com.ixtalor.qingkcloud.mvc.paike;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.mvc.paike.adapter.PicAdapter;

import java.util.ArrayList;
import java.util.List;

/**选择照片页面
 */

public class ChoosePicActivity extends BaseActivity
{

    /**
     * Message code sent to mHandler once dataList is ready to display.
     */
    private static final int SCAN_OK = 1;


    List<ImgBean> dataList;

    @Bind(R.id.choosePic_gridView)
    GridView picGridView;
    PicAdapter adapter;
    int canSelectNum;//还可以选择几张
    String pageType ; //=addWorksPage

    /**
     * The handler is built with this activity, so messages it handles can reach the activity's
     * fields.
     */
    Handler mHandler = new ChoosePicHandler(this);//加载图片

    public ChoosePicActivity()
    {
        Class<Hack> hackClass = Hack.class;
    }

    @Override protected boolean hasToolBar()
    {
        return true;
    }

    @Override protected String setTitle()
    {
        return "选择照片";
    }

    @Override protected int getLayoutId()
    {
        return R.layout.activity_choose_pic;
    }

    @Override protected boolean hasBackButton()
    {
        return false;
    }

    @Override public void initView()
    {
        showLoadingDialog(true);
        // Every toolbar button is hidden first; moreButton is then relabelled and made visible
        // again as the confirm button, so this order matters.
        serachButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        feedBackButton.setVisibility(View.GONE);
        moreButton.setText("下一步");
        moreButton.setVisibility(View.VISIBLE);
        joinExitButton.setVisibility(View.VISIBLE);
        joinExitButton.setOnClickListener(new FinishClickListener(this));
        moreButton.setOnClickListener(new ChoosePicConfirmClickListener(this));

    }

    @Override public void initData()
    {
        dataList = new ArrayList<>();

        // Number of pictures the caller already has; defaults to 0 when the extra is absent.
        int selectNum = getIntent().getIntExtra("selectNum",0);
        pageType = getIntent().getStringExtra("pageType");

        if("addWorksPage".equals(pageType))
        {
         //addworkspage
            if(selectNum <0)
            {
                canSelectNum = 6;
            }
            else
            {
                canSelectNum = 6 - selectNum;
            }

            getImages();
        }
        else
        {
            //headpage
            canSelectNum = 1;


            // Without a data_source extra the device images are scanned on a background thread;
            // with any non-empty value the 14 built-in avatars are used instead.
            if(CommonUtils.isEmpty(getIntent().getStringExtra("data_source")))
            {
                getImages();
            }
            else
            { //mipmap 中的 14 个头像
                int[] picSource = new int[]{R.mipmap.head_img_one,R.mipmap.head_img_two,R.mipmap.head_img_three,R.mipmap.head_img_four,R.mipmap.head_img_5,R.mipmap.head_img_6,R.mipmap.head_img_7,R.mipmap.head_img_8,R.mipmap.head_img_9,R.mipmap.head_img_10,R.mipmap.head_img_11,R.mipmap.head_img_12,R.mipmap.head_img_13,R.mipmap.head_img_14};
                setDatas(picSource);
                // The avatar list is built synchronously, so the ready message can be sent at once
                // instead of after a scan.
                mHandler.sendEmptyMessage(SCAN_OK);
            }

        }
    }

    private void getImages()
    {

        // Runs the image scan on a new thread so the main thread is not blocked while images are
        // read.
        new Thread(new LoadImagesTask(this)).start();
    }

    @Override public void onClick(View v)
    {

    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // picGridView stays null until this bind runs after super.onCreate.
        ButterKnife.bind(this);
    }


    /**
     * Appends one ImgBean per drawable with 1-based string ids, so the 14 avatars get ids "1" to
     * "14" in array order.
     */
    private void setDatas(int[] resId)
    {
        for(int i=0;i<resId.length ;i++)
        {
            ImgBean bean = new ImgBean();
            bean.setImage_id((i+1)+"");
            bean.setDrawableId(resId[i]);
            dataList.add(bean);
        }
    }


}
