/*
 * Template 16.1, built on Water_16_Model. It sets its own layout, icon and id, turns the shooting
 * switch on, starts with a single unselected, empty remark row and sets its theme colour.
 */
package com.quadalin.wannengcamera.info.waterModel

import com.quadalin.wannengcamera.R

class Water_16_1_Model:Water_16_Model() {
    init {
        layoutId = R.layout.watermark_template_16_1
        iconId="pic_16_1"
        id = "16.1"
        //默认打开拍摄人开关
        setIscShooting(true)
        setCustomList("[{\"isSelect\":false,\"title\":\"备注\",\"value\":\"\"}]")
        themeColor = "#fec432"
    }
}
