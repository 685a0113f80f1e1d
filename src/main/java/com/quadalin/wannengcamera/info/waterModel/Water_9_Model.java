/*
 * Holds the settings of watermark template 9, a row-per-field record: each row has a text field
 * and an isc flag that decides whether it shows. All flags start true, so a fresh model shows
 * every row. Four rows also carry an editable title field whose default label text is set here;
 * the others have none in this class. The constructor sets layout, icon and id but no date
 * pattern, so the inherited one stays.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 9.
 */
public class Water_9_Model extends BaseWaterModel implements Serializable {
    public String acceptance = "";
    public String acceptor = "";
    public String constructionUnit = "";
    public String designOrganization = "";
    /**
     * Default row label; an edited value replaces it for this model only.
     */
    public String designOrganizationTitle = "设计单位";
    public String executionArea = "";
    public String executionAreaTitle = "施工区域";
    public String explorationUnit = "";
    public String explorationUnitTitle = "勘察单位";
    public boolean iscAcceptance = true;
    public boolean iscAcceptor = true;
    public boolean iscConstructionUnit = true;
    public boolean iscDesignOrganization = true;
    public boolean iscExecutionArea = true;
    public boolean iscExplorationUnit = true;
    public boolean iscRemark = true;
    public boolean iscResponsible = true;
    public boolean iscTitle = true;
    public String remark = "";
    public String remarkTitle = "备注";
    public String responsible = "";
    public String responsibleTitle = "施工责任人";
    public String title = "";

    public Water_9_Model() {
        layoutId = R.layout.watermark_template_9;
        iconId = "pic_9";
        id = "9";
    }

    /**
     * Forwards the model's own date and time patterns to the inherited init.
     */
    public void init() {
        init(formateDate, formateTime);
    }

    public boolean isIscAcceptance() { return iscAcceptance; }
    public void setIscAcceptance(boolean v) { iscAcceptance = v; }
    public boolean isIscAcceptor() { return iscAcceptor; }
    public void setIscAcceptor(boolean v) { iscAcceptor = v; }
    public boolean isIscConstructionUnit() { return iscConstructionUnit; }
    public void setIscConstructionUnit(boolean v) { iscConstructionUnit = v; }
    public boolean isIscDesignOrganization() { return iscDesignOrganization; }
    public void setIscDesignOrganization(boolean v) { iscDesignOrganization = v; }
    public boolean isIscExecutionArea() { return iscExecutionArea; }
    public void setIscExecutionArea(boolean v) { iscExecutionArea = v; }
    public boolean isIscExplorationUnit() { return iscExplorationUnit; }
    public void setIscExplorationUnit(boolean v) { iscExplorationUnit = v; }
    public boolean isIscRemark() { return iscRemark; }
    public void setIscRemark(boolean v) { iscRemark = v; }
    public boolean isIscResponsible() { return iscResponsible; }
    public void setIscResponsible(boolean v) { iscResponsible = v; }
    public boolean isIscTitle() { return iscTitle; }
    public void setIscTitle(boolean v) { iscTitle = v; }
}
