/*
 * Holds an editable azimuth text, flags for it and for the weather row, and a cached weekday for
 * watermark template 113. init() fills week from the time value the inherited init returns, and
 * setWK replaces it until the next init call.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 113.
 */
public class Water_113_Model extends BaseWaterModel implements Serializable {
    public String azimuthEdit = "";
    public boolean iscAzimuthEdit = true;
    public boolean iscWeather = true;
    public String week = "";

    public Water_113_Model() {
        layoutId = R.layout.watermark_template_113;
        iconId = "pic_113";
        id = "113";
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
