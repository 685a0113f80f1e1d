/*
 * Mutable palette entry that pairs a colour value with a selection flag.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

public class ColorEntity {
    private	boolean isSelect;
    /**
     * ColorInitialization fills this with R.color resource ids, not ARGB values, so it must be
     * resolved through resources before it is drawn.
     */
    private int colorValues;

    public ColorEntity(int colorValues, boolean isSelect) {
        this.colorValues = colorValues;
        this.isSelect = isSelect;
    }

    public int getColorValues() {
        return colorValues;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setColorValues(int colorValues) {
        this.colorValues = colorValues;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
