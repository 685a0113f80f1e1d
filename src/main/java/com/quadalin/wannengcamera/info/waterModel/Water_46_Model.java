/*
 * Holds watermark template 46, a construction record with title, project name, the construction,
 * design, exploration and supervising units, photo, positional accuracy and remark. Unit entries
 * pair a value that starts empty with a title preset to a Chinese label, and every flag starts
 * true. The constructor binds layout, icon key and id. init passes the inherited patterns to the
 * base init without deriving a weekday. The isc flags are reachable as public fields or through
 * is/set pairs, which touch the same state.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 46.
 */
public class Water_46_Model extends BaseWaterModel implements Serializable {
    public String constructionOrganization = "";
    public String constructionOrganizationTitle = "施工单位";
    public String constructionUnit = "";
    public String constructionUnitTitle = "建设单位";
    public String designOrganization = "";
    public String designOrganizationTitle = "设计单位";
    public String explorationUnit = "";
    public String explorationUnitTitle = "勘察单位";
    public boolean isPhoto = true;
    public boolean isPositionaIAccuracy = true;
    public boolean iscConstructionOrganization = true;
    public boolean iscConstructionUnit = true;
    public boolean iscDesignOrganization = true;
    public boolean iscExplorationUnit = true;
    public boolean iscProjectName = true;
    public boolean iscRemark = true;
    public boolean iscSupervisingUnit = true;
    public boolean iscTitle = true;
    public boolean iscWeather = true;
    public String photo = "";
    /**
     * pos is an int that stays at 0 until set.
     */
    public int pos;
    public String positionaIAccuracy = "";
    /**
     * projectName and remark have no title field, unlike the unit entries.
     */
    public String projectName = "";
    public String remark = "";
    public String supervisingUnit = "";
    public String supervisingUnitTitle = "监理单位";
    public String title = "";

    public Water_46_Model() {
        layoutId = R.layout.watermark_template_46;
        iconId = "pic_46";
        id = "46";
    }

    public void init() {
        // The base init's return value is dropped, and this class has no week field.
        init(formateDate, formateTime);
    }

    /**
     * Each pair reads or writes the matching public isc flag.
     */
    public boolean isIscConstructionOrganization() { return iscConstructionOrganization; }
    public void setIscConstructionOrganization(boolean v) { iscConstructionOrganization = v; }
    public boolean isIscConstructionUnit() { return iscConstructionUnit; }
    public void setIscConstructionUnit(boolean v) { iscConstructionUnit = v; }
    public boolean isIscDesignOrganization() { return iscDesignOrganization; }
    public void setIscDesignOrganization(boolean v) { iscDesignOrganization = v; }
    public boolean isIscExplorationUnit() { return iscExplorationUnit; }
    public void setIscExplorationUnit(boolean v) { iscExplorationUnit = v; }
    public boolean isIscProjectName() { return iscProjectName; }
    public void setIscProjectName(boolean v) { iscProjectName = v; }
    public boolean isIscRemark() { return iscRemark; }
    public void setIscRemark(boolean v) { iscRemark = v; }
    public boolean isIscSupervisingUnit() { return iscSupervisingUnit; }
    public void setIscSupervisingUnit(boolean v) { iscSupervisingUnit = v; }
    public boolean isIscTitle() { return iscTitle; }
    public void setIscTitle(boolean v) { iscTitle = v; }
    public boolean isIscWeather() { return iscWeather; }
    public void setIscWeather(boolean v) { iscWeather = v; }
}
