/*
 * Holds watermark template 34's title, business and phone texts with flags that start true. Unlike
 * most label fields in these templates, phoneTitle starts empty. The class also exposes the
 * inherited bgTransparency through a getter.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 34.
 */
public class Water_34_Model extends BaseWaterModel implements Serializable {
    public String business = "";
    public boolean iscBusiness = true;
    public boolean iscPhone = true;
    public boolean iscTitle = true;
    public boolean iscWeather = true;
    public String phone = "";
    public String phoneTitle = "";
    public String title = "";

    public Water_34_Model() {
        layoutId = R.layout.watermark_template_34;
        iconId = "pic_34";
        id = "34";
    }

    /**
     * Passes the inherited patterns to the base init and does not keep the returned time.
     */
    public void init() {
        init(formateDate, formateTime);
    }

    /**
     * Returns the inherited field as it is. No range is applied here.
     */
    public float getBgTransparency() { return bgTransparency; }
    public String getPhone() { return phone; }
    public String getPhoneTitle() { return phoneTitle; }
    public String getTitle() { return title; }
    public boolean isIscBusiness() { return iscBusiness; }
    public void setIscBusiness(boolean v) { iscBusiness = v; }
    public boolean isIscPhone() { return iscPhone; }
    public void setIscPhone(boolean v) { iscPhone = v; }
    public boolean isIscTitle() { return iscTitle; }
    public void setIscTitle(boolean v) { iscTitle = v; }
    public boolean isIscWeather() { return iscWeather; }
    public void setIscWeather(boolean v) { iscWeather = v; }
}
