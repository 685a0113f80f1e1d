/*
 * Holds shared constants: string keys for thirteen numbered typefaces and two further fonts, and
 * int codes that name the operations on a sticker's control corners.
 */
package com.quadalin.wannengcamera.watermark;

/**字体配置类
 *
 */
public class FontConfig {
	public static final String FONT_TYPEFACE_1 = "typeface_1";
	public static final String FONT_TYPEFACE_2 = "typeface_2";
	public static final String FONT_TYPEFACE_3 = "typeface_3";
	public static final String FONT_TYPEFACE_4 = "typeface_4";
	public static final String FONT_TYPEFACE_5 = "typeface_5";
	public static final String FONT_TYPEFACE_6 = "typeface_6";
	public static final String FONT_TYPEFACE_7 = "typeface_7";
	public static final String FONT_TYPEFACE_8 = "typeface_8";
	public static final String FONT_TYPEFACE_9 = "typeface_9";
	public static final String FONT_TYPEFACE_10 = "typeface_10";
	public static final String FONT_TYPEFACE_11 = "typeface_11";
	public static final String FONT_TYPEFACE_12 = "typeface_12";
	public static final String FONT_TYPEFACE_13 = "typeface_13";
	public static final String FONT_BY3500 = "by3500";
	public static final String FONT_BYGF3500 = "bygf3500";
	/**
	 * StickerItem.pointOnCorner has branches for TYPE_DELETE, TYPE_ROTATE and TYPE_COPY only, so
	 * for TYPE_SCALE it treats any point as a hit.
	 */
	public static final int TYPE_DELETE = 1;
	public static final int TYPE_SCALE = 2;
	public static final int TYPE_ROTATE = 3;
	public static final int TYPE_COPY = 4;


}
