/*
 * Watermark template 104 with one title row, visible by default and preset to a fixed Chinese
 * caption instead of an empty string; getTitle() exposes it.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 104.
 */
public class Water_104_Model extends BaseWaterModel implements Serializable {
    public boolean iscTitle = true;
    public String title = "仅供万能水印专用";

    public Water_104_Model() {
        layoutId = R.layout.watermark_template_104;
        iconId = "pic_104";
        id = "104";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public String getTitle() { return title; }
}
