/*
 * Holds the settings for watermark layout 95, an acceptance-record template: acceptance personnel,
 * brand, length, manufacturer, mark, remark, specification and title texts, each with a show flag.
 * init() keeps the inherited date pattern. Getters expose some fields and the inherited aiNumber.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 95.
 */
public class Water_95_Model extends BaseWaterModel implements Serializable {
    public String acceptancePersonnel = "";
    public String brand = "";
    public boolean iscAcceptancePersonnel = true;
    public boolean iscBrand = true;
    public boolean iscLength = true;
    public boolean iscManufacturer = true;
    public boolean iscMark = true;
    public boolean iscRemark = true;
    public boolean iscSpecification = true;
    public boolean iscTitle = true;
    public String length = "";
    public String manufacturer = "";
    public String mark = "";
    public String remark = "";
    public String specification = "";
    public String title = "";

    public Water_95_Model() {
        layoutId = R.layout.watermark_template_95;
        iconId = "pic_95";
        id = "95";
    }

    public void init() {
        // The returned timestamp is not used.
        init(formateDate, formateTime);
    }

    public String getAcceptancePersonnel() { return acceptancePersonnel; }
    /**
     * Returns the inherited aiNumber. This class has no iscAiNumber flag of its own.
     */
    public String getAiNumber() { return aiNumber; }
    public String getMark() { return mark; }
}
