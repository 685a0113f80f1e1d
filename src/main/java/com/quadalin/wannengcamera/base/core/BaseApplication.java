/*
 * Provides an abstract application base that stores the application context and resources in
 * static fields during onCreate and offers static helpers over one preferences file, config.pref.
 * Every static preference helper goes through getPrefs, so none may run before onCreate has set
 * appContext. Screen width and height are read from preferences once and cached; saveScreenMetrics
 * writes fresh values from an activity's display and updates the caches.
 */
package com.quadalin.wannengcamera.base.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.quadalin.wannengcamera.fileutil.Logger;

import java.util.Set;

/**
 * Application 基类
 * <p/>
 * 提供常用的通用方法
 */
public abstract class BaseApplication extends Application {
    /**
     * Holds the context returned by getApplicationContext, not an activity, so this static field
     * keeps no activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static Resources appResources;
    private static final String PREF_NAME = "config.pref";
    private static boolean useApply;
    private static int cachedScreenHeight = 0;

    static {
        // should we use apply or commit for SharedPreferences edits
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Below Gingerbread useApply stays false, so commitEditor falls back to the
            // synchronous commit.
            useApply = true;
        }
    }

    /**
     * 放入String集
     */
    public static void putStringSet(String key, Set<String> value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(key, value);
        commitEditor(editor);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void commitEditor(SharedPreferences.Editor editor) {
        // apply updates memory at once and writes to disk in the background without reporting the
        // outcome. commit writes synchronously and returns a boolean, which is discarded here.
        if (useApply) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * Each typed getter returns defValue when the key is absent and throws ClassCastException when
     * the stored value has another type.
     */
    public static float getFloat2(String key, float defValue) {
        SharedPreferences prefs = getPrefs();
        return prefs.getFloat(key, defValue);
    }

    public static int getInt2(String key, int defValue) {
        SharedPreferences prefs = getPrefs();
        return prefs.getInt(key, defValue);
    }

    public static long getLong2(String key, long defValue) {
        SharedPreferences prefs = getPrefs();
        return prefs.getLong(key, defValue);
    }

    public static String getPrefString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public static boolean getBoolean2(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    private static int cachedScreenWidth = 0;

    public static int getScreenHeight() {
        // 0 means not yet loaded. The first read is cached, and a later saveScreenMetrics
        // updates the cached value. 854 is used when metrics were
        // never saved.
        if (cachedScreenHeight == 0) {
            cachedScreenHeight = getPrefs().getInt("screen_height", 854);
        }
        return cachedScreenHeight;
    }

    public static String getScreenSize() {
        // Height comes first, so with no saved metrics this returns "854,480".
        return getScreenHeight() + "," + getScreenWidth();
    }

    public static int getScreenWidth() {
        // Uses the same caching as getScreenHeight, defaulting to 480. A saved width of 0 is read
        // again on every call, because 0 is the not-yet-loaded marker.
        if (cachedScreenWidth == 0) {
            cachedScreenWidth = getPrefs().getInt("screen_width", 480);
        }
        return cachedScreenWidth;
    }

    public static Set<String> getStringSet2(String key, Set<String> defValue) {
        return getPrefs().getStringSet(key, defValue);
    }

    public static SharedPreferences getPrefs() {
        // appContext is null until onCreate runs, so this call and every helper built on it throw
        // NullPointerException if used earlier.
        return appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefsByName(String prefName) {
        return appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static String getStringRes(int id) {
        String s = appResources.getString(id);
        return s;
    }

    private boolean resumed;

    /**
     * Sets the debug and info flags true and the verbose, error, warn and file flags false.
     */
    private void initDefaults() {
        Logger.init();
        Logger.verboseEnabled = false;
        Logger.debugEnabled = true;
        Logger.infoEnabled = true;
        Logger.errorEnabled = false;
        Logger.warnEnabled = false;
        Logger.fileEnabled = false;
    }

    /**
     * Returns the value set by the last markResumed or markPaused call, and false before either is
     * called.
     */
    public boolean isResumed() {
        return resumed;
    }

    public void markPaused() {
        this.resumed = false;
    }

    public void markResumed() {
        this.resumed = true;
    }

    public static void removePref(String key) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // Calls apply directly rather than commitEditor, so the removal is written in the
        // background on every API level.
        editor.apply();
    }

    /**
     * Stores the width, height and density of the activity's default display under fixed keys.
     * Setting the cached fields at the end lets getScreenWidth and getScreenHeight return the new
     * values at once. For example, a 1080 by 2340 display makes getScreenSize return "2340,1080".
     */
    public static void saveScreenMetrics(Activity paramActivity) {
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        paramActivity.getWindowManager().getDefaultDisplay()
                .getMetrics(localDisplayMetrics);
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt("screen_width",
                localDisplayMetrics.widthPixels);
        editor.putInt("screen_height",
                localDisplayMetrics.heightPixels);
        editor.putFloat("density",
                localDisplayMetrics.density);
        editor.apply();
        cachedScreenWidth = localDisplayMetrics.widthPixels;
        cachedScreenHeight = localDisplayMetrics.heightPixels;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getPrefs and getStringRes depend on these two statics, so this must run before any of
        // them.
        BaseApplication.appContext = getApplicationContext();
        BaseApplication.appResources = appContext.getResources();
        initDefaults();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static void putFloat(String key, float value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        commitEditor(editor);
    }

    /**
     * Each put helper opens its own editor and saves through commitEditor, so several puts in a
     * row cause separate writes.
     */
    public static void putInt(String key, int value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        commitEditor(editor);
    }

    public static void putLong(String key, long value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        commitEditor(editor);
    }

    public static void putString(String key, String value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        commitEditor(editor);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        commitEditor(editor);
    }
}
