/*
 * Template-11 variant 11.8 with its own layout, icon and id; after the parent's init it switches
 * the date display off.
 */
package com.quadalin.wannengcamera.info.waterModel

import android.content.Context
import com.quadalin.wannengcamera.R
import java.io.Serializable

class Water_11_8_Model:Water_11_Model(),Serializable {
    init {
        layoutId= R.layout.watermark_template_11_8
        iconId="pic_11_8"
        id = "11.8"
    }

    override fun init(context: Context) {
        super.init(context)
        setcDate(false)
    }

}
