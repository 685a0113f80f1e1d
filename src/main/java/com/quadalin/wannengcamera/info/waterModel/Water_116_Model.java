/*
 * Holds project-record rows for watermark template 116; each row has a visibility flag that starts
 * true, and most also have a Highlighted flag that starts false. Captions are preset Chinese
 * labels, while the content fields, nickname, remark and title start empty. The constructor keeps
 * the inherited date pattern, and init() forwards it with the time pattern to the inherited init.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 116.
 */
public class Water_116_Model extends BaseWaterModel implements Serializable {
    public String constructionContent = "";
    public String constructionContentTitle = "施工内容";
    public String constructionOrganization = "";
    public String constructionOrganizationTitle = "施工单位";
    public String constructionUnit = "";
    public String constructionUnitTitle = "建设单位";
    /**
     * count has a flag and a Highlighted twin but no caption.
     */
    public String count = "";
    public String designOrganization = "";
    public String designOrganizationTitle = "设计单位";
    public String executionArea = "";
    public String executionAreaTitle = "施工区域";
    public String explorationUnit = "";
    public String explorationUnitTitle = "勘察单位";
    public boolean iscConstructionContent = true;
    /**
     * The Highlighted twins start false, so a fresh instance has every row visible and none
     * highlighted.
     */
    public boolean iscConstructionContentHighlighted = false;
    public boolean iscConstructionOrganization = true;
    public boolean iscConstructionOrganizationHighlighted = false;
    public boolean iscConstructionUnit = true;
    public boolean iscConstructionUnitHighlighted = false;
    public boolean iscCount = true;
    public boolean iscCountHighlighted = false;
    public boolean iscDesignOrganization = true;
    public boolean iscDesignOrganizationHighlighted = false;
    public boolean iscExecutionArea = true;
    public boolean iscExecutionAreaHighlighted = false;
    public boolean iscExplorationUnit = true;
    public boolean iscExplorationUnitHighlighted = false;
    public boolean iscNickName = true;
    public boolean iscNickNameHighlighted = false;
    /**
     * Remark and title have no Highlighted twin, while weather does.
     */
    public boolean iscRemark = true;
    public boolean iscResponsible = true;
    public boolean iscResponsibleHighlighted = false;
    public boolean iscSupervisingUnit = true;
    public boolean iscSupervisingUnitHighlighted = false;
    public boolean iscSupervisor = true;
    public boolean iscSupervisorHighlighted = false;
    public boolean iscTitle = true;
    public boolean iscWeather = true;
    public boolean iscWeatherHighlighted = false;
    public String nickName = "";
    /**
     * nickName and remark have no caption field, unlike the unit and person rows.
     */
    public String remark = "";
    public String responsible = "";
    public String responsibleTitle = "施工责任人";
    public String supervisingUnit = "";
    public String supervisingUnitTitle = "监理单位";
    public String supervisor = "";
    public String supervisorTitle = "监理责任人";
    public String title = "";

    public Water_116_Model() {
        layoutId = R.layout.watermark_template_116;
        iconId = "pic_116";
        id = "116";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
