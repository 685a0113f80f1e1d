/*
 * Open base for the template-13 family, holding the weekday, tip, remark and custom-list state;
 * subclasses change only the layout, icon and id. init() fills the date through the base class
 * with yyyy-MM-dd and HH:mm, derives the weekday, and puts the channel name into weather. setWK,
 * getWK and setWT read or refresh those values one at a time.
 */
package com.quadalin.wannengcamera.info.waterModel

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.utils.toolbox.DateUtils
import java.io.Serializable
import java.util.Date

open class Water_13_Model:BaseWaterModel(),Serializable {
    var week:String =""
    var tip:String = ""
    var iscTip = false
    var iscWeather:Boolean = true//天气开关
    override fun getWK(): String {
        return week
    }
    var isRemarkType:Boolean = true
    /**
     * The default custom list is a JSON array with one selected remark row.
     */
    var customList:String = "[{\"isSelect\":true,\"title\":\"备注\",\"value\":\"万能水印相机可随时随地修改水印\"}]"

    init {
        formateDate= "yyyy-MM-dd"
        formateTime= "HH:mm"
        layoutId = R.layout.watermark_template_13
        iconId="pic_13"
        id = "13"
    }

    var remark:String = "万能水印相机已验证"

    var iscRemark = true//备注开关
    var isShading = false

    fun init(){
        //填充日期
        val init = super.init("yyyy-MM-dd", "HH:mm")
        week = DateUtils.dateToWeek(Date(init))
        //频道名称
        weather = MyApplication.getInstance().channelName
        isCLoLa = false
    }

    override fun setWK(week: String) {
        this.week = week
    }

    override fun setWT() {
        weather = MyApplication.getInstance().channelName
    }
}
