/*
 * Holds the settings for watermark layout 97, an inspection template. Its lines are elaborate,
 * inspection result, inspector, patrol area, rectification suggestion and unit; each has a value,
 * a Title label and an isc show flag that starts true. A title and its flag complete the set. The
 * constructor binds layout, icon and id, and init() keeps the inherited date pattern.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 97.
 */
public class Water_97_Model extends BaseWaterModel implements Serializable {
    /**
     * Values start empty. The Title fields start with default label text that callers can
     * overwrite per line.
     */
    public String elaborate = "";
    public String elaborateTitle = "拍摄时间";
    public String inspectionResult = "";
    public String inspectionResultTitle = "拍摄时间";
    public String inspector = "";
    public String inspectorTitle = "拍摄时间";
    public boolean iscElaborate = true;
    public boolean iscInspectionResult = true;
    public boolean iscInspector = true;
    public boolean iscPatrolArea = true;
    public boolean iscRectificationSuggestion = true;
    public boolean iscTitle = true;
    /**
     * iscUnit controls the unit line, whose value and label are unit and unitTitle.
     */
    public boolean iscUnit = true;
    public String patrolArea = "";
    public String patrolAreaTitle = "拍摄时间";
    public String rectificationSuggestion = "";
    public String rectificationSuggestionTitle = "拍摄时间";
    public String title = "";
    public String unit = "";
    public String unitTitle = "拍摄时间";

    public Water_97_Model() {
        layoutId = R.layout.watermark_template_97;
        iconId = "pic_97";
        id = "97";
    }

    public void init() {
        // There is no weekday field, so the timestamp returned by the inherited init is discarded.
        init(formateDate, formateTime);
    }

}
