/*
 * Wraps one private SharedPreferences file as the app's local settings store. It reads and writes
 * flags, numbers and Gson-serialized JSON objects under fixed string keys. Many keys are reached
 * through small integer type codes, which getKeyForType maps to key names, and the typed getters
 * attach a default per code. Map history, map collections and config info are scoped per account
 * by appending the id set with setUserId to the key, so that call must come first on the same
 * instance. getInstance builds a fresh instance each time, and every writer opens its own editor
 * except putValue, which reuses the editor made in the constructor.
 */
package com.quadalin.wannengcamera.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Size;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.info.MapAddressInfo;
import com.quadalin.wannengcamera.info.MapSettingDto;
import com.quadalin.wannengcamera.info.PersonalInfo;
import com.quadalin.wannengcamera.info.QrCodeInfo;
import com.quadalin.wannengcamera.info.RecognizeInfo;
import com.quadalin.wannengcamera.info.ReverseDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.http.httputils.CameraApi;
import com.http.model.ConfigInfo;
import com.http.model.UserInfo;
import com.utils.toolbox.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PrefsStore {

    /**
     * Like every public key here, this is a non-final static String, so readers see whatever value
     * it holds at call time.
     */
    public static String isTeach = "ISTEACH";//判断是否是新手引导

    /**
     * The same entry is also reachable as type code 10 in getKeyForType, and workTime below as
     * code 11.
     */
    public static String numberGuide = "NUMBERGUIDE";//新手引导2定位、3图纸、4直尺

    public static String workTime = "WORK_TIME";//工作时间格式0，1

    public static String collectWaterInfo = "COLLECTWATERINFO";//收藏夹，常用语信息

    public static String chooseMode = "CHOOSEMODE";//定位模式

    public static String chooseTimerB = "CHOOSETIMERB";//选择定时拍照

    public static String chooseTimeStart = "CHOOSTIMESTART";//定时拍摄开始时间

    public static String chooseTimeEnd = "CHOOSTIMEEND";//定时拍摄结束时间

    public static String firstStart = "FIRST_START";//第一次是否是进入应用

    public static String array = "ARRAY";//组织架构

    public static String tableHead = "TABLEHEAD";

    public static String mainRotation0Xy = "MAINROTATI0XY";//主页面水印 位置

    public static String mainRotation90Xy = "MAINROTATI90XY";//主页面水印 位置

    public static String mainRotation180Xy = "MAINROTATI180XY";//主页面水印 位置

    public static String mainRotation270Xy = "MAINROTATI270XY";//主页面水印 位置

    public static String photoEditHorizontal = "PHOTOEDITMAINACTIVITY2HO";//入口页面 水平 选择

    public static String photoEditVertical = "PHOTOEDITMAINACTIVITY2VE"; //入口页面 垂直 选择

    public static String settingLoLaSwitch = "SETTINGLOLASWITCH"; //地理位置是否相机图库同步，设置水印经纬度

    public static String settingLoLaModel = "SETTINGLOLAMODEL";//经纬度 模式

    public static String settingLoLaFrequency = "SETTINGLOLAFREQUENCY"; //经纬度 刷新频率 默认 时间

    public static String settingLoLocation = "SETTINGLOLOCATION"; //经纬度  经度

    public static String settingLaLocation = "SETTINGLALOCATION"; //经纬度  纬度

    public static String settingModelLo = "SETTING_MODEL_LO"; //经纬度  位置

    public static String settingModelLa = "SETTING_MODEL_LA"; //经纬度  位置

    public static String reverseGeography = "Reverse_geography"; //获取逆地址存入

    public static String nearAddress = "near_address"; //附近地址

    public static String firstStartUp = "firstStartUp";//是否首次启动标记

    public static String privacyAgreed = "privacy_agreed";//隐私政策同意标记

    public static String waterId = "water_id";//水印模板

    public static String isPhotograph = "isPhotograph";//是否上传照片原图

    /**
     * Name of the file every instance opens; the login type is kept in a second file named by
     * appending "TPYE" to it.
     */
    public static String prefsFileName = "ZDYSYXJ";//本地存储key 名字

    public static String userInfoKey = "userInfo";//本地存储key 用户信息

    public static String personalKey = "personal";//本地存储key 个人设置

    public static String recognizeKey = "recognize";//本地存储key 识别

    public static String qrCodeInfoKey = "qrcode_info";//本地存储key 二维码

    public static String configInfoKey = "configInfo";//本地存储key 配置

    public static String mapHistoryKey = "mapHistory";//本地存储key 地图历史

    public static String mapCollectionKey = "mapCollection";//本地存储key 地图收藏

    public static String feedbackId = "feedback_id";//本地存储key 意见反馈id

    public static String mapRight = "map_right";//本地存储key 地图右侧设置

    public static String chooseTypeNew = "CHOOSETYPE_NEW";//我的界面3个选择（存储）

    public static String settingSave = "SETTING_SAVE";//设置 存储 那里

    /**
     * Also reachable as type code 6, where getString2 supplies "3:4" as the default when nothing
     * is stored.
     */
    public static String chooseCanvas = "CHOOSECANVAS";//图片存储比例 编辑入口页面

    /**
     * Holds the portrait watermark position as "x/y" text written by saveLocationSize and parsed
     * by getPreviewSize; waterLocationL holds the landscape one.
     */
    public static String waterLocation = "WATER_LOCATION";//水印位置

    public static String waterLocationL = "WATER_LOCATION_L";//水印位置 水平

    /**
     * Written by saveWaterScale and read by getWaterScale as a float, with 1 as the default for
     * each orientation.
     */
    public static String waterScaleV = "WATER_SCALE_V";//水印缩放大小

    public static String waterScaleH = "WATER_SCALE_H";//水印缩放大小

    public static String editeYd = "EDITE_YD";//入口 页面 右侧手势点击

    public static String updateTime = "UPDATE_TIME";//更新时间

    public static String isRemind = "ISREMIND";

    /**
     * Reachable as type code 8, and changePop below as code 7.
     */
    public static String lookMore = "LOOKMORED";//看过更多信息

    public static String changePop = "CHANGEPOP";

    /**
     * Copies isRemind's value when the class initializes; both fields are non-final, so
     * reassigning one later leaves the other with the old key.
     */
    public static String REMIND_KEY = isRemind;//已提醒（isRemind 读取）

    /**
     * Same copy-at-initialization rule as REMIND_KEY: it shares settingLoLaSwitch's entry only
     * while neither field is reassigned.
     */
    public static String settingLoLaEnabled = settingLoLaSwitch;

    public static String KEY_SCALE = "KEY_SCALE";//编辑页水印缩放

    public static String KEY_SCALE_LANDSCAPE = "KEY_SCALE_LANDSCAPE";

    public static String KEY_SCALE_PORTRAIT = "KEY_SCALE_PORTRAIT";

    public static String KEY_SHOW_GUIDE = "KEY_SHOW_GUIDE";//编辑页引导

    public static String KEY_TIME_MAX = "KEY_TIME_MAX";//时间范围

    public static String KEY_TIME_MIN = "KEY_TIME_MIN";

    public static String KEY_TIME_MODE = "KEY_TIME_MODE";

    /**
     * Read by getSizeIndex with default 0 and written by saveResolutionIndex.
     */
    public static String resolutionIndex = "RESOLUTION_INDEX";//分辨率选择

    public static String locked = "LOCKED";//编辑页锁定

    /** Whether the watermark editor dialog is open. */
    public static boolean dialogShowing;

    /**
     * Suffix for account-scoped keys; until setUserId receives a non-null id it stays empty, so
     * those keys resolve to forms such as "configInfo_" and "mapHistory_".
     */
    private String currentUserId = "";

    /**
     * This key and the three below are private and reachable only through type codes 19 to 22 of
     * getKeyForType.
     */
    private String saveWaterScaleV = "SAVE_WATER_SCALE_V";

    private String saveWaterScaleH = "SAVE_WATER_SCALE_H";

    private String saveSign = "SAVE_SIGN";//常用语拖动标记

    private String saveLocation = "SAVE_LOCATION";

    /**
     * Opened once per instance in private mode; every getter reads through it, so writes applied
     * by any instance are visible here at once.
     */
    private final SharedPreferences prefs;
    /**
     * Long-lived editor used by putValue and handed out by getEditor; changes a caller stages on
     * it are saved together with the next putValue, or by the caller's own apply or commit.
     */
    private SharedPreferences.Editor editor;

    private PrefsStore(Context context) {
        prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Builds a new instance on every call, so per-instance state such as currentUserId has to be
     * set again on each instance obtained.
     */
    public static PrefsStore getInstance(Context context) {
        return new PrefsStore(context);
    }
    /**
     * Translates the integer codes used by getString2, getBoolean, getInt, putInt, putString and
     * putBoolean into key names. Codes 0 to 36 are defined and any other code gives the empty key.
     * Codes 6, 7, 8, 10 and 11 reuse public key fields, so those entries can be reached by field
     * name or by code.
     */
    private String getKeyForType(int type) {
        String prefKey = "";
        switch (type) {
            case 0:
                prefKey = "CAMERA_PERMISSION";
                break;
            case 1:
                prefKey = "LOCATION_PERMISSION";
                break;
            case 2:
                prefKey = "FIRST_WATER_SHOW";
                break;
            case 3:
                prefKey = "TURN_DOWN_LOCATION";
                break;
            case 4:
                prefKey = "IS_SHOW_HOME_TOP";
                break;
            case 5:
                prefKey = "DELAY_PHOTO_TIME";
                break;
            case 6:
                prefKey = chooseCanvas;
                break;
            case 7:
                prefKey = changePop;
                break;
            case 8:
                prefKey = lookMore;
                break;
            case 9:
                prefKey = "CAMERA_FLASH";
                break;
            case 10:
                prefKey = numberGuide;
                break;
            case 11:
                prefKey = workTime;
                break;
            case 12:
                prefKey = "VIP_NUMBER";
                break;
            case 13:
                prefKey = "IS_BASIC";
                break;
            case 14:
                prefKey = "IS_SAVE_WN";
                break;
            case 15:
                prefKey = "IS_CLICK_AGREE";
                break;
            case 16:
                prefKey = "IS_CLICK_COLLECT";
                break;
            case 17:
                prefKey = "IS_SAVE_WATER";
                break;
            case 18:
                prefKey = "VERSION";
                break;
            case 19:
                prefKey = saveWaterScaleV;
                break;
            case 20:
                prefKey = saveWaterScaleH;
                break;
            case 21:
                prefKey = saveSign;
                break;
            case 22:
                prefKey = saveLocation;
                break;
            case 23:
                prefKey = "FLASH_CLICK";
                break;
            case 24:
                prefKey = "SAVE_VERSION";
                break;
            case 25:
                prefKey = "VIDEO_CANVAS";
                break;
            case 26:
                prefKey = "SHADING_WATER";
                break;
            case 27:
                prefKey = "IS_DING_DING";
                break;
            case 28:
                prefKey = "MAP_SCALE";
                break;
            case 29:
                prefKey = "MAP_SIZE";
                break;
            case 30:
                prefKey = "MAP_LA_LO";
                break;
            case 31:
                prefKey = "NOT_UPDATE";
                break;
            case 32:
                prefKey = "STORE_NAME";
                break;
            case 33:
                prefKey = "STORE_PHOTO";
                break;
            case 34:
                prefKey = "PHOTO_ALPHA";
                break;
            case 35:
                prefKey = "CUSTOMIZE_LOLA";
                break;
            case 36:
                prefKey = "NEAR_ADDRESS";
                break;
        }
        return prefKey;
    }

    /**
     * Default is "" for every code except 6, so an unset canvas ratio reads as "3:4".
     */
    public String getString2(int type) {
        String defaultValue = "";
        if (type == 6) {
            defaultValue = "3:4";
        }
        String str = prefs.getString(getKeyForType(type), defaultValue);
        return str;
    }

    /**
     * Unset entries read false except code 14, which reads true. An entry stored under another
     * type makes SharedPreferences throw ClassCastException.
     */
    public boolean getBoolean(int type) {
        boolean defaultValue = false;
        if (type == 14) {
            defaultValue = true;
        }
        boolean bool = prefs.getBoolean(getKeyForType(type), defaultValue);
        return bool;
    }

    /**
     * 通過key 获取值
     *
     * @param key     索引
     * @param dataMap 默认值
     */
    public Object getValue(String key, Object dataMap) {
        // The runtime class of the default picks the typed getter: a String default calls
        // getString, an Integer calls getInt, and so on. A null default, or one of another class
        // such as Double, returns null without reading. The stored type must match; get(key, 0) on
        // a float entry throws ClassCastException.
        Object object = null;
        if (dataMap instanceof String) {
            String str = (String) dataMap;
            object = prefs.getString(key, str);
        } else if (dataMap instanceof Integer) {
            Integer inte = (Integer) dataMap;
            object = prefs.getInt(key, inte);
        } else if (dataMap instanceof Boolean) {
            Boolean boo = (Boolean) dataMap;
            object = prefs.getBoolean(key, boo);
        } else if (dataMap instanceof Float) {
            Float f = (Float) dataMap;
            object = prefs.getFloat(key, f);
        } else if (dataMap instanceof Long) {
            Long lon = (Long) dataMap;
            object = prefs.getLong(key, lon);
        }
        return object;
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        // A missing user, or one cleared by clearUserInfo, which writes "", returns null before
        // any parsing.
        String userInfoStr = prefs.getString(userInfoKey, "");
        if ("".equals(userInfoStr)) {
            return null;
        } else {
            UserInfo userInfo = new Gson().fromJson(userInfoStr, UserInfo.class);
            // Side effect of each successful read: the id is copied as text into the static
            // CameraApi.userId, so id 42 becomes "42".
            CameraApi.userId = "" + userInfo.getUserId();
            return userInfo;
        }
    }

    public Size getPreviewSize(boolean isVertical) {
        // Reads the "x/y" text that saveLocationSize stores under the portrait or landscape key.
        // An empty value, whether never saved or cleared by clearWaterLocation for portrait, gives
        // null.
        String camera = prefs.getString(isVertical ? waterLocation : waterLocationL, "");
        if (TextUtils.isEmpty(camera)) {
            return null;
        }
        String[] arr = camera.split("/");
        // Splits on "/" and parses the halves as width and height, so "120/340" becomes Size(120,
        // 340).
        Size size = new Size(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]));
        return size;
    }

    public String getWaterId() {
        // The fallback id depends on mode, state 21 and channel, and only matters when no id has
        // been saved.
        boolean isVideo = AppSettings.INSTANCE.isVideoMode(MyApplication.getContext());
        int teacherState = ShootTimeState.INSTANCE.getState(MyApplication.getContext(), 21);
        boolean isYYB = "yingyongbao".equals(AppUtils.getChannel(MyApplication.getContext()));
        String defId = "15";
        // Video mode, or state 21 equal to 0, keeps "15". Otherwise the channel picks "20" for the
        // "yingyongbao" channel and "13" for any other, so photo mode with state 1 on another
        // channel gives "13".
        if (!isVideo && teacherState != 0) {
            if (isYYB) {
                defId = "20";
            } else {
                defId = "13";
            }
        }
        // A stored id from saveWaterId takes precedence over every computed default.
        String waterId = prefs.getString(PrefsStore.waterId, defId);
        return waterId;
    }

    public boolean isFirstStartUp() {
        // A missing entry counts as a first start; markFirstStartDone stores false.
        return prefs.getBoolean(PrefsStore.firstStartUp, true);
    }

    public boolean isPrivacyAgreed() {
        boolean agreed = prefs.getBoolean(PrefsStore.privacyAgreed, false);
        if (agreed){
            return true;
        }
        // No explicit agreement record: a user who has started the app before is treated as agreed.
        // Only a fresh install (firstStartUp == true) requires the user to agree.
        if (!prefs.getBoolean(PrefsStore.firstStartUp, true)) {
            // Persisting the inferred agreement lets later calls return at the first check.
            savePrivacyAgreed(true);
            return true;
        }
        return false;
    }

    /**
     * 通過key 设置值
     *
     * @param key  索引
     * @param dataMap 数值
     */
    public void putValue(String key, Object dataMap) {
        // Mirrors getValue's type dispatch; any other object is stored as its toString() text and
        // null as "", so such values must be read back with a String default.
        if (dataMap instanceof String) {
            String str = (String) dataMap;
            editor.putString(key, str);
        } else if (dataMap instanceof Integer) {
            Integer inte = (Integer) dataMap;
            editor.putInt(key, inte);
        } else if (dataMap instanceof Boolean) {
            Boolean boo = (Boolean) dataMap;
            editor.putBoolean(key, boo);
        } else if (dataMap instanceof Float) {
            Float f = (Float) dataMap;
            editor.putFloat(key, f);
        } else if (dataMap instanceof Long) {
            Long lon = (Long) dataMap;
            editor.putLong(key, lon);
        } else {
            editor.putString(key, dataMap == null ? "" : dataMap.toString());
        }
        // apply updates memory at once and disk in the background, and also saves anything a
        // caller staged on the editor from getEditor.
        editor.apply();
    }

    public void putChooseType(int chooseType){
        // Also sets the static CameraConfig.chooseType, so in-memory readers see the choice;
        // getChooseType reads 3 when nothing is stored.
        CameraConfig.chooseType = chooseType;
        SharedPreferences.Editor updateEditor = prefs.edit();
        updateEditor.putInt(PrefsStore.chooseTypeNew, chooseType);
        updateEditor.apply();
    }

    /**
     * 保存配置信息 多账号 恢复
     */
    public void saveConfigInfo(ConfigInfo configInfo){
        SharedPreferences.Editor updateEditor = prefs.edit();
        String str = new Gson().toJson(configInfo);
        // Scoped by currentUserId; called before setUserId, it writes the unscoped "configInfo_"
        // slot that migrateConfigInfo later moves.
        updateEditor.putString(PrefsStore.configInfoKey +"_"+currentUserId, str);
        updateEditor.apply();
    }

    public void saveFeedbackId(String id) {
        SharedPreferences.Editor updateEditor = prefs.edit();
        updateEditor.putString(PrefsStore.feedbackId, id);
        updateEditor.apply();
    }

    /**
     * getInt reads this back with default 0, or 2 for code 25.
     */
    public void putInt(int type,int type2){
        SharedPreferences.Editor updateEditor = prefs.edit();
        updateEditor.putInt(getKeyForType(type), type2);
        updateEditor.apply();
    }

    public void saveLoginType(Context context,String type) {
        // The login type lives in its own file, opened from the passed context rather than from
        // prefs; getLoginType reads the same file.
        SharedPreferences.Editor updateEditor = context.getSharedPreferences(prefsFileName+"TPYE", Context.MODE_PRIVATE)
                .edit();
        updateEditor.putString("loginType", type);
        updateEditor.apply();
    }

    /**
     * 保存地图收藏
     */
    public void saveCollection(List<String> collections) {
        SharedPreferences.Editor updateEditor = prefs.edit();
        String collection = new Gson().toJson(collections);
        // Per-account key; getCollection returns an empty list when nothing is stored for the
        // current id.
        updateEditor.putString(mapCollectionKey +"_"+currentUserId, collection);
        updateEditor.apply();
    }

    public void saveMapHistory(List<String> historys) {
        SharedPreferences.Editor updateEditor = prefs.edit();
        String history = new Gson().toJson(historys);
        updateEditor.putString(mapHistoryKey +"_"+currentUserId, history);
        updateEditor.apply();
    }

    /**
     * 保存地图右侧设置
     */
    public void saveMapSetting(MapSettingDto setting) {
        SharedPreferences.Editor updateEditor = prefs.edit();
        String right = new Gson().toJson(setting);
        // Not scoped by user id, unlike history and collections, so all accounts on the device
        // share one map setting.
        updateEditor.putString(mapRight, right);
        updateEditor.apply();
    }

    /**
     * 地图位置
     */
    public void saveNearAddress(List<MapAddressInfo> address) {
        SharedPreferences.Editor updateEditor = prefs.edit();
        String addressInfoStr = new Gson().toJson(address);
        // Stored under "near_address", which is a separate entry from the "NEAR_ADDRESS" key of
        // type code 36.
        updateEditor.putString(nearAddress, addressInfoStr);
        updateEditor.apply();
    }

    /**
     * 保存个人设置信息
     */
    public void savePersonalInfo(PersonalInfo personalInfo) {
        SharedPreferences.Editor updateEditor = prefs.edit();
        String personalStr = new Gson().toJson(personalInfo);
        updateEditor.putString(personalKey, personalStr);
        updateEditor.apply();
    }

    public void savePhotograph(boolean isP) {
        SharedPreferences.Editor updateEditor = prefs.edit();
        updateEditor.putBoolean(PrefsStore.isPhotograph, isP);
        updateEditor.apply();
    }
    /**
     * 保存二维码信息key
     */
    public void saveQrCodeInfo(QrCodeInfo qrCode) {
        SharedPreferences.Editor updateEditor = prefs.edit();
        String qrcodeStr = new Gson().toJson(qrCode);
        updateEditor.putString(qrCodeInfoKey, qrcodeStr);
        updateEditor.apply();
    }

    /**
     * 保存识别信息key
     */
    public void saveRecognizeInfo(RecognizeInfo recognize) {
        SharedPreferences.Editor updateEditor = prefs.edit();
        String recognizeStr = new Gson().toJson(recognize);
        updateEditor.putString(recognizeKey, recognizeStr);
        updateEditor.apply();
    }

    /**
     * 逆地址
     */
    public void saveReverseDto(ReverseDto reverse) {
        SharedPreferences.Editor updateEditor = prefs.edit();
        String reverseStr = new Gson().toJson(reverse);
        updateEditor.putString(reverseGeography, reverseStr);
        updateEditor.apply();
    }

    public void saveSetting(int type){
        // Sets the static CameraConfig.settingType before persisting; getSetting reads 0 when
        // unset.
        CameraConfig.settingType = type;
        SharedPreferences.Editor updateEditor = prefs.edit();
        updateEditor.putInt(PrefsStore.settingSave, type);
        updateEditor.apply();
    }

    /**
     * Pairs with getString2, which reads the same code's key with its per-code default.
     */
    public void putString(int type,String type2){
        SharedPreferences.Editor updateEditor = prefs.edit();
        updateEditor.putString(getKeyForType(type), type2);
        updateEditor.apply();
    }

    public void putBoolean(int type,boolean type2){
        SharedPreferences.Editor updateEditor = prefs.edit();
        updateEditor.putBoolean(getKeyForType(type), type2);
        updateEditor.apply();
    }

    /**
     * 将未带用户id保存的配置信息移到当前用户id下
     */
    public void migrateConfigInfo() {
        // Moves config from the unscoped "configInfo_" slot to "configInfo_<currentUserId>". The
        // old slot is cleared before the new one is written. Both edits land on the same in-memory
        // map in that order. With currentUserId still "", both target one key, so it ends holding
        // the original value. When the unscoped slot is empty nothing is written.
        String configInfoStr = prefs.getString(configInfoKey +"_", "");
        if ("".equals(configInfoStr)) {
            return;
        }
        SharedPreferences.Editor updateEditor = prefs.edit();
        updateEditor.putString(configInfoKey +"_", "");
        updateEditor.apply();

        SharedPreferences.Editor updateEditor2 = prefs.edit();
        updateEditor2.putString(configInfoKey +"_"+currentUserId, configInfoStr);
        updateEditor2.apply();
    }

    /**
     * 保存用户信息
     */
    public void saveUserInfo(UserInfo userInfo) {
        SharedPreferences.Editor updateEditor = prefs.edit();
        String userInfoStr = new Gson().toJson(userInfo);
        // getUserInfo parses this JSON back and refreshes CameraApi.userId on each read.
        updateEditor.putString(userInfoKey, userInfoStr);
        updateEditor.apply();
    }

    /**
     * 清除用户信息
     */
    public void clearUserInfo() {
        SharedPreferences.Editor updateEditor = prefs.edit();
        // Writes "" instead of removing the key; getUserInfo treats "" as no user.
        updateEditor.putString(userInfoKey, "");
        updateEditor.apply();
    }

    public void saveWaterId(String id) {
        SharedPreferences.Editor updateEditor = prefs.edit();
        updateEditor.putString(PrefsStore.waterId, id);
        // Unlike the apply calls elsewhere, commit blocks the calling thread until the file is
        // written.
        updateEditor.commit();
    }

    /**
     * 清除水印位置
     */
    public void clearWaterLocation() {
        SharedPreferences.Editor updateEditor = prefs.edit();
        // Clears only the portrait position; the landscape entry under waterLocationL keeps its
        // value.
        updateEditor.putString(PrefsStore.waterLocation, "");
        updateEditor.apply();
    }

    /**
     * 保存水印位置
     */
    public void saveLocationSize(int pointX, int pointY,boolean isVertical) {
        // Encodes both ints as "x/y", so (120, 340) gives "120/340", the format getPreviewSize
        // splits.
        String pointStr = pointX + "/" + pointY;
        SharedPreferences.Editor updateEditor = prefs.edit();
        updateEditor.putString(isVertical?PrefsStore.waterLocation:PrefsStore.waterLocationL, pointStr);
        updateEditor.apply();
    }

    /**
     * 保存是否首次启动
     */
    public void markFirstStartDone() {
        SharedPreferences.Editor updateEditor = prefs.edit();
        updateEditor.putBoolean(PrefsStore.firstStartUp, false);
        updateEditor.apply();
    }

    public void savePrivacyAgreed(boolean agreed) {
        SharedPreferences.Editor updateEditor = prefs.edit();
        updateEditor.putBoolean(PrefsStore.privacyAgreed, agreed);
        updateEditor.apply();
    }

    /**
     * 保存水印缩放值
     */
    public void saveWaterScale(float oldSx,boolean isVertical) {
        SharedPreferences.Editor updateEditor = prefs.edit();
        // One float per orientation; getWaterScale reads 1 (no scaling) when unset.
        updateEditor.putFloat(isVertical?waterScaleV:waterScaleH, oldSx);
        updateEditor.apply();
    }

    public int getChooseType(){
        return prefs.getInt(PrefsStore.chooseTypeNew, 3);
    }

    public void setUserId(String id) {
        // A null id is ignored, so the previous id, initially "", stays in effect for scoped keys.
        if (id != null) {
            currentUserId = id;
        }
    }

    public ConfigInfo getConfigInfo(){
        // Returns a default-constructed ConfigInfo when nothing is stored for the current id;
        // getConfigInfoIfPresent returns null in that case instead.
        String prefStr =prefs.getString(PrefsStore.configInfoKey +"_"+currentUserId, "");
        ConfigInfo configInfo = new ConfigInfo();
        if (!"".equals(prefStr)) {
            configInfo = new Gson().fromJson(prefStr, ConfigInfo.class);
        }
        return configInfo;
    }

    /**
     * 读取配置信息，未配置返回null。
     */
    public ConfigInfo getConfigInfoIfPresent() {
        // Uses the same account-scoped key as getConfigInfo and saveConfigInfo.
        String prefStr = prefs.getString(PrefsStore.configInfoKey + "_" + currentUserId, "");
        if ("".equals(prefStr)) {
            return null;
        }
        return new Gson().fromJson(prefStr, ConfigInfo.class);
    }

    public SharedPreferences.Editor getEditor() {
        return editor;
    }

    public String getFeedbackId() {
        // "-1" is returned when no feedback id has been saved.
        String id = prefs.getString(PrefsStore.feedbackId, "-1");
        return id;
    }

    public int getInt(int type){
        int type2 = 0;
        // Code 25 reads 2 when unset; every other code reads 0.
        if (type == 25) {
            type2 = 2;
        }
        int type3 = prefs.getInt(getKeyForType(type), type2);
        return type3;
    }

    public Boolean isRemind(Context context) {
        Boolean isRemind = prefs.getBoolean(PrefsStore.isRemind, false);
        return isRemind;
    }

    public String getLoginType(Context context) {
        // Reads the separate file written by saveLoginType; the result is "" when it was never
        // saved.
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsFileName+"TPYE", Context.MODE_PRIVATE);
        return sharedPreferences.getString("loginType", "");
    }

    /**
     * 获取地图收藏
     */
    public List<String> getCollection() {
        // Same account-scoped key as saveCollection, so switching ids with setUserId switches
        // lists.
        String collectionStr = prefs.getString(mapCollectionKey +"_"+currentUserId, "");
        List<String> collection = new ArrayList<>();
        if (!"".equals(collectionStr)) {
            collection = new Gson().fromJson(collectionStr, new TypeToken<List<String>>() {
            }.getType());
        }
        return collection;
    }

    public List<String> getMapHistory() {
        // Account-scoped like the collection; an empty list comes back when nothing is stored for
        // the current id.
        String historyStr = prefs.getString(mapHistoryKey +"_"+currentUserId, "");
        List<String> historys = new ArrayList<>();
        if (!"".equals(historyStr)) {
            historys = new Gson().fromJson(historyStr, new TypeToken<List<String>>() {
            }.getType());
        }
        return historys;
    }

    /**
     * 地图右侧
     */
    public MapSettingDto getMapSetting() {
        // Returns null when unset, unlike the list getters, which return empty lists.
        String setStr = prefs.getString(mapRight, "");
        MapSettingDto setting = null;
        if (!"".equals(setStr)) {
            setting = new Gson().fromJson(setStr, MapSettingDto.class);
        }
        return setting;
    }

    /**
     * 地图位置
     */
    public List<MapAddressInfo> getNearAddress() {
        // Unscoped key shared by all accounts; an empty list is returned when nothing is stored.
        String addressInfoStr = prefs.getString(nearAddress, "");
        List<MapAddressInfo> address = new ArrayList<>();
        if (!"".equals(addressInfoStr)) {
            address = new Gson().fromJson(addressInfoStr, new TypeToken<List<MapAddressInfo>>() {
            }.getType());
        }
        return address;
    }

    /**
     * 获取个人设置信息
     */
    public PersonalInfo getPersonalInfo() {
        String personalStr = prefs.getString(personalKey, "");
        PersonalInfo personal = null;
        if (!"".equals(personalStr)) {
            personal = new Gson().fromJson(personalStr, PersonalInfo.class);
        }
        return personal;
    }

    public boolean isPhotograph() {
        // An unset flag reads true, whereas most booleans in this class default to false.
        return prefs.getBoolean(PrefsStore.isPhotograph, true);
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    /**
     * 获取二维码信息
     */
    public QrCodeInfo getQrCodeInfo() {
        String qrCodeStr = prefs.getString(qrCodeInfoKey, "");
        QrCodeInfo qrCodeInfo = null;
        if (!"".equals(qrCodeStr)) {
            qrCodeInfo = new Gson().fromJson(qrCodeStr, QrCodeInfo.class);
        }
        return qrCodeInfo;
    }

    /**
     * 获取识别信息
     */
    public RecognizeInfo getRecognizeInfo() {
        String recognizeStr = prefs.getString(recognizeKey, "");
        RecognizeInfo recognizeInfo = null;
        if (!"".equals(recognizeStr)) {
            recognizeInfo = new Gson().fromJson(recognizeStr, RecognizeInfo.class);
        }
        return recognizeInfo;
    }

    /**
     * 逆地址
     */
    public ReverseDto getReverseDto() {
        String reverseStr = prefs.getString(reverseGeography, "");
        ReverseDto reverseDto = null;
        if (!"".equals(reverseStr)) {
            reverseDto = new Gson().fromJson(reverseStr, ReverseDto.class);
        }
        return reverseDto;
    }

    public float getWaterScale(boolean isVertical) {
        // An unset scale reads 1f for either orientation.
        return prefs.getFloat(isVertical?waterScaleV:waterScaleH, 1);
    }

    public int getSetting(){
        return prefs.getInt(PrefsStore.settingSave, 0);
    }

    public static void setDialogShowing(boolean showing) {
        // Static, so the flag is shared across every instance, unlike currentUserId.
        dialogShowing = showing;
    }

    // The same values under the names other screens use.

    /** The selected watermark template id. */
    public String getCurrentId() { return getWaterId(); }

    public String getDefaultWaterId() { return getWaterId(); }

    public String getSelectedTemplate() { return getWaterId(); }

    /**
     * Returns the watermark template id from getWaterId, computed default included, not any
     * version value.
     */
    public String getSystemVersion() { return getWaterId(); }

    public String getStyleNumber() { return getWaterId(); }

    public boolean isPhotoMark() { return isPhotograph(); }

    public boolean isPhotoMode() { return isPhotograph(); }

    public UserInfo getLoginUser() { return getUserInfo(); }

    /**
     * Returns the map setting from getMapSetting, null when unset.
     */
    public MapSettingDto userInfoDto() { return getMapSetting(); }

    public List<String> getHistoryList() { return getMapHistory(); }

    public void saveHistoryList(List<String> list) { saveMapHistory(list); }

    public List<String> getCollectList() { return getCollection(); }

    public void saveCollectList(List<String> list) { saveCollection(list); }

    public List<MapAddressInfo> getNearbyList() { return getNearAddress(); }

    public void saveNearbyList(List<MapAddressInfo> list) { saveNearAddress(list); }

    public void setFeedbackId(String id) { saveFeedbackId(id); }

    /**
     * Same type dispatch and fallbacks as putValue, including its shared editor.
     */
    public void put(String key, Object value) { putValue(key, value); }

    /**
     * Same rules as getValue: the default's class picks the getter, and an unsupported class
     * returns null.
     */
    public Object get(String key, Object defaultValue) { return getValue(key, defaultValue); }

    public int getSaveMode() { return getSetting(); }

    public void setSaveMode(int mode) { saveSetting(mode); }

    /**
     * Returns the saved watermark position through getPreviewSize, null when unset.
     */
    public Size getPhotoSize(boolean isPortrait) { return getPreviewSize(isPortrait); }

    /**
     * Writes the "x/y" text that getPhotoSize reads back for the same orientation.
     */
    public void saveWaterOffset(int x, int y, boolean isPortrait) { saveLocationSize(x, y, isPortrait); }

    /**
     * Reads 0 when unset; saveResolutionIndex writes it.
     */
    public int getSizeIndex() { return prefs.getInt(resolutionIndex, 0); }

    public void saveResolutionIndex(int index) {
        // Chains a new editor inline and leaves the shared editor field untouched, like the other
        // writers.
        prefs.edit().putInt(resolutionIndex, index).apply();
    }

    public void setLocked(boolean isLocked) {
        prefs.edit().putBoolean(locked, isLocked).apply();
    }
}
