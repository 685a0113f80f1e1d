/*
 * Four string constants naming element kinds: image, text, QR code and background.
 */
package com.quadalin.wannengcamera.pingtuwang.entity;

/**
 * 排版编辑底部
 */

public class ViewType {
    public  static final String IMAGE = "image";//图片
    public  static final String TEXT = "text";//文本
    public  static final String QRCODE = "qrcode";//二维码
    public  static final String BG = "bg";//背景
}
