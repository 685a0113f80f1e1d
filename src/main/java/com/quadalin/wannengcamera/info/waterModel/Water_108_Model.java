/*
 * Holds rightTopPath and rightBottomPath with their flags, a weather flag, the qrCode switch and a
 * cached weekday for watermark template 108. init() must run to fill week. getWK() and getWeek()
 * both return that same field, so either accessor sees an override made through setWK.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 108.
 */
public class Water_108_Model extends BaseWaterModel implements Serializable {
    public boolean iscRightBottomPath = true;
    public boolean iscRightTopPath = true;
    public boolean iscWeather = true;
    public boolean qrCode = true;
    public String rightBottomPath = "";
    public String rightTopPath = "";
    public String week = "";

    public Water_108_Model() {
        layoutId = R.layout.watermark_template_108;
        iconId = "pic_108";
        id = "108";
        // This dot-separated pattern replaces the inherited one before any init call uses it.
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

    public boolean getIscRightBottomPath() { return iscRightBottomPath; }
    public String getWeek() { return week; }
}
