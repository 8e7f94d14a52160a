/*
 * Community tab fragment. It inflates its layout once, tints the title bar with the theme colour
 * and sends three entry clicks to onClick. Snap and search open pages by route name through
 * PageRouter, and messages starts MessageActivity directly.
 */
package com.ixtalor.qingkcloud.mvc.homepage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.basefragement.BaseFragment;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity;
import com.ixtalor.qingkcloud.mvc.leavemessage.MessageActivity;

/**
 * 社区：拍客、留言、搜索的入口
 */
public class CommunityFragment extends BaseFragment implements View.OnClickListener {
    private ViewGroup root;
    HomePageActivity mActivity;

    public CommunityFragment() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast throws unless the host is a HomePageActivity, and mActivity is needed later for
        // theming and navigation.
        mActivity = (HomePageActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so setup runs only once. On later calls it
        // is detached from its old parent, because a view with a parent cannot be added to another
        // container.
        if (root == null) {
            root = (ViewGroup) inflater.inflate(R.layout.fragment_community, container, false);
            //顶部标题栏用主题色
            CommonUtils.setThemeBackground(mActivity, root.findViewById(R.id.community_title));
            root.findViewById(R.id.community_snapPart).setOnClickListener(this);
            root.findViewById(R.id.community_messagePart).setOnClickListener(this);
            root.findViewById(R.id.community_searchPart).setOnClickListener(this);
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
        return root;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /*拍客*/
            case R.id.community_snapPart:
                PageRouter.buildSchemeUrl(mActivity, "snapListPage", null, true);
                break;
            /*留言*/
            case R.id.community_messagePart:
                // Messages use an explicit Intent rather than a route name, unlike the other two
                // entries.
                startActivity(new Intent(mActivity, MessageActivity.class));
                break;
            /*搜索*/
            case R.id.community_searchPart:
                PageRouter.buildSchemeUrl(mActivity, "searchPage", null, true);
                break;
        }
    }
}
