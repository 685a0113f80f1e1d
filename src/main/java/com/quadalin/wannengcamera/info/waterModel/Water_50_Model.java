/*
 * Model for watermark template 50, bound to its layout, icon name and id "50". It holds seven text
 * values, each paired with an is… flag that starts true. The flags have read-only is… accessors,
 * while the text values are reached only through public fields. init() keeps the inherited date
 * and time formats.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 50.
 */
public class Water_50_Model extends BaseWaterModel implements Serializable {
    public String informer = "";
    public boolean isInformer = true;
    public boolean isNucleicRecords = true;
    public boolean isRemark = true;
    public boolean isTemperatureRecords = true;
    public boolean isTitle = true;
    public boolean isUnit = true;
    public boolean isVaccineRecords = true;
    public String nucleicRecords = "";
    public String remark = "";
    public String temperatureRecords = "";
    public String title = "";
    public String unit = "";
    public String vaccineRecords = "";

    public Water_50_Model() {
        layoutId = R.layout.watermark_template_50;
        iconId = "pic_50";
        id = "50";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    /**
     * Each accessor returns its flag directly; there are no matching setters, so updates go
     * through the public fields.
     */
    public boolean isInformer() { return isInformer; }
    public boolean isNucleicRecords() { return isNucleicRecords; }
    public boolean isRemark() { return isRemark; }
    public boolean isTemperatureRecords() { return isTemperatureRecords; }
    public boolean isTitle() { return isTitle; }
    public boolean isUnit() { return isUnit; }
    public boolean isVaccineRecords() { return isVaccineRecords; }
}
