/*
 * Holds watermark template 39's make, people, remark and shape settings plus a weekday name. The
 * time pattern is switched to include seconds.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 39.
 */
public class Water_39_Model extends BaseWaterModel implements Serializable {
    public boolean isMake = true;
    public boolean isRemark = true;
    public boolean isShape = true;
    public boolean isWeather = true;
    public boolean iscPeople = true;
    public String make = "";
    public String people = "";
    public String remark = "";
    /**
     * shape is an int that stays at 0 until set. Its flag is the separate isShape field.
     */
    public int shape;
    public String week = "";

    public Water_39_Model() {
        layoutId = R.layout.watermark_template_39;
        iconId = "pic_39";
        id = "39";
        // HH:mm:ss gives a 24-hour clock with seconds, replacing the inherited time pattern.
        formateTime = "HH:mm:ss";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public boolean isIscPeople() { return iscPeople; }
    public void setIscPeople(boolean v) { iscPeople = v; }
}
