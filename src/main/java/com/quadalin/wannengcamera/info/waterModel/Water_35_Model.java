/*
 * Holds watermark template 35's IMEI, phone and remark texts, flags for those plus photo spot and
 * weather (all starting true), and a weekday name set by init. Water_35_1_Model extends this
 * class, so changes to its fields or init reach that template too.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 35.
 */
public class Water_35_Model extends BaseWaterModel implements Serializable {
    /**
     * IMEI starts empty. It has a setter below but no getter in this class.
     */
    public String IMEI = "";
    public boolean iscIMEI = true;
    public boolean iscPhone = true;
    public boolean iscPhotoSpot = true;
    public boolean iscRemark = true;
    public boolean iscWeather = true;
    public String phone = "";
    public String remark = "";
    public String week = "";

    public Water_35_Model() {
        layoutId = R.layout.watermark_template_35;
        iconId = "pic_35";
        id = "35";
    }

    public void init() {
        // The base init's result is read as epoch milliseconds and formatted as the full Chinese
        // weekday name.
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public boolean isIscIMEI() { return iscIMEI; }
    public void setIscIMEI(boolean v) { iscIMEI = v; }
    public boolean isIscPhone() { return iscPhone; }
    public void setIscPhone(boolean v) { iscPhone = v; }
    public boolean isIscPhotoSpot() { return iscPhotoSpot; }
    public void setIscPhotoSpot(boolean v) { iscPhotoSpot = v; }
    public boolean isIscRemark() { return iscRemark; }
    public void setIscRemark(boolean v) { iscRemark = v; }
    public boolean isIscWeather() { return iscWeather; }
    public void setIscWeather(boolean v) { iscWeather = v; }
    public void setIMEI(String v) { IMEI = v; }
}
