/*
 * A mutable settings bundle with public fields and preset defaults, so a new instance is usable
 * without setup. Both YXWaterSeting objects and both lists are created eagerly and never start
 * null. resolution defaults to the string 1080P.
 */
package com.http.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置信息
 */

public class ConfigInfo {

    public boolean originalPhoto = false;
    public boolean isPush = false;
    public boolean isMirror = true;
    public String access_token = "";
    public long active_time = 0;
    public boolean isOpenYouXia = true;
    public boolean isOpenBigModel = false;

    public String loginType = "";
    public YXWaterSeting mainYxwaterSeting = new YXWaterSeting();
    public YXWaterSeting editYxwaterSeting = new YXWaterSeting();
    public boolean isPhotoEdit = false;
    public boolean isToResolution = false;
    public boolean openSound = false;
    public List<WaterWidthInfo> widthInfoList = new ArrayList<>();

    public List<WaterTextInfo> textInfoList = new ArrayList<>();

    //效果导出分辨率
    public String resolution = "1080P";
}
