/*
 * Model for watermark template 70 with a mark text and its flag plus a weekday string. The
 * constructor binds its layout, icon name and id "70" and sets "yyyy.MM.dd", and init() derives
 * week from the returned timestamp.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 70.
 */
public class Water_70_Model extends BaseWaterModel implements Serializable {
    public boolean iscMark = true;
    public String mark = "";
    public String week = "";

    public Water_70_Model() {
        layoutId = R.layout.watermark_template_70;
        iconId = "pic_70";
        id = "70";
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

}
