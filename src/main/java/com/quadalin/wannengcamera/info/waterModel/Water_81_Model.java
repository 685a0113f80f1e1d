/*
 * Holds the settings for watermark layout 81: IMEI, mark, photo and remark text, five show flags
 * and a remark label. It keeps the inherited date pattern, and init() ignores the timestamp
 * because there is no weekday field.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 81.
 */
public class Water_81_Model extends BaseWaterModel implements Serializable {
    public String imei = "";
    public boolean iscImei = true;
    public boolean iscMark = true;
    public boolean iscPhoto = true;
    public boolean iscRemark = true;
    public boolean iscWeather = true;
    public String mark = "";
    public String photo = "";
    public String remark = "";
    /**
     * The default label text for the remark block.
     */
    public String remarkInfoTitle = "时间认证";

    public Water_81_Model() {
        layoutId = R.layout.watermark_template_81;
        iconId = "pic_81";
        id = "81";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
