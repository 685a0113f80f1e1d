/*
 * Watermark model for template 13.1, an epidemic-prevention layout with a title toggle. The init
 * block sets formats, layout, icon and id. init() fills the date through the base class and takes
 * the weekday from the returned timestamp. In this model the weather field holds the application's
 * channel name instead of weather data, and setWT reloads it from there.
 */
package com.quadalin.wannengcamera.info.waterModel

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.utils.toolbox.DateUtils
import java.io.Serializable
import java.util.Date

/**
 * 水印模板 13.1
 */
class Water_13_1_Model:BaseWaterModel(),Serializable {
    var week:String =""
    var tip:String = ""
    var iscWeather:Boolean = true
    var title:String="疫情防控水印"
    var iscTitle = true
    init {
        formateDate= DateUtils.DATE_FORMAT_F
        formateTime= "HH:mm"
        layoutId = R.layout.watermark_template_13_1
        iconId="pic_13_1"
        id = "13.1"
    }

    fun init(){
        //填充日期
        val init = super.init(DateUtils.DATE_FORMAT_F, "HH:mm")
        week = DateUtils.dateToWeek(Date(init))
        //频道名称
        weather = MyApplication.getInstance().channelName
    }

    override fun setWK(week: String) {
        this.week = week
    }

    override fun setWT() {
        weather = MyApplication.getInstance().channelName
    }

}
