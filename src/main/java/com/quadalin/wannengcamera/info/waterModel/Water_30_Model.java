/*
 * Holds watermark template 30's single remark text and its flag, which starts true, and sets the
 * dotted year.month.day date pattern before any init call.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 30.
 */
public class Water_30_Model extends BaseWaterModel implements Serializable {
    public boolean isRemark = true;
    public String remark = "";

    public Water_30_Model() {
        layoutId = R.layout.watermark_template_30;
        iconId = "pic_30";
        id = "30";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
