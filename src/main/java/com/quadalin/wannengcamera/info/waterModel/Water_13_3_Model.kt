/*
 * Template 13.3, built on Water_13_Model, with its own layout, icon and id plus a seconds value.
 */
package com.quadalin.wannengcamera.info.waterModel

import com.quadalin.wannengcamera.R
import com.utils.toolbox.DateUtils
import java.io.Serializable

/**
 * 水印模板 13.3
 */
class Water_13_3_Model:Water_13_Model(),Serializable {
    var second = "00"
    init {
        layoutId = R.layout.watermark_template_13_3
        iconId="pic_13_3"
        id = "13.3"
        // The seconds are read once, when the object is constructed; the inherited init() does not
        // update them later.
        second = DateUtils.getDateToString(System.currentTimeMillis(), "ss")
    }

}
