/*
 * Keeps the rows for watermark template 107: shop name, trade name, salesman, visit summary and
 * movingPinCode, each with an is-flag that starts true. Four of these rows also carry a caption
 * preset to one shared Chinese label; shopName has none. No weekday is cached here, and init()
 * only forwards the date and time patterns.
 */
package com.quadalin.wannengcamera.info.waterModel;

import com.quadalin.wannengcamera.R;

import java.io.Serializable;

/**
 * Watermark template 107.
 */
public class Water_107_Model extends BaseWaterModel implements Serializable {
    public String customList = "[]";
    public boolean isMovingPinCode = true;
    public boolean isSalesman = true;
    public boolean isShopName = true;
    public boolean isTradeName = true;
    public boolean isVisitSummary = true;
    public boolean iscWeather = true;
    public String movingPinCode = "";
    public String movingPinCodeTitle = "品牌图片";
    public String salesman = "";
    public String salesmanTitle = "品牌图片";
    public String shopName = "";
    public String tradeName = "";
    public String tradeNameTitle = "品牌图片";
    public String visitSummary = "";
    public String visitSummaryTitle = "品牌图片";

    public Water_107_Model() {
        layoutId = R.layout.watermark_template_107;
        iconId = "pic_107";
        id = "107";
    }

    public void init() {
        init(formateDate, formateTime);
    }

}
