/*
 * Watermark template 115 has project name, end time and hint rows, each starting empty with a flag
 * set to true. projectEndTime is held as a plain String rather than a parsed time, and init()
 * forwards the inherited patterns.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 115.
 */
public class Water_115_Model extends BaseWaterModel implements Serializable {
    public boolean isProjectEndTime = true;
    public boolean isProjectHint = true;
    public boolean isProjectName = true;
    public String projectEndTime = "";
    public String projectHint = "";
    public String projectName = "";

    public Water_115_Model() {
        layoutId = R.layout.watermark_template_115;
        iconId = "pic_115";
        id = "115";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
