/*
 * Holds watermark template 37's single custom text with a flag that starts true, and sets the
 * dotted year.month.day date pattern for init.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 37.
 */
public class Water_37_Model extends BaseWaterModel implements Serializable {
    public String custom = "";
    public boolean iscCustom = true;

    public Water_37_Model() {
        layoutId = R.layout.watermark_template_37;
        iconId = "pic_37";
        id = "37";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    /**
     * Reads and writes the same public flag.
     */
    public boolean isIscCustom() { return iscCustom; }
    public void setIscCustom(boolean v) { iscCustom = v; }
}
