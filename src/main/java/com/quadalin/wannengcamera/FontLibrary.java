/*
 * Supplies the fixed set of fonts the app offers, each a display name paired with a font file
 * name. The position of a font in the list serves as its index. getFontList builds a new list on
 * every call, and getFontInfo and indexOfFontName look entries up in it by position or by name.
 * getFontDirectory gives a fonts path under the app's external DCIM files directory.
 */
package com.quadalin.wannengcamera;

import android.content.Context;
import android.os.Environment;

import com.quadalin.wannengcamera.info.ZiTiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 字体列表
 **/
public class FontLibrary {

    /**
     * 获取字体信息（索引越界返回 null）
     */
    public static ZiTiInfo getFontInfo(int i) {
        // Builds the list on each call. A negative index or one at or past the end returns null.
        if (i < 0 || i >= getFontList().size()) return null;
        return getFontList().get(i);
    }

    /**
     * 返回所有可用字体列表
     */
    public static List<ZiTiInfo> getFontList() {
        // A new list on each call, so callers may change it freely; since position is the index,
        // inserting or reordering entries shifts the index of every later font.
        List<ZiTiInfo> fontList = new ArrayList<>();

        fontList.add(new ZiTiInfo("Bebas", "Bebas-Regular.ttf"));
        fontList.add(new ZiTiInfo("汉仪旗黑X2-65W", "HYQiHeiX2-65W.otf"));
        fontList.add(new ZiTiInfo("BW7tiScientificHalf", "BW7tiScientificHalf.otf"));
        fontList.add(new ZiTiInfo("PT Sans Narrow", "PT-Sans-Narrow.ttf"));
        fontList.add(new ZiTiInfo("DIN Alternate", "DIN_Alternate_Bold.ttf"));
        fontList.add(new ZiTiInfo("HagoNumber", "number.ttf"));
        fontList.add(new ZiTiInfo("PT Mono Bold", "PT Mono Bold.ttf"));
        fontList.add(new ZiTiInfo("SF-Pro-Display-Medium", "SF-Pro-Display-Medium.ttf"));
        fontList.add(new ZiTiInfo("Oswald-SemiBold", "Oswald-SemiBold.ttf"));
        fontList.add(new ZiTiInfo("Wechat_regular", "Wechat_regular.otf"));
        fontList.add(new ZiTiInfo("卢文辉经典正黑简体", "FangZhengHeiTi-GBK.ttf"));
        fontList.add(new ZiTiInfo("Quartz-Medium", "Quartz-Medium.otf"));
        fontList.add(new ZiTiInfo("LiquidCrystal", "LiquidCrystal.otf"));
        fontList.add(new ZiTiInfo("Akshar-Medium", "Akshar-Medium.ttf"));
        fontList.add(new ZiTiInfo("font134", "font134.ttf"));
        fontList.add(new ZiTiInfo("SemiBold", "SemiBold.ttf"));
        fontList.add(new ZiTiInfo("Sarbaz", "Sarbaz.otf"));
        fontList.add(new ZiTiInfo("AsimovWid", "AsimovWid.otf"));
        fontList.add(new ZiTiInfo("Inter-UI-Medium-3", "Inter-UI-Medium-3.ttf"));
        fontList.add(new ZiTiInfo("YouSheBiaoTiHei", "YouSheBiaoTiHei.ttf"));
        fontList.add(new ZiTiInfo("WangHanZongChaoMingTiFan-1", "WangHanZongChaoMingTiFan-1.ttf"));
        fontList.add(new ZiTiInfo("MakingWorkshop", "MakingWorkshop.ttf"));
        fontList.add(new ZiTiInfo("WATER_108", "WATER_108.ttf"));
        // 24 entries, so valid indexes run from 0 to 23.
        fontList.add(new ZiTiInfo("MisansLatin", "MisansLatin.otf"));

        return fontList;
    }

    /**
     * 根据 name 字段查找索引（找不到返回 -1）
     */
    public static int indexOfFontName(String fontName) {
        // Matches each entry's getName() with equals, so the match is exact and case-sensitive;
        // for example "Bebas" gives 0 and "bebas" gives -1.
        for (int i = 0; i < getFontList().size(); i++) {
            if (getFontList().get(i).getName().equals(fontName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 字体目录（外部存储 DCIM/fonts）
     */
    public static String getFontDirectory(Context context) {
        // getExternalFilesDir can return null when shared storage is unavailable, and this line
        // then throws NullPointerException; the fonts folder itself is not created here.
        return context.getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/fonts";
    }
}
