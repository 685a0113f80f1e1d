/*
 * Holds watermark template 2's title, contact and remark texts with one flag each, starting true,
 * and switches the inherited date pattern to a dotted form.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 2.
 */
public class Water_2_Model extends BaseWaterModel implements Serializable {
    public boolean cContact = true;
    public boolean cRemark = true;
    public boolean cTitle = true;
    public String contact = "";
    public String remark = "";
    public String title = "";

    public Water_2_Model() {
        layoutId = R.layout.watermark_template_2;
        iconId = "pic_2";
        id = "2";
        // Overrides the base date pattern, so init formats a four-digit year, two-digit month and
        // two-digit day separated by dots.
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public String getContact() { return contact; }
    public String getRemark() { return remark; }
    public String getTitle() { return title; }
    /**
     * These read and write the c-prefixed flags declared above.
     */
    public boolean iscContact() { return cContact; }
    public boolean iscRemark() { return cRemark; }
    public boolean iscTitle() { return cTitle; }
    public void setcContact(boolean v) { cContact = v; }
    public void setcRemark(boolean v) { cRemark = v; }
    public void setcTitle(boolean v) { cTitle = v; }
}
