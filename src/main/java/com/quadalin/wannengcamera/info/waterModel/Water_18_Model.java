/*
 * Holds the settings of watermark template 18. It adds a weekday name to the inherited date and
 * time, plus title, safety and remark slots that each have a show flag.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 18.
 */
public class Water_18_Model extends BaseWaterModel implements Serializable {
    public boolean iscRemark = true;
    public boolean iscSafety = true;
    public boolean iscTitle = true;
    public String remark = "";
    public String remarkTitle = "备注";
    public String safety = "";
    public String title = "";
    public String week = "";

    public Water_18_Model() {
        layoutId = R.layout.watermark_template_18;
        iconId = "pic_18";
        id = "18";
        // Replaces the inherited date pattern before init runs, giving a dot-separated year, month
        // and day.
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        // The long from the base init is taken as milliseconds since the epoch. EEEE with
        // Locale.CHINA turns it into the full Chinese weekday name.
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    /**
     * getWK and setWK override the base pair, so code working through the base type reads and
     * writes this class's week field.
     */
    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public boolean isIscRemark() { return iscRemark; }
    public void setIscRemark(boolean v) { iscRemark = v; }
    public boolean isIscSafety() { return iscSafety; }
    public void setIscSafety(boolean v) { iscSafety = v; }
    public boolean isIscTitle() { return iscTitle; }
    public void setIscTitle(boolean v) { iscTitle = v; }
}
