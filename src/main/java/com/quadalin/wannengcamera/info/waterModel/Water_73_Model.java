/*
 * Holds the settings for watermark layout 73: author and remark text, show flags for author,
 * remark and weather, and a weekday string. The constructor fixes layout, icon, id and a dotted
 * date pattern. init() derives week from the timestamp returned by the inherited init.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 73.
 */
public class Water_73_Model extends BaseWaterModel implements Serializable {
    public String author = "";
    public boolean iscAuthor = true;
    public boolean iscRemark = true;
    public boolean iscWeather = true;
    public String remark = "";
    public String week = "";

    public Water_73_Model() {
        layoutId = R.layout.watermark_template_73;
        iconId = "pic_73";
        id = "73";
        // Must be assigned before init() runs, because init() passes formateDate to the inherited
        // init.
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // Converts the returned millisecond timestamp into the full Chinese weekday name, using
        // the EEEE pattern with Locale.CHINA.
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public String getAuthor() { return author; }
    /**
     * These boolean getters use the get prefix and return the public flags unchanged.
     */
    public boolean getIscAuthor() { return iscAuthor; }
    public boolean getIscRemark() { return iscRemark; }
    public String getRemark() { return remark; }
    public String getWeek() { return week; }
}
