/*
 * Model for watermark template 52 with construction-site and design-organization values, their
 * captions and their flags, bound to its layout, icon name and id "52". customList holds custom
 * entries as a string starting as "[]". pos starts at Java's default 0 and is written by setPos.
 * init() keeps the inherited formats.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 52.
 */
public class Water_52_Model extends BaseWaterModel implements Serializable {
    public String constructionSite = "";
    public String constructionSiteTitle = "时间";
    public String customList = "[]";
    public String designOrganization = "";
    public String designOrganizationTitle = "设计单位";
    public boolean iscConstructionSite = true;
    public boolean iscDesignOrganization = true;
    public boolean iscTitle = true;
    public boolean iscWeather = true;
    public int pos;
    public String title = "";

    public Water_52_Model() {
        layoutId = R.layout.watermark_template_52;
        iconId = "pic_52";
        id = "52";
    }

    public void init() {
        init(formateDate, formateTime);
    }

    public void setPos(int v) { pos = v; }
}
