/*
 * Model for watermark template 51 holding one remark text and its flag, bound to its layout, icon
 * name and id "51". The constructor sets both the date and time formats before any init() call, so
 * the base init uses them.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 51.
 */
public class Water_51_Model extends BaseWaterModel implements Serializable {
    public boolean isRemark = true;
    public String remark = "";

    public Water_51_Model() {
        layoutId = R.layout.watermark_template_51;
        iconId = "pic_51";
        id = "51";
        formateDate = "yyyy.MM.dd";
        formateTime = "HH:mm:ss";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public String getRemark() { return remark; }
    public boolean isRemark() { return isRemark; }
    /**
     * Overloaded by parameter type: the boolean form sets the isRemark flag and the String form
     * sets the remark text. So passing true or passing "true" writes different fields.
     */
    public void setRemark(boolean v) { isRemark = v; }
    public void setRemark(String v) { remark = v; }
}
