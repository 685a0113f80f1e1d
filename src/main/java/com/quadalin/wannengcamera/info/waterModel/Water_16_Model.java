/*
 * Holds the editable settings of watermark template 16. The constructor binds the model to its
 * layout resource, icon key and id, and init() forwards the inherited date and time patterns to
 * the base init. String fields carry each slot's text, and boolean fields choose whether a slot is
 * shown and whether it is highlighted. State lives in public fields that are also reachable
 * through getters and setters, and the class is Serializable so the whole set is saved and
 * restored as one object.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 16.
 */
public class Water_16_Model extends BaseWaterModel implements Serializable {
    /**
     * contentTitle and headLineTitle start with the same preset label, so the two slots read alike
     * until one is edited.
     */
    public String content = "";
    public String contentTitle = "真实验证";
    public String count = "";
    public boolean countHighlighted = false;
    public String custom = "";
    public boolean customHighlighted = false;
    /**
     * A list kept as text. Its default "[]" is an empty array literal rather than an empty string,
     * and setCustomList replaces the whole text at once.
     */
    public String customList = "[]";
    public String headLine = "";
    public String headLineTitle = "真实验证";
    /**
     * The is-prefixed highlight flags are fields of their own, apart from countHighlighted,
     * customHighlighted and the other unprefixed ones, and writing one never changes its twin.
     */
    public boolean isCountHighlighted = false;
    public boolean isCustomHighlighted = false;
    public boolean isNumberHighlighted = false;
    public boolean isShootingHighlighted = false;
    public boolean isSpeedHighlighted = false;
    public boolean isTimeHighlighted = false;
    public boolean isWeatherHighlighted = false;
    /**
     * Every isc flag starts true, so each optional slot is shown by default, while every highlight
     * flag starts false.
     */
    public boolean iscContent = true;
    public boolean iscContentHighlighted = false;
    public boolean iscCount = true;
    public boolean iscCustom = true;
    public boolean iscHeadLine = true;
    public boolean iscHeadLineHighlighted = false;
    public boolean iscShooting = true;
    public boolean iscSpeed = true;
    public boolean iscWeather = true;
    public boolean numberHighlighted = false;
    /**
     * No initialiser, so both positions start at 0 in a new instance.
     */
    public int position;
    public int position2;
    public String shooting = "";
    public String speed = "";
    public boolean speedHighlighted = false;
    public boolean timeHighlighted = false;
    public boolean weatherHighlighted = false;

    public Water_16_Model() {
        layoutId = R.layout.watermark_template_16;
        iconId = "pic_16";
        id = "16";
    }

    public void init() {
        // The value returned by the base init is dropped here, since this template keeps no
        // weekday.
        init(formateDate, formateTime);
    }

    public String getCustom() { return custom; }
    public boolean getCustomHighlighted() { return customHighlighted; }
    public String getCustomList() { return customList; }
    /**
     * Each get-style getter here and its is-style partner below read the same field, so either
     * name returns the same value.
     */
    public boolean getIscCount() { return iscCount; }
    public boolean getIscCustom() { return iscCustom; }
    public boolean getIscSpeed() { return iscSpeed; }
    public boolean getIscWeather() { return iscWeather; }
    /**
     * These five getters return fields declared in BaseWaterModel rather than in this class.
     */
    public String getNumberName() { return numberName; }
    public String getThemeColor() { return themeColor; }
    public String getWeatherStyle() { return weatherStyle; }
    public boolean isWaterStatus() { return isWaterStatus; }
    public boolean isWeatherStyle() { return isWeatherStyle; }
    public boolean isIscContent() { return iscContent; }
    public void setIscContent(boolean v) { iscContent = v; }
    public boolean isIscContentHighlighted() { return iscContentHighlighted; }
    public void setIscContentHighlighted(boolean v) { iscContentHighlighted = v; }
    public boolean isIscCount() { return iscCount; }
    public void setIscCount(boolean v) { iscCount = v; }
    public boolean isIscCustom() { return iscCustom; }
    public void setIscCustom(boolean v) { iscCustom = v; }
    public boolean isIscHeadLine() { return iscHeadLine; }
    public void setIscHeadLine(boolean v) { iscHeadLine = v; }
    public boolean isIscHeadLineHighlighted() { return iscHeadLineHighlighted; }
    public void setIscHeadLineHighlighted(boolean v) { iscHeadLineHighlighted = v; }
    public boolean isIscShooting() { return iscShooting; }
    public void setIscShooting(boolean v) { iscShooting = v; }
    public boolean isIscSpeed() { return iscSpeed; }
    public void setIscSpeed(boolean v) { iscSpeed = v; }
    public boolean isIscWeather() { return iscWeather; }
    public void setIscWeather(boolean v) { iscWeather = v; }
    public void setCustomList(String v) { customList = v; }
}
