/*
 * Model for watermark template 56 holding remark and sign-name values with their flags, plus a
 * weekday string derived in init(). The constructor sets the date format to "yyyy.MM.dd" and binds
 * its layout, icon name and id "56". getWK and setWK read and replace the stored weekday.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 56.
 */
public class Water_56_Model extends BaseWaterModel implements Serializable {
    public boolean iscRemark = true;
    public boolean iscSignName = true;
    public String remark = "";
    public String signName = "";
    public String week = "";

    public Water_56_Model() {
        layoutId = R.layout.watermark_template_56;
        iconId = "pic_56";
        id = "56";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        long t = init(formateDate, formateTime);
        // The timestamp returned by the base init becomes a Date, and "EEEE" under Locale.CHINA
        // gives the full weekday name.
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

}
