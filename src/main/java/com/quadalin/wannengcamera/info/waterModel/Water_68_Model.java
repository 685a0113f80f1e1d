/*
 * Model for watermark template 68 holding patrol person, area and result values with their
 * captions, plus mark, remark and title values. Each value is paired with a flag that starts true.
 * The constructor binds its layout, icon name and id "68" and sets the date format to "yyyy.MM.dd"
 * before init() runs.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 68.
 */
public class Water_68_Model extends BaseWaterModel implements Serializable {
    public boolean iscMark = true;
    public boolean iscPatrolResults = true;
    public boolean iscPatrolman = true;
    public boolean iscPatrolmanBeat = true;
    public boolean iscRemark = true;
    public boolean iscTitle = true;
    public String mark = "";
    public String patrolResults = "";
    public String patrolResultsTitle = "巡逻结果";
    public String patrolman = "";
    public String patrolmanBeat = "";
    public String patrolmanBeatTitle = "巡逻区域";
    public String patrolmanTitle = "巡逻人";
    public String remark = "";
    /**
     * Caption text for the remark line, stored separately from the remark value itself.
     */
    public String remarkTitleInfo = "时间";
    public String title = "";

    public Water_68_Model() {
        layoutId = R.layout.watermark_template_68;
        iconId = "pic_68";
        id = "68";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
