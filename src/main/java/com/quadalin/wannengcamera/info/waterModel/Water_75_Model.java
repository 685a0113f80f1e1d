/*
 * Holds the settings for watermark layout 75: title, operator and remark text, each with a show
 * flag. The constructor binds layout, icon and id but leaves the inherited date pattern as it is.
 * Getters expose these fields together with the inherited bgTransparency, themeColor and width.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 75.
 */
public class Water_75_Model extends BaseWaterModel implements Serializable {
    public boolean iscOperator = true;
    public boolean iscRemark = true;
    public boolean iscTitle = true;
    public String operator = "";
    public String remark = "";
    public String title = "";

    public Water_75_Model() {
        layoutId = R.layout.watermark_template_75;
        iconId = "pic_75";
        id = "75";
    }

    public void init() {
        // The timestamp returned here is discarded, because this template keeps no weekday field.
        init(formateDate, formateTime);
    }

    /**
     * Returns inherited styling values as they stand; nothing is computed here.
     */
    public float getBgTransparency() { return bgTransparency; }
    public boolean getIscOperator() { return iscOperator; }
    public boolean getIscRemark() { return iscRemark; }
    public boolean getIscTitle() { return iscTitle; }
    public String getOperator() { return operator; }
    public String getRemark() { return remark; }
    public String getThemeColor() { return themeColor; }
    public String getTitle() { return title; }
    public float getWidth() { return width; }
}
