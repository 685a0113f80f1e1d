/*
 * Adds only week: template 43 sets the dotted year.month.day pattern and derives the full Chinese
 * weekday name in init.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 43.
 */
public class Water_43_Model extends BaseWaterModel implements Serializable {
    public String week = "";

    public Water_43_Model() {
        layoutId = R.layout.watermark_template_43;
        iconId = "pic_43";
        id = "43";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        // week is overwritten on every init call.
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
