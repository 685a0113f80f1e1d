package com.quadalin.wannengcamera.utils

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_10_Model
import com.quadalin.wannengcamera.info.waterModel.Water_11_Model
import com.quadalin.wannengcamera.info.waterModel.Water_12_Model
import com.quadalin.wannengcamera.info.waterModel.Water_13_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_13_Model
import com.quadalin.wannengcamera.info.waterModel.Water_14_Model
import com.quadalin.wannengcamera.info.waterModel.Water_15_Model
import com.quadalin.wannengcamera.info.waterModel.Water_16_Model
import com.quadalin.wannengcamera.info.waterModel.Water_17_Model
import com.quadalin.wannengcamera.info.waterModel.Water_18_Model
import com.quadalin.wannengcamera.info.waterModel.Water_19_Model
import com.quadalin.wannengcamera.info.waterModel.Water_20_Model
import com.quadalin.wannengcamera.info.waterModel.Water_21_Model
import com.quadalin.wannengcamera.info.waterModel.Water_22_Model
import com.quadalin.wannengcamera.info.waterModel.Water_23_Model
import com.quadalin.wannengcamera.info.waterModel.Water_24_Model
import com.quadalin.wannengcamera.info.waterModel.Water_25_Model
import com.quadalin.wannengcamera.info.waterModel.Water_26_Model
import com.quadalin.wannengcamera.info.waterModel.Water_27_Model
import com.quadalin.wannengcamera.info.waterModel.Water_28_Model
import com.quadalin.wannengcamera.info.waterModel.Water_29_Model
import com.quadalin.wannengcamera.info.waterModel.Water_2_Model
import com.quadalin.wannengcamera.info.waterModel.Water_30_Model
import com.quadalin.wannengcamera.info.waterModel.Water_31_Model
import com.quadalin.wannengcamera.info.waterModel.Water_32_Model
import com.quadalin.wannengcamera.info.waterModel.Water_33_Model
import com.quadalin.wannengcamera.info.waterModel.Water_34_Model
import com.quadalin.wannengcamera.info.waterModel.Water_35_Model
import com.quadalin.wannengcamera.info.waterModel.Water_36_Model
import com.quadalin.wannengcamera.info.waterModel.Water_37_Model
import com.quadalin.wannengcamera.info.waterModel.Water_38_Model
import com.quadalin.wannengcamera.info.waterModel.Water_39_Model
import com.quadalin.wannengcamera.info.waterModel.Water_3_Model
import com.quadalin.wannengcamera.info.waterModel.Water_40_Model
import com.quadalin.wannengcamera.info.waterModel.Water_41_Model
import com.quadalin.wannengcamera.info.waterModel.Water_42_Model
import com.quadalin.wannengcamera.info.waterModel.Water_43_Model
import com.quadalin.wannengcamera.info.waterModel.Water_44_Model
import com.quadalin.wannengcamera.info.waterModel.Water_45_Model
import com.quadalin.wannengcamera.info.waterModel.Water_46_Model
import com.quadalin.wannengcamera.info.waterModel.Water_47_Model
import com.quadalin.wannengcamera.info.waterModel.Water_48_Model
import com.quadalin.wannengcamera.info.waterModel.Water_49_Model
import com.quadalin.wannengcamera.info.waterModel.Water_4_Model
import com.quadalin.wannengcamera.info.waterModel.Water_50_Model
import com.quadalin.wannengcamera.info.waterModel.Water_5_Model
import com.quadalin.wannengcamera.info.waterModel.Water_6_Model
import com.quadalin.wannengcamera.info.waterModel.Water_7_Model
import com.quadalin.wannengcamera.info.waterModel.Water_8_Model
import com.quadalin.wannengcamera.info.waterModel.Water_9_Model
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.google.gson.GsonBuilder
import com.utils.toolbox.TimeUtils

import java.util.Date

// Copies the edited watermark rows, matched by their title, onto each template's model.
object WaterModelFiller {

    /**
     * Applies the edited rows to a Water_34_Model in list order. When a title appears twice, the
     * later row overwrites the earlier one, and titles not listed below are ignored.
     */
    fun fillWater34(model: Water_34_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            // Every type 8 row writes the single phone slot and keeps its own title as phoneTitle,
            // so with several type 8 rows the last one wins. The row still goes through the title
            // switch below.
            if (wl.type == 8){
                model.phone = wl.value
                model.phoneTitle = wl.title
                model.isIscPhone = wl.isC
            }
            // Titles are compared by exact string equality. A label with different wording or
            // extra spaces matches no branch, and its row changes nothing.
            when (wl.title) {
                "宣传语" ->{
                    model.title = wl.value
                    model.isIscTitle = wl.isC
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                }
                "天气" ->{
                    model.weather = wl.value
                    model.isIscWeather = wl.isC
                }
                "海拔" ->{
                    // Altitude fields are written by the helper from the whole row, not copied
                    // here.
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }

                "业务介绍" ->{
                    model.business = wl.value
                    model.isIscBusiness = wl.isC
                }
            }
        }

    }
    /**
     * The parameter is BaseWaterModel and only some branches cast it. Another subclass therefore
     * throws ClassCastException only when one of the casting titles ("备注", "拍摄时间", "天气", "电话",
     * "IMEI", "拍照现场") is present; the other titles work on any model.
     */
    fun fillWater35(model: BaseWaterModel, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            when (wl.title) {
                "备注" ->{
                    (model as Water_35_Model).remark = wl.value
                    // The cast on the line above smart-casts model for the rest of this branch,
                    // which is what lets this line reach isIscRemark.
                    model.isIscRemark = wl.isC
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    // The week set next is parsed from this same text with TimeUtils.DEFAULT_35,
                    // so the date value has to follow that pattern for date and week to describe
                    // the same day.
                    model.setcDate(wl.isC)
                    (model as Water_35_Model).week = TimeUtils.dateToWeek( Date(TimeUtils.toMillis(wl.value, TimeUtils.DEFAULT_35)))
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "天气" ->{
                    model.weather = wl.value
                    (model as Water_35_Model).isIscWeather = wl.isC
                }
                "电话" ->{
                    (model as Water_35_Model).phone = wl.value
                    model.isIscPhone = wl.isC
                }
                "IMEI" ->{
                    (model as Water_35_Model).setIMEI(wl.value)
                    model.isIscIMEI = wl.isC
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "日期参数" ->{
                    // The "日期参数" row is stored verbatim as myWeek with its own flag; it never
                    // recomputes week.
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "拍照现场" ->{
                    (model as Water_35_Model).isIscPhotoSpot = wl.isC
                }
                "现场拍照水印" ->{
                    model.isWatermark = wl.isC
                    // MyApplication.isLocationReady is process-wide. This fill overwrites it with
                    // the row's checkbox, so the template filled last that has this row decides
                    // the flag for the whole app.
                    MyApplication.isLocationReady = wl.isC
                }

            }
        }
    }
    /**
     * mapZoom and mapTrans reach the model only when a "品牌图片" row is present. rlMakeMap is used
     * only for a "地图" row, where it goes to WaterExtraHelper.addMapView.
     */
    fun fillWater36(
        model: Water_36_Model,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float,
        rlMakeMap: RelativeLayout
    ) {
        for (wl in list) {
            // Type 8 rows are the renameable fields. Each branch matches either the title already
            // stored on the model or the default label. A match then stores the row's title, so a
            // field renamed in an earlier fill keeps matching. A row whose title equals neither is
            // dropped by this switch.
            if (wl.type == 8){
                // Branches are tried top to bottom and the first match wins. If two stored titles
                // happen to be equal, only the earlier field receives the value.
                when(wl.title){
                    model.tenementTitle ,"物业单位"->{
                        model.tenement = wl.value
                        model.tenementTitle = wl.title
                        model.isIscTenement = wl.isC
                    }
                    model.villageNameTitle, "小区名称"->{
                        model.villageName = wl.value
                        model.villageNameTitle = wl.title
                        model.isIscVillageName = wl.isC
                    }
                    model.examineTitle, "巡检类型"->{
                        model.examine = wl.value
                        model.examineTitle = wl.title
                        model.isIscExamine = wl.isC
                    }
                    model.examinePersonTitle, "巡检人"->{
                        model.examinePerson = wl.value
                        model.examinePersonTitle = wl.title
                        model.isIscExaminePerson = wl.isC
                    }
                    model.repairTitle, "问题备注"->{
                        model.repair = wl.value
                        model.repairTitle = wl.title
                        model.isIscRepair = wl.isC
                    }
                    model.maintainTitle, "维修负责人"->{
                        model.maintain = wl.value
                        model.maintainTitle = wl.title
                        model.isIscMaintain = wl.isC
                    }
                    model.pavilionTitle, "楼阁"->{
                        model.pavilion = wl.value
                        model.pavilionTitle = wl.title
                        model.isIscPavilion = wl.isC
                    }
                    model.buildingTitle, "楼栋"->{
                        model.building = wl.value
                        model.buildingTitle = wl.title
                        model.isIscBuilding = wl.isC
                    }
                    model.elementTitle, "单元"->{
                        model.element = wl.value
                        model.elementTitle = wl.title
                        model.isIscElement = wl.isC
                    }
                    model.remarkTitle, "备注"->{
                        model.remark = wl.value
                        model.remarkTitle = wl.title
                        model.isIscRemark = wl.isC
                    }
                }
            }
            // Type 8 rows are not excluded here. A renameable row whose title equals one of these
            // fixed labels also fills that field.
            when (wl.title) {
                "地图" ->{
                    model.map = wl.value
                    model.isMap = wl.isC
                    // mapLock2 takes the row's mapLock before the helper is called with the same
                    // row.
                    model.mapLock2 = wl.mapLock
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)
                }
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                    model.isShowPic = wl.isC
                    // zoom and trans come from the caller's arguments, not from the row.
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "天气" ->{
                    model.weather = wl.value
                    model.isIscWeather = wl.isC
                }
                "地点" -> {
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    // isAutoDate follows the row's isAuto and is set alongside the date text,
                    // before week is derived.
                    model.isAutoDate = wl.isAuto
                    // The week is derived from the date text with WATER_82_DATE_FORMAT. A value in
                    // another pattern will not give the matching weekday.
                    model.week = TimeUtils.dateToWeek( Date(TimeUtils.toMillis(wl.value, TimeUtils.WATER_82_DATE_FORMAT)))
                }
                "现场拍照" ->{
                    model.declare = wl.value
                    model.setcDeclare(wl.isC)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "标题" ->{
                    model.title = wl.value
                    model.isIscTitle = wl.isC
                }
                "导航二维码" ->{
                    // This row only toggles the QR code; its value is not read.
                    model.isQrCode = wl.isC
                }
            }
        }
    }
    /**
     * Fills a Water_37_Model. Only the type 9 numbering row and four fixed labels are read.
     */
    fun fillWater37(model: Water_37_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            // A type 9 row is the numbering row and its title becomes numberName, so renaming that
            // row renames the number's label. With several type 9 rows the last one wins.
            if (wl.type == 9){
                model.waterNumber = wl.value
                model.isWaterStatus = wl.isC
                model.isWaterNumberIsAuto = wl.isAuto
                model.numberName = wl.title
            }
            when (wl.title) {
                "日期" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "自定义文字" ->{
                    model.custom = wl.value
                    model.isIscCustom = wl.isC
                }
            }
        }
    }
    /**
     * The index from withIndex is not read, so this fill depends only on titles, not on row order.
     */
    fun fillWater38(model: Water_38_Model, list: ArrayList<Water_Level_Model>) {
        for ((index,wl) in list.withIndex()) {
            when (wl.title) {
                "主题" ->{
                    model.theme = wl.value
                    model.isIscTheme = wl.isC
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期" ->{
                    model.date = wl.value
                    // The week is parsed from the date text with WATER_60_DATE_FORMAT.
                    model.week = TimeUtils.dateToWeek( Date(TimeUtils.toMillis(wl.value, TimeUtils.WATER_60_DATE_FORMAT)))
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "网格员" ->{
                    model.grid = wl.value
                    model.isIscGrid = wl.isC
                }
                "工作纪实" ->{
                    model.work = wl.value
                    model.isIscWork = wl.isC
                }
                "所属单位" ->{
                    model.affiliatedUnit = wl.value
                    model.isIscAffiliatedUnit = wl.isC
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "服务对象" ->{
                    model.service = wl.value
                    model.isIscService = wl.isC
                }
                "网格名称" ->{
                    model.gridName = wl.value
                    model.isIscGridName = wl.isC
                }
            }
        }
    }
    /**
     * mapZoom and mapTrans reach the model only through a "品牌图片" row, and rlMakeMap only through a
     * "地图" row.
     */
    fun fillWater39(
        model: Water_39_Model,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float,
        rlMakeMap: RelativeLayout
    ) {

        for ((index,wl) in list.withIndex()) {
            when (wl.title) {
                "地图" ->{
                    model.map = wl.value
                    model.isMap = wl.isC
                    model.mapLock2 = wl.mapLock
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)
                }
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                    model.isShowPic = wl.isC
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "昵称" ->{
                    model.people = wl.value
                    model.isIscPeople = wl.isC
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)

                }
                "备注" ->{
                    model.remark = wl.value
                    model.isRemark = wl.isC
                }
                "天气" ->{
                    model.weather = wl.value
                    model.isWeather = wl.isC
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "形状" ->{
                    // The value must be a decimal integer string. String.toInt throws
                    // NumberFormatException for anything else, including an empty value. The rows
                    // before it stay applied and the rest of the list is not.
                    model.shape = wl.value.toInt()
                    model.isShape = wl.isC
                }
                "日期" ->{
                    model.date = wl.value
                    // The week uses WATER_65_DATE_FORMAT; the same label in fillWater38 uses
                    // WATER_60_DATE_FORMAT.
                    model.week = TimeUtils.dateToWeek( Date(TimeUtils.toMillis(wl.value, TimeUtils.WATER_65_DATE_FORMAT)))
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "时间验证" ->{
                    // "时间验证" fills make/isMake on this model.
                    model.make = wl.value
                    model.isMake = wl.isC
                }
                "导航二维码" ->{
                    model.isQrCode = wl.isC
                }
            }
        }
    }
    /**
     * Fills a Water_3_Model by title only.
     */
    fun fillWater3(model: Water_3_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "备注" ->{
                    model.note = wl.value
                    model.isNote = wl.isC
                }
                "天气" ->{
                    model.weather = wl.value
                    model.isWeather = wl.isC
                }
                "日期" ->{
                    // The one-argument formatWeek is used here, so the date text is read with
                    // whatever default pattern that overload applies, not with one named here.
                    model.week = WeekFormatter.formatWeek(wl.value)

                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC

                }
            }
        }
    }
    /**
     * The index from withIndex is not read; only titles matter.
     */
    fun fillWater40(model: Water_40_Model, list: ArrayList<Water_Level_Model>) {

        for ((index,wl) in list.withIndex()) {
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期" ->{
                    model.date = wl.value
                    // The week is parsed with WATER_60_DATE_FORMAT.
                    model.week = TimeUtils.dateToWeek( Date(TimeUtils.toMillis(wl.value, TimeUtils.WATER_60_DATE_FORMAT)))
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
            }
        }
    }

    /**
     * Although typed as BaseWaterModel, the cast used to store customList after the loop makes any
     * model other than Water_41_Model throw. That happens after all rows have already been
     * applied.
     */
    fun fillWater41(
        model: BaseWaterModel,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float
    ) {
        // Type 10 rows are collected in list order and written to customList as JSON after the
        // loop. customList is replaced on every call, so custom rows missing from this list do not
        // survive.
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        for (wl in list) {
            // All type 8 rows share one remark slot and its label; the last one wins.
            if (wl.type == 8){
                (model as Water_41_Model).remark = wl.value
                model.remarkTitle = wl.title
                model.isIscRemark = wl.isC
            }
            if (wl.type == 10){
                // Each custom entry keeps title, value and checkbox. No highlight flag is passed
                // here, unlike fillWater11.
                titleTextInfoList.add(TitleTextInfo(wl.title,wl.value,wl.isC))
            }
            when (wl.title) {
                "大标题" ->{
                    (model as Water_41_Model).title = wl.value
                    model.isTitle = wl.isC
                }
                "天气" ->{
                    (model as Water_41_Model).weather = wl.value
                    model.isWeather = wl.isC
                }
                "日期" ->{
                    // isAutoDate is set first. The week is then parsed with DEFAULT_41 before date
                    // and its flag are stored.
                    model.isAutoDate = wl.isAuto
                    (model as Water_41_Model).week = TimeUtils.dateToWeek( Date(TimeUtils.toMillis(wl.value, TimeUtils.DEFAULT_41)))
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "分类管理" ->{
                    (model as Water_41_Model).manageProperty = wl.value
                    model.isIscManageProperty = wl.isC
                }
                "描述" ->{
                    (model as Water_41_Model).describe = wl.value
                    model.isDescribe = wl.isC
                }
                "地点" ->{
                    (model as Water_41_Model).address = wl.value
                    model.setcAddress(wl.isC)
                }
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                    // zoom and trans are the caller's values and are written only when the brand
                    // image row is present.
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "品牌申明" ->{
                    (model as Water_41_Model).declare = wl.value
                    model.setcDeclare(wl.isC)
                }
                "时间" ->{
                    // isAutoTime follows the time row's isAuto.
                    model.isAutoTime = wl.isAuto
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "时间标题" ->{
                    (model as Water_41_Model).timeSelection = wl.value
                    model.isIscTimeSelection = wl.isC
                }
            }
        }
        (model as Water_41_Model).customList = GsonBuilder().o().create().toJson(titleTextInfoList)
    }
    /**
     * Same title handling as fillWater41 for the shared labels, but the parameter is already
     * Water_42_Model, so no cast is involved.
     */
    fun fillWater42(
        model: Water_42_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        // Type 10 rows become the custom list, in list order.
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        for (wl in list) {
            if (wl.type == 10){
                titleTextInfoList.add(TitleTextInfo(wl.title,wl.value,wl.isC))
            }
            when (wl.title) {
                "大标题" ->{
                    model.title = wl.value
                    model.isTitle = wl.isC
                }
                "天气" ->{
                    model.weather = wl.value
                    model.isWeather = wl.isC
                }
                "日期" ->{
                    model.isAutoDate = wl.isAuto
                    // The week uses DEFAULT_41, the same pattern as fillWater41.
                    model.week = TimeUtils.dateToWeek( Date(TimeUtils.toMillis(wl.value, TimeUtils.DEFAULT_41)))
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "时间" ->{
                    model.isAutoTime = wl.isAuto
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "时间标题" ->{
                    model.timeSelection = wl.value
                    model.isIscTimeSelection = wl.isC
                }
            }
        }
        // Replaced on every call. With no type 10 rows the stored JSON describes an empty list, so
        // previous custom rows are cleared.
        model.customList = GsonBuilder().o().create().toJson(titleTextInfoList)
    }
    /**
     * Fills a Water_43_Model by title only.
     */
    fun fillWater43(model: Water_43_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期" ->{
                    model.isAutoDate = wl.isAuto
                    // The week is parsed with WATER_56_DATE_FORMAT.
                    model.week = TimeUtils.dateToWeek( Date(TimeUtils.toMillis(wl.value, TimeUtils.WATER_56_DATE_FORMAT)))
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "时间" ->{
                    model.isAutoTime = wl.isAuto
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
            }
        }
    }
    /**
     * A row is either a renameable inspection field (type 8) or a custom entry (type 10), never
     * both. Either kind still passes through the title switch below.
     */
    fun fillWater44(
        model: Water_44_Model,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float,
        rlMakeMap: RelativeLayout
    ) {
        // The cast when storing customList after the loop only restates the parameter type, so it
        // cannot fail here.
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        for (wl in list) {
            if (wl.type == 8){
                when(wl.title){
                    // Same matching rule as fillWater36: the stored title or the default label
                    // matches, the first matching branch wins, and the stored title then becomes
                    // the row's title.
                    model.inspector_title, "巡检人"->{
                        model.inspector_title = wl.title
                        model.inspector_vale = wl.value
                        model.isInspector = wl.isC
                    }
                    model.inspector_type_title, "巡检类型"->{
                        model.inspector_type_title = wl.title
                        model.inspector_type_vale = wl.value
                        model.isInspectorType = wl.isC
                    }
                    model.area_title, "清理区域"->{
                        model.area_title = wl.title
                        model.area_vale = wl.value
                        model.isArea = wl.isC
                    }
                    model.inspector_path_title, "巡检线路"->{
                        model.inspector_path_title = wl.title
                        model.inspector_path_vale = wl.value
                        model.isInspectorPath = wl.isC
                    }
                }
            } else if (wl.type == 10){
                // Custom entries keep title, value and checkbox, in list order.
                titleTextInfoList.add(TitleTextInfo(wl.title,wl.value,wl.isC))
            }

            when (wl.title) {
                "主题" ->{
                    model.title = wl.value
                    model.isTitle = wl.isC
                }
                "巡检单位" ->{
                    model.company = wl.value
                    model.isCompany = wl.isC
                }
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "地图" ->{
                    model.map = wl.value
                    model.isMap = wl.isC
                    model.mapLock2 = wl.mapLock
                    // Map fields are set from the row before the helper receives it together with
                    // rlMakeMap.
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)

                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "备注" ->{
                    model.remark = wl.value
                    model.isRemark = wl.isC
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "天气" ->{
                    model.weather = wl.value
                    model.isWeather = wl.isC
                }
                "日期" ->{
                    model.isAutoDate = wl.isAuto
                    // The week is parsed with WATER_65_DATE_FORMAT.
                    model.week = TimeUtils.dateToWeek( Date(TimeUtils.toMillis(wl.value, TimeUtils.WATER_65_DATE_FORMAT)))
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.isAutoTime = wl.isAuto
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "导航二维码" ->{
                    model.isQrCode = wl.isC
                }
            }
        }
        (model as Water_44_Model).customList = GsonBuilder().o().create().toJson(titleTextInfoList)
    }
    /**
     * Fills a Water_45_Model by title only.
     */
    fun fillWater45(
        model: Water_45_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        for (wl in list) {
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "备注" ->{
                    model.remark = wl.value
                    model.isRemark = wl.isC
                }
                "日期" ->{
                    model.date = wl.value
                    // The week is parsed with WATER_66_DATE_FORMAT.
                    model.week = TimeUtils.dateToWeek( Date(TimeUtils.toMillis(wl.value, TimeUtils.WATER_66_DATE_FORMAT)))

                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "时间验证" ->{
                    model.make = wl.value
                    model.isMake = wl.isC
                }
            }
        }
    }
    /**
     * Type 8 rows feed the five unit fields through the stored-title-or-default-label match. In
     * these branches the stored title is written first, then the flag and the value.
     */
    fun fillWater46(model: Water_46_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            if (wl.type == 8){
                when(wl.title){
                    // The first matching branch wins. Equal stored titles on two units send the
                    // value only to the earlier one.
                    model.constructionUnitTitle,"建设单位" ->{
                        model.constructionUnitTitle = wl.title
                        model.isIscConstructionUnit = wl.isC
                        model.constructionUnit = wl.value
                    }
                    model.supervisingUnitTitle,"监理单位"->{
                        model.supervisingUnitTitle = wl.title
                        model.isIscSupervisingUnit = wl.isC
                        model.supervisingUnit = wl.value
                    }
                    model.constructionOrganizationTitle,"施工单位"->{
                        model.constructionOrganizationTitle = wl.title
                        model.isIscConstructionOrganization = wl.isC
                        model.constructionOrganization = wl.value
                    }
                    model.designOrganizationTitle,"设计单位"->{
                        model.designOrganizationTitle = wl.title
                        model.isIscDesignOrganization = wl.isC
                        model.designOrganization = wl.value
                    }
                    model.explorationUnitTitle,"勘察单位"->{
                        model.explorationUnitTitle = wl.title
                        model.isIscExplorationUnit = wl.isC
                        model.explorationUnit = wl.value
                    }
                }
            }
            // The weather label in this switch ends with a space, so only a row titled with that
            // exact trailing space matches. A plain "天气" row changes nothing here.
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "备注" ->{
                    model.remark = wl.value
                    model.isIscRemark = wl.isC
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "天气 " ->{
                    model.weather = wl.value
                    // pos comes from the row's position field and is written only together with
                    // the weather.
                    model.pos = wl.position
                    model.isIscWeather = wl.isC
                }
                "大标题" ->{
                    model.projectName = wl.value
                    model.isIscProjectName = wl.isC
                }
                "手机号" ->{
                    model.photo = wl.value
                    model.isPhoto = wl.isC
                }
                "方位角" ->{
                    WaterExtraHelper.addAzimuth(model, wl)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "定位精度" ->{
                    model.positionaIAccuracy = wl.value
                    model.isPositionaIAccuracy = wl.isC
                }
                "工程名称" ->{
                    model.title = wl.value
                    model.isIscTitle = wl.isC
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    // isAutoDate follows the row's isAuto.
                    model.isAutoDate = wl.isAuto
                }
                "现场拍照水印" ->{
                    model.isWatermark = wl.isC
                    // Same process-wide flag as in fillWater35; the last filled template with this
                    // row decides it.
                    MyApplication.isLocationReady = wl.isC
                }
            }
        }
    }
    /**
     * Fills a Water_47_Model by title only.
     */
    fun fillWater47(model: Water_47_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            // The weather label below ends with a space, as in fillWater46. Rows titled "天气"
            // without it are ignored.
            when (wl.title) {
                "主题" ->{
                    model.title = wl.value
                    model.isIscTitle = wl.isC
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "备注" ->{
                    model.remark = wl.value
                    model.isIscRemark = wl.isC
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "签名" ->{
                    model.signatureIcon = wl.value
                    model.isSignature = wl.isC
                }
                "IMEI" ->{
                    // IMEI is set through setIMEI, not a property assignment.
                    model.setIMEI(wl.value)
                    model.isIMEI = wl.isC
                }
                "坐标系" ->{
                    model.coordinate = wl.value
                    model.isCoordinate = wl.isC
                }
                "天气 " ->{
                    model.weather = wl.value
                    model.pos = wl.position
                    model.isIscWeather = wl.isC
                }
                "手机号" ->{
                    model.photo = wl.value
                    model.isPhoto = wl.isC
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "现场拍照水印" ->{
                    model.isWatermark = wl.isC
                    // Overwrites the process-wide location flag with this row's checkbox.
                    MyApplication.isLocationReady = wl.isC
                }
            }
        }
    }

    /**
     * Type 8 rows are routed by their position in the list, not by title. Positions 5 to 9 fill
     * the customer address, photo, visit summary, tenement and village name fields.
     */
    fun fillWater48(model: Water_48_Model, list: ArrayList<Water_Level_Model>) {
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        // withIndex is zero-based, so position 5 is the sixth row. Inserting or removing a row
        // ahead of these shifts every mapping, and a type 8 row at any other position is ignored
        // by the position switch.
        for ((index,wl) in list.withIndex()) {
            if (wl.type == 10){
                // Type 10 rows are collected in list order for customList.
                titleTextInfoList.add(TitleTextInfo(wl.title,wl.value,wl.isC))
            }
            if (wl.type == 8){
                when(index){
                    // A row at these positions that is not type 8 never reaches this switch.
                    5->{
                        model.customerAddress = wl.value
                        model.customerAddressTitle = wl.title
                        model.isCustomerAddress = wl.isC
                    }
                    6->{
                        model.photo = wl.value
                        model.photoTitle = wl.title
                        model.isPhoto = wl.isC
                    }
                    7->{
                        model.visitSummary = wl.value
                        model.visitSummaryTitle = wl.title
                        model.isVisitSummary = wl.isC
                    }
                    8->{
                        model.tenement = wl.value
                        model.tenementTitle = wl.title
                        model.isTenement = wl.isC
                    }
                    9->{
                        model.villageName = wl.value
                        model.villageNameTitle = wl.title
                        model.isVillageName = wl.isC
                    }
                }
            }
            when (wl.title) {
                "业主信息" ->{
                    model.title = wl.value
                    model.isIscTitle = wl.isC
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "拜访人" ->{
                    model.visitor = wl.value
                    model.isVisitor = wl.isC
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
            }
        }
        // customList is replaced on every call by the JSON of the rows collected above.
        model.customList = GsonBuilder().o().create().toJson(titleTextInfoList)
    }
    /**
     * Fills a Water_49_Model by title only.
     */
    fun fillWater49(model: Water_49_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            when (wl.title) {
                "抗疫标题" ->{
                    model.title = wl.value
                    model.isTitle = wl.isC
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期" ->{
                    model.date = wl.value
                    // The week is parsed with WATER_60_DATE_FORMAT.
                    model.week = TimeUtils.dateToWeek( Date(TimeUtils.toMillis(wl.value, TimeUtils.WATER_60_DATE_FORMAT)))

                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
            }
        }
    }
    /**
     * Positions 1 and 5 fill name and company whatever the row's type or title. Row order is
     * therefore part of the contract.
     */
    fun fillWater4(model: Water_4_Model, list: ArrayList<Water_Level_Model>) {
        for ((index,wl) in list.withIndex()) {
            // withIndex is zero-based: 1 is the second row and 5 the sixth. These rows still go
            // through the title switch too, so a matching label also fills that field.
            when (index) {
                1 ->{
                    model.name = wl.value
                    model.nameTitle = wl.title
                    model.isIscName = wl.isC
                }
                5 -> {
                    model.company = wl.value
                    model.companyTitle = wl.title
                    model.isIscCompany = wl.isC
                }
            }
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "备注" ->{
                    model.note = wl.value
                    model.isNote = wl.isC
                }
                "天气" ->{
                    model.weather = wl.value
                    model.isWeather = wl.isC
                }
                "日期" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "标题" ->{
                    model.title = wl.value
                    model.isIscTitle = wl.isC
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
            }
        }
    }
    /**
     * Fills a Water_50_Model by title only. No week is derived here.
     */
    fun fillWater50(model: Water_50_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "备注" ->{
                    model.remark = wl.value
                    model.isRemark = wl.isC
                }
                "上报人" ->{
                    model.informer = wl.value
                    model.isInformer = wl.isC
                }
                "体温记录" ->{
                    model.temperatureRecords = wl.value
                    model.isTemperatureRecords = wl.isC
                }
                "单位名称" ->{
                    model.unit = wl.value
                    model.isUnit = wl.isC
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "核酸记录" ->{
                    model.nucleicRecords = wl.value
                    model.isNucleicRecords = wl.isC
                }
                "疫苗记录" ->{
                    model.vaccineRecords = wl.value
                    model.isVaccineRecords = wl.isC
                }
                "防疫主题" ->{
                    model.title = wl.value
                    model.isTitle = wl.isC
                }
            }
        }
    }
    /**
     * Fills a Water_5_Model by title only.
     */
    fun fillWater5(model: Water_5_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "备注" ->{
                    model.note = wl.value
                    model.isNote = wl.isC
                }

                "日期" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    // The one-argument formatWeek is used, so its default pattern applies to the
                    // date text.
                    model.week = WeekFormatter.formatWeek(wl.value)
                }
                "标题" ->{
                    model.title = wl.value
                    model.setcTitle(wl.isC)
                }
                "单位名称" ->{
                    model.name = wl.value
                    model.setcName(wl.isC)
                }
                "工作人员" ->{
                    model.user = wl.value
                    model.setcUser(wl.isC)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
            }
        }
    }
    fun fillWater6(model: Water_6_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
            }
        }
    }
    /**
     * Every type 8 row fills the one remark slot and its label; the last one wins.
     */
    fun fillWater7(model: Water_7_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            if (wl.type == 8){
                model.remark = wl.value
                model.remarkTitle = wl.title
                model.setcRemark(wl.isC)
            }
            // The weather label here ends with a space, so a plain "天气" row is ignored.
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "天气 " ->{
                    model.weather = wl.value
                    // pos takes the row's position.
                    model.pos = wl.position
                    model.setcWeather(wl.isC)
                }
                "日期" ->{
                    // The week is formatted with WATER_66_DATE_FORMAT before the date text itself
                    // is stored.
                    model.week = WeekFormatter.formatWeek(wl.value, TimeUtils.WATER_66_DATE_FORMAT)
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "体温" ->{
                    model.temperature = wl.value
                    model.isTemperature = wl.isC
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }

                "防控人/防控单位" ->{
                    model.unit = wl.value
                    model.setcUnit(wl.isC)
                }
            }
        }
    }
    /**
     * Every type 8 row fills the one remark slot; the last one wins.
     */
    fun fillWater8(model: Water_8_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            if (wl.type == 8){
                model.remark = wl.value
                model.remarkTitle = wl.title
                model.isIscRemark = wl.isC
            }
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期" ->{
                    // The week is formatted with WATER_65_DATE_FORMAT.
                    model.week = WeekFormatter.formatWeek(wl.value, TimeUtils.WATER_65_DATE_FORMAT)
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "签名" ->{
                    model.signatureIcon = wl.value
                    model.isSignature = wl.isC
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "现场拍照水印" ->{
                    model.isWatermark = wl.isC
                    // Overwrites the process-wide location flag with this row's checkbox.
                    MyApplication.isLocationReady = wl.isC
                }
            }
        }
    }
    /**
     * Type 8 rows are mapped by list position, not title: 7 execution area, 9 responsible person,
     * 12 design organisation, 13 exploration unit, 14 remark. The branch order does not matter
     * because the constants differ, but the list order does.
     */
    fun fillWater9(model: Water_9_Model, list: ArrayList<Water_Level_Model>) {
        for ((index,wl) in list.withIndex()) {
            // A type 8 row at any other position, or a non-type-8 row at these positions, is left
            // to the title switch only.
            if (wl.type == 8){
                when(index){
                    14 ->{
                        model.remarkTitle = wl.title
                        model.remark = wl.value
                        model.isIscRemark = wl.isC
                    }
                    9->{
                        model.responsibleTitle = wl.title
                        model.responsible = wl.value
                        model.isIscResponsible = wl.isC
                    }
                    12->{
                        model.designOrganizationTitle = wl.title
                        model.designOrganization = wl.value
                        model.isIscDesignOrganization = wl.isC
                    }
                    13->{
                        model.explorationUnitTitle = wl.title
                        model.explorationUnit = wl.value
                        model.isIscExplorationUnit = wl.isC
                    }

                    7->{
                        model.executionAreaTitle = wl.title
                        model.executionArea = wl.value
                        model.isIscExecutionArea = wl.isC
                    }
                }

            }
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "方位角" ->{
                    WaterExtraHelper.addAzimuth(model, wl)
                }
                "标题" ->{
                    model.title = wl.value
                    model.isIscTitle = wl.isC
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "验收人" ->{
                    model.acceptor = wl.value
                    model.isIscAcceptor = wl.isC
                }
                "验收内容" ->{
                    model.acceptance = wl.value
                    model.isIscAcceptance = wl.isC
                }
                "建筑单位" ->{
                    model.constructionUnit = wl.value
                    model.isIscConstructionUnit = wl.isC
                }
                "现场拍照水印" ->{
                    model.isWatermark = wl.isC
                    // Overwrites the process-wide location flag with this row's checkbox.
                    MyApplication.isLocationReady = wl.isC
                }


            }
        }
    }
    /**
     * Every type 8 row sets remarkTitle and mark; the last one wins.
     */
    fun fillWater10(model: Water_10_Model, list: ArrayList<Water_Level_Model>) {

        for (wl in list) {
            if (wl.type == 8){
                model.remarkTitle = wl.title
                model.mark = wl.value
                model.setcMark(wl.isC)
            }
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期" ->{
                    // The week is formatted with WATER_65_DATE_FORMAT.
                    model.week = WeekFormatter.formatWeek(wl.value, TimeUtils.WATER_65_DATE_FORMAT)
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "单位" ->{
                    // The fixed labels map to content1 through content5 as written in the branches
                    // below, not in label order.
                    model.content4 = wl.value
                    model.setcContent4(wl.isC)
                }
                "道路名称" ->{
                    model.content1 = wl.value
                    model.setcContent1(wl.isC)
                }
                "道路设施" ->{
                    model.content2 = wl.value
                    model.setcContent2(wl.isC)
                }
                "道路情况" ->{
                    model.content3 = wl.value
                    model.setcContent3(wl.isC)
                }
                "巡检人" ->{
                    model.content5 = wl.value
                    model.setcContent5(wl.isC)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
            }
        }

    }
    /**
     * A type 9 row is the numbering row and a type 10 row a custom entry; the else-if keeps a row
     * from being both. Both kinds still go through the title switch.
     */
    fun fillWater11(
        model: Water_11_Model,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float,
        rlMakeMap: RelativeLayout
    ) {
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        for (wl in list) {
            if (wl.type == 9){
                model.waterNumber = wl.value
                model.isWaterStatus = wl.isC
                model.isWaterNumberIsAuto = wl.isAuto
                model.numberName = wl.title
                // The numbering row also carries its highlight flag onto the model.
                model.isNumberHighlighted = wl.isHighlighted
            } else if (wl.type == 10){
                // Custom entries keep the row's highlight flag; fillWater25 passes false instead.
                titleTextInfoList.add(TitleTextInfo(wl.title,wl.value,wl.isC,wl.isHighlighted))
            }

            when (wl.title) {
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                    model.isShowPic = wl.isC
                    // zoom and trans come from the caller, not from the row.
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "打卡标题" ->{
                    model.title = wl.value
                    model.isIscTitle = wl.isC
                }
                "地图" ->{
                    model.map = wl.value
                    model.isMap = wl.isC
                    model.mapLock2 = wl.mapLock
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期" ->{
                    model.week = WeekFormatter.formatWeek(wl.value)
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "备注" ->{
                    model.tip = wl.value
                    model.setcTip(wl.isC)
                    model.isTipHighlighted = wl.isHighlighted
                }
                "天气" ->{
                    model.weather = wl.value
                    model.setcWeather(wl.isC)
                    model.isWeatherHighlighted = wl.isHighlighted
                }
                "速度" ->{
                    model.setcSpeed(wl.isC)
                    model.speed = wl.value
                    model.isSpeedHighlighted = wl.isHighlighted
                    // model.position takes the row's position2 and model.position2 takes
                    // position3; the row's position is not read here.
                    model.position = wl.position2
                    model.position2 = wl.position3
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "拍照路线" ->{
                    model.isOpenRoute = wl.isC
                }
                "时间验证" ->{
                    // The "时间验证" row fills remark and its flag on this model.
                    model.remark = wl.value
                    model.setcRemark(wl.isC)
                }
                "门店名(智能识别)" ->{
                    model.isStoreName = wl.isC
                }
                "工时、拍照张数" ->{
                    model.isOpenWork = wl.isC
                }
                "个人名片(自动)" ->{
                    model.isPersonalCard = wl.isC
                }
                "验证样式" ->{
                    model.isRemarkType = wl.isC
                }
                "导航二维码" ->{
                    model.isQrCode = wl.isC
                }

                "新版地图" -> {
                    model.isNewMap = wl.isC
                }
            }
        }
        (model as Water_11_Model).customList = GsonBuilder().o().create().toJson(titleTextInfoList)
    }

    /**
     * Type 8 rows at positions 5 to 8 fill content1 to content4, each with the row's title as key1
     * to key4, and position 9 fills the remark. Reordering the list changes which field gets which
     * row.
     */
    fun fillWater12(model: Water_12_Model, list: ArrayList<Water_Level_Model>) {
        for ((index,wl) in list.withIndex()) {
            if (wl.type == 8){
                // Zero-based positions: 5 is the sixth row.
                when(index){
                    5->{
                        model.content1 = wl.value
                        model.key1 = wl.title
                        model.setcContent1(wl.isC)
                    }
                    6->{
                        model.content2 = wl.value
                        model.key2 = wl.title
                        model.setcContent2(wl.isC)
                    }
                    7->{
                        model.content3 = wl.value
                        model.key3 = wl.title
                        model.setcContent3(wl.isC)
                    }
                    8->{
                        model.content4 = wl.value
                        model.key4 = wl.title
                        model.setcContent4(wl.isC)
                    }
                    9->{
                        model.remark = wl.value
                        model.remarkTitle = wl.title
                        model.setcRemark(wl.isC)
                    }
                }
            }
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期" ->{
                    // The week is formatted with WATER_66_DATE_FORMAT.
                    model.week = WeekFormatter.formatWeek(wl.value, TimeUtils.WATER_66_DATE_FORMAT)

                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "标题" ->{
                    model.title = wl.value
                    model.setcTitle(wl.isC)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
            }
        }
    }
    /**
     * The parameter is BaseWaterModel, but customList is stored through a cast after the loop, so
     * only a Water_13_Model completes the call. quickRemarkColor is applied only with a "快速备注"
     * row, and weatherStyle is used only with a "天气样式" row.
     */
    fun fillWater13(
        model: BaseWaterModel,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float,
        rlMakeMap: RelativeLayout,
        quickRemarkColor:String,
        weatherStyle: Int
    ) {
        // Type 10 rows, with their highlight flags, are collected in list order.
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        for (wl in list) {
            if (wl.type == 10){
                titleTextInfoList.add(TitleTextInfo(wl.title,wl.value,wl.isC,wl.isHighlighted))
            }
            when (wl.title) {
                "拍照路线" ->{
                    model.isOpenRoute = wl.isC
                }
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                    model.isShowPic = wl.isC
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "地图" ->{
                    model.map = wl.value
                    model.isMap = wl.isC
                    model.mapLock2 = wl.mapLock
                    // rlMakeMap is handed to the helper only here.
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)
                }
                "天气" ->{
                    model.weather = wl.value
                    (model as Water_13_Model).isIscWeather = wl.isC
                }
                "日期" ->{
                    (model as Water_13_Model).week = WeekFormatter.formatWeek(wl.value, TimeUtils.WATER_65_DATE_FORMAT)
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "提示" ->{
                    (model as Water_13_Model).tip = wl.value
                    model.isIscTip = wl.isC
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "时间验证" ->{
                    (model as Water_13_Model).remark = wl.value
                    model.isIscRemark = wl.isC
                }
                "门店名(智能识别)" ->{
                    model.isStoreName = wl.isC
                }
                "天气样式" ->{
                    // The caller's weatherStyle is passed on together with the row.
                    WaterExtraHelper.addWeatherStyle(model, wl, weatherStyle)
                }
                "底纹设置" ->{
                    (model as Water_13_Model).isShading = wl.isC
                }
                "个人名片(自动)" ->{
                    model.isPersonalCard = wl.isC
                }
                "验证样式" ->{
                    (model as Water_13_Model).isRemarkType = wl.isC
                }
                "快速备注" ->{
                    model.quickRemarks = wl.value
                    model.isQuickRemarks = wl.isC
                    // The color comes from the caller, not the row, and is written only when this
                    // row is present.
                    model.quickRemarkColor = quickRemarkColor
                }
                "车牌号(智能识别)" ->{
                    model.cardName = wl.value
                    model.isCardName = wl.isC
                }
                "导航二维码" ->{
                    model.isQrCode = wl.isC
                }
                "条形码(智能识别)" ->{
                    model.barCodeName = wl.value
                    model.isBarCodeName = wl.isC
                }
                "新版地图" -> {
                    model.isNewMap = wl.isC
                }
            }
        }
        (model as Water_13_Model).customList = GsonBuilder().o().create().toJson(titleTextInfoList)
    }


    /**
     * Takes no zoom or translation arguments; rlMakeMap is used only for a "地图" row.
     */
    fun fillWater131(
        model: Water_13_1_Model,
        list: ArrayList<Water_Level_Model>,
        rlMakeMap: RelativeLayout
    ) {
        for (wl in list) {
            when (wl.title) {
                "拍照路线" ->{
                    model.isOpenRoute = wl.isC
                }
                "标题" ->{
                    model.title = wl.value
                    model.isIscTitle = wl.isC
                }
                "地图" ->{
                    model.map = wl.value
                    model.isMap = wl.isC
                    model.mapLock2 = wl.mapLock
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)
                }
                "天气" ->{
                    model.weather = wl.value
                    model.isIscWeather = wl.isC
                }
                "日期" ->{
                    // The week is formatted with WATER_66_DATE_FORMAT.
                    model.week = WeekFormatter.formatWeek(wl.value, TimeUtils.WATER_66_DATE_FORMAT)

                    model.date = wl.value
                    model.setcDate(wl.isC)
                    // isAutoDate follows the row's isAuto.
                    model.isAutoDate = wl.isAuto
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "导航二维码" ->{
                    model.isQrCode = wl.isC
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)

                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
            }
        }
    }
    /**
     * Every type 8 row fills the single remark slot and label; the last one wins.
     */
    fun fillWater14(model: Water_14_Model, list: ArrayList<Water_Level_Model>) {

        for (wl in list) {
            if (wl.type == 8){
                model.remarkTitle = wl.title
                model.remark = wl.value
                model.isRemark = wl.isC
            }
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "天气" ->{
                    model.weather = wl.value
                    model.isWeather = wl.isC
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "手机号" ->{
                    model.phone = wl.value
                    model.isPhone = wl.isC
                }
                "IMEI" ->{
                    // The IMEI row fills imel/isImel on this model.
                    model.imel = wl.value
                    model.isImel = wl.isC
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "现场拍照水印" ->{
                    model.isWatermark = wl.isC
                    // Overwrites the process-wide location flag with this row's checkbox.
                    MyApplication.isLocationReady = wl.isC
                }
            }
        }

    }
    /**
     * Typed BaseWaterModel with no cast after the loop. A different subclass throws only when a
     * casting title appears ("备注", "天气", "日期", "真实验证").
     */
    fun fillWater15(
        model: BaseWaterModel,
        list: ArrayList<Water_Level_Model>,
        rlMakeMap: RelativeLayout
    ) {
        for (wl in list) {
            when (wl.title) {
                "地图" ->{
                    model.map = wl.value
                    model.isMap = wl.isC
                    model.mapLock2 = wl.mapLock
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "备注" ->{
                    (model as Water_15_Model).remark = wl.value
                    model.setcRemark(wl.isC)
                }
                "天气" ->{
                    (model as Water_15_Model).weather = wl.value
                    model.setcWeather(wl.isC)
                }
                "日期" ->{
                    (model as Water_15_Model).week = WeekFormatter.formatWeek(wl.value)
                    // The cast on the line above smart-casts model here, so date and its flag are
                    // written on the same Water_15_Model.
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "真实验证" ->{
                    (model as Water_15_Model).isIcon = wl.isC
                }

            }
        }
    }
    /**
     * mapZoom and mapTrans apply only with a "品牌图片" row, rlMakeMap only with a "地图" row, and
     * weatherStyle only with a "天气样式" row.
     */
    fun fillWater16(
        model: BaseWaterModel,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float,
        rlMakeMap: RelativeLayout,
        weatherStyle: Int
    ) {
        // Type 10 rows, with their highlight flags, go to customList after the loop.
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        // fails for any other model before the rows are read and smart-casts [model] below
        model as Water_16_Model
        for (wl in list) {

            // Type 8 rows match only a title the model already stores, since there is no default
            // label. A row whose title matches neither headLineTitle nor contentTitle is dropped,
            // and if both stored titles are equal the headline wins.
            if (wl.type == 8){
                when(wl.title){
                    (model as Water_16_Model).headLineTitle ->{
                        model.headLine = wl.value
                        model.headLineTitle = wl.title
                        model.isIscHeadLine = wl.isC
                        model.isIscHeadLineHighlighted = wl.isHighlighted
                    }
                    model.contentTitle ->{
                        model.content = wl.value
                        model.contentTitle = wl.title
                        model.isIscContent = wl.isC
                        model.isIscContentHighlighted = wl.isHighlighted
                    }
                }
            }
            // The numbering row. Its title becomes numberName, and with several type 9 rows the
            // last one wins.
            if (wl.type == 9){
                model.waterNumber = wl.value
                model.isWaterStatus = wl.isC
                model.isWaterNumberIsAuto = wl.isAuto
                model.numberName = wl.title
                model.isNumberHighlighted = wl.isHighlighted
            }

            if (wl.type == 10){
                titleTextInfoList.add(TitleTextInfo(wl.title,wl.value,wl.isC,wl.isHighlighted))
            }

            when (wl.title) {

                "门店名(智能识别)" ->{
                    model.isStoreName = wl.isC
                }
                "工时、拍照张数" ->{
                    model.isOpenWork = wl.isC
                }
                "个人名片(自动)" ->{
                    model.isPersonalCard = wl.isC
                }
                "地图" ->{
                    model.map = wl.value
                    model.isMap = wl.isC
                    model.mapLock2 = wl.mapLock
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)
                }
                "地点" ->{
                    (model as Water_16_Model).address = wl.value
                    model.setcAddress(wl.isC)
                }
                "天气" ->{
                    (model as Water_16_Model).weather = wl.value
                    model.isIscWeather = wl.isC
                    model.isWeatherHighlighted = wl.isHighlighted
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "计数" ->{
                    (model as Water_16_Model).count = wl.value
                    model.isIscCount = wl.isC
                    model.isCountHighlighted = wl.isHighlighted
                }
                "速度" ->{
                    model.isIscSpeed = wl.isC
                    model.speed = wl.value
                    model.isSpeedHighlighted = wl.isHighlighted
                    // model.position takes the row's position2 and model.position2 takes
                    // position3.
                    model.position = wl.position2
                    model.position2 = wl.position3
                }
                "拍摄人" ->{
                    (model as Water_16_Model).shooting = wl.value
                    model.isIscShooting = wl.isC
                    model.isShootingHighlighted = wl.isHighlighted
                }
                "方位角" ->{
                    WaterExtraHelper.addAzimuth(model, wl)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "品牌图片" ->{
                    (model as Water_16_Model).icon = wl.value
                    model.isShowPic = wl.isC
                    model.isShowPic = wl.isC
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "天气样式" ->{
                    WaterExtraHelper.addWeatherStyle(model, wl,weatherStyle)
                }
                "新版地图" ->
                    model.isNewMap = wl.isC
                "导航二维码" ->{
                    (model as Water_16_Model).isQrCode = wl.isC
                }
                "自定义文字" ->{
                    (model as Water_16_Model).custom = wl.value
                    (model as Water_16_Model).isIscCustom = wl.isC
                    (model as Water_16_Model).isCustomHighlighted = wl.isHighlighted
                }
                "拍摄时间" -> {
                    (model as Water_16_Model).isTimeHighlighted = wl.isHighlighted
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
            }
        }

        (model as Water_16_Model).customList = GsonBuilder().o().create().toJson(titleTextInfoList)
    }
    /**
     * The title argument is used only as the countdown label, and countdownLL only for its
     * snapshot. The map, brand image and weather style arguments are read only when their rows
     * appear.
     */
    fun fillWater17(
        model: BaseWaterModel,
        list: ArrayList<Water_Level_Model>,
        title: String,
        countdownLL: LinearLayout,
        mapZoom: Float,
        mapTrans: Float,
        rlMakeMap: RelativeLayout,
        weatherStyle: Int
    ) {
        // fails for any other model before the rows are read and smart-casts [model] below
        model as Water_17_Model
        for (wl in list) {

            // Sixteen renameable fields, each matched by its stored title or its default label.
            // The first matching branch wins, and the stored title then becomes the row's title.
            if (wl.type == 8){
                when(wl.title){
                    (model as Water_17_Model).projectNameTitle, "工程名称"->{
                        model.projectName = wl.value
                        model.projectNameTitle = wl.title
                        model.isIscProjectName = wl.isC
                        model.isIscProjectNameHighlighted = wl.isHighlighted
                    }
                    model.executionAreaTitle, "施工区域"->{
                        model.executionArea = wl.value
                        model.executionAreaTitle = wl.title
                        model.isIscExecutionArea = wl.isC
                        model.isIscExecutionAreaHighlighted = wl.isHighlighted
                    }
                    model.constructionContentTitle, "施工内容"->{
                        model.constructionContent = wl.value
                        model.constructionContentTitle = wl.title
                        model.isIscConstructionContent = wl.isC
                        model.isIscConstructionContentHighlighted = wl.isHighlighted
                    }
                    model.responsibleTitle, "施工责任人"->{
                        model.responsible = wl.value
                        model.responsibleTitle = wl.title
                        model.isIscResponsible = wl.isC
                        model.isIscResponsibleHighlighted = wl.isHighlighted
                    }
                    model.supervisorTitle, "监理责任人"->{
                        model.supervisor = wl.value
                        model.supervisorTitle = wl.title
                        model.isIscSupervisor = wl.isC
                        model.isIscSupervisorHighlighted = wl.isHighlighted
                    }
                    model.custom1Title, "自定义1"->{
                        model.custom1 = wl.value
                        model.custom1Title = wl.title
                        model.isCustom1 = wl.isC
                        model.isCustomHighlighted1 = wl.isHighlighted
                    }
                    model.custom2Title, "自定义2"->{
                        model.custom2 = wl.value
                        model.custom2Title = wl.title
                        model.isCustom2 = wl.isC
                        model.isCustomHighlighted2 = wl.isHighlighted
                    }
                    model.custom3Title, "自定义3"->{
                        model.custom3 = wl.value
                        model.custom3Title = wl.title
                        model.isCustom3 = wl.isC
                        model.isCustomHighlighted3 = wl.isHighlighted
                    }
                    model.remarkTitle, "备注"->{
                        model.remarkTitle = wl.title
                        model.remark = wl.value
                        model.isIscRemark = wl.isC
                        model.isIscRemarkHighlighted = wl.isHighlighted
                    }
                    model.constructionUnitTitle, "建设单位"->{
                        model.constructionUnit = wl.value
                        model.constructionUnitTitle = wl.title
                        model.isIscConstructionUnit = wl.isC
                        model.isIscConstructionUnitHighlighted = wl.isHighlighted
                    }
                    model.supervisingUnitTitle, "监理单位"->{
                        model.supervisingUnit = wl.value
                        model.supervisingUnitTitle = wl.title
                        model.isIscSupervisingUnit = wl.isC
                        model.isIscSupervisingUnitHighlighted = wl.isHighlighted
                    }
                    model.constructionOrganizationTitle, "施工单位"->{
                        model.constructionOrganization = wl.value
                        model.constructionOrganizationTitle = wl.title
                        model.isIscConstructionOrganization = wl.isC
                        model.isIscConstructionOrganizationHighlighted = wl.isHighlighted
                    }
                    model.designOrganizationTitle, "设计单位"->{
                        model.designOrganization = wl.value
                        model.designOrganizationTitle = wl.title
                        model.isIscDesignOrganization = wl.isC
                        model.isIscDesignOrganizationHighlighted = wl.isHighlighted
                    }
                    model.explorationUnitTitle, "勘察单位"->{
                        model.explorationUnit = wl.value
                        model.explorationUnitTitle = wl.title
                        model.isIscExplorationUnit = wl.isC
                        model.isIscExplorationUnitHighlighted = wl.isHighlighted
                    }
                    model.custom4Title, "自定义4"->{
                        model.custom4 = wl.value
                        model.custom4Title = wl.title
                        model.isCustom4 = wl.isC
                        model.isCustomHighlighted4 = wl.isHighlighted
                    }
                    model.custom5Title, "自定义5"->{
                        model.custom5 = wl.value
                        model.custom5Title = wl.title
                        model.isCustom5 = wl.isC
                        model.isCustomHighlighted5 = wl.isHighlighted
                    }
                    model.custom6Title, "自定义6"->{
                        model.custom6 = wl.value
                        model.custom6Title = wl.title
                        model.isCustom6 = wl.isC
                        model.isCustomHighlighted6 = wl.isHighlighted
                    }
                }
            }
            // With several type 9 rows the last one sets the number fields. No highlight flag is
            // copied here.
            if (wl.type == 9){
                model.waterNumber = wl.value
                model.isWaterStatus = wl.isC
                model.isWaterNumberIsAuto = wl.isAuto
                model.numberName = wl.title
            }
            when (wl.title) {
                "门店名(智能识别)" ->{
                    model.isStoreName = wl.isC
                }
                "个人名片(自动)" ->{
                    model.isPersonalCard = wl.isC
                }
                "地图" ->{
                    model.map = wl.value
                    model.isMap = wl.isC
                    model.mapLock2 = wl.mapLock
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)
                }
                "竣工倒计时" ->{
                    model.projectCloseout = wl.value
                    // The label comes from the title argument, not from the row, so renaming the
                    // row does not change it.
                    model.projectCloseoutTitle = title
                    model.isProjectCloseout = wl.isC
                    // a visible countdown is stored as a Base64 snapshot of its view
                    if (wl.isC && countdownLL.visibility == View.VISIBLE) {
                        // The snapshot is taken only when the row is checked and the countdown
                        // view is visible. In every other case the field is overwritten, so an
                        // earlier capture never survives.
                        val captureAndEncodeBase64 = ViewBitmapUtil.encodeBase64(ViewBitmapUtil.captureView(countdownLL))
                        model.projectCloseoutBitmap = captureAndEncodeBase64
                    } else {
                        model.projectCloseoutBitmap = ""
                    }
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }

                "天气" ->{
                    (model as Water_17_Model).weather = wl.value
                    model.isIscWeather = wl.isC
                    (model as Water_17_Model).isIscWeatherHighlighted = wl.isHighlighted
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "计数" ->{
                    (model as Water_17_Model).count = wl.value
                    model.isIscCount = wl.isC
                    (model as Water_17_Model).isIscCountHighlighted = wl.isHighlighted
                }
                "速度" ->{
                    (model as Water_17_Model).isIscSpeed = wl.isC
                    (model as Water_17_Model).speed = wl.value
                    (model as Water_17_Model).isIscSpeedHighlighted = wl.isHighlighted
                    // position and position2 take the row's position2 and position3.
                    model.position = wl.position2
                    model.position2 = wl.position3
                }
                "方位角" ->{
                    WaterExtraHelper.addAzimuth(model, wl)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "品牌图片" ->{
                    (model as Water_17_Model).icon = wl.value
                    (model as Water_17_Model).isShowPic = wl.isC
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "天气样式" ->{
                    WaterExtraHelper.addWeatherStyle(model, wl,weatherStyle)
                }
                "新版地图" ->
                    (model as Water_17_Model).isNewMap = wl.isC
                "拍摄时间" ->{
                    (model as  Water_17_Model).date = wl.value
                    (model as  Water_17_Model).setcDate(wl.isC)
                    (model as  Water_17_Model).isAutoDate = wl.isAuto
                    (model as Water_17_Model).isIscPhotoHighlighted = wl.isHighlighted
                }
                "标题高度" ->{
                    (model as  Water_17_Model).titleHeight = wl.value
                    (model as  Water_17_Model).isIscTitleHeight = wl.isC
                }
                "导航二维码" ->{
                    (model as  Water_17_Model).isQrCode = wl.isC
                }
            }
        }

    }
    /**
     * Every type 8 row fills the single remark slot; the last one wins.
     */
    fun fillWater18(
        model: Water_18_Model,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float
    ) {
        for (wl in list) {
            if (wl.type == 8){
                model.remarkTitle = wl.title
                model.remark = wl.value
                model.isIscRemark = wl.isC
            }
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "安全提示" ->{
                    model.safety = wl.value
                    model.isIscSafety = wl.isC
                }
                "拍摄时间" ->{
                    // The one-argument formatWeek derives the week from the shooting-time text.
                    model.week = WeekFormatter.formatWeek(wl.value)
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "标题内容" ->{
                    model.title = wl.value
                    model.isIscTitle = wl.isC
                }
            }
        }

    }
    /**
     * Type 8 rows feed ten renameable construction fields: stored title or default label, first
     * match wins, then the stored title follows the row.
     */
    fun fillWater19(model: Water_19_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            if (wl.type == 8){
                when(wl.title){
                    model.executionAreaTitle, "施工区域"->{
                        model.executionArea = wl.value
                        model.executionAreaTitle = wl.title
                        model.isIscExecutionArea = wl.isC
                    }
                    model.constructionContentTitle, "施工内容"->{
                        model.constructionContent = wl.value
                        model.constructionContentTitle = wl.title
                        model.isIscConstructionContent = wl.isC
                    }
                    model.responsibleTitle, "施工责任人"->{
                        model.responsible = wl.value
                        model.responsibleTitle = wl.title
                        model.isIscResponsible = wl.isC
                    }
                    model.supervisorTitle, "监理责任人"->{
                        model.supervisor = wl.value
                        model.supervisorTitle = wl.title
                        model.isIscSupervisor = wl.isC
                    }
                    model.remarkTitle, "备注"->{
                        model.remarkTitle = wl.title
                        model.remark = wl.value
                        model.isIscRemark = wl.isC
                    }
                    model.constructionUnitTitle, "建设单位"->{
                        model.constructionUnit = wl.value
                        model.constructionUnitTitle = wl.title
                        model.isIscConstructionUnit = wl.isC
                    }
                    model.supervisingUnitTitle, "监理单位"->{
                        model.supervisingUnit = wl.value
                        model.supervisingUnitTitle = wl.title
                        model.isIscSupervisingUnit = wl.isC
                    }
                    model.constructionOrganizationTitle, "施工单位"->{
                        model.constructionOrganization = wl.value
                        model.constructionOrganizationTitle = wl.title
                        model.isIscConstructionOrganization = wl.isC
                    }
                    model.designOrganizationTitle, "设计单位"->{
                        model.designOrganization = wl.value
                        model.designOrganizationTitle = wl.title
                        model.isIscDesignOrganization = wl.isC
                    }
                    model.explorationUnitTitle, "勘察单位"->{
                        model.explorationUnit = wl.value
                        model.explorationUnitTitle = wl.title
                        model.isIscExplorationUnit = wl.isC
                    }
                }
            }
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "天气" ->{
                    model.weather = wl.value
                    (model as Water_19_Model).isIscWeather = wl.isC
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "项目名称" ->{
                    model.projectName = wl.value
                    model.isIscProjectName = wl.isC
                }
            }
        }

    }
    /**
     * Type 8 and type 10 are checked separately. Type 8 fills the single remark slot, and type 10
     * rows are collected with their highlight flags for customList.
     */
    fun fillWater20(
        model: Water_20_Model,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float,
        rlMakeMap: RelativeLayout
    ) {
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        for (wl in list) {
            if (wl.type == 8){
                model.remarkTitle = wl.title
                model.remark = wl.value
                model.isRemark = wl.isC
            }

            if (wl.type == 10){
                titleTextInfoList.add(TitleTextInfo(wl.title,wl.value,wl.isC,wl.isHighlighted))
            }

            when (wl.title) {
                "经纬度坐标系" ->{
                    model.loLa = wl.value
                    model.isIscLolaNew = wl.isC
                }
                "地图" ->{
                    model.map = wl.value
                    model.isMap = wl.isC
                    model.mapLock2 = wl.mapLock
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "天气" ->{
                    model.weather = wl.value
                    (model as Water_20_Model).isIscWeather = wl.isC
                }
                "日期" ->{
                    // The week is formatted with WATER_66_DATE_FORMAT.
                    model.week = WeekFormatter.formatWeek(wl.value, TimeUtils.WATER_66_DATE_FORMAT)
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                    // isAutoTime follows the time row's isAuto.
                    model.isAutoTime = wl.isAuto
                }

                "昵称" ->{
                    (model as Water_20_Model).nickName = wl.value
                    (model).isIscNickName = wl.isC
                }
                "验证" ->{
                    model.tip = wl.value
                    model.isTip = wl.isC
                }
                "标题" ->{
                    (model as Water_20_Model).title = wl.value
                    (model).isIscTitle = wl.isC
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                    model.isShowPic = wl.isC
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "拍照路线" ->{
                    model.isOpenRoute = wl.isC
                }
                "导航二维码" ->{
                    model.isQrCode = wl.isC
                }
            }
        }
        // customList is replaced on every call by the rows collected above.
        model.customList = GsonBuilder().o().create().toJson(titleTextInfoList)
    }
    fun fillWater21(model: Water_21_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            if (wl.type == 8){
                model.remarkTitle = wl.title
                model.remark = wl.value
                model.isRemark = wl.isC
            }
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "操作员" ->{
                    model.operator = wl.value
                    model.isOperator = wl.isC
                }
                "单位名称" ->{
                    model.company = wl.value
                    model.isCompany = wl.isC
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "防疫内容" ->{
                    model.title = wl.value
                    model.isTitle = wl.isC
                }
            }
        }

    }
    /**
     * Every type 8 row fills the single introduction slot and label; the last one wins.
     */
    fun fillWater22(
        model: Water_22_Model,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float
    ) {

        for (wl in list) {
            if (wl.type == 8){
                model.introductionTitle = wl.title
                model.introduction = wl.value
                model.isIscIntroduction = wl.isC
            }
            when (wl.title) {
                "地点/地址" ->{
                    // The row's value is not read. A checked row sets the title to "地点", an
                    // unchecked one to "地址", and isIscTitle follows the same checkbox.
                    model.title = if (wl.isC) "地点" else "地址"
                    model.isIscTitle = wl.isC
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "天气" ->{
                    model.weather = wl.value
                    model.isIscWeather = wl.isC
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "宣传语" ->{
                    model.tagline = wl.value
                    model.isIscTagline = wl.isC
                }
                "方位角" ->{
                    WaterExtraHelper.addAzimuth(model, wl)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "重点内容" ->{
                    // The "重点内容" row fills phone and its flag on this model.
                    model.phone = wl.value
                    model.isIscPhone = wl.isC
                }
                "导航二维码" ->{
                    model.isQrCode = wl.isC
                }
                "防盗图申明" ->{
                    model.declare = wl.value
                    model.setcDeclare(wl.isC)
                }

            }
        }
    }
    /**
     * Type 8 fills the single remark slot, and type 10 rows with their highlight flags go to
     * customList.
     */
    fun fillWater23(model: Water_23_Model, list: ArrayList<Water_Level_Model>) {
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        for (wl in list) {
            if (wl.type == 8){
                model.remarkTitle = wl.title
                model.remark = wl.value
                model.isRemark = wl.isC
            }

            if (wl.type == 10){
                titleTextInfoList.add(TitleTextInfo(wl.title,wl.value,wl.isC,wl.isHighlighted))
            }

            when (wl.title) {
                "分类" ->{
                    model.classify = wl.value
                    model.isClassify = wl.isC
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "签名" ->{
                    model.signatureIcon = wl.value
                    model.isSignature = wl.isC
                }
                "IMEI" ->{
                    model.setIMEI(wl.value)
                    model.isIMEI = wl.isC
                }
                "坐标系" ->{
                    model.coordinate = wl.value
                    model.isCoordinate = wl.isC
                }
                "天气 " ->{
                    model.weather = wl.value
                    model.pos = wl.position
                    model.isWeather = wl.isC
                }
                "手机号" ->{
                    model.phone = wl.value
                    model.isPhone = wl.isC
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "现场拍照水印" ->{
                    model.isWatermark = wl.isC
                    // Overwrites the process-wide location flag with this row's checkbox.
                    MyApplication.isLocationReady = wl.isC
                }
            }
        }
        (model as Water_23_Model).customList = GsonBuilder().o().create().toJson(titleTextInfoList)
    }
    /**
     * Typed BaseWaterModel with no cast after the loop. Only "日期自定义", "星期" and "时间认证" need a
     * Water_24_Model. The week is taken verbatim from the "星期" row, never derived from the date.
     */
    fun fillWater24(model: BaseWaterModel, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            when (wl.title) {
                "日期自定义" ->{
                    (model as Water_24_Model).custom = wl.value
                    (model as Water_24_Model).isIscCustom = wl.isC
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "星期" ->{
                    (model as Water_24_Model).week = wl.value
                    (model as Water_24_Model).isWeek = wl.isC
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "时间认证" ->{
                    (model as Water_24_Model).mark = wl.value
                    (model as Water_24_Model).isIscMark = wl.isC
                }
            }
        }
    }
    /**
     * A type 9 row is the numbering row. Type 10 rows are collected with the highlight flag forced
     * to false, whatever the row says.
     */
    fun fillWater25(
        model: Water_25_Model,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float,
        rlMakeMap: RelativeLayout
    ) {
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        for (wl in list) {
            if (wl.type == 9){
                model.waterNumber = wl.value
                model.isWaterStatus = wl.isC
                model.isWaterNumberIsAuto = wl.isAuto
                model.numberName = wl.title
            }else if (wl.type == 10){
                // The highlight argument is a constant false here.
                titleTextInfoList.add(TitleTextInfo(wl.title,wl.value,wl.isC,false))
            }

            when (wl.title) {
                "地图" ->{
                    model.map = wl.value
                    model.isMap = wl.isC
                    model.mapLock2 = wl.mapLock
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "备注" ->{
                    model.remark = wl.value
                    model.isRemark = wl.isC
                }
                "天气" ->{
                    model.weather = wl.value
                    (model as Water_25_Model).isIscWeather = wl.isC
                }
                "日期" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "大标题" ->{
                    (model as Water_25_Model).spreadhead = wl.value
                    (model as Water_25_Model).isSpreadHead = wl.isC
                }
                "小标题" ->{
                    (model as Water_25_Model).subtitle = wl.value
                    (model as Water_25_Model).isSubtitle = wl.isC
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "品牌图片" ->{
                    (model as Water_25_Model).icon = wl.value
                    (model as Water_25_Model).isShowPic = wl.isC
                    (model as Water_25_Model).isShowPic = wl.isC
                    // zoom and trans come from the caller.
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "导航二维码" ->{
                    (model as Water_25_Model).isQrCode = wl.isC
                }
            }
        }
        (model as Water_25_Model).customList = GsonBuilder().o().create().toJson(titleTextInfoList)
    }
    /**
     * Fills a Water_26_Model by title only.
     */
    fun fillWater26(model: Water_26_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "备注" ->{
                    model.remark = wl.value
                    model.isRemark = wl.isC
                }
                "日期" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "标题" ->{
                    model.title = wl.value
                    model.isTitle = wl.isC
                }
                "巡逻内容" ->{
                    model.content = wl.value
                    model.isContent = wl.isC
                }

            }
        }
    }
    /**
     * Type 8 rows feed ten renameable patrol fields with the stored-title-or-default rule, and the
     * first match wins. The title argument is used only as the countdown label.
     */
    fun fillWater27(
        model: Water_27_Model,
        list: ArrayList<Water_Level_Model>,
        title: String,
        countdownLL: LinearLayout,
        mapZoom: Float,
        mapTrans: Float,
        weatherStyle: Int
    ) {
        for (wl in list) {
            if (wl.type == 8){
                when(wl.title){
                    model.patrolmanTitle, "巡逻人"->{
                        model.patrolman = wl.value
                        model.patrolmanTitle = wl.title
                        model.isIscPatrolman = wl.isC
                    }
                    model.patrolmanBeatTitle, "巡逻区域"->{
                        model.patrolmanBeat = wl.value
                        model.patrolmanBeatTitle = wl.title
                        model.isIscPatrolmanBeat = wl.isC
                    }
                    model.floorUnitTitle, "楼号单元"->{
                        model.floorUnit = wl.value
                        model.floorUnitTitle = wl.title
                        model.isIscFloorUnit = wl.isC
                    }
                    model.patrolResultsTitle, "巡逻结果"->{
                        model.patrolResults = wl.value
                        model.patrolResultsTitle = wl.title
                        model.isIscPatrolResults = wl.isC
                    }
                    model.remarkTitle, "备注"->{
                        model.remark = wl.value
                        model.remarkTitle = wl.title
                        model.isIscRemark = wl.isC
                    }
                    model.tenementTitle, "物业单位"->{
                        model.tenement = wl.value
                        model.tenementTitle = wl.title
                        model.isIscTenement = wl.isC
                    }
                    model.villageNameTitle,  "小区名称"->{
                        model.villageName = wl.value
                        model.villageNameTitle = wl.title
                        model.isIscVillageName = wl.isC
                    }
                    model.emergencyTitle,  "突发事件"->{
                        model.emergency = wl.value
                        model.emergencyTitle = wl.title
                        model.isIscEmergency = wl.isC
                    }
                    model.markedManTitle,  "可疑人员盘问"->{
                        model.markedMan = wl.value
                        model.markedManTitle = wl.title
                        model.isIscMarkedMan = wl.isC
                    }
                    model.complaintTitle, "投诉处理"->{
                        model.complaint = wl.value
                        model.complaintTitle = wl.title
                        model.isIscComplaint = wl.isC
                    }
                }
            }
            // The numbering row; with several, the last one wins.
            if (wl.type == 9){
                model.waterNumber = wl.value
                model.isWaterStatus = wl.isC
                model.isWaterNumberIsAuto = wl.isAuto
                model.numberName = wl.title
            }
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "方位角" ->{
                    WaterExtraHelper.addAzimuth(model, wl)
                }
                "天气" ->{
                    model.weather = wl.value
                    (model as Water_27_Model).isIscWeather = wl.isC
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "速度" ->{
                    (model as Water_27_Model).speed = wl.value
                    (model as Water_27_Model).isIscSpeed = wl.isC
                    (model as Water_27_Model).position = wl.position2
                    (model as Water_27_Model).position2 = wl.position3
                }
                "计数" ->{
                    (model as Water_27_Model).count = wl.value
                    (model as Water_27_Model).isIscCount = wl.isC
                }
                "天气样式" ->{
                    WaterExtraHelper.addWeatherStyle(model, wl,weatherStyle)
                }
                "工作主题" ->{
                    (model as Water_27_Model).title = wl.value
                    (model as Water_27_Model).isIscTitle = wl.isC
                }
                "竣工倒计时" ->{
                    model.projectCloseout = wl.value
                    // The label comes from the title argument, not from the row.
                    model.projectCloseoutTitle = title
                    model.isProjectCloseout = wl.isC
                    // a visible countdown is stored as a Base64 snapshot of its view
                    if (wl.isC && countdownLL.visibility == View.VISIBLE) {
                        // The snapshot is taken only for a checked row and a visible countdown
                        // view. Otherwise the field is overwritten.
                        val captureAndEncodeBase64 = ViewBitmapUtil.encodeBase64(ViewBitmapUtil.captureView(countdownLL))
                        model.projectCloseoutBitmap = captureAndEncodeBase64
                    } else {
                        model.projectCloseoutBitmap = ""
                    }
                }
                "导航二维码" -> {
                    model.isQrCode = wl.isC
                }

            }
        }
    }

    /**
     * Same renameable-field scheme as fillWater27, with different default labels and no countdown
     * or map.
     */
    fun fillWater28(
        model: Water_28_Model,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float,
        weatherStyle: Int
    ) {
        for (wl in list) {
            if (wl.type == 8){
                when(wl.title){
                    // The first matching branch wins, and equal stored titles route the value to
                    // the earlier field only.
                    model.checkingTypeTitle, "巡检类型"->{
                        model.checkingType = wl.value
                        model.checkingTypeTitle = wl.title
                        model.isIscCheckingType = wl.isC
                    }
                    model.checkingInfoTitle, "巡检内容"->{
                        model.checkingInfo = wl.value
                        model.checkingInfoTitle = wl.title
                        model.isIscCheckingInfo = wl.isC
                    }
                    model.patrolmanBeatTitle, "巡检区域"->{
                        model.patrolmanBeat = wl.value
                        model.patrolmanBeatTitle = wl.title
                        model.isIscPatrolmanBeat = wl.isC
                    }
                    model.patrolmanTitle, "巡检人"->{
                        model.patrolman = wl.value
                        model.patrolmanTitle = wl.title
                        model.isIscPatrolman = wl.isC
                    }
                    model.patrolResultsTitle, "巡检结果"->{
                        model.patrolResults = wl.value
                        model.patrolResultsTitle = wl.title
                        model.isIscPatrolResults = wl.isC
                    }
                    model.tenementTitle, "物业单位"->{
                        model.tenement = wl.value
                        model.tenementTitle = wl.title
                        model.isIscTenement = wl.isC
                    }
                    model.villageNameTitle,  "小区名称"->{
                        model.villageName = wl.value
                        model.villageNameTitle = wl.title
                        model.isIscVillageName = wl.isC
                    }
                    model.emergencyTitle,  "消防设施"->{
                        model.emergency = wl.value
                        model.emergencyTitle = wl.title
                        model.isIscEmergency = wl.isC
                    }
                    model.markedManTitle,  "水煤管道"->{
                        model.markedMan = wl.value
                        model.markedManTitle = wl.title
                        model.isIscMarkedMan = wl.isC
                    }
                    model.complaintTitle, "用电安全"->{
                        model.complaint = wl.value
                        model.complaintTitle = wl.title
                        model.isIscComplaint = wl.isC
                    }
                }
            }
            // The numbering row; with several, the last one wins.
            if (wl.type == 9){
                model.waterNumber = wl.value
                model.isWaterStatus = wl.isC
                model.isWaterNumberIsAuto = wl.isAuto
                model.numberName = wl.title
            }
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "方位角" ->{
                    WaterExtraHelper.addAzimuth(model, wl)
                }
                "天气" ->{
                    model.weather = wl.value
                    (model as Water_28_Model).isIscWeather = wl.isC
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "速度" ->{
                    (model as Water_28_Model).speed = wl.value
                    (model as Water_28_Model).isIscSpeed = wl.isC
                    (model as Water_28_Model).position = wl.position2
                    (model as Water_28_Model).position2 = wl.position3
                }
                "计数" ->{
                    (model as Water_28_Model).count = wl.value
                    (model as Water_28_Model).isIscCount = wl.isC
                }
                "天气样式" ->{
                    WaterExtraHelper.addWeatherStyle(model, wl,weatherStyle)
                }
                "工作主题" ->{
                    (model as Water_28_Model).title = wl.value
                }
            }
        }
    }

    /**
     * Fills a Water_29_Model by title only.
     */
    fun fillWater29(model: Water_29_Model, list: ArrayList<Water_Level_Model>) {

        for (wl in list) {
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "备注" ->{
                    model.remark = wl.value
                    model.isRemark = wl.isC
                }
                "天气" ->{
                    model.weather = wl.value
                    model.isIscWeather = wl.isC
                }
                "手机" -> {
                    model.phone = wl.value
                    model.isIscPhone = wl.isC
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)

                }
                "现场拍照水印" ->{
                    model.isWatermark = wl.isC
                    // Overwrites the process-wide location flag with this row's checkbox.
                    MyApplication.isLocationReady = wl.isC
                }
            }
        }

    }
    /**
     * Fills a Water_2_Model by title only. No week is derived.
     */
    fun fillWater2(model: Water_2_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期" ->{
                    model.isAutoDate = wl.isAuto
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "标题" ->{
                    model.title = wl.value
                    model.setcTitle(wl.isC)
                }
                "业务简介" ->{
                    model.remark = wl.value
                    model.setcRemark(wl.isC)
                }
                "联系方式" ->{
                    model.contact = wl.value
                    model.setcContact(wl.isC)
                }
            }
        }
    }
    /**
     * Fills a Water_30_Model by title only.
     */
    fun fillWater30(model: Water_30_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "备注" ->{
                    model.remark = wl.value
                    model.isRemark = wl.isC
                }
                "日期" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
            }
        }

    }
    /**
     * Fills a Water_31_Model by title only.
     */
    fun fillWater31(model: Water_31_Model, list: ArrayList<Water_Level_Model>) {

        for (wl in list) {
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "备注" ->{
                    model.remark = wl.value
                    model.isRemark = wl.isC
                }
                "日期" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "标题" ->{
                    model.title = wl.value
                    model.isTitle = wl.isC
                }
                "负责人" ->{
                    model.principal = wl.value
                    model.isPrincipal = wl.isC
                }
                "单位名称" ->{
                    model.company = wl.value
                    model.isCompany = wl.isC
                }
                "工作内容" ->{
                    model.workInfo = wl.value
                    model.isWorkInfo = wl.isC
                }
                "工作区域" ->{
                    model.workArea = wl.value
                    model.isWorkArea = wl.isC
                }
            }
        }
    }
    /**
     * Fills a Water_32_Model by title only.
     */
    fun fillWater32(model: Water_32_Model, list: ArrayList<Water_Level_Model>) {

        for (wl in list) {
            when (wl.title) {
                "单位" ->{
                    model.company = wl.value
                    model.isCompany = wl.isC
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期" ->{
                    model.date = wl.value
                    // The week is parsed with the model's own formateDate, read at this point.
                    // That format has to be set before the fill and match the date text.
                    model.week = TimeUtils.dateToWeek( Date(TimeUtils.toMillis(wl.value, model.formateDate)))

                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "操作人" ->{
                    model.operator = wl.value
                    model.isOperator = wl.isC
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
            }
        }

    }
    /**
     * Type 8 rows feed eleven renameable construction fields, and here the project name's default
     * label is "标题". mapZoom and mapTrans apply only with a "品牌图片" row, rlMakeMap only with a "地图"
     * row.
     */
    fun fillWater33(
        model: Water_33_Model,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float,
        rlMakeMap: RelativeLayout
    ) {

        for (wl in list) {
            if (wl.type == 8){
                when(wl.title){
                    // The first matching branch wins, and the stored title then becomes the row's
                    // title.
                    model.projectNameTitle, "标题"->{
                        model.projectName = wl.value
                        model.projectNameTitle = wl.title
                        model.isIscProjectName = wl.isC
                    }
                    model.executionAreaTitle, "施工区域"->{
                        model.executionArea = wl.value
                        model.executionAreaTitle = wl.title
                        model.isIscExecutionArea = wl.isC
                    }
                    model.constructionContentTitle, "施工内容"->{
                        model.constructionContent = wl.value
                        model.constructionContentTitle = wl.title
                        model.isIscConstructionContent = wl.isC
                    }
                    model.responsibleTitle, "施工责任人"->{
                        model.responsible = wl.value
                        model.responsibleTitle = wl.title
                        model.isIscResponsible = wl.isC
                    }
                    model.supervisorTitle, "监理责任人"->{
                        model.supervisor = wl.value
                        model.supervisorTitle = wl.title
                        model.isIscSupervisor = wl.isC
                    }
                    model.remarkTitle, "备注"->{
                        model.remarkTitle = wl.title
                        model.remark = wl.value
                        model.isIscRemark = wl.isC
                    }
                    model.constructionUnitTitle, "建设单位"->{
                        model.constructionUnit = wl.value
                        model.constructionUnitTitle = wl.title
                        model.isIscConstructionUnit = wl.isC
                    }
                    model.supervisingUnitTitle, "监理单位"->{
                        model.supervisingUnit = wl.value
                        model.supervisingUnitTitle = wl.title
                        model.isIscSupervisingUnit = wl.isC
                    }
                    model.constructionOrganizationTitle, "施工单位"->{
                        model.constructionOrganization = wl.value
                        model.constructionOrganizationTitle = wl.title
                        model.isIscConstructionOrganization = wl.isC
                    }
                    model.designOrganizationTitle, "设计单位"->{
                        model.designOrganization = wl.value
                        model.designOrganizationTitle = wl.title
                        model.isIscDesignOrganization = wl.isC
                    }
                    model.explorationUnitTitle, "勘察单位"->{
                        model.explorationUnit = wl.value
                        model.explorationUnitTitle = wl.title
                        model.isIscExplorationUnit = wl.isC
                    }
                }
            }
            when (wl.title) {
                "地图" ->{
                    model.map = wl.value
                    model.isMap = wl.isC
                    model.mapLock2 = wl.mapLock
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)
                }
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "天气" ->{
                    model.weather = wl.value
                    model.isIscWeather = wl.isC
                }
                "海拔" ->{
                    WaterExtraHelper.addAltitude(model, wl)
                }
                "方位角" ->{
                    WaterExtraHelper.addAzimuth(model, wl)
                }
                "经纬度" ->{
                    WaterExtraHelper.addLatLng(model, wl)
                }
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                    model.isShowPic = wl.isC
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "拍摄时间" ->{
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                    // The week is formatted from the shooting-time text with DEFAULT_4.
                    model.week = WeekFormatter.formatWeek(wl.value, TimeUtils.DEFAULT_4)
                }
                "日期参数" ->{
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "现场拍照" ->{
                    model.declare = wl.value
                    model.setcDeclare(wl.isC)
                }
                "导航二维码" ->{
                    model.isQrCode = wl.isC
                }
            }
        }
    }
}
