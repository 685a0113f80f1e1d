/*
 * Watermark model for template 118. The init block fixes the date and time formats, layout, icon
 * and id. init() fills the date through the base class, takes the weekday from the returned
 * timestamp, then builds the weather text. setWK and setWT let callers refresh the weekday or the
 * weather on their own, without redoing the date.
 */
package com.quadalin.wannengcamera.info.waterModel

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.utils.toolbox.DateUtils
import java.io.Serializable
import java.util.Date

class Water_118_Model : BaseWaterModel(), Serializable {
    var week:String =""
    var iscWeather:Boolean = true//天气开关
    var isRemark:Boolean = false//备注
    var remark:String="点击水印编辑备注";//备注
    var iscRightTopPath:Boolean = false//右上角路径
    var rightTopPath:String="已关闭"//右上角路径标题
    var iscRightBottomPath:Boolean = false//右下角路径
    var rightBottomPath:String=""//右下角路径标题

    var pos:Int = -1//水印所在位置
    var qrCode:Boolean = false//导航二维码
    init {
        formateDate= DateUtils.DATE_FORMAT_F
        formateTime= "HH:mm"
        layoutId = R.layout.watermark_template_118
        iconId="pic_118"
        id = "118"
        iscAltitude = true
    }

    /**
     * When no weather info is available, weather keeps its previous value. Otherwise the ℃ sign is
     * stripped and the temperature is shown as a range up to five degrees higher, so "20℃" becomes
     * "20~25℃ " followed by wind_dir. toInt throws if what remains is not a plain integer.
     */
    private fun getWeatherData(){
        val weatherInfo = MyApplication.getInstance().weatherInfo
        if (weatherInfo!=null){
            with(weatherInfo){
                val newTemperature = temperature.replace("℃","")
                weather = (newTemperature+"~"+(newTemperature.toInt()+5)+"℃ "+ wind_dir)
            }
        }
    }

    fun init(){
        //填充日期
        val init = super.init(DateUtils.DATE_FORMAT_F, "HH:mm")
        week = DateUtils.dateToWeek(Date(init))
        //天气赋值
        getWeatherData()
    }

    override fun setWK(week: String) {
        this.week = week
    }

    override fun setWT() {
        getWeatherData()
    }
}
