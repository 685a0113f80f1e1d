/*
 * Holds watermark template 45's make and remark texts with their flags and a weekday name, and
 * uses the dotted year.month.day date pattern.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 45.
 */
public class Water_45_Model extends BaseWaterModel implements Serializable {
    public boolean isMake = true;
    public boolean isRemark = true;
    public String make = "";
    public String remark = "";
    public String week = "";

    public Water_45_Model() {
        layoutId = R.layout.watermark_template_45;
        iconId = "pic_45";
        id = "45";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        // week is overwritten on each init call from the epoch milliseconds the base init returns.
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
