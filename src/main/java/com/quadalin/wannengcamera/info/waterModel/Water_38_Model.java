/*
 * Holds watermark template 38, a grid-worker log with affiliated unit, grid name, grid worker,
 * service target, work record and theme entries. Each entry has a value string that starts empty
 * and a flag that starts true. Every entry except theme also has a title preset to a Chinese
 * label. The date pattern is switched to dotted year.month.day, and init fills week from the time
 * the base init returns.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.io.Serializable;

/**
 * Watermark template 38.
 */
public class Water_38_Model extends BaseWaterModel implements Serializable {
    public String affiliatedUnit = "";
    public String affiliatedUnitTitle = "所属单位";
    /**
     * grid pairs with gridTitle and gridName with gridNameTitle. These are two separate entries,
     * each with its own flag.
     */
    public String grid = "";
    public String gridName = "";
    public String gridNameTitle = "网格名称";
    public String gridTitle = "网格员";
    public boolean iscAffiliatedUnit = true;
    public boolean iscGrid = true;
    public boolean iscGridName = true;
    public boolean iscService = true;
    public boolean iscTheme = true;
    public boolean iscWork = true;
    public String service = "";
    public String serviceTitle = "服务对象";
    public String theme = "";
    public String week = "";
    public String work = "";
    public String workTitle = "工作纪实";

    public Water_38_Model() {
        layoutId = R.layout.watermark_template_38;
        iconId = "pic_38";
        id = "38";
        formateDate = "yyyy.MM.dd";
    }

    public void init() {
        // Epoch milliseconds from the base init are formatted as the full Chinese weekday name.
        long t = init(formateDate, formateTime);
        week = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date(t));
    }

    @Override
    public String getWK() { return week; }

    @Override
    public void setWK(String week) { this.week = week; }

    public boolean isIscAffiliatedUnit() { return iscAffiliatedUnit; }
    public void setIscAffiliatedUnit(boolean v) { iscAffiliatedUnit = v; }
    public boolean isIscGrid() { return iscGrid; }
    public void setIscGrid(boolean v) { iscGrid = v; }
    public boolean isIscGridName() { return iscGridName; }
    public void setIscGridName(boolean v) { iscGridName = v; }
    public boolean isIscService() { return iscService; }
    public void setIscService(boolean v) { iscService = v; }
    public boolean isIscTheme() { return iscTheme; }
    public void setIscTheme(boolean v) { iscTheme = v; }
    public boolean isIscWork() { return iscWork; }
    public void setIscWork(boolean v) { iscWork = v; }
}
