/*
 * Holds watermark template 29's phone and remark texts and their flags, which all start true, and
 * binds the instance to its layout, icon key and id.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 29.
 */
public class Water_29_Model extends BaseWaterModel implements Serializable {
    public boolean isRemark = true;
    public boolean iscPhone = true;
    public boolean iscWeather = true;
    public String phone = "";
    public String remark = "";

    public Water_29_Model() {
        layoutId = R.layout.watermark_template_29;
        iconId = "pic_29";
        id = "29";
    }

    /**
     * Passes the inherited patterns unchanged to the base init.
     */
    public void init() {
        init(formateDate, formateTime);
    }

    public boolean isIscPhone() { return iscPhone; }
    public void setIscPhone(boolean v) { iscPhone = v; }
    public boolean isIscWeather() { return iscWeather; }
    public void setIscWeather(boolean v) { iscWeather = v; }
}
