/*
 * Holds the settings for watermark layout 88: azimuth text, a compass angle string, two compass
 * flags, remark, a custom list kept as text and a weekday string. It keeps the inherited date
 * pattern; init() derives week from the inherited init's timestamp.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 88.
 */
public class Water_88_Model extends BaseWaterModel implements Serializable {
    public String azimuthEdit = "";
    /**
     * compass and isCompass are separate fields that both start true; isCompass() reads only the
     * latter.
     */
    public boolean compass = true;
    public String compassAngle = "";
    /**
     * Starts as the empty-array literal "[]".
     */
    public String customList = "[]";
    public boolean isCompass = true;
    public boolean iscAzimuthEdit = true;
    public boolean iscRemark = true;
    public String remark = "";
    public String week = "";

    public Water_88_Model() {
        layoutId = R.layout.watermark_template_88;
        iconId = "pic_88";
        id = "88";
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
     * Returns the isCompass field, not compass.
     */
    public boolean isCompass() { return isCompass; }
}
