/*
 * Watermark template 111 has three title rows, a make row and an fw row; each is a string that
 * starts empty with a flag that starts true. init() hands the inherited patterns to the inherited
 * init.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 111.
 */
public class Water_111_Model extends BaseWaterModel implements Serializable {
    public String fw = "";
    public boolean iscFw = true;
    public boolean iscMake = true;
    public boolean iscTitle = true;
    public boolean iscTitle1 = true;
    public boolean iscTitle2 = true;
    public String make = "";
    public String title = "";
    public String title1 = "";
    public String title2 = "";

    public Water_111_Model() {
        layoutId = R.layout.watermark_template_111;
        iconId = "pic_111";
        id = "111";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
