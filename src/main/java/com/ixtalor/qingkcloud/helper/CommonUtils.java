/*
 * Static helpers shared across the app's pages: string checks, screen and keyboard measurements,
 * login state kept through SharedPreUtils, input validation with toast tips, number and time
 * formatting, theme-colored backgrounds, WebView cookies, cache cleanup, and routing of list-item
 * taps to detail pages. Login state is the stored user_token and user_customerId pair; auto_login
 * re-sends saved credentials through ApiRequest, and AutoLoginCallback either rewrites that pair
 * or clears it with cleanUserInfo. Navigation goes from changeToPage into openProgram, which maps
 * a program type to a route host and parameter names before calling PageRouter.buildSchemeUrl.
 */
package com.ixtalor.qingkcloud.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.AudioBean;
import com.ixtalor.qingkcloud.bean.Campaign;
import com.ixtalor.qingkcloud.bean.Collect;
import com.ixtalor.qingkcloud.bean.LiveBroadBean;
import com.ixtalor.qingkcloud.bean.LiveProgramBean;
import com.ixtalor.qingkcloud.bean.LotteryBean;
import com.ixtalor.qingkcloud.bean.NewsBlogBean;
import com.ixtalor.qingkcloud.bean.Snap;
import com.ixtalor.qingkcloud.bean.VideoBean;
import com.ixtalor.qingkcloud.bean.WebSite;
import com.ixtalor.qingkcloud.general.datasource.ApiRequest;
import com.ixtalor.qingkcloud.general.request.DataLoadCallback;
import com.ixtalor.qingkcloud.general.route.PageRouter;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import okhttp3.Request;

/**
 * 公共工具：屏幕尺寸、网络、登录状态、输入校验、格式化、主题色、页面跳转等
 */
public class CommonUtils {

    /**
     * Log tag for every PrintLog.printError call in this class.
     */
    private static final String TAG = "CommonUtils";

    /**路由配置文件（assets 中），路由名 -> 页面类名**/
    private static final String ROUTE_CONFIG = "route_config.json";

    /**预置头像，头像编号 1 起按顺序对应（与选择头像页面的顺序一致）**/
    private static final int[] HEAD_IMGS = {
            R.mipmap.head_img_11, R.mipmap.head_img_6, R.mipmap.head_img_10, R.mipmap.head_img_5,
            R.mipmap.head_img_12, R.mipmap.head_img_7, R.mipmap.head_img_13, R.mipmap.head_img_8,
            R.mipmap.head_img_14, R.mipmap.head_img_9, R.mipmap.head_img_0, R.mipmap.head_img_1
    };

    /**两次点击的最小间隔（毫秒）**/
    private static final long FAST_CLICK_TIME = 1000;
    /**
     * Shared by all callers of isFastClick; it starts at 0, so the first call returns false.
     */
    private static long lastClickTime;

    /**
     * 字符串为 null 或空（含只有空格）
     */
    public static Boolean isEmpty(String str) {
        // Whitespace-only strings count as empty because of trim, e.g. "   " gives true.
        return str == null || str.trim().length() == 0;
    }

    /**
     * null 转为空字符串
     */
    public static String fixnull(String str) {
        return str == null ? "" : str;
    }

    /**
     * 是否为纯数字
     */
    public static boolean isNumeric(String str) {
        // At least one digit and nothing else, since Pattern.matches needs the whole string to
        // match: "", "-5" and "1.0" give false.
        return str != null && Pattern.matches("[0-9]+", str);
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetOk(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, which the null check turns into
        // false.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 防止连点：距离上次点击不足 1 秒时返回 true
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // The timestamp is stored only on accepted clicks, so rejected taps do not extend the
        // window: taps at 0, 600 and 1100 ms after an accepted one give false, true, false.
        if (time - lastClickTime < FAST_CLICK_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /*************************** 屏幕尺寸 ***************************/

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5,
        // cast to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimen is looked up by name; when it is not defined the result is 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 底部虚拟导航栏的高度：屏幕实际高度减去可用高度
     */
    public static int getBottomStatusHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics real = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        // The real display height minus the resource metrics height is taken as the bar height, 0
        // when the two agree.
        return real.heightPixels - getScreenHeight(context);
    }

    /**
     * 应用可见区域的高度（不含状态栏和软键盘）
     */
    public static int getAppHeight(Activity activity) {
        Rect r = new Rect();
        // getWindowVisibleDisplayFrame fills r with the part of the window not covered by system
        // bars or the soft keyboard.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.height();
    }

    /**
     * 软键盘高度：屏幕高度减去可见区域的底部
     */
    public static int getKeyboardHeight(Activity activity) {
        return getKeyboardHeight(getScreenHeight(activity), activity);
    }

    /**
     * 软键盘高度：给定的屏幕高度减去可见区域的底部
     */
    public static int getKeyboardHeight(int screenHeight, Activity activity) {
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // With the keyboard hidden r.bottom is close to screenHeight and the result is near 0;
        // e.g. screenHeight 1920 and r.bottom 1100 give 820.
        return screenHeight - r.bottom;
    }

    /*************************** 登录状态 ***************************/

    /**
     * 是否已登录：保存了用户编号和 token
     */
    public static boolean isLogin(Context context) {
        // Both values must be non-blank; either one missing means logged out.
        return !isEmpty(SharedPreUtils.getPreStringInfo(context, "user_customerId"))
                && !isEmpty(SharedPreUtils.getPreStringInfo(context, "user_token"));
    }

    /**
     * 未登录时跳到登录页面并返回 true，已登录返回 false
     */
    public static boolean skipLoginPage(Context context) {
        if (isLogin(context)) {
            return false;
        }
        // Only the route is started here; callers stop their own action when true comes back.
        PageRouter.buildSchemeUrl(context, "loginPage", null, true);
        return true;
    }

    /**
     * 清除登录用户的信息（账号名保留，用于登录页面回填）
     */
    public static void cleanUserInfo(Context context) {
        SharedPreUtils.removePre(context, "user_token");
        SharedPreUtils.removePre(context, "user_customerId");
        SharedPreUtils.removePre(context, "user_customerName");
        SharedPreUtils.removePre(context, "user_customerImg");
        SharedPreUtils.removePre(context, "user_localHeadImg");
        // With userPass and thirdToken gone, a later auto_login has no stored credential to send.
        SharedPreUtils.removePre(context, "userPass");
        SharedPreUtils.removePre(context, "thirdToken");
        SharedPreUtils.removePre(context, "loginType");
    }

    /**
     * 自动登录：用保存的账号重新登录，刷新 token
     */
    public static void auto_login(Context context) {
        // Parameters are read from preferences at call time; the request returns at once and its
        // outcome is handled only in AutoLoginCallback.
        Map<String, String> param = new HashMap<String, String>();
        param.put("model", "customer");
        param.put("method", "login");
        param.put("username", SharedPreUtils.getPreStringInfo(context, "userName"));
        // loginType 0 为账号密码登录，其他为第三方登录
        int loginType = SharedPreUtils.getPreIntInfo(context, "loginType");
        // loginType 1 and every other nonzero value take the third-party branch; only the thirdKey
        // value differs between 1 and the rest.
        if (loginType == 0) {
            param.put("password", SharedPreUtils.getPreStringInfo(context, "userPass"));
        } else {
            param.put("thirdToken", SharedPreUtils.getPreStringInfo(context, "thirdToken"));
            if (1 == loginType) {
                param.put("thirdKey", "YOUR_THIRD_KEY_1");
            } else {
                param.put("thirdKey", "YOUR_THIRD_KEY_2");
            }
        }
        // Sent as text, e.g. loginType 2 becomes "2".
        param.put("loginType", loginType + "");
        new ApiRequest<>(context).sendRequest(param, new AutoLoginCallback(context));
    }

    /**
     * 自动登录结果：成功时保存新的用户信息，失败时清除登录状态
     */
    private static class AutoLoginCallback implements DataLoadCallback {
        /**
         * Keeps the Context from auto_login so preferences can be written when the response
         * arrives.
         */
        final Context context;

        AutoLoginCallback(Context context) {
            this.context = context;
        }

        /**
         * Not used for this request; only loadString and systemError act.
         */
        @Override
        public void loadList(List list) {
        }

        @Override
        public void retLoad(String ret) {
        }

        @Override
        public void loadString(String result) {
            // The response is nested: results.ret holds the status code and results.body the user
            // data; "100" means success.
            String results = GsonUtils.getNoteJsonString(result, "results");
            String ret = GsonUtils.getNoteJsonString(results, "ret");
            if ("100".equals(ret)) {
                String body = GsonUtils.getNoteJsonString(results, "body");
                // The four user fields are overwritten; token and customerId together make isLogin
                // true again.
                SharedPreUtils.setStringToPre(context, "user_token", GsonUtils.getJsonString(body, "token"));
                SharedPreUtils.setStringToPre(context, "user_customerId", GsonUtils.getJsonString(body, "customerId"));
                SharedPreUtils.setStringToPre(context, "user_customerName", GsonUtils.getJsonString(body, "customerName"));
                SharedPreUtils.setStringToPre(context, "user_customerImg", GsonUtils.getJsonString(body, "customerImg"));
            } else {
                PrintLog.printError(TAG, "自动登录失败：" + GsonUtils.getNoteJsonString(results, "msg"));
                // Any ret other than "100" logs out locally and raises the changeLoginState flag
                // for code that reads it.
                cleanUserInfo(context);
                SharedPreUtils.setBooleanToPre(context, "changeLoginState", true);
            }
        }

        @Override
        public void systemError(Request request, String errorInfo, Exception e) {
            // A request failure only logs; unlike a rejected login, the stored user data is left
            // as it was.
            PrintLog.printError(TAG, "自动登录请求失败：" + errorInfo);
        }
    }

    /*************************** 输入校验 ***************************/

    /**
     * 输入框内容为空时返回 true，有提示语时弹出提示
     */
    public static boolean checkIsNull(Context context, TextView view, String tip) {
        // Null text and blank text both count as empty; the tip is shown only when it is
        // non-blank.
        if (view.getText() == null || isEmpty(view.getText().toString())) {
            showTip(context, tip);
            return true;
        }
        return false;
    }

    /**
     * 输入框中是否为手机号，不是时弹出提示语（有的话）
     */
    public static boolean checkMobile(Context context, TextView view, String tip) {
        return checkMobile(context, view.getText().toString(), tip);
    }

    /**
     * 是否为手机号（1 开头的 11 位数字），不是时弹出提示语（有的话）
     */
    public static boolean checkMobile(Context context, String mobile, String tip) {
        // After trim, it must be 11 digits starting with 1 and a second digit of 3-9:
        // "13812345678" passes, "12812345678" fails.
        if (mobile != null && Pattern.matches("1[3-9][0-9]{9}", mobile.trim())) {
            return true;
        }
        showTip(context, tip);
        return false;
    }

    public static boolean checkEmail(Context context, String email) {
        if (Pattern.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", email.trim())) {
            return true;
        }
        showTip(context, "请输入正确的邮箱地址");
        return false;
    }

    /**
     * 昵称：2-16 个字，不能有表情
     */
    public static boolean checkNickName(Context context, TextView view) {
        String name = view.getText().toString().trim();
        // Length counts UTF-16 chars after trim, so a supplementary character counts as 2.
        if (name.length() < 2 || name.length() > 16) {
            showTip(context, "昵称请填写2-16个字");
            return false;
        }
        if (isContainsEmojiCharacter(name)) {
            showTip(context, "昵称不能输入表情");
            return false;
        }
        return true;
    }

    /**
     * 真实姓名：2-20 个汉字或字母
     */
    public static boolean checkRealName(Context context, TextView view) {
        // After trim, 2 to 20 characters from CJK unified ideographs, Latin letters, middle dot,
        // period and space.
        if (Pattern.matches("[\\u4e00-\\u9fa5A-Za-z·. ]{2,20}", view.getText().toString().trim())) {
            return true;
        }
        showTip(context, "请输入正确的真实姓名");
        return false;
    }

    /**
     * QQ 号：5-12 位数字，不以 0 开头
     */
    public static boolean checkQQ(Context context, TextView view) {
        // e.g. "10001" passes with 5 digits, "01234" fails on the leading zero, and a 13-digit
        // number fails on length.
        if (Pattern.matches("[1-9][0-9]{4,11}", view.getText().toString().trim())) {
            return true;
        }
        showTip(context, "请输入正确的QQ号码");
        return false;
    }

    /**
     * 是否含有表情字符（辅助平面字符、杂项符号、变体选择符等）
     */
    public static boolean isContainsEmojiCharacter(String source) {
        // Walks by code point rather than by char, so a surrogate pair is tested once as a whole;
        // i advances by 1 or 2 through charCount.
        int i = 0;
        while (i < source.length()) {
            int codePoint = source.codePointAt(i);
            // Flags anything outside the Basic Multilingual Plane, the 0x2600-0x27BF symbol
            // blocks, variation selectors, the zero-width joiner and the combining keycap.
            if (Character.isSupplementaryCodePoint(codePoint)
                    || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                    || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                    || codePoint == 0x200D || codePoint == 0x20E3) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static void showTip(Context context, String tip) {
        // A null or blank tip is skipped, so callers can pass null to validate without a toast.
        if (!isEmpty(tip)) {
            Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
        }
    }

    /*************************** 文本处理 ***************************/

    /**
     * 去掉 json 取值时带的引号
     */
    public static String removeQuotes(String str) {
        if (str == null) {
            return null;
        }
        // Every double quote is removed, including ones inside the value, not only the surrounding
        // pair.
        return str.replaceAll("\"", "");
    }

    /**
     * 提交前替换会破坏页面或 json 的半角字符：引号、尖括号、反斜杠换为全角
     */
    public static String replaceSpecialChar(String str) {
        // e.g. <b>"x"</b> becomes ＜b＞“x“＜/b＞; both double quotes map to the same opening mark.
        return str.replace("\\", "＼").replace("\"", "“").replace("'", "‘")
                .replace("<", "＜").replace(">", "＞");
    }

    /**
     * 数量格式化，一万以上显示为 1.2万
     */
    public static String numFormat(String num) {
        // Null or blank gives "0"; non-numeric text such as "1.5万" is returned unchanged.
        if (isEmpty(num)) {
            return "0";
        }
        if (!isNumeric(num)) {
            return num;
        }
        long count = Long.parseLong(num);
        if (count < 10000) {
            return num;
        }
        // Float division keeps one decimal: 12345 gives 1.2万, 15000 gives 1.5万, 99999 gives 10.0万.
        // Locale.US keeps the decimal separator a period.
        return String.format(Locale.US, "%.1f万", count / 10000f);
    }

    /**
     * n 位随机数字
     */
    public static String randomNum(int n) {
        // Each digit is drawn separately from 0-9, so leading zeros can occur; n of 0 or less
        // returns "".
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /**
     * 服务器时间（yyyy-MM-dd HH:mm:ss）转为 yyyy-MM-dd，格式不符时原样返回
     */
    public static String formatYMDTime(String time) {
        // SimpleDateFormat.parse reads only as much text as the pattern needs and ignores the
        // rest, so the time part is dropped.
        return formatTime(time, "yyyy-MM-dd", "yyyy-MM-dd");
    }

    /**
     * 服务器时间（yyyy-MM-dd HH:mm:ss）转为 MM-dd HH:mm，格式不符时原样返回
     */
    public static String formatMDHMTime(String time) {
        // The same prefix parsing ignores the seconds, and the output pattern drops the year.
        return formatTime(time, "yyyy-MM-dd HH:mm", "MM-dd HH:mm");
    }

    /**
     * Fresh SimpleDateFormat instances are built on every call, so none is shared between threads.
     */
    private static String formatTime(String time, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern, Locale.CHINA)
                    .format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * 比较版本号（如 2.5.1.5），version1 小于 version2 时返回负数，相等返回 0，大于返回正数
     */
    public static int compareVersion(String version1, String version2) {
        // split takes a regex, hence the escaped dot.
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        int length = Math.max(v1.length, v2.length);
        for (int i = 0; i < length; i++) {
            // Missing parts count as 0, so "2.5" equals "2.5.0"; parts compare numerically, so
            // "2.10" is greater than "2.9".
            int n1 = i < v1.length ? Integer.parseInt(v1[i].trim()) : 0;
            int n2 = i < v2.length ? Integer.parseInt(v2[i].trim()) : 0;
            if (n1 != n2) {
                // The sign carries the result and the size is the difference of the first unequal
                // parts, e.g. 2.5.1 against 2.7 gives -2.
                return n1 - n2;
            }
        }
        return 0;
    }

    /**
     * 在 url 后拼接参数（值做 url 编码）
     */
    public static String appendParams(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        // Joins with & when the url already has a query string.
        sb.append(url.contains("?") ? "&" : "?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Only values are encoded with Uri.encode; keys are appended as given.
            sb.append(entry.getKey()).append("=").append(Uri.encode(entry.getValue())).append("&");
        }
        // Drops the trailing & after the last pair; with an empty map it drops the ? or & added
        // above, so the url comes back unchanged.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /*************************** 界面 ***************************/

    public static AlertDialog.Builder getBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    /**
     * 主题色：首页下发后保存的 statusColor，没有时用默认主题色
     */
    private static int getThemeColor(Context context) {
        int color = SharedPreUtils.getPreIntInfo(context, "statusColor");
        // A stored value of 0 counts as unset.
        return color != 0 ? color : context.getResources().getColor(R.color.theme_color);
    }

    private static GradientDrawable roundDrawable(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        // 4 dp corner radius, converted to pixels for the current density.
        drawable.setCornerRadius(dip2px(context, 4));
        drawable.setColor(color);
        return drawable;
    }

    private static GradientDrawable borderDrawable(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        // A 2 dp stroke over a transparent fill shows only the outline; no corner radius is set.
        drawable.setStroke(dip2px(context, 2), color);
        return drawable;
    }

    /**
     * 背景设为主题色
     */
    public static void setThemeBackground(Context context, View view) {
        view.setBackgroundColor(getThemeColor(context));
    }

    /**
     * 按钮背景设为主题色的圆角矩形
     */
    public static void setThemeButtonViewBackground(Context context, View view) {
        // A new drawable is built on every call, so views never share one drawable's state.
        view.setBackgroundDrawable(roundDrawable(context, getThemeColor(context)));
    }

    /**
     * 选中状态的控件背景设为主题色的圆角矩形
     */
    public static void setThemeCheckViewBackground(Context context, View view) {
        setThemeCheckViewBackground(context, view, getThemeColor(context));
    }

    /**
     * 控件背景设为指定颜色的圆角矩形（0 为透明）
     */
    public static void setThemeCheckViewBackground(Context context, View view, int color) {
        // color 0 equals Color.TRANSPARENT and gives an invisible rounded background.
        view.setBackgroundDrawable(roundDrawable(context, color));
    }

    /**
     * 文字颜色设为主题色
     */
    public static void setThemeTextViewBackground(Context context, TextView view) {
        view.setTextColor(getThemeColor(context));
    }

    /**
     * 图标字体的颜色设为主题色
     */
    public static void setThemeTextIconBackgroud(Context context, TextView view) {
        view.setTextColor(getThemeColor(context));
    }

    /**
     * 控件加主题色边框
     */
    public static void setThemeLayoutViewBackground(Context context, View view) {
        view.setBackgroundDrawable(borderDrawable(context, getThemeColor(context)));
    }

    /**
     * 控件加指定颜色（如 #efeff4）的边框
     */
    public static void setThemeLayoutViewBackground(Context context, View view, String color) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot read, such as an
        // empty value.
        view.setBackgroundDrawable(borderDrawable(context, Color.parseColor(color)));
    }

    /**
     * 进度条已播放部分和拖动块改为指定颜色
     */
    public static void changeSeekbarColor(SeekBar seekBar, int color) {
        Drawable progressDrawable = seekBar.getProgressDrawable();
        // A layered drawable is tinted only on its progress layer, so the background track keeps
        // its color; a single drawable is tinted whole.
        if (progressDrawable instanceof LayerDrawable) {
            Drawable progress = ((LayerDrawable) progressDrawable).findDrawableByLayerId(android.R.id.progress);
            if (progress != null) {
                // SRC_ATOP keeps the drawable's alpha shape and replaces its color.
                progress.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        } else if (progressDrawable != null) {
            progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        Drawable thumb = seekBar.getThumb();
        if (thumb != null) {
            thumb.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * 显示用户头像：编号为预置头像，其他为图片地址，没有时为默认头像
     */
    public static void setUserHeadImg(Context context, ImageView imageView, String customerImg) {
        if (isEmpty(customerImg)) {
            imageView.setImageResource(R.mipmap.general_comment_headimg);
            return;
        }
        if (isNumeric(customerImg)) {
            // Avatar numbers start at 1: "1" maps to HEAD_IMGS[0] and "12" to HEAD_IMGS[11]; "0"
            // or "13" and above fall back to the default image.
            int index = Integer.parseInt(customerImg) - 1;
            imageView.setImageResource(index >= 0 && index < HEAD_IMGS.length ? HEAD_IMGS[index] : R.mipmap.general_comment_headimg);
            return;
        }
        // Anything not blank and not all digits is loaded as an image address and cropped to a
        // circle, with the default avatar as placeholder and on error.
        Picasso.with(context)
                .load(customerImg)
                .placeholder(R.mipmap.general_comment_headimg)
                .error(R.mipmap.general_comment_headimg)
                .transform(new CircleTransform())
                .into(imageView);
    }

    /*************************** 网页 cookie ***************************/

    /**
     * 给网页地址写入登录用户的 cookie（token、用户编号、应用编号）
     */
    public static void setWebViewCookie(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookie acceptance is switched on before the three name=value pairs are written for url;
        // flush then persists them.
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "token=" + SharedPreUtils.getPreStringInfo(context, "user_token"));
        cookieManager.setCookie(url, "customerId=" + SharedPreUtils.getPreStringInfo(context, "user_customerId"));
        cookieManager.setCookie(url, "appId=" + AppConfig.getAppID(context));
        cookieManager.flush();
    }

    /**
     * 清除网页的所有 cookie
     */
    public static void cleanCookie(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // With a null callback the removal result is not reported.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /*************************** 文件与应用 ***************************/

    /**
     * 删除应用缓存目录（内部与外部）下的文件
     */
    public static void deleteCacheDirFile(Context context) {
        deleteDirFiles(context.getCacheDir());
        // getExternalCacheDir can be null when external storage is unavailable; deleteDirFiles
        // returns early on null.
        deleteDirFiles(context.getExternalCacheDir());
    }

    private static void deleteDirFiles(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        // Depth-first: a subdirectory is emptied before its own delete, since File.delete fails on
        // a non-empty directory. The top directory itself is kept.
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                deleteDirFiles(file);
            }
            file.delete();
        }
    }

    /**
     * 是否安装了指定包名的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        // Scans the full installed package list; flag 0 asks for no extra package details.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把图片资源保存到本地图片目录，返回文件路径（分享时用作本地图片），失败返回 null
     */
    public static String saveDrawableToLoacal(Context context, int resId) {
        File dir = new File(AppConfig.DEFAULT_SAVE_IMAGE_PATH);
        if (!dir.exists()) {
            // The mkdirs result is not checked; a folder that still does not exist shows up as an
            // IOException from FileOutputStream, which returns null.
            dir.mkdirs();
        }
        // The name depends only on resId, so repeated calls for the same resource overwrite one
        // file.
        File file = new File(dir, "share_" + resId + ".png");
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            FileOutputStream out = new FileOutputStream(file);
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            PrintLog.printError(TAG, "保存图片失败：" + e.getMessage());
            return null;
        }
    }

    /*************************** 浏览记录与跳转 ***************************/

    /**
     * 记录浏览历史。未登录时存在本地 visitHistory 中：key 为 类型_编号，value 为 图片_标题_时间
     * （标题中的下划线存为 &&）；已登录用户的记录由服务器保存
     */
    public static void addVisitHistory(Context context, String programId, String programName, String programType,
                                       String programImg, String time) {
        // Logged-in visits are not written locally at all.
        if (isLogin(context)) {
            return;
        }
        // Underscores in the title are stored as && so the value can be split back into image,
        // title and time on _; a null name becomes "".
        String title = programName == null ? "" : programName.replaceAll("_", "&&");
        SharedPreferences sp = context.getSharedPreferences("visitHistory", Context.MODE_PRIVATE);
        // The same type and id overwrite the earlier entry, so each program keeps only its latest
        // visit; apply writes in the background.
        sp.edit().putString(programType + "_" + programId, programImg + "_" + title + "_" + time).apply();
    }

    /**
     * 读取路由配置：路由名 -> 页面类名
     */
    public static Map<String, Object> getConfig(Context context) throws IOException {
        // Reads assets/route_config.json as UTF-8; an IOException, for example from a missing
        // asset, goes to the caller.
        InputStream is = context.getAssets().open(ROUTE_CONFIG);
        InputStreamReader reader = new InputStreamReader(is, "UTF-8");
        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson builds an
        // insertion-ordered LinkedHashMap.
        Map<String, Object> datas = new Gson().fromJson(reader, new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
        reader.close();
        return datas;
    }

    /**
     * 列表项点击：按列表类型和数据打开对应的详情页面
     *
     * @param obj      列表项数据
     * @param pageType 列表类型（liveList、videoColumnList、newsList、myCollectPage 等）
     */
    public static void changeToPage(Context context, Object obj, String pageType) throws UnsupportedEncodingException {
        // Only the web-address branches fill this map; the others let openProgram build its own.
        Map<String, String> params = new HashMap<String, String>();
        switch (pageType) {
            case "liveList": {
                LiveProgramBean bean = (LiveProgramBean) obj;
                if ("liveAudio".equals(bean.getProgramType())) {
                    // A liveAudio item without a liveAudioId falls back to its liveVideoId.
                    openProgram(context, "liveAudio", isEmpty(bean.getLiveAudioId()) ? bean.getLiveVideoId() : bean.getLiveAudioId());
                } else {
                    openProgram(context, "liveVideo", bean.getLiveVideoId());
                }
                break;
            }
            case "videoColumnList":
                openProgram(context, "video", ((VideoBean) obj).getVideoId());
                break;
            case "audioColumnList":
                openProgram(context, "audio", ((AudioBean) obj).getAudioId());
                break;
            case "categoryVideo":
                openProgram(context, "categoryVideo", ((VideoBean) obj).getVideoId());
                break;
            case "newsList": {
                NewsBlogBean news = (NewsBlogBean) obj;
                // News is the only list whose taps go to local history, with the current time in
                // epoch milliseconds as the visit time.
                addVisitHistory(context, news.getNewsId(), news.getNewsTitle(), "news", news.getIcon(),
                        Calendar.getInstance().getTime().getTime() + "");
                openProgram(context, "news", news.getNewsId());
                break;
            }
            case "snapListPage":
                openProgram(context, "snap", ((Snap) obj).getSnapId());
                break;
            case "announceAreaList":
            case "myCampaignListPage":
            case "moreCampaignPage":
                openProgram(context, "activity", ((Campaign) obj).getActivityId());
                break;
            case "lotteryList":
            case "myGiftPage":
            case "moreGiftPage":
                openProgram(context, "lottery", ((LotteryBean) obj).getLotteryId());
                break;
            case "newsPicList": {
                LiveBroadBean bean = (LiveBroadBean) obj;
                // A broadcast of type video opens the liveBroadDetail route through "modern"; any
                // other type opens newsPicDetail through "imageText".
                openProgram(context, "video".equals(bean.getType()) ? "modern" : "imageText", bean.getModernId());
                break;
            }
            case "webSite":
            case "convergeGroup":
                // The target address is URL-encoded as UTF-8 before going to the webView route;
                // URLEncoder.encode declares UnsupportedEncodingException, which this method
                // passes up.
                params.put("url", URLEncoder.encode(((WebSite) obj).getWebUrl(), "UTF-8"));
                PageRouter.buildSchemeUrl(context, "webView", params, true);
                break;
            case "myCollectPage":
            case "moreCollectPage": {
                Collect collect = (Collect) obj;
                // A collected item opens natively when openProgram knows its type; otherwise it
                // falls back to the webView route, but only with a details address. An unknown
                // type without one does nothing.
                if (!openProgram(context, collect.getProgramType(), collect.getProgramId())
                        && !isEmpty(collect.getDetailsUrl())) {
                    params.put("url", URLEncoder.encode(collect.getDetailsUrl(), "UTF-8"));
                    PageRouter.buildSchemeUrl(context, "webView", params, true);
                }
                break;
            }
            default:
                // Unknown list types are only logged.
                PrintLog.printError(TAG, "没有对应的跳转页面：" + pageType);
        }
    }

    /**
     * 按节目类型打开详情页面，类型未知时返回 false
     */
    private static boolean openProgram(Context context, String programType, String programId) {
        Map<String, String> params = new HashMap<String, String>();
        String host;
        // Switching on a null String throws NullPointerException, so null is mapped to "" to reach
        // default and return false.
        switch (programType == null ? "" : programType) {
            case "liveVideo":
                host = "liveVideoDetail";
                // Video and audio hosts also get videoType, equal to the program type.
                params.put("videoType", "liveVideo");
                params.put("liveVideoID", programId);
                break;
            case "liveAudio":
                host = "liveAudioDetail";
                params.put("videoType", "liveAudio");
                params.put("liveAudioID", programId);
                break;
            case "video":
                host = "videoDetail";
                params.put("videoType", "video");
                params.put("videoID", programId);
                break;
            case "audio":
                host = "audioDetail";
                params.put("videoType", "audio");
                params.put("audioID", programId);
                break;
            case "categoryVideo":
                host = "categoryVideoDetail";
                params.put("videoType", "categoryVideo");
                params.put("categoryVideoID", programId);
                break;
            case "news":
                host = "newsDetail";
                params.put("newsID", programId);
                break;
            case "snap":
                host = "snapDetailPage";
                params.put("snapId", programId);
                break;
            case "works":
                host = "worksDetailPage";
                params.put("worksId", programId);
                break;
            case "activity":
                host = "campaignDetail";
                params.put("activityId", programId);
                break;
            case "lottery":
                host = "lotteryDetailPage";
                // lotteryDetailPage gets its id under activityId, the same key campaignDetail
                // uses.
                params.put("activityId", programId);
                break;
            case "imageText":
                host = "newsPicDetail";
                params.put("livePicBroadId", programId);
                break;
            case "modern":
                host = "liveBroadDetail";
                params.put("liveVidoBroadId", programId);
                break;
            default:
                return false;
        }
        // Reached only for a known type, so true always means a route was started.
        PageRouter.buildSchemeUrl(context, host, params, true);
        return true;
    }
}
