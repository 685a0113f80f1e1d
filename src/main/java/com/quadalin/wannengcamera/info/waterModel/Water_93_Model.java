/*
 * Holds a single AI-number show flag for watermark layout 93, bound by the constructor to its
 * layout, icon and id.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 93.
 */
public class Water_93_Model extends BaseWaterModel implements Serializable {
    public boolean iscAiNumber = true;

    public Water_93_Model() {
        layoutId = R.layout.watermark_template_93;
        iconId = "pic_93";
        id = "93";
    }

    public void init() {
        // Uses the inherited date pattern and ignores the returned timestamp.
        init(formateDate, formateTime);
    }

    /**
     * Bean-style accessors for iscAiNumber.
     */
    public boolean isIscAiNumber() { return iscAiNumber; }
    public void setIscAiNumber(boolean v) { iscAiNumber = v; }
}
