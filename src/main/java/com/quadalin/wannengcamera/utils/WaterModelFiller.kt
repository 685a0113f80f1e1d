package com.quadalin.wannengcamera.utils

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_101_Model
import com.quadalin.wannengcamera.info.waterModel.Water_102_Model
import com.quadalin.wannengcamera.info.waterModel.Water_103_Model
import com.quadalin.wannengcamera.info.waterModel.Water_104_Model
import com.quadalin.wannengcamera.info.waterModel.Water_105_Model
import com.quadalin.wannengcamera.info.waterModel.Water_106_Model
import com.quadalin.wannengcamera.info.waterModel.Water_107_Model
import com.quadalin.wannengcamera.info.waterModel.Water_108_Model
import com.quadalin.wannengcamera.info.waterModel.Water_109_Model
import com.quadalin.wannengcamera.info.waterModel.Water_110_Model
import com.quadalin.wannengcamera.info.waterModel.Water_111_Model
import com.quadalin.wannengcamera.info.waterModel.Water_112_Model
import com.quadalin.wannengcamera.info.waterModel.Water_113_Model
import com.quadalin.wannengcamera.info.waterModel.Water_114_Model
import com.quadalin.wannengcamera.info.waterModel.Water_115_Model
import com.quadalin.wannengcamera.info.waterModel.Water_116_Model
import com.quadalin.wannengcamera.info.waterModel.Water_117_Model
import com.quadalin.wannengcamera.info.waterModel.Water_118_Model
import com.quadalin.wannengcamera.info.waterModel.Water_119_Model
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.utils.toolbox.DateUtils

import com.google.gson.GsonBuilder

import java.util.ArrayList
import java.util.Date

/**
 * Each fillWater function copies a list of Water_Level_Model entries onto one watermark model.
 * Items are matched on item.title against fixed labels, and titles that match no branch are
 * ignored. When a title appears twice, the later item overwrites the earlier one. item.isC is
 * copied into the flag that sits beside each value.
 */
object WaterModelFiller {
    /**
     * The model must be a Water_101_Model. Several branches cast it, and the cast after the loop
     * runs on every call, so any other subtype throws ClassCastException even when no casting
     * title appears in the list.
     */
    fun fillWater101(model: BaseWaterModel, list: ArrayList<Water_Level_Model>) {
        // 自定义
        val customList = ArrayList<TitleTextInfo>()
        // Type-10 items are collected as custom entries but still go through the title switch
        // below. A type-10 item titled like a fixed field therefore sets that field as well.
        for (item in list) {
            //填充自定义
            if (item.type == 10) {
                // Custom entries here are built with the highlight flag fixed at false.
                customList.add(
                    TitleTextInfo(
                        item.title,
                        item.value,
                        item.isC,
                        false
                    )
                )
            }
            //填充不规律属性
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "标题" -> (model as Water_101_Model).also { it.title = item.value; it.isTitle = item.isC }
                "天气" -> { model.weather = item.value; (model as Water_101_Model).iscWeather = item.isC }
                "昵称" -> (model as Water_101_Model).also { it.nickName = item.value; it.iscNickName = item.isC }
                "备注" -> (model as Water_101_Model).also { it.remark = item.value; it.isRemark = item.isC }
                "经纬度" -> WaterExtraHelper.fillLatLng(model, item)
                "时间认证" -> (model as Water_101_Model).also { it.mark = item.value; it.iscMark = item.isC }
                "时间" -> { model.time = item.value; model.cTime = item.isC }
                "日期" -> {
                    model.date = item.value
                    // The week is derived from the date text, so item.value must follow
                    // DateUtils.DATE_FORMAT_1 for the week to agree with the date. The date itself
                    // is stored before parsing, so it is already set whatever the parse does.
                    val parseToMillis =
                        DateUtils.parseToMillis(item.value, DateUtils.DATE_FORMAT_1)
                    (model as Water_101_Model).week = DateUtils.dateToWeek(Date(parseToMillis))
                    model.cDate = item.isC
                    model.isAutoDate = item.isAuto
                }
                "日期参数" -> { model.myWeek = item.value; model.isMyWeek = item.isC }
                "前后摄像头双拍模式" -> model.beatMode = item.isC
            }
        }
        //添加自定义的水印项目
        val json = GsonBuilder().o().create().toJson(customList)
        (model as Water_101_Model).customList = json
    }

    fun fillWater102(model: Water_102_Model, list: ArrayList<Water_Level_Model>) {
        val customList = ArrayList<TitleTextInfo>()
        for (item in list) {
            if (item.type == 10) {
                customList.add(
                    TitleTextInfo(
                        item.title,
                        item.value,
                        item.isC,
                        false
                    )
                )
            }
            // Only these five titles are read here. Any other item, including the type-10 ones
            // already collected, leaves the model untouched.
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "备注" -> { model.remark = item.value; model.isRemark = item.isC }
                "昵称" -> { model.nickName = item.value; model.iscNickName = item.isC }
                "拍摄时间" -> { model.date = item.value; model.cDate = item.isC }
                "日期参数" -> { model.myWeek = item.value; model.isMyWeek = item.isC }
            }
        }
        // The custom list is stored as a JSON string and is written even when no type-10 item was
        // seen. An empty list is serialized by Gson as "[]" and replaces any earlier custom
        // entries. The same holds for the custom lists of fillWater101, 107, 110 and 119.
        val json = GsonBuilder().o().create().toJson(customList)
        model.customList = json
    }

    fun fillWater103(
        model: Water_103_Model,
        list: ArrayList<Water_Level_Model>,
        zoomRatio: Float,
        transRatio: Float,
        countdownLL: LinearLayout,
        projectTitle: String,
        rlMakeMap: RelativeLayout,
        style: Int
    ) {
        // Within one item the type-9 and type-8 branches exclude each other, but both still fall
        // through to the general title switch.
        for (item in list) {
            if (item.type == 9) { // 编号类型
                // The numbering item's title is kept as numberName, so the label shown beside the
                // number follows the item.
                model.waterNumber = item.value
                model.waterStatus = item.isC
                model.waterNumberIsAuto = item.isAuto
                model.numberName = item.title
            } else if (item.type == 8) {
                // Each branch matches either the title currently stored on the model or the
                // default label, so an entry whose title differs from the default is still found.
                // The matched title is then stored back, so the next fill matches under that
                // title. Branches are tried in order and only the first match runs. A title equal
                // to another field's default label fills whichever of the two fields comes first.
                // The stored titles change while the loop runs, so an earlier item in the list can
                // change which branch a later item reaches.
                when (item.title) {
                    model.executionAreaTitle, "施工区域" -> {
                        model.executionArea = item.value
                        model.executionAreaTitle = item.title
                        model.iscExecutionArea = item.isC
                        model.iscExecutionAreaGl = item.isHighlighted //颜色变换
                    }
                    model.constructionContentTitle, "施工内容" -> {
                        model.constructionContent = item.value
                        model.constructionContentTitle = item.title
                        model.iscConstructionContent = item.isC
                        model.iscConstructionContentGl = item.isHighlighted //颜色变换
                    }
                    model.responsibleTitle, "施工责任人" -> {
                        model.responsible = item.value
                        model.responsibleTitle = item.title
                        model.iscResponsible = item.isC
                        model.iscResponsibleGl = item.isHighlighted //颜色变换
                    }
                    model.supervisorTitle, "监理责任人" -> {
                        model.supervisor = item.value
                        model.supervisorTitle = item.title
                        model.iscSupervisor = item.isC
                        model.iscSupervisorGl = item.isHighlighted //颜色变换
                    }
                    model.remarkTitle, "备注" -> {
                        model.remarkTitle = item.title
                        model.remark = item.value
                        model.iscRemark = item.isC
                        model.iscRemarkGl = item.isHighlighted //颜色变换
                    }
                    model.constructionUnitTitle, "建设单位" -> {
                        model.constructionUnit = item.value
                        model.constructionUnitTitle = item.title
                        model.iscConstructionUnit = item.isC
                        model.iscConstructionUnitGl = item.isHighlighted //颜色变换
                    }
                    model.supervisingUnitTitle, "监理单位" -> {
                        model.supervisingUnit = item.value
                        model.supervisingUnitTitle = item.title
                        model.iscSupervisingUnit = item.isC
                        model.iscSupervisingUnitGl = item.isHighlighted //颜色变换
                    }
                    model.constructionOrganizationTitle, "施工单位" -> {
                        model.constructionOrganization = item.value
                        model.constructionOrganizationTitle = item.title
                        model.iscConstructionOrganization = item.isC
                        model.iscConstructionOrganizationGl = item.isHighlighted //颜色变换
                    }
                    model.designOrganizationTitle, "设计单位" -> {
                        model.designOrganization = item.value
                        model.designOrganizationTitle = item.title
                        model.iscDesignOrganization = item.isC
                        model.iscDesignOrganizationGl = item.isHighlighted //颜色变换
                    }
                    model.explorationUnitTitle, "勘察单位" -> {
                        model.explorationUnit = item.value
                        model.explorationUnitTitle = item.title
                        model.iscExplorationUnit = item.isC
                        model.iscExplorationUnitGl = item.isHighlighted //颜色变换
                    }
                }
            }

            // This switch runs for every item, including type-8 and type-9 ones. An item whose
            // title matches both switches sets fields in both.
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "地图" -> {
                    model.map = item.value
                    model.isMap = item.isC
                    model.mapLock2 = item.mapLock //移动锁定
                    WaterExtraHelper.fillMap(item, model, rlMakeMap)
                }
                "竣工倒计时" -> {
                    model.projectCloseout = item.value
                    // The countdown title comes from the projectTitle argument, not from the
                    // item's own title.
                    model.projectCloseoutTitle = projectTitle
                    model.isProjectCloseout = item.isC
                    // The countdown layout is captured and Base64-encoded only when the item is
                    // shown and countdownLL is visible. In every other case an empty string is
                    // stored, replacing any earlier bitmap. The capture is of countdownLL as it
                    // stands at the moment of this call, so the layout must already show the
                    // current countdown.
                    val ProjectCloseout =
                        if (item.isC && countdownLL.visibility == View.VISIBLE) {
                            ViewBitmapUtil.processor.encodeBase64(
                                ViewBitmapUtil.processor.captureView(
                                    countdownLL
                                )
                            )
                        } else ""
                    model.projectCloseoutBitmap = ProjectCloseout
                }
                "天气" -> {
                    model.weather = item.value
                    model.iscWeather = item.isC
                    model.iscWeatherGl = item.isHighlighted    //颜色变换
                }
                "拍摄时间" -> {
                    model.date = item.value
                    model.cDate = item.isC
                    model.isAutoDate = item.isAuto    //时间自动
                    model.iscDateGl = item.isHighlighted //颜色变换
                }
                "经纬度" -> {
                    WaterExtraHelper.fillLatLng(model, item)
                    model.iscLoLaGl = item.isHighlighted    //颜色变换
                }
                "导航二维码" -> model.qrCode = item.isC
                "海拔" -> WaterExtraHelper.fillAltitude(model, item)
                "速度" -> {
                    model.iscSpeed = item.isC
                    model.speed = item.value
                    model.iscSpeedGl = item.isHighlighted    //颜色变换
                    // The positions are shifted by one: the model's position takes the item's
                    // position2, and the model's position2 takes the item's position3.
                    model.position = item.position2
                    model.position2 = item.position3
                }
                "方位角" -> WaterExtraHelper.fillAzimuth(model, item)
                "标题" -> { model.title = item.value; model.iscTitle = item.isC }
                "计数" -> {
                    model.count = item.value
                    model.iscCount = item.isC
                    model.iscCountGl = item.isHighlighted    //颜色变换
                }
                "品牌图片" -> {
                    model.icon = item.value
                    model.showPic = item.isC
                    // Zoom and transparency come from the caller, not from the item. They are
                    // written only when a "品牌图片" item is present, and otherwise keep their
                    // previous values.
                    model.zoom = zoomRatio //放大百分比
                    model.trans = transRatio //透明度
                }
                "天气样式" -> WaterExtraHelper.fillWeatherStyle(model, item, style)
            }
        }
    }

    fun fillWater104(model: Water_104_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            // Only the title and the address are read. Every other item is ignored.
            when (item.title) {
                "标题" -> { model.title = item.value; model.iscTitle = item.isC }
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
            }
        }
    }

    fun fillWater105(model: Water_105_Model, list: ArrayList<Water_Level_Model>, zoomRatio: Float, transRatio: Float) {
        for (item in list) {
            when (item.title) {
                "标题" -> { model.title = item.value; model.iscTitle = item.isC }
                "天气" -> { model.weather = item.value; model.iscWeather = item.isC }
                "经纬度" -> WaterExtraHelper.fillLatLng(model, item)
                "拍摄时间" -> {
                    model.date = item.value
                    model.cDate = item.isC
                    model.isAutoDate = item.isAuto //时间自动
                }
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "品牌图片" -> {
                    model.icon = item.value
                    model.showPic = item.isC
                    model.zoom = zoomRatio //放大百分比
                    model.trans = transRatio //透明度
                }
            }
        }
    }

    fun fillWater106(model: Water_106_Model, list: ArrayList<Water_Level_Model>, zoomRatio: Float, transRatio: Float) {
        // The index matters here because the custom fields below are chosen by position.
        list.forEachIndexed { index, item ->
            if (item.type == 8) {
                // Custom fields 1 to 3 are chosen by position in the list, not by title. Only
                // type-8 items at index 5, 6 and 7 are used, so reordering the list moves values
                // between fields. A type-8 item at any other index reaches only the title switch
                // below.
                when (index) {
                    5 -> { model.custom1 = item.value; model.custom1Title = item.title; model.isCustom1 = item.isC }
                    6 -> { model.custom2 = item.value; model.custom2Title = item.title; model.isCustom2 = item.isC }
                    7 -> { model.custom3 = item.value; model.custom3Title = item.title; model.isCustom3 = item.isC }
                }
            }
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "日期" -> {
                    model.date = item.value
                    // The week is derived from the date text with DATE_FORMAT_1, the same way as
                    // in fillWater101.
                    val parseToMillis = DateUtils.parseToMillis(item.value, DateUtils.DATE_FORMAT_1)
                    model.week = DateUtils.dateToWeek(Date(parseToMillis))
                    model.cDate = item.isC
                    model.isAutoDate = item.isAuto
                }
                "时间" -> { model.time = item.value; model.cTime = item.isC; model.isAutoTime = item.isAuto }
                "日期参数" -> { model.myWeek = item.value; model.isMyWeek = item.isC }
                "品牌图片" -> {
                    model.icon = item.value
                    model.showPic = item.isC
                    model.zoom = zoomRatio //放大百分比
                    model.trans = transRatio //透明度
                }
            }
        }
    }

    fun fillWater107(model: Water_107_Model, list: ArrayList<Water_Level_Model>) {
        val customList = ArrayList<TitleTextInfo>()
        for ((index, item) in list.withIndex()) {
            if (item.type == 10) {
                customList.add(
                    TitleTextInfo(
                        item.title,
                        item.value,
                        item.isC,
                        false
                    )
                )
            } else if (item.type == 8) {
                // This uses the same positional rule as fillWater106: type-8 items at index 5 to 8
                // fill salesman, movingPinCode, tradeName and visitSummary in that order. Because
                // of the else, a type-10 item never reaches this switch.
                when (index) {
                    5 -> { model.salesman = item.value; model.salesmanTitle = item.title; model.isSalesman = item.isC }
                    6 -> { model.movingPinCode = item.value; model.movingPinCodeTitle = item.title; model.isMovingPinCode = item.isC }
                    7 -> { model.tradeName = item.value; model.tradeNameTitle = item.title; model.isTradeName = item.isC }
                    8 -> { model.visitSummary = item.value; model.visitSummaryTitle = item.title; model.isVisitSummary = item.isC }
                }
            }
            // "现场拍照水印" also sets the app-wide MyApplication.isLocationReady flag, so this fill
            // changes state beyond the model.
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "拍摄时间" -> { model.date = item.value; model.cDate = item.isC; model.isAutoDate = item.isAuto }
                "天气" -> { model.weather = item.value; model.iscWeather = item.isC }
                "现场拍照水印" -> { model.watermark = item.isC; MyApplication.isLocationReady = item.isC }
                "门店名称" -> { model.shopName = item.value; model.isShopName = item.isC }
            }
        }
        //添加自定义的水印项目
        val json = GsonBuilder().o().create().toJson(customList)
        model.customList = json
    }

    fun fillWater108(model: Water_108_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            when (item.title) {
                "时间" -> { model.time = item.value; model.cTime = item.isC; model.isAutoTime = item.isAuto }
                "天气" -> { model.weather = item.value; model.iscWeather = item.isC }
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "经纬度" -> WaterExtraHelper.fillLatLng(model, item)
                "日期" -> {
                    model.date = item.value
                    // This template parses the date with DATE_FORMAT_2 instead, so its date text
                    // must follow that format.
                    val parseToMillis = DateUtils.parseToMillis(item.value, DateUtils.DATE_FORMAT_2)
                    model.week = DateUtils.dateToWeek(Date(parseToMillis))
                    model.cDate = item.isC
                    model.isAutoDate = item.isAuto
                }
                "日期参数" -> { model.myWeek = item.value; model.isMyWeek = item.isC }
                "导航二维码" -> model.qrCode = item.isC
                "海拔" -> WaterExtraHelper.fillAltitude(model, item)
                "上传右下角" -> { model.rightBottomPath = item.value; model.iscRightBottomPath = item.isC }
                "右上角标志" -> { model.rightTopPath = item.value; model.iscRightTopPath = item.isC }
            }
        }
    }

    fun fillWater109(model: Water_109_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            when (item.title) {
                "标题" -> { model.title = item.value; model.iscTitle = item.isC }
                "拍摄时间" -> { model.date = item.value; model.cDate = item.isC; model.isAutoDate = item.isAuto }
            }
        }
    }

    fun fillWater110(model: Water_110_Model, list: ArrayList<Water_Level_Model>) {
        val customList = ArrayList<TitleTextInfo>()
        for (item in list) {
            //填充自定义
            if (item.type == 10) {
                // This TitleTextInfo call passes no highlight flag, unlike the four-argument calls
                // in the other fills.
                customList.add(
                    TitleTextInfo(
                        item.title,
                        item.value,
                        item.isC
                    )
                )
            }
            //填充不规律属性
            when (item.title) {
                "标题" -> { model.title = item.value; model.isTitle = item.isC }
                "姓名" -> { model.name = item.value; model.isName = item.isC }
                "分贝" -> { model.decibel = item.value; model.isDecibel = item.isC }
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "备注" -> { model.remark = item.value; model.isRemark = item.isC }
                "计数" -> { model.waterNumber = item.value; model.waterStatus = item.isC }
                "拍摄者" -> { model.photographer = item.value; model.isPhotographer = item.isC }
                "拍摄时间" -> { model.date = item.value; model.cDate = item.isC; model.isAutoDate = item.isAuto }
                "手机型号" -> { model.phoneModel = item.value; model.isPhoneModel = item.isC }
                "品牌图片" -> { model.icon = item.value; model.showPic = item.isC }
                "海拔" -> WaterExtraHelper.fillAltitude(model, item)
                "方位角" -> WaterExtraHelper.fillAzimuth(model, item)
                "速度" -> {
                    model.iscSpeed = item.isC
                    model.speed = item.value
                    model.position = item.position2
                    model.position2 = item.position3
                }
                "天气" -> { model.weather = item.value; model.iscWeather = item.isC }
            }
        }
        //添加自定义的水印项目
        val json = GsonBuilder().o().create().toJson(customList)
        model.customList = json
    }

    fun fillWater111(model: Water_111_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "小标题" -> { model.title = item.value; model.iscTitle = item.isC }
                "拍摄时间" -> { model.date = item.value; model.cDate = item.isC; model.isAutoDate = item.isAuto }
                "防伪码" -> { model.fw = item.value; model.iscFw = item.isC }
                "时间验证" -> { model.make = item.value; model.iscMake = item.isC }
                "主题" -> { model.title1 = item.value; model.iscTitle1 = item.isC }
                "内容" -> { model.title2 = item.value; model.iscTitle2 = item.isC }
                "品牌图片" -> { model.icon = item.value; model.showPic = item.isC }
            }
        }
    }

    fun fillWater112(model: Water_112_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "项目名称" -> { model.title = item.value; model.isTitle = item.isC }
                "拍摄时间" -> { model.date = item.value; model.cDate = item.isC; model.isAutoDate = item.isAuto }
                "品牌图片" -> { model.icon = item.value; model.showPic = item.isC }
            }
        }
    }

    fun fillWater113(model: Water_113_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "方位角编辑" -> { model.azimuthEdit = item.value; model.iscAzimuthEdit = item.isC }
                "方位角" -> WaterExtraHelper.fillAzimuth(model, item)
                "经纬度" -> WaterExtraHelper.fillLatLng(model, item)
                "天气" -> { model.weather = item.value; model.iscWeather = item.isC }
                "海拔" -> WaterExtraHelper.fillAltitude(model, item)
                "日期" -> {
                    model.date = item.value
                    // The week here comes from WeekFormatter with WATER_96_DATE_FORMAT, not from
                    // DateUtils.dateToWeek.
                    model.week = WeekFormatter.formatWeek(
                        item.value,
                        DateUtils.WATER_96_DATE_FORMAT
                    )
                    model.cDate = item.isC //日期是否显示
                    model.isAutoDate = item.isAuto //时间自动
                }
                "时间" -> { model.time = item.value; model.cTime = item.isC; model.isAutoTime = item.isAuto }
            }
        }
    }

    fun fillWater114(model: Water_114_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            when (item.title) {
                "标题" -> { model.title = item.value; model.isTitle = item.isC }
                "餐次" -> { model.title1 = item.value; model.isTitle1 = item.isC }
                "菜品" -> { model.title2 = item.value; model.isTitle2 = item.isC }
                "留样人" -> { model.title3 = item.value; model.isTitle3 = item.isC }
                "销样时间" -> { model.title4 = item.value; model.isTitle4 = item.isC }
                "品牌图片" -> { model.icon = item.value; model.showPic = item.isC }
                "拍摄时间" -> { model.date = item.value; model.cDate = item.isC; model.isAutoDate = item.isAuto }
            }
        }
    }

    fun fillWater115(model: Water_115_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "竣工标题" -> { model.projectHint = item.value; model.isProjectHint = item.isC }
                "结束时间" -> { model.projectEndTime = item.value; model.isProjectEndTime = item.isC }
                "项目名称" -> { model.projectName = item.value; model.isProjectName = item.isC }
                "品牌图片" -> { model.icon = item.value; model.showPic = item.isC }
                "拍摄时间" -> { model.date = item.value; model.cDate = item.isC; model.isAutoDate = item.isAuto }
            }
        }
    }

    fun fillWater116(model: Water_116_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            if (item.type == 8) {
                // This follows the same title-or-default matching as fillWater103, without the
                // remark field. "备注" is handled only by the general switch below, and the
                // highlight state goes to the ...Highlighted fields.
                when (item.title) {
                    model.executionAreaTitle, "施工区域" -> {
                        model.executionArea = item.value
                        model.executionAreaTitle = item.title
                        model.iscExecutionArea = item.isC
                        model.iscExecutionAreaHighlighted = item.isHighlighted
                    }
                    model.constructionContentTitle, "施工内容" -> {
                        model.constructionContent = item.value
                        model.constructionContentTitle = item.title
                        model.iscConstructionContent = item.isC
                        model.iscConstructionContentHighlighted = item.isHighlighted
                    }
                    model.responsibleTitle, "施工责任人" -> {
                        model.responsible = item.value
                        model.responsibleTitle = item.title
                        model.iscResponsible = item.isC
                        model.iscResponsibleHighlighted = item.isHighlighted
                    }
                    model.supervisorTitle, "监理责任人" -> {
                        model.supervisor = item.value
                        model.supervisorTitle = item.title
                        model.iscSupervisor = item.isC
                        model.iscSupervisorHighlighted = item.isHighlighted
                    }
                    model.constructionUnitTitle, "建设单位" -> {
                        model.constructionUnit = item.value
                        model.constructionUnitTitle = item.title
                        model.iscConstructionUnit = item.isC
                        model.iscConstructionUnitHighlighted = item.isHighlighted
                    }
                    model.supervisingUnitTitle, "监理单位" -> {
                        model.supervisingUnit = item.value
                        model.supervisingUnitTitle = item.title
                        model.iscSupervisingUnit = item.isC
                        model.iscSupervisingUnitHighlighted = item.isHighlighted
                    }
                    model.constructionOrganizationTitle, "施工单位" -> {
                        model.constructionOrganization = item.value
                        model.constructionOrganizationTitle = item.title
                        model.iscConstructionOrganization = item.isC
                        model.iscConstructionOrganizationHighlighted = item.isHighlighted
                    }
                    model.designOrganizationTitle, "设计单位" -> {
                        model.designOrganization = item.value
                        model.designOrganizationTitle = item.title
                        model.iscDesignOrganization = item.isC
                        model.iscDesignOrganizationHighlighted = item.isHighlighted
                    }
                    model.explorationUnitTitle, "勘察单位" -> {
                        model.explorationUnit = item.value
                        model.explorationUnitTitle = item.title
                        model.iscExplorationUnit = item.isC
                        model.iscExplorationUnitHighlighted = item.isHighlighted
                    }
                }
            }

            // As in fillWater103, every item reaches this switch whatever its type.
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "备注" -> { model.remark = item.value; model.iscRemark = item.isC }
                "天气" -> { model.weather = item.value; model.iscWeather = item.isC; model.iscWeatherHighlighted = item.isHighlighted }
                "标题" -> { model.title = item.value; model.iscTitle = item.isC }
                "计数" -> { model.count = item.value; model.iscCount = item.isC; model.iscCountHighlighted = item.isHighlighted }
                "日期参数" -> { model.myWeek = item.value; model.isMyWeek = item.isC }
                "昵称" -> { model.nickName = item.value; model.iscNickName = item.isC; model.iscNickNameHighlighted = item.isHighlighted }
                "品牌图片" -> { model.icon = item.value; model.showPic = item.isC }
                "拍摄时间" -> { model.date = item.value; model.cDate = item.isC; model.isAutoDate = item.isAuto }
                "经纬度" -> WaterExtraHelper.fillLatLng(model, item)
                "海拔" -> WaterExtraHelper.fillAltitude(model, item)
                "方位角" -> WaterExtraHelper.fillAzimuth(model, item)
            }
        }
    }

    /**
     * The cast to Water_117_Model happens only inside the "标题", "时间标题", "日期" and "天气" branches.
     * Another subtype therefore throws ClassCastException only when one of those titles is
     * present.
     */
    fun fillWater117(model: BaseWaterModel, list: ArrayList<Water_Level_Model>, zoomRatio: Float, transRatio: Float) {
        for (item in list) {
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "时间" -> { model.time = item.value; model.cTime = item.isC; model.isAutoTime = item.isAuto; }
                "标题" -> (model as Water_117_Model).also { it.projectName = item.value; it.isProjectName = item.isC }
                "时间标题" -> (model as Water_117_Model).also { it.timeSelection = item.value; it.iscTimeSelection = item.isC }
                "日期" -> {
                    model.date = item.value
                    model.isAutoDate = item.isAuto //是否自动
                    // The date is parsed with WATER_96_DATE_FORMAT. The date and the auto flag are
                    // written before the cast, so they are already set if the cast throws.
                    val parseToMillis =
                        DateUtils.parseToMillis(item.value, DateUtils.WATER_96_DATE_FORMAT)
                    (model as Water_117_Model).week = DateUtils.dateToWeek(Date(parseToMillis))
                    model.cDate = item.isC
                }
                "天气" -> {
                    model.weather = item.value
                    (model as Water_117_Model).isWeather = item.isC
                }
                "品牌图片" -> {
                    model.icon = item.value
                    model.showPic = item.isC
                    model.zoom = zoomRatio //放大百分比
                    model.trans = transRatio //透明度
                }
            }
        }
    }

    fun fillWater118(model: Water_118_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            // As in fillWater107, "现场拍照水印" here also writes the app-wide
            // MyApplication.isLocationReady flag. The weather branch additionally copies
            // item.position into model.pos.
            when (item.title) {
                "右上角标志" -> { model.rightTopPath = item.value; model.iscRightTopPath = item.isC }
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "备注" -> { model.remark = item.value; model.isRemark = item.isC }
                "日期" -> {
                    model.date = item.value
                    // The date is parsed with DATE_FORMAT_2, as in fillWater108.
                    val parseToMillis =
                        DateUtils.parseToMillis(item.value, DateUtils.DATE_FORMAT_2)
                    model.week = DateUtils.dateToWeek(Date(parseToMillis))
                    model.cDate = item.isC //日期是否显示
                    model.isAutoDate = item.isAuto //是否自动
                }
                "时间" -> { model.time = item.value; model.cTime = item.isC; model.isAutoTime = item.isAuto }
                "海拔" -> WaterExtraHelper.fillAltitude(model, item)
                "天气 " -> { model.weather = item.value; model.iscWeather = item.isC; model.pos = item.position }
                "经纬度" -> WaterExtraHelper.fillLatLng(model, item)
                "日期参数" -> { model.myWeek = item.value; model.isMyWeek = item.isC }
                "导航二维码" -> model.qrCode = item.isC
                "上传右下角" -> { model.rightBottomPath = item.value; model.iscRightBottomPath = item.isC }
                "现场拍照水印" -> { model.watermark = item.isC; MyApplication.isLocationReady = item.isC }
            }
        }
    }

    fun fillWater119(model: Water_119_Model, list: ArrayList<Water_Level_Model>) {
        // 自定义
        val customList = ArrayList<TitleTextInfo>()
        for (item in list) {
            //填充自定义
            if (item.type == 10) {
                // Unlike the other custom lists, these entries keep item.isHighlighted instead of
                // a fixed false.
                customList.add(
                    TitleTextInfo(
                        item.title,
                        item.value,
                        item.isC,
                        item.isHighlighted
                    )
                )
            }

            if (item.type == 8) {
                // The label to match is held in model.photographer and model.remark themselves,
                // with no fixed fallback label. A type-8 item is taken up only when its title
                // already equals one of them. Its text goes to the matching ...Cont field. If both
                // fields hold the same label, the photographer branch wins, since a when runs only
                // its first matching branch.
                when (item.title) {
                    // The title written back equals the current label, so matching stays stable
                    // across later fills.
                    model.photographer -> {
                        model.photographer = item.title
                        model.photographerCont = item.value
                        model.isPhotographer = item.isC
                        model.photographerHighlighted = item.isHighlighted
                    }
                    model.remark -> {
                        model.remark = item.title
                        model.remarkCont = item.value
                        model.isRemark = item.isC
                        model.remarkHighlighted = item.isHighlighted
                    }
                }
            }

            //填充不规律属性
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "天气" -> { model.weather = item.value; model.iscWeather = item.isC }
                "日期" -> {
                    model.date = item.value
                    // The date is parsed with DATE_FORMAT_2, as in fillWater108 and fillWater118.
                    val parseToMillis =
                        DateUtils.parseToMillis(item.value, DateUtils.DATE_FORMAT_2)
                    model.week = DateUtils.dateToWeek(Date(parseToMillis))
                    model.cDate = item.isC //日期是否显示
                    model.isAutoDate = item.isAuto //是否自动
                }
                "时间" -> { model.time = item.value; model.cTime = item.isC; model.isAutoTime = item.isAuto }
                "品牌图片" -> { model.icon = item.value; model.showPic = item.isC }
                "标题" -> { model.title = item.value; model.isTitle = item.isC }
                "气压" -> { model.airPressure = item.value; model.isAirPressure = item.isC }
                "海拔" -> WaterExtraHelper.fillAltitude(model, item)
                "经纬度" -> WaterExtraHelper.fillLatLng(model, item)
                "执勤巡逻" -> { model.mark1 = item.value; model.isMark1 = item.isC }
                "7x24守护" -> { model.mark2 = item.value; model.isMark2 = item.isC }
                "五星服务" -> { model.mark3 = item.value; model.isMark3 = item.isC }
                "日期参数" -> { model.myWeek = item.value; model.isMyWeek = item.isC }
            }
        }
        //添加自定义的水印项目
        val json = GsonBuilder().o().create().toJson(customList)
        model.customList = json
    }
}
