/*
 * Model for watermark template 67 with one title text and its flag. The constructor binds its
 * layout, icon name and id "67" and sets "yyyy.MM.dd".
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 67.
 */
public class Water_67_Model extends BaseWaterModel implements Serializable {
    public boolean iscTitle = true;
    public String title = "";

    public Water_67_Model() {
        layoutId = R.layout.watermark_template_67;
        iconId = "pic_67";
        id = "67";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
