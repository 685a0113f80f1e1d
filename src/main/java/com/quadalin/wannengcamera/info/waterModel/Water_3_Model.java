/*
 * Holds watermark template 3's note text, note and weather flags and a weekday name, and uses the
 * dotted year.month.day date pattern.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 3.
 */
public class Water_3_Model extends BaseWaterModel implements Serializable {
    public boolean isNote = true;
    public boolean isWeather = true;
    public String note = "";
    public String week = "";

    public Water_3_Model() {
        layoutId = R.layout.watermark_template_3;
        iconId = "pic_3";
        id = "3";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        // The base init's result is formatted as the full Chinese weekday name, so week is empty
        // until this runs.
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
