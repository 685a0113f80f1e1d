/*
 * Model for watermark template 58 with mark and sign-name values, their flags and a logo-size
 * flag, bound to its layout, icon name and id "58". Unlike most weekday templates here, it keeps
 * the inherited date format. init() still derives the weekday name into week.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 58.
 */
public class Water_58_Model extends BaseWaterModel implements Serializable {
    public boolean iscLogoSize = true;
    public boolean iscMark = true;
    public boolean iscSignName = true;
    public String mark = "";
    public String signName = "";
    public String week = "";

    public Water_58_Model() {
        layoutId = R.layout.watermark_template_58;
        iconId = "pic_58";
        id = "58";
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
