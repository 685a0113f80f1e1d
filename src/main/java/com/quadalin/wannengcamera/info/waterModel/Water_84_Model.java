/*
 * Holds the settings for watermark layout 84: mark, number-of-days, person-report, temperature,
 * remark and title lines, each with a show flag; four lines also carry a label field. A custom
 * list is kept as text. init() keeps the inherited date pattern and ignores the returned
 * timestamp.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 84.
 */
public class Water_84_Model extends BaseWaterModel implements Serializable {
    /**
     * Starts as the empty-array literal "[]".
     */
    public String customList = "[]";
    public boolean iscMark = true;
    public boolean iscNumberOfDays = true;
    public boolean iscPersonReport = true;
    public boolean iscRemark = true;
    public boolean iscTemperature = true;
    public boolean iscTitle = true;
    public String mark = "";
    public String numberOfDays = "";
    /**
     * Label fields hold default text that callers can overwrite. They are separate from the
     * entered values such as numberOfDays.
     */
    public String numberOfDaysTitle = "导航二维码";
    public String personReport = "";
    public String personReportTitle = "导航二维码";
    public String remark = "";
    public String remarkInfoTitle = "时间认证";
    public String temperature = "";
    public String temperatureTitle = "导航二维码";
    public String title = "";

    public Water_84_Model() {
        layoutId = R.layout.watermark_template_84;
        iconId = "pic_84";
        id = "84";
    }

    public void init() {
        // No weekday field, so the timestamp is not used.
        init(formateDate, formateTime);
    }

}
