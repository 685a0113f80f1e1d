/*
 * Copies the rows of a watermark settings list into the fields of one concrete watermark model,
 * with one fill method per template. Each method walks the Water_Level_Model rows in list order
 * and dispatches each row by its exact title text. Many methods also dispatch by the row's type
 * code (8 for renamable labelled rows, 9 for the numbering row, 10 for free custom rows) or by the
 * row's position in the list, and one row can fire both its type or index branch and its title
 * branch. Type-10 rows are gathered into TitleTextInfo objects, and after the loop Gson stores
 * them on the model as a JSON string. Coordinate, altitude, azimuth, map and weather-style rows
 * are handed to WaterExtraHelper or DataUtils. Some rows also set the shared
 * MyApplication.isLocationReady flag or render a countdown view into a Base64 image.
 */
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
import com.utils.toolbox.TimeUtils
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

/**
 * Holds no fields of its own. Each method's results live in the model passed in, in what the
 * helper calls do with the views passed in, and in MyApplication.isLocationReady, which the
 * methods with a 现场拍照水印 row write. Nothing is cleared before a fill. A field whose row is missing
 * keeps the value the model already held, and if two rows share a title, the later row in the list
 * wins.
 */
object WaterModelFiller {
    /**
     * Takes a BaseWaterModel but expects a Water_101_Model. Rows such as 地点, 时间 and 经纬度 only touch
     * base fields. The rows for 标题, 天气, 昵称, 备注, 时间认证 and 日期 cast the model, so another model type
     * throws ClassCastException at the first such row. The customList line after the loop always
     * casts, so a wrong model type ends in ClassCastException even for an empty list.
     */
    fun fillWater101(model: BaseWaterModel, list: ArrayList<Water_Level_Model>) {
        // 自定义
        val customList = ArrayList<TitleTextInfo>()
        // Rows are applied strictly in list order. With two rows titled 地点, address and cAddress
        // end up with the second row's values, because each branch simply overwrites the fields.
        for (item in list) {
            //填充自定义
            if (item.type == 10) {
                // A type-10 row is collected here and also goes through the title dispatch below.
                // A custom row whose title equals a fixed label such as 备注 therefore fills that
                // fixed field too. The fourth constructor argument, which fillWater119 fills from
                // isHighlighted, is fixed to false, so custom entries of this template never carry
                // that flag.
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
                    // The raw date text is stored unchanged. The same text is then parsed with
                    // DATE_FORMAT_1 to derive the weekday shown beside it, so the weekday follows
                    // whatever date the row holds. For text in another pattern, the weekday
                    // depends on what DateUtils.parseToMillis returns for it.
                    model.date = item.value
                    val parseToMillis =
                        DateUtils.parseToMillis(item.value, DateUtils.DATE_FORMAT_1)
                    (model as Water_101_Model).week = DateUtils.dateToWeek(Date(parseToMillis))
                    model.cDate = item.isC
                    // Only the 日期 row carries an auto flag in this template. The 时间 branch copies
                    // the time text and its shown flag but leaves any auto-time setting untouched.
                    model.isAutoDate = item.isAuto
                }
                "日期参数" -> { model.myWeek = item.value; model.isMyWeek = item.isC }
                "前后摄像头双拍模式" -> model.beatMode = item.isC
            }
        }
        //添加自定义的水印项目
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(customList)
        (model as Water_101_Model).customList = json
    }

    /**
     * Same row handling as fillWater101, but the parameter is already Water_102_Model, so no cast
     * can fail. 拍摄时间 fills the date and its flag with no weekday derivation, and rows for weather,
     * map, coordinates and similar fields are ignored.
     */
    fun fillWater102(model: Water_102_Model, list: ArrayList<Water_Level_Model>) {
        // Gathers the type-10 rows. After the loop, the list is always serialised and assigned, so
        // a list without custom rows stores the JSON text [] and replaces any earlier customList.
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
            // Runs for every row, custom rows included. The title alone decides which fixed field,
            // if any, the row also fills.
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "备注" -> { model.remark = item.value; model.isRemark = item.isC }
                "昵称" -> { model.nickName = item.value; model.iscNickName = item.isC }
                "拍摄时间" -> { model.date = item.value; model.cDate = item.isC }
                "日期参数" -> { model.myWeek = item.value; model.isMyWeek = item.isC }
            }
        }
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(customList)
        model.customList = json
    }

    /**
     * Besides copying rows, reads two live views. countdownLL is rendered to an image for the
     * 竣工倒计时 row, and rlMakeMap is passed to WaterExtraHelper.fillMap for the 地图 row. zoomRatio and
     * transRatio reach the model only through a 品牌图片 row. projectTitle is used only by the
     * countdown row, and style only by the 天气样式 row, through fillWeatherStyle.
     */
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
        for (item in list) {
            if (item.type == 9) { // 编号类型
                // The type-9 row is the numbering row: its value becomes waterNumber and its title
                // becomes numberName. With several type-9 rows only the last survives, because
                // each one overwrites the same four fields.
                model.waterNumber = item.value
                model.waterStatus = item.isC
                model.waterNumberIsAuto = item.isAuto
                model.numberName = item.title
            } else if (item.type == 8) {
                // Type-8 rows can be renamed. Each branch matches either the label the model
                // currently stores or the built-in default text, then writes the row's title back
                // into that label field. A row renamed to X therefore matches while
                // executionAreaTitle already holds X, and it keeps matching on later fills.
                // Branches are tried top to bottom, so if two stored labels were equal, the
                // earlier branch always takes the row.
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
                    // This is the only branch here that stores the label before the value. Each
                    // assignment writes a separate field, so the order does not change the result.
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

            // Runs for type-8 and type-9 rows as well. A row whose title equals one of these fixed
            // labels fills that field whatever its type.
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "地图" -> {
                    model.map = item.value
                    model.isMap = item.isC
                    model.mapLock2 = item.mapLock //移动锁定
                    // fillMap is called after map, isMap and mapLock2 are assigned. The model it
                    // receives already carries this row's map text, shown flag and lock flag.
                    WaterExtraHelper.fillMap(item, model, rlMakeMap)
                }
                "竣工倒计时" -> {
                    model.projectCloseout = item.value
                    // The countdown caption comes from the projectTitle argument, not from the
                    // row, so renaming the row does not change the caption stored on the model.
                    model.projectCloseoutTitle = projectTitle
                    model.isProjectCloseout = item.isC
                    // Only a shown row whose countdown view is currently VISIBLE is snapshotted:
                    // the view is captured to a bitmap and then Base64-encoded. A hidden row, or a
                    // view that is INVISIBLE or GONE, stores an empty string instead, which
                    // replaces any earlier snapshot.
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
                    // The speed row shifts its position slots. The model's position takes the
                    // row's position2, and the model's position2 takes the row's position3, so the
                    // row's plain position field is not read here.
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
                    // The brand image path and its shown flag come from the row. The scale and
                    // opacity come from the call arguments, so they are refreshed only when a 品牌图片
                    // row exists in the list.
                    model.icon = item.value
                    model.showPic = item.isC
                    model.zoom = zoomRatio //放大百分比
                    model.trans = transRatio //透明度
                }
                "天气样式" -> WaterExtraHelper.fillWeatherStyle(model, item, style)
            }
        }
    }

    /**
     * Reads only 标题 and 地点. Rows of any other title, including type-8, type-9 and type-10 rows,
     * are skipped, and an empty list leaves the model unchanged.
     */
    fun fillWater104(model: Water_104_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            when (item.title) {
                "标题" -> { model.title = item.value; model.iscTitle = item.isC }
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
            }
        }
    }

    /**
     * Has no custom list, numbering or type-8 handling, so only the six listed titles have any
     * effect. zoomRatio and transRatio are applied only when a 品牌图片 row is present. Without one,
     * zoom and trans keep their previous values.
     */
    fun fillWater105(model: Water_105_Model, list: ArrayList<Water_Level_Model>, zoomRatio: Float, transRatio: Float) {
        for (item in list) {
            when (item.title) {
                "标题" -> { model.title = item.value; model.iscTitle = item.isC }
                "天气" -> { model.weather = item.value; model.iscWeather = item.isC }
                "经纬度" -> WaterExtraHelper.fillLatLng(model, item)
                "拍摄时间" -> {
                    // 拍摄时间 stores the date text together with its shown and auto flags. No weekday
                    // is derived in this template.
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

    /**
     * Type-8 rows are bound by their position, not by title. The rows at index 5, 6 and 7 become
     * custom1, custom2 and custom3, each labelled with the row's title. A type-8 row at index 4 or
     * 8 is ignored, and a non-type-8 row at index 5 leaves custom1 alone. The caller's row order
     * is therefore part of the contract.
     */
    fun fillWater106(model: Water_106_Model, list: ArrayList<Water_Level_Model>, zoomRatio: Float, transRatio: Float) {
        list.forEachIndexed { index, item ->
            if (item.type == 8) {
                when (index) {
                    5 -> { model.custom1 = item.value; model.custom1Title = item.title; model.isCustom1 = item.isC }
                    6 -> { model.custom2 = item.value; model.custom2Title = item.title; model.isCustom2 = item.isC }
                    7 -> { model.custom3 = item.value; model.custom3Title = item.title; model.isCustom3 = item.isC }
                }
            }
            // Evaluated after the index check for the same row. A type-8 row at index 5 whose
            // title happened to be 地点 would fill both custom1 and address.
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "日期" -> {
                    model.date = item.value
                    // Uses DATE_FORMAT_1, the same pattern as fillWater101. A date row written in
                    // another pattern yields a weekday based on whatever parseToMillis returns for
                    // it.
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

    /**
     * Combines the three row kinds. Type-10 rows go to customList, type-8 rows are bound by index
     * to four salesperson fields, and every row is also matched by title.
     */
    fun fillWater107(model: Water_107_Model, list: ArrayList<Water_Level_Model>) {
        val customList = ArrayList<TitleTextInfo>()
        // withIndex supplies the position used by the type-8 branch. Type 10 and type 8 are
        // exclusive here, so a custom row is never bound by position.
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
                // Type-8 rows at index 5 to 8 fill, in that order, salesman, movingPinCode,
                // tradeName and visitSummary, each taking its label from the row title. For
                // example, a type-8 row at index 7, the eighth row, fills tradeName. Any type-8
                // row outside 5 to 8 is dropped.
                when (index) {
                    5 -> { model.salesman = item.value; model.salesmanTitle = item.title; model.isSalesman = item.isC }
                    6 -> { model.movingPinCode = item.value; model.movingPinCodeTitle = item.title; model.isMovingPinCode = item.isC }
                    7 -> { model.tradeName = item.value; model.tradeNameTitle = item.title; model.isTradeName = item.isC }
                    8 -> { model.visitSummary = item.value; model.visitSummaryTitle = item.title; model.isVisitSummary = item.isC }
                }
            }
            // The 现场拍照水印 row sets both the model's watermark flag and the process-wide
            // MyApplication.isLocationReady. Filling this template therefore changes state that
            // code outside the model reads.
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "拍摄时间" -> { model.date = item.value; model.cDate = item.isC; model.isAutoDate = item.isAuto }
                "天气" -> { model.weather = item.value; model.iscWeather = item.isC }
                "现场拍照水印" -> { model.watermark = item.isC; MyApplication.isLocationReady = item.isC }
                "门店名称" -> { model.shopName = item.value; model.isShopName = item.isC }
            }
        }
        //添加自定义的水印项目
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(customList)
        // Always overwrites customList. With no type-10 rows it becomes the JSON text [].
        model.customList = json
    }

    /**
     * The 日期 row parses with DATE_FORMAT_2 rather than DATE_FORMAT_1, so the weekday is derived
     * correctly only for dates written in that pattern. The two corner-image rows store a path and
     * a shown flag each. No custom list is built.
     */
    fun fillWater108(model: Water_108_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            when (item.title) {
                "时间" -> { model.time = item.value; model.cTime = item.isC; model.isAutoTime = item.isAuto }
                "天气" -> { model.weather = item.value; model.iscWeather = item.isC }
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "经纬度" -> WaterExtraHelper.fillLatLng(model, item)
                "日期" -> {
                    model.date = item.value
                    // The weekday is recomputed from the row text on every fill, so an edited date
                    // row also updates week.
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

    /**
     * Reads only 标题 and 拍摄时间. The date text is stored unparsed, with its shown and auto flags.
     */
    fun fillWater109(model: Water_109_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            when (item.title) {
                "标题" -> { model.title = item.value; model.iscTitle = item.isC }
                "拍摄时间" -> { model.date = item.value; model.cDate = item.isC; model.isAutoDate = item.isAuto }
            }
        }
    }

    /**
     * Like fillWater101 but typed to Water_110_Model, so no casts are involved. Custom rows use
     * the three-argument TitleTextInfo constructor, so no highlight value from the row is passed
     * along.
     */
    fun fillWater110(model: Water_110_Model, list: ArrayList<Water_Level_Model>) {
        val customList = ArrayList<TitleTextInfo>()
        // 计数 is matched here by its title and fills waterNumber and waterStatus. Type-9 rows get
        // no special handling in this method, so only the label 计数 decides which row becomes the
        // count.
        for (item in list) {
            //填充自定义
            if (item.type == 10) {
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
                    // The speed row shifts positions as in fillWater103, with the model's position
                    // taking the row's position2 and the model's position2 taking position3. This
                    // template has no speed highlight flag.
                    model.iscSpeed = item.isC
                    model.speed = item.value
                    model.position = item.position2
                    model.position2 = item.position3
                }
                "天气" -> { model.weather = item.value; model.iscWeather = item.isC }
            }
        }
        //添加自定义的水印项目
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(customList)
        // Stores the serialised custom rows, which is [] when there are none.
        model.customList = json
    }

    /**
     * Maps 小标题, 主题 and 内容 to title, title1 and title2, and maps 防伪码 and 时间验证 to fw and make. Each
     * row sets a text and its shown flag together. Unmatched titles are ignored.
     */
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

    /**
     * 项目名称 fills title and isTitle. Only four titles are read, and the date text is not parsed.
     */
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

    /**
     * 方位角编辑 stores an edited text on the model separately from the 方位角 row, which
     * WaterExtraHelper.fillAzimuth handles. A list can therefore set both.
     */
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
                    // The weekday comes from WeekFormatter.formatWeek with WATER_96_DATE_FORMAT,
                    // not from DateUtils.parseToMillis as in fillWater101.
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

    /**
     * Four fixed labels fill the numbered fields title1 to title4 in a fixed mapping. A row whose
     * label was renamed no longer matches any branch and is ignored.
     */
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

    /**
     * 竣工标题, 结束时间 and 项目名称 are stored as plain text with their flags. Unlike fillWater103, no
     * countdown view is captured here.
     */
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

    /**
     * Type-8 rows use the same label-or-default matching as fillWater103, except that highlight is
     * stored in ...Highlighted fields. The general title dispatch then runs for every row.
     */
    fun fillWater116(model: Water_116_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            if (item.type == 8) {
                // A type-8 row whose title matches neither a stored label nor one of the nine
                // defaults falls through this block. It is then only considered by the title
                // dispatch below.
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

            // Weather, count and nickname also copy isHighlighted. Title, remark, brand image and
            // the date copy only text and flags.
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
     * Takes a BaseWaterModel. 标题, 时间标题, 日期 and 天气 cast to Water_117_Model and throw
     * ClassCastException for any other model. 地点, 时间 and 品牌图片 work on base fields. A list holding
     * only those base rows therefore never detects a wrong model type.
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
                    // The weekday uses WATER_96_DATE_FORMAT, the same pattern fillWater113 passes
                    // to WeekFormatter. isAutoDate above is already written even if the cast on
                    // the next line fails.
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

    /**
     * Reads corner images, date and time, location data and the watermark row. There is no custom
     * list or type-8 handling.
     */
    fun fillWater118(model: Water_118_Model, list: ArrayList<Water_Level_Model>) {
        for (item in list) {
            // The weather branch compares against the title 天气 followed by a space, and string
            // matching in when is exact. Only a row titled with that trailing space fills weather,
            // iscWeather and pos.
            when (item.title) {
                "右上角标志" -> { model.rightTopPath = item.value; model.iscRightTopPath = item.isC }
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "备注" -> { model.remark = item.value; model.isRemark = item.isC }
                "日期" -> {
                    model.date = item.value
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

    /**
     * Gathers custom rows with their highlight flags and treats type-8 rows as two renamable
     * blocks. It then maps fixed titles, including the three badge rows 执勤巡逻, 7x24守护 and 五星服务,
     * which fill mark1 to mark3.
     */
    fun fillWater119(model: Water_119_Model, list: ArrayList<Water_Level_Model>) {
        // 自定义
        val customList = ArrayList<TitleTextInfo>()
        for (item in list) {
            //填充自定义
            if (item.type == 10) {
                // Unlike fillWater101 and fillWater102, custom rows keep the row's own
                // isHighlighted value.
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
                // Type-8 rows match against the current text of photographer and remark, not a
                // separate title field. The matching branch writes the row title back into that
                // field and the value into the matching ...Cont field, so label and content are
                // stored apart. If both fields hold the same text, the photographer branch always
                // wins. A type-8 row matching neither is ignored here.
                when (item.title) {
                    model.photographer -> {
                        model.photographer = item.title
                        model.photographerCont = item.value
                        model.isPhotographer = item.isC
                        model.isPhotographerHighlighted = item.isHighlighted
                    }
                    model.remark -> {
                        model.remark = item.title
                        model.remarkCont = item.value
                        model.isRemark = item.isC
                        model.isRemarkHighlighted = item.isHighlighted
                    }
                }
            }

            //填充不规律属性
            when (item.title) {
                "地点" -> { model.address = item.value; model.cAddress = item.isC }
                "天气" -> { model.weather = item.value; model.iscWeather = item.isC }
                "日期" -> {
                    // Parses with DATE_FORMAT_2 to fill week. The date text itself is stored
                    // unchanged beside it.
                    model.date = item.value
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
        val json = GsonBuilder().disableHtmlEscaping().create().toJson(customList)
        // Overwrites customList with the serialised custom rows. An input without type-10 rows
        // stores [].
        model.customList = json
    }

    /**
     * Uses the model's Java-style accessors, such as setcDate, setcAddress and the isIsc...
     * properties, but follows the same row-by-row pattern as the methods above.
     */
    fun fillWater34(model: Water_34_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            // Every type-8 row overwrites the single phone slot. With several type-8 rows, only
            // the last one in list order is kept, label included.
            if (wl.type == 8){
                model.phone = wl.value
                model.phoneTitle = wl.title
                model.isIscPhone = wl.isC
            }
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
                    // Altitude and coordinates are delegated to WaterExtraHelper.addAltitude and
                    // addLatLng, which take the model and the whole row rather than separate
                    // values.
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
     * Takes a BaseWaterModel. Each branch that touches a template field starts with a cast to
     * Water_35_Model, and Kotlin then smart-casts model for the rest of that branch, so the next
     * line needs no second cast. Another model type throws ClassCastException at the first such
     * row.
     */
    fun fillWater35(model: BaseWaterModel, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            when (wl.title) {
                "备注" ->{
                    (model as Water_35_Model).remark = wl.value
                    model.isIscRemark = wl.isC
                }
                "拍摄时间" ->{
                    // The cast sits on the week line after date and setcDate. For a wrong model
                    // type, those two base fields are already written when the exception is
                    // thrown. The weekday uses TimeUtils.toMillis with DEFAULT_35, not DateUtils.
                    model.date = wl.value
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
                    // Relies on the smart cast from the phone line above. On its own, model is
                    // only a BaseWaterModel.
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
                    model.myWeek = wl.value
                    model.isMyWeek = wl.isC
                }
                "拍照现场" ->{
                    (model as Water_35_Model).isIscPhotoSpot = wl.isC
                }
                "现场拍照水印" ->{
                    // Also sets the shared MyApplication.isLocationReady flag to the row's shown
                    // state, as fillWater107 does.
                    model.isWatermark = wl.isC
                    MyApplication.isLocationReady = wl.isC
                }

            }
        }
    }
    /**
     * Ten renamable property rows, map and brand rows, and a date whose weekday is parsed. The map
     * row hands rlMakeMap to WaterExtraHelper.addMapView.
     */
    fun fillWater36(
        model: Water_36_Model,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float,
        rlMakeMap: RelativeLayout
    ) {
        for (wl in list) {
            if (wl.type == 8){
                // Same label-or-default rule as fillWater103. A row matching a stored label or its
                // default fills the value and the shown flag, and the row title becomes the stored
                // label, so a renamed row keeps matching next time.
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
            when (wl.title) {
                "地图" ->{
                    model.map = wl.value
                    model.isMap = wl.isC
                    model.mapLock2 = wl.mapLock
                    // addMapView is called after the map fields are set, so it receives a model
                    // that already carries this row's map text, shown flag and lock flag.
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)
                }
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                    model.isShowPic = wl.isC
                    // The mapZoom and mapTrans arguments reach the model's zoom and trans only
                    // when a 品牌图片 row is present in the list.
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
                    model.isAutoDate = wl.isAuto
                    // The weekday is parsed with TimeUtils.WATER_82_DATE_FORMAT. isAutoDate is
                    // copied from the same row just before.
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
                    model.isQrCode = wl.isC
                }
            }
        }
    }
    /**
     * The type-9 row sets the numbering block. The rest are plain title copies, with 自定义文字 going
     * to custom.
     */
    fun fillWater37(model: Water_37_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            // Each type-9 row overwrites waterNumber, isWaterStatus, isWaterNumberIsAuto and
            // numberName, so the last one wins.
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
     * Dispatch is by title only. Nine fixed titles each fill a text and its shown flag, and 日期
     * also derives the weekday.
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
                    // The weekday is parsed with TimeUtils.WATER_60_DATE_FORMAT, and the date text
                    // is stored after it.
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
     * Combines a map row that hands rlMakeMap to addMapView, a brand image scaled by the
     * arguments, and a shape row that must hold an integer.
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
                    // As elsewhere, the helper runs after map, isMap and mapLock2 are assigned
                    // from this row.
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
                    // The shape row parses its text with toInt. A value that is not a plain
                    // decimal integer, such as 1.5 or abc, throws NumberFormatException and stops
                    // the fill. Rows before it stay applied and rows after it are never read.
                    model.shape = wl.value.toInt()
                    model.isShape = wl.isC
                }
                "日期" ->{
                    model.date = wl.value
                    // The weekday is parsed with TimeUtils.WATER_65_DATE_FORMAT. The shown and
                    // auto flags follow.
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
     * Seven fixed titles. 日期 derives week with the one-argument WeekFormatter.formatWeek, so the
     * pattern is whatever that overload applies.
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
                    // week is computed from the raw row text before date is stored. Both come from
                    // the same value, so the order does not affect the result.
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
     * Only location, date, time and the custom weekday text are read. 日期 derives week with
     * WATER_60_DATE_FORMAT.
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
                    // The same WATER_60_DATE_FORMAT pattern as fillWater38 and fillWater49.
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
     * Takes a BaseWaterModel. The type-8 block and the template branches cast to Water_41_Model
     * and smart-cast the rest of each branch. The customList line after the loop always casts, so
     * any non-41 model ends in ClassCastException, even with an empty list.
     */
    fun fillWater41(
        model: BaseWaterModel,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float
    ) {
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        for (wl in list) {
            // Every type-8 row overwrites the one remark slot and its label. With several type-8
            // rows, the last in list order wins.
            if (wl.type == 8){
                (model as Water_41_Model).remark = wl.value
                model.remarkTitle = wl.title
                model.isIscRemark = wl.isC
            }
            // A separate if rather than else-if. A row has one type, so at most one of the two
            // blocks fires.
            if (wl.type == 10){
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
                    // isAutoDate is written before the cast on the week line. For a wrong model
                    // type this base field is already set when the cast throws. The weekday uses
                    // TimeUtils.DEFAULT_41.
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
                    // The brand image uses only base fields, so it needs no cast. mapZoom and
                    // mapTrans are applied only when this row exists.
                    model.icon = wl.value
                    model.isShowPic = wl.isC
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
        (model as Water_41_Model).customList = GsonBuilder().disableHtmlEscaping().create().toJson(titleTextInfoList)
    }
    /**
     * The Water_42_Model counterpart of fillWater41, without the type-8 remark, classification,
     * description, brand and declaration rows.
     */
    fun fillWater42(
        model: Water_42_Model,
        list: ArrayList<Water_Level_Model>
    ) {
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
                    // Parses with the same DEFAULT_41 pattern as fillWater41.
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
        // The model is typed directly, so this assignment cannot fail. It stores [] when there
        // were no type-10 rows.
        model.customList = GsonBuilder().disableHtmlEscaping().create().toJson(titleTextInfoList)
    }
    /**
     * Location, date, time and the custom weekday text only.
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
                    // The weekday is parsed with TimeUtils.WATER_56_DATE_FORMAT. isAutoDate was
                    // copied just above.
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
     * Four renamable inspection rows, custom rows, and a map row that uses rlMakeMap. The final
     * customList line casts a value that is already a Water_44_Model.
     */
    fun fillWater44(
        model: Water_44_Model,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float,
        rlMakeMap: RelativeLayout
    ) {
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        for (wl in list) {
            if (wl.type == 8){
                // Label-or-default matching for the four inspection rows. The fields use the
                // _title and _vale suffixes as named, and each branch stores the row title back as
                // the label.
                when(wl.title){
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
                // else-if on the type-8 check, so a custom row is never matched against the
                // inspection labels. It is still matched by title in the dispatch below.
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
                    // The weekday is parsed with TimeUtils.WATER_65_DATE_FORMAT, as in
                    // fillWater39.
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
        (model as Water_44_Model).customList = GsonBuilder().disableHtmlEscaping().create().toJson(titleTextInfoList)
    }
    /**
     * Location, remark, date, time, coordinates, the custom weekday text and a 时间验证 row that fills
     * make.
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
                    // The weekday is parsed with TimeUtils.WATER_66_DATE_FORMAT before the flags
                    // are copied.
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
     * Five renamable organisation rows plus fixed titles for project name, phone, altitude,
     * azimuth, accuracy and the watermark switch.
     */
    fun fillWater46(model: Water_46_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            if (wl.type == 8){
                // Each organisation branch matches the stored label or its default text. It writes
                // the label first, then the shown flag, then the value, with no highlight in this
                // template.
                when(wl.title){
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
                    // Reached only for the title 天气 with a trailing space, since when compares
                    // exactly. The row's position is stored in pos along with the text.
                    model.weather = wl.value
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
                    // 定位精度 copies the accuracy text and its shown flag as given. Nothing is
                    // computed from it here.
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
                    model.isAutoDate = wl.isAuto
                }
                "现场拍照水印" ->{
                    // Also sets the shared MyApplication.isLocationReady flag.
                    model.isWatermark = wl.isC
                    MyApplication.isLocationReady = wl.isC
                }
            }
        }
    }
    /**
     * No type-based handling. A signature image path, IMEI, coordinate-system text and phone are
     * all plain title copies.
     */
    fun fillWater47(model: Water_47_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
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
                    model.setIMEI(wl.value)
                    model.isIMEI = wl.isC
                }
                "坐标系" ->{
                    model.coordinate = wl.value
                    model.isCoordinate = wl.isC
                }
                "天气 " ->{
                    // Like fillWater46, the weather literal carries a trailing space and also
                    // stores the row position in pos.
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
                    MyApplication.isLocationReady = wl.isC
                }
            }
        }
    }

    /**
     * Custom rows go to customList, and type-8 rows at index 5 to 9 fill five visit fields by
     * position.
     */
    fun fillWater48(model: Water_48_Model, list: ArrayList<Water_Level_Model>) {
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        for ((index,wl) in list.withIndex()) {
            if (wl.type == 10){
                titleTextInfoList.add(TitleTextInfo(wl.title,wl.value,wl.isC))
            }
            if (wl.type == 8){
                // By position: 5 is customerAddress, 6 photo, 7 visitSummary, 8 tenement, 9
                // villageName, each labelled with the row title. A type-8 row at index 10 or
                // beyond is ignored.
                when(index){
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
        // Always replaces customList, with [] when no type-10 row was seen.
        model.customList = GsonBuilder().disableHtmlEscaping().create().toJson(titleTextInfoList)
    }
    /**
     * Title, location, date, time and the custom weekday text. 日期 derives week with
     * WATER_60_DATE_FORMAT.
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
                    // Computes week from the same text that is stored in date.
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
     * Binds two rows purely by position and the rest by title.
     */
    fun fillWater4(model: Water_4_Model, list: ArrayList<Water_Level_Model>) {
        for ((index,wl) in list.withIndex()) {
            // This index switch runs for every row whatever its type. Index 1 always becomes name
            // and index 5 company, each labelled by the row title. A list of five rows or fewer
            // never reaches company, and the row at index 1 is also run through the title dispatch
            // below.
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
     * Eight fixed titles for a health-record template, each filling a text and its shown flag. The
     * date text is not parsed.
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
     * 标题, 单位名称 and 工作人员 use the setc... setters. 日期 also derives week.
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
                    // week is computed after date and its flag are stored, using the one-argument
                    // WeekFormatter.formatWeek.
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
    /**
     * Only location, date, time and coordinates. Nothing is parsed or collected.
     */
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
     * One type-8 remark slot, a weather row with a trailing-space title, temperature and a
     * combined 防控人/防控单位 row.
     */
    fun fillWater7(model: Water_7_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            // Every type-8 row overwrites remark and remarkTitle, so the last type-8 row wins.
            if (wl.type == 8){
                model.remark = wl.value
                model.remarkTitle = wl.title
                model.setcRemark(wl.isC)
            }
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "天气 " ->{
                    // Reached only for the title 天气 with a trailing space. The row position goes
                    // to pos.
                    model.weather = wl.value
                    model.pos = wl.position
                    model.setcWeather(wl.isC)
                }
                "日期" ->{
                    // The weekday comes from WeekFormatter.formatWeek with
                    // TimeUtils.WATER_66_DATE_FORMAT.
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
                    model.cTemperature = wl.isC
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
     * One type-8 remark slot plus location, date, time, signature, coordinates and the watermark
     * switch.
     */
    fun fillWater8(model: Water_8_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            // Each type-8 row replaces the remark, its label and its flag, so only the last type-8
            // row is kept.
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
                    // The weekday uses WATER_65_DATE_FORMAT, as in fillWater10 and fillWater13.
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
                    // Also sets the shared MyApplication.isLocationReady flag.
                    MyApplication.isLocationReady = wl.isC
                }
            }
        }
    }
    /**
     * Five type-8 rows are bound by position. The rest are title copies, including the watermark
     * switch.
     */
    fun fillWater9(model: Water_9_Model, list: ArrayList<Water_Level_Model>) {
        for ((index,wl) in list.withIndex()) {
            if (wl.type == 8){
                // Only type-8 rows at index 7, 9, 12, 13 and 14 are bound, to executionArea,
                // responsible, designOrganization, explorationUnit and remark. A type-8 row at
                // index 8, 10 or 11 is ignored. Branch order in the source does not matter, since
                // each index is a distinct constant.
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
                    // Also sets the shared MyApplication.isLocationReady flag.
                    MyApplication.isLocationReady = wl.isC
                }


            }
        }
    }
    /**
     * Road-inspection template. A type-8 row fills the label remarkTitle and the text mark, and
     * five fixed titles fill content1 to content5.
     */
    fun fillWater10(model: Water_10_Model, list: ArrayList<Water_Level_Model>) {

        for (wl in list) {
            // Note the pairing: the label goes to remarkTitle but the value goes to mark through
            // setcMark, not to a remark field. Each later type-8 row replaces both.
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
                    // The weekday is parsed with TimeUtils.WATER_65_DATE_FORMAT.
                    model.week = WeekFormatter.formatWeek(wl.value, TimeUtils.WATER_65_DATE_FORMAT)
                    model.date = wl.value
                    model.setcDate(wl.isC)
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                }
                "单位" ->{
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
     * Check-in template with a highlighted numbering row, highlighted custom rows, a map row and
     * several feature switches that only read the row's shown flag.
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
            // The numbering row also copies isHighlighted. type 9 and type 10 are exclusive
            // through else-if.
            if (wl.type == 9){
                model.waterNumber = wl.value
                model.isWaterStatus = wl.isC
                model.isWaterNumberIsAuto = wl.isAuto
                model.numberName = wl.title
                model.isNumberHighlighted = wl.isHighlighted
            } else if (wl.type == 10){
                // Custom rows keep the row's highlight flag, as in fillWater119.
                titleTextInfoList.add(TitleTextInfo(wl.title,wl.value,wl.isC,wl.isHighlighted))
            }

            when (wl.title) {
                "品牌图片" ->{
                    model.icon = wl.value
                    model.isShowPic = wl.isC
                    model.isShowPic = wl.isC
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
                    // Here the 备注 row fills tip, while the 时间验证 row below fills remark.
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
                    // 时间验证 fills remark and its flag through setcRemark.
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
        (model as Water_11_Model).customList = GsonBuilder().disableHtmlEscaping().create().toJson(titleTextInfoList)
    }

    /**
     * Type-8 rows at index 5 to 9 fill content1 to content4 with keys key1 to key4, then remark
     * with remarkTitle.
     */
    fun fillWater12(model: Water_12_Model, list: ArrayList<Water_Level_Model>) {
        for ((index,wl) in list.withIndex()) {
            if (wl.type == 8){
                // By position: index 5 gives content1 and key1, and so on to index 8. Index 9
                // gives remark, labelled by the row title. A type-8 row at index 4 or 10 is
                // ignored.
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
                    // The weekday uses WeekFormatter with TimeUtils.WATER_66_DATE_FORMAT, then the
                    // date text is stored.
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
     * Takes a BaseWaterModel. Rows without a cast write only base fields, such as isOpenRoute,
     * quickRemarks, cardName and isNewMap, so they succeed on any model type. Rows that cast, and
     * the customList line after the loop, throw ClassCastException unless model is a
     * Water_13_Model.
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
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        for (wl in list) {
            // Custom rows keep the row's highlight flag.
            if (wl.type == 10){
                titleTextInfoList.add(TitleTextInfo(wl.title,wl.value,wl.isC,wl.isHighlighted))
            }
            // The quick-remark row takes its colour from the quickRemarkColor argument, not from
            // the row. weatherStyle is used only by the 天气样式 row.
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
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)
                }
                "天气" ->{
                    model.weather = wl.value
                    (model as Water_13_Model).iscWeather = wl.isC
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
                    model.iscTip = wl.isC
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
                    model.iscRemark = wl.isC
                }
                "门店名(智能识别)" ->{
                    model.isStoreName = wl.isC
                }
                "天气样式" ->{
                    // Hands the row and the weatherStyle argument to
                    // WaterExtraHelper.addWeatherStyle.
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
                    // The colour is refreshed from the argument only when a 快速备注 row is present.
                    model.quickRemarks = wl.value
                    model.isQuickRemarks = wl.isC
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
        (model as Water_13_Model).customList = GsonBuilder().disableHtmlEscaping().create().toJson(titleTextInfoList)
    }


    /**
     * Water_13_1_Model variant without custom rows, brand image or quick remark. The map row
     * passes rlMakeMap to addMapView.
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
                    model.iscTitle = wl.isC
                }
                "地图" ->{
                    model.map = wl.value
                    model.isMap = wl.isC
                    model.mapLock2 = wl.mapLock
                    WaterExtraHelper.addMapView(wl, model, rlMakeMap)
                }
                "天气" ->{
                    model.weather = wl.value
                    model.iscWeather = wl.isC
                }
                "日期" ->{
                    // The weekday uses TimeUtils.WATER_66_DATE_FORMAT. The auto flag follows.
                    model.week = WeekFormatter.formatWeek(wl.value, TimeUtils.WATER_66_DATE_FORMAT)

                    model.date = wl.value
                    model.setcDate(wl.isC)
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
     * One type-8 remark slot, plus phone, IMEI and the watermark switch.
     */
    fun fillWater14(model: Water_14_Model, list: ArrayList<Water_Level_Model>) {

        for (wl in list) {
            // Each type-8 row overwrites remark and remarkTitle, so the last one wins.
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
                    MyApplication.isLocationReady = wl.isC
                }
            }
        }

    }
    /**
     * Takes a BaseWaterModel. Remark, weather, date and 真实验证 cast to Water_15_Model, while map,
     * location, time, coordinates and the custom weekday text use base fields only.
     */
    fun fillWater15(
        model: BaseWaterModel,
        list: ArrayList<Water_Level_Model>,
        rlMakeMap: RelativeLayout
    ) {
        for (wl in list) {
            when (wl.title) {
                "地图" ->{
                    // As elsewhere, addMapView runs after map, isMap and mapLock2 are set from
                    // this row.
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
     * Water_16_Model template with two renamable type-8 rows, a highlighted numbering row,
     * highlighted custom rows and many switches.
     */
    fun fillWater16(
        model: BaseWaterModel,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float,
        rlMakeMap: RelativeLayout,
        weatherStyle: Int
    ) {
        val titleTextInfoList = ArrayList<TitleTextInfo>()
        // fails for any other model before the rows are read and smart-casts [model] below
        model as Water_16_Model
        for (wl in list) {

            if (wl.type == 8){
                // No default literals here. A type-8 row is taken only when its title equals
                // headLineTitle or contentTitle as the model already stores them, and the branch
                // then writes that title back. If the two labels are equal, the headline branch
                // always wins.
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
            // Separate from the type-8 check, but a row has one type, so at most one block fires.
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

            // Runs for every row after the type blocks. The three switch rows at the top read only
            // the shown flag.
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
                    // The date is stored with its shown and auto flags, and the highlight flag was
                    // copied just above. No weekday is derived in this template.
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
            }
        }

        (model as Water_16_Model).customList = GsonBuilder().disableHtmlEscaping().create().toJson(titleTextInfoList)
    }
    /**
     * Water_17_Model template. Fifteen renamable type-8 rows, a numbering row, a countdown
     * snapshot from countdownLL with its caption from the title argument, a map row using
     * rlMakeMap, and brand scaling from mapZoom and mapTrans.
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

            if (wl.type == 8){
                // Label-or-default matching as in fillWater103, with six numbered custom slots
                // whose defaults are 自定义1 to 自定义6. The first branch whose stored label or default
                // equals the row title wins, and the row title becomes the new stored label.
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
            // The numbering row here copies no highlight flag, unlike fillWater16.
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
                    // The countdown caption comes from the title argument, not from the row.
                    model.projectCloseoutTitle = title
                    model.isProjectCloseout = wl.isC
                    // a visible countdown is stored as a Base64 snapshot of its view
                    if (wl.isC && countdownLL.visibility == View.VISIBLE) {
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
     * One type-8 remark slot, a safety tip, a title and a brand image scaled by the arguments.
     */
    fun fillWater18(
        model: Water_18_Model,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float
    ) {
        for (wl in list) {
            // Each type-8 row overwrites remark and remarkTitle, so the last one wins.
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
                    // week is computed with the one-argument WeekFormatter.formatWeek from the
                    // 拍摄时间 text, before the text is stored.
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
     * Ten renamable construction rows without highlight flags, plus location, altitude, weather,
     * coordinates, date and project name.
     */
    fun fillWater19(model: Water_19_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            if (wl.type == 8){
                // Same label-or-default rule as fillWater103. A type-8 row titled 备注 fills remark
                // here, and the general dispatch below has no 备注 branch, so nothing else claims
                // it.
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
     * One type-8 remark slot, custom rows with highlight, a map row and several switches.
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
            // Each type-8 row overwrites remark and remarkTitle, so the last type-8 row wins.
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
                    // 经纬度坐标系 fills loLa directly from the row, separately from the 经纬度 row that
                    // goes through addLatLng.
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
                    model.week = WeekFormatter.formatWeek(wl.value, TimeUtils.WATER_66_DATE_FORMAT)
                    model.date = wl.value
                    model.setcDate(wl.isC)
                    model.isAutoDate = wl.isAuto
                }
                "时间" ->{
                    model.time = wl.value
                    model.setcTime(wl.isC)
                    model.isAutoTime = wl.isAuto
                }

                "昵称" ->{
                    (model as Water_20_Model).nickName = wl.value
                    (model).isIscNickName = wl.isC
                }
                "验证" ->{
                    // 验证 fills tip and isTip.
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
        model.customList = GsonBuilder().disableHtmlEscaping().create().toJson(titleTextInfoList)
    }
    /**
     * One type-8 remark slot plus operator, company, date and a 防疫内容 title.
     */
    fun fillWater21(model: Water_21_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            // Each type-8 row replaces the remark and its label, so the last one wins.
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
     * One type-8 introduction slot, a location-label switch, and the usual location, weather,
     * altitude and brand rows.
     */
    fun fillWater22(
        model: Water_22_Model,
        list: ArrayList<Water_Level_Model>,
        mapZoom: Float,
        mapTrans: Float
    ) {

        for (wl in list) {
            // Every type-8 row overwrites introduction and introductionTitle, so only the last
            // type-8 row is kept.
            if (wl.type == 8){
                model.introductionTitle = wl.title
                model.introduction = wl.value
                model.isIscIntroduction = wl.isC
            }
            when (wl.title) {
                "地点/地址" ->{
                    // 地点/地址 ignores the row value. The shown flag picks the label text, 地点 when
                    // true and 地址 when false, and is also stored as isIscTitle.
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
     * One type-8 remark slot, custom rows with highlight, and signature, IMEI, coordinate-system
     * and phone rows.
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
                    // Reached only for the title 天气 with a trailing space. The row's position goes
                    // to pos.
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
                    MyApplication.isLocationReady = wl.isC
                }
            }
        }
        (model as Water_23_Model).customList = GsonBuilder().disableHtmlEscaping().create().toJson(titleTextInfoList)
    }
    /**
     * Takes a BaseWaterModel. 日期自定义, 星期 and 时间认证 cast to Water_24_Model, while location, date,
     * time and the custom weekday text use base fields.
     */
    fun fillWater24(model: BaseWaterModel, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            // The 星期 row copies the weekday text straight from the row, so unlike most templates
            // nothing is parsed from the date.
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
     * Numbering row, custom rows without highlight, a map row, titles and a brand image scaled by
     * the arguments.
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
            // type 9 and type 10 are exclusive through else-if. The custom entries pass false in
            // the fourth slot.
            if (wl.type == 9){
                model.waterNumber = wl.value
                model.isWaterStatus = wl.isC
                model.isWaterNumberIsAuto = wl.isAuto
                model.numberName = wl.title
            }else if (wl.type == 10){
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
                    model.zoom = mapZoom
                    model.trans = mapTrans
                }
                "导航二维码" ->{
                    (model as Water_25_Model).isQrCode = wl.isC
                }
            }
        }
        (model as Water_25_Model).customList = GsonBuilder().disableHtmlEscaping().create().toJson(titleTextInfoList)
    }
    /**
     * Six plain title copies. No parsing, custom rows or helpers.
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
     * Water_27_Model patrol template. Ten renamable type-8 rows, a numbering row, speed and count,
     * a weather style from weatherStyle, and a countdown snapshot from countdownLL with its
     * caption from the title argument.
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
                // Label-or-default matching. For example, a type-8 row titled 巡逻人 fills patrolman
                // when patrolmanTitle holds anything else, and patrolmanTitle then becomes 巡逻人.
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
                    (model as Water_27_Model).iscProjectName = wl.isC
                }
                "竣工倒计时" ->{
                    model.projectCloseout = wl.value
                    // The caption comes from the title argument, not from the row.
                    model.projectCloseoutTitle = title
                    model.isProjectCloseout = wl.isC
                    // a visible countdown is stored as a Base64 snapshot of its view
                    if (wl.isC && countdownLL.visibility == View.VISIBLE) {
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
     * Inspection variant of fillWater27 with ten renamable type-8 rows for inspection fields.
     * There is no countdown or custom list.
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
                // Several inspection defaults reuse the patrol fields of fillWater27. For example,
                // 消防设施 fills emergency and 用电安全 fills complaint, each with the row title as label.
                when(wl.title){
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
            if (wl.type == 9){
                model.waterNumber = wl.value
                model.isWaterStatus = wl.isC
                model.isWaterNumberIsAuto = wl.isAuto
                model.numberName = wl.title
            }
            // 工作主题 here sets only title. No shown flag is read from that row, unlike fillWater27.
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
     * Location, remark, weather, phone, altitude, coordinates, date and the watermark switch.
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
                    // Also sets the shared MyApplication.isLocationReady flag.
                    MyApplication.isLocationReady = wl.isC
                }
            }
        }

    }
    /**
     * Six plain copies, using the setc... setters for title, remark and contact.
     */
    fun fillWater2(model: Water_2_Model, list: ArrayList<Water_Level_Model>) {
        for (wl in list) {
            when (wl.title) {
                "地点" ->{
                    model.address = wl.value
                    model.setcAddress(wl.isC)
                }
                "日期" ->{
                    // The auto flag is taken from the 日期 row. The 时间 row has none here.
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
     * Location, remark, date and time only.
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
     * Nine fixed titles for a work-record template, each a text with its shown flag.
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
     * Company, location, date, time, operator and the custom weekday text.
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
                    // The parse pattern comes from model.formateDate, so the model's own format
                    // must match the row text. With a mismatched pattern, the weekday is derived
                    // from whatever toMillis returns.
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
     * Eleven renamable type-8 rows, a map row using rlMakeMap, location data and a dated 拍摄时间 row.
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
                // Here the default for projectName is 标题, so a type-8 row titled 标题 fills
                // projectName. The general dispatch below has no 标题 branch, so nothing else claims
                // it.
                when(wl.title){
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
                    // The weekday is derived from the 拍摄时间 text with TimeUtils.DEFAULT_4, after
                    // date and its flags are stored.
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

    /**
     * From this method on, coordinate, altitude, azimuth and map rows go through DataUtils instead
     * of WaterExtraHelper. The rows themselves are still matched by title.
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
                    // DataUtils.applyLatLng receives the model and the whole row, so whatever it
                    // copies comes from this row.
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
     * Two Logo rows read only the shown flag. The Logo row itself fills remark. 日期 derives the
     * weekday.
     */
    fun fillWater77(
        model: Water_77_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "Logo样式" -> {
                    // Logo样式 stores only the row's isC. Its value text is not read.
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
                    // Parses with DateUtils.parseDateMillis and WATER_DATE_FORMAT_D, then derives
                    // week with dateToWeek. isAutoDate was copied first.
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

                "Logo" -> {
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
     * Only location, date and time. No auto flags and no weekday.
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
     * Only date and time, with their auto flags.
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
     * Theme, location, date with weekday, time, the custom weekday text and the 时间认证 mark.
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
                    // Same WATER_DATE_FORMAT_D parse as fillWater77.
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
     * One type-8 remark row bound by label, and fixed rows for phone, IMEI, altitude, coordinates,
     * brand and the watermark switch.
     */
    fun fillWater81(
        model: Water_81_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float
    ) {

        // A type-8 row counts as the remark only when its title equals remarkInfoTitle as the
        // model already stores it. There is no default literal, so a renamed row is taken only
        // after the label has been set.
        list.forEachIndexed { _, levelModel ->
            if (levelModel.type == 8 && levelModel.title == model.remarkInfoTitle) {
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
                    // Also sets the shared MyApplication.isLocationReady flag.
                    MyApplication.isLocationReady = levelModel.isC
                }
            }
        }
    }

    /**
     * Location, remark, date with weekday, time, coordinates, a 公司名称 row that fills title, and the
     * custom weekday text.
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
                    // Parses with WATER_DATE_FORMAT_I, unlike the _D pattern of fillWater77 and
                    // fillWater80.
                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        DateUtils.WATER_DATE_FORMAT_I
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

                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

                "公司名称" -> {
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
     * Custom rows, ten renamable construction rows, and map, altitude, coordinate and brand rows,
     * with the map layer applied through DataUtils.
     */
    fun fillWater83(
        model: Water_83_Model,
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
                // Label-or-default matching on a type-8 row. The remark label lives in
                // remarkInfoTitle for this model.
                when (levelModel.title) {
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

            when (levelModel.title) {

                "主题" -> {
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "地图" -> {
                    model.map = levelModel.value
                    // The map flag goes through setMap rather than a property.
                    model.setMap(levelModel.isC)
                    model.mapLock2 = levelModel.mapLock
                    // applyMapLayer receives the row, the model and rlMakeMap after map, the map
                    // flag and mapLock2 are set.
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
                    model.qrCode = levelModel.isC
                }
            }
        }

        //设置自定义
        val listString = GsonBuilder().disableHtmlEscaping().create().toJson(listInfo)
        // Replaces customList, with [] when there were no custom rows.
        model.customList = listString
    }

    /**
     * Custom rows, four type-8 rows bound by position, and theme, location, date and mark rows.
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
                    // By position: index 3 is personReport, 4 temperature, 5 remark with
                    // remarkInfoTitle, and 6 numberOfDays. For example, moving the temperature row
                    // to index 7 would leave it unbound.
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
        val listString = GsonBuilder().disableHtmlEscaping().create().toJson(listInfo)
        model.customList = listString
    }

    /**
     * Custom rows, a map row using rlMakeMap, and two titles: 主题 fills title1 and 标题 fills title2.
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
                    // The theme row goes to title1. The plain 标题 row lower down goes to title2, so
                    // the two never overwrite each other.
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
        val listString = GsonBuilder().disableHtmlEscaping().create().toJson(listInfo)
        model.customList = listString
    }

    /**
     * Nine renamable construction rows without a remark slot, custom rows, a map row, and
     * highlighted weather, count and speed.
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
            // A type-8 row titled 备注 matches no type-8 branch here, but still fills remark through
            // this title dispatch.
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
        val listString = GsonBuilder().disableHtmlEscaping().create().toJson(listInfo)
        model.customList = listString
    }

    /**
     * 日期 derives week through WeekFormatter.formatWeek with WATER_87_DATE_FORMAT.
     */
    fun fillWater87(
        model: Water_87_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        // Seven fixed titles. Only the 日期 row derives anything.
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
                    // The weekday comes from WeekFormatter.formatWeek, which takes the raw text
                    // and the pattern. It is computed before any model field changes.
                    val week = WeekFormatter.formatWeek(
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
     * Custom rows plus an editable azimuth text, a compass switch, and altitude, azimuth and
     * coordinate rows through DataUtils.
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
                    val week = WeekFormatter.formatWeek(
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
                    // The compass row stores its shown flag in compass and its value text in
                    // compassAngle.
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
        val listString = GsonBuilder().disableHtmlEscaping().create().toJson(listInfo)
        model.customList = listString
    }

    /**
     * Custom rows, three type-8 rows bound by position, and location, weather, date, title and
     * brand rows.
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
                    // By position: index 5 is patrolman, 6 patrolResults and 7 serviceUnit, each
                    // labelled by the row title. A type-8 row anywhere else is ignored.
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
        val listString = GsonBuilder().disableHtmlEscaping().create().toJson(listInfo)
        model.customList = listString
    }

    /**
     * Custom rows plus air-quality readings. 日期 derives the weekday with WeekFormatter and
     * WATER_56_DATE_FORMAT.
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
                    // Each pollutant row fills one reading and its shown flag. The title PM2.5
                    // fills PM25, and CO, NO2, SO2 and PM10 fill fields of the same spelling.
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
                    val week = WeekFormatter.formatWeek(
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
        val listString = GsonBuilder().disableHtmlEscaping().create().toJson(listInfo)
        model.customList = listString
    }

    /**
     * Nine renamable construction rows with highlight flags, plus fixed rows for remark, weather,
     * nickname, title, count and location data. There is no custom list.
     */
    fun fillWater91(
        model: Water_91_Model, list: ArrayList<Water_Level_Model>, zoom: Float, trans: Float
    ) {
        list.forEachIndexed { _, levelModel ->

            if (levelModel.type == 8) {
                // Label-or-default matching that also copies isHighlighted into the matching
                // ...Highlighted field.
                when (levelModel.title) {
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
     * Custom rows plus location, a head-count text, date, the custom weekday text and a 时间验证 mark.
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
                    // 检测人数 copies the count text as given. Nothing is computed from it here.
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
                    model.mark = levelModel.value
                    model.iscMark = levelModel.isC
                }
            }
        }

        //设置自定义
        val listString = GsonBuilder().disableHtmlEscaping().create().toJson(listInfo)
        model.customList = listString
    }

    /**
     * fillWater92 without custom rows or mark.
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
     * Four plain title copies: location, nickname, title and date.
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
     * Material acceptance template. Nine fixed titles, each a text with its shown flag.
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
                    // 牌号, 规格 and 长度 fill brand, specification and length as text. No number
                    // parsing happens here.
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
                    model.title = levelModel.value
                    model.iscTitle = levelModel.isC
                }

                "水印验证" -> {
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
     * Location, head count, mark and date. The date carries no auto flag here.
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
                    // Only the shown flag is copied with the date. Any auto-date setting is left
                    // as it was.
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                }
            }
        }
    }

    /**
     * Six type-8 rows bound by position, plus location, title, date and the watermark switch.
     */
    fun fillWater97(
        model: Water_97_Model, list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { index, levelModel ->
            if (levelModel.type == 8) {
                // editable rows are identified by their position in the list
                when (index) {
                    // By position: index 4 is unit, 5 patrolArea, 6 inspector, 7 inspectionResult,
                    // 8 rectificationSuggestion and 9 elaborate. For example, a type-8 row at
                    // index 3 is ignored.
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
                    // Also sets the shared MyApplication.isLocationReady flag.
                    MyApplication.isLocationReady = levelModel.isC
                }
            }
        }

    }

    /**
     * Numbering row, custom rows without highlight, a map layer applied to popReal, and titles
     * written through setter methods.
     */
    fun fillWater98(
        model: Water_98_Model, list: ArrayList<Water_Level_Model>, zoom: Float,
        trans: Float, popReal: RelativeLayout
    ) {
        val listInfo = arrayListOf<TitleTextInfo>()
        list.forEachIndexed { _, levelModel ->
            if (levelModel.type == 9) {
                // type 9 and type 10 are exclusive through else-if. The last type-9 row sets the
                // number block.
                model.waterNumber = levelModel.value
                model.numberName = levelModel.title
                model.waterStatus = levelModel.isC
                model.waterNumberIsAuto = levelModel.isAuto
            } else if (levelModel.type == 10) {
                listInfo.add(TitleTextInfo(levelModel.title, levelModel.value, levelModel.isC, false))
            }

            when (levelModel.title) {
                "地图" -> {
                    model.map = levelModel.value
                    model.setMap(levelModel.isC)
                    model.mapLock2 = levelModel.mapLock
                    // The layout passed here is the popReal argument, in the slot where other map
                    // methods pass rlMakeMap.
                    DataUtils.applyMapLayer(levelModel, model, popReal)
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "备注" -> {
                    model.remark = levelModel.value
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
        val listString = GsonBuilder().disableHtmlEscaping().create().toJson(listInfo)
        model.customList = listString
    }

    /**
     * Location, remark, date and time only.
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
                    // setRemark is called twice with different argument types. The call with the
                    // row text and the call with the shown flag resolve to different overloads.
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
     * Custom rows plus work-record titles. Remark, title, principal, work info and work area go
     * through setter overloads.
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
                    // As in fillWater99, one setRemark call takes the text and the other takes the
                    // flag.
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
        val listString = GsonBuilder().disableHtmlEscaping().create().toJson(listInfo)
        model.customList = listString
    }

    /**
     * Location, remark through the two setRemark overloads, date with auto flag, and time.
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
     * Custom rows, two type-8 rows matched only by their stored labels, and weather, altitude,
     * azimuth, coordinate and brand rows.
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
                    // No default literal. A type-8 row is taken only when its title equals
                    // designOrganizationTitle or constructionSiteTitle as already stored, and it
                    // is otherwise ignored here.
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
                    // The row position is passed through setPos along with the weather text.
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
        val listString = GsonBuilder().disableHtmlEscaping().create().toJson(listInfo)
        model.customList = listString
    }

    /**
     * Location data, signature, IMEI, phone, brand, a 项目名称 title and the watermark switch.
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
                    // The signature row stores the image path in signatureIcon and the shown flag
                    // in signature.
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
                    // Also sets the shared MyApplication.isLocationReady flag.
                    MyApplication.isLocationReady = levelModel.isC
                }
            }
        }

    }

    /**
     * Location, remark, weather with position, altitude, coordinates, brand, date and the
     * watermark switch.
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
                    // Also sets the shared MyApplication.isLocationReady flag.
                    MyApplication.isLocationReady = levelModel.isC
                }
            }
        }
    }

    /**
     * Location, date, time with auto flags, and a 签到打卡 sign-in name.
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
     * Location, remark, date with weekday, time, the custom weekday text and a sign-in name.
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
                    // The weekday is parsed from the date text with WATER_56_DATE_FORMAT before
                    // any field changes.
                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        DateUtils.WATER_56_DATE_FORMAT
                    )
                    // Uses dateToWeek2, not dateToWeek, for the weekday text.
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
     * Takes a BaseWaterModel. Several title sets share one field, so the label shown depends on
     * which title the list actually contains. The bare cast statements exist to smart-cast model
     * for the lines after them and throw ClassCastException for another model.
     */
    fun fillWater57(
        model: BaseWaterModel,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { _, levelModel ->
            when (levelModel.title) {
                "监理责任人" -> {
                    (model as Water_57_Model)
                    // Unlike the label-or-default methods, the stored label is only ever one of
                    // the literal titles this branch lists.
                    model.supervisor = levelModel.value
                    model.supervisorTitle = levelModel.title
                    model.iscSupervisor = levelModel.isC
                }
                "施工负责人", "巡查内容", "拜访内容" -> {
                    (model as Water_57_Model)
                    // 施工负责人, 巡查内容 and 拜访内容 all fill responsible. For example, a row titled 拜访内容
                    // sets responsibleTitle to 拜访内容, and if two of these titles appear, the later
                    // row wins.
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
                    // Parses with the inline pattern yyyy.MM.dd and derives the weekday with
                    // dateToWeek2. isAutoDate is written before the cast, so it is set even for a
                    // wrong model type.
                    val timeMillis = DateUtils.parseDateMillis(
                        levelModel.value,
                        "yyyy.MM.dd"
                    )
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
     * Takes a BaseWaterModel. Logo size, date, mark and sign-in rows cast to Water_58_Model, while
     * location, time and the custom weekday text use base fields.
     */
    fun fillWater58(
        model: BaseWaterModel,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEach { levelModel ->
            when (levelModel.title) {
                "Logo大小调整" -> {
                    (model as Water_58_Model)
                    // The Logo大小调整 row stores only its shown flag.
                    model.iscLogoSize = levelModel.isC
                }

                "地点" -> {
                    model.address = levelModel.value
                    model.cAddress = levelModel.isC
                }

                "日期" -> {
                    model.isAutoDate = levelModel.isAuto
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
     * Location, remark, weather with position, date with weekday, time, altitude, coordinates,
     * slogan, business introduction, brand, key content and an anti-theft declaration.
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
                    // Parses with the inline pattern yyyy.MM.dd and derives the weekday with
                    // dateToWeek.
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
     * Only location and date are read.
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
                    // A 日期 row also sets time to the fixed text 00:00. No 时间 row is read here, so
                    // this is the only time value this method writes.
                    model.time = "00:00"
                    model.date = levelModel.value
                    model.cDate = levelModel.isC
                    model.isAutoDate = levelModel.isAuto
                }
            }
        }
    }


    /**
     * Location, date and coordinates only.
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
                    // isAutoDate is forced to false whatever the row's isAuto flag says.
                    model.isAutoDate = false
                }

                "经纬度" -> {
                    DataUtils.applyLatLng(model, levelModel)
                }

            }
        }
    }

    /**
     * Meeting template: host, participants, participant count, project name, date with weekday and
     * time.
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
                    // The date text is stored first, then parsed with yyyy.MM.dd to derive week.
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
     * Two type-8 rows bound by position, plus coordinates and date.
     */
    fun fillWater63(
        model: Water_63_Model, list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { index, levelModel ->
            if (levelModel.type == 8) {
                // editable rows are identified by their position in the list
                when (index) {
                    // By position: index 2 is projectName and index 3 constructionSite, each
                    // labelled by the row title. A type-8 row at index 4 or beyond is ignored.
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
     * Location, remark, date and time only. No flags beyond the shown ones.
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
     * Six type-8 rows bound by position, plus theme, location, remark, weather, date with weekday,
     * time, coordinates and the custom weekday text.
     */
    fun fillWater65(
        model: Water_65_Model,
        list: ArrayList<Water_Level_Model>
    ) {
        list.forEachIndexed { index, levelModel ->

            if (levelModel.type == 8) {
                // editable rows are identified by their position in the list
                when (index) {
                    // By position: index 6 is executionArea, then constructionContent,
                    // responsible, constructionOrganization, constructionUnit and supervisingUnit
                    // up to index 11. For example, a type-8 row at index 5 is ignored.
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
     * Theme, location, remark, date with weekday, time, an 操作员 row, coordinates, brand and the
     * custom weekday text.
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
                    // The 操作员 row fills content and iscContent, not an operator field, in this
                    // template.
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
     * Theme, location, date and time only.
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
     * Four type-8 rows bound by position, plus location, date, time, title, brand and mark.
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
                    // By position: index 4 is patrolmanBeat, 5 patrolman, 6 patrolResults and 7
                    // remark with remarkTitleInfo. A type-8 row outside 4 to 7 is ignored.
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
     * Eleven renamable construction rows, including a purchasing unit, plus theme, location,
     * weather, altitude, coordinates, brand, date and mark.
     */
    fun fillWater69(
        model: Water_69_Model,
        list: ArrayList<Water_Level_Model>,
        zoom: Float,
        trans: Float
    ) {
        list.forEachIndexed { _, levelModel ->
            if (levelModel.type == 8) {
                // Label-or-default matching. The defaults differ from fillWater103: for example,
                // 工程部位 is the default for executionArea and 施工人员 the default for responsible.
                when (levelModel.title) {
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
     * Location, date with weekday, time, brand, the custom weekday text and mark.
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

                    // The weekday is parsed with WATER_DATE_FORMAT_D after date and its flags are
                    // stored.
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
     * 标题 fills title2 and 工作主题 fills title1. The rest matches fillWater70, plus a remark row.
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
                    // The plain 标题 row goes to title2, while the 工作主题 row goes to title1.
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
     * Same title mapping and date handling as fillWater71.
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
     * Author, location, remark, weather, date with weekday, time and the custom weekday text.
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

                    // The weekday is parsed with WATER_66_DATE_FORMAT after the date fields are
                    // set.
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
     * Theme, a map layer applied to rlMakeMap, location, remark, date with weekday, time,
     * operator, coordinates, brand and the navigation code switch.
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
                    // The weekday comes from WeekFormatter with WATER_66_DATE_FORMAT and is
                    // computed before any date field changes.
                    val week = WeekFormatter.formatWeek(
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
     * Theme, location, remark, operator, coordinates, brand, a 拍摄时间 date and the custom weekday
     * text. No weekday is derived.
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
