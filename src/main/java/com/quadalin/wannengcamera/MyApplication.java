/*
 * Sets up process-wide state when the app starts. It registers the activity tracker, loads the
 * stored user, config and photo size index from PrefsStore, and resets watermark margins that hold
 * -40. It starts the SDKs only when privacy consent is already stored; otherwise it only
 * pre-initialises UMConfigure. Afterwards it acts as a global holder: static fields carry bitmaps,
 * lists and flags between screens, and instance fields hold the current user, config and server
 * config. The setters persist through the same PrefsStore. The static helpers read storage and
 * appContext2, so they need onCreate to have run first.
 */
package com.quadalin.wannengcamera;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.amap.api.maps.MapsInitializer;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity_T;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Landscape_Activity;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.m.AppConfig;
import com.quadalin.wannengcamera.lib.APIBase;
import com.quadalin.wannengcamera.pingtuwang.entity.UserEntity;
import com.quadalin.wannengcamera.config.ConfigStore;
import com.quadalin.wannengcamera.utils.CameraUtils.WaterBitmapSaver;
import com.quadalin.wannengcamera.utils.CameraUtils.YouXiaBitmapSaver;
import com.quadalin.wannengcamera.utils.PrefsStore;
import com.cqaz.adstatistics.core.AdStatisticsCallback;
import com.cqaz.adstatistics.core.AdStatisticsManager;
import com.fl.flpush.manager.PushManager;
import com.http.httputils.AppInfo;
import com.http.httputils.CameraApi;
import com.http.httputils.SharedState;
import com.http.model.ConfigInfo;
import com.http.model.GetHomeCate;
import com.http.model.ServerConfigModel;
import com.http.model.UserInfo;
import com.http.model.WatermarkLibraryModel;
import com.http.model.WeatherInfo;
import com.zenrelor.pictureold.lib.permission.PermissionHelper;
import com.ss.android.downloadlib.activity.JumpKllkActivity;
import com.ss.android.downloadlib.addownload.compliance.AppDetailInfoActivity;
import com.ss.android.downloadlib.addownload.compliance.AppPrivacyPolicyActivity;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.utils.toolbox.AppUtils;
import com.utils.toolbox.FileHelper;
import com.utils.toolbox.baseUi.BaseUiSetup;
import com.utils.toolbox.baseUi.VipStatusProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

import network.api.UserApi;

/**
 * Answers VipStatusProvider through hasVipFlag, isVip and isLogin, all read from userInfo.
 */
public class MyApplication extends BaseApplication implements VipStatusProvider {
    /**
     * Set in onCreate, so init, getContext and getInstance return null if called before that.
     */
    public static MyApplication instance;
    public static Bitmap blurBitmap;
    public static int fontIndex;
    public static Bitmap logoBitmap;
    public static String extraText = "";
    public static String userNameText = "";
    public static boolean isAppForeground;
    public static boolean isFirstLaunch = true;
    public static int previewWidth;
    public static int previewHeight;
    public static Bitmap cameraBitmap;
    public static Bitmap thumbBitmap;
    public static boolean isPrivacyAgreed;

    public static Bitmap stickerBitmap;

    public static Bitmap overlayBitmap;
    /**
     * Stays null until setServerConfig is called; isStyleDisabled and getShareConfig both depend
     * on it.
     */
    private ServerConfigModel serverConfig = null;
    private UserInfo userInfo = null;
    private ConfigInfo configInfo = null;
    /**
     * Created empty on first use by getUserEntity, and not loaded from storage.
     */
    private UserEntity userEntity;
    public int pageIndex = 1;
    public WeatherInfo weatherInfo;
    public TencentLocation tencentLocation;
    public boolean isCheckingUpdate = false;
    public TencentLocationManager locationManager;
    public boolean isDownloading = false;
    public boolean isRecording = false;
    public boolean isPaused = false;
    public int retryCount = 0;
    /**
     * routeMapBitmaps and routeTitleBitmaps below start as references to these same two lists, not
     * copies, so an item added under one name is visible under the other.
     */
    public List<Bitmap> bitmapListA = new ArrayList();
    public List<Bitmap> bitmapListB = new ArrayList();
    public ArrayList<String> pathList = new ArrayList();
    public int pendingCount = 0;
    public boolean isBusy = false;
    public final String sdkVersion = "#.1.1.8";
    public String channelName = "";
    /**
     * Set true once and not reset, so initSdksIfAgreed runs initSdks at most once per process;
     * volatile makes the flag visible across threads.
     */
    private volatile boolean isInitializing = false;

    /**
     * Assigned in onCreate; the static helpers below throw NullPointerException if they are called
     * before that.
     */
    private static PrefsStore storage;
    public static Resources appResources2;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext2;
    /**
     * 0 marks an empty cache; getScreenWidth and getScreenHeight fill these fields on first use.
     */
    private static int cachedScreenWidth2;
    private static int cachedScreenHeight2;

    private ActivityLifecycleTracker activityTracker;

    /** Marks a value picked from a settings list: an invisible prefix. */
    public final String SIGN = "\u200B";
    public int homeMode;
    public int gpsState;
    public int fixedAddressMode;
    public int saveSource;
    public boolean alternateLayout;
    public boolean separateBrandEnabled;
    /** The photo editor's names of the route screen's captures: the map of each point, the title of each photo. */
    public List<Bitmap> routeMapBitmaps = bitmapListA;
    public List<Bitmap> routeTitleBitmaps = bitmapListB;

    public static List<GetHomeCate> cateList;
    public static List<WatermarkLibraryModel> allWatermarkList;
    public static List<WatermarkLibraryModel> firstCategoryList;
    public static List<WatermarkLibraryModel> secondCategoryList;
    public static List<WatermarkLibraryModel> thirdCategoryList;
    public static List<WatermarkLibraryModel> fourthCategoryList;
    public static List<WatermarkLibraryModel> fifthCategoryList;
    public static List<WatermarkLibraryModel> sixthCategoryList;
    public static List<WatermarkLibraryModel> seventhCategoryList;
    public static Bitmap BEAT_BITMAP_BACKGROUND;
    public static Bitmap BEAT_BITMAP_TOP;
    public static Bitmap bitmap;
    public static Bitmap defaultBitmap;
    public static Bitmap fullBitmap;
    public static Bitmap mapBitmap;
    public static Bitmap previewBitmap;
    public static Bitmap routeShot;
    public static Bitmap sceneMode;
    public static Bitmap watermarkBitmap;
    public static String imagePath;
    public static String videoPath;
    public static String userIdText = "";
    public static boolean brandUpdated;
    public static boolean isNoLocation;
    public static boolean isWaterEditShowing;
    public static boolean isWatermark;
    public static boolean isWatermarkChanged;
    public static boolean location;
    public static boolean locationLocked;
    public static boolean showAntiFake;
    public static float scaleRatio = 1.0f;
    public static long vipCheckTime;

    /** The application instance, for the Kotlin callers. */
    public static MyApplication init() { return instance; }

    /**
     * Goes through setConfigInfo, so a null argument is ignored.
     */
    public void saveConfigInfo(ConfigInfo configInfo) { setConfigInfo(configInfo); }

    /** Starts the SDKs on a later launch with consent stored. */
    public void initServices() {
        initSdksIfAgreed();
    }

    public TencentLocation getLocation() { return tencentLocation; }

    public void setLocation(TencentLocation location) { this.tencentLocation = location; }

    /** The watermark settings are part of the config. */
    public ConfigInfo getWaterSetting() { return configInfo; }

    /** The share text comes with the server config. */
    public ServerConfigModel getShareConfig() { return serverConfig; }

    /**
     * This and getAddressStore return the same PrefsStore as getStorage.
     */
    public PrefsStore getSharedPre() { return storage; }

    public PrefsStore getAddressStore() { return storage; }

    /** Text styles stay off until the server config has arrived. */
    public boolean isStyleDisabled() { return serverConfig == null; }

    public static Context getContext() { return instance; }//用来获取全局的Application对象

    public static MyApplication getInstance() { return instance; }//用来获取全局的Application对象

    private void requestMessageCount() {
        // Runs as the last step of initSdks; the count is only written to the log.
        PushManager.queryMessageCount(this, AppConfig.wnxiangjiTag, false, i -> LogUtils.e("获取消息数量：" + i), null);
    }

    /**
     * Sends a broadcast with only an action set, so no component is named; it uses appContext2 and
     * so needs onCreate to have run.
     */
    public static void sendBroadcastWithExtras(String str, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(str);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        appContext2.sendBroadcast(intent);
    }

    public static float getFloat2(String str, float f) {
        return storage.getPreferences().getFloat(str, f);
    }

    public static int getScreenHeight() {      // 获取屏幕高度
        // Reads the stored value once, with 854 passed as the default, and keeps it. A stored 0
        // looks like an empty cache and is read again on every call; getScreenWidth works the same
        // way with a default of 480.
        if (cachedScreenHeight2 == 0) {
            cachedScreenHeight2 = (int) storage.getValue("screen_height", 854);
        }
        return cachedScreenHeight2;
    }

    public static int getScreenWidth() {       // 获取屏幕宽度
        if (cachedScreenWidth2 == 0) {
            cachedScreenWidth2 = (int) storage.getValue("screen_width", 480);
        }
        return cachedScreenWidth2;
    }

    /**
     * Writes to storage and updates the widths and heights cached by getScreenWidth and
     * getScreenHeight.
     */
    public static void saveScreenMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics on the default display reports the app's window area, which can leave out
        // system bars, so the saved height may be less than the physical screen.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        storage.putValue("screen_width", metrics.widthPixels);
        storage.putValue("screen_height", metrics.heightPixels);
        storage.putValue("density", metrics.density);
        cachedScreenWidth2 = metrics.widthPixels;
        cachedScreenHeight2 = metrics.heightPixels;
    }

    /**
     * Sets the user id in storage and, if storage then holds a ConfigInfo, adopts it and saves it
     * back; otherwise it asks storage to migrate and leaves this.configInfo as it was.
     */
    public void saveUserId(String str) {
        storage.setUserId(str);
        ConfigInfo newAccount = storage.getConfigInfoIfPresent();
        if (newAccount != null) {
            // A non-empty current token and its active_time replace those of the loaded config; a
            // null or empty current token leaves the loaded values in place.
            if (this.configInfo != null && this.configInfo.access_token != null && !this.configInfo.access_token.isEmpty()) {
                newAccount.access_token = this.configInfo.access_token;
                newAccount.active_time = this.configInfo.active_time;
            }
            this.configInfo = newAccount;
            storage.saveConfigInfo(newAccount);
            return;
        }
        storage.migrateConfigInfo();
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }

    public UserEntity getUserEntity() {
        if (this.userEntity == null) {
            this.userEntity = new UserEntity();
        }
        return this.userEntity;
    }

    public ServerConfigModel getServerConfig() {
        return serverConfig;
    }

    public PrefsStore getStorage() {
        return storage;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    /**
     * Calling this directly skips the consent check; only initAdStatistics checks consent again on
     * its own.
     */
    public void initSdks() {
        initAdStatistics();
        initUmeng();
        initCrashReport();
        initBaiduMap();
        initAmapPrivacy();
        initTencentMap();      //tencentLoc
        requestMessageCount();//获取消息
    }

    public void initSdksIfAgreed() {
        // The in-memory guard is checked before stored consent; without consent the guard stays
        // false, so a call after consent is given can still start the SDKs.
        if (!isInitializing && storage.isPrivacyAgreed()) {
            this.isInitializing = true;
            initSdks();
        }
    }

    public void initBaiduMap() {
        SDKInitializer.setAgreePrivacy(this, true);
        SDKInitializer.initialize(this);//百度SDK
        SDKInitializer.setCoordType(CoordType.GCJ02);
    }

    public void initCrashReport() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    public void initAmapPrivacy() { //高德地图初始化隐私声明
        MapsInitializer.updatePrivacyAgree(this, true);
        MapsInitializer.updatePrivacyShow(this, true, true);
    }

    public void initAdStatistics() {
        // Repeats the consent check because initSdks can be reached without initSdksIfAgreed.
        if (!storage.isPrivacyAgreed()) {
            return;
        }
        AdStatisticsManager.init(this, new AdStatisticsCallback() {
            @Override
            public void onResult(final String str) {
                // Stored only on success; onError leaves AppInfo.adStatisticsId unchanged.
                AppInfo.adStatisticsId = str;
            }

            @Override
            public void onError(Exception exc) {
            }
        });
    }

    public void clearCacheIfNeeded() {
        // Only when the shared accessor's value is "0" are the stored watermark id reset and the
        // file deleted; File.delete returns false rather than throwing when the file is absent.
        if ("0".equals(SharedState.accessor.getCurrentValue())) {
            PrefsStore.getInstance(this).saveWaterId("0");
            if (PermissionHelper.INSTANCE.hasPermission(this)) {
                new File(FileHelper.getFilePath(this)).delete();
            }
        }
    }

    public void initTencentMap() {//腾讯地图 init
        TencentMapInitializer.setAgreePrivacy(true);
        TencentLocationManager.setUserAgreePrivacy(true);
        // Uses appContext2, which onCreate sets; locationManager stays null until this method
        // runs.
        this.locationManager = TencentLocationManager.getInstance(appContext2);
    }

    public void initUmeng() { //友盟初始化
        UMConfigure.submitPolicyGrantResult(getApplicationContext(), true);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AppUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//使用AUTO 模式
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");//微信分享配置
        // The authority is the package name plus ".fileProvider" and must equal the authority the
        // app's FileProvider is declared with.
        PlatformConfig.setWXFileProvider(getApplicationContext().getPackageName() + ".fileProvider");//修改文件提供者
    }

    public void logOut(boolean isHome) {
        // Reads configInfo without a null check, so it relies on onCreate having loaded it.
        LogUtils.e("logOut: " + configInfo.loginType);
        configInfo.editYxwaterSeting.setWaterId(0);
        configInfo.mainYxwaterSeting.setWaterId(0);
        storage.saveConfigInfo(configInfo);
        userInfo = null;
        storage.clearUserInfo();
        new File(FileHelper.getFilePath(this)).delete();
        // With isHome true it stops after clearing; otherwise it also saves the zero_water image
        // under id "0" through both bitmap savers.
        if (isHome) {
            return;
        }
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.mipmap.zero_water);
        // The factor makes the width 200 px and keeps the aspect ratio; for example, a 400×100
        // source gives f5 = 0.5 and a 200×50 bitmap.
        float f5 = (float) 200 / (float) decodeResource.getWidth();
        Matrix matrix = new Matrix();
        matrix.postScale(f5, f5);
        Bitmap createBitmap = Bitmap.createBitmap(decodeResource, 0, 0, decodeResource.getWidth(), decodeResource.getHeight(), matrix, true);
        // Recycled only after createBitmap has drawn the scaled copy from it.
        decodeResource.recycle();
        YouXiaBitmapSaver.save(createBitmap, "0");
        WaterBitmapSaver.save(createBitmap, "0");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before anything else so that static getters such as getContext work for the code
        // later in this method, for example ConfigStore.init.
        instance = this;
        appContext2 = getApplicationContext();
        // Leaves the system font scale out of AutoSize and turns off AutoSize's adaptation for the
        // listed SDK activities, so they lay out without its density change.
        AutoSizeConfig.getInstance().setExcludeFontScale(true).getExternalAdaptManager().addCancelAdaptOfActivity(Stub_Activity.class).addCancelAdaptOfActivity(Stub_SingleTask_Activity.class).addCancelAdaptOfActivity(Stub_SingleTask_Activity_T.class).addCancelAdaptOfActivity(Stub_Standard_Activity.class).addCancelAdaptOfActivity(Stub_Standard_Activity_T.class).addCancelAdaptOfActivity(Stub_Standard_Landscape_Activity.class).addCancelAdaptOfActivity(Stub_Standard_Portrait_Activity.class).addCancelAdaptOfActivity(AppPrivacyPolicyActivity.class).addCancelAdaptOfActivity(AppDetailInfoActivity.class).addCancelAdaptOfActivity(TTDelegateActivity.class).addCancelAdaptOfActivity(JumpKllkActivity.class).addCancelAdaptOfActivity(DownloadTaskDeleteActivity.class).addCancelAdaptOfActivity(JumpUnknownSourceActivity.class);
        activityTracker = new ActivityLifecycleTracker();
        // Registered in onCreate, before any activity is created, so the tracker sees every
        // activity from the first.
        registerActivityLifecycleCallbacks(activityTracker);//生命周期变化增加回调
        // storage has to exist before the consent, user and config reads that follow.
        storage = PrefsStore.getInstance(instance);
        boolean isPrivacyAgreed = storage.isPrivacyAgreed();
        AppUtils.setPrivacyAgreed(isPrivacyAgreed);
        AppInfo.setPrivacyAgreed(isPrivacyAgreed);
        AppInfo.init(AppUtils.getChannel(this), AppUtils.getVersionName(this), AppUtils.getDeviceModel());

        userInfo = storage.getUserInfo();
        // With no stored user the id is empty; otherwise it is the numeric id as text, for example
        // 12345 becomes "12345".
        storage.setUserId(userInfo == null ? "" : String.valueOf(userInfo.getUserId()));
        // The lines below read its watermark settings without a null check.
        configInfo = storage.getConfigInfo();
        // the photo size chosen on the resolution page, for the camera to shoot at
        com.quadalin.wannengcamera.utils.CameraConfig.selectedIndex = storage.getSizeIndex();

        // Only a vertical margin of exactly -40 triggers the reset, and the horizontal margin is
        // then overwritten without being checked. The change stays in memory and is not saved in
        // onCreate.
        if (configInfo.editYxwaterSeting.getMarginVertical() == -40) {
            configInfo.editYxwaterSeting.setMarginVertical(AppConfig.maxCount);
            configInfo.editYxwaterSeting.setMarginHorizontal(AppConfig.maxCount);
        }
        if (configInfo.mainYxwaterSeting.getMarginVertical() == -40) {
            configInfo.mainYxwaterSeting.setMarginVertical(AppConfig.maxCount);
            configInfo.mainYxwaterSeting.setMarginHorizontal(AppConfig.maxCount);
        }
        UserApi.init();
        appResources2 = getApplicationContext().getResources();

        ConfigStore.init(getContext());
        BaseUiSetup.init(this);
        getStorage().savePhotograph(true);
        // Without consent the full start is left to initServices or initSdksIfAgreed once consent
        // has been stored.
        if (storage.isPrivacyAgreed()) {
            initSdksIfAgreed();
        } else {
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", AppUtils.getChannel(this));
        }
    }

    public void setConfigInfo(ConfigInfo configInfo2) {
        // null is ignored, and both the in-memory and the stored config are kept.
        if (configInfo2 != null) {
            configInfo = configInfo2;
            storage.saveConfigInfo(configInfo2);
        }
    }

    public void setUserInfo(UserInfo userInfo2) {
        // A non-null user is copied to APIBase.uid, the crash reporter, CameraApi.yhuSeed, memory
        // and storage, with its login type saved separately. null changes nothing, so clearing the
        // user is left to logOut.
        if (userInfo2 != null) {
            APIBase.uid = userInfo2.getUserId() + "";
            CrashReport.setUserId(userInfo2.getUserId() + "");
            userInfo = userInfo2;
            CameraApi.yhuSeed = userInfo2.getUserId() + "";
            storage.saveUserInfo(userInfo2);
            storage.saveLoginType(getApplicationContext(), userInfo2.getLoginType());
        }
    }

    public void setServerConfig(ServerConfigModel serverConfigModel) {
        this.serverConfig = serverConfigModel;
    }

    /**
     * hasVipFlag reads getVip() while isVip reads isVip(); both return false when no user is set.
     */
    @Override
    public boolean hasVipFlag() {
        if (userInfo == null) return false;
        return userInfo.getVip();
    }

    @Override
    public boolean isVip() {
        if (userInfo == null) return false;
        return userInfo.isVip();
    }

    @Override
    public boolean isLogin() {
        // Counts as logged in only when a user is set and its id is not 0.
        if (userInfo == null) return false;
        return userInfo.getUserId() != 0;
    }

    public static int selectedIndex = -1;
    public static List<GetHomeCate> homeCateList;

    //数据集
    public static List<WatermarkLibraryModel> watermarkListX;
    public static List<WatermarkLibraryModel> watermarkListY;
    public static List<WatermarkLibraryModel> watermarkListZ;
    public static List<WatermarkLibraryModel> watermarkListW;

    public static Bitmap bitmapX, bitmapY, bitmapZ;
    public static List<WatermarkLibraryModel> watermarkListA;
    public static List<WatermarkLibraryModel> watermarkListB;
    public static List<WatermarkLibraryModel> watermarkListC;
    public static List<WatermarkLibraryModel> watermarkListD;

    public static Bitmap maskBitmap;//遮罩图层
    public static Bitmap frameBitmap;//边框图层
    public static Bitmap waterBitmap;//文本图层
    public static float scaleFactor = 1.0f;
    public static boolean isLocationReady;
    public static android.location.Location currentLocation;//最近一次系统定位
    public static boolean isNetworkReady;
    public static boolean isUploading;
    public static boolean isSdkInited;
    public static int tempCounter;
    public int currentIndex;
    public int lastIndex;
    public static int versionFlag = 1;
}
