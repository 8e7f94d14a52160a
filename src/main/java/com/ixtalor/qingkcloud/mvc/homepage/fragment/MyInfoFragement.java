/*
 * "My" tab fragment. It builds its view once and wires the avatar, the name and six entry rows to
 * onClick. On every resume it reloads the name and avatar from shared preferences, or shows the
 * logged-out text and the default image. onClick picks a route name for each entry and checks
 * login for the entries that need it.
 */
package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.basefragement.BaseFragment;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 我的：当前用户（或未登录）和个人中心各页面的入口
 */
public class MyInfoFragement extends BaseFragment implements View.OnClickListener {
    /**
     * Inflated once and reused when the fragment's view is recreated; customerNameView and
     * headImgView point into this tree.
     */
    private ViewGroup root;
    HomePageActivity mActivity;
    private TextView customerNameView;
    private ImageView headImgView;

    public MyInfoFragement() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        // Stored before super so the cast host is ready for onCreateView, which uses it for
        // theming; a host that is not a HomePageActivity throws here.
        mActivity = (HomePageActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The else branch detaches the cached root from its previous parent, since re-adding a
        // view that still has a parent throws.
        if (root == null) {
            root = (ViewGroup) inflater.inflate(R.layout.fragment_myinfo, container, false);
            customerNameView = (TextView) root.findViewById(R.id.myInfo_customerName);
            headImgView = (ImageView) root.findViewById(R.id.myInfo_headImg);
            CommonUtils.setThemeBackground(mActivity, root.findViewById(R.id.myInfo_top));
            headImgView.setOnClickListener(this);
            customerNameView.setOnClickListener(this);
            root.findViewById(R.id.myInfo_collectPart).setOnClickListener(this);
            root.findViewById(R.id.myInfo_historyPart).setOnClickListener(this);
            root.findViewById(R.id.myInfo_huodongPart).setOnClickListener(this);
            root.findViewById(R.id.myInfo_giftPart).setOnClickListener(this);
            root.findViewById(R.id.myInfo_feedBackPart).setOnClickListener(this);
            root.findViewById(R.id.myInfo_settingPart).setOnClickListener(this);
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        return root;
    }

    /**
     * onResume relies on onCreateView having already set customerNameView and headImgView.
     */
    @Override
    public void onResume() {
        super.onResume();
        //登录状态可能在其他页面改变，每次显示时刷新
        if (CommonUtils.isLogin(mActivity)) {
            customerNameView.setText(SharedPreUtils.getPreStringInfo(mActivity, "user_customerName"));
            //头像上传后存于本地的图片优先（与右侧菜单相同）
            String localHeadImg = SharedPreUtils.getPreStringInfo(mActivity, "user_localHeadImg");
            if (!CommonUtils.isEmpty(localHeadImg)) {
                // The default head image is both the placeholder and the error image. RGB_565 uses
                // 2 bytes per pixel instead of 4, and fit() scales the file to headImgView's
                // measured size.
                Picasso.with(mActivity).load(new File(localHeadImg)).error(R.mipmap.general_comment_headimg)
                        .placeholder(R.mipmap.general_comment_headimg).config(Bitmap.Config.RGB_565).fit()
                        .into(headImgView);
            } else {
                CommonUtils.setUserHeadImg(mActivity, headImgView, SharedPreUtils.getPreStringInfo(mActivity, "user_customerImg"));
            }
        } else {
            customerNameView.setText("未登录");
            headImgView.setImageResource(R.mipmap.general_comment_headimg);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /*头像、名称*/
            case R.id.myInfo_headImg:
            case R.id.myInfo_customerName:
                // The same check serves the avatar and the name: a logged-in user opens the
                // personal info page, and anyone else goes to login.
                if (CommonUtils.isLogin(mActivity)) {
                    PageRouter.buildSchemeUrl(mActivity, "personMessagePage", null, true);
                } else {
                    PageRouter.buildSchemeUrl(mActivity, "loginPage", null, true);
                }
                break;
            /*我的收藏*/
            case R.id.myInfo_collectPart:
                // The page opens only when skipLoginPage returns false; collections, campaigns and
                // gifts are gated this way.
                if (!CommonUtils.skipLoginPage(mActivity)) {
                    PageRouter.buildSchemeUrl(mActivity, "myCollectPage", null, true);
                }
                break;
            /*观看记录*/
            case R.id.myInfo_historyPart:
                // History, feedback and settings open without any login check.
                PageRouter.buildSchemeUrl(mActivity, "visitHistoryPage", null, true);
                break;
            /*我的活动*/
            case R.id.myInfo_huodongPart:
                if (!CommonUtils.skipLoginPage(mActivity)) {
                    PageRouter.buildSchemeUrl(mActivity, "myCampaignListPage", null, true);
                }
                break;
            /*我的礼品*/
            case R.id.myInfo_giftPart:
                if (!CommonUtils.skipLoginPage(mActivity)) {
                    PageRouter.buildSchemeUrl(mActivity, "myGiftPage", null, true);
                }
                break;
            /*意见反馈*/
            case R.id.myInfo_feedBackPart:
                PageRouter.buildSchemeUrl(mActivity, "feedBackListPage", null, true);
                break;
            /*设置*/
            case R.id.myInfo_settingPart:
                PageRouter.buildSchemeUrl(mActivity, "settingPage", null, true);
                break;
        }
    }
}
