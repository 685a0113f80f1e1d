/*
 * Carries the values, label captions and on/off flags for watermark template 48, tied in the
 * constructor to its layout, icon name and id "48". Each caption field starts with a fixed default
 * text, each value starts empty and each flag starts true. init() passes the inherited date and
 * time formats to the base init unchanged.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 48.
 */
public class Water_48_Model extends BaseWaterModel implements Serializable {
    /**
     * Custom entries are kept as a single string that starts as "[]", not as a list object.
     */
    public String customList = "[]";
    public String customerAddress = "";
    public String customerAddressTitle = "现场拍照水印";
    public boolean isCustomerAddress = true;
    public boolean isPhoto = true;
    public boolean isTenement = true;
    public boolean isVillageName = true;
    public boolean isVisitSummary = true;
    public boolean isVisitor = true;
    public boolean iscTitle = true;
    public String photo = "";
    public String photoTitle = "现场拍照水印";
    public String tenement = "";
    public String tenementTitle = "物业单位";
    public String title = "";
    public String villageName = "";
    public String villageNameTitle = "小区名称";
    public String visitSummary = "";
    public String visitSummaryTitle = "品牌图片";
    public String visitor = "";

    public Water_48_Model() {
        layoutId = R.layout.watermark_template_48;
        iconId = "pic_48";
        id = "48";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public boolean isIscTitle() { return iscTitle; }
    public void setIscTitle(boolean v) { iscTitle = v; }
}
