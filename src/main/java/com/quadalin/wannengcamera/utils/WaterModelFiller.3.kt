package com.quadalin.wannengcamera.utils

import android.widget.RelativeLayout
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_100_Model
import com.quadalin.wannengcamera.info.waterModel.Water_51_Model
import com.quadalin.wannengcamera.info.waterModel.Water_52_Model
import com.quadalin.wannengcamera.info.waterModel.Water_53_Model
import com.quadalin.wannengcamera.info.waterModel.Water_54_Model
import com.quadalin.wannengcamera.info.waterModel.Water_55_Model
import com.quadalin.wannengcamera.info.waterModel.Water_56_Model
import com.quadalin.wannengcamera.info.waterModel.Water_57_Model
import com.quadalin.wannengcamera.info.waterModel.Water_58_Model
import com.quadalin.wannengcamera.info.waterModel.Water_59_Model
import com.quadalin.wannengcamera.info.waterModel.Water_60_Model
import com.quadalin.wannengcamera.info.waterModel.Water_61_Model
import com.quadalin.wannengcamera.info.waterModel.Water_62_Model
import com.quadalin.wannengcamera.info.waterModel.Water_63_Model
import com.quadalin.wannengcamera.info.waterModel.Water_64_Model
import com.quadalin.wannengcamera.info.waterModel.Water_65_Model
import com.quadalin.wannengcamera.info.waterModel.Water_66_Model
import com.quadalin.wannengcamera.info.waterModel.Water_67_Model
import com.quadalin.wannengcamera.info.waterModel.Water_68_Model
import com.quadalin.wannengcamera.info.waterModel.Water_69_Model
import com.quadalin.wannengcamera.info.waterModel.Water_70_Model
import com.quadalin.wannengcamera.info.waterModel.Water_71_Model
import com.quadalin.wannengcamera.info.waterModel.Water_72_Model
import com.quadalin.wannengcamera.info.waterModel.Water_73_Model
import com.quadalin.wannengcamera.info.waterModel.Water_74_Model
import com.quadalin.wannengcamera.info.waterModel.Water_75_Model
import com.quadalin.wannengcamera.info.waterModel.Water_76_Model
import com.quadalin.wannengcamera.info.waterModel.Water_77_Model
import com.quadalin.wannengcamera.info.waterModel.Water_78_Model
import com.quadalin.wannengcamera.info.waterModel.Water_79_Model
import com.quadalin.wannengcamera.info.waterModel.Water_80_Model
import com.quadalin.wannengcamera.info.waterModel.Water_81_Model
import com.quadalin.wannengcamera.info.waterModel.Water_82_Model
import com.quadalin.wannengcamera.info.waterModel.Water_83_Model
import com.quadalin.wannengcamera.info.waterModel.Water_84_Model
import com.quadalin.wannengcamera.info.waterModel.Water_85_Model
import com.quadalin.wannengcamera.info.waterModel.Water_86_Model
import com.quadalin.wannengcamera.info.waterModel.Water_87_Model
import com.quadalin.wannengcamera.info.waterModel.Water_88_Model
import com.quadalin.wannengcamera.info.waterModel.Water_89_Model
import com.quadalin.wannengcamera.info.waterModel.Water_90_Model
import com.quadalin.wannengcamera.info.waterModel.Water_91_Model
import com.quadalin.wannengcamera.info.waterModel.Water_92_Model
import com.quadalin.wannengcamera.info.waterModel.Water_93_Model
import com.quadalin.wannengcamera.info.waterModel.Water_94_Model
import com.quadalin.wannengcamera.info.waterModel.Water_95_Model
import com.quadalin.wannengcamera.info.waterModel.Water_96_Model
import com.quadalin.wannengcamera.info.waterModel.Water_97_Model
import com.quadalin.wannengcamera.info.waterModel.Water_98_Model
import com.quadalin.wannengcamera.info.waterModel.Water_99_Model
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.utils.toolbox.DateUtils
import f.i.b.g_2
import java.util.Date

/** Copies the values of the edited watermark rows into the fields of each watermark model. */
object WaterModelFiller {

    /**
     * Copies rows into model by exact title. Rows are applied in list order, so a repeated title
     * overwrites the earlier one. Unknown titles and an empty list leave model untouched. zoom and
     * trans are used only through the 品牌图片 row.
     */
    fun fillWater76(
        model: Water_76_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float,
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "主题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "操作员" -> {
                    model.operator = levelModel.value
                    model.iscOperator = levelModel.isC
                }
                "经纬度" -> {
                    // Latitude and longitude are set inside DataUtils.applyLatLng, which receives
                    // both the model and the row.
                    DataUtils.applyLatLng(model, levelModel)
                }
                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    // zoom and trans come from the caller, not the row. They are applied only when
                    // a 品牌图片 row exists; otherwise model keeps its previous zoom and trans.
                    model.zoom = zoom
                    model.trans = trans
                }


                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    // isAutoDate follows the row's isAuto. date keeps the row text as it is, with
                    // no parsing.
                    model.isAutoDate = levelModel.isAuto
                }

                "日期参数" -> {
                    // 日期参数 feeds myWeek and isMyWeek, which are kept apart from any week derived
                    // from a date.
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }
            }
        }
    }

    /**
     * Fills model by title, and the 日期 row also derives week from its text. There is no 品牌图片
     * branch, so icon, zoom and trans are not touched.
     */
    fun fillWater77(
        model: Water_77_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "Logo样式" -> {
                    // logoStyle takes the row's isC flag; the row's value is not read.
                    model.logoStyle = levelModel.isC
                }
                "Logo大小调整" -> {
                    model.iscLogoSize = levelModel.isC
                }
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }
                "日期" -> {
                    model.isAutoDate = levelModel.isAuto
                    // week is derived by parsing the 日期 text with WATER_DATE_FORMAT_D. The row
                    // text must follow that pattern for week to agree with date.
                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        DateUtils.WATER_DATE_FORMAT_D
                    )
                    // isAutoDate is copied before the parse, so it is set even if the text does
                    // not fit the pattern.
                    val week = DateUtils.dateToWeek(Date(timeMillis))
                    model.week = week
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "Logo" -> {
                    // The row titled Logo fills the remark fields, not a logo field.
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "操作员" -> {
                    model.operator = levelModel.value
                    model.iscOperator = levelModel.isC
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }
            }
        }
    }

    /**
     * Only 地点, 日期 and 时间 are read. Neither isAutoDate nor isAutoTime is copied, so both keep their
     * prior values.
     */
    fun fillWater78(
        model: Water_78_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }
                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }

                "时间" -> {
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }
            }
        }
    }

    /**
     * Reads only 日期 and 时间, copying their isAuto flags. address is not filled.
     */
    fun fillWater79(
        model: Water_79_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }
            }
        }
    }

    /**
     * As in fillWater77, week comes from the 日期 text parsed with WATER_DATE_FORMAT_D. 时间认证 fills
     * mark.
     */
    fun fillWater80(
        model: Water_80_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "主题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "日期" -> {
                    model.isAutoDate = levelModel.isAuto
                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        DateUtils.WATER_DATE_FORMAT_D
                    )
                    val week = DateUtils.dateToWeek(Date(timeMillis))
                    model.week = week
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }

                "时间认证" -> {
                    model.mark = levelModel.value
                    model.iscMark = levelModel.isC
                }
            }
        }
    }

    /**
     * Fills by title, plus one remark row found by matching the stored remarkInfoTitle. 海拔 goes
     * through applyTide and 经纬度 through applyLatLng.
     */
    fun fillWater81(
        model: Water_81_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float
    ) {

        list.forEachIndexed { _, levelModel ->
            if (levelModel.type == 8 && levelModel.title == model.remarkInfoTitle) {
                // Only a type 8 row whose title equals the stored remarkInfoTitle gets here, so
                // writing the title back leaves it unchanged. There is no 备注 branch below, so this
                // is the only place remark is filled for this model.
                model.remark = levelModel.value
                model.remarkInfoTitle = levelModel.title
                model.iscRemark = levelModel.isC
            }

            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "天气" -> {
                    model.weather = levelModel.value
                    model.iscWeather = levelModel.isC
                }

                "手机" -> {
                    // The 手机 row fills the photo fields.
                    model.photo = levelModel.value
                    model.iscPhoto = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "海拔" -> {
                    DataUtils.applyTide(model, levelModel)
                }

                "IMEI" -> {
                    model.imei = levelModel.value
                    model.iscImei = levelModel.isC
                }

                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "时间认证" -> {
                    model.mark = levelModel.value
                    model.iscMark = levelModel.isC
                }

                "现场拍照水印" -> {
                    model.watermark = levelModel.isC
                    // Besides the model, this writes the app-wide MyApplication.isLocationReady.
                    // The flag reflects the most recently filled model that has this row; filling
                    // a model without the row leaves the flag as it was.
                    MyApplication.isLocationReady = levelModel.isC
                }
            }
        }
    }

    /**
     * Fills by title. 日期 also derives week, using WATER_DATE_FORMAT_I.
     */
    fun fillWater82(
        model: Water_82_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }
                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "日期" -> {
                    model.isAutoDate = levelModel.isAuto
                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        DateUtils.WATER_DATE_FORMAT_I
                    )
                    // This model parses with WATER_DATE_FORMAT_I, not the D pattern used by
                    // fillWater77 and fillWater80.
                    val week = DateUtils.dateToWeek(Date(timeMillis))
                    model.week = week
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "公司名称" -> {
                    // The 公司名称 row fills title; this model has no 主题 row.
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }
            }
        }
    }

    /**
     * Each row takes two passes. Type 10 rows are collected for customList, type 8 rows are routed
     * by title to the construction fields, and then every row also goes through the fixed-title
     * when. rlMakeMap is passed to applyMapLayer for the 地图 row.
     */
    fun fillWater83(
        model: Water_83_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float,
        rlMakeMap: RelativeLayout
    ) {
        // A new list is built on each call, so customList never keeps rows from an earlier fill.
        val listInfo = arrayListOf<TitleTextInfo>()
        list.forEachIndexed { _, levelModel ->
            if (levelModel.type == 10) {
                listInfo.add(TitleTextInfo(levelModel.title, levelModel.value, levelModel.isC))
            } else if (levelModel.type == 8) {
                when (levelModel.title) {
                    // Each branch matches either the title already stored on model or the default
                    // label. On a match the row's title is written back, so a row the user renamed
                    // keeps matching on later fills. Branches are tried top to bottom and the
                    // first match wins: a row whose title equals an earlier branch's stored title
                    // goes there, even if it also equals a later default.
                    model.executionAreaTitle, "施工区域" -> {
                        model.executionArea = levelModel.value
                        model.executionAreaTitle = levelModel.title
                        model.iscExecutionArea = levelModel.isC
                    }

                    model.constructionContentTitle, "施工内容" -> {
                        model.constructionContent = levelModel.value
                        model.constructionContentTitle = levelModel.title
                        model.iscConstructionContent = levelModel.isC
                    }

                    model.responsibleTitle, "施工责任人" -> {
                        model.responsible = levelModel.value
                        model.responsibleTitle = levelModel.title
                        model.iscResponsible = levelModel.isC
                    }

                    model.supervisorTitle, "监理责任人" -> {
                        model.supervisor = levelModel.value
                        model.supervisorTitle = levelModel.title
                        model.iscSupervisor = levelModel.isC
                    }

                    model.remarkInfoTitle, "备注" -> {
                        model.remark = levelModel.value
                        model.remarkInfoTitle = levelModel.title
                        model.iscRemark = levelModel.isC
                    }

                    model.constructionUnitTitle, "建设单位" -> {
                        model.constructionUnit = levelModel.value
                        model.constructionUnitTitle = levelModel.title
                        model.iscConstructionUnit = levelModel.isC
                    }

                    model.supervisingUnitTitle, "监理单位" -> {
                        model.supervisingUnit = levelModel.value
                        model.supervisingUnitTitle = levelModel.title
                        model.iscSupervisingUnit = levelModel.isC
                    }

                    model.constructionOrganizationTitle, "施工单位" -> {
                        model.constructionOrganization = levelModel.value
                        model.constructionOrganizationTitle = levelModel.title
                        model.iscConstructionOrganization = levelModel.isC
                    }

                    model.designOrganizationTitle, "设计单位" -> {
                        model.designOrganization = levelModel.value
                        model.designOrganizationTitle = levelModel.title
                        model.iscDesignOrganization = levelModel.isC
                    }

                    model.explorationUnitTitle, "勘察单位" -> {
                        model.explorationUnit = levelModel.value
                        model.explorationUnitTitle = levelModel.title
                        model.iscExplorationUnit = levelModel.isC
                    }
                }
            }

            // This second when runs for every row, type 10 and type 8 included. A custom or
            // editable row whose title equals one of these labels also sets the matching field.
            when (levelModel.title) {

                "主题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "地图" -> {
                    model.map = levelModel.value
                    model.setMap(levelModel.isC)
                    // mapLock2 takes the row's mapLock. applyMapLayer runs last, so it sees map,
                    // the setMap flag and mapLock2 already set from this row.
                    model.mapLock2 = levelModel.mapLock
                    DataUtils.applyMapLayer(levelModel, model, rlMakeMap)
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "天气" -> {
                    model.weather = levelModel.value
                    model.iscWeather = levelModel.isC
                }

                "海拔" -> {
                    DataUtils.applyTide(model, levelModel)
                }

                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "导航二维码" -> {
                    // qrCode takes only the isC flag; the row value is not read.
                    model.qrCode = levelModel.isC
                }
            }
        }

        //设置自定义
        val listString = g_2().o().d().z(listInfo)
        // customList is assigned once after the loop, from the type 10 rows in list order. The
        // call runs even when no row has type 10, so customList is assigned on every fill.
        model.customList = listString
    }

    /**
     * Type 8 rows are placed by their index in list, not by title. Type 10 rows become customList.
     * The remaining fields are matched by title.
     */
    fun fillWater84(
        model: Water_84_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        val listInfo = arrayListOf<TitleTextInfo>()
        list.forEachIndexed { index, levelModel ->
            if (levelModel.type == 10) {
                listInfo.add(TitleTextInfo(levelModel.title, levelModel.value, levelModel.isC))
            } else if (levelModel.type == 8) {
                // editable rows are identified by their position in the list
                when (index) {
                    // The index counts every row of list, whatever its type. Adding, removing or
                    // reordering any earlier row shifts which field a type 8 row lands in. A type
                    // 8 row at an index not listed here is dropped.
                    3 -> {
                        model.personReport = levelModel.value
                        model.personReportTitle = levelModel.title
                        model.iscPersonReport = levelModel.isC
                    }
                    4 -> {
                        model.temperature = levelModel.value
                        model.temperatureTitle = levelModel.title
                        model.iscTemperature = levelModel.isC
                    }
                    5 -> {
                        model.remark = levelModel.value
                        model.remarkInfoTitle = levelModel.title
                        model.iscRemark = levelModel.isC
                    }
                    6 -> {
                        model.numberOfDays = levelModel.value
                        model.numberOfDaysTitle = levelModel.title
                        model.iscNumberOfDays = levelModel.isC
                    }
                }
            }
            when (levelModel.title) {
                "主题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "时间认证" -> {
                    model.mark = levelModel.value
                    model.iscMark = levelModel.isC
                }
            }
        }

        //设置自定义
        val listString = g_2().o().d().z(listInfo)
        model.customList = listString
    }

    /**
     * Collects type 10 rows into customList and fills the rest by title. There is no type 8
     * handling, so editable rows count only if their title matches a label below.
     */
    fun fillWater85(
        model: Water_85_Model,
        list: ArrayList<Water_Level_Model>,
        rlMakeMap: RelativeLayout
    ) {
        val listInfo = arrayListOf<TitleTextInfo>()
        list.forEachIndexed { _, levelModel ->
            if (levelModel.type == 10) {
                listInfo.add(TitleTextInfo(levelModel.title, levelModel.value, levelModel.isC))
            }

            when (levelModel.title) {
                "主题" -> {
                    // 主题 fills title1 and 标题 below fills title2. The two rows must keep distinct
                    // titles to stay separate.
                    model.title1 = levelModel.value
                    model.iscTitle1 = levelModel.isC
                }

                "地图" -> {
                    model.map = levelModel.value
                    model.setMap(levelModel.isC)
                    model.mapLock2 = levelModel.mapLock
                    DataUtils.applyMapLayer(levelModel, model, rlMakeMap)
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "标题" -> {
                    model.title2 = levelModel.value
                    model.iscTitle2 = levelModel.isC
                }

                "导航二维码" -> {
                    model.qrCode = levelModel.isC
                }
            }
        }

        //设置自定义
        val listString = g_2().o().d().z(listInfo)
        model.customList = listString
    }

    /**
     * Uses the same two-pass routing as fillWater83, but the type 8 block has no 备注 branch.
     * Weather, count and speed also copy isHighlighted.
     */
    fun fillWater86(
        model: Water_86_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float,
        rlMakeMap: RelativeLayout
    ) {
        val listInfo = arrayListOf<TitleTextInfo>()
        list.forEachIndexed { _, levelModel ->
            if (levelModel.type == 10) {
                listInfo.add(TitleTextInfo(levelModel.title, levelModel.value, levelModel.isC))
            } else if (levelModel.type == 8) {
                when (levelModel.title) {
                    // Same matching as fillWater83: stored title or default label, first branch
                    // wins, and the title is written back. This block has no remark branch; remark
                    // comes from the 备注 title in the second when.
                    model.executionAreaTitle, "施工区域" -> {
                        model.executionArea = levelModel.value
                        model.executionAreaTitle = levelModel.title
                        model.iscExecutionArea = levelModel.isC
                    }

                    model.constructionContentTitle, "施工内容" -> {
                        model.constructionContent = levelModel.value
                        model.constructionContentTitle = levelModel.title
                        model.iscConstructionContent = levelModel.isC
                    }

                    model.responsibleTitle, "施工责任人" -> {
                        model.responsible = levelModel.value
                        model.responsibleTitle = levelModel.title
                        model.iscResponsible = levelModel.isC
                    }

                    model.supervisorTitle, "监理责任人" -> {
                        model.supervisor = levelModel.value
                        model.supervisorTitle = levelModel.title
                        model.iscSupervisor = levelModel.isC
                    }


                    model.constructionUnitTitle, "建设单位" -> {
                        model.constructionUnit = levelModel.value
                        model.constructionUnitTitle = levelModel.title
                        model.iscConstructionUnit = levelModel.isC
                    }

                    model.supervisingUnitTitle, "监理单位" -> {
                        model.supervisingUnit = levelModel.value
                        model.supervisingUnitTitle = levelModel.title
                        model.iscSupervisingUnit = levelModel.isC
                    }

                    model.constructionOrganizationTitle, "施工单位" -> {
                        model.constructionOrganization = levelModel.value
                        model.constructionOrganizationTitle = levelModel.title
                        model.iscConstructionOrganization = levelModel.isC
                    }

                    model.designOrganizationTitle, "设计单位" -> {
                        model.designOrganization = levelModel.value
                        model.designOrganizationTitle = levelModel.title
                        model.iscDesignOrganization = levelModel.isC
                    }

                    model.explorationUnitTitle, "勘察单位" -> {
                        model.explorationUnit = levelModel.value
                        model.explorationUnitTitle = levelModel.title
                        model.iscExplorationUnit = levelModel.isC
                    }
                }
            }
            // Runs for every row after the type check above. A type 8 row titled 备注 can fill
            // remark here, because the type 8 block has no remark branch.
            when (levelModel.title) {
                "地图" -> {
                    model.map = levelModel.value
                    model.setMap(levelModel.isC)
                    model.mapLock2 = levelModel.mapLock
                    DataUtils.applyMapLayer(levelModel, model, rlMakeMap)
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "天气" -> {
                    model.weather = levelModel.value
                    model.iscWeather = levelModel.isC
                    // isHighlighted is copied only for weather, count and speed in this model.
                    model.iscWeatherHighlighted = levelModel.isHighlighted
                }

                "标题" -> {
                    model.projectName = levelModel.value
                    model.iscProjectName = levelModel.isC
                }
                "海拔" -> {
                    DataUtils.applyTide(model, levelModel)
                }
                "计数" -> {
                    model.count = levelModel.value
                    model.iscCount = levelModel.isC
                    model.iscCountHighlighted = levelModel.isHighlighted
                }
                "速度" -> {
                    model.speed = levelModel.value
                    model.iscSpeed = levelModel.isC
                    model.iscSpeedHighlighted = levelModel.isHighlighted
                    // The row's position2 goes to model.position and position3 to model.position2,
                    // one step apart. Keep the offset if either side is renamed.
                    model.position = levelModel.position2
                    model.position2 = levelModel.position3
                }
                "方位角" -> {
                    DataUtils.applyAzimuth(model, levelModel)
                }
                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "导航二维码" -> {
                    model.qrCode = levelModel.isC
                }
            }
        }

        //设置自定义
        val listString = g_2().o().d().z(listInfo)
        model.customList = listString
    }

    /**
     * 日期 derives week through WaterModelSource.formatWeek with WATER_87_DATE_FORMAT.
     */
    fun fillWater87(
        model: Water_87_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }
                "日期" -> {
                    // The weekday comes from WaterModelSource.formatWeek, which takes the raw text
                    // and the pattern. It is computed before any model field changes.
                    val week = WaterModelSource.formatWeek(
                        levelModel.value,
                        DateUtils.WATER_87_DATE_FORMAT
                    )
                    model.isAutoDate = levelModel.isAuto
                    model.week = week
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }

                "时间认证" -> {
                    model.mark = levelModel.value
                    model.iscMark = levelModel.isC
                }
            }
        }
    }

    /**
     * Collects type 10 rows into customList and fills the rest by title. 日期 uses formatWeek with
     * WATER_65_DATE_FORMAT.
     */
    fun fillWater88(
        model: Water_88_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        val listInfo = arrayListOf<TitleTextInfo>()
        list.forEachIndexed { _, levelModel ->
            if (levelModel.type == 10) {
                listInfo.add(TitleTextInfo(levelModel.title, levelModel.value, levelModel.isC))
            }
            when (levelModel.title) {
                "方位角编辑" -> {
                    // 方位角编辑 is a separate row from 方位角, which goes through applyAzimuth.
                    model.iscAzimuthEdit = levelModel.isC
                    model.azimuthEdit = levelModel.value
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "日期" -> {
                    val week = WaterModelSource.formatWeek(
                        levelModel.value,
                        DateUtils.WATER_65_DATE_FORMAT
                    )
                    model.isAutoDate = levelModel.isAuto
                    model.week = week
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "海拔" -> {
                    DataUtils.applyTide(model, levelModel)
                }

                "指南针" -> {
                    // compass takes the isC flag and compassAngle the row text.
                    model.compass = levelModel.isC
                    model.compassAngle = levelModel.value
                }

                "方位角" -> {
                    DataUtils.applyAzimuth(model, levelModel)
                }

                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }
            }
        }

        //设置自定义
        val listString = g_2().o().d().z(listInfo)
        model.customList = listString
    }

    /**
     * Type 8 rows at index 5, 6 and 7 fill the patrol and service fields. Type 10 rows go to
     * customList, and 品牌图片 applies zoom and trans.
     */
    fun fillWater89(
        model: Water_89_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float
    ) {
        val listInfo = arrayListOf<TitleTextInfo>()
        list.forEachIndexed { index, levelModel ->

            if (levelModel.type == 10) {
                listInfo.add(TitleTextInfo(levelModel.title, levelModel.value, levelModel.isC))
            } else if (levelModel.type == 8) {
                // editable rows are identified by their position in the list
                when (index) {
                    // Positions 5 to 7 are fixed slots in list. Any row added before them moves
                    // these fields onto the wrong rows.
                    5 -> {
                        model.patrolman = levelModel.value
                        model.patrolmanTitle = levelModel.title
                        model.iscPatrolman = levelModel.isC
                    }

                    6 -> {
                        model.patrolResults = levelModel.value
                        model.patrolResultsTitle = levelModel.title
                        model.iscPatrolResults = levelModel.isC
                    }

                    7 -> {
                        model.serviceUnit = levelModel.value
                        model.serviceUnitTitle = levelModel.title
                        model.iscServiceUnit = levelModel.isC
                    }
                }
            }

            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "天气" -> {
                    model.weather = levelModel.value
                    model.iscWeather = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "标题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }
            }
        }

        //设置自定义
        val listString = g_2().o().d().z(listInfo)
        model.customList = listString
    }

    /**
     * Air readings match exact labels, case and punctuation included, so "PM2.5" and "PM10" must
     * be spelled as the row titles are. 日期 uses formatWeek with WATER_56_DATE_FORMAT.
     */
    fun fillWater90(
        model: Water_90_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        val listInfo = arrayListOf<TitleTextInfo>()
        list.forEachIndexed { _, levelModel ->
            if (levelModel.type == 10) {
                listInfo.add(TitleTextInfo(levelModel.title, levelModel.value, levelModel.isC))
            }
            when (levelModel.title) {

                "CO" -> {
                    model.CO = levelModel.value
                    model.iscCO = levelModel.isC
                }

                "O3" -> {
                    model.o3 = levelModel.value
                    model.iscO3 = levelModel.isC
                }

                "NO2" -> {
                    model.NO2 = levelModel.value
                    model.iscNO2 = levelModel.isC
                }

                "SO2" -> {
                    model.SO2 = levelModel.value
                    model.iscSO2 = levelModel.isC
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "天气" -> {
                    model.weather = levelModel.value
                    model.iscWeather = levelModel.isC
                }

                "日期" -> {
                    val week = WaterModelSource.formatWeek(
                        levelModel.value,
                        DateUtils.WATER_56_DATE_FORMAT
                    )
                    model.isAutoDate = levelModel.isAuto
                    model.week = week
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "海拔" -> {
                    DataUtils.applyTide(model, levelModel)
                }

                "PM10" -> {
                    model.PM10 = levelModel.value
                    model.iscPM10 = levelModel.isC
                }

                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "PM2.5" -> {
                    model.PM25 = levelModel.value
                    model.iscPM25 = levelModel.isC
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }

                "空气质量" -> {
                    model.airQuality = levelModel.value
                    model.iscAirQuality = levelModel.isC
                }
            }
        }

        //设置自定义
        val listString = g_2().o().d().z(listInfo)
        model.customList = listString
    }

    /**
     * Type 10 rows are not collected here and customList is not assigned. Type 8 rows are routed
     * by title and also copy isHighlighted.
     */
    fun fillWater91(
        model: Water_91_Model, list: ArrayList<Water_Level_Model>, zoom: Float, trans: Float
    ) {
        list.forEachIndexed { _, levelModel ->

            if (levelModel.type == 8) {
                when (levelModel.title) {
                    // Title matching works as in fillWater83. Each branch also copies
                    // isHighlighted for its field.
                    model.executionAreaTitle, "施工区域" -> {
                        model.executionArea = levelModel.value
                        model.executionAreaTitle = levelModel.title
                        model.iscExecutionArea = levelModel.isC
                        model.iscExecutionAreaHighlighted = levelModel.isHighlighted
                    }

                    model.constructionContentTitle, "施工内容" -> {
                        model.constructionContent = levelModel.value
                        model.constructionContentTitle = levelModel.title
                        model.iscConstructionContent = levelModel.isC
                        model.iscConstructionContentHighlighted = levelModel.isHighlighted
                    }

                    model.responsibleTitle, "施工责任人" -> {
                        model.responsible = levelModel.value
                        model.responsibleTitle = levelModel.title
                        model.iscResponsible = levelModel.isC
                        model.iscResponsibleHighlighted = levelModel.isHighlighted
                    }

                    model.supervisorTitle, "监理责任人" -> {
                        model.supervisor = levelModel.value
                        model.supervisorTitle = levelModel.title
                        model.iscSupervisor = levelModel.isC
                        model.iscSupervisorHighlighted = levelModel.isHighlighted
                    }

                    model.constructionUnitTitle, "建设单位" -> {
                        model.constructionUnit = levelModel.value
                        model.constructionUnitTitle = levelModel.title
                        model.iscConstructionUnit = levelModel.isC
                        model.iscConstructionUnitHighlighted = levelModel.isHighlighted
                    }

                    model.supervisingUnitTitle, "监理单位" -> {
                        model.supervisingUnit = levelModel.value
                        model.supervisingUnitTitle = levelModel.title
                        model.iscSupervisingUnit = levelModel.isC
                        model.iscSupervisingUnitHighlighted = levelModel.isHighlighted
                    }

                    model.constructionOrganizationTitle, "施工单位" -> {
                        model.constructionOrganization = levelModel.value
                        model.constructionOrganizationTitle = levelModel.title
                        model.iscConstructionOrganization = levelModel.isC
                        model.iscConstructionOrganizationHighlighted = levelModel.isHighlighted
                    }

                    model.designOrganizationTitle, "设计单位" -> {
                        model.designOrganization = levelModel.value
                        model.designOrganizationTitle = levelModel.title
                        model.iscDesignOrganization = levelModel.isC
                        model.iscDesignOrganizationHighlighted = levelModel.isHighlighted
                    }

                    model.explorationUnitTitle, "勘察单位" -> {
                        model.explorationUnit = levelModel.value
                        model.explorationUnitTitle = levelModel.title
                        model.iscExplorationUnit = levelModel.isC
                        model.iscExplorationUnitHighlighted = levelModel.isHighlighted
                    }
                }
            }

            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "天气" -> {
                    model.weather = levelModel.value
                    model.iscWeather = levelModel.isC
                    model.iscWeatherHighlighted = levelModel.isHighlighted
                }

                "昵称" -> {
                    model.nickName = levelModel.value
                    model.iscNickName = levelModel.isC
                    model.iscNickNameHighlighted = levelModel.isHighlighted
                }
                "标题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }
                "海拔" -> {
                    DataUtils.applyTide(model, levelModel)
                }
                "计数" -> {
                    model.count = levelModel.value
                    model.iscCount = levelModel.isC
                    model.iscCountHighlighted = levelModel.isHighlighted
                }
                "方位角" -> {
                    DataUtils.applyAzimuth(model, levelModel)
                }
                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }
            }
        }
    }

    /**
     * 时间验证 fills mark, and type 10 rows build customList.
     */
    fun fillWater92(
        model: Water_92_Model, list: ArrayList<Water_Level_Model>
    ) {
        val listInfo = arrayListOf<TitleTextInfo>()
        list.forEachIndexed { _, levelModel ->
            if (levelModel.type == 10) {
                listInfo.add(TitleTextInfo(levelModel.title, levelModel.value, levelModel.isC))
            }
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "检测人数" -> {
                    model.aiNumber = levelModel.value
                    model.iscAiNumber = levelModel.isC
                }

                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }
                "时间验证" -> {
                    // This model's verification row is titled 时间验证, unlike 时间认证 in other variants.
                    // The match is exact.
                    model.mark = levelModel.value
                    model.iscMark = levelModel.isC
                }
            }
        }

        //设置自定义
        val listString = g_2().o().d().z(listInfo)
        model.customList = listString
    }

    /**
     * Reads 地点, 检测人数, 拍摄时间 and 日期参数. There are no custom or editable rows.
     */
    fun fillWater93(
        model: Water_93_Model, list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { _, levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "检测人数" -> {
                    model.aiNumber = levelModel.value
                    model.iscAiNumber = levelModel.isC
                }

                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }
            }
        }
    }

    /**
     * Only four titles are read. 标题 and 昵称 fill separate fields.
     */
    fun fillWater94(
        model: Water_94_Model, list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { _, levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "昵称" -> {
                    model.nickName = levelModel.value
                    model.iscNickName = levelModel.isC
                }

                "标题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }
            }
        }
    }

    /**
     * Each material row maps one title to one field, and 材料名称 fills title. No week or isAutoTime
     * is set.
     */
    fun fillWater95(
        model: Water_95_Model, list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { _, levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "牌号" -> {
                    model.brand = levelModel.value
                    model.iscBrand = levelModel.isC
                }

                "规格" -> {
                    model.specification = levelModel.value
                    model.iscSpecification = levelModel.isC
                }

                "长度" -> {
                    model.length = levelModel.value
                    model.iscLength = levelModel.isC
                }

                "材料名称" -> {
                    // 材料名称 is stored as title.
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "水印验证" -> {
                    // 水印验证 fills mark. The exact title differs from the 时间认证 rows of other models.
                    model.mark = levelModel.value
                    model.iscMark = levelModel.isC
                }

                "生产厂家" -> {
                    model.manufacturer = levelModel.value
                    model.iscManufacturer = levelModel.isC
                }

                "验收人员" -> {
                    model.acceptancePersonnel = levelModel.value
                    model.iscAcceptancePersonnel = levelModel.isC
                }
            }
        }
    }

    /**
     * Reads four titles. 拍摄时间 copies value and isC only.
     */
    fun fillWater96(
        model: Water_96_Model, list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { _, levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "检测人数" -> {
                    model.aiNumber = levelModel.value
                    model.iscAiNumber = levelModel.isC
                }

                "水印验证" -> {
                    model.mark = levelModel.value
                    model.iscMark = levelModel.isC
                }

                "拍摄时间" -> {
                    // Only value and isC are copied here. isAutoDate is not read from this row.
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }
            }
        }
    }

    /**
     * Type 8 rows at index 4 to 9 are placed by position. 现场拍照水印 also sets the app-wide location
     * flag.
     */
    fun fillWater97(
        model: Water_97_Model, list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { index, levelModel ->
            if (levelModel.type == 8) {
                // editable rows are identified by their position in the list
                when (index) {
                    // Slots 4 to 9 are read by position in the whole list, not by title. The title
                    // of whichever row sits there becomes the stored label.
                    4 -> {
                        model.unit = levelModel.value
                        model.unitTitle = levelModel.title
                        model.iscUnit = levelModel.isC
                    }
                    5 -> {
                        model.patrolArea = levelModel.value
                        model.patrolAreaTitle = levelModel.title
                        model.iscPatrolArea = levelModel.isC
                    }
                    6 -> {
                        model.inspector = levelModel.value
                        model.inspectorTitle = levelModel.title
                        model.iscInspector = levelModel.isC
                    }
                    7 -> {
                        model.inspectionResult = levelModel.value
                        model.inspectionResultTitle = levelModel.title
                        model.iscInspectionResult = levelModel.isC
                    }
                    8 -> {
                        model.rectificationSuggestion = levelModel.value
                        model.rectificationSuggestionTitle = levelModel.title
                        model.iscRectificationSuggestion = levelModel.isC
                    }
                    9 -> {
                        model.elaborate = levelModel.value
                        model.elaborateTitle = levelModel.title
                        model.iscElaborate = levelModel.isC
                    }
                }
            }

            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "标题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }

                "现场拍照水印" -> {
                    model.watermark = levelModel.isC
                    MyApplication.isLocationReady = levelModel.isC
                }
            }
        }

    }

    /**
     * popReal is the layout handed to applyMapLayer. Type 9 rows fill the number fields and type
     * 10 rows build customList.
     */
    fun fillWater98(
        model: Water_98_Model, list: ArrayList<Water_Level_Model>, zoom: Float,
        trans: Float, popReal: RelativeLayout
    ) {
        val listInfo = arrayListOf<TitleTextInfo>()
        list.forEachIndexed { _, levelModel ->
            if (levelModel.type == 9) {
                // A type 9 row fills the number fields. Its title becomes numberName, so the label
                // comes from the row rather than fixed text. If there are several type 9 rows, the
                // last one wins.
                model.waterNumber = levelModel.value
                model.numberName = levelModel.title
                model.waterStatus = levelModel.isC
                model.waterNumberIsAuto = levelModel.isAuto
            } else if (levelModel.type == 10) {
                // The fourth argument is false here and in fillWater100, unlike the three-argument
                // TitleTextInfo calls in the other variants.
                listInfo.add(TitleTextInfo(levelModel.title, levelModel.value, levelModel.isC, false))
            }

            when (levelModel.title) {
                "地图" -> {
                    model.map = levelModel.value
                    model.setMap(levelModel.isC)
                    model.mapLock2 = levelModel.mapLock
                    DataUtils.applyMapLayer(levelModel, model, popReal)
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
                    // Visibility is set through setRemark(Boolean), not through an isc property as
                    // for the other rows.
                    model.setRemark(levelModel.isC)
                }

                "天气" -> {
                    model.weather = levelModel.value
                    model.iscWeather = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }

                "时间" -> {
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "大标题" -> {
                    model.spreadHead = levelModel.value
                    model.setSpreadHead(levelModel.isC)
                }

                "小标题" -> {
                    model.subtitle = levelModel.value
                    model.setSubtitle(levelModel.isC)
                }

                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "导航二维码" -> {
                    model.qrCode = levelModel.isC
                }
            }
        }

        //设置自定义
        val listString = g_2().o().d().z(listInfo)
        model.customList = listString
    }

    /**
     * Reads four titles. Remark text and visibility both go through setRemark overloads.
     */
    fun fillWater99(
        model: Water_99_Model, list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { _, levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    // Both calls go to setRemark. Argument type picks the overload: the String
                    // sets the text and the Boolean sets the visibility flag.
                    model.setRemark(levelModel.value)
                    model.setRemark(levelModel.isC)
                }

                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }

                "时间" -> {
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

            }
        }
    }

    /**
     * Several flags go through setters (setTitle, setPrincipal, setWorkInfo, setWorkArea,
     * setRemark) rather than isc properties. 物业公司 sets iscTenementCorporation directly.
     */
    fun fillWater100(
        model: Water_100_Model, list: ArrayList<Water_Level_Model>
    ) {
        val listInfo = arrayListOf<TitleTextInfo>()
        list.forEachIndexed { _, levelModel ->
            if (levelModel.type == 10) {
                listInfo.add(TitleTextInfo(levelModel.title, levelModel.value, levelModel.isC, false))
            }

            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.setRemark(levelModel.value)
                    model.setRemark(levelModel.isC)
                }
                "天气" -> {
                    model.weather = levelModel.value
                    model.iscWeather = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "时间" -> {
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "标题" -> {
                    model.title = levelModel.value
                    model.setTitle(levelModel.isC)
                }

                "负责人" -> {
                    model.principal = levelModel.value
                    model.setPrincipal(levelModel.isC)
                }
                "工作内容" -> {
                    model.workInfo = levelModel.value
                    model.setWorkInfo(levelModel.isC)
                }
                "工作区域" -> {
                    model.workArea = levelModel.value
                    model.setWorkArea(levelModel.isC)
                }
                "物业公司" -> {
                    model.tenementCorporation = levelModel.value
                    model.iscTenementCorporation = levelModel.isC
                }
            }
        }

        //设置自定义
        val listString = g_2().o().d().z(listInfo)
        model.customList = listString
    }

    /**
     * Reads the same four titles as fillWater99, but 日期 also copies isAutoDate.
     */
    fun fillWater51(
        model: Water_51_Model, list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { _, levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.setRemark(levelModel.value)
                    model.setRemark(levelModel.isC)
                }

                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "时间" -> {
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }
            }
        }
    }

    /**
     * Type 8 rows match only the stored titles. 天气 passes the row position to setPos, and type 10
     * rows build customList.
     */
    fun fillWater52(
        model: Water_52_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float
    ) {
        val listInfo = arrayListOf<TitleTextInfo>()
        list.forEachIndexed { _, levelModel ->
            if (levelModel.type == 10) {
                listInfo.add(TitleTextInfo(levelModel.title, levelModel.value, levelModel.isC))
            } else if (levelModel.type == 8) {
                when (levelModel.title) {
                    // Only the stored titles are compared; there is no default label. A type 8 row
                    // matches only if its title already equals designOrganizationTitle or
                    // constructionSiteTitle. If both stored titles are equal, the first branch
                    // takes the row.
                    model.designOrganizationTitle -> {
                        model.designOrganization = levelModel.value
                        model.designOrganizationTitle = levelModel.title
                        model.iscDesignOrganization = levelModel.isC
                    }

                    model.constructionSiteTitle -> {
                        model.constructionSite = levelModel.value
                        model.constructionSiteTitle = levelModel.title
                        model.iscConstructionSite = levelModel.isC
                    }
                }
            }

            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "天气" -> {
                    model.weather = levelModel.value
                    // setPos receives the row's position along with the weather text. Without a 天气
                    // row the position is not set.
                    model.setPos(levelModel.position)
                    model.iscWeather = levelModel.isC
                }

                "标题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "海拔" -> {
                    DataUtils.applyTide(model, levelModel)
                }

                "方位角" -> {
                    DataUtils.applyAzimuth(model, levelModel)
                }
                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }
                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }
            }
        }

        //设置自定义
        val listString = g_2().o().d().z(listInfo)
        model.customList = listString
    }

    /**
     * 签名 stores the row value as signatureIcon and isC as signature. 现场拍照水印 also sets the app-wide
     * flag.
     */
    fun fillWater53(
        model: Water_53_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float
    ) {
        list.forEachIndexed { _, levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }
                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "天气" -> {
                    model.weather = levelModel.value
                    model.setPos(levelModel.position)
                    model.iscWeather = levelModel.isC
                }

                "海拔" -> {
                    DataUtils.applyTide(model, levelModel)
                }

                "签名" -> {
                    model.signatureIcon = levelModel.value
                    model.signature= levelModel.isC
                }

                "IMEI" -> {
                    model.IMEI = levelModel.value
                    model.iscIMEI = levelModel.isC
                }

                "手机号" -> {
                    model.photo = levelModel.value
                    model.iscPhoto = levelModel.isC
                }
                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }
                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }
                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "项目名称" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "现场拍照水印" -> {
                    model.watermark = levelModel.isC
                    MyApplication.isLocationReady = levelModel.isC
                }
            }
        }

    }

    /**
     * Fills by title. 现场拍照水印 writes both the model and MyApplication.isLocationReady.
     */
    fun fillWater54(
        model: Water_54_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float
    ) {
        list.forEachIndexed { _, levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }
                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }
                "天气" -> {
                    model.weather = levelModel.value
                    model.setPos(levelModel.position)
                    model.iscWeather = levelModel.isC
                }
                "海拔" -> {
                    DataUtils.applyTide(model, levelModel)
                }
                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }
                "现场拍照水印" -> {
                    model.watermark = levelModel.isC
                    MyApplication.isLocationReady = levelModel.isC
                }
            }
        }
    }

    /**
     * 日期 and 时间 both copy isAuto. No week is derived.
     */
    fun fillWater55(
        model: Water_55_Model, list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { _, levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }
                "时间" -> {
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                    model.isAutoTime = levelModel.isAuto
                }

                "签到打卡" -> {
                    model.signName = levelModel.value
                    model.iscSignName = levelModel.isC
                }

            }
        }
    }

    /**
     * 日期 derives week with dateToWeek2 from a WATER_56_DATE_FORMAT parse.
     */
    fun fillWater56(
        model: Water_56_Model, list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { _, levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "日期" -> {
                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        DateUtils.WATER_56_DATE_FORMAT
                    )
                    // The weekday comes from dateToWeek2, not dateToWeek. fillWater57 makes the
                    // same choice.
                    val week = DateUtils.dateToWeek2(Date(timeMillis))
                    model.isAutoDate = levelModel.isAuto
                    model.week = week
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }
                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }
                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }

                "签到打卡" -> {
                    model.signName = levelModel.value
                    model.iscSignName = levelModel.isC
                }
            }
        }
    }

    /**
     * Takes a BaseWaterModel and casts to Water_57_Model only inside branches that need its
     * fields. The 地点, 时间 and 日期参数 rows and the isAutoDate flag use only BaseWaterModel members, so
     * they work on any model. Every other listed title reaches a cast, which throws
     * ClassCastException if model is another type.
     */
    fun fillWater57(
        model: BaseWaterModel,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { _, levelModel ->
            when (levelModel.title) {
                "监理责任人" -> {
                    (model as Water_57_Model)
                    // The cast smart-casts model for the rest of this branch. It throws
                    // ClassCastException at the first such row when model is not a Water_57_Model.
                    model.supervisor = levelModel.value
                    model.supervisorTitle = levelModel.title
                    model.iscSupervisor = levelModel.isC
                }
                "施工负责人", "巡查内容", "拜访内容" -> {
                    (model as Water_57_Model)
                    // Three titles share the responsible field. The matched title is stored as
                    // responsibleTitle, so the label shown follows whichever of them came last in
                    // list.
                    model.responsible = levelModel.value
                    model.responsibleTitle = levelModel.title
                    model.iscResponsible = levelModel.isC
                }
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }
                "备注" -> {
                    (model as Water_57_Model)
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "日期" -> {
                    // The date text is parsed with a literal "yyyy.MM.dd" pattern, so the 日期 value
                    // must be written that way for week to agree with date. The weekday comes from
                    // dateToWeek2, as in fillWater56, not dateToWeek.
                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        "yyyy.MM.dd"
                    )
                    // isAutoDate is set before the cast, so it is a BaseWaterModel member and
                    // needs no Water_58 or Water_57 type.
                    model.isAutoDate = levelModel.isAuto
                    (model as Water_57_Model)
                    val week = DateUtils.dateToWeek2(Date(timeMillis))
                    model.week = week
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "标题" -> {
                    (model as Water_57_Model)
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }
                "巡查人", "拜访人", "施工区域" -> {
                    (model as Water_57_Model)
                    // 巡查人, 拜访人 and 施工区域 all land in executionArea. The row's own title becomes
                    // executionAreaTitle, so the last matching row sets both text and label.
                    model.executionArea = levelModel.value
                    model.executionAreaTitle = levelModel.title
                    model.iscExecutionArea = levelModel.isC
                }
                "拍照人" -> {
                    (model as Water_57_Model)
                    model.photoGraphedPeople = levelModel.value
                    model.iscPhotoGraphedPeople = levelModel.isC
                }
                "巡查主题","拜访对象","施工内容" -> {
                    (model as Water_57_Model)
                    // 巡查主题, 拜访对象 and 施工内容 share constructionContent. As above, the last matching
                    // row in list wins and its title becomes the label.
                    model.constructionContent = levelModel.value
                    model.constructionContentTitle = levelModel.title
                    model.iscConstructionContent = levelModel.isC
                }
                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }
            }
        }
    }

    /**
     * Same cast pattern as fillWater57. 地点, 时间, 日期参数 and the date parse need only BaseWaterModel.
     * Logo size, week, date, mark and sign-in rows cast to Water_58_Model and throw
     * ClassCastException for any other type.
     */
    fun fillWater58(
        model: BaseWaterModel,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "Logo大小调整" -> {
                    (model as Water_58_Model)
                    // The cast throws ClassCastException if model is not a Water_58_Model. Only
                    // iscLogoSize is taken, from the row's isC flag.
                    model.iscLogoSize = levelModel.isC
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "日期" -> {
                    // isAutoDate and the parse run before the cast. Only week, date and cDate need
                    // Water_58_Model.
                    model.isAutoDate = levelModel.isAuto
                    // WATER_DATE_FORMAT_C must match the 日期 text for the derived week to agree
                    // with the shown date.
                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        DateUtils.WATER_DATE_FORMAT_C
                    )
                    val week = DateUtils.dateToWeek(Date(timeMillis))
                    (model as Water_58_Model)
                    model.week = week
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "标记" -> {
                    (model as Water_58_Model)
                    model.iscMark = levelModel.isC
                    model.mark = levelModel.value
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }

                "签到打卡" -> {
                    (model as Water_58_Model)
                    model.signName = levelModel.value
                    model.iscSignName = levelModel.isC
                }
            }
        }
    }

    /**
     * 日期 derives week from a literal "yyyy.MM.dd" parse. 天气 passes the row position to setPos.
     */
    fun fillWater59(
        model: Water_59_Model, list: ArrayList<Water_Level_Model>,
        zoom: Float, trans: Float
    ) {
        list.forEachIndexed { _, levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }
                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }
                "天气" -> {
                    model.weather = levelModel.value
                    model.setPos(levelModel.position)
                    model.iscWeather = levelModel.isC
                }
                "日期" -> {
                    model.isAutoDate = levelModel.isAuto
                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        "yyyy.MM.dd"
                    )
                    val week = DateUtils.dateToWeek(Date(timeMillis))
                    model.week = week
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }
                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }
                "海拔" -> {
                    DataUtils.applyTide(model, levelModel)
                }
                "宣传语" -> {
                    model.slogan = levelModel.value
                    model.iscSlogan = levelModel.isC
                }
                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }
                "业务介绍" -> {
                    model.businessIntroduction = levelModel.value
                    model.iscBusinessIntroduction = levelModel.isC
                }
                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }
                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }

                "重点内容" -> {
                    // 重点内容 is stored as title.
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "防盗图申明" -> {
                    model.declare = levelModel.value
                    model.cDeclare = levelModel.isC
                }
            }
        }
    }

    /**
     * Only 地点 and 日期 are read, and time is fixed by the date row.
     */
    fun fillWater60(
        model: Water_60_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "日期" -> {
                    // A 日期 row also forces time to "00:00". No 时间 row is read for this model, so
                    // time is fixed whenever a date row is present.
                    model.time = "00:00"
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }
            }
        }
    }


    /**
     * Only 地点, 日期 and 经纬度 are read. The automatic date flag is always cleared.
     */
    fun fillWater61(
        model: Water_61_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    // isAutoDate is always false after a 日期 row, whatever the row's isAuto holds.
                    model.isAutoDate = false
                }

                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

            }
        }
    }

    /**
     * 日期 parses "yyyy.MM.dd" to derive week. 项目名称 fills title.
     */
    fun fillWater62(
        model: Water_62_Model, list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        "yyyy.MM.dd"
                    )
                    val week = DateUtils.dateToWeek(Date(timeMillis))
                    model.week = week
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "主持人" -> {
                    model.host = levelModel.value
                    model.iscHost = levelModel.isC
                }
                "与会人员" -> {
                    model.participants = levelModel.value
                    model.iscParticipants = levelModel.isC
                }
                "与会人数" -> {
                    model.participantsNumber = levelModel.value
                    model.iscParticipantsNumber = levelModel.isC
                }
                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }

                "项目名称" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }
            }
        }
    }

    /**
     * Type 8 rows at index 2 and 3 fill the project fields. 拍摄时间 copies only value and isC.
     */
    fun fillWater63(
        model: Water_63_Model, list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { index, levelModel ->
            if (levelModel.type == 8) {
                // editable rows are identified by their position in the list
                when (index) {
                    // Only positions 2 and 3 are read. A type 8 row anywhere else is ignored.
                    2 -> {
                        model.projectName = levelModel.value
                        model.projectNameTitle = levelModel.title
                        model.iscProjectName = levelModel.isC
                    }

                    3 -> {
                        model.constructionSite = levelModel.value
                        model.constructionSiteTitle = levelModel.title
                        model.iscConstructionSite = levelModel.isC
                    }
                }
            }
            when (levelModel.title) {
                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }
            }
        }
    }

    /**
     * No isAuto flags are copied and no week is derived.
     */
    fun fillWater64(
        model: Water_64_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }
                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }
                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }
                "时间" -> {
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }
            }
        }
    }

    /**
     * Type 8 rows at index 6 to 11 fill the construction fields. 日期 derives week with
     * WATER_65_DATE_FORMAT.
     */
    fun fillWater65(
        model: Water_65_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { index, levelModel ->

            if (levelModel.type == 8) {
                // editable rows are identified by their position in the list
                when (index) {
                    // Slots 6 to 11 map in order to area, content, responsible, organization, unit
                    // and supervising unit. Shifting any earlier row reassigns them all.
                    6 -> {
                        model.executionArea = levelModel.value
                        model.executionAreaTitle = levelModel.title
                        model.iscExecutionArea = levelModel.isC
                    }

                    7 -> {
                        model.constructionContent = levelModel.value
                        model.constructionContentTitle = levelModel.title
                        model.iscConstructionContent = levelModel.isC
                    }

                    8 -> {
                        model.responsible = levelModel.value
                        model.responsibleTitle = levelModel.title
                        model.iscResponsible = levelModel.isC
                    }

                    9 -> {
                        model.constructionOrganization = levelModel.value
                        model.constructionOrganizationTitle = levelModel.title
                        model.iscConstructionOrganization = levelModel.isC
                    }

                    10 -> {
                        model.constructionUnit = levelModel.value
                        model.constructionUnitTitle = levelModel.title
                        model.iscConstructionUnit = levelModel.isC
                    }

                    11 -> {
                        model.supervisingUnit = levelModel.value
                        model.supervisingUnitTitle = levelModel.title
                        model.iscSupervisingUnit = levelModel.isC
                    }
                }
            }

            when (levelModel.title) {
                "主题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "天气" -> {
                    model.weather = levelModel.value
                    model.iscWeather = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        DateUtils.WATER_65_DATE_FORMAT
                    )
                    val week = DateUtils.dateToWeek(Date(timeMillis))
                    model.week = week
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }
            }
        }
    }

    /**
     * 日期 derives week with WATER_66_DATE_FORMAT, and 操作员 fills content.
     */
    fun fillWater66(
        model: Water_66_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "主题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        DateUtils.WATER_66_DATE_FORMAT
                    )
                    val week = DateUtils.dateToWeek(Date(timeMillis))
                    model.week = week
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "操作员" -> {
                    // The 操作员 row fills content, not an operator field.
                    model.content = levelModel.value
                    model.iscContent = levelModel.isC
                }

                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }
            }
        }

    }

    /**
     * Reads four titles, copying isAuto for both date and time.
     */
    fun fillWater67(
        model: Water_67_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "主题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress =levelModel.isC
                }
                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }
            }
        }
    }

    /**
     * Type 8 rows at index 4 to 7 fill the patrol and remark fields. Remark's label goes to
     * remarkTitleInfo.
     */
    fun fillWater68(
        model: Water_68_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float
    ) {
        list.forEachIndexed { index, levelModel ->
            if (levelModel.type == 8) {

                // editable rows are identified by their position in the list
                when (index) {
                    // Slot 7 fills the remark fields. Its title is stored in remarkTitleInfo.
                    4 -> {
                        model.patrolmanBeat = levelModel.value
                        model.patrolmanBeatTitle = levelModel.title
                        model.iscPatrolmanBeat = levelModel.isC
                    }

                    5 -> {
                        model.patrolman = levelModel.value
                        model.patrolmanTitle = levelModel.title
                        model.iscPatrolman = levelModel.isC
                    }

                    6 -> {
                        model.patrolResults = levelModel.value
                        model.patrolResultsTitle = levelModel.title
                        model.iscPatrolResults = levelModel.isC
                    }

                    7 -> {
                        model.remark = levelModel.value
                        // The label field here is remarkTitleInfo, unlike remarkInfoTitle in other
                        // models.
                        model.remarkTitleInfo = levelModel.title
                        model.iscRemark = levelModel.isC
                    }
                }
            }

            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "标题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "时间认证" -> {
                    model.mark = levelModel.value
                    model.iscMark = levelModel.isC
                }
            }
        }
    }

    /**
     * Uses the same two-pass routing as fillWater83, with its own default labels and an extra 采购单位
     * branch. There are no custom rows.
     */
    fun fillWater69(
        model: Water_69_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float
    ) {
        list.forEachIndexed { _, levelModel ->
            if (levelModel.type == 8) {
                when (levelModel.title) {
                    // This model has its own default labels, such as 工程部位, 工程内容, 施工人员 and 监理人员.
                    // The stored titles still take part in the match and the first branch wins.
                    model.executionAreaTitle, "工程部位" -> {
                        model.executionArea = levelModel.value
                        model.executionAreaTitle = levelModel.title
                        model.iscExecutionArea = levelModel.isC
                    }

                    model.constructionContentTitle, "工程内容" -> {
                        model.constructionContent = levelModel.value
                        model.constructionContentTitle = levelModel.title
                        model.iscConstructionContent = levelModel.isC
                    }

                    model.responsibleTitle, "施工人员" -> {
                        model.responsible = levelModel.value
                        model.responsibleTitle = levelModel.title
                        model.iscResponsible = levelModel.isC
                    }

                    model.supervisorTitle, "监理人员" -> {
                        model.supervisor = levelModel.value
                        model.supervisorTitle = levelModel.title
                        model.iscSupervisor = levelModel.isC
                    }

                    model.remarkInfoTitle, "备注" -> {
                        model.remark = levelModel.value
                        model.remarkInfoTitle = levelModel.title
                        model.iscRemark = levelModel.isC
                    }

                    model.constructionUnitTitle, "建设单位" -> {
                        model.constructionUnit = levelModel.value
                        model.constructionUnitTitle = levelModel.title
                        model.iscConstructionUnit = levelModel.isC
                    }

                    model.supervisingUnitTitle, "监理单位" -> {
                        model.supervisingUnit = levelModel.value
                        model.supervisingUnitTitle = levelModel.title
                        model.iscSupervisingUnit = levelModel.isC
                    }

                    model.constructionOrganizationTitle, "施工单位" -> {
                        model.constructionOrganization = levelModel.value
                        model.constructionOrganizationTitle = levelModel.title
                        model.iscConstructionOrganization = levelModel.isC
                    }

                    model.designOrganizationTitle, "设计单位" -> {
                        model.designOrganization = levelModel.value
                        model.designOrganizationTitle = levelModel.title
                        model.iscDesignOrganization = levelModel.isC
                    }

                    model.explorationUnitTitle, "勘察单位" -> {
                        model.explorationUnit = levelModel.value
                        model.explorationUnitTitle = levelModel.title
                        model.iscExplorationUnit = levelModel.isC
                    }

                    model.purchasingUnitTitle, "采购单位" -> {
                        model.purchasingUnit = levelModel.value
                        model.purchasingUnitTitle = levelModel.title
                        model.iscPurchasingUnit = levelModel.isC
                    }
                }
            }

            when (levelModel.title) {
                "主题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "天气" -> {
                    model.weather = levelModel.value
                    model.iscWeather = levelModel.isC
                }

                "海拔" -> {
                    DataUtils.applyTide(model, levelModel)
                }

                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }

                "时间认证" -> {
                    model.mark = levelModel.value
                    model.iscMark = levelModel.isC
                }
            }
        }
    }

    /**
     * 日期 derives week from WATER_DATE_FORMAT_D after copying the date.
     */
    fun fillWater70(
        model: Water_70_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto

                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        DateUtils.WATER_DATE_FORMAT_D
                    )
                    val week = DateUtils.dateToWeek(Date(timeMillis))
                    model.week = week
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }

                "时间认证" -> {
                    model.mark = levelModel.value
                    model.iscMark = levelModel.isC
                }
            }
        }
    }

    /**
     * 标题 fills title2 and 工作主题 fills title1. 日期 derives week with WATER_DATE_FORMAT_D.
     */
    fun fillWater71(
        model: Water_71_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto

                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        DateUtils.WATER_DATE_FORMAT_D
                    )
                    val week = DateUtils.dateToWeek(Date(timeMillis))
                    model.week = week
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "标题" -> {
                    model.title2 = levelModel.value
                    model.iscTitle2 = levelModel.isC
                }

                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "工作主题" -> {
                    // 工作主题 fills title1 and 标题 fills title2, matching fillWater72.
                    model.title1 = levelModel.value
                    model.iscTitle1 = levelModel.isC
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }

                "时间认证" -> {
                    model.mark = levelModel.value
                    model.iscMark = levelModel.isC
                }
            }
        }
    }

    /**
     * Uses the same title mapping as fillWater71.
     */
    fun fillWater72(
        model: Water_72_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }
                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }
                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto

                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        DateUtils.WATER_DATE_FORMAT_D
                    )
                    val week = DateUtils.dateToWeek(Date(timeMillis))
                    model.week = week
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "标题" -> {
                    model.title2 = levelModel.value
                    model.iscTitle2 = levelModel.isC
                }

                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "工作主题" -> {
                    model.title1 = levelModel.value
                    model.iscTitle1 = levelModel.isC
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }

                "时间认证" -> {
                    model.mark = levelModel.value
                    model.iscMark = levelModel.isC
                }
            }
        }
    }

    /**
     * 日期 derives week with WATER_66_DATE_FORMAT, and 作者 fills the author fields.
     */
    fun fillWater73(
        model: Water_73_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "作者" -> {
                    model.author = levelModel.value
                    model.iscAuthor = levelModel.isC
                }
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "天气" -> {
                    model.weather = levelModel.value
                    model.iscWeather = levelModel.isC
                }

                "日期" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto

                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        DateUtils.WATER_66_DATE_FORMAT
                    )
                    val week = DateUtils.dateToWeek(Date(timeMillis))
                    model.week = week
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }
            }
        }
    }

    /**
     * 日期 uses formatWeek with WATER_66_DATE_FORMAT, and 地图 passes rlMakeMap to applyMapLayer.
     */
    fun fillWater74(
        model: Water_74_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float,
        rlMakeMap: RelativeLayout
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "主题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }
                "地图" -> {
                    model.map = levelModel.value
                    model.setMap(levelModel.isC)
                    model.mapLock2 = levelModel.mapLock
                    DataUtils.applyMapLayer(levelModel, model, rlMakeMap)
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }
                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }

                "日期" -> {
                    val week = WaterModelSource.formatWeek(
                        levelModel.value,
                        DateUtils.WATER_66_DATE_FORMAT
                    )
                    model.isAutoDate = levelModel.isAuto
                    model.week = week
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }

                "时间" -> {
                    model.isAutoTime = levelModel.isAuto
                    model.time = levelModel.value
                    model.cTime = levelModel.isC
                }
                "操作员" -> {
                    model.operator = levelModel.value
                    model.iscOperator = levelModel.isC
                }
                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }
                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }
                "导航二维码" -> {
                    model.qrCode = levelModel.isC
                }
            }
        }
    }

    /**
     * 拍摄时间 is the date row here, and no week is derived.
     */
    fun fillWater75(
        model: Water_75_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "主题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }
                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }
                "备注" -> {
                    model.remark = levelModel.value
                    model.iscRemark = levelModel.isC
                }
                "操作员" -> {
                    model.operator = levelModel.value
                    model.iscOperator = levelModel.isC
                }
                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }
                "品牌图片" -> {
                    model.icon = levelModel.value
                    model.showPic = levelModel.isC
                    model.zoom = zoom
                    model.trans = trans
                }

                "拍摄时间" -> {
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }
                "日期参数" -> {
                    model.myWeek = levelModel.value
                    model.isMyWeek = levelModel.isC
                }
            }
        }

    }
}
