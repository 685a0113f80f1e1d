/*
 * A Serializable record of fourteen private fields with getters, setters and a toString. zoom and
 * alpha start at 1.0f, while the other numeric fields default to 0 and the strings to null.
 * toString lists every field except rid.
 */
package com.http.model;

import java.io.Serializable;

/**
 * 保存的加水印记录
 *
 */

public class UserWaterModel implements Serializable {
    private int id;
    private int uid;//用户id
    private String imgUrl;//图片路径
    private int state;
    private int isSign;
    private int p;
    private int resId;
    private int type;
    /**
     * Defaults to 1.0f instead of 0, so an object built without setZoom still carries a factor of
     * one.
     */
    private float zoom = 1.0f;
    /**
     * Defaults to 1.0f in the same way as zoom, so an unset object is not read as fully
     * transparent if it is used as an opacity.
     */
    private float alpha = 1.0f;
    private int rid;
    private String imgUrl2;
    private String pwd;

    public float getAlpha() {
        return alpha;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public int getIsSign() {
        return isSign;
    }

    /**
     * Returns the nums field declared near the bottom of the class; Java lets a method use a field
     * declared later.
     */
    public String getNums() {
        return nums;
    }

    public int getP() {
        return p;
    }

    public String getPwd() {
        return pwd;
    }

    public int getResId() {
        return resId;
    }

    public int getRid() {
        return rid;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public float getZoom() {
        return zoom;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    /**
     * Declared after the accessors that use it; the placement does not change behavior.
     */
    private String nums;

    @Override
    public String toString() {
        // rid is not printed, so two objects that differ only in rid produce the same string.
        return "UserWaterModel{" +
                "id=" + id +
                ", uid=" + uid +
                ", imgUrl='" + imgUrl + '\'' +
                ", state=" + state +
                ", isSign=" + isSign +
                ", p=" + p +
                ", resId=" + resId +
                ", type=" + type +
                ", zoom=" + zoom +
                ", alpha=" + alpha +
                ", imgUrl2='" + imgUrl2 + '\'' +
                ", pwd='" + pwd + '\'' +
                ", nums='" + nums + '\'' +
                '}';
    }
}
