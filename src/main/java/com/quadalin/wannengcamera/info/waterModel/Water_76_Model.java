/*
 * Holds title, operator and remark text with show flags for watermark layout 76, bound by the
 * constructor to its layout, icon and id.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 76.
 */
public class Water_76_Model extends BaseWaterModel implements Serializable {
    public boolean iscOperator = true;
    public boolean iscRemark = true;
    public boolean iscTitle = true;
    public String operator = "";
    public String remark = "";
    public String title = "";

    public Water_76_Model() {
        layoutId = R.layout.watermark_template_76;
        iconId = "pic_76";
        id = "76";
    }

    public void init() {
        // Runs the inherited init with the inherited date and time patterns and ignores the
        // timestamp it returns.
        init(formateDate, formateTime);
    }

}
