/*
 * Holds the settings for watermark layout 82: remark and title text with show flags, plus a
 * weekday string. Unlike its dotted siblings, the date pattern here includes hours and minutes.
 * init() derives week from the inherited init's timestamp.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 82.
 */
public class Water_82_Model extends BaseWaterModel implements Serializable {
    public boolean iscRemark = true;
    public boolean iscTitle = true;
    public String remark = "";
    public String title = "";
    public String week = "";

    public Water_82_Model() {
        layoutId = R.layout.watermark_template_82;
        iconId = "pic_82";
        id = "82";
        // yyyy.MM.dd HH:mm adds a 24-hour time to the date part; it is assigned before init()
        // reads it.
        formateDate = "yyyy.MM.dd HH:mm";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // Formats the returned timestamp as the full Chinese weekday name.
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    /**
     * These accessors return the public fields unchanged.
     */
    public boolean getIscRemark() { return iscRemark; }
    public boolean getIscTitle() { return iscTitle; }
    public String getTitle() { return title; }
}
