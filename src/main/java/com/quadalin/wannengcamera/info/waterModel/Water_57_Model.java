package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 57.
 */
public class Water_57_Model extends BaseWaterModel implements Serializable {

    public Water_57_Model() {
        layoutId = R.layout.watermark_template_57;
        iconId = "pic_57";
        id = "57";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
