/*
 * Holds three custom rows for watermark template 106, plus a cached weekday; each row has content,
 * a caption preset to the same Chinese label, and a visibility flag. Because the three captions
 * share one default, only the field names tell the rows apart until a caller changes them. init()
 * fills week from the inherited init's time value.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 106.
 */
public class Water_106_Model extends BaseWaterModel implements Serializable {
    public String custom1 = "";
    public String custom1Title = "品牌图片";
    public String custom2 = "";
    public String custom2Title = "品牌图片";
    public String custom3 = "";
    public String custom3Title = "品牌图片";
    public boolean isCustom1 = true;
    public boolean isCustom2 = true;
    public boolean isCustom3 = true;
    public String week = "";

    public Water_106_Model() {
        layoutId = R.layout.watermark_template_106;
        iconId = "pic_106";
        id = "106";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
