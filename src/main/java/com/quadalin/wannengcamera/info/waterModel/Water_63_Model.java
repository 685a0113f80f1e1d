/*
 * Model for watermark template 63 with construction-site and project-name values, their default
 * captions and their flags. The constructor binds its layout, icon name and id "63", and init()
 * keeps the inherited formats.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 63.
 */
public class Water_63_Model extends BaseWaterModel implements Serializable {
    public String constructionSite = "";
    public String constructionSiteTitle = "时间";
    public boolean iscConstructionSite = true;
    public boolean iscProjectName = true;
    public String projectName = "";
    public String projectNameTitle = "工程名称";

    public Water_63_Model() {
        layoutId = R.layout.watermark_template_63;
        iconId = "pic_63";
        id = "63";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
