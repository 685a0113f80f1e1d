/*
 * Template-11 variant 11.6 with its own layout, icon and id; after the parent's init it switches
 * the date display off.
 */
package com.quadalin.wannengcamera.info.waterModel

import android.content.Context
import com.quadalin.wannengcamera.R
import java.io.Serializable

class Water_11_6_Model:Water_11_Model(),Serializable {
    init {
        layoutId= R.layout.watermark_template_11_6
        iconId="pic_11_6"
        id = "11.6"
    }

    override fun init(context: Context) {
        super.init(context)
        setcDate(false)
    }

}
