/*
 * Watermark template 114 has five title rows, title through title4, each an empty string with an
 * is-flag that starts true. Only the first row has readers, getTitle() and isTitle(); callers
 * reach the others through the public fields.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 114.
 */
public class Water_114_Model extends BaseWaterModel implements Serializable {
    public boolean isTitle = true;
    public boolean isTitle1 = true;
    public boolean isTitle2 = true;
    public boolean isTitle3 = true;
    public boolean isTitle4 = true;
    public String title = "";
    public String title1 = "";
    public String title2 = "";
    public String title3 = "";
    public String title4 = "";

    public Water_114_Model() {
        layoutId = R.layout.watermark_template_114;
        iconId = "pic_114";
        id = "114";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public String getTitle() { return title; }
    public boolean isTitle() { return isTitle; }
}
