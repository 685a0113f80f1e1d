/*
 * Holds the settings of watermark template 24: a weekday name derived at init, mark and custom
 * text slots, and show flags for each. Get-style and is-style getters exist for the same fields,
 * so either name returns the same value.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 24.
 */
public class Water_24_Model extends BaseWaterModel implements Serializable {
    public String custom = "";
    /**
     * isWeek is a flag separate from the week text, and it is read through isWeek().
     */
    public boolean isWeek = true;
    public boolean iscCustom = true;
    public boolean iscMark = true;
    public String mark = "";
    public String week = "";

    public Water_24_Model() {
        layoutId = R.layout.watermark_template_24;
        iconId = "pic_24";
        id = "24";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // Turns the base init's millisecond result into the full Chinese weekday name, and
        // Water_24_1_Model inherits this too.
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public String getCustom() { return custom; }
    public boolean getIscCustom() { return iscCustom; }
    public boolean getIscMark() { return iscMark; }
    public String getMark() { return mark; }
    public String getWeek() { return week; }
    public boolean isWeek() { return isWeek; }
    public boolean isIscCustom() { return iscCustom; }
    public void setIscCustom(boolean v) { iscCustom = v; }
    public boolean isIscMark() { return iscMark; }
    public void setIscMark(boolean v) { iscMark = v; }
}
