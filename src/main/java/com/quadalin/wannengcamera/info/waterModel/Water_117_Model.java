/*
 * Holds a project name, a time-selection text and a cached weekday for watermark template 117,
 * with isProjectName, isWeather and iscTimeSelection all starting true. init() fills week from the
 * inherited init's time value; until then getWK() returns the empty string, and setWK overrides
 * the cached value.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 117.
 */
public class Water_117_Model extends BaseWaterModel implements Serializable {
    public boolean isProjectName = true;
    public boolean isWeather = true;
    public boolean iscTimeSelection = true;
    public String projectName = "";
    public String timeSelection = "";
    public String week = "";

    public Water_117_Model() {
        layoutId = R.layout.watermark_template_117;
        iconId = "pic_117";
        id = "117";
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
