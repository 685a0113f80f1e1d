/*
 * Holds the settings for watermark layout 72: show flags and text for a mark, a remark and two
 * titles, plus a weekday string. The constructor binds the layout resource, icon key and id and
 * sets a dotted date pattern. init() then passes the date and time patterns to the inherited init
 * and turns the timestamp it returns into week.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 72.
 */
public class Water_72_Model extends BaseWaterModel implements Serializable {
    public boolean iscMark = true;
    public boolean iscRemark = true;
    public boolean iscTitle1 = true;
    public boolean iscTitle2 = true;
    public String mark = "";
    public String remark = "";
    public String title1 = "";
    public String title2 = "";
    public String week = "";

    public Water_72_Model() {
        layoutId = R.layout.watermark_template_72;
        iconId = "pic_72";
        id = "72";
        // Set here so it is already in place when init() reads formateDate; yyyy.MM.dd joins year,
        // month and day with dots.
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // The inherited init returns epoch milliseconds. EEEE with Locale.CHINA renders that
        // moment as the full Chinese weekday name, so week always matches the stamped date.
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    /**
     * Overriding getWK/setWK lets code holding a BaseWaterModel read and replace this template's
     * week.
     */
    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public String getMark() { return mark; }
    public String getRemark() { return remark; }
    public String getTitle1() { return title1; }
    public String getTitle2() { return title2; }
    public String getWeek() { return week; }
}
