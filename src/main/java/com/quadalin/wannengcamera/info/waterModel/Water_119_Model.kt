/*
 * Watermark model for template 119: a titled layout with toggles for air pressure, photographer,
 * remark and three marks, plus a custom list held as a JSON array string. The init block sets
 * formats, layout, icon and id, and turns picture display on. init() fills the date through the
 * base class, takes the weekday from the returned timestamp via dateToWeek2, and writes the
 * weather line. setWK and setWT refresh the weekday and the weather separately.
 */
package com.quadalin.wannengcamera.info.waterModel

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.utils.toolbox.DateUtils
import java.io.Serializable
import java.util.Date

class Water_119_Model:BaseWaterModel(),Serializable{
    var week:String =""
    var title:String = "物业管理 真情服务"
    var isTitle = true
    var airPressure:String = "1014"
    var isAirPressure = true
    var photographer:String = "拍摄人"
    var photographerCont:String = ""
    var isPhotographer = true
    var isPhotographerHighlighted = false
    var remark:String = "备注"
    var remarkCont:String = ""
    var isRemark = true
    var isRemarkHighlighted = false
    /**
     * Serialized JSON array of custom rows, starting out empty.
     */
    var customList:String = "[]"
    var iscWeather:Boolean = true//天气开关
    var mark1:String = "执勤巡逻"
    var isMark1 = true
    var mark2:String = "7X24守护"
    var isMark2 = true
    var mark3:String = "五星服务"
    var isMark3 = true

    init {
        formateDate= DateUtils.DATE_FORMAT_D
        formateTime= "HH:mm"
        layoutId = R.layout.watermark_template_119
        iconId="pic_119"
        id = "119"
        setShowPic(true)
    }
    /**
     * When no weather info is available, weather is left unchanged. Otherwise it joins info, the
     * temperature with ℃ rewritten as °C, and the wind fields. For example, info "Sunny" and "20℃"
     * give "Sunny 20°C  " followed by wind_dir and wind_class, with no space between those two.
     */
    private fun getWeather1(){
        val weatherInfo = MyApplication.getInstance().weatherInfo
        if (weatherInfo!=null){
            with(weatherInfo){
                var replace = temperature.replace("℃", "°C")
                weather = (info+" "+replace+"  "+ wind_dir+wind_class)
            }
        }
    }

    fun init(){
        //填充日期
        val init = super.init(DateUtils.DATE_FORMAT_D, "HH:mm")
        week = DateUtils.dateToWeek2(Date(init))
        //天气赋值
        getWeather1()
    }

    override fun setWK(week: String) {
        this.week = week
    }

    override fun setWT() {
        getWeather1()
    }
}
