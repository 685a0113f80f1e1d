/*
 * Model for watermark template 64 with a single remark text and its flag. The constructor binds
 * its layout, icon name and id "64", and init() uses the inherited formats.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 64.
 */
public class Water_64_Model extends BaseWaterModel implements Serializable {
    public boolean iscRemark = true;
    public String remark = "";

    public Water_64_Model() {
        layoutId = R.layout.watermark_template_64;
        iconId = "pic_64";
        id = "64";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
