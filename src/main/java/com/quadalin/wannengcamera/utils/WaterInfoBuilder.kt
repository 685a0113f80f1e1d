/*
 * Turns a watermark model into the ordered list of TitleTextInfo rows that an editing screen
 * shows, and holds the helpers that list depends on. buildItems picks a builder by the model's
 * runtime class. Each builder adds a row only when the model's matching flag is on.
 * applySavedOrder then rearranges the rows by a drag order read from PrefsStore, under keys built
 * from the model id. computeMoveRange and notifyItemRange give a WaterLevelAdapter the index span
 * that may be dragged for a given water id and list size. copyTitles and renameTitle change the
 * editable field titles on models, and parseCustomList turns a JSON string into rows.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.adapter.WaterLevelAdapter
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_103_Model
import com.quadalin.wannengcamera.info.waterModel.Water_10_Model
import com.quadalin.wannengcamera.info.waterModel.Water_116_Model
import com.quadalin.wannengcamera.info.waterModel.Water_11_Model
import com.quadalin.wannengcamera.info.waterModel.Water_13_Model
import com.quadalin.wannengcamera.info.waterModel.Water_14_Model
import com.quadalin.wannengcamera.info.waterModel.Water_15_Model
import com.quadalin.wannengcamera.info.waterModel.Water_16_Model
import com.quadalin.wannengcamera.info.waterModel.Water_17_Model
import com.quadalin.wannengcamera.info.waterModel.Water_19_Model
import com.quadalin.wannengcamera.info.waterModel.Water_20_Model
import com.quadalin.wannengcamera.info.waterModel.Water_22_Model
import com.quadalin.wannengcamera.info.waterModel.Water_23_Model
import com.quadalin.wannengcamera.info.waterModel.Water_25_Model
import com.quadalin.wannengcamera.info.waterModel.Water_27_Model
import com.quadalin.wannengcamera.info.waterModel.Water_28_Model
import com.quadalin.wannengcamera.info.waterModel.Water_29_Model
import com.quadalin.wannengcamera.info.waterModel.Water_31_Model
import com.quadalin.wannengcamera.info.waterModel.Water_33_Model
import com.quadalin.wannengcamera.info.waterModel.Water_34_Model
import com.quadalin.wannengcamera.info.waterModel.Water_35_Model
import com.quadalin.wannengcamera.info.waterModel.Water_36_Model
import com.quadalin.wannengcamera.info.waterModel.Water_39_Model
import com.quadalin.wannengcamera.info.waterModel.Water_44_Model
import com.quadalin.wannengcamera.info.waterModel.Water_46_Model
import com.quadalin.wannengcamera.info.waterModel.Water_47_Model
import com.quadalin.wannengcamera.info.waterModel.Water_52_Model
import com.quadalin.wannengcamera.info.waterModel.Water_53_Model
import com.quadalin.wannengcamera.info.waterModel.Water_54_Model
import com.quadalin.wannengcamera.info.waterModel.Water_59_Model
import com.quadalin.wannengcamera.info.waterModel.Water_69_Model
import com.quadalin.wannengcamera.info.waterModel.Water_81_Model
import com.quadalin.wannengcamera.info.waterModel.Water_83_Model
import com.quadalin.wannengcamera.info.waterModel.Water_86_Model
import com.quadalin.wannengcamera.info.waterModel.Water_91_Model
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.utils.toolbox.DateUtils

/**
 * 从各 Water_X_Model 构建出 [TitleTextInfo] 列表，
 * 并负责字段标题的重命名/复制、拖拽范围与用户保存的拖拽顺序。
 */
class WaterInfoBuilder {

    /**
     * Every function lives in the companion object, so callers reach it through the class name
     * without making an instance. The class keeps no state of its own. The only state read from
     * outside is the water id in MyApplication's shared preferences and the saved drag orders in
     * PrefsStore.
     */
    companion object {

        /** 在两字或三字标题的字符之间插入空白。 */
        @JvmStatic fun padTitle(title: String): String = when (title.length) {
            // Two-character titles get two ideographic spaces (U+3000) between the characters, so
            // padTitle("地址") gives 地, two U+3000, 址. Where CJK glyphs and U+3000 are each one em
            // wide, that is four em in total. This matches a four-character label such as 道路名称, so
            // padded and unpadded labels line up before the colon.
            2 -> title.toCharArray().joinToString("\u3000\u3000")
            // Three-character titles get one en space (U+2002, half an em) between each pair of
            // characters. padTitle("巡检人") gives 巡, U+2002, 检, U+2002, 人, which is three em plus
            // two half em, again four em. Any other length, including an empty string or four or
            // more characters, is returned unchanged.
            3 -> title.toCharArray().joinToString("\u2002")
            else -> title
        }

        // The names other screens call these builders by.
        val helper get() = this
        /**
         * Delegates to isSupportedWaterId with its default argument, so the answer follows
         * whatever water id is stored in preferences at the moment of the call, not one captured
         * earlier.
         */
        fun isSectionedStyle() = isSupportedWaterId()
        /**
         * All eight of these names return exactly what buildItems returns, saved drag order
         * included. Any change to buildItems or to a builder therefore reaches every caller of
         * every alias.
         */
        fun buildInfoList(model: BaseWaterModel) = buildItems(model)
        fun buildTitleInfos(model: BaseWaterModel) = buildItems(model)
        fun buildTitleInfo(model: BaseWaterModel) = buildItems(model)
        fun buildTitleInfoList(model: BaseWaterModel) = buildItems(model)
        fun buildTitleList(model: BaseWaterModel) = buildItems(model)
        fun getTitleInfoList(model: BaseWaterModel) = buildItems(model)
        fun getTitleList(model: BaseWaterModel) = buildItems(model)
        fun getTitleTextList(model: BaseWaterModel) = buildItems(model)
        /**
         * Same as parseCustomList. Malformed JSON makes Gson throw, and nothing on this path
         * catches the exception.
         */
        fun toInfoList(customList: String) = parseCustomList(customList)
        /**
         * Forwards to renameTitle, so this is a no-op for any model class that renameTitle has no
         * branch for.
         */
        fun renameItem(any: Any, oldTitle: String, newTitle: String) = renameTitle(any, oldTitle, newTitle)
        /**
         * Forwards to notifyItemRange, which computes the drag span from the id and size and
         * pushes it into the adapter. It has to be called again whenever the size changes.
         */
        fun updateItemCount(waterId: String, size: Int, adapter: WaterLevelAdapter) = notifyItemRange(waterId, size, adapter)

        /**
         * Builds the visible rows for one model, then reorders them by the user's saved drag order
         * for model.id. Each call builds a fresh list from the model's current flags and values,
         * and reads the preferences again.
         */
        fun buildItems(model: BaseWaterModel): List<TitleTextInfo> {
            // The model is matched by runtime class, with the checks tested top to bottom. Classes
            // with a builder of their own get a field order written out by hand. The thirteen
            // classes listed together share DataUtils.buildDefaultItems. Any other BaseWaterModel
            // gets an empty list, which applySavedOrder returns at once.
            val infos = when (model) {
                is Water_10_Model -> buildWater10Items(model)
                is Water_11_Model -> buildWater11Items(model)
                is Water_13_Model -> buildWater13Items(model)
                is Water_14_Model -> buildWater14Items(model)
                is Water_15_Model -> buildWater15Items(model)
                is Water_16_Model -> buildWater16Items(model)
                is Water_17_Model -> buildWater17Items(model)
                is Water_19_Model -> buildWater19Items(model)
                is Water_20_Model -> buildWater20Items(model)
                is Water_22_Model -> buildWater22Items(model)
                is Water_23_Model -> buildWater23Items(model)
                is Water_27_Model -> buildWater27Items(model)
                is Water_28_Model -> buildWater28Items(model)
                is Water_29_Model -> buildWater29Items(model)
                is Water_31_Model -> buildWater31Items(model)
                is Water_33_Model -> buildWater33Items(model)
                is Water_34_Model -> buildWater34Items(model)
                is Water_36_Model -> buildWater36Items(model)
                is Water_39_Model -> buildWater39Items(model)
                is Water_44_Model -> buildWater44Items(model)
                is Water_46_Model -> buildWater46Items(model)
                is Water_47_Model -> buildWater47Items(model)
                is Water_25_Model, is Water_35_Model, is Water_52_Model, is Water_53_Model, is Water_54_Model,
                is Water_59_Model, is Water_69_Model, is Water_81_Model, is Water_83_Model, is Water_86_Model,
                is Water_91_Model, is Water_103_Model, is Water_116_Model -> DataUtils.buildDefaultItems(model)
                else -> emptyList()
            }
            // The saved order is looked up by model.id, and rows are matched on their type and
            // title properties. If a builder changes the title or type a row ends up with, a
            // previously saved order no longer finds that row, and the row falls to the end in
            // built order.
            return applySavedOrder(model.id, infos, { it.type }, { it.title })
        }

        /**
         * The default argument is evaluated on each call that omits it, and it reads the id
         * currently stored in sharedPre. The result is true for any listed literal. It is also
         * true whenever WatermarkUtils.isBasicWater or isAdvancedWater returns true. Those two
         * calls take no argument, so they can make the result true whatever waterId was passed.
         */
        fun isSupportedWaterId(waterId: String = MyApplication.init().sharedPre.waterId): Boolean {
            // The || chain short-circuits. For "10" neither WatermarkUtils call runs; for any
            // other id both may run before the literal comparisons. Ids are compared as exact
            // strings, so "15" and "15.1", or "35" and "35.1", each need their own entry.
            return waterId == "10" ||
                WatermarkUtils.isBasicWater() ||
                WatermarkUtils.isAdvancedWater() ||
                waterId == "14" ||
                waterId == "15" ||
                waterId == "15.1" ||
                waterId == "16" ||
                waterId == "16.1" ||
                waterId == "17" ||
                waterId == "17.1" ||
                waterId == "19" ||
                waterId == "20" ||
                waterId == "22" ||
                waterId == "23" ||
                waterId == "25" ||
                waterId == "27" ||
                waterId == "28" ||
                waterId == "29" ||
                waterId == "31" ||
                waterId == "33" ||
                waterId == "34" ||
                waterId == "35" ||
                waterId == "35.1" ||
                waterId == "36" ||
                waterId == "39" ||
                waterId == "44" ||
                waterId == "46" ||
                waterId == "47" ||
                waterId == "52" ||
                waterId == "53" ||
                waterId == "54" ||
                waterId == "59" ||
                waterId == "69" ||
                waterId == "81" ||
                waterId == "83" ||
                waterId == "86" ||
                waterId == "91" ||
                waterId == "103" ||
                waterId == "116"
        }

        /**
         * Every row from this builder carries its label inside the text, written as label,
         * full-width colon, value. Labels of two or three characters go through padTitle so that
         * the colons line up at four em.
         */
        private fun buildWater10Items(model: Water_10_Model): ArrayList<TitleTextInfo> {
            val list = arrayListOf<TitleTextInfo>()
            // Each row is added only when its own flag is on, so the list holds between zero and
            // seven rows. Their order before reordering is fixed by the order of these checks.
            if (model.iscAddress()) {
                // padTitle("地址") widens the two-character label to four em. The full-width colon
                // is written as a string template. With an address value X, the text reads 地, two
                // ideographic spaces, 址, colon, X.
                val address = "${padTitle("地址")}${"："}${model.address}"
                // The row's label is 地点 while its text shows the padded 地址. The label and the
                // visible prefix therefore differ for this row.
                list.add(TitleTextInfo("地点", address, false, false, false, 4))
            }
            // The four-character road labels are written without padTitle, because they already
            // span four em.
            if (model.iscContent1()) {
                list.add(TitleTextInfo("道路名称", "道路名称：${model.content1}", false, false, false, 2))
            }
            if (model.iscContent2()) {
                list.add(TitleTextInfo("道路设施", "道路设施：${model.content2}", false, false, false, 2))
            }
            if (model.iscContent3()) {
                list.add(TitleTextInfo("道路情况", "道路情况：${model.content3}", false, false, false, 2))
            }
            if (model.iscContent4()) {
                // 单位 has two characters and 巡检人 has three, so padTitle gives both the same four-em
                // width as the road labels above.
                list.add(TitleTextInfo("单位", "${padTitle("单位")}：${model.content4}", false, false, false, 2))
            }
            if (model.iscContent5()) {
                list.add(TitleTextInfo("巡检人", "${padTitle("巡检人")}：${model.content5}", false, false, false, 2))
            }
            if (model.iscMark()) {
                // remarkTitle can be edited by the user, so its length is not known in advance.
                // padTitle changes it only when it is two or three characters long; longer or
                // shorter titles go in as typed, and the colon then sits at a different position.
                list.add(TitleTextInfo(model.remarkTitle, padTitle(model.remarkTitle) + "：" + model.mark, false, false, false, 8))
            }
            return list
        }

        /**
         * Rows from this builder show the value without a label prefix. The one exception is the
         * number row, which puts numberName in front of the value.
         */
        private fun buildWater11Items(model: Water_11_Model): ArrayList<TitleTextInfo> {
            val list = arrayListOf<TitleTextInfo>()
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            // The text is numberName, full-width colon, waterNumber; for example, numberName 编号
            // and waterNumber 007 give 编号：007. The highlight flag comes from isNumberHighlighted
            // and goes in the fourth argument.
            if (model.isWaterStatus) {
                list.add(
                    TitleTextInfo(
                        "编号",
                        "${model.numberName}：${model.waterNumber}",
                        false,
                        model.isNumberHighlighted,
                        false,
                        9
                    )
                )
            }
            // The coordinate text goes through DataUtils.formatLoLa rather than being shown raw,
            // and its highlight flag comes from isLoLaHighlighted.
            if (model.isCLoLa) {
                list.add(
                    TitleTextInfo(
                        "经纬度",
                        DataUtils.formatLoLa(model.loLa),
                        false,
                        model.isLoLaHighlighted,
                        false,
                        2
                    )
                )
            }
            // The weekday is derived from the date string, parsed with
            // DateUtils.WATER_60_DATE_FORMAT. It is computed even when the custom weekday will be
            // used instead, so a date that does not fit that format is still handed to getWeekday.
            if (model.iscDate()) {
                val defaultWeek = WaterCardUtils.getWeekday(model.date, DateUtils.WATER_60_DATE_FORMAT)
                // When isMyWeek is set, the user's own myWeek text replaces the derived weekday.
                // The row then reads the date, one space, and the weekday.
                val week = if (model.isMyWeek) model.myWeek else defaultWeek
                list.add(TitleTextInfo("日期", "${model.date} $week", false, false, false, 5))
            }
            if (model.iscWeather()) {
                list.add(
                    TitleTextInfo(
                        "天气",
                        DataUtils.formatText(model.weather),
                        false,
                        model.isWeatherHighlighted,
                        false,
                        3
                    )
                )
            }
            // An empty or null speed is shown as 0.0, and the unit follows after one space. A null
            // speed gives 0.0 公里/小时, and 12.5 gives 12.5 公里/小时.
            if (model.iscSpeed()) {
                var speedText = model.speed
                if (speedText.isNullOrEmpty()) {
                    speedText = "0.0"
                }
                speedText = "$speedText 公里/小时"
                list.add(
                    TitleTextInfo(
                        "速度",
                        speedText,
                        false,
                        model.isSpeedHighlighted,
                        false,
                        2
                    )
                )
            }
            return list
        }

        /**
         * Two fixed rows, coordinates and altitude, come first. After them come the user's custom
         * rows, in the order stored in customList.
         */
        private fun buildWater13Items(model: Water_13_Model): ArrayList<TitleTextInfo> {
            val list = arrayListOf<TitleTextInfo>()
            if (model.isCLoLa) {
                list.add(
                    TitleTextInfo(
                        "经纬度",
                        DataUtils.formatLoLa(model.loLa),
                        false,
                        model.isLoLaHighlighted,
                        false,
                        2
                    )
                )
            }
            // The altitude text is DataUtils.formatText's result with 米 appended directly, so 35
            // becomes 35米. The highlight flag comes from iscAlHighlighted.
            if (model.iscAltitude) {
                list.add(
                    TitleTextInfo(
                        "海拔",
                        "${DataUtils.formatText(model.altitude)}米",
                        false,
                        model.iscAlHighlighted,
                        false,
                        2
                    )
                )
            }
            // The JSON stored on the model is parsed on every build. A malformed string makes Gson
            // throw out of this builder and out of buildItems.
            val customList = parseCustomList(model.customList)
            for (item in customList) {
                // Only entries with isSelect true become rows. Each keeps its own title, value and
                // highlighted flag, but is rebuilt with the same trailing number 10, whatever
                // number the stored entry carried.
                if (item.isSelect) {
                    list.add(
                        TitleTextInfo(
                            "${item.title}",
                            item.value,
                            false,
                            item.highlighted,
                            false,
                            10
                        )
                    )
                }
            }
            return list
        }

        /**
         * Rows hold the raw model values: coordinates and date go in without any formatter. Only
         * altitude and weather pass through DataUtils.formatText.
         */
        private fun buildWater14Items(model: Water_14_Model): ArrayList<TitleTextInfo> {
            val list = arrayListOf<TitleTextInfo>()
            if (model.isPhone) {
                list.add(TitleTextInfo("手机号", model.phone, false, false, false, 2))
            }
            if (model.isCLoLa) {
                list.add(TitleTextInfo("经纬度", model.loLa, false, false, false, 2))
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地址", model.address, false, false, false, 4))
            }
            if (model.iscDate()) {
                list.add(TitleTextInfo("拍摄时间", model.date, false, false, false, 5))
            }
            if (model.iscAltitude) {
                // 米 is appended unconditionally, so an empty altitude still gives a row whose text
                // is just 米. buildWater27Items, buildWater28Items and buildWater33Items instead
                // produce an empty text in that case.
                list.add(TitleTextInfo("海拔", DataUtils.formatText(model.altitude) + "米", false, false, false, 2))
            }
            if (model.isWeather) {
                list.add(TitleTextInfo("天气", DataUtils.formatText(model.weather), false, false, false, 3))
            }
            if (model.isImel) {
                // The device id row reads the imel field and is gated by isImel; buildWater23Items
                // and buildWater47Items use differently named IMEI fields.
                list.add(TitleTextInfo("IMEI", model.imel, false, false, false, 2))
            }
            if (model.isRemark) {
                // Both the label and the text of the remark row come from the model, so a renamed
                // remarkTitle shows here directly.
                list.add(TitleTextInfo(model.remarkTitle, model.remark, false, false, false, 8))
            }
            return list
        }

        /**
         * Before any saved reorder, the rows come in the order date, place, coordinates, weather.
         */
        private fun buildWater15Items(model: Water_15_Model): ArrayList<TitleTextInfo> {
            val list = arrayListOf<TitleTextInfo>()
            if (model.iscDate()) {
                // Unlike buildWater11Items, the fallback weekday here is the model's own week
                // field, not one derived from the date.
                val week = if (model.isMyWeek) model.myWeek else model.week
                list.add(TitleTextInfo("日期", "${model.date} $week", false, false, false, 5))
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            if (model.isCLoLa) {
                list.add(TitleTextInfo("经纬度", DataUtils.formatLoLa(model.loLa), false, false, false, 2))
            }
            if (model.iscWeather()) {
                // This weather label carries a full-width colon and two spaces, where most other
                // builders use plain 天气.
                list.add(TitleTextInfo("天气：  ", DataUtils.formatText(model.weather), false, false, false, 3))
            }
            return list
        }

        /**
         * Each row here takes its highlight flag from the model in the third constructor argument.
         * The headline and content rows also take their labels from titles held on the model.
         */
        private fun buildWater16Items(model: Water_16_Model): ArrayList<TitleTextInfo> {
            val list = arrayListOf<TitleTextInfo>()
            if (model.iscHeadLine) {
                list.add(
                    TitleTextInfo(
                        model.headLineTitle,
                        model.headLine,
                        model.iscHeadLineHighlighted,
                        false,
                        false,
                        8
                    )
                )
            }
            if (model.iscContent) {
                list.add(
                    TitleTextInfo(
                        model.contentTitle,
                        model.content,
                        model.iscContentHighlighted,
                        false,
                        false,
                        8
                    )
                )
            }
            // The number label is numberName passed through FontProvider.spaceOutText, with an
            // ideographic space given as the spacer argument.
            if (model.isWaterStatus) {
                list.add(
                    TitleTextInfo(
                        FontProvider.spaceOutText(model.numberName, "\u3000"),
                        model.waterNumber,
                        model.numberHighlighted,
                        false,
                        false,
                        9
                    )
                )
            }
            // The count row uses a fixed 计数 label, and its highlight flag comes from
            // countHighlighted.
            if (model.iscCount) {
                list.add(
                    TitleTextInfo(
                        "计数",
                        model.count,
                        model.countHighlighted,
                        false,
                        false,
                        2
                    )
                )
            }
            // The date row goes through DataUtils.formatText instead of showing the raw date, and
            // it uses the label 拍摄时间.
            if (model.iscDate()) {
                list.add(
                    TitleTextInfo(
                        "拍摄时间",
                        DataUtils.formatText(model.date),
                        model.timeHighlighted,
                        false,
                        false,
                        5
                    )
                )
            }
            // The weather row appears when either the weather switch or the weather-style flag is
            // on, so turning on the style alone is enough to show it. The text still comes from
            // formatText, not formatWeather.
            if (model.iscWeather || model.isWeatherStyle) {
                list.add(
                    TitleTextInfo(
                        "天气",
                        DataUtils.formatText(model.weather),
                        model.weatherHighlighted,
                        false,
                        false,
                        3
                    )
                )
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            if (model.iscAltitude) {
                list.add(
                    TitleTextInfo(
                        "海拔",
                        "${DataUtils.formatText(model.altitude)}米",
                        model.iscAlHighlighted,
                        false,
                        false,
                        2
                    )
                )
            }
            // The stored bearing is passed through DataUtils.formatDirection before it is
            // displayed.
            if (model.isChooseFw) {
                list.add(
                    TitleTextInfo(
                        "方位角",
                        DataUtils.formatDirection(model.chooseFw),
                        model.iscChooseFwHighlighted,
                        false,
                        false,
                        2
                    )
                )
            }
            // The speed value is inserted as it is, followed by a space and the unit. Unlike
            // buildWater11Items, there is no 0.0 fallback for an empty speed.
            if (model.iscSpeed) {
                list.add(
                    TitleTextInfo(
                        "速度",
                        "${model.speed} 公里/小时",
                        model.speedHighlighted,
                        false,
                        false,
                        2
                    )
                )
            }
            // Coordinates come last in this builder, formatted by formatLoLa.
            if (model.isCLoLa) {
                list.add(
                    TitleTextInfo(
                        "经纬度",
                        DataUtils.formatLoLa(model.loLa),
                        model.isLoLaHighlighted,
                        false,
                        false,
                        2
                    )
                )
            }
            return list
        }

        /**
         * Builds up to seventeen rows. The labels of the number, area, content, responsible,
         * supervisor, custom and remark rows come from model fields, which copyTitles and
         * renameTitle can change. The remaining rows use fixed labels.
         */
        private fun buildWater17Items(model: Water_17_Model): ArrayList<TitleTextInfo> {
            val list = arrayListOf<TitleTextInfo>()
            // The number label goes through AndroidUtils.judgeTextLength before use, and this row
            // has no highlight flag.
            if (model.isWaterStatus) {
                list.add(
                    TitleTextInfo(
                        AndroidUtils.judgeTextLength(model.numberName),
                        model.waterNumber,
                        false,
                        false,
                        false,
                        9
                    )
                )
            }
            // From this row on, the highlight flags go in the fourth constructor argument.
            if (model.iscCount) {
                list.add(TitleTextInfo("计数", model.count, false, model.iscCountHighlighted, false, 2))
            }
            if (model.iscExecutionArea) {
                list.add(
                    TitleTextInfo(
                        model.executionAreaTitle,
                        model.executionArea,
                        false,
                        model.iscExecutionAreaHighlighted,
                        false,
                        8
                    )
                )
            }
            if (model.iscConstructionContent) {
                list.add(
                    TitleTextInfo(
                        model.constructionContentTitle,
                        model.constructionContent,
                        false,
                        model.iscConstructionContentHighlighted,
                        false,
                        8
                    )
                )
            }
            if (model.iscResponsible) {
                list.add(
                    TitleTextInfo(
                        model.responsibleTitle,
                        model.responsible,
                        false,
                        model.iscResponsibleHighlighted,
                        false,
                        8
                    )
                )
            }
            if (model.iscSupervisor) {
                list.add(
                    TitleTextInfo(
                        model.supervisorTitle,
                        model.supervisor,
                        false,
                        model.iscSupervisorHighlighted,
                        false,
                        8
                    )
                )
            }
            // The three custom rows take their label and text from custom1 to custom3.
            // custom4Title to custom6Title are copied and renamed elsewhere, but this builder
            // builds no row for them.
            if (model.isCustom1) {
                list.add(
                    TitleTextInfo(
                        model.custom1Title,
                        model.custom1,
                        false,
                        model.isCustomHighlighted1,
                        false,
                        8
                    )
                )
            }
            if (model.isCustom2) {
                list.add(
                    TitleTextInfo(
                        model.custom2Title,
                        model.custom2,
                        false,
                        model.isCustomHighlighted2,
                        false,
                        8
                    )
                )
            }
            if (model.isCustom3) {
                list.add(
                    TitleTextInfo(
                        model.custom3Title,
                        model.custom3,
                        false,
                        model.isCustomHighlighted3,
                        false,
                        8
                    )
                )
            }
            // The date row is formatted by formatText, and its highlight flag is
            // iscPhotoHighlighted.
            if (model.iscDate()) {
                list.add(
                    TitleTextInfo(
                        "拍摄时间",
                        DataUtils.formatText(model.date),
                        false,
                        model.iscPhotoHighlighted,
                        false,
                        5
                    )
                )
            }
            // The weather text is built by DataUtils.formatWeather from the raw weather and the
            // style flag. This is the only row in this builder with the fifth constructor argument
            // set to true.
            if (model.iscWeather || model.isWeatherStyle) {
                list.add(
                    TitleTextInfo(
                        "天气",
                        DataUtils.formatWeather(model.weather, model.isWeatherStyle),
                        false,
                        model.iscWeatherHighlighted,
                        true,
                        3
                    )
                )
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            // The altitude row appends 米 with no empty check, so an empty altitude shows as just
            // 米.
            if (model.iscAltitude) {
                list.add(
                    TitleTextInfo(
                        "海拔",
                        "${DataUtils.formatText(model.altitude)}米",
                        false,
                        model.iscAlHighlighted,
                        false,
                        2
                    )
                )
            }
            // The bearing is formatted by formatDirection, as in buildWater16Items.
            if (model.isChooseFw) {
                list.add(
                    TitleTextInfo(
                        "方位角",
                        DataUtils.formatDirection(model.chooseFw),
                        false,
                        model.iscChooseFwHighlighted,
                        false,
                        2
                    )
                )
            }
            // The speed is inserted with a space before the unit, and there is no fallback for an
            // empty value.
            if (model.iscSpeed) {
                list.add(
                    TitleTextInfo(
                        "速度",
                        "${model.speed} 公里/小时",
                        false,
                        model.iscSpeedHighlighted,
                        false,
                        2
                    )
                )
            }
            // Coordinates are shown raw here, without formatLoLa.
            if (model.isCLoLa) {
                list.add(TitleTextInfo("经纬度", model.loLa, false, model.isLoLaHighlighted, false, 2))
            }
            // The remark row's label is the editable remarkTitle, which renameTitle can change
            // through either 备注 or the current title.
            if (model.iscRemark) {
                list.add(TitleTextInfo(model.remarkTitle, model.remark, false, model.iscRemarkHighlighted, false, 8))
            }
            return list
        }

        /**
         * Each editable row falls back to the placeholder 点击编辑本条内容, passed to
         * FontProvider.orDefault. An unfilled field therefore still produces a visible row that
         * the user can tap.
         */
        private fun buildWater19Items(model: Water_19_Model): ArrayList<TitleTextInfo> {
            val list = arrayListOf<TitleTextInfo>()
            if (model.iscExecutionArea) {
                list.add(
                    TitleTextInfo(
                        model.executionAreaTitle,
                        FontProvider.orDefault(model.executionArea, "点击编辑本条内容"),
                        false,
                        false,
                        false,
                        8
                    )
                )
            }
            if (model.iscConstructionContent) {
                list.add(
                    TitleTextInfo(
                        model.constructionContentTitle,
                        FontProvider.orDefault(model.constructionContent, "点击编辑本条内容"),
                        false,
                        false,
                        false,
                        8
                    )
                )
            }
            if (model.iscResponsible) {
                list.add(
                    TitleTextInfo(
                        model.responsibleTitle,
                        FontProvider.orDefault(model.responsible, "点击编辑本条内容"),
                        false,
                        false,
                        false,
                        8
                    )
                )
            }
            if (model.iscSupervisor) {
                list.add(
                    TitleTextInfo(
                        model.supervisorTitle,
                        FontProvider.orDefault(model.supervisor, "点击编辑本条内容"),
                        false,
                        false,
                        false,
                        8
                    )
                )
            }
            // ℃ is replaced by ° before formatText runs, so 25℃ shows as 25°.
            if (model.iscWeather) {
                list.add(
                    TitleTextInfo(
                        "天气",
                        DataUtils.formatText(model.weather.replace("℃", "°")),
                        false,
                        false,
                        false,
                        3
                    )
                )
            }
            // The place row shows the address raw, with the fixed label 地点.
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            // The altitude row appends 米 without an empty check.
            if (model.iscAltitude) {
                list.add(TitleTextInfo("海拔", "${DataUtils.formatText(model.altitude)}米", false, false, false, 2))
            }
            // Coordinates go through formatText here, not formatLoLa.
            if (model.isCLoLa) {
                list.add(TitleTextInfo("经纬度", DataUtils.formatText(model.loLa), false, false, false, 2))
            }
            // The remark row uses the same placeholder fallback as the editable rows above.
            if (model.iscRemark) {
                list.add(
                    TitleTextInfo(
                        model.remarkTitle,
                        FontProvider.orDefault(model.remark, "点击编辑本条内容"),
                        false,
                        false,
                        false,
                        8
                    )
                )
            }
            return list
        }

        /** id 20：多字段展示 + 自定义字段列表。 */
        private fun buildWater20Items(model: Water_20_Model): ArrayList<TitleTextInfo> {
            val list = arrayListOf<TitleTextInfo>()

            // The address row is the only row in this builder with the third constructor argument
            // set to true, and it comes first.
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, true, false, false, 4))
            }

            // 固定字段
            if (model.iscWeather) {
                // Each ℃ becomes the two characters °C, and formatText is not applied to the
                // weather here. For example, 25℃ becomes 25°C.
                list.add(TitleTextInfo("天气", model.weather.replace("℃", "°C"), false, false, false, 3))
            }
            // formatLoLa runs once, before either flag is checked. Both coordinate rows below show
            // the same formatted text.
            val loLa = DataUtils.formatLoLa(model.loLa)
            if (model.isCLoLa) {
                list.add(TitleTextInfo("经纬度", loLa, false, false, false, 2))
            }
            if (model.iscLolaNew) {
                // With both isCLoLa and iscLolaNew on, two rows with identical text appear under
                // different labels.
                list.add(TitleTextInfo("经纬度坐标系", loLa, false, false, false, 2))
            }
            if (model.isRemark) {
                list.add(TitleTextInfo("昵称", model.remark, false, false, false, 2))
            }
            // The label of this row comes from remarkTitle, while its text comes from nickName.
            if (model.iscNickName) {
                list.add(TitleTextInfo(model.remarkTitle, model.nickName, false, false, false, 8))
            }

            // 自定义字段列表：只显示 isSelect = true 的项；title 为空时不拼接冒号
            val customList = parseCustomList(model.customList)
            // Custom rows follow the fixed ones, in stored order. Each gets an empty label and
            // carries its own title inside the text instead.
            for (item in customList) {
                if (item.isSelect) {
                    // The full-width colon is added only when the title has characters. A title 单位
                    // with value A gives 单位：A, while an empty title gives just A.
                    val sep = if (item.title.isNullOrEmpty()) "" else "："
                    list.add(TitleTextInfo("", "${item.title}$sep${item.value}", false, false, false, 10))
                }
            }

            return list
        }

        /** id 22 的字段列表。 */
        private fun buildWater22Items(model: Water_22_Model): ArrayList<TitleTextInfo> {
            // The introduction row comes first and has an editable label. After it come date,
            // weather, place, altitude, bearing and coordinates.
            val list = arrayListOf<TitleTextInfo>()
            if (model.iscIntroduction) {
                list.add(TitleTextInfo(model.introductionTitle, model.introduction, false, false, false, 8))
            }
            // The date is passed through formatText before display.
            if (model.iscDate()) {
                list.add(TitleTextInfo("拍摄时间", DataUtils.formatText(model.date), false, false, false, 5))
            }
            if (model.iscWeather) {
                list.add(TitleTextInfo("天气", DataUtils.formatText(model.weather), false, false, false, 3))
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            if (model.iscAltitude) {
                list.add(
                    TitleTextInfo(
                        "海拔",
                        "${DataUtils.formatText(model.altitude)}米",
                        false,
                        false,
                        false,
                        2
                    )
                )
            }
            // The bearing is shown raw here, while buildWater16Items, buildWater17Items,
            // buildWater27Items and buildWater28Items pass it through formatDirection.
            if (model.isChooseFw) {
                list.add(
                    TitleTextInfo("方位角", model.chooseFw, false, false, false, 2)
                )
            }
            // Coordinates are formatted by formatLoLa, and they are the last fixed row.
            if (model.isCLoLa) {
                list.add(
                    TitleTextInfo("经纬度", DataUtils.formatLoLa(model.loLa), false, false, false, 2)
                )
            }
            return list
        }

        /** id 23 的字段列表，含自定义字段。 */
        private fun buildWater23Items(model: Water_23_Model): ArrayList<TitleTextInfo> {
            // Up to ten fixed rows are built here, followed by the selected custom rows.
            val list = arrayListOf<TitleTextInfo>()

            if (model.isPhone) {
                list.add(TitleTextInfo("手机号", model.phone, false, false, false, 2))
            }
            if (model.isCLoLa) {
                list.add(TitleTextInfo("经纬度", model.loLa, false, false, false, 2))
            }
            // The coordinate-system row shows the coordinate field as stored.
            if (model.isCoordinate) {
                list.add(TitleTextInfo("坐标系", model.coordinate, false, false, false, 2))
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            if (model.iscDate()) {
                // The date is shown raw, without formatText.
                list.add(TitleTextInfo("拍摄时间", model.date, false, false, false, 5))
            }
            if (model.iscAltitude) {
                list.add(TitleTextInfo("海拔", "${DataUtils.formatText(model.altitude)}米", false, false, false, 2))
            }
            if (model.isWeather) {
                // The weather label here ends with a space, unlike the plain 天气 used by most
                // builders; buildWater47Items uses the same spaced label.
                list.add(TitleTextInfo("天气 ", DataUtils.formatText(model.weather), false, false, false, 3))
            }
            if (model.isIMEI) {
                list.add(TitleTextInfo("IMEI", model.IMEI, false, false, false, 2))
            }
            if (model.isRemark) {
                // The remark label comes from remarkTitle through a string template, so it
                // reflects any rename.
                list.add(TitleTextInfo("${model.remarkTitle}", model.remark, false, false, false, 8))
            }
            if (model.isClassify) {
                list.add(TitleTextInfo("分类", model.classify, false, false, false, 2))
            }

            // Custom rows are appended after the fixed ones, keeping their JSON order; entries
            // that are not selected are dropped.
            val customList = parseCustomList(model.customList)
            for (item in customList) {
                if (item.isSelect) {
                    list.add(TitleTextInfo("${item.title}", item.value, false, false, false, 10))
                }
            }

            return list
        }

        /** id 27 的字段列表。 */
        private fun buildWater27Items(model: Water_27_Model): ArrayList<TitleTextInfo> {
            // The patrol rows carry labels held on the model, which renameTitle and copyTitles
            // keep up to date. The other rows use fixed labels.
            val list = arrayListOf<TitleTextInfo>()

            // The number row uses numberName exactly as stored, with no padding or length
            // handling.
            if (model.isWaterStatus) {
                list.add(TitleTextInfo(model.numberName, model.waterNumber, false, false, false, 9))
            }
            if (model.iscCount) {
                list.add(TitleTextInfo("计数", model.count, false, false, false, 2))
            }
            if (model.iscPatrolman) {
                list.add(TitleTextInfo(model.patrolmanTitle, model.patrolman, false, false, false, 8))
            }
            if (model.iscPatrolmanBeat) {
                list.add(TitleTextInfo(model.patrolmanBeatTitle, model.patrolmanBeat, false, false, false, 8))
            }
            if (model.iscFloorUnit) {
                list.add(TitleTextInfo(model.floorUnitTitle, model.floorUnit, false, false, false, 8))
            }
            if (model.iscPatrolResults) {
                list.add(TitleTextInfo(model.patrolResultsTitle, model.patrolResults, false, false, false, 8))
            }
            if (model.iscDate()) {
                list.add(TitleTextInfo("拍摄时间", DataUtils.formatText(model.date), false, false, false, 5))
            }
            if (model.iscWeather || model.isWeatherStyle) {
                // This row is shown when either flag is on. Its text comes from
                // DataUtils.formatWeather, and the fifth argument is true, as in
                // buildWater17Items.
                list.add(TitleTextInfo("天气", DataUtils.formatWeather(model.weather, model.isWeatherStyle), false, false, true, 3))
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            if (model.iscAltitude) {
                // An empty formatted altitude gives an empty text instead of a lone unit. So 35
                // gives 35米, and an empty value stays empty.
                val altitude = DataUtils.formatText(model.altitude)
                val altitudeText = if (altitude.isEmpty()) "" else "${altitude}米"
                list.add(TitleTextInfo("海拔", altitudeText, false, false, false, 2))
            }
            if (model.isChooseFw) {
                list.add(TitleTextInfo("方位角", DataUtils.formatDirection(model.chooseFw), false, false, false, 2))
            }
            if (model.iscSpeed) {
                // There is no space before the unit here, so 12 gives 12公里/小时.
                list.add(TitleTextInfo("速度", "${model.speed}公里/小时", false, false, false, 2))
            }
            if (model.isCLoLa) {
                // Coordinates are shown raw here, without formatLoLa.
                list.add(TitleTextInfo("经纬度", model.loLa, false, false, false, 2))
            }
            // The remark row's label is remarkTitle, which renameTitle matches through 备注 or the
            // current title.
            if (model.iscRemark) {
                list.add(TitleTextInfo(model.remarkTitle, model.remark, false, false, false, 8))
            }

            return list
        }

        /** id 28 的字段列表。 */
        private fun buildWater28Items(model: Water_28_Model): ArrayList<TitleTextInfo> {
            // This builder has the same shape as buildWater27Items, with two differences in rows:
            // the checking rows replace the floor-unit row, and there is no remark row. The
            // patrol-area row also comes before the patrol-person row here.
            val list = arrayListOf<TitleTextInfo>()

            if (model.isWaterStatus) {
                list.add(TitleTextInfo(model.numberName, model.waterNumber, false, false, false, 9))
            }
            if (model.iscCount) {
                list.add(TitleTextInfo("计数", model.count, false, false, false, 2))
            }
            // The checking type and info labels come from model titles, whose defaults renameTitle
            // knows as 巡检类型 and 巡检内容.
            if (model.iscCheckingType) {
                list.add(TitleTextInfo(model.checkingTypeTitle, model.checkingType, false, false, false, 8))
            }
            if (model.iscCheckingInfo) {
                list.add(TitleTextInfo(model.checkingInfoTitle, model.checkingInfo, false, false, false, 8))
            }
            if (model.iscPatrolmanBeat) {
                list.add(TitleTextInfo(model.patrolmanBeatTitle, model.patrolmanBeat, false, false, false, 8))
            }
            if (model.iscPatrolman) {
                list.add(TitleTextInfo(model.patrolmanTitle, model.patrolman, false, false, false, 8))
            }
            if (model.iscPatrolResults) {
                list.add(TitleTextInfo(model.patrolResultsTitle, model.patrolResults, false, false, false, 8))
            }
            if (model.iscDate()) {
                list.add(TitleTextInfo("拍摄时间", DataUtils.formatText(model.date), false, false, false, 5))
            }
            if (model.iscWeather || model.isWeatherStyle) {
                list.add(TitleTextInfo("天气", DataUtils.formatWeather(model.weather, model.isWeatherStyle), false, false, true, 3))
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            // Same empty-altitude guard as buildWater27Items: an empty value stays empty, and
            // otherwise 米 follows with no space.
            if (model.iscAltitude) {
                val altitude = DataUtils.formatText(model.altitude)
                val altitudeText = if (altitude.isEmpty()) "" else "${altitude}米"
                list.add(TitleTextInfo("海拔", altitudeText, false, false, false, 2))
            }
            if (model.isChooseFw) {
                list.add(TitleTextInfo("方位角", DataUtils.formatDirection(model.chooseFw), false, false, false, 2))
            }
            if (model.iscSpeed) {
                list.add(TitleTextInfo("速度", "${model.speed}公里/小时", false, false, false, 2))
            }
            if (model.isCLoLa) {
                list.add(TitleTextInfo("经纬度", model.loLa, false, false, false, 2))
            }

            return list
        }

        /** id 29 的字段列表。 */
        private fun buildWater29Items(model: Water_29_Model): ArrayList<TitleTextInfo> {
            // The date comes first here, and the phone row uses the 手机 label and the iscPhone
            // flag.
            val list = arrayListOf<TitleTextInfo>()

            if (model.iscDate()) {
                list.add(TitleTextInfo("拍摄时间", DataUtils.formatText(model.date), false, false, false, 5))
            }
            if (model.iscPhone) {
                list.add(TitleTextInfo("手机", model.phone, false, false, false, 2))
            }
            if (model.isCLoLa) {
                list.add(TitleTextInfo("经纬度", model.loLa, false, false, false, 2))
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            if (model.iscAltitude) {
                val altitude = DataUtils.formatText(model.altitude)
                // Here a space separates the number and the unit, so 35 gives 35 米; an empty value
                // stays empty.
                val altitudeText = if (altitude.isEmpty()) "" else "$altitude 米"
                list.add(TitleTextInfo("海拔", altitudeText, false, false, false, 2))
            }
            if (model.iscWeather) {
                var weather = DataUtils.formatText(model.weather)
                // ℃ becomes °, and every single space becomes two. So 晴 25℃ shows as 晴, two
                // spaces, 25°.
                weather = weather.replace("℃", "°").replace(" ", "  ")
                list.add(TitleTextInfo("天气", weather, false, false, false, 3))
            }
            // The remark row here has a fixed 备注 label and the trailing number 2, not an editable
            // title.
            if (model.isRemark) {
                list.add(TitleTextInfo("备注", model.remark, false, false, false, 2))
            }
            return list
        }

        /** id 31 的字段列表。 */
        private fun buildWater31Items(model: Water_31_Model): ArrayList<TitleTextInfo> {
            // Five rows with fixed labels and no formatting. renameTitle has no branch for this
            // model, so none of these labels can be renamed through it.
            val list = arrayListOf<TitleTextInfo>()

            if (model.isWorkInfo) {
                list.add(TitleTextInfo("工作内容", model.workInfo, false, false, false, 2))
            }
            if (model.isWorkArea) {
                list.add(TitleTextInfo("工作区域", model.workArea, false, false, false, 2))
            }
            if (model.isPrincipal) {
                list.add(TitleTextInfo("负责人", model.principal, false, false, false, 2))
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            if (model.isRemark) {
                list.add(TitleTextInfo("备注", model.remark, false, false, false, 2))
            }
            return list
        }

        /** id 33 的字段列表。 */
        private fun buildWater33Items(model: Water_33_Model): ArrayList<TitleTextInfo> {
            // The fields mirror buildWater19Items but without placeholder text, so an empty value
            // shows as an empty row.
            val list = arrayListOf<TitleTextInfo>()

            if (model.iscExecutionArea) {
                list.add(TitleTextInfo(model.executionAreaTitle, model.executionArea, false, false, false, 8))
            }
            if (model.iscConstructionContent) {
                list.add(TitleTextInfo(model.constructionContentTitle, model.constructionContent, false, false, false, 8))
            }
            if (model.iscResponsible) {
                list.add(TitleTextInfo(model.responsibleTitle, model.responsible, false, false, false, 8))
            }
            if (model.iscSupervisor) {
                list.add(TitleTextInfo(model.supervisorTitle, model.supervisor, false, false, false, 8))
            }
            if (model.iscWeather) {
                // The replacement is done on the raw weather, without formatText, so 25℃ becomes
                // 25°C.
                list.add(TitleTextInfo("天气", model.weather.replace("℃", "°C"), false, false, false, 3))
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            if (model.iscAltitude) {
                // An empty formatted altitude gives an empty text; otherwise 米 follows directly.
                val altitude = DataUtils.formatText(model.altitude)
                val altitudeText = if (altitude.isEmpty()) "" else "${altitude}米"
                list.add(TitleTextInfo("海拔", altitudeText, false, false, false, 2))
            }
            if (model.isChooseFw) {
                // The bearing is shown raw, as in buildWater22Items.
                list.add(TitleTextInfo("方位角", model.chooseFw, false, false, false, 2))
            }
            if (model.isCLoLa) {
                val loLa = DataUtils.formatLoLa(model.loLa)
                // Coordinates are formatted by formatLoLa, and this row has the third argument
                // true, the only such row in this builder.
                list.add(TitleTextInfo("经纬度", loLa, true, false, false, 2))
            }
            if (model.iscRemark) {
                list.add(TitleTextInfo(model.remarkTitle, model.remark, false, false, false, 8))
            }
            return list
        }

        /** id 34 的字段列表。 */
        private fun buildWater34Items(model: Water_34_Model): ArrayList<TitleTextInfo> {
            // Six rows with fixed labels; weather and coordinates are the only ones that get extra
            // formatting.
            val list = arrayListOf<TitleTextInfo>()

            if (model.iscBusiness) {
                list.add(TitleTextInfo("业务介绍", model.business, false, false, false, 2))
            }
            if (model.iscDate()) {
                list.add(TitleTextInfo("拍摄时间", DataUtils.formatText(model.date), false, false, false, 5))
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            if (model.iscWeather) {
                // formatText runs first, then ℃ becomes °C.
                val weather = DataUtils.formatText(model.weather).replace("℃", "°C")
                list.add(TitleTextInfo("天气", weather, false, false, false, 3))
            }
            if (model.iscAltitude) {
                list.add(TitleTextInfo("海拔", "${DataUtils.formatText(model.altitude)}米", false, false, false, 2))
            }
            if (model.isCLoLa) {
                list.add(TitleTextInfo("经纬度", DataUtils.formatLoLa(model.loLa), false, false, false, 2))
            }
            return list
        }

        /** id 36 的字段列表。 */
        private fun buildWater36Items(model: Water_36_Model): ArrayList<TitleTextInfo> {
            // Eight rows take their labels from editable model titles, and two, weather and place,
            // use fixed labels. tenementTitle and villageNameTitle are renamed and copied
            // elsewhere, but no row here uses them.
            val list = arrayListOf<TitleTextInfo>()

            if (model.iscExamine) {
                list.add(TitleTextInfo(model.examineTitle, model.examine, false, false, false, 8))
            }
            if (model.iscWeather) {
                // The weather is formatted first, then ℃ is replaced by °C.
                list.add(TitleTextInfo("天气", DataUtils.formatText(model.weather).replace("℃", "°C"), false, false, false, 3))
            }
            if (model.iscExaminePerson) {
                list.add(TitleTextInfo(model.examinePersonTitle, model.examinePerson, false, false, false, 8))
            }
            if (model.iscRepair) {
                list.add(TitleTextInfo(model.repairTitle, model.repair, false, false, false, 8))
            }
            if (model.iscMaintain) {
                list.add(TitleTextInfo(model.maintainTitle, model.maintain, false, false, false, 8))
            }
            if (model.iscPavilion) {
                list.add(TitleTextInfo(model.pavilionTitle, model.pavilion, false, false, false, 8))
            }
            if (model.iscBuilding) {
                list.add(TitleTextInfo(model.buildingTitle, model.building, false, false, false, 8))
            }
            if (model.iscElement) {
                list.add(TitleTextInfo(model.elementTitle, model.element, false, false, false, 8))
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            if (model.iscRemark) {
                list.add(TitleTextInfo(model.remarkTitle, model.remark, false, false, false, 8))
            }
            return list
        }

        /** id 39 的字段列表。 */
        private fun buildWater39Items(model: Water_39_Model): ArrayList<TitleTextInfo> {
            // Five rows with fixed labels. The remark row uses 备注, and the people row uses 昵称.
            val list = arrayListOf<TitleTextInfo>()

            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            if (model.isWeather) {
                list.add(TitleTextInfo("天气", DataUtils.formatText(model.weather), false, false, false, 3))
            }
            if (model.isCLoLa) {
                list.add(TitleTextInfo("经纬度", DataUtils.formatLoLa(model.loLa), false, false, false, 2))
            }
            if (model.isRemark) {
                list.add(TitleTextInfo("备注", model.remark, false, false, false, 2))
            }
            if (model.iscPeople) {
                // The nickname row reads model.people and is added last.
                list.add(TitleTextInfo("昵称", model.people, false, false, false, 2))
            }
            return list
        }

        /** id 44 的字段列表，含自定义字段。 */
        private fun buildWater44Items(model: Water_44_Model): ArrayList<TitleTextInfo> {
            // The four inspection rows take their label and text from the model's _title and _vale
            // fields. These are the same four titles that copyTitles and renameTitle handle for
            // this class.
            val list = arrayListOf<TitleTextInfo>()

            if (model.isInspector) {
                list.add(TitleTextInfo(model.inspector_title, model.inspector_vale, false, false, false, 8))
            }
            if (model.isInspectorType) {
                list.add(TitleTextInfo(model.inspector_type_title, model.inspector_type_vale, false, false, false, 8))
            }
            if (model.isArea) {
                list.add(TitleTextInfo(model.area_title, model.area_vale, false, false, false, 8))
            }
            if (model.isInspectorPath) {
                list.add(TitleTextInfo(model.inspector_path_title, model.inspector_path_vale, false, false, false, 8))
            }
            if (model.isWeather) {
                // The weather is formatted, then ℃ becomes °C.
                list.add(TitleTextInfo("天气", DataUtils.formatText(model.weather).replace("℃", "°C"), false, false, false, 3))
            }
            if (model.isCLoLa) {
                list.add(TitleTextInfo("经纬度", DataUtils.formatLoLa(model.loLa), false, false, false, 2))
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            if (model.isRemark) {
                list.add(TitleTextInfo("备注", model.remark, false, false, false, 2))
            }
            // The company row has the fixed label 巡检单位 and comes after the remark row.
            if (model.isCompany) {
                list.add(TitleTextInfo("巡检单位", model.company, false, false, false, 2))
            }

            // Selected custom rows come after the company row, in stored order.
            val customList = parseCustomList(model.customList)
            for (item in customList) {
                if (item.isSelect) {
                    list.add(TitleTextInfo("${item.title}", item.value, false, false, false, 10))
                }
            }
            return list
        }

        /** id 46 的字段列表，值中带对齐后的标题。 */
        private fun buildWater46Items(model: Water_46_Model): ArrayList<TitleTextInfo> {
            // Every row's text embeds its own label, padded by padTitle. The only exception is the
            // coordinates row, which shows the raw loLa alone.
            val list = arrayListOf<TitleTextInfo>()

            if (model.isPhoto) {
                // padTitle("手机号") gives 手, U+2002, 机, U+2002, 号. With a value X, the text is that
                // label, a full-width colon, then X.
                list.add(TitleTextInfo("手机号", "${padTitle("手机号")}：${model.photo}", false, false, false, 2))
            }
            if (model.iscDate()) {
                // The row's label is 拍摄时间, but the text is prefixed with the padded two-character
                // 时间.
                list.add(TitleTextInfo("拍摄时间", "${padTitle("时间")}：${model.date}", false, false, false, 5))
            }
            if (model.iscAddress()) {
                // Likewise, the label is 地点 while the text shows the padded 地址.
                list.add(TitleTextInfo("地点", "${padTitle("地址")}：${model.address}", false, false, false, 4))
            }
            if (model.isPositionaIAccuracy) {
                // 定位精度 is already four characters long, so it is written without padTitle.
                list.add(TitleTextInfo("定位精度", "定位精度：${model.positionaIAccuracy}", false, false, false, 2))
            }
            if (model.isCLoLa) {
                list.add(TitleTextInfo("经纬度", model.loLa, false, false, false, 2))
            }
            if (model.isChooseFw) {
                // chooseFw is processed by LocationNameFormatter.stripDirectionWords before it is
                // placed after the padded 方位角 label.
                val chooseFw = LocationNameFormatter.stripDirectionWords(model.chooseFw)
                list.add(TitleTextInfo("方位角", "${padTitle("方位角")}：$chooseFw", false, false, false, 2))
            }
            if (model.iscAltitude) {
                // The altitude is formatted and 米 appended with no empty check, so an empty value
                // shows as just the padded label, a colon and 米.
                list.add(TitleTextInfo("海拔", "${padTitle("海拔")}：${DataUtils.formatText(model.altitude)}米", false, false, false, 2))
            }
            if (model.iscWeather) {
                // The label has a trailing space, and the text has three spaces after the colon
                // before the weather.
                list.add(TitleTextInfo("天气 ", "${padTitle("天气")}：   ${DataUtils.formatText(model.weather)}", false, false, false, 3))
            }
            if (model.iscRemark) {
                // An empty remark falls back to 点击水印编辑备注 through FontProvider.orDefault, so the
                // row is never blank after the colon.
                val remark = FontProvider.orDefault(model.remark, "点击水印编辑备注")
                list.add(TitleTextInfo("备注", "${padTitle("备注")}：$remark", false, false, false, 2))
            }
            return list
        }

        /** id 47 的字段列表。 */
        private fun buildWater47Items(model: Water_47_Model): ArrayList<TitleTextInfo> {
            // Same field set as buildWater23Items without the classify and custom rows. The remark
            // row here uses the fixed 备注 label and the orDefault placeholder.
            val list = arrayListOf<TitleTextInfo>()

            if (model.isPhoto) {
                list.add(TitleTextInfo("手机号", model.photo, false, false, false, 2))
            }
            if (model.isCLoLa) {
                list.add(TitleTextInfo("经纬度", model.loLa, false, false, false, 2))
            }
            if (model.isCoordinate) {
                list.add(TitleTextInfo("坐标系", model.coordinate, false, false, false, 2))
            }
            if (model.iscAddress()) {
                list.add(TitleTextInfo("地点", model.address, false, false, false, 4))
            }
            if (model.iscDate()) {
                list.add(TitleTextInfo("拍摄时间", model.date, false, false, false, 5))
            }
            if (model.iscAltitude) {
                // 米 is appended to the formatted altitude without an empty check.
                list.add(TitleTextInfo("海拔", "${DataUtils.formatText(model.altitude)}米", false, false, false, 2))
            }
            if (model.iscWeather) {
                list.add(TitleTextInfo("天气 ", DataUtils.formatText(model.weather), false, false, false, 3))
            }
            if (model.isIMEI) {
                list.add(TitleTextInfo("IMEI", model.IMEI, false, false, false, 2))
            }
            if (model.iscRemark) {
                // An empty remark falls back to the same 点击水印编辑备注 placeholder as
                // buildWater46Items, but without a label prefix in the text.
                val remark = FontProvider.orDefault(model.remark, "点击水印编辑备注")
                list.add(TitleTextInfo("备注", remark, false, false, false, 2))
            }
            return list
        }

        // region 拖拽范围与字段标题

        /** 返回该水印可拖拽排序的下标范围 (起, 止)，无效时为 (-1, -1)。 */
        fun computeMoveRange(waterId: String, size: Int): Pair<Int, Int> {
            // Each id maps either to fixed indices or to indices measured from the end of the
            // list, so many spans shift with size. Id 10 with size 8 gives (3, 7), and id 13 with
            // size 20 gives (15, 18). Ids that share a layout, such as 15 and 15.1, share an
            // entry, and an id that is not listed gives null.
            val range = when (waterId) {
                "10" -> Pair(3, size - 1)
                "11", "11.5", "11.6", "11.7", "11.8", "11.9", "11.10" -> Pair(12, 18)
                "13" -> Pair(15, size - 2)
                "13.2", "13.3" -> Pair(16, size - 2)
                "14" -> Pair(1, size - 1)
                "15", "15.1" -> Pair(3, size - 1)
                "16", "16.1" -> Pair(8, size - 3)
                "17", "17.1" -> Pair(9, 25)
                "19" -> Pair(2, 10)
                "20" -> Pair(9, size - 2)
                "22" -> Pair(6, size - 1)
                "23" -> Pair(2, size - 2)
                "25" -> Pair(7, size - 2)
                "27" -> Pair(5, 18)
                "28" -> Pair(3, 16)
                "29" -> Pair(1, size - 1)
                "31" -> Pair(3, 7)
                "33" -> Pair(7, 16)
                "34" -> Pair(3, size - 1)
                "35", "35.1" -> Pair(2, size - 1)
                "36" -> Pair(9, size - 1)
                "39" -> Pair(8, size - 1)
                "44" -> Pair(7, 14)
                "46" -> Pair(2, 10)
                "47" -> Pair(3, size - 1)
                "52" -> Pair(2, size - 1)
                "53" -> Pair(4, size - 1)
                "54" -> Pair(2, size - 1)
                "59" -> Pair(6, size - 1)
                "69" -> Pair(2, size - 2)
                "81" -> Pair(3, size - 1)
                "83" -> Pair(5, 13)
                "86" -> Pair(4, 16)
                "91" -> Pair(2, size - 1)
                "103" -> Pair(6, 19)
                "116" -> Pair(2, size - 1)
                else -> null
            }

            // Only the start is checked against size. The start must be nonnegative and below
            // size, and the end must not be below the start; otherwise the result is (-1, -1). Id
            // 10 with size 3 gives (3, 2) and is rejected. Id 11 with size 10 starts at 12 and is
            // rejected. The end is not compared with size, so id 17 with size 20 returns (9, 25)
            // unchanged.
            return if (range != null && range.first >= 0 && range.second >= range.first && range.first < size) range else Pair(-1, -1)
        }

        fun notifyItemRange(waterId: String, size: Int, adapter: WaterLevelAdapter) {
            // The pair is destructured straight from computeMoveRange, so (-1, -1) reaches the
            // adapter for unknown ids or lists that are too short.
            val (from, to) = computeMoveRange(waterId, size)
            // The adapter receives the range exactly as computed. Since most spans depend on size,
            // this has to be called again after rows are added or removed.
            adapter.setDragRange(from, to)
        }

        /**
         * Copies only when the source and target are the same listed model class. Any other
         * pairing, including a source that is not a model, leaves the target unchanged without
         * error. Only title fields are copied, never values or flags.
         */
        fun copyTitles(source: Any, target: BaseWaterModel) {
            // Water_17 copies seventeen titles, including custom4Title to custom6Title, which
            // buildWater17Items never shows.
            if (source is Water_17_Model && target is Water_17_Model) {
                target.projectNameTitle = source.projectNameTitle
                target.executionAreaTitle = source.executionAreaTitle
                target.constructionContentTitle = source.constructionContentTitle
                target.responsibleTitle = source.responsibleTitle
                target.supervisorTitle = source.supervisorTitle
                target.custom1Title = source.custom1Title
                target.custom2Title = source.custom2Title
                target.custom3Title = source.custom3Title
                target.remarkTitle = source.remarkTitle
                target.constructionUnitTitle = source.constructionUnitTitle
                target.supervisingUnitTitle = source.supervisingUnitTitle
                target.constructionOrganizationTitle = source.constructionOrganizationTitle
                target.designOrganizationTitle = source.designOrganizationTitle
                target.explorationUnitTitle = source.explorationUnitTitle
                target.custom4Title = source.custom4Title
                target.custom5Title = source.custom5Title
                target.custom6Title = source.custom6Title
            } else if (source is Water_19_Model && target is Water_19_Model) {
                target.executionAreaTitle = source.executionAreaTitle
                target.constructionContentTitle = source.constructionContentTitle
                target.responsibleTitle = source.responsibleTitle
                target.supervisorTitle = source.supervisorTitle
                target.remarkTitle = source.remarkTitle
                target.constructionUnitTitle = source.constructionUnitTitle
                target.supervisingUnitTitle = source.supervisingUnitTitle
                target.constructionOrganizationTitle = source.constructionOrganizationTitle
                target.designOrganizationTitle = source.designOrganizationTitle
                target.explorationUnitTitle = source.explorationUnitTitle
            } else if (source is Water_27_Model && target is Water_27_Model) {
                // Water_27 copies the four patrol titles, the remark title, and five titles its
                // builder does not show.
                target.patrolmanTitle = source.patrolmanTitle
                target.patrolmanBeatTitle = source.patrolmanBeatTitle
                target.floorUnitTitle = source.floorUnitTitle
                target.patrolResultsTitle = source.patrolResultsTitle
                target.remarkTitle = source.remarkTitle
                target.tenementTitle = source.tenementTitle
                target.villageNameTitle = source.villageNameTitle
                target.emergencyTitle = source.emergencyTitle
                target.markedManTitle = source.markedManTitle
                target.complaintTitle = source.complaintTitle
            } else if (source is Water_28_Model && target is Water_28_Model) {
                // Water_28 shares its title field names with Water_27, but also copies the
                // checking titles.
                target.checkingTypeTitle = source.checkingTypeTitle
                target.checkingInfoTitle = source.checkingInfoTitle
                target.patrolmanBeatTitle = source.patrolmanBeatTitle
                target.patrolmanTitle = source.patrolmanTitle
                target.patrolResultsTitle = source.patrolResultsTitle
                target.tenementTitle = source.tenementTitle
                target.villageNameTitle = source.villageNameTitle
                target.emergencyTitle = source.emergencyTitle
                target.markedManTitle = source.markedManTitle
                target.complaintTitle = source.complaintTitle
                target.remarkTitle = source.remarkTitle
            } else if (source is Water_33_Model && target is Water_33_Model) {
                // Water_33 copies a project name title as Water_17 does; renameTitle gives that
                // field the default 标题 here.
                target.projectNameTitle = source.projectNameTitle
                target.executionAreaTitle = source.executionAreaTitle
                target.constructionContentTitle = source.constructionContentTitle
                target.responsibleTitle = source.responsibleTitle
                target.supervisorTitle = source.supervisorTitle
                target.remarkTitle = source.remarkTitle
                target.constructionUnitTitle = source.constructionUnitTitle
                target.supervisingUnitTitle = source.supervisingUnitTitle
                target.constructionOrganizationTitle = source.constructionOrganizationTitle
                target.designOrganizationTitle = source.designOrganizationTitle
                target.explorationUnitTitle = source.explorationUnitTitle
            } else if (source is Water_36_Model && target is Water_36_Model) {
                // Water_36 copies tenement and village titles as well as the eight titles its
                // builder shows.
                target.tenementTitle = source.tenementTitle
                target.villageNameTitle = source.villageNameTitle
                target.examineTitle = source.examineTitle
                target.examinePersonTitle = source.examinePersonTitle
                target.repairTitle = source.repairTitle
                target.maintainTitle = source.maintainTitle
                target.pavilionTitle = source.pavilionTitle
                target.buildingTitle = source.buildingTitle
                target.elementTitle = source.elementTitle
                target.remarkTitle = source.remarkTitle
            } else if (source is Water_44_Model && target is Water_44_Model) {
                // Water_44 copies only its four inspection titles.
                target.inspector_title = source.inspector_title
                target.inspector_type_title = source.inspector_type_title
                target.area_title = source.area_title
                target.inspector_path_title = source.inspector_path_title
            } else if (source is Water_46_Model && target is Water_46_Model) {
                // Water_46 copies only the five unit titles, while buildWater46Items uses fixed
                // labels and none of these.
                target.constructionUnitTitle = source.constructionUnitTitle
                target.supervisingUnitTitle = source.supervisingUnitTitle
                target.constructionOrganizationTitle = source.constructionOrganizationTitle
                target.designOrganizationTitle = source.designOrganizationTitle
                target.explorationUnitTitle = source.explorationUnitTitle
            } else if (source is Water_69_Model && target is Water_69_Model) {
                // Water_69 and Water_83 keep the remark title in remarkInfoTitle instead of
                // remarkTitle, and Water_69 also has purchasingUnitTitle.
                target.executionAreaTitle = source.executionAreaTitle
                target.constructionContentTitle = source.constructionContentTitle
                target.responsibleTitle = source.responsibleTitle
                target.supervisorTitle = source.supervisorTitle
                target.remarkInfoTitle = source.remarkInfoTitle
                target.constructionUnitTitle = source.constructionUnitTitle
                target.supervisingUnitTitle = source.supervisingUnitTitle
                target.constructionOrganizationTitle = source.constructionOrganizationTitle
                target.designOrganizationTitle = source.designOrganizationTitle
                target.explorationUnitTitle = source.explorationUnitTitle
                target.purchasingUnitTitle = source.purchasingUnitTitle
            } else if (source is Water_83_Model && target is Water_83_Model) {
                target.executionAreaTitle = source.executionAreaTitle
                target.constructionContentTitle = source.constructionContentTitle
                target.responsibleTitle = source.responsibleTitle
                target.supervisorTitle = source.supervisorTitle
                target.remarkInfoTitle = source.remarkInfoTitle
                target.constructionUnitTitle = source.constructionUnitTitle
                target.supervisingUnitTitle = source.supervisingUnitTitle
                target.constructionOrganizationTitle = source.constructionOrganizationTitle
                target.designOrganizationTitle = source.designOrganizationTitle
                target.explorationUnitTitle = source.explorationUnitTitle
            } else if (source is Water_86_Model && target is Water_86_Model) {
                // Water_86, Water_91 and Water_116 have no remark title to copy, only the four row
                // titles and the five unit titles.
                target.executionAreaTitle = source.executionAreaTitle
                target.constructionContentTitle = source.constructionContentTitle
                target.responsibleTitle = source.responsibleTitle
                target.supervisorTitle = source.supervisorTitle
                target.constructionUnitTitle = source.constructionUnitTitle
                target.supervisingUnitTitle = source.supervisingUnitTitle
                target.constructionOrganizationTitle = source.constructionOrganizationTitle
                target.designOrganizationTitle = source.designOrganizationTitle
                target.explorationUnitTitle = source.explorationUnitTitle
            } else if (source is Water_91_Model && target is Water_91_Model) {
                target.executionAreaTitle = source.executionAreaTitle
                target.constructionContentTitle = source.constructionContentTitle
                target.responsibleTitle = source.responsibleTitle
                target.supervisorTitle = source.supervisorTitle
                target.constructionUnitTitle = source.constructionUnitTitle
                target.supervisingUnitTitle = source.supervisingUnitTitle
                target.constructionOrganizationTitle = source.constructionOrganizationTitle
                target.designOrganizationTitle = source.designOrganizationTitle
                target.explorationUnitTitle = source.explorationUnitTitle
            } else if (source is Water_103_Model && target is Water_103_Model) {
                // Water_103 copies the same ten titles as Water_19.
                target.executionAreaTitle = source.executionAreaTitle
                target.constructionContentTitle = source.constructionContentTitle
                target.responsibleTitle = source.responsibleTitle
                target.supervisorTitle = source.supervisorTitle
                target.remarkTitle = source.remarkTitle
                target.constructionUnitTitle = source.constructionUnitTitle
                target.supervisingUnitTitle = source.supervisingUnitTitle
                target.constructionOrganizationTitle = source.constructionOrganizationTitle
                target.designOrganizationTitle = source.designOrganizationTitle
                target.explorationUnitTitle = source.explorationUnitTitle
            } else if (source is Water_116_Model && target is Water_116_Model) {
                target.executionAreaTitle = source.executionAreaTitle
                target.constructionContentTitle = source.constructionContentTitle
                target.responsibleTitle = source.responsibleTitle
                target.supervisorTitle = source.supervisorTitle
                target.constructionUnitTitle = source.constructionUnitTitle
                target.supervisingUnitTitle = source.supervisingUnitTitle
                target.constructionOrganizationTitle = source.constructionOrganizationTitle
                target.designOrganizationTitle = source.designOrganizationTitle
                target.explorationUnitTitle = source.explorationUnitTitle
            }
        }

        /**
         * Renames at most one title on the given model. Each branch walks an if-else chain, and
         * the first field whose default text or current title equals oldTitle gets newTitle. An
         * unlisted class, or an oldTitle that matches nothing, changes nothing.
         */
        fun renameTitle(any: Any, oldTitle: String, newTitle: String) {
            when (any) {
                is Water_17_Model -> {
                    // Because the default text is also checked, a field can still be found by its
                    // original name after a rename: with executionAreaTitle already 区域A, oldTitle
                    // 施工区域 still renames it. If two fields currently share a title, the one
                    // earlier in the chain wins. For example, with responsibleTitle changed to
                    // 施工内容, oldTitle 施工内容 renames constructionContentTitle and leaves
                    // responsibleTitle alone.
                    if (oldTitle == "工程名称" || oldTitle == any.projectNameTitle) any.projectNameTitle = newTitle
                    else if (oldTitle == "施工区域" || oldTitle == any.executionAreaTitle) any.executionAreaTitle = newTitle
                    else if (oldTitle == "施工内容" || oldTitle == any.constructionContentTitle) any.constructionContentTitle = newTitle
                    else if (oldTitle == "施工责任人" || oldTitle == any.responsibleTitle) any.responsibleTitle = newTitle
                    else if (oldTitle == "监理责任人" || oldTitle == any.supervisorTitle) any.supervisorTitle = newTitle
                    else if (oldTitle == "自定义1" || oldTitle == any.custom1Title) any.custom1Title = newTitle
                    else if (oldTitle == "自定义2" || oldTitle == any.custom2Title) any.custom2Title = newTitle
                    else if (oldTitle == "自定义3" || oldTitle == any.custom3Title) any.custom3Title = newTitle
                    else if (oldTitle == "备注" || oldTitle == any.remarkTitle) any.remarkTitle = newTitle
                    else if (oldTitle == "建设单位" || oldTitle == any.constructionUnitTitle) any.constructionUnitTitle = newTitle
                    else if (oldTitle == "监理单位" || oldTitle == any.supervisingUnitTitle) any.supervisingUnitTitle = newTitle
                    else if (oldTitle == "施工单位" || oldTitle == any.constructionOrganizationTitle) any.constructionOrganizationTitle = newTitle
                    else if (oldTitle == "设计单位" || oldTitle == any.designOrganizationTitle) any.designOrganizationTitle = newTitle
                    else if (oldTitle == "勘察单位" || oldTitle == any.explorationUnitTitle) any.explorationUnitTitle = newTitle
                    else if (oldTitle == "自定义4" || oldTitle == any.custom4Title) any.custom4Title = newTitle
                    else if (oldTitle == "自定义5" || oldTitle == any.custom5Title) any.custom5Title = newTitle
                    else if (oldTitle == "自定义6" || oldTitle == any.custom6Title) any.custom6Title = newTitle
                }
                is Water_19_Model -> {
                    // Water_19 uses the same chain without the project name and custom titles, so
                    // 工程名称 or 自定义1 match nothing here unless a current title equals them.
                    if (oldTitle == "施工区域" || oldTitle == any.executionAreaTitle) any.executionAreaTitle = newTitle
                    else if (oldTitle == "施工内容" || oldTitle == any.constructionContentTitle) any.constructionContentTitle = newTitle
                    else if (oldTitle == "施工责任人" || oldTitle == any.responsibleTitle) any.responsibleTitle = newTitle
                    else if (oldTitle == "监理责任人" || oldTitle == any.supervisorTitle) any.supervisorTitle = newTitle
                    else if (oldTitle == "备注" || oldTitle == any.remarkTitle) any.remarkTitle = newTitle
                    else if (oldTitle == "建设单位" || oldTitle == any.constructionUnitTitle) any.constructionUnitTitle = newTitle
                    else if (oldTitle == "监理单位" || oldTitle == any.supervisingUnitTitle) any.supervisingUnitTitle = newTitle
                    else if (oldTitle == "施工单位" || oldTitle == any.constructionOrganizationTitle) any.constructionOrganizationTitle = newTitle
                    else if (oldTitle == "设计单位" || oldTitle == any.designOrganizationTitle) any.designOrganizationTitle = newTitle
                    else if (oldTitle == "勘察单位" || oldTitle == any.explorationUnitTitle) any.explorationUnitTitle = newTitle
                }
                is Water_27_Model -> {
                    // Water_27's chain matches patrol defaults such as 巡逻人 and 巡逻区域, and the
                    // remark entry sits in the middle of the chain, not at the end.
                    if (oldTitle == "巡逻人" || oldTitle == any.patrolmanTitle) any.patrolmanTitle = newTitle
                    else if (oldTitle == "巡逻区域" || oldTitle == any.patrolmanBeatTitle) any.patrolmanBeatTitle = newTitle
                    else if (oldTitle == "楼号单元" || oldTitle == any.floorUnitTitle) any.floorUnitTitle = newTitle
                    else if (oldTitle == "巡逻结果" || oldTitle == any.patrolResultsTitle) any.patrolResultsTitle = newTitle
                    else if (oldTitle == "备注" || oldTitle == any.remarkTitle) any.remarkTitle = newTitle
                    else if (oldTitle == "物业单位" || oldTitle == any.tenementTitle) any.tenementTitle = newTitle
                    else if (oldTitle == "小区名称" || oldTitle == any.villageNameTitle) any.villageNameTitle = newTitle
                    else if (oldTitle == "突发事件" || oldTitle == any.emergencyTitle) any.emergencyTitle = newTitle
                    else if (oldTitle == "可疑人员盘问" || oldTitle == any.markedManTitle) any.markedManTitle = newTitle
                    else if (oldTitle == "投诉处理" || oldTitle == any.complaintTitle) any.complaintTitle = newTitle
                }
                is Water_28_Model -> {
                    // Water_28 shares field names with Water_27 but has different default texts:
                    // patrolmanTitle matches 巡检人, patrolmanBeatTitle 巡检区域, emergencyTitle 消防设施,
                    // markedManTitle 水煤管道, and complaintTitle 用电安全. A Water_27 default such as
                    // 突发事件 works here only if a current title equals it.
                    if (oldTitle == "巡检类型" || oldTitle == any.checkingTypeTitle) any.checkingTypeTitle = newTitle
                    else if (oldTitle == "巡检内容" || oldTitle == any.checkingInfoTitle) any.checkingInfoTitle = newTitle
                    else if (oldTitle == "巡检区域" || oldTitle == any.patrolmanBeatTitle) any.patrolmanBeatTitle = newTitle
                    else if (oldTitle == "巡检人" || oldTitle == any.patrolmanTitle) any.patrolmanTitle = newTitle
                    else if (oldTitle == "巡检结果" || oldTitle == any.patrolResultsTitle) any.patrolResultsTitle = newTitle
                    else if (oldTitle == "物业单位" || oldTitle == any.tenementTitle) any.tenementTitle = newTitle
                    else if (oldTitle == "小区名称" || oldTitle == any.villageNameTitle) any.villageNameTitle = newTitle
                    else if (oldTitle == "消防设施" || oldTitle == any.emergencyTitle) any.emergencyTitle = newTitle
                    else if (oldTitle == "水煤管道" || oldTitle == any.markedManTitle) any.markedManTitle = newTitle
                    else if (oldTitle == "用电安全" || oldTitle == any.complaintTitle) any.complaintTitle = newTitle
                    else if (oldTitle == "备注" || oldTitle == any.remarkTitle) any.remarkTitle = newTitle
                }
                is Water_33_Model -> {
                    // For Water_33, the project name field defaults to 标题, not to 工程名称 as in
                    // Water_17.
                    if (oldTitle == "标题" || oldTitle == any.projectNameTitle) any.projectNameTitle = newTitle
                    else if (oldTitle == "施工区域" || oldTitle == any.executionAreaTitle) any.executionAreaTitle = newTitle
                    else if (oldTitle == "施工内容" || oldTitle == any.constructionContentTitle) any.constructionContentTitle = newTitle
                    else if (oldTitle == "施工责任人" || oldTitle == any.responsibleTitle) any.responsibleTitle = newTitle
                    else if (oldTitle == "监理责任人" || oldTitle == any.supervisorTitle) any.supervisorTitle = newTitle
                    else if (oldTitle == "备注" || oldTitle == any.remarkTitle) any.remarkTitle = newTitle
                    else if (oldTitle == "建设单位" || oldTitle == any.constructionUnitTitle) any.constructionUnitTitle = newTitle
                    else if (oldTitle == "监理单位" || oldTitle == any.supervisingUnitTitle) any.supervisingUnitTitle = newTitle
                    else if (oldTitle == "施工单位" || oldTitle == any.constructionOrganizationTitle) any.constructionOrganizationTitle = newTitle
                    else if (oldTitle == "设计单位" || oldTitle == any.designOrganizationTitle) any.designOrganizationTitle = newTitle
                    else if (oldTitle == "勘察单位" || oldTitle == any.explorationUnitTitle) any.explorationUnitTitle = newTitle
                }
                is Water_36_Model -> {
                    // Water_36's chain covers the tenement and village titles, which its builder
                    // does not display. 问题备注 goes to repairTitle, while plain 备注 goes to
                    // remarkTitle at the end.
                    if (oldTitle == "物业单位" || oldTitle == any.tenementTitle) any.tenementTitle = newTitle
                    else if (oldTitle == "小区名称" || oldTitle == any.villageNameTitle) any.villageNameTitle = newTitle
                    else if (oldTitle == "巡检类型" || oldTitle == any.examineTitle) any.examineTitle = newTitle
                    else if (oldTitle == "巡检人" || oldTitle == any.examinePersonTitle) any.examinePersonTitle = newTitle
                    else if (oldTitle == "问题备注" || oldTitle == any.repairTitle) any.repairTitle = newTitle
                    else if (oldTitle == "维修负责人" || oldTitle == any.maintainTitle) any.maintainTitle = newTitle
                    else if (oldTitle == "楼阁" || oldTitle == any.pavilionTitle) any.pavilionTitle = newTitle
                    else if (oldTitle == "楼栋" || oldTitle == any.buildingTitle) any.buildingTitle = newTitle
                    else if (oldTitle == "单元" || oldTitle == any.elementTitle) any.elementTitle = newTitle
                    else if (oldTitle == "备注" || oldTitle == any.remarkTitle) any.remarkTitle = newTitle
                }
                is Water_44_Model -> {
                    // Only the four inspection titles can be renamed on Water_44.
                    if (oldTitle == "巡检人" || oldTitle == any.inspector_title) any.inspector_title = newTitle
                    else if (oldTitle == "巡检类型" || oldTitle == any.inspector_type_title) any.inspector_type_title = newTitle
                    else if (oldTitle == "清理区域" || oldTitle == any.area_title) any.area_title = newTitle
                    else if (oldTitle == "巡检线路" || oldTitle == any.inspector_path_title) any.inspector_path_title = newTitle
                }
                is Water_46_Model -> {
                    // Water_46 renames only the five unit titles.
                    if (oldTitle == "建设单位" || oldTitle == any.constructionUnitTitle) any.constructionUnitTitle = newTitle
                    else if (oldTitle == "监理单位" || oldTitle == any.supervisingUnitTitle) any.supervisingUnitTitle = newTitle
                    else if (oldTitle == "施工单位" || oldTitle == any.constructionOrganizationTitle) any.constructionOrganizationTitle = newTitle
                    else if (oldTitle == "设计单位" || oldTitle == any.designOrganizationTitle) any.designOrganizationTitle = newTitle
                    else if (oldTitle == "勘察单位" || oldTitle == any.explorationUnitTitle) any.explorationUnitTitle = newTitle
                }
                is Water_69_Model -> {
                    // Water_69 has its own defaults for the first four fields (工程部位, 工程内容, 施工人员
                    // and 监理人员). It puts 备注 into remarkInfoTitle and adds purchasingUnitTitle,
                    // matched by 采购单位.
                    if (oldTitle == "工程部位" || oldTitle == any.executionAreaTitle) any.executionAreaTitle = newTitle
                    else if (oldTitle == "工程内容" || oldTitle == any.constructionContentTitle) any.constructionContentTitle = newTitle
                    else if (oldTitle == "施工人员" || oldTitle == any.responsibleTitle) any.responsibleTitle = newTitle
                    else if (oldTitle == "监理人员" || oldTitle == any.supervisorTitle) any.supervisorTitle = newTitle
                    else if (oldTitle == "备注" || oldTitle == any.remarkInfoTitle) any.remarkInfoTitle = newTitle
                    else if (oldTitle == "建设单位" || oldTitle == any.constructionUnitTitle) any.constructionUnitTitle = newTitle
                    else if (oldTitle == "监理单位" || oldTitle == any.supervisingUnitTitle) any.supervisingUnitTitle = newTitle
                    else if (oldTitle == "施工单位" || oldTitle == any.constructionOrganizationTitle) any.constructionOrganizationTitle = newTitle
                    else if (oldTitle == "设计单位" || oldTitle == any.designOrganizationTitle) any.designOrganizationTitle = newTitle
                    else if (oldTitle == "勘察单位" || oldTitle == any.explorationUnitTitle) any.explorationUnitTitle = newTitle
                    else if (oldTitle == "采购单位" || oldTitle == any.purchasingUnitTitle) any.purchasingUnitTitle = newTitle
                }
                is Water_83_Model -> {
                    // Water_83 follows the Water_19 chain, except that 备注 goes to remarkInfoTitle.
                    if (oldTitle == "施工区域" || oldTitle == any.executionAreaTitle) any.executionAreaTitle = newTitle
                    else if (oldTitle == "施工内容" || oldTitle == any.constructionContentTitle) any.constructionContentTitle = newTitle
                    else if (oldTitle == "施工责任人" || oldTitle == any.responsibleTitle) any.responsibleTitle = newTitle
                    else if (oldTitle == "监理责任人" || oldTitle == any.supervisorTitle) any.supervisorTitle = newTitle
                    else if (oldTitle == "备注" || oldTitle == any.remarkInfoTitle) any.remarkInfoTitle = newTitle
                    else if (oldTitle == "建设单位" || oldTitle == any.constructionUnitTitle) any.constructionUnitTitle = newTitle
                    else if (oldTitle == "监理单位" || oldTitle == any.supervisingUnitTitle) any.supervisingUnitTitle = newTitle
                    else if (oldTitle == "施工单位" || oldTitle == any.constructionOrganizationTitle) any.constructionOrganizationTitle = newTitle
                    else if (oldTitle == "设计单位" || oldTitle == any.designOrganizationTitle) any.designOrganizationTitle = newTitle
                    else if (oldTitle == "勘察单位" || oldTitle == any.explorationUnitTitle) any.explorationUnitTitle = newTitle
                }
                is Water_86_Model -> {
                    // Water_86, Water_91 and Water_116 share one nine-field chain with no remark
                    // entry. 备注 matches nothing on them unless a current title equals it.
                    if (oldTitle == "施工区域" || oldTitle == any.executionAreaTitle) any.executionAreaTitle = newTitle
                    else if (oldTitle == "施工内容" || oldTitle == any.constructionContentTitle) any.constructionContentTitle = newTitle
                    else if (oldTitle == "施工责任人" || oldTitle == any.responsibleTitle) any.responsibleTitle = newTitle
                    else if (oldTitle == "监理责任人" || oldTitle == any.supervisorTitle) any.supervisorTitle = newTitle
                    else if (oldTitle == "建设单位" || oldTitle == any.constructionUnitTitle) any.constructionUnitTitle = newTitle
                    else if (oldTitle == "监理单位" || oldTitle == any.supervisingUnitTitle) any.supervisingUnitTitle = newTitle
                    else if (oldTitle == "施工单位" || oldTitle == any.constructionOrganizationTitle) any.constructionOrganizationTitle = newTitle
                    else if (oldTitle == "设计单位" || oldTitle == any.designOrganizationTitle) any.designOrganizationTitle = newTitle
                    else if (oldTitle == "勘察单位" || oldTitle == any.explorationUnitTitle) any.explorationUnitTitle = newTitle
                }
                is Water_91_Model -> {
                    if (oldTitle == "施工区域" || oldTitle == any.executionAreaTitle) any.executionAreaTitle = newTitle
                    else if (oldTitle == "施工内容" || oldTitle == any.constructionContentTitle) any.constructionContentTitle = newTitle
                    else if (oldTitle == "施工责任人" || oldTitle == any.responsibleTitle) any.responsibleTitle = newTitle
                    else if (oldTitle == "监理责任人" || oldTitle == any.supervisorTitle) any.supervisorTitle = newTitle
                    else if (oldTitle == "建设单位" || oldTitle == any.constructionUnitTitle) any.constructionUnitTitle = newTitle
                    else if (oldTitle == "监理单位" || oldTitle == any.supervisingUnitTitle) any.supervisingUnitTitle = newTitle
                    else if (oldTitle == "施工单位" || oldTitle == any.constructionOrganizationTitle) any.constructionOrganizationTitle = newTitle
                    else if (oldTitle == "设计单位" || oldTitle == any.designOrganizationTitle) any.designOrganizationTitle = newTitle
                    else if (oldTitle == "勘察单位" || oldTitle == any.explorationUnitTitle) any.explorationUnitTitle = newTitle
                }
                is Water_103_Model -> {
                    // Water_103 has the Water_19 chain, remark included.
                    if (oldTitle == "施工区域" || oldTitle == any.executionAreaTitle) any.executionAreaTitle = newTitle
                    else if (oldTitle == "施工内容" || oldTitle == any.constructionContentTitle) any.constructionContentTitle = newTitle
                    else if (oldTitle == "施工责任人" || oldTitle == any.responsibleTitle) any.responsibleTitle = newTitle
                    else if (oldTitle == "监理责任人" || oldTitle == any.supervisorTitle) any.supervisorTitle = newTitle
                    else if (oldTitle == "备注" || oldTitle == any.remarkTitle) any.remarkTitle = newTitle
                    else if (oldTitle == "建设单位" || oldTitle == any.constructionUnitTitle) any.constructionUnitTitle = newTitle
                    else if (oldTitle == "监理单位" || oldTitle == any.supervisingUnitTitle) any.supervisingUnitTitle = newTitle
                    else if (oldTitle == "施工单位" || oldTitle == any.constructionOrganizationTitle) any.constructionOrganizationTitle = newTitle
                    else if (oldTitle == "设计单位" || oldTitle == any.designOrganizationTitle) any.designOrganizationTitle = newTitle
                    else if (oldTitle == "勘察单位" || oldTitle == any.explorationUnitTitle) any.explorationUnitTitle = newTitle
                }
                is Water_116_Model -> {
                    if (oldTitle == "施工区域" || oldTitle == any.executionAreaTitle) any.executionAreaTitle = newTitle
                    else if (oldTitle == "施工内容" || oldTitle == any.constructionContentTitle) any.constructionContentTitle = newTitle
                    else if (oldTitle == "施工责任人" || oldTitle == any.responsibleTitle) any.responsibleTitle = newTitle
                    else if (oldTitle == "监理责任人" || oldTitle == any.supervisorTitle) any.supervisorTitle = newTitle
                    else if (oldTitle == "建设单位" || oldTitle == any.constructionUnitTitle) any.constructionUnitTitle = newTitle
                    else if (oldTitle == "监理单位" || oldTitle == any.supervisingUnitTitle) any.supervisingUnitTitle = newTitle
                    else if (oldTitle == "施工单位" || oldTitle == any.constructionOrganizationTitle) any.constructionOrganizationTitle = newTitle
                    else if (oldTitle == "设计单位" || oldTitle == any.designOrganizationTitle) any.designOrganizationTitle = newTitle
                    else if (oldTitle == "勘察单位" || oldTitle == any.explorationUnitTitle) any.explorationUnitTitle = newTitle
                }
            }
        }
        // endregion

        // region 自定义字段

        fun parseCustomList(customList: String): List<TitleTextInfo> {
            // The anonymous TypeToken subclass keeps the element type List<TitleTextInfo> at run
            // time, so Gson builds TitleTextInfo objects. With a raw List class, the elements
            // would come back as Gson's generic maps. Malformed JSON throws from Gson and is not
            // caught here.
            return Gson().fromJson(customList, object : TypeToken<List<TitleTextInfo>>() {}.type)
        }

        // endregion

        // region 水印排序 (applySavedOrder)

        /** 应用用户保存的拖拽顺序。 */
        private fun <T> applySavedOrder(
            id: String,
            list: List<T>,
            typeOf: (T) -> Int,
            titleOf: (T) -> String?
        ): List<T> {
            // An empty list has nothing to order, so the preferences are not read at all.
            if (list.isEmpty()) return list
            var jsonOrder: String? = null
            // A nonempty string under the _temp key takes precedence over the value under the
            // plain key. The plain key is read only when the temp value is empty or not a string.
            // For id 20, the code reads WATER_DRAG_ORDER_20_temp first, then WATER_DRAG_ORDER_20.
            val tempKey = "WATER_DRAG_ORDER_${id}_temp"
            val finalKey = "WATER_DRAG_ORDER_$id"
            try {
                var v = PrefsStore.getInstance(MyApplication.appContext2).getValue(tempKey, "")
                // Any stored value that is not a String counts as no order.
                jsonOrder = if (v is String) v else null
                if (jsonOrder == null || jsonOrder.isEmpty()) {
                    v = PrefsStore.getInstance(MyApplication.appContext2).getValue(finalKey, "")
                    jsonOrder = if (v is String) v else null
                }
            } catch (e: Exception) {
                // A failure while reading preferences is logged and treated as no saved order, so
                // the list comes back in built order.
                e.printStackTrace()
                jsonOrder = null
            }
            if (jsonOrder == null || jsonOrder.isEmpty()) return list
            return try {
                // Entries are parsed as untyped maps, so each keeps whatever keys were saved, and
                // only type and title are used below.
                val typeToken = object : TypeToken<List<Map<String, Any?>>>() {}.type
                val saved = Gson().fromJson<List<Map<String, Any?>>>(jsonOrder, typeToken)
                // A JSON null or an empty array leaves the built order as it is.
                if (saved.isNullOrEmpty()) return list
                // remaining starts as a copy of the built list and shrinks as saved entries claim
                // rows; the input list itself is never modified.
                val remaining = list.toMutableList()
                val ordered = ArrayList<T>()
                for (item in saved) {
                    // Gson stores JSON numbers in an untyped map as Double, hence the cast
                    // followed by toInt, so a saved 4.0 matches type 4. An entry without a numeric
                    // type or a string title is skipped.
                    val t = (item["type"] as? Double)?.toInt() ?: continue
                    val tl = item["title"] as? String ?: continue
                    var foundIdx = -1
                    // This is a linear search for the first remaining row with the same type and
                    // title. The matched row is then removed, so a second saved entry with the
                    // same pair claims the next such row, and duplicate rows keep their relative
                    // order.
                    for (i in remaining.indices) {
                        if (typeOf(remaining[i]) == t && titleOf(remaining[i]) == tl) {
                            foundIdx = i
                            break
                        }
                    }
                    // Saved entries with no matching row, such as fields that have since been
                    // turned off, are skipped without error.
                    if (foundIdx >= 0) ordered.add(remaining.removeAt(foundIdx))
                }
                // Rows the saved order did not mention keep their built order and go after the
                // ordered ones. Example: built [天气/3, 地点/4, 拍摄时间/5] with saved [拍摄时间/5, 天气/3,
                // 编号/9] gives [拍摄时间, 天气], then 地点 appended, so the result is [拍摄时间, 天气, 地点].
                ordered.addAll(remaining)
                ordered
            } catch (e: Exception) {
                // Saved JSON that fails to parse is logged, and the built order is returned
                // unchanged.
                e.printStackTrace()
                list
            }
        }

        // endregion
    }
}
