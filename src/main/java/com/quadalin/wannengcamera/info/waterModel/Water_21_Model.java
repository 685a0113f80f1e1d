/*
 * Holds the settings of watermark template 21: title, company, operator and remark text, each with
 * a default-true show flag, plus a preset remark label. It has no accessors, so callers read and
 * write the public fields directly.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 21.
 */
public class Water_21_Model extends BaseWaterModel implements Serializable {
    public String company = "";
    public boolean isCompany = true;
    public boolean isOperator = true;
    public boolean isRemark = true;
    public boolean isTitle = true;
    public String operator = "";
    public String remark = "";
    public String remarkTitle = "备注";
    public String title = "";

    public Water_21_Model() {
        layoutId = R.layout.watermark_template_21;
        iconId = "pic_21";
        id = "21";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
