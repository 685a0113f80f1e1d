/*
 * Holds the settings for watermark layout 80: mark and title text with show flags, plus a weekday
 * string. The constructor sets a dotted date pattern. init() formats the timestamp from the
 * inherited init into week, and getWK/setWK expose that field through the base type.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 80.
 */
public class Water_80_Model extends BaseWaterModel implements Serializable {
    public boolean iscMark = true;
    public boolean iscTitle = true;
    public String mark = "";
    public String title = "";
    public String week = "";

    public Water_80_Model() {
        layoutId = R.layout.watermark_template_80;
        iconId = "pic_80";
        id = "80";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // Turns the returned millisecond timestamp into the full Chinese weekday name.
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    /**
     * Plain accessors over the public fields.
     */
    public boolean getIscTitle() { return iscTitle; }
    public String getWeek() { return week; }
}
