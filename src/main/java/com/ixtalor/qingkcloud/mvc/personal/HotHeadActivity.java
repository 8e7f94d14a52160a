/*
 * Shows twelve bundled avatar images in a grid to choose from. initData turns the fixed image
 * array into ImgBean entries and hands them to the adapter, together with the currently selected
 * id from the "select_hot_img" extra. The toolbar keeps only the exit button and a "确定" button
 * wired to the confirm listener, and there is no back button. A loading dialog is shown in
 * initView and closed at the end of initData.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.view.View;
import android.widget.GridView;

import cn.jiajixin.nuwa.Hack;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ImgBean;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.mvc.personal.adapter.HotHeadAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotHeadActivity extends BaseActivity {
    private static final String TAG="HotHeadActivity";

    HotHeadAdapter adapter;
    private List<ImgBean> dataList=new ArrayList<>();


    @butterknife.Bind(R.id.hotHead_gridView)
    GridView picGridView;

    public HotHeadActivity() {
        // Nuwa hotfix hack reference
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected boolean hasToolBar(){
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_head;
    }

    @Override
    protected String setTitle() {
        return "选择头像";
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    public void initView() {
        showLoadingDialog(true);
        serachButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        feedBackButton.setVisibility(View.GONE);
        // The more button is hidden with the others first, then relabelled and shown again as the
        // confirm button.
        moreButton.setText("确定");
        moreButton.setVisibility(View.VISIBLE);
        joinExitButton.setVisibility(View.VISIBLE);

        joinExitButton.setOnClickListener(new JoinExitClickListener(this));
        moreButton.setOnClickListener(new HotHeadConfirmClickListener(this));
    }

    @Override
    public void initData() {

        // Array order sets each image's id, not the resource name: head_img_11 becomes id "1" and
        // head_img_1 becomes id "12".
        int[] imgId={
                R.mipmap.head_img_11,
                R.mipmap.head_img_6,
                R.mipmap.head_img_10,
                R.mipmap.head_img_5,
                R.mipmap.head_img_12,
                R.mipmap.head_img_7,
                R.mipmap.head_img_13,
                R.mipmap.head_img_8,
                R.mipmap.head_img_14,
                R.mipmap.head_img_9,
                R.mipmap.head_img_0,
                R.mipmap.head_img_1
        };
        setDatas(imgId);
        // Null when the extra is absent.
        String selectHotImg=getIntent().getStringExtra("select_hot_img");

        adapter=new HotHeadAdapter(this,selectHotImg);

        adapter.setResultList(dataList);
        picGridView.setAdapter(adapter);
        showLoadingDialog(false);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Ids are 1-based positions given as strings. Entries are appended, and the list is not
     * cleared first.
     */
    private void setDatas(int[] imgId){
        int length=imgId.length;
        for(int i=0;i<length;i++){
            ImgBean imgBean=new ImgBean();
            imgBean.setImage_id(""+(i+1));
            imgBean.setDrawableId(imgId[i]);
            dataList.add(imgBean);
        }
    }
}
