/*
 * A plain mutable settings holder with one getter and one setter per field and no other logic.
 * Nothing checks the values a setter is given.
 */
package com.http.model;

/**
 * 右下角水印设置：margins in steps, zooms and alpha as fractions.
 */
public class YXWaterSeting {
    /**
     * The defaults stand for an unset watermark: id 0, position 1, empty strings, no flags, zero
     * margins, and zooms and alpha of 1.
     */
    private int waterId = 0;
    private int position = 1;
    /**
     * The four strings start empty rather than null, so they are null only if a setter is passed
     * null.
     */
    private String waterPath = "";
    private String waterText = "";
    private String waterSec = "";
    private String waterSignature = "";
    /**
     * The accessors for this field and isSignCheck are isSec/setSec and isSignCheck/setSignCheck,
     * so bean-style tools see the properties sec and signCheck.
     */
    private boolean isSec = false;
    private boolean isSignCheck = false;
    /**
     * These two margins belong to the watermark itself; the four per-side *FwMargin fields below
     * are a separate set.
     */
    private int marginVertical = 0;
    private int marginHorizontal = 0;
    private int leftFwMargin = 0;
    private int topFwMargin = 0;
    private int rightFwMargin = 0;
    private int bottomFwMargin = 0;
    /**
     * waterZoomH/V scale the watermark and fwZoomH/V scale the part that the *FwMargin fields
     * place; the horizontal and vertical factors are set separately.
     */
    private float waterZoomH = 1f;
    private float waterZoomV = 1f;
    private float fwZoomH = 1f;
    private float fwZoomV = 1f;
    /**
     * At 1 the watermark is drawn fully opaque.
     */
    private float alpha = 1f;

    public int getWaterId() { return waterId; }
    public void setWaterId(int waterId) { this.waterId = waterId; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public String getWaterPath() { return waterPath; }
    public void setWaterPath(String waterPath) { this.waterPath = waterPath; }
    public String getWaterText() { return waterText; }
    public void setWaterText(String waterText) { this.waterText = waterText; }
    public String getWaterSec() { return waterSec; }
    public void setWaterSec(String waterSec) { this.waterSec = waterSec; }
    public String getWaterSignature() { return waterSignature; }
    public void setWaterSignature(String waterSignature) { this.waterSignature = waterSignature; }
    public boolean isSec() { return isSec; }
    public void setSec(boolean isSec) { this.isSec = isSec; }
    public boolean isSignCheck() { return isSignCheck; }
    public void setSignCheck(boolean isSignCheck) { this.isSignCheck = isSignCheck; }
    public int getMarginVertical() { return marginVertical; }
    public void setMarginVertical(int marginVertical) { this.marginVertical = marginVertical; }
    public int getMarginHorizontal() { return marginHorizontal; }
    public void setMarginHorizontal(int marginHorizontal) { this.marginHorizontal = marginHorizontal; }
    public int getLeftFwMargin() { return leftFwMargin; }
    public void setLeftFwMargin(int leftFwMargin) { this.leftFwMargin = leftFwMargin; }
    public int getTopFwMargin() { return topFwMargin; }
    public void setTopFwMargin(int topFwMargin) { this.topFwMargin = topFwMargin; }
    public int getRightFwMargin() { return rightFwMargin; }
    public void setRightFwMargin(int rightFwMargin) { this.rightFwMargin = rightFwMargin; }
    public int getBottomFwMargin() { return bottomFwMargin; }
    public void setBottomFwMargin(int bottomFwMargin) { this.bottomFwMargin = bottomFwMargin; }
    public float getWaterZoomH() { return waterZoomH; }
    public void setWaterZoomH(float waterZoomH) { this.waterZoomH = waterZoomH; }
    public float getWaterZoomV() { return waterZoomV; }
    public void setWaterZoomV(float waterZoomV) { this.waterZoomV = waterZoomV; }
    public float getFwZoomH() { return fwZoomH; }
    public void setFwZoomH(float fwZoomH) { this.fwZoomH = fwZoomH; }
    public float getFwZoomV() { return fwZoomV; }
    public void setFwZoomV(float fwZoomV) { this.fwZoomV = fwZoomV; }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
}
