/*
 * Holds a remark, visibility flags for the remark and weather rows, an isIcon switch and a cached
 * weekday for watermark template 15. The constructor sets a dot-separated date pattern. init()
 * then formats the inherited init's time value as a Chinese weekday name and stores it in week.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 15.
 */
public class Water_15_Model extends BaseWaterModel implements Serializable {
    public boolean cRemark = true;
    public boolean cWeather = true;
    public boolean isIcon = true;
    public String remark = "";
    public String week = "";

    public Water_15_Model() {
        layoutId = R.layout.watermark_template_15;
        iconId = "pic_15";
        id = "15";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public boolean iscRemark() { return cRemark; }
    public boolean iscWeather() { return cWeather; }
    /**
     * setWeek and setWK both assign week, so either one overwrites the value init() stored.
     */
    public void setWeek(String v) { week = v; }
    public void setcRemark(boolean v) { cRemark = v; }
    public void setcWeather(boolean v) { cWeather = v; }
}
