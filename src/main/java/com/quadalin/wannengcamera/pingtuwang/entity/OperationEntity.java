/*
 * Plain holder for one operation-bar entry: an int id, a caption, and a drawable resource id in
 * imgPath that OperationAdapter passes to setImageResource. It carries no selection flag, in line
 * with the adapter's stateless taps.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

/**
 * 类描述：操作实体
 */
public class OperationEntity {
    private int id;
    private int imgPath;
    private String describe;

    public OperationEntity(int id,int imgPath, String describe) {
        this.id=id;
        this.imgPath=imgPath;
        this.describe=describe;
    }

    public String getDescribe() {
        return describe;
    }

    public int getId() {
        return id;
    }

    public int getImgPath() {
        return imgPath;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgPath(int imgPath) {
        this.imgPath = imgPath;
    }
}
