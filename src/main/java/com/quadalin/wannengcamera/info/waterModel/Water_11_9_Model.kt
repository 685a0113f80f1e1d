/*
 * Template-11 variant 11.9 with its own layout, icon and id; after the parent's init it hides the
 * date and shows the picture.
 */
package com.quadalin.wannengcamera.info.waterModel

import android.content.Context
import com.quadalin.wannengcamera.R
import java.io.Serializable

class Water_11_9_Model:Water_11_Model(),Serializable {
    init {
        layoutId= R.layout.watermark_template_11_9
        iconId="pic_11_9"
        id = "11.9"
    }

    override fun init(context: Context) {
        super.init(context)
        setcDate(false)
        showPic = true
    }

}
