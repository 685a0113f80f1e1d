/*
 * Holds app-wide string constants: request header names, request parameter names, a platform name,
 * a channel key and absolute storage paths. All path constants are built once, when the class is
 * first loaded, by joining the external storage directory's path with folder names. Each directory
 * value ends with a separator, so a file name can be appended directly.
 */
package com.quadalin.wannengcamera.base.constant;

import android.os.Environment;

import java.io.File;

/**
 * Description：项目的常量信息
 */
public final class AppConstants {

    public final static String UMENG_CHANNEL_KEY = "UMENG_CHANNEL";         // 友盟渠道
    public final static String PLATFORM = "android";                         // 平台


    /*****        请求头常量      ******/
    // 登录session
    public final static String SESSION_HEADER = "user-session";
    public final static String SCREEN_HEADER = "user-screen";
    // 设备id
    public final static String DEVICE_ID_HEADER = "Device-Id";


    /*****        请求参数常量      ******/
    public final static String DEVICE_ID_PARAM = "device-id";                // 设备id

    public final static String IMEI_PARAM = "imei";                          // 手机的imei号
    public final static String WIFI_IP_PARAM = "wifi_ip_address";            // wifi-ip

    public final static String VERSION_PARAM = "v";                          // app版本
    public final static String TARGET_PARAM = "target";                      // 目的端
    public final static String CHANNEL_PARAM = "channel";                    // app渠道
    public final static String NOW_TIME_PARAM = "now-time";                  // 当前时间
    public final static String TOKEN_PARAM = "token";


    /*****       Sdcard里的相关目录        ******/
    public final static String ROOT_DIR = Environment.getExternalStorageDirectory() + File.separator + "pintuwang" + File.separator;         // 文件根目录
    public final static String APK_UPDATE_PATH = ROOT_DIR + "apk" + File.separator + "update.apk";                            // 安装包的路径
    public final static String IMAGES_DIR = ROOT_DIR + "images" + File.separator;                                            // 图片目录
    public final static String MOSAIC_IMAGES_DIR = ROOT_DIR + "MosaicImages" + File.separator;                               // 保存模糊处理的图片
    public final static String TAILORING_IMAGES_DIR = ROOT_DIR + "TailoringImages" + File.separator;                         // 保存裁剪的图片
    public final static String USER_AVATAR_PATH = IMAGES_DIR + "user_mine_avatar.jpg";                                       // 用户头像图片
    public final static String VIDEO_DIR = ROOT_DIR + "video" + File.separator;                                                     // 视频目录
    public final static String EMOJI_DIR = ROOT_DIR + "emoji" + File.separator;                                              // 存放表情图片的地址
    /**
     * Built from the storage root directly, not from ROOT_DIR, so it points at the shared camera
     * folder outside the app's own tree.
     */
    public final static String CAMERA_DIR = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;               //手机拍素材的储存路径
    public static final String TYPEFACE_DIR = ROOT_DIR + "Typeface" + File.separator;                                       //字体的储存路径
    /**
     * Unlike TYPEFACE_DIR this field is not final. It starts with the same path but can be
     * reassigned at run time, and readers see whatever value was last assigned.
     */
    public static String typefaceCacheDir = ROOT_DIR + "Typeface" + File.separator;                                         //字体的本地缓存地址
    public final static String POSTER_ZIP_DIR = ROOT_DIR + "posterzip" + File.separator;
    public final static String RESOURCE_DIR = ROOT_DIR + "resource" + File.separator;                                        //本地资源包

}
