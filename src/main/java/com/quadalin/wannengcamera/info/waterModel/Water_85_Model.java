/*
 * Holds the settings for watermark layout 85: remark and two title texts with show flags, a qrCode
 * flag and a custom list kept as text. The constructor sets a dotted date pattern, and setMap
 * overloads write inherited map state.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 85.
 */
public class Water_85_Model extends BaseWaterModel implements Serializable {
    /**
     * Starts as the empty-array literal "[]".
     */
    public String customList = "[]";
    public boolean iscRemark = true;
    public boolean iscTitle1 = true;
    public boolean iscTitle2 = true;
    public boolean qrCode = true;
    public String remark = "";
    public String title1 = "";
    public String title2 = "";

    public Water_85_Model() {
        layoutId = R.layout.watermark_template_85;
        iconId = "pic_85";
        id = "85";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    /**
     * A boolean argument sets the inherited isMap; a String argument sets the inherited map.
     */
    public void setMap(boolean v) { isMap = v; }
    public void setMap(String v) { map = v; }
}
