/*
 * Adds only week: template 40 sets the dotted year.month.day pattern and derives the full Chinese
 * weekday name from the time the base init returns.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 40.
 */
public class Water_40_Model extends BaseWaterModel implements Serializable {
    public String week = "";

    public Water_40_Model() {
        layoutId = R.layout.watermark_template_40;
        iconId = "pic_40";
        id = "40";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    /**
     * Gives base-typed callers this template's weekday.
     */
    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
