package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 58.
 */
public class Water_58_Model extends BaseWaterModel implements Serializable {

    public Water_58_Model() {
        layoutId = R.layout.watermark_template_58;
        iconId = "pic_58";
        id = "58";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
