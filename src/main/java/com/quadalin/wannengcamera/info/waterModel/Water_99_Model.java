/*
 * Holds the settings of watermark template 99: whether the remark is shown and its text, plus a
 * getter for the inherited background transparency; the constructor binds its layout, icon, id and
 * dotted date pattern.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 99.
 */
public class Water_99_Model extends BaseWaterModel implements Serializable {
    public boolean isRemark = true;
    public String remark = "";

    public Water_99_Model() {
        layoutId = R.layout.watermark_template_99;
        iconId = "pic_99";
        id = "99";
        formateDate = "yyyy.MM.dd";
    }

    /**
     * Uses the fields' values at call time, so a pattern changed after construction still applies.
     */
    public void init() {
        init(formateDate, formateTime);
    }

    public float getBgTransparency() { return bgTransparency; }
    public String getRemark() { return remark; }
    public boolean isRemark() { return isRemark; }
    public void setRemark(boolean v) { isRemark = v; }
    public void setRemark(String v) { remark = v; }
}
