/*
 * Holds watermark template 42's title, time selection and custom list with their flags plus a
 * weekday name, and keeps the base date and time patterns.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 42.
 */
public class Water_42_Model extends BaseWaterModel implements Serializable {
    /**
     * Starts as the text [] rather than empty.
     */
    public String customList = "[]";
    public boolean isTitle = true;
    public boolean isWeather = true;
    public boolean iscTimeSelection = true;
    public String timeSelection = "";
    public String title = "";
    public String week = "";

    public Water_42_Model() {
        layoutId = R.layout.watermark_template_42;
        iconId = "pic_42";
        id = "42";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    /**
     * The method and the field share the name isTitle, which Java allows. This returns the field.
     */
    public boolean isTitle() { return isTitle; }
    public boolean isIscTimeSelection() { return iscTimeSelection; }
    public void setIscTimeSelection(boolean v) { iscTimeSelection = v; }
}
