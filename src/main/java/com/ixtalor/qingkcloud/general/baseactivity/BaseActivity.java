/*
 * Builds the common page frame. onCreate first runs the onBeforeSetContentLayout hook, then either
 * wraps the subclass layout with a toolbar through ToolBarHelper and wires its buttons, or sets
 * the layout alone, and finally binds views with ButterKnife. onPostCreate then calls initView and
 * initData, so subclass code in onCreate runs after binding but before either. The header colour
 * is shared between pages through preferences: setBaseHeaderColor saves it and initToolBar applies
 * it to each new toolbar.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.commonview.LoadingView;
import com.ixtalor.qingkcloud.general.commonview.SharePopView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.StatusBarCompat;
import com.ixtalor.qingkcloud.helper.ToolBarHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * 页面基类：装入子类布局与顶部工具栏（标题、返回、搜索、用户、分享、更多等按钮），用 ButterKnife 绑定子类的控件，
 * 创建完成后依次调用 initView、initData；并提供加载中视图、提示、分享与主题颜色。
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**QQ 分享结果回调**/
    public static IUiListener baseUIListener = new IUiListener() {
        // All three callbacks are empty, so QQ share results are received and dropped; this one
        // static listener is shared by every page.
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError error) {
        }

        @Override
        public void onCancel() {
        }
    };

    /**页面编号**/
    public String pageCode;
    /**
     * The toolbar fields are set only in initToolBar, which runs only when hasToolBar returns
     * true; with no toolbar they stay null.
     */
    public Toolbar toolbar;
    public TextView mCenterTitleView;
    public TextView mLeftTitleView;
    public ImageButton serachButton;
    public ImageButton shareButton;
    public ImageButton userInfoButton;
    public TextView moreButton;
    public ImageButton feedBackButton;
    public ImageButton closeButton;
    public TextView joinExitButton;
    public SharePopView sharePop;

    /**
     * Taken from LoadingView.getInstance, so it may already be attached elsewhere; it is always
     * detached before being added again.
     */
    private View loadingView;
    /**
     * Unlike loadingView, a new LoadingView is created each time this is shown.
     */
    private LoadingView postLoadingView;
    private ProgressDialog loadingDialog;

    /**子类布局**/
    protected abstract int getLayoutId();

    /**工具栏标题**/
    protected String setTitle() {
        // A no-argument overload, separate from Activity's setTitle setters; it is read once
        // during super.onCreate.
        return "";
    }

    /**是否显示工具栏**/
    protected boolean hasToolBar() {
        return true;
    }

    /**是否显示工具栏标题**/
    protected boolean hasTitle() {
        return true;
    }

    /**是否显示返回按钮**/
    protected boolean hasBackButton() {
        return false;
    }

    /**在装入布局之前调用**/
    protected void onBeforeSetContentLayout() {
    }

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate but before any setContentView, the point where work that must
        // come before content, such as requesting window features, still takes effect.
        onBeforeSetContentLayout();
        if (hasToolBar()) {
            ToolBarHelper toolBarHelper = new ToolBarHelper(this, getLayoutId());
            // The helper's content view already holds both the toolbar and the subclass layout, so
            // it is set in place of the raw layout.
            setContentView(toolBarHelper.getContentView());
            initToolBar(toolBarHelper);
        } else {
            setContentView(getLayoutId());
        }
        // Must follow setContentView in both branches, since binding looks up views in the content
        // that is now set.
        ButterKnife.bind(this);
    }

    /**
     * 子类 onCreate 完成（控件已绑定）后再初始化界面与数据
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // initView runs before initData, so data loading can assume the views are set up.
        initView();
        initData();
    }

    private void initToolBar(ToolBarHelper toolBarHelper) {
        toolbar = toolBarHelper.getToolBar();
        mCenterTitleView = toolBarHelper.getToolBarCenterTitle();
        mLeftTitleView = toolBarHelper.getmToolBarLeftTitle();
        serachButton = toolBarHelper.getSearchButton();
        shareButton = toolBarHelper.getShareButton();
        userInfoButton = toolBarHelper.getUserInfoButton();
        moreButton = toolBarHelper.getMoreButton();
        feedBackButton = toolBarHelper.getFeedBackButton();
        closeButton = toolBarHelper.getCloseButton();
        joinExitButton = toolBarHelper.getJoinExitView();
        // The setTitle override is called here, inside super.onCreate, so it cannot rely on fields
        // that a subclass sets after calling super.onCreate.
        mCenterTitleView.setText(setTitle());
        mCenterTitleView.setVisibility(hasTitle() ? View.VISIBLE : View.GONE);
        int headerColor = SharedPreUtils.getPreIntInfo(this, "headerColor");
        // 0 is treated as no saved colour, so the toolbar keeps its layout background; a colour
        // that is exactly 0, such as #00000000, therefore cannot be applied from preferences.
        if (headerColor != 0) {
            toolbar.setBackgroundColor(headerColor);
        }
        if (hasBackButton()) {
            toolbar.setNavigationIcon(R.mipmap.general_back);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // The search and user listeners are set whether or not the buttons are shown.
        serachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.buildSchemeUrl(BaseActivity.this, "searchPage", null, true);
            }
        });
        userInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at click time, so the same button opens the login page before
                // login and the personal page after.
                PageRouter.buildSchemeUrl(BaseActivity.this,
                        CommonUtils.isLogin(BaseActivity.this) ? "personMessagePage" : "loginPage", null, true);
            }
        });
    }

    /**网页标题加载后，由网页页面显示**/
    public void setWebViewActivityTitle(String title) {
    }

    /**网页加载完成**/
    public void setWebViewOnLoadFinish() {
    }

    /**网页选择文件（5.0 以下）**/
    public void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
    }

    /**网页选择文件（5.0 及以上）**/
    public void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
    }

    /**
     * 状态栏颜色，保存后其他页面沿用
     */
    public void setStatusColor(int color) {
        // Saved under statusColor before it is applied, so pages opened later can read the same
        // colour.
        SharedPreUtils.setIntToPre(this, "statusColor", color);
        StatusBarCompat.compat(this, color);
    }

    /**
     * 顶部工具栏背景色，保存后其他页面沿用
     */
    public void setBaseHeaderColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as an
        // empty string, so nothing is saved in that case; with no toolbar, the colour is still
        // saved for later pages.
        int headerColor = Color.parseColor(color);
        SharedPreUtils.setIntToPre(this, "headerColor", headerColor);
        if (toolbar != null) {
            toolbar.setBackgroundColor(headerColor);
        }
    }

    /**
     * 在 parent 中显示（或移除）加载中视图
     */
    public void showLoadingView(boolean show, ViewGroup parent) {
        // Detaching first makes repeat calls move the view rather than stack it. The second
        // removal after getInstance covers a view still attached elsewhere, since addView throws
        // IllegalStateException for a child that already has a parent.
        removeFromParent(loadingView);
        if (show) {
            loadingView = LoadingView.getInstance(this);
            removeFromParent(loadingView);
            parent.addView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void showLoadingView(boolean show) {
        if (!show) {
            removeFromParent(loadingView);
        } else if (loadingView == null || loadingView.getParent() == null) {
            showLoadingView(true, (ViewGroup) findViewById(android.R.id.content));
        }
    }

    /**
     * 提交数据时覆盖在 parent 上的加载中视图
     */
    public void showPostLoadingView(boolean show, ViewGroup parent) {
        removeFromParent(postLoadingView);
        if (show) {
            postLoadingView = new LoadingView(this);
            // Clickable so that touches on it are consumed instead of reaching the content below
            // while data is posted.
            postLoadingView.setClickable(true);
            parent.addView(postLoadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void showPostLoadingView(boolean show) {
        if (show) {
            showPostLoadingView(true, (ViewGroup) findViewById(android.R.id.content));
        } else {
            removeFromParent(postLoadingView);
        }
    }

    private static void removeFromParent(View view) {
        // Null and detached views are ignored, so hiding before anything was shown does nothing.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * 加载中对话框
     */
    public void showLoadingDialog(boolean show) {
        if (show) {
            // Created once and reused for later shows; hiding before it exists does nothing.
            if (loadingDialog == null) {
                loadingDialog = new ProgressDialog(this);
                loadingDialog.setMessage("加载中...");
            }
            loadingDialog.show();
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        showToast(msg, R.mipmap.ic_launcher, Gravity.CENTER);
    }

    /**
     * 带图标的提示
     */
    public void showToast(String msg, int iconId, int gravity) {
        // A LinearLayout is horizontal by default, so the icon sits left of the text, vertically
        // centred.
        LinearLayout layout = new LinearLayout(this);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        ImageView icon = new ImageView(this);
        icon.setImageResource(iconId);
        layout.addView(icon);
        TextView text = new TextView(this);
        text.setText(msg);
        layout.addView(text);
        Toast toast = new Toast(this);
        toast.setView(layout);
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 打开分享面板
     */
    public void shareAction(android.content.Context context, View anchor, String title, String content,
                            String img, String url, String pageType) {
        // Each call builds a new panel with the full-screen dialog style and shows it at once.
        sharePop = new SharePopView(context, R.style.Dialog_Fullscreen, title, content, img, url, pageType);
        sharePop.showDialog();
    }

    /**
     * 记录节目页面访问
     */
    public void addProgramPageView(String pageName, String programId, String programType) {
        Map<String, String> params = new HashMap<String, String>();
        // model and method select the page-view call; the other three values say which program
        // page was opened.
        params.put("model", "common");
        params.put("method", "pageView");
        params.put("pageName", pageName);
        params.put("programId", programId);
        params.put("programType", programType);
        // The callback overrides nothing, so the response is not used here and the request is
        // fire-and-forget.
        new ApiRequest<>(this).sendRequest(params, new DataLoadCallback<Object>() {
        });
    }
}
