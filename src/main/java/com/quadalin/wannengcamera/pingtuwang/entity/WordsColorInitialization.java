package com.quadalin.wannengcamera.pingtuwang.entity;

import com.quadalin.wannengcamera.R;

import java.util.ArrayList;

/**
 * Palette of text colors offered in the editor, kept in a fixed order.
 */
public class WordsColorInitialization {
    private static ArrayList<Integer> colourList = new ArrayList<>();

    /**
     * Every call clears and refills the same static list and returns it. Repeated calls never grow
     * it past 52 entries, but a list obtained earlier is the same object and is rebuilt by each
     * later call. Index positions follow the add order below, so reordering shifts which color an
     * index means.
     */
    public static ArrayList<Integer> getTextColor() {
        colourList.clear();
        // Entries are color resource IDs, not ARGB values. They must be resolved through Resources
        // before being used as colors.
        colourList.add(R.color.white);//白
        colourList.add(R.color.gray_6);//淡灰
        colourList.add(R.color.gray_9);
        colourList.add(R.color.black_gray);    //灰
        colourList.add(R.color.black_dark);    //深灰

        colourList.add(R.color.red_f);    // 深粉
        colourList.add(R.color.red_d);    // 粉红
        colourList.add(R.color.red_q);    // 浅红
        colourList.add(R.color.red_s);    // 桃红
        colourList.add(R.color.red_h);    // 黑红

        colourList.add(R.color.huang_1);//橙
        colourList.add(R.color.huang_2);//土黄
        colourList.add(R.color.huang_3);//橄榄黄

        colourList.add(R.color.qing_1);//青
        colourList.add(R.color.qing_2);//淡绿
        colourList.add(R.color.qing_3);//橄榄绿
        colourList.add(R.color.qing_4);//军绿

        colourList.add(R.color.cheng_1);  //绿
        colourList.add(R.color.cheng_2);  //草绿
        colourList.add(R.color.cheng_3);  //浅绿

        colourList.add(R.color.qin_1);     //蓝
        colourList.add(R.color.qin_2);      //深蓝
        colourList.add(R.color.qin_3);      //亮蓝

        colourList.add(R.color.lan_1);      //蓝
        colourList.add(R.color.lan_2);      //罗兰紫
        colourList.add(R.color.lan_3);      //罗兰蓝
        colourList.add(R.color.lan_4);      //藏青

        colourList.add(R.color.zi_1);      //紫
        colourList.add(R.color.zi_2);      //紫罗兰

        colourList.add(R.color.hong_1);    //橙红
        colourList.add(R.color.hong_2);    //金色
        colourList.add(R.color.hong_3);    //香槟金
        colourList.add(R.color.blue_1);    //白苗
        colourList.add(R.color.blue_2);    //藏蓝
        colourList.add(R.color.bai_1);     //米明白

        colourList.add(R.color.qian_1);      //香槟粉
        colourList.add(R.color.qian_2);  //一分紫
        colourList.add(R.color.qian_3);  //淡蓝
        colourList.add(R.color.qian_4);  //钴蓝


        colourList.add(R.color.huang1);    //奶黄
        colourList.add(R.color.huang2);    //茶黄
        colourList.add(R.color.huang3);    //杏仁黄

        colourList.add(R.color.lv1);  //豆绿

        colourList.add(R.color.fen1);     //樱桃粉
        colourList.add(R.color.fen2);      //蔷薇粉
        colourList.add(R.color.fen3);      //茉莉粉
        colourList.add(R.color.fen4);      //伊人粉
        colourList.add(R.color.fen5);      //杏仁粉
        colourList.add(R.color.fen6);      //薄荷粉

        colourList.add(R.color.hui1);      //雪灰
        colourList.add(R.color.hui2);      //新月灰
        colourList.add(R.color.hui3);      //闻香灰


        return colourList;
    }


}
