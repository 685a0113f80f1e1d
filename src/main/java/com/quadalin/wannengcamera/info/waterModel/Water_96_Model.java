/*
 * Holds mark text, a mark show flag and an AI-number flag for watermark layout 96, bound to its
 * layout, icon and id.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 96.
 */
public class Water_96_Model extends BaseWaterModel implements Serializable {
    public boolean iscAiNumber = true;
    public boolean iscMark = true;
    public String mark = "";

    public Water_96_Model() {
        layoutId = R.layout.watermark_template_96;
        iconId = "pic_96";
        id = "96";
    }

    public void init() {
        // Uses the inherited date pattern and ignores the returned timestamp.
        init(formateDate, formateTime);
    }

    /**
     * Bean-style accessors for the public iscAiNumber flag.
     */
    public boolean isIscAiNumber() { return iscAiNumber; }
    public void setIscAiNumber(boolean v) { iscAiNumber = v; }
}
