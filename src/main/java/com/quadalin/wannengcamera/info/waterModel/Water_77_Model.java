/*
 * Holds the settings for watermark layout 77: operator and remark text with show flags, two logo
 * flags and a weekday string. The constructor sets a dotted date pattern, and init() formats the
 * inherited init's timestamp into week.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 77.
 */
public class Water_77_Model extends BaseWaterModel implements Serializable {
    public boolean iscLogoSize = true;
    public boolean iscOperator = true;
    public boolean iscRemark = true;
    public boolean logoStyle = true;
    public String operator = "";
    public String remark = "";
    public String week = "";

    public Water_77_Model() {
        layoutId = R.layout.watermark_template_77;
        iconId = "pic_77";
        id = "77";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // Derives the full Chinese weekday name (EEEE, Locale.CHINA) from the same timestamp that
        // the date and time were built from.
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    /**
     * Exposes week through the base type's accessor pair.
     */
    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
