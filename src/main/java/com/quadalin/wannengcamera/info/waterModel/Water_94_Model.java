/*
 * Holds nickname and title text with show flags for watermark layout 94, bound to its layout, icon
 * and id. init() uses the inherited date pattern.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 94.
 */
public class Water_94_Model extends BaseWaterModel implements Serializable {
    public boolean iscNickName = true;
    public boolean iscTitle = true;
    public String nickName = "";
    public String title = "";

    public Water_94_Model() {
        layoutId = R.layout.watermark_template_94;
        iconId = "pic_94";
        id = "94";
    }

    public void init() {
        // The returned timestamp is ignored because there is no weekday field.
        init(formateDate, formateTime);
    }

    public String getTitle() { return title; }
}
