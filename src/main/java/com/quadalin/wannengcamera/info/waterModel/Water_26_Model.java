/*
 * Holds the settings of watermark template 26: title, content and remark text, each with a
 * default-true show flag, exposed through read-only getters. The constructor also swaps in a
 * dot-separated date pattern that init() hands to the base init.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 26.
 */
public class Water_26_Model extends BaseWaterModel implements Serializable {
    public String content = "";
    public boolean isContent = true;
    public boolean isRemark = true;
    public boolean isTitle = true;
    public String remark = "";
    public String title = "";

    public Water_26_Model() {
        layoutId = R.layout.watermark_template_26;
        iconId = "pic_26";
        id = "26";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public String getContent() { return content; }
    public String getRemark() { return remark; }
    public String getTitle() { return title; }
    public boolean isContent() { return isContent; }
    public boolean isRemark() { return isRemark; }
    public boolean isTitle() { return isTitle; }
}
