/*
 * Variant 11.10 of the template-11 watermark, which adds seconds to the shown time. After the
 * parent's init it turns the date off and sets the tip to the clock-out text.
 */
package com.quadalin.wannengcamera.info.waterModel

import android.content.Context
import com.quadalin.wannengcamera.R
import com.utils.toolbox.DateUtils
import java.io.Serializable

class Water_11_10_Model:Water_11_Model(),Serializable {
    var second = "00"
    /**
     * With getTime() "08:30" and second "05" this yields "08:30:05". second is captured only in
     * init, so it stays fixed until init runs again.
     */
    fun displayTime() = "${getTime()}:$second"
    init {
        layoutId= R.layout.watermark_template_11_10
        iconId="pic_11_10"
        id = "11.10"
        formateTime = "HH:mm"
    }

    override fun init(context: Context) {
        super.init(context)
        setcDate(false)
        second = DateUtils.getDateToString(System.currentTimeMillis(), "ss")
        setTip("下班打卡")
    }

}
