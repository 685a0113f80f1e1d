/*
 * Holds remark text, its label, a remark show flag and a weekday string for watermark layout 8. It
 * keeps the inherited date pattern. init() derives week from the inherited init's timestamp, and
 * getWK/setWK expose week through the base type.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 8.
 */
public class Water_8_Model extends BaseWaterModel implements Serializable {
    public boolean iscRemark = true;
    public String remark = "";
    /**
     * The default label text for the remark line.
     */
    public String remarkTitle = "备注";
    public String week = "";

    public Water_8_Model() {
        layoutId = R.layout.watermark_template_8;
        iconId = "pic_8";
        id = "8";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // Converts the returned millisecond timestamp into the full Chinese weekday name (EEEE,
        // Locale.CHINA).
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    /**
     * Bean-style accessors for the public iscRemark flag.
     */
    public boolean isIscRemark() { return iscRemark; }
    public void setIscRemark(boolean v) { iscRemark = v; }
}
