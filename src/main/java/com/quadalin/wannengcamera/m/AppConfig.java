package com.quadalin.wannengcamera.m;

/**
 * Process-wide settings: fixed tags and defaults, and the switches and counters the server's
 * config and ad replies fill in.
 */
public class AppConfig {
    /** Push tags of this app. */
    public static final String wnxiangjiTag = "wnxiangji";
    public static final String wannengTag = "wanneng";
    /** Preference keys of the home and edit right-corner watermarks. */
    public static final String saveHomeKey = "save_home_water";
    public static final String saveEditKey = "save_edit_water";

    /** Default watermark margin, replacing the old -40 marker. */
    public static int maxCount = 20;
    public static float defaultZoom = 1.0f;
    public static float scale = 1.0f;
    public static float templateScale = 1.0f;

    // from the server config
    public static boolean isProcessing;
    public static boolean isScr;
    public static int processCount;
    public static int payMode;
    public static int vipBadgeMode;
    public static int vipTagFlag;
    public static int insertScreenCount;
    public static int adCount;
    public static int rewardCount;
    public static boolean adSwitchOpen;
    public static int day;
    public static int edit;
    public static int watch;
    public static int editWatch;
    public static int send;
    public static int freeNum;
    public static int useNum;
    public static int photoCount;

    // ad slots (0: none)
    public static int counterI0;
    public static int counterJ0;
    public static int counterK0;
    public static int counterL0;
    public static int counterM0;
    public static int adKp;
    public static int adPz;
    public static int adXjqd;
    public static int adPzFree;
    public static int adEditAddress;

    // shown parts of a collected watermark
    public static boolean showAddress;
    public static boolean showDate;
    public static boolean showLola;
    public static boolean showTime;

    // AMap keys from the server config, and the last static map image
    public static String amapLocationKey = "";
    public static String amapStaticMapKey = "";
    public static String GD_BASE64 = "";
    public static String base64Key = "";
}
