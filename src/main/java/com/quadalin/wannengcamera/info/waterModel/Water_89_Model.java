/*
 * Holds the settings for watermark layout 89: patrol-result, patrolman and service-unit lines,
 * each with a value, a label and a show flag. It also has title and weather flags and a custom
 * list kept as text. init() keeps the inherited date pattern.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 89.
 */
public class Water_89_Model extends BaseWaterModel implements Serializable {
    /**
     * Starts as the empty-array literal "[]".
     */
    public String customList = "[]";
    public boolean iscPatrolResults = true;
    public boolean iscPatrolman = true;
    public boolean iscServiceUnit = true;
    public boolean iscTitle = true;
    public boolean iscWeather = true;
    /**
     * Each value starts empty, while its Title field carries default label text that callers can
     * overwrite.
     */
    public String patrolResults = "";
    public String patrolResultsTitle = "巡逻结果";
    public String patrolman = "";
    public String patrolmanTitle = "巡逻人";
    public String serviceUnit = "";
    public String serviceUnitTitle = "日期参数";
    public String title = "";

    public Water_89_Model() {
        layoutId = R.layout.watermark_template_89;
        iconId = "pic_89";
        id = "89";
    }

    public void init() {
        // The timestamp is ignored because there is no weekday field.
        init(formateDate, formateTime);
    }

}
