/*
 * Model for watermark template 49 that binds its layout, icon name and id "49" and also derives a
 * weekday name from the timestamp the base init returns. The constructor switches the date format
 * to "yyyy.MM.dd" so that init() picks it up.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 49.
 */
public class Water_49_Model extends BaseWaterModel implements Serializable {
    public boolean isTitle = true;
    public String title = "核酸检测";
    public String week = "";

    public Water_49_Model() {
        layoutId = R.layout.watermark_template_49;
        iconId = "pic_49";
        id = "49";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // The long from init is read as epoch milliseconds. "EEEE" with Locale.CHINA yields the
        // full weekday name, which is recomputed on every init() call and otherwise kept until
        // setWK replaces it.
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
