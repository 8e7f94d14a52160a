/*
 * A settings screen that restores the push and statistics switches from string preferences, shows
 * the cache size computed off the main thread, and sends each row tap to a web page, the feedback
 * list, cache clearing or logout. initView reads the stored "open"/"close" strings and sets the
 * switch images, the two boolean fields and the PushAgent state to match. initData starts
 * CacheSizeCalcTask, which calls count() on a new thread and posts the byte total to myHandler;
 * that handler's callback formats the total into settingCacheNum. onClick writes each new switch
 * value to preferences before flipping its field, so the field and the stored string stay in step.
 */
package com.ixtalor.qingkcloud.mvc.personal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.general.appmanage.AppContext;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.DataCleanManager;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.homepage.fragment.IndexFragment;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置界面
 **/
public class SettingActivity extends BaseActivity {
    private static final String TAG = "SettingActivity";

    @butterknife.Bind(R.id.setting_tuiSongBUtton)
    ImageView tuiSongBUtton;
    @butterknife.Bind(R.id.setting_statisticBUtton)
    ImageView settingStatisticBUtton;
    @butterknife.Bind(R.id.setting_clearCachePart)
    RelativeLayout settingClearCachePart;
    @butterknife.Bind(R.id.setting_cacheNum)
    TextView settingCacheNum;
    @butterknife.Bind(R.id.setting_versionPart)
    RelativeLayout settingVersionPart;
    @butterknife.Bind(R.id.setting_helpPart)
    RelativeLayout settingHelpPart;
    @butterknife.Bind(R.id.setting_aboutUsPart)
    RelativeLayout settingAboutUsPart;
    @butterknife.Bind(R.id.setting_lanbetoPart)
    RelativeLayout settingLanbetoPart;
    @butterknife.Bind(R.id.setting_loginOut)
    TextView settingLoginOut;
    @butterknife.Bind(R.id.setting_tuiSongImg)
    ImageView settingTuiSongImg;
    @butterknife.Bind(R.id.setting_statisticImg)
    ImageView settingStatisticImg;
    /**
     * Mirrors the "isOpenTuiSong" preference: initView sets it, and onClick flips it after
     * switching PushAgent and writing the new string.
     */
    private boolean isOpenTuiSong = false;
    /**
     * Mirrors the "isOpenStatictis" preference in the same way, but it starts from "open" rather
     * than from "close".
     */
    private boolean openStatictis = false ;

    @Override
    protected String setTitle() {
        return "设置";
    }

    @Override
    protected int getLayoutId() {
        PrintLog.printError(TAG, "加载布局文件");
        return R.layout.activity_setting;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        // These header buttons come from BaseActivity and are hidden because this screen has no
        // use for them.
        serachButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        userInfoButton.setVisibility(View.GONE);
        tuiSongBUtton.setOnClickListener(this);
        settingStatisticBUtton.setOnClickListener(this);
        settingClearCachePart.setOnClickListener(this);
        settingVersionPart.setOnClickListener(this);
        settingHelpPart.setOnClickListener(this);
        settingAboutUsPart.setOnClickListener(this);
        settingLanbetoPart.setOnClickListener(this);
        settingLoginOut.setOnClickListener(this);
        // This row still gets a click listener above, but it is hidden, so its onClick branch runs
        // only if it is made visible again.
        settingLanbetoPart.setVisibility(View.GONE);
        // Any stored value other than exactly "close", including one that was never saved, counts
        // as push on. The matching enable or disable call is made on every initView, so PushAgent
        // follows the saved choice.
        String isTuiSongs = SharedPreUtils.getPreStringInfo(this, "isOpenTuiSong");
        if("close".equals(isTuiSongs)) {//未开启推送
            tuiSongBUtton.setImageResource(R.mipmap.bt_switchoff);
            this.isOpenTuiSong = false;
            PushAgent.getInstance(this).disable(mDisableCallback);
        }else{/*开启推送*/
            tuiSongBUtton.setImageResource(R.mipmap.bt_switchon);
            this.isOpenTuiSong = true;
            PushAgent.getInstance(this).enable(mEnableCallback);
        }
        String closeOrOpenStatictis = SharedPreUtils.getPreStringInfo(this,"isOpenStatictis");
        // Statistics works the other way round: only the exact string "open" turns it on, so an
        // unset preference shows it as off.
        if( "open".equals(closeOrOpenStatictis)){
            //open
            settingStatisticBUtton.setImageResource(R.mipmap.bt_switchon);
            this.openStatictis = true;
        }else{
            //close
            settingStatisticBUtton.setImageResource(R.mipmap.bt_switchoff);
            this.openStatictis = false;
        }
    }

    @Override
    public void initData() {
        PrintLog.printError(TAG, "计算缓存大小 设置缓存");
        // count() walks directories recursively, so it runs on its own thread and returns its
        // result through myHandler rather than touching views.
        new Thread(new CacheSizeCalcTask(this)).start();
    }

    //缓存大小计算task
    public class CacheSizeCalcTask implements Runnable{
        private Context cont;

        public CacheSizeCalcTask(Context cont){
            this.cont = cont;
        }
        @Override
        public void run() {
            // Message.obtain takes a message from the shared pool; what = 0x0001 is the code that
            // cb matches, and obj carries the total boxed as a Long.
            Message m = Message.obtain();
            m.obj = count();
            m.what = 0x0001;
            myHandler.sendMessage(m);
        }
    }
    //缓存大小计算
    final long count() {
        PrintLog.printInfor(TAG, "设置缓存大小");
        // The total adds the entries of the external cache dir, the image save dir and the OkHttp
        // cache dir, or only the internal cache dir when no external cache dir is available.
        long size = 0;
        File[] data = null;
        File[] img = null;
        File[] okhttpFile = null;
        // getExternalCacheDir returns null when shared storage is unavailable, and only then is
        // the internal cache dir measured.
        if (getExternalCacheDir() != null) {
            PrintLog.printError(TAG, "file---外部内存卡路径------" + getExternalCacheDir().toString());
            data = new File(getExternalCacheDir().toString()).listFiles();//data 文件夹
            PrintLog.printError(TAG, "imageFiles_sd" + "  数据路径 ："+ getExternalCacheDir().toString());
            img = new File(AppConfig.DEFAULT_SAVE_IMAGE_PATH).listFiles();//图片文件夹

            PrintLog.printError(TAG , "imageFiles_mobile"+"  文件夹路径 ："+ new File(AppConfig.DEFAULT_SAVE_IMAGE_PATH).getAbsolutePath());
            //okhttp网络缓存路径
            okhttpFile =new File(AppConfig.OKHTTPCACHEPATH).listFiles();
        } else {
            //手机内存卡路径
            data = new File(this.getCacheDir().toString()).listFiles();
        }
        // File.listFiles returns null for a path that is missing, is not a directory or cannot be
        // read, so each source that fails this way adds 0.
        if (data != null) {
            PrintLog.printError(TAG, "计算 data文件夹下大小");
            for (int i = 0; i < data.length; i++) {
                PrintLog.printError(TAG, "______" + data[i].getName() + " ..." + data[i].getAbsolutePath());
                // For example, a data dir holding a 2,000-byte file and a folder with files of 500
                // and 300 bytes adds 2,000 + 800 = 2,800.
                size = size + fileSize(data[i]);
            }
            PrintLog.printError(TAG, "---> data文件夹 :" + size);
        }
        if (img != null) {
            PrintLog.printError(TAG, "计算 img文件夹下大小");
            for (int i = 0; i < img.length; i++) {
                size = size + fileSize(img[i]);
            }
            PrintLog.printError(TAG, "img文件 :" + size);
        }
        if (okhttpFile != null) {
            PrintLog.printError(TAG, "计算 okhttp文件夹下大小");
            for (int i = 0; i < okhttpFile.length; i++) {
                size+=fileSize(okhttpFile[i]);
            }
            PrintLog.printError(TAG, "okhttp缓存文件 :" + size);
        }
        PrintLog.printError(TAG, "--->总数 ：  :" + size);
        return size;
    }

    //文件或文件夹大小(递归)
    private static long fileSize(File f) {
        // A plain file adds length(), which is 0 for a file that does not exist. A directory adds
        // the recursive sum of its children.
        if (!f.isDirectory()) {
            return f.length();
        }
        long s = 0;
        File[] children = f.listFiles();
        // An unreadable directory makes listFiles return null, and it is then counted as 0 bytes.
        if (children != null) {
            for (File c : children) {
                s += fileSize(c);
            }
        }
        return s;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is checked on every resume, so the logout button shows or hides after a login or
        // logout done on another screen.
        if(CommonUtils.isLogin(this)){
            settingLoginOut.setVisibility(View.VISIBLE);
        }else{
            settingLoginOut.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.setting_aboutUsPart:
                /*关于我们*/
                PrintLog.printError(TAG, "跳转关于我们");
                HashMap<String, String> webMap = new HashMap<String, String>();
                webMap.put("web_page_style", "aboutUs");
                webMap.put("web_title", "关于我们");
                // Opens the generic webView route; web_page_style selects the page, and web_title
                // sets its heading.
                PageRouter.buildSchemeUrl(this, "webView", webMap,true);
                break;

            case R.id.setting_clearCachePart:
                //弹出清空缓存的提示框
                PrintLog.printError(TAG, "清楚缓存");
                // Files are deleted only from the positive button. The cache of both this activity
                // and the application context is removed, and then the dialog and button are
                // passed on to CacheClearClickListener.
                new AlertDialog.Builder(this).setTitle("提示：").setMessage("确定要清空缓存么?").setPositiveButton("狠心删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //进行删除
                        CommonUtils.deleteCacheDirFile(SettingActivity.this);
                        CommonUtils.deleteCacheDirFile(AppContext.getAppContext());
                        new CacheClearClickListener(SettingActivity.this).onClick(dialog, which);
                    }
                }).setNegativeButton("暂不删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;

            case R.id.setting_helpPart:
                PrintLog.printError(TAG, "跳转到帮助中心");
                HashMap<String, String> webMap2 = new HashMap<String, String>();
                webMap2.put("web_page_style","helpCenter");
                webMap2.put("web_title","帮助中心");
                PageRouter.buildSchemeUrl(this, "webView", webMap2,true);
                break;
            case R.id.setting_loginOut:
                // Local state is cleared first: the login-change flag is set, the user info is
                // wiped and the stored head image is emptied.
                SharedPreUtils.setBooleanToPre(this, "changeLoginState", true);
                CommonUtils.cleanUserInfo(this);
                AppContext.getInstance().setCustomerHeadImg("");
                ToaskShow.showToast(this, "退出登录成功", 1);
                //表示登陆注册来源的标记改为false
                SharedPreUtils.setBooleanToPre(this , "pssqefscsxrcseuxxffusdspceqxtfbtisFromRegist",false);
                // The screen finishes at once. The server logout is posted on a main-thread
                // Handler and runs 1,000 ms later, after this activity has been finished.
                SettingActivity.this.finish();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //请求接口切换用户登录状态
                        loginOut();
                    }
                }, 1000);
                break;
            case R.id.setting_lanbetoPart:
                PrintLog.printError(TAG , "跳转到示例页面");
                HashMap<String , String> map = new HashMap<String , String>();
                try {
                    // The address is URL-encoded so that it can travel as one parameter value in
                    // the scheme URL. UTF-8 is a charset every JVM must support, so the catch
                    // branch does not run in practice.
                    map.put("url" , URLEncoder.encode("http://portal.example/" , "utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                PageRouter.buildSchemeUrl(this , "webView" , map,true);
                break;
            case R.id.setting_versionPart:
                //跳转到意见反馈列表
                PrintLog.printError(TAG , "跳转到意见反馈列表页面");
                // The feedback list needs a logged-in user, so a guest is sent to the login page
                // instead.
                if(CommonUtils.isLogin(this)) {
                    PageRouter.buildSchemeUrl(this, "feedBackListPage", null,true);
                }else{
                    PageRouter.buildSchemeUrl(this, "loginPage", null,true);
                }
                break;
                /**
                 * 设置推送开关状态
                 */
            case R.id.setting_tuiSongBUtton:
                // The branch tests the old state, and the field is flipped only after it. The
                // strings written here are the ones initView reads back.
                if(isOpenTuiSong){//当前开启推送 则进行关闭推送
                    PushAgent.getInstance(this).disable(mDisableCallback);
                    SharedPreUtils.setStringToPre(this, "isOpenTuiSong", "close");
                    tuiSongBUtton.setImageResource(R.mipmap.bt_switchoff);
                }else{//则开启推送
                    PushAgent.getInstance(this).enable(mEnableCallback);
                    SharedPreUtils.setStringToPre(this, "isOpenTuiSong", "open");
                    tuiSongBUtton.setImageResource(R.mipmap.bt_switchon);
                }
                isOpenTuiSong = !isOpenTuiSong;
                break;
            case R.id.setting_statisticBUtton:
                    if (openStatictis) { //开启了。则执行关闭
                        SharedPreUtils.setStringToPre(this, "isOpenStatictis", "close");
                        settingStatisticBUtton.setImageResource(R.mipmap.bt_switchoff);
                        // inStance is a static reference that may be null when the home fragment
                        // does not exist. In that case only the preference and the switch image
                        // change.
                        if(IndexFragment.inStance !=null){
                            IndexFragment.inStance.setStatisticLayoutStatus(false);
                        }
                    } else { //关闭掉了。则执行开启
                        SharedPreUtils.setStringToPre(this, "isOpenStatictis", "open");
                        settingStatisticBUtton.setImageResource(R.mipmap.bt_switchon);
                        if (IndexFragment.inStance != null) {
                            IndexFragment.inStance.setStatisticLayoutStatus(true);
                        }
                    }
                    openStatictis = !openStatictis;
                break;
            default:
                break;
        }
    }
   //显示缓存大小
    private Handler.Callback cb = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Only 0x0001 is acted on, but every message returns true, which marks it as handled.
            switch (msg.what) {
                case 0x0001:
                    // The cast unboxes the Long that CacheSizeCalcTask placed in obj; the total is
                    // then formatted by DataCleanManager.getFormatSize.
                    long size = (Long) msg.obj;
                    settingCacheNum.setText(DataCleanManager.getFormatSize(size));
                    return true;
            }
            return true;
        }
    };
    /**
     * Field initializers run in the order they are written, so cb is already set when this handler
     * is built. Created during construction, the handler delivers messages on the thread that
     * created the activity.
     */
    Handler myHandler = new Handler(cb);

    /**
     * 退出登录
     */
    final void loginOut(){
        //注意此处说明是  退出登录操作 不直接退出app
        PrintLog.printError(TAG , "退出登录");
        // The server call is selected by the model and method keys. EmptyLoadCallback receives the
        // response.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("model", "customer");
        params.put("method" , "loginOut");
        ApiRequest<String> apiRequest = new ApiRequest<String>(this);
        apiRequest.sendRequest(params , new EmptyLoadCallback(this));
    }
    //推送开关的回调
    public IUmengCallback mEnableCallback = new IUmengCallback() {
        // Both callbacks ignore the outcome, so the switch image and preference show the requested
        // state whether or not PushAgent succeeds.
        @Override
        public void onSuccess() {
            //doNothing
        }

        @Override
        public void onFailure(String s, String s1) {
        }
    };
    /**
     * Passed to PushAgent.disable from initView and from the push switch in onClick.
     */
    public IUmengCallback mDisableCallback = new IUmengCallback() {
        @Override
        public void onSuccess() {
            //doNothing
        }

        @Override
        public void onFailure(String s, String s1) {
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The @Bind view fields stay null until this bind runs after super.onCreate.
        ButterKnife.bind(this);
    }

}
