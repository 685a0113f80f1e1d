/*
 * Holds the editable text values and on/off flags for watermark template 47. The constructor binds
 * the model to its layout resource, its icon name and id "47". Text fields start empty and every
 * flag starts true. init() passes the current date and time format fields to the inherited init,
 * so any change to those formats must happen before it is called.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 47.
 */
public class Water_47_Model extends BaseWaterModel implements Serializable {
    public String IMEI = "";
    public String coordinate = "";
    public boolean isCoordinate = true;
    public boolean isIMEI = true;
    public boolean isPhoto = true;
    public boolean iscRemark = true;
    public boolean iscTitle = true;
    public boolean iscWeather = true;
    public String photo = "";
    /**
     * Left at Java's default of 0; this class has no setter for it, so callers write the public
     * field directly.
     */
    public int pos;
    public String remark = "";
    public String title = "";

    public Water_47_Model() {
        layoutId = R.layout.watermark_template_47;
        iconId = "pic_47";
        id = "47";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public boolean isIscRemark() { return iscRemark; }
    public void setIscRemark(boolean v) { iscRemark = v; }
    public boolean isIscTitle() { return iscTitle; }
    public void setIscTitle(boolean v) { iscTitle = v; }
    public boolean isIscWeather() { return iscWeather; }
    public void setIscWeather(boolean v) { iscWeather = v; }
    public void setIMEI(String v) { IMEI = v; }
}
