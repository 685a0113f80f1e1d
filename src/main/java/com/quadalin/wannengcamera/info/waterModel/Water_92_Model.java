/*
 * Holds mark text, a mark show flag, an AI-number flag and a custom list kept as text for
 * watermark layout 92. The constructor binds layout, icon and id.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 92.
 */
public class Water_92_Model extends BaseWaterModel implements Serializable {
    /**
     * Starts as the empty-array literal "[]".
     */
    public String customList = "[]";
    public boolean iscAiNumber = true;
    public boolean iscMark = true;
    public String mark = "";

    public Water_92_Model() {
        layoutId = R.layout.watermark_template_92;
        iconId = "pic_92";
        id = "92";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    /**
     * Bean-style accessors for the public iscAiNumber flag.
     */
    public boolean isIscAiNumber() { return iscAiNumber; }
    public void setIscAiNumber(boolean v) { iscAiNumber = v; }
}
