/*
 * Holds the settings for watermark layout 87: mark and remark text with show flags, plus a weekday
 * string. The constructor sets a dotted date pattern, and init() fills week from the inherited
 * init's timestamp. getWK/setWK expose week through the base type.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 87.
 */
public class Water_87_Model extends BaseWaterModel implements Serializable {
    public boolean iscMark = true;
    public boolean iscRemark = true;
    public String mark = "";
    public String remark = "";
    public String week = "";

    public Water_87_Model() {
        layoutId = R.layout.watermark_template_87;
        iconId = "pic_87";
        id = "87";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // EEEE with Locale.CHINA yields the full Chinese weekday name for that millisecond
        // timestamp.
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
