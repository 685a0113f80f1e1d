/*
 * Watermark template 14 has phone, imel, remark and weather rows, with flags all starting true and
 * remarkTitle preset to a Chinese caption. init() forwards the inherited date and time patterns,
 * and the class keeps no weekday.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 14.
 */
public class Water_14_Model extends BaseWaterModel implements Serializable {
    public String imel = "";
    public boolean isImel = true;
    public boolean isPhone = true;
    public boolean isRemark = true;
    public boolean isWeather = true;
    public String phone = "";
    public String remark = "";
    public String remarkTitle = "备注";

    public Water_14_Model() {
        layoutId = R.layout.watermark_template_14;
        iconId = "pic_14";
        id = "14";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
