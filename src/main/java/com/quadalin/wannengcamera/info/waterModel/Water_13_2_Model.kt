/*
 * Template 13.2 keeps all of Water_13_Model's fields and behaviour and changes only the layout,
 * icon and id.
 */
package com.quadalin.wannengcamera.info.waterModel

import com.quadalin.wannengcamera.R
import java.io.Serializable

/**
 * 水印模板 13.2
 */
class Water_13_2_Model:Water_13_Model(),Serializable {
    init {
        layoutId = R.layout.watermark_template_13_2
        iconId="pic_13_2"
        id = "13.2"
    }
}
