/*
 * Holds the settings for watermark layout 86, a construction-site template. Most lines are a
 * value, a default Title label and an isc show flag that starts true. Count, speed and weather
 * also have a Highlighted flag that starts false. It also carries a project name, two int
 * positions, a custom list kept as text, qrCode and remark. The constructor binds layout, icon and
 * id, and init() keeps the inherited date pattern.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 86.
 */
public class Water_86_Model extends BaseWaterModel implements Serializable {
    public String constructionContent = "";
    public String constructionContentTitle = "施工内容";
    public String constructionOrganization = "";
    public String constructionOrganizationTitle = "施工单位";
    public String constructionUnit = "";
    public String constructionUnitTitle = "建设单位";
    /**
     * count, speed and projectName have show flags but no label fields.
     */
    public String count = "";
    /**
     * Starts as the empty-array literal "[]".
     */
    public String customList = "[]";
    public String designOrganization = "";
    public String designOrganizationTitle = "设计单位";
    public String executionArea = "";
    public String executionAreaTitle = "施工区域";
    public String explorationUnit = "";
    public String explorationUnitTitle = "勘察单位";
    public boolean iscConstructionContent = true;
    public boolean iscConstructionOrganization = true;
    public boolean iscConstructionUnit = true;
    public boolean iscCount = true;
    /**
     * The Highlighted flags exist only for count, speed and weather, and each starts false while
     * its show flag starts true.
     */
    public boolean iscCountHighlighted = false;
    public boolean iscDesignOrganization = true;
    public boolean iscExecutionArea = true;
    public boolean iscExplorationUnit = true;
    public boolean iscProjectName = true;
    public boolean iscRemark = true;
    public boolean iscResponsible = true;
    public boolean iscSpeed = true;
    public boolean iscSpeedHighlighted = false;
    public boolean iscSupervisingUnit = true;
    public boolean iscSupervisor = true;
    public boolean iscWeather = true;
    public boolean iscWeatherHighlighted = false;
    /**
     * position and position2 are plain ints that start at 0; no method here reads them.
     */
    public int position;
    public int position2;
    public String projectName = "";
    public boolean qrCode = true;
    public String remark = "";
    public String responsible = "";
    public String responsibleTitle = "施工责任人";
    public String speed = "";
    public String supervisingUnit = "";
    public String supervisingUnitTitle = "监理单位";
    public String supervisor = "";
    public String supervisorTitle = "监理责任人";

    public Water_86_Model() {
        layoutId = R.layout.watermark_template_86;
        iconId = "pic_86";
        id = "86";
    }

    public void init() {
        // The returned timestamp is ignored; there is no weekday field.
        init(formateDate, formateTime);
    }

    /**
     * Overload resolution by argument type: a boolean writes isMap and a String writes map, both
     * inherited.
     */
    public void setMap(boolean v) { isMap = v; }
    public void setMap(String v) { map = v; }
}
