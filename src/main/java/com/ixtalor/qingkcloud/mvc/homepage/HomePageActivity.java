/*
 * Runs the app's main screen: a themed top bar, a bottom tab bar that swaps fragments in
 * contentLayout, and a right-side sliding menu of account pages. onCreate binds the views.
 * initView shows IndexFragment, wires search and builds the menu, then either auto-logs in or
 * clears stored user data; initData starts push and the patch check. changeFragment and
 * loadFragment share curFragment, and loadFragment also keeps curFragmentName so the same fragment
 * class is not loaded twice in a row. onResume refreshes the menu header from preferences when the
 * changeLoginState flag is set, and setThemeBar, setHeadColor and setTitleBar restyle the bars
 * from ThemeBar and TitleBar objects.
 */
package com.ixtalor.qingkcloud.mvc.homepage;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiajixin.nuwa.Hack;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.ThemeBar;
import com.ixtalor.qingkcloud.bean.TitleBar;
import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.general.appmanage.AppManager;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.basefragement.BaseFragment;
import com.ixtalor.qingkcloud.general.commonview.DampView;
import com.ixtalor.qingkcloud.general.commonview.RecyclableImageView;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.listener.ScreenStateObserver;
import com.ixtalor.qingkcloud.general.okhttp.OkHttpUtils;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PatchUtil;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.StatusBarCompat;
import com.ixtalor.qingkcloud.mvc.homepage.fragment.CommunityFragment;
import com.ixtalor.qingkcloud.mvc.homepage.fragment.IndexFragment;
import com.ixtalor.qingkcloud.mvc.homepage.fragment.MyInfoFragement;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;
import com.squareup.picasso.Picasso;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 主界面
 */
public class HomePageActivity extends BaseActivity {
    private final String TAG = "HomePageActivity";
    /*******底部菜单栏布局*****/
    @Bind(R.id.main_tab_shoueYePart)
    LinearLayout mainTabShoueYePart;
    @Bind(R.id.main_tab_communityPart)
    LinearLayout mainTabCommunityPart;
    @Bind(R.id.main_tab_woDePart)
    LinearLayout mainTabWoDePart;
    @Bind(R.id.main_tab_pinDao)
     ImageView mainTabPinDao;
    @Bind(R.id.main_tab_woDe)
     ImageView mainTabWoDe;
    @Bind(R.id.main_tab_shoueYe)
     ImageView mainTabShoueYe;
    /*****底部菜单栏布局*****/
    @Bind(R.id.logoImage)
    RecyclableImageView logoImage;
    @Bind(R.id.leftTitleTextView)
    TextView leftTitleTextView;
    @Bind(R.id.toolbar_user)
    ImageButton toolbarUser;
    @Bind(R.id.toolbar_search)
    ImageButton toolbarSearch;
    @Bind(R.id.too_bar_title)
    TextView tooBarTitle;
    @Bind(R.id.index_tool_bar)
    RelativeLayout indexToolBar;
    /*整个homePage的布局*/
    @Bind(R.id.index_total)
    RelativeLayout mLayout;
    @Bind(R.id.linear_bar)
    LinearLayout linearBar;
    @Bind(R.id.topStatusView)
    View topStatusView;
    private TextView promptView;
    /**
     * The fragment that changeFragment hides when another tab is chosen; initView, loadFragment
     * and changeFragment each reassign it.
     */
    BaseFragment curFragment;
    /*******应用的具体fragment*******/
    private IndexFragment indexFragment;
    /**
     * Right-side SlidingMenu built in addRightMenuAndBindListerner; every method that looks up
     * menu rows needs it to have been created in initView first.
     */
    SlidingMenu menu;
    /**
     * Created along with the activity, so it posts to the thread that constructed it, which for an
     * activity is the main thread.
     */
    public Handler handler = new Handler();
    /**
     * True from onResume until onPause.
     */
    boolean  _isVisible = true;
    private ImageView headImgView;
    private TextView customerNameView;
    private Boolean isHaveCache = true;
    /**
     * Static handle to the current instance, set at the start of initView. initData passes it to
     * PatchUtil and suoPing passes it to ScreenStateObserver, so both need initView to have run
     * first.
     */
    public static HomePageActivity homePageActivityInstance;
    /**
     * Simple class name of the fragment last shown through loadFragment, or "" after its view is
     * destroyed; null until the first such load.
     */
    public String curFragmentName;

    /**
     * Only takes the Hack class literal from the hot-fix library; no field is set.
     */
    public HomePageActivity() {
        // 引用热修复的Hack类
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.index_total;
    }

    /**
     * The base class's own toolbar is turned off; this screen uses indexToolBar from its layout
     * instead.
     */
    @Override
    protected boolean hasToolBar() {
        return false;
    }

    @Override
    protected boolean hasBackButton() {
        return false;
    }

    /**
     * With FLAG_TRANSLUCENT_STATUS on API 19 and later, the layout draws under the status bar, and
     * setStatusBar later sizes topStatusView to fill that space.
     */
    @Override
    protected void onBeforeSetContentLayout() {
        pageCode="index";
        // 4.4以上状态栏显示成透明色
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding waits until super.onCreate returns, because ButterKnife looks up the views in
        // the activity's content view.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Set first so that initData can hand this instance to PatchUtil.
        homePageActivityInstance=this;
        AppManager.getAppManager().addActivity(this);

        //适配状态栏
        setStatusBar();

        // The first fragment is placed with replace and no back stack entry. A back press on the
        // start screen therefore finds an empty back stack and gets the exit dialog from
        // onKeyDown.
        FragmentManager fm = getFragmentManager();
        indexFragment = IndexFragment.newInstance();
        curFragment = indexFragment;
        fm.beginTransaction()
                .replace(R.id.contentLayout, indexFragment).commit();
        //搜索
        toolbarSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                PageRouter.buildSchemeUrl(HomePageActivity.this, "searchPage", null, true);
            }
        });

        // setMenu runs last, since it builds the sliding menu and may start the auto-login
        // request.
        setMenu();
    }


    //界面跳转时使用此方法加载Fragment,防止堆栈获取到申请的Fragment
    public void loadFragment(BaseFragment fgt) {

        // Returns without a transaction when a fragment of the same class is on screen. For
        // example, if curFragmentName is "CommunityFragment" and a new CommunityFragment is passed
        // in, nothing changes.
        if(curFragmentName!=null && curFragmentName.equals(fgt.getClass().getSimpleName())){
            return;
        }
        //销毁当前fragment
        // The transaction tears down the current fragment; the loaded fragment becomes
        // curFragment, so changeFragment can hide it when a tab is tapped.
        curFragment=fgt;
        FragmentManager fgtManager=getFragmentManager();
        FragmentTransaction transaction =fgtManager.beginTransaction();
        transaction.replace(R.id.contentLayout, fgt);
        // The back stack entry lets onKeyDown pop this fragment instead of asking to exit.
        transaction.addToBackStack(null);
        // The listener keeps curFragmentName in step with what is actually visible, which is what
        // the check at the top of this method compares against.
        fgt.setOnFragmentVisibleListener(new BaseFragment.OnFragmentVisibleListener() {
            @Override
            public void onVisible() {
                curFragmentName= fgt.getClass().getSimpleName();
            }

            // Resetting to "" lets the same fragment class be loaded again once its view is gone.
            public void onDestroyView() {
                //清空当前显示的fragment
                curFragmentName="";
            }
        });
        // commitAllowingStateLoss still commits after the activity has saved its state, accepting
        // that this change may be lost on restore. executePendingTransactions then runs it at
        // once, so the fragment is attached when this method returns.
        transaction.commitAllowingStateLoss();
        fgtManager.executePendingTransactions();
    }

    /**
     * Switches tabs without replacing. It does nothing when mFragment is the very object already
     * in curFragment; otherwise it adds it to layoutId under its fully qualified class name if
     * never added, shows it if hidden, and hides the old one. Unlike loadFragment it puts nothing
     * on the back stack and uses plain commit, which runs later and throws if the activity's state
     * was already saved.
     */
    public void changeFragment(int layoutId, BaseFragment mFragment) {
        if (!mFragment.equals(curFragment)) {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (!mFragment.isAdded()) {
                ft.add(layoutId, mFragment, mFragment.getClass().getName());
            }
            if (mFragment.isHidden()) {
                ft.show(mFragment);
            }
            // Hides the previous fragment instead of removing it, so its view and state stay in
            // memory.
            if (curFragment != null) {
                if (curFragment.isVisible()) {
                    ft.hide(curFragment);
                }
            }
            curFragment = mFragment;
            ft.commit();
        }
    }

    /**
     * 自动登录
     */
    private void auto_login() {
        // Sends a login request built from stored preferences. The password is sent only when
        // loginType is 0; otherwise thirdToken plus a thirdKey is sent. loginType 1 takes the
        // first key, and every other value, such as 2, takes the second. AutoLoginCallback
        // receives the response.
        Map param = new HashMap();
        param.put("model", "customer");
        param.put("method", "login");
        param.put("username", SharedPreUtils.getPreStringInfo(this, "userName"));
        int loginType = SharedPreUtils.getPreIntInfo(this, "loginType");
        PrintLog.printError(TAG, "登录请求开始。。当前登录方式为:loginType>>" + loginType);
        if (loginType == 0) {
            param.put("password", SharedPreUtils.getPreStringInfo(this, "userPass"));
        } else {
            param.put("thirdToken",SharedPreUtils.getPreStringInfo(this, "thirdToken"));
            if (1 == loginType) {
                param.put("thirdKey", "YOUR_THIRD_KEY_1");
            } else {
                param.put("thirdKey", "YOUR_THIRD_KEY_2");
            }
        }
        // loginType goes out as a string, e.g. "0".
        param.put("loginType", loginType + "");
        new ApiRequest<>(this).sendRequest(param, new AutoLoginCallback(this));
    }


    /**
     * Shows the logged-in menu header. The avatar comes from the first source available: a local
     * file path saved under user_localHeadImg, then the customerImg URL (which is also stored in
     * AppContext), then the default picture. It then shows the change-password row and routes
     * clicks on that row, the prompt and the avatar to onClick.
     */
    final void setRightMenuLogin(String customerName, String customerImg) {
        customerNameView.setText(customerName);
        PrintLog.printDebug(TAG, "----显示头像 ");
        String local_imgUrl = SharedPreUtils.getPreStringInfo(this, "user_localHeadImg");
        if (!CommonUtils.isEmpty(local_imgUrl)) {
            File file = new File(local_imgUrl);
            // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, and fit() decodes to the
            // avatar view's size; the default image covers both loading and failure.
            Picasso.with(this)
                    .load(file)
                    .error(R.mipmap.general_comment_headimg)
                    .placeholder(R.mipmap.general_comment_headimg)
                    .config(Bitmap.Config.RGB_565)
                    .fit()
                    .into(headImgView);
        } else if (!CommonUtils.isEmpty(customerImg)) {
            CommonUtils.setUserHeadImg(this,headImgView, customerImg);
            AppContext.getInstance().setCustomerHeadImg(customerImg);
        } else {
            headImgView.setImageResource(R.mipmap.general_comment_headimg);
        }
        menu.getMenu().findViewById(R.id.rightMenu_passPart).setVisibility(View.VISIBLE);
        menu.getMenu().findViewById(R.id.rightMenu_passPart).setOnClickListener(this);
        promptView.setOnClickListener(this);
        promptView.setText("点击头像修改资料");
        headImgView.setOnClickListener(this);
    }

    /**
     * The name label is set to "未登录", which onClick reads to send avatar and prompt taps to the
     * login page.
     */
    final void setRightMenuNotLogin() {
        menu.getMenu().findViewById(R.id.rightMenu_passPart).setVisibility(View.GONE);
        promptView.setText("点击头像登录");
        promptView.setOnClickListener(null);
        headImgView.setImageResource(R.mipmap.general_comment_headimg);
        headImgView.setOnClickListener(this);
        customerNameView.setText("未登录");
    }



    //顶部右侧菜单
    private void setMenu() {
        //加载右侧菜单布局并绑定监听器
        addRightMenuAndBindListerner();
        // Without both a saved login and a working network, stored user data is cleared and no
        // login request is sent.
        if (CommonUtils.isLogin(this)&&CommonUtils.isNetOk(this)) {
            auto_login();
        }else{
            CommonUtils.cleanUserInfo(this);
        }

        //点击设置相关事件
        toolbarUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintLog.printError(TAG, "toolbar_user左侧菜单被点击 ");
                // Opens the menu from the right edge, the side set in
                // addRightMenuAndBindListerner.
                menu.showMenu();
            }
        });
    }

    //添加右侧菜单并绑定点击事件
    private void addRightMenuAndBindListerner() {
        // RIGHT mode opens the menu from the right, and TOUCHMODE_MARGIN lets only a swipe from
        // the screen edge drag it. The behind offset is the width of content left showing while
        // the menu is open, and fade degree 0.35 sets how strongly the menu fades in.
        menu = new SlidingMenu(this);
        menu.setMode(SlidingMenu.RIGHT);// 设置菜单的出现方向
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);// 设置滑动开关
        menu.setShadowWidthRes(R.dimen.shadow_width);// 设置菜单阴影图片的宽度
        menu.setBehindOffsetRes(R.dimen.menu_width);// 设置界面预留宽度
        menu.setFadeDegree(0.35f);// 设置渐入渐出效果的值
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT, true);
        menu.setMenu(R.layout.layout_left_menu);
        ((DampView) menu.getMenu().findViewById(R.id.rightMenu_testScroll)).setImageView((RelativeLayout) menu.getMenu().findViewById(R.id.rightMenu_topBg));
        customerNameView = (TextView) menu.getMenu().findViewById(R.id.rightMenu_customerName);
        // Every row, the prompt and the avatar report to this activity's onClick, which tells them
        // apart by view id.
        menu.getMenu().findViewById(R.id.rightMenu_huodongPart).setOnClickListener(this);
        menu.getMenu().findViewById(R.id.rightMenu_giftPart).setOnClickListener(this);
        menu.getMenu().findViewById(R.id.rightMenu_mallPart).setOnClickListener(this);
        menu.getMenu().findViewById(R.id.rightMenu_orderPart).setOnClickListener(this);
        menu.getMenu().findViewById(R.id.rightMenu_collectPart).setOnClickListener(this);
        menu.getMenu().findViewById(R.id.rightMenu_announcementPart).setOnClickListener(this);
        menu.getMenu().findViewById(R.id.rightMenu_historyPart).setOnClickListener(this);
        menu.getMenu().findViewById(R.id.rightMenu_settingPart).setOnClickListener(this);
        promptView = (TextView) menu.getMenu().findViewById(R.id.rightMenu_prompt);
        headImgView = (ImageView) menu.getMenu().findViewById(R.id.rightMenu_headImg);
        headImgView.setOnClickListener(this);
        menu.getMenu().findViewById(R.id.rightMenu_passPart).setOnClickListener(this);
    }

    /**
     * Push setup: the agent starts and gets the package name for its resources and the
     * notification click handler. Push is disabled only when the stored isOpenTuiSong value is
     * exactly "close"; any other value, including none, enables it. updateStatus needs mPushAgent,
     * so it follows this setup, and the patch check comes last.
     */
    @Override
    public void initData(){

        /**
         * 推送相关
         * */
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        mPushAgent.setResourcePackageName("com.ixtalor.qingkcloud");
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        /**
         * 根据设置开启或关闭推送，并设置回调处理
         */
        if ("close".equals(SharedPreUtils.getPreStringInfo(this, "isOpenTuiSong"))) {
            mPushAgent.disable(mDisableCallback);
        } else {
            mPushAgent.enable(mEnableCallback);
        }

        updateStatus();
        /*****************************热修复*************************************/
        PatchUtil.getPatch(homePageActivityInstance);
    }


    /**
     * Only logs: the package name, the stored push setting, the push registration id and a fixed
     * SDK version text.
     */
    private void updateStatus() {
        String pkgName = getApplicationContext().getPackageName();
        String info = String.format("enabled:%s\nDeviceToken:%s\nSdkVersion:%s",
                SharedPreUtils.getPreStringInfo(this,"isOpenTuiSong"), mPushAgent.getRegistrationId(), "3.0.1");
        PrintLog.printError(TAG, "应用包名：" + pkgName + "\n" + info);
    }

    /**
     * Menu rows are refreshed only when another screen has set changeLoginState. The else branch
     * repeats the setRightMenuNotLogin steps, and the flag is cleared afterwards so the refresh
     * happens once per change.
     */
    @Override
    protected void onResume() {
        super.onResume();
        _isVisible=true;
        //当前如果是未登录状态，登录后状态改变，刷新右侧的登录状态
        if (SharedPreUtils.getPreBooleanInfo(this, "changeLoginState")) {
            PrintLog.printError(TAG, "用户状态改变 刷新导航");
            if (CommonUtils.isLogin(this)) {
                String customerName=SharedPreUtils.getPreStringInfo(this, "user_customerName");
                String customerImgUrl=SharedPreUtils.getPreStringInfo(this, "user_customerImg");
                this.setRightMenuLogin(customerName, customerImgUrl);
            } else {
                menu.getMenu().findViewById(R.id.rightMenu_passPart).setVisibility(View.GONE);
                promptView.setText("点击头像登录");
                promptView.setOnClickListener(null);
                headImgView.setImageResource(R.mipmap.general_comment_headimg);
                headImgView.setOnClickListener(this);
                customerNameView.setText("未登录");
            }
            SharedPreUtils.setBooleanToPre(this, "changeLoginState", false);
        }
        /**
         * 跳转到当前页
         * */
        PrintLog.printError("HomePageActivity:",getIntent().getStringExtra("path"));
        // The path extra is consumed once: it is routed, then removed from the intent so a later
        // onResume on the same intent does not navigate again.
        if(getIntent().getStringExtra("path")!=null) {
            PageRouter.navigate(this, getIntent().getStringExtra("path"));
            getIntent().removeExtra("path");
        }
    }

    /******
     * 设置主题颜色
     */
    public void setThemeBar(ThemeBar themeBar) {
        //设置状态栏颜色
        setStatusColor(Color.parseColor(themeBar.getThemeColor()));
        // After the status bar color is set, the appId is saved, the divider line is hidden and
        // setHeadColor applies the header colors. setHeadColor shows the line again for a white
        // header.
        PrintLog.printError(TAG, " ThemeColor:" + themeBar.getThemeColor());
        //保存appId
        SharedPreUtils.setStringToPre(this, "appId", themeBar.getAppId());
        linearBar.setVisibility(View.GONE);
        setHeadColor(themeBar);
    }

    /**
     * An empty header color falls back to the theme color and is written back into themeBar. Only
     * the exact text "#ffffff" picks the light style: dark icons, a divider and a half-transparent
     * black status bar. "#FFFFFF" or "#fff" take the other branch, where the header color fills
     * the status bar and the title is white. Each color string goes through Color.parseColor,
     * which throws IllegalArgumentException on text it cannot parse.
     */
    public void setHeadColor(ThemeBar themeBar) {
        PrintLog.printError(TAG, " HeaderColor:" + themeBar.getHeaderColor());
        //顶部背景色
        if (CommonUtils.isEmpty(themeBar.getHeaderColor())) {
            themeBar.setHeaderColor(themeBar.getThemeColor());
        }
        //白色类型的顶部背景
        if ("#ffffff".equals(themeBar.getHeaderColor())) {
            PrintLog.printError(TAG, "白色");
            toolbarSearch.setBackgroundResource(R.mipmap.bt_top_search2);
            toolbarUser.setBackgroundResource(R.mipmap.general_user2);
            linearBar.setVisibility(View.VISIBLE);//加线
            StatusBarCompat.compat(this, Color.parseColor("#7f000000"));
            topStatusView.setBackgroundColor(Color.parseColor("#7f000000"));
        /*顶部标题，导航名字白色时的颜色*/
            leftTitleTextView.setTextColor(getResources().getColor(R.color.headwhitefontcolor));
        } else {
            toolbarSearch.setBackgroundResource(R.mipmap.bt_top_search);
            toolbarUser.setBackgroundResource(R.mipmap.general_user);
            topStatusView.setBackgroundColor(Color.parseColor(themeBar.getHeaderColor()));
            StatusBarCompat.compat(this, Color.parseColor(themeBar.getHeaderColor()));
            leftTitleTextView.setTextColor(Color.WHITE);
        }
        // Both branches end with the toolbar and the base class header using the header color.
        indexToolBar.setBackgroundColor(Color.parseColor(themeBar.getHeaderColor()));
        //设置基类的部分顶部颜色
        setBaseHeaderColor(themeBar.getHeaderColor());
    }


    //设置首页左上角title
    public void setTitleBar(TitleBar titleBar) {
        // Style "pic" shows only the logo, "text" shows only the title, and any other value shows
        // both. A null style throws at the first check and the catch logs it, so nothing after
        // that point is applied.
        try {
            if (titleBar.getStyle().equals("pic")) {
                leftTitleTextView.setVisibility(View.GONE);//不显示文字
                logoImage.setVisibility(View.VISIBLE);
            } else if ("text".equals(titleBar.getStyle())) {
                leftTitleTextView.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.GONE);
            } else {
                leftTitleTextView.setVisibility(View.VISIBLE);
                logoImage.setVisibility(View.VISIBLE);
            }
            //设置 LOGO
            LogoImageTarget target = new LogoImageTarget(this);
            Picasso.with(this)
                    .load(titleBar.getLogo())
                    .into(target);
            logoImage.setTag(target);
            //设置 Title
            leftTitleTextView.setText(titleBar.getTitle());
            //保存navTitle
            SharedPreUtils.setStringToPre(this, "titleName", titleBar.getTitle());
            PrintLog.printError(TAG, "是否显示搜索按钮  " + titleBar.getShowSearch());
            // Hides the search button unless the title bar asks for it.
            if (!titleBar.getShowSearch()) {
                toolbarSearch.setVisibility(View.GONE);
            } else {
                toolbarSearch.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            PrintLog.printError(TAG, "setTitleBar失败：" + e.getMessage());
        }
    }

    /**
     * Hides the top bar and turns off swiping, so the menu no longer opens by touch; the user
     * button that opens it is inside the hidden bar.
     */
    public void removeTitleBar() {
        indexToolBar.setVisibility(View.GONE);
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
    }

    /**
     * **************右侧导航点击事件
     **/
    @Override
    public void onClick(View v) {
        // Avatar and prompt go to the profile page when the name label is not "未登录" and otherwise
        // to login; the avatar also requires CommonUtils.isLogin. Activity, gift, mall and
        // favourite rows continue only when CommonUtils.skipLoginPage returns false, while order,
        // announcement, history, password and setting rows route directly.
        switch (v.getId()) {
            /*头像图片*/
            case R.id.rightMenu_headImg:
                PrintLog.printError(">>>", "跳转到登录页面 ");
                if (CommonUtils.isLogin(this)&&!"未登录".equals(customerNameView.getText().toString())) {
                    PageRouter.buildSchemeUrl(this, "personMessagePage", null, true);
                } else {
                    PageRouter.buildSchemeUrl(this, "loginPage", null, true);
                }
                break;
            case R.id.rightMenu_prompt:
                PrintLog.printError(">>>", "跳转到个人中心页面 ");
                if (!"未登录".equals(customerNameView.getText().toString())) {
                    PageRouter.buildSchemeUrl(this, "personMessagePage", null, true);
                } else {
                    PageRouter.buildSchemeUrl(this, "loginPage", null, true);
                }
                break;
                /*我的活动*/
            case R.id.rightMenu_huodongPart:
                PrintLog.printError(">>>", "跳转到我的活动 ");
                if (!CommonUtils.skipLoginPage(this)) {
                    PageRouter.buildSchemeUrl(this, "myCampaignListPage", null, true);
                }
                break;
                /*我的礼品*/
            case R.id.rightMenu_giftPart:
                PrintLog.printError(">>>", "跳转到我的礼品");
                if (!CommonUtils.skipLoginPage(this)) {
                    PageRouter.buildSchemeUrl(this, "myGiftPage", null, true);
                }
                break;
                /*我的轻快购*/
            case R.id.rightMenu_mallPart:
                PrintLog.printError(">>>", "跳转到我的轻快购");
                String myMallUrl;
                if (!CommonUtils.skipLoginPage(this)) {
                    // The mall page is a web page: AppConfig.MALL_URL plus a fixed path with
                    // isAPPCenter=true, passed to CommonWebActivity under the "url" extra.
                    myMallUrl=AppConfig.MALL_URL+"pssqefscsxrcseuxxffusdspceqxtfbt?isAPPCenter=true";
                    Intent intent = new Intent(HomePageActivity.this, CommonWebActivity.class);
                    intent.putExtra("url", myMallUrl);
                     PrintLog.printError("HomePageActivity", "myMallUrl:" + myMallUrl);
                    startActivity(intent);
                }
                break;
                /*我的预约*/
            case R.id.rightMenu_orderPart:
                PrintLog.printError(">>>", "跳转到我的预约");
                PageRouter.buildSchemeUrl(this, "orderListPage", null, true);
                break;
                /*我的收藏*/
            case R.id.rightMenu_collectPart:
                PrintLog.printError(">>>", "跳转到我的收藏 ");
                if (!CommonUtils.skipLoginPage(this)) {
                    PageRouter.buildSchemeUrl(this, "myCollectPage", null, true);
                }
                break;
                /*公告*/
            case R.id.rightMenu_announcementPart:
                PrintLog.printError(">>>", "跳转到公告列表 ");
                PageRouter.buildSchemeUrl(this, "announcementList", null, true);
                break;
                /*历史*/
            case R.id.rightMenu_historyPart:
                PrintLog.printError(">>>", "跳转到观看记录 ");
                PageRouter.buildSchemeUrl(this, "visitHistoryPage", null, true);
                break;
                /*密码*/
            case R.id.rightMenu_passPart:
                PrintLog.printError(">>>", "跳转到修改密码页面 ");
                PageRouter.buildSchemeUrl(this, "updatePasswordPage", null, true);
                break;
                /*设置*/
            case R.id.rightMenu_settingPart:
                PrintLog.printError(">>>", "跳转到设置页面 ");
                PageRouter.buildSchemeUrl(this, "settingPage", null, true);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press pops the fragment back stack if it has entries; otherwise it shows the
        // exit dialog, and returning false leaves the key to the default handling as well.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
                return true;
            }
            //直接按返回键退出应用时，弹出提示框
            AlertDialog exitDialog = new AlertDialog.Builder(this)
                    .setTitle("提示").setMessage("确定退出" + (String) getResources().getText(R.string.app_name))
                    .setPositiveButton("确认退出", new ExitConfirmListener(this))
                    .setNegativeButton("继续使用", new DismissDialogListener(this))
                    .show();
        }
        return false;
    }

    /**
     * Reads the platform's internal status_bar_height dimension id through reflection on
     * com.android.internal.R$dimen and converts it to pixels. Any failure, such as the class or
     * field being absent, prints the trace and returns 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The stored headerColor is an int, and Color.parseColor("#ffffff") is 0xFFFFFFFF, that is -1.
     * A stored -1 selects the headwhitefontcolor title and a half-transparent black placeholder;
     * any other value gives a white title. On API 19 and later the placeholder is made as tall as
     * the status bar, so content starts below it.
     */
    protected void setStatusBar() {
        int headColor = SharedPreUtils.getPreIntInfo(this, "headerColor");
        // 4.4以上版本添加占位view
        if (Build.VERSION.SDK_INT >= 19) {
            topStatusView.setVisibility(View.VISIBLE);
            int statusBarHeight = CommonUtils.getStatusBarHeight(this);
            ViewGroup.LayoutParams lp = topStatusView.getLayoutParams();
            lp.height = statusBarHeight;
            topStatusView.setLayoutParams(lp);
            if(Color.parseColor("#ffffff") == headColor)
            topStatusView.setBackgroundColor(Color.parseColor("#7f000000"));
        }
        /*顶部标题，导航名字的颜色*/
        if (Color.parseColor("#ffffff") == headColor) {
            leftTitleTextView.setTextColor(getResources().getColor(R.color.headwhitefontcolor));
            topStatusView.setBackgroundColor(Color.parseColor("#7f000000"));
        } else {
            leftTitleTextView.setTextColor(Color.WHITE);
        }
    }

    /*检查更新*/
    public void refreshUpdate() {
        // Sends a GET request with model common, method checkUpdate and sign set to "false";
        // CheckUpdateCallback handles the reply.
        Map param = new HashMap();
        param.put("model", "common");
        param.put("method", "checkUpdate");
        param.put("sign", "false");
        OkHttpUtils.get().params(param).build().execute(new CheckUpdateCallback(this));
    }



    //监听锁屏事件
    private void suoPing() {
        // Registers a ScreenLockCallback on a ScreenStateObserver built with the static instance,
        // which initView must already have set.
        mScreenObserver = new ScreenStateObserver(homePageActivityInstance);
        mScreenObserver.setScreenListener(new ScreenLockCallback(this));
    }

    ScreenStateObserver mScreenObserver;

    /**
     * _isVisible stays false from here until the next onResume.
     */
    @Override
    protected void onPause() {
        _isVisible=false;
        super.onPause();

    }


    ////////////////////推送     //////////////////////
    private PushAgent mPushAgent;
    /**
     * Handed to enable or disable in initData, depending on the stored push setting.
     */
    public IUmengCallback mEnableCallback = new EnablePushCallback(this);
    public IUmengCallback mDisableCallback = new DisablePushCallback(this);

    /**
     * Registered with the push agent in initData to handle taps on notifications.
     */
    UmengNotificationClickHandler notificationClickHandler = new PushClickHandler(this);

    Boolean isFirstRun = true;

    /**
     ***************底部主界面切换事件绑定**************************/
    @OnClick(R.id.main_tab_shoueYePart)
    void switchIndexShouYe(View v) {
        // Shows the top bar and marks this tab's icon pressed and the other two normal. A new
        // IndexFragment is created on each tap, so changeFragment sees a different object from
        // curFragment, adds it under its class name and hides the current one.
        indexToolBar.setVisibility(View.VISIBLE);
        mainTabPinDao.setImageResource(R.mipmap.ic_pindao_normal);
        mainTabWoDe.setImageResource(R.mipmap.ic_wode_normal);
        mainTabShoueYe.setImageResource(R.mipmap.ic_shouye_pressed);
        changeFragment(R.id.contentLayout, new IndexFragment());
    }

    /**
     * Same steps as the home tab, but the top bar is hidden and a new CommunityFragment is passed
     * to changeFragment.
     */
    @OnClick(R.id.main_tab_communityPart)
    void switchIndexCommunity(View v) {
        indexToolBar.setVisibility(View.GONE);
        mainTabPinDao.setImageResource(R.mipmap.ic_pindao_pressed);
        mainTabWoDe.setImageResource(R.mipmap.ic_wode_normal);
        mainTabShoueYe.setImageResource(R.mipmap.ic_shouye_normal);
        changeFragment(R.id.contentLayout, new CommunityFragment());
    }

    /**
     * Top bar visible, this tab's icon pressed, and a new MyInfoFragement passed to
     * changeFragment.
     */
    @OnClick(R.id.main_tab_woDePart)
    void switchIndexMy(View v) {
        indexToolBar.setVisibility(View.VISIBLE);
        mainTabPinDao.setImageResource(R.mipmap.ic_pindao_normal);
        mainTabWoDe.setImageResource(R.mipmap.ic_wode_pressed);
        mainTabShoueYe.setImageResource(R.mipmap.ic_shouye_normal);
        changeFragment(R.id.contentLayout, new MyInfoFragement());
    }

}
