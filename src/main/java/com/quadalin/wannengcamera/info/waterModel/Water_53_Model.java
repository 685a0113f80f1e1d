/*
 * Model for watermark template 53 holding IMEI, photo, remark and title values with their isc…
 * flags, plus a signature flag; all flags start true. It binds its layout, icon name and id "53".
 * pos defaults to 0 and changes through setPos, and init() uses the inherited date and time
 * formats.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 53.
 */
public class Water_53_Model extends BaseWaterModel implements Serializable {
    public String IMEI = "";
    public boolean iscIMEI = true;
    public boolean iscPhoto = true;
    public boolean iscRemark = true;
    public boolean iscTitle = true;
    public boolean iscWeather = true;
    public String photo = "";
    public int pos;
    public String remark = "";
    public boolean signature = true;
    public String title = "";

    public Water_53_Model() {
        layoutId = R.layout.watermark_template_53;
        iconId = "pic_53";
        id = "53";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public void setPos(int v) { pos = v; }
}
