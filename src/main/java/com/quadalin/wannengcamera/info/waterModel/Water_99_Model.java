package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 99.
 */
public class Water_99_Model extends BaseWaterModel implements Serializable {
    public String remark = "";

    public Water_99_Model() {
        layoutId = R.layout.watermark_template_99;
        iconId = "pic_99";
        id = "99";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public void setRemark(String v) { remark = v; }
}
