/*
 * Holds the settings of watermark template 23: IMEI, classify, coordinate, phone and remark text,
 * each with a default-true show flag, plus a weather flag and a list kept as text.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 23.
 */
public class Water_23_Model extends BaseWaterModel implements Serializable {
    public String IMEI = "";
    public String classify = "";
    public String coordinate = "";
    public String customList = "[]";
    public boolean isClassify = true;
    public boolean isCoordinate = true;
    public boolean isIMEI = true;
    public boolean isPhone = true;
    public boolean isRemark = true;
    public boolean isWeather = true;
    public String phone = "";
    /**
     * pos has no initialiser and starts at 0.
     */
    public int pos;
    public String remark = "";
    public String remarkTitle = "备注";

    public Water_23_Model() {
        layoutId = R.layout.watermark_template_23;
        iconId = "pic_23";
        id = "23";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    /**
     * The only accessor in this class; every other field is used directly.
     */
    public void setIMEI(String v) { IMEI = v; }
}
