/*
 * Holds the settings of watermark template 25: spreadhead, subtitle and remark text with
 * default-true show flags, a weather flag, and a list kept as text that defaults to "[]".
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 25.
 */
public class Water_25_Model extends BaseWaterModel implements Serializable {
    public String customList = "[]";
    public boolean isRemark = true;
    public boolean isSpreadHead = true;
    public boolean isSubtitle = true;
    public boolean iscWeather = true;
    public String remark = "";
    public String spreadhead = "";
    public String subtitle = "";

    public Water_25_Model() {
        layoutId = R.layout.watermark_template_25;
        iconId = "pic_25";
        id = "25";
        // Swaps in a dot-separated date pattern before init() passes it to the base init.
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public boolean isIscWeather() { return iscWeather; }
    public void setIscWeather(boolean v) { iscWeather = v; }
}
