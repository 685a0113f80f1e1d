/*
 * Holds shared string keys, placeholder tokens, a request code and the display labels for
 * on-screen options. Because every field is a static final literal, Java inlines the values into
 * the code that uses them, so changing one requires recompiling those callers as well.
 */
package com.quadalin.wannengcamera.base.constant;

/**
 * 实际项目中的 UI 标签
 */
public final class UiLabels {

    // 禁止创建实例
    private UiLabels() {
    }

    /**
     * Both placeholder tokens are wrapped in double underscores, which makes them unlikely to
     * appear in ordinary label text.
     */
    public static final String LOCATION_PLACEHOLDER  = "__LOCATION__";
    public static final String KEY_PLACEHOLDER = "__KEY__";
    //跳转活动url的key
    public static final String BASE_ACT_URL_KEY  = "baseacturl";
    // 一些自定义的key
    public static final String STATE_KEY = "state";
    public static final String ADD_TEXT_KEY = "add_text";
    public static final String ADD_BACKGROUND_PICTURE_KEY = "add_background_picture";
    public static final String MULTIPLE_PICTURES_KEY = "multiple_pictures";
    /**
     * Keys are matched exactly, and this one keeps mixed case, so it must be written as "HD_save".
     */
    public static final String HD_SAVE_KEY = "HD_save";
    public static final String TEMPLATE_TYPE_KEY = "template_type";
    public static final String IMAGE_PATH_KEY = "image_path";
    public static final String VIDEO_PATH_KEY = "video_path";


    /**
     * Written in hex. Any two launches that use this one code share it, so a result handler has to
     * tell them apart by other means.
     */
    public static final int REQUEST_CODE = 0x123;


    /**
     * Upper case, unlike the other keys in this class.
     */
    public static final String OBJECT_ID_KEY = "OBJECTID";


    /**
     * Labels from here on are shown text, so comparing them with other strings depends on these
     * exact characters, including full-width brackets and punctuation.
     */
    public static final String LABEL_DAILY_RECORD = "日常记录";
    public static final String LABEL_DUAL_CAMERA_MODE = "前后摄像头双拍模式";
    public static final String LABEL_BUSINESS_CARD = "个人名片(自动)";
    public static final String LABEL_SHAPE = "形状";
    public static final String LABEL_STORE_NAME = "门店名(智能识别)";
    public static final String LABEL_LICENSE_PLATE = "车牌号(智能识别)";
    public static final String LABEL_BARCODE = "条形码(智能识别)";
    public static final String LABEL_LOCATION_ADDRESS = "地点/地址";
    public static final String LABEL_QUICK_NOTE = "快速备注";
    public static final String LABEL_WEATHER_STYLE = "天气样式";
    public static final String LABEL_LONGITUDE_LATITUDE = "经纬度";
    public static final String LABEL_ALTITUDE = "海拔";
    public static final String LABEL_AZIMUTH = "方位角";
    public static final String LABEL_SPEED = "速度";
    public static final String LABEL_SHADING_SETTING = "底纹设置";
    public static final String LABEL_UPLOAD_BOTTOM_RIGHT = "上传右下角";
    public static final String LABEL_TOP_RIGHT_LOGO = "右上角标志";
    public static final String LABEL_NEW_MAP = "新版地图";
    public static final String LABEL_LONGITUDE_LATITUDE_COORDINATE_SYSTEM = "经纬度坐标系";
    public static final String LABEL_AUTHENTICITY_VERIFICATION = "真实验证";
    public static final String LABEL_COORDINATE_SYSTEM = "坐标系";
    public static final String LABEL_DUTY_PATROL = "执勤巡逻";
    public static final String LABEL_ALL_DAY_GUARD = "7x24守护";
    public static final String LABEL_FIVE_STAR_SERVICE = "五星服务";
    public static final String LABEL_NAVIGATION_QR_CODE = "导航二维码";
    public static final String LABEL_CHECK_IN_TITLE = "打卡标题";
    public static final String LABEL_COMPASS = "指南针";
    public static final String LABEL_TIME_TITLE = "时间标题";
    public static final String LABEL_CATEGORY_MANAGEMENT = "分类管理";
    public static final String LABEL_TIME_CERTIFICATION = "时间认证";
    public static final String LABEL_MARK = "标记";
    public static final String LABEL_WORK_HOURS_PHOTO_COUNT = "工时、拍照张数";
    public static final String LABEL_LOGO_SIZE = "Logo大小调整";
    public static final String LABEL_LOGO_STYLE = "Logo样式";
    public static final String LABEL_PHOTO_ROUTE = "拍照路线";
    public static final String LABEL_TITLE_HEIGHT = "标题高度";
    public static final String LABEL_AZIMUTH_EDIT = "方位角编辑";
    /**
     * Holds two Unicode space characters rather than ASCII spaces. Because both are above U+0020,
     * String.trim() does not remove them.
     */
    public static final String LABEL_DOUBLE_SPACE = "\u2000\u2000";
    public static final String LABEL_WORK_HOURS_PHOTO_COUNT_SIZE = "工时、拍照张数大小";
}
