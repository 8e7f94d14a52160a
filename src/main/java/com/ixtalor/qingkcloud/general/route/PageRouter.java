/*
 * Static router that turns a path string into an explicit Activity launch. navigateWithFlag sends
 * http(s) URLs to the page mapped to "webView" with a url extra; for any other scheme it takes the
 * text after "://" as a model name plus query. startModelActivity copies the query pairs into
 * Intent extras, adds type extras for known models and resolves the Activity class name from the
 * app config. buildSchemeUrl builds the inverse "qk<appId>://host?k=v" form and can navigate to it
 * at once, and other helpers launch another package's home page and extract the host from a path.
 * The last Context passed in is kept in a static field for requestDetail.
 */
package com.ixtalor.qingkcloud.general.route;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.helper.AppConfig;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.ConfigHelpers;
import com.ixtalor.qingkcloud.helper.PrintLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PageRouter {
    static String TAG = "RouteSkip";
    /**
     * Overwritten by navigate, navigateWithFlag and buildSchemeUrl; requestDetail uses whatever
     * Context the most recent of those calls stored.
     */
    static Context appContext;

    public static void navigate(Context context, String path) {
        appContext = context;
        // Passing true means startModelActivity adds no FLAG_ACTIVITY_NEW_TASK, so the caller's
        // context must be able to start activities on its own task.
        navigateWithFlag(context, path, true);
    }

    /**
     * 页面跳转核心方法
     *
     * @param path     跳转地址，如果为http，则跳转webview，否则以路由方式跳转
     * @param isNewTask 为false时以新任务栈方式启动
     */
    public static void navigateWithFlag(Context context, String path, Boolean isNewTask) {
        appContext = context;
        String appId = AppConfig.getAppID(context);
        // Paths without "://" (and null) are only logged; nothing is launched.
        if (path != null && path.contains("://")) {
            String scheme = path.substring(0, path.indexOf("://") + 2);
            String params = path.substring(path.indexOf("://") + 3, path.length());
            if (scheme != null) {
                if (path.toLowerCase().startsWith("http") || path.toLowerCase().startsWith("https"))
                    params = "webView?url=" + path;//重定义path，将所有h5的页面都带到webview中去。
                startModelActivity(context, params, isNewTask);
            }
        } else {
            PrintLog.printError(TAG, "path合法性校验失败");
        }
    }

    /**
     * 生成内部跳转url
     */
    public static String buildSchemeUrl(Context context, String host, Map<String, String> params, Boolean navigate) {
        appContext = context;
        String appId = AppConfig.getAppID(context);
        StringBuilder sb;
        // Example: host "videoDetail" with params {id=5} gives "qk<appId>://videoDetail?id=5".
        // Pairs follow the map's iteration order and keys and values are appended as they are,
        // without escaping.
        sb = new StringBuilder("qk" + appId + "://" + host);
        if (params != null) {
            sb.append("?");
            Set<String> key = params.keySet();
            Iterator it = key.iterator();
            while (it.hasNext()) {
                String k = (String) it.next();
                String v = params.get(k);
                sb.append(k + "=" + v + "&");
            }
            // Removes the trailing "&"; for an empty map it removes the lone "?", leaving just the
            // scheme and host.
            sb.deleteCharAt(sb.length() - 1);
        }
        // The URL is returned whether or not it was also opened.
        if (navigate)//是否进行页面跳转
            navigate(context, sb.toString());
        return sb.toString();
    }


    /**
     * 使用外部浏览器打开url
     */
    private static void openBrowser(Context context, String url) {
        // Implicit ACTION_VIEW intent for the parsed URL; the system picks the handling app.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param params  通过分割逐步解析
     */
    private static void startModelActivity(Context context, String params, Boolean isNewTask) {
        if (params == null) {
            PrintLog.printError(TAG, "params合法性校验失败 没有对应的跳转参数");
            return;
        }
        Intent intent = new Intent();
        // Inverted flag: only a false isNewTask starts the Activity in a new task.
        if (!isNewTask)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Map<String, String> obj = new HashMap<>();//存入参数
        String model = params;
        // Without "?" the whole string is the model and no extras are added.
        if (params.contains("?")) {
            model = params.substring(0, params.indexOf("?"));
            String keys = params.substring(params.indexOf("?") + 1, params.length());
            if (keys != null && !keys.equals("")) {
                // 如果是网页请直接带个参数url即可
                if (model != null && model.equals("webView") && keys.contains("url=")) {
                    String url = keys.substring(keys.indexOf("url=") + 4, keys.length());
                    intent.putExtra("url", url);
                    PrintLog.printError("..........", "url : " + url);
                }else{
                    // Otherwise each "k=v" pair becomes a String extra; the value is what follows
                    // the first "=", so "a=b=c" gives key "a" and value "b=c".
                    String[] keyValue = keys.split("&");
                    for (int i = 0; i < keyValue.length; i++) {
                        String str = keyValue[i];
                        PrintLog.printError(TAG, "keyValue: " + str);
                        // A pair without "=" (or an empty pair) has no key and is skipped.
                        if (str.indexOf("=") < 0)
                            continue;
                        intent.putExtra(str.substring(0, str.indexOf("=")), str.substring(str.indexOf("=") + 1, str.length()));
                        obj.put(str.substring(0, str.indexOf("=")), str.substring(str.indexOf("=") + 1, str.length()));

                        PrintLog.printError("..........", "key :" + str.substring(0, str.indexOf("=")) + "" + " >>>>>>>>>> " + "value : " + str.substring(str.indexOf("=") + 1, str.length()));
                    }
                }
            }
        }

        PrintLog.printError("..........", "model :" + model);

        try {
            int resultCode = -1;
            String className = "";
            Map<String, Object> datas = CommonUtils.getConfig(context);

            // Model names map to a numeric code that selects the extras below; a model not listed
            // keeps -1 and only gets the query extras.
            switch (model) {
                case "campaignDetail"://投票活动
                    resultCode = 7;
                    break;
                case "videoDetail"://点播视频
                    resultCode = 4;
                    break;
                case "audioDetail"://点播音频
                    resultCode = 6;
                    break;
                case "singleLiveVideo"://直播视频
                    resultCode = 2;
                    break;
                case "singleLiveAudio"://直播音频
                    resultCode = 3;
                    break;
                case "liveVideoDetail"://直播列表视频
                    resultCode = 0;
                    break;
                case "liveAudioDetail"://直播列表音频
                    resultCode = 1;
                    break;
                case "categoryVideoDetail"://点播列表视频
                    resultCode = 5;
                    break;
                case "newsPicDetail"://图片
                    resultCode = 8;
                    break;
                case "lotteryDetail"://砸金蛋
                    resultCode = 9;
                    break;
                case "lotteryDetailPage"://刮刮卡
                    resultCode = 10;
                    break;
                case "thirdParty"://便民服务
                    resultCode = 11;
                    break;
            }
            // Several codes share one value: 0 and 2 both give "liveVideo", 1 and 3 both
            // "liveAudio", and 9 and 10 both "lotteryDetailPage".
            switch (resultCode) {
                case 0:// 直播列表视频
                    intent.putExtra("videoType", "liveVideo");
                    break;
                case 1:// 直播列表音频
                    intent.putExtra("videoType", "liveAudio");
                    break;
                case 2://独立直播视频
                    intent.putExtra("videoType", "liveVideo");
                    break;
                case 3://独立直播音频
                    intent.putExtra("videoType", "liveAudio");
                    break;
                case 4://视频
                    intent.putExtra("videoType", "video");
                    break;
                case 5://分类视频
                    intent.putExtra("videoType", "categoryVideo");
                    break;
                case 6://音频
                    intent.putExtra("videoType", "audio");
                    break;
                case 7://投票
                    intent.putExtra("pageType", "campaignDetail");
                    break;
                case 8://图片
                    intent.putExtra("pageType", "newsPicDetail");
                    break;
                case 9://砸金蛋
                    intent.putExtra("pageType", "lotteryDetailPage");
                    break;
                case 10://刮刮卡
                    intent.putExtra("pageType", "lotteryDetailPage");
                    break;
                case 11:// 便民服务
                    intent.putExtra("web_page_style", "facilitateList");
                    break;
            }
            // The Activity class name is looked up by model name in the config from
            // CommonUtils.getConfig. If Class.forName or startActivity throws, the exception is
            // caught below and printed, so nothing opens.
            className = ConfigHelpers.GetValue(model, datas);
            PrintLog.printError(TAG, "跳转地址：" + className);
            Class<?> forName = Class.forName(className);
            intent.setClass(context, forName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动到指定包中
     *
     * @param context   上下文
     * @param params     用来启动的参数
     * @param packageId 包名
     */
    private static void navigateToPackage(Context context, String params, String packageId) {
        // The params string reaches the target app as the "path" extra of its home-page intent.
        launchInPackage(context, packageId,params);
    }


    /**
     * 获取指定包名的上下文
     *
     * @param context 上下文
     * @param pkg     指定包名
     * @return 如果存在，返回上下文，否则返回null
     */
    private static Context getPackageContext(Context context, String pkg) {
        Context pkgContext = null;
        // The current app's own package reuses the given context instead of creating a new one.
        if (context.getPackageName().equals(pkg)) {
            pkgContext = context;
        } else {
            // Create a context for the package
            try {
                // Returns null when the package isn't installed, since NameNotFoundException is
                // caught here.
                pkgContext = context.createPackageContext(pkg,
                        Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return pkgContext;
    }

    /**
     * 启动指定包
     */
    private static boolean launchInPackage(Context context, String pkg, String params) {
        Context pkgContext = getPackageContext(context, pkg);
        Intent intent = buildHomeIntent(context, pkg,params);
        // buildHomeIntent always returns an intent, so the result depends only on whether the
        // package context could be created.
        if (pkgContext != null && intent != null) {
            pkgContext.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * 构建指定应用包中的首页Intent。
     *
     * @param context 上下文
     * @param pkg     指定应用包
     * @return 指定包的首页intent
     */
    private static Intent buildHomeIntent(Context context, String pkg,String params) {
        PackageManager pm = context.getPackageManager();
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_LAUNCHER);//过滤器：CATEGORY_LAUNCHER   Activity 是应用的激活项目，显示在启动器的顶级
        // NEW_TASK is needed because the intent is started from a package context rather than an
        // activity; RESET_TASK_IF_NEEDED brings an existing task of that app back to its root
        // state.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK	| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);//标记： 在该activity中启动新任务
        home.putExtra("path", params);
        String launcherClazz = "com.ixtalor.qingkcloud.mvc.homepage.HomePageActivity";

        // The component is set to a fixed HomePageActivity class inside the given package, so the
        // target app must declare an activity with that name.
        ComponentName comp = new ComponentName(pkg, launcherClazz);
        home.setComponent(comp);
        return home;
    }


    /**
     * 路由规则解析
     */
    public static String parsePath(Context context,String path){
        String appId = AppConfig.getAppID(context);
        String host = "";
        if (path != null && path.contains("://")) {
            String[] s = path.split("://");
            host = s[1];
        } else {
            // Without "://" the result is null rather than an empty host.
            PrintLog.printError(TAG, "path合法性校验失败");
            return null;
        }
        if (host.contains("?")) {
            String[] s = host.split("\\?");
            host = s[0];
        }
        return host;
    }

    /**
     * 根据组件ID查询组件的类型
     */
    private static void requestDetail(String componentId, Intent mIntent, Map<String, Object> datas) {
        Map<String, String> map = new HashMap<>();
        map.put("model", "appComponent");
        map.put("method", "detail");
        map.put("componentId", componentId);
        // The request uses the static appContext, so one of the navigate or build methods must
        // have run first; the result goes to a DetailCallback given the intent, the component id
        // and the config map.
        new ApiRequest<>(map, appContext).loadData(new DetailCallback(mIntent, componentId, datas));
    }
}
