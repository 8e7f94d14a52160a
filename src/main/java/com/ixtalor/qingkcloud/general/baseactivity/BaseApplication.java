/*
 * Keeps the application context and resources in static fields, set in onCreate, so static helpers
 * can read SharedPreferences, strings and toasts without a Context argument. Preference access
 * goes through getPreferences, which opens either the default file or a named one in multi-process
 * mode. Writers hand their editor to apply, which picks apply or commit by SDK level. Every static
 * helper needs onCreate to have run first, because context() and resources() return null before
 * then.
 */
package com.ixtalor.qingkcloud.general.baseactivity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.widget.Toast;

import com.ixtalor.qingkcloud.helper.StringUtils;

@SuppressLint("InflateParams")
public class BaseApplication extends Application {
	/**
	 * Assigned in onCreate from getApplicationContext; context() casts it back to BaseApplication.
	 */
	static Context _context;
	static Resources _resource;
	private static String PREF_NAME = "creativelocker.pref";
	private static String LAST_REFRESH_TIME = "last_refresh_time.pref";
	private static long lastToastTime;
	private static String lastToast = "";
	private static boolean sIsAtLeastGB;

	static {
		// apply reads sIsAtLeastGB to decide whether the asynchronous Editor.apply, added in API
		// 9, is available.
		if (Build.VERSION.SDK_INT >= 9) {
			sIsAtLeastGB = true;
		}
	}

	public static synchronized BaseApplication context() {
		return (BaseApplication) _context;
	}

	public static Resources resources() {
		return _resource;
	}

	/**
	 * Records a key in the named preference file. Once the file holds 100 or more entries, the
	 * same edit also clears it. So when 100 keys are saved, writing a 101st key leaves only that
	 * new key, which caps the file's size.
	 */
	public static void putReadedPostList(String tableName, String key,
			String value) {
		SharedPreferences sp = getPreferences(tableName);
		int savedChannelCount = sp.getAll().size();
		android.content.SharedPreferences.Editor editor = sp.edit();
		if (savedChannelCount >= 100)
			editor.clear();
		editor.putString(key, value);
		apply(editor);
	}

	public static boolean isOnReadedPostList(String tableName, String key) {
		return getPreferences(tableName).contains(key);
	}

	public static void putToLastRefreshTime(String key, String time) {
		android.content.SharedPreferences.Editor editor = getPreferences(
				LAST_REFRESH_TIME).edit();
		editor.putString(key, time);
		apply(editor);
	}

	/**
	 * When no time is stored under the key, the current time string from StringUtils is returned,
	 * so a first read reports now rather than null.
	 */
	public static String getLastRefreshTime(String key) {
		return getPreferences(LAST_REFRESH_TIME).getString(key,
				StringUtils.getCurTimeStr());
	}

	@TargetApi(9)
	public static void apply(SharedPreferences.Editor editor) {
		if (sIsAtLeastGB)
			editor.apply();
		else
			editor.commit();

	}

	public static void set(String key, boolean z) {
		android.content.SharedPreferences.Editor editor = getPreferences()
				.edit();
		editor.putBoolean(key, z);
		apply(editor);
	}

	public static void set(String key, String value) {
		android.content.SharedPreferences.Editor editor = getPreferences()
				.edit();
		editor.putString(key, value);
		apply(editor);
	}

	public static boolean get(String key, boolean defValue) {
		return getPreferences().getBoolean(key, defValue);
	}

	public static String get(String key, String defValue) {
		return getPreferences().getString(key, defValue);
	}

	public static int get(String key, int defValue) {
		return getPreferences().getInt(key, defValue);
	}

	public static long get(String key, long defValue) {
		return getPreferences().getLong(key, defValue);
	}

	public static float get(String key, float defValue) {
		return getPreferences().getFloat(key, defValue);
	}

	@TargetApi(11)
	public static SharedPreferences getPreferences() {
		// MODE_MULTI_PROCESS reloads the file when other processes change it. All the get and set
		// helpers without a table name use this one file.
		return context().getSharedPreferences(PREF_NAME, Context.MODE_MULTI_PROCESS);
	}

	@TargetApi(11)
	public static SharedPreferences getPreferences(String tabName) {
		return context().getSharedPreferences(tabName, Context.MODE_MULTI_PROCESS);
	}

	/**
	 * Returns {width, height} as saved by saveDisplaySize, and 480 by 854 when nothing has been
	 * saved yet.
	 */
	public static int[] getDisplaySize() {
		return new int[] { getPreferences().getInt("screen_width", 480),
				getPreferences().getInt("screen_height", 854) };
	}

	@SuppressWarnings("deprecation")
	public static void saveDisplaySize(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		android.content.SharedPreferences.Editor editor = getPreferences()
				.edit();
		editor.putInt("screen_width", dm.widthPixels);
		editor.putInt("screen_height", dm.heightPixels);
		editor.putFloat("density", dm.density);
		// Uses commit rather than apply, so the values are on disk before the method returns.
		editor.commit();
	}

	public static String string(int resId) {
		return _resource.getString(resId);
	}

	public static String string(int resId, Object... args) {
		return _resource.getString(resId, args);
	}

	public static void showToast(int resId) {
		showToast(resId, Toast.LENGTH_LONG, 0);
	}

	public static void showToast(String resId) {
		showToast(resId, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
	}

	public static void showToast(int resId, int gravity) {
		showToast(resId, Toast.LENGTH_LONG, gravity);
	}

	public static void showToast(String resId, int gravity) {
		showToast(resId, Toast.LENGTH_LONG, gravity, Gravity.BOTTOM);
	}

	public static void showToastShort(int resId) {
		showToast(resId, Toast.LENGTH_SHORT, 0);
	}

	public static void showToastShort(String resId) {
		showToast(resId, Toast.LENGTH_SHORT, 0, Gravity.BOTTOM);
	}

	public static void showToastShort(int resId, Object... args) {
		showToast(resId, Toast.LENGTH_SHORT, 0, Gravity.BOTTOM, args);
	}

	public static void showToast(int resId, int duration, int gravity) {
		showToast(resId, duration, gravity, Gravity.BOTTOM);
	}

	public static void showToast(int resId, int duration, int gravity,
			int yOffset) {
		// Resolves the string resource through the application context and passes it to the String
		// overload, which returns at once for a null or empty message.
		showToast(context().getString(resId), duration, gravity, yOffset);
	}

	public static void showToast(int resId, int duration, int gravity,
			int yOffset, Object... args) {
		showToast(context().getString(resId, args), duration, gravity, yOffset);
	}

	// 不显示提示，仅检查消息是否为空
	public static void showToast(String msg, int duration, int gravity,
			int yOffset) {
		if ((msg == null) || (msg.equalsIgnoreCase("")))
			return;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		_context = getApplicationContext();
		_resource = _context.getResources();
	}

}
