/*
 * Holds watermark template 32's company and operator texts with their flags. It also keeps a
 * weekday name that init derives from the time the base init returns.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 32.
 */
public class Water_32_Model extends BaseWaterModel implements Serializable {
    public String company = "";
    public boolean isCompany = true;
    public boolean isOperator = true;
    public String operator = "";
    public String week = "";

    public Water_32_Model() {
        layoutId = R.layout.watermark_template_32;
        iconId = "pic_32";
        id = "32";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        // The base init's return value is taken as epoch milliseconds. EEEE under Locale.CHINA
        // yields the full Chinese weekday name.
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    /**
     * Overriding the base accessor lets callers that hold the base type read this week field.
     */
    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
