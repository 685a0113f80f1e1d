package com.quadalin.wannengcamera.utils

import android.content.Intent
import com.quadalin.wannengcamera.activity.BrandActivity
import com.quadalin.wannengcamera.activity.GD3DMapActivity
import com.quadalin.wannengcamera.activity.SignBoardActivity
import com.quadalin.wannengcamera.activity.WaterMapActivity
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_100_Model
import com.quadalin.wannengcamera.info.waterModel.Water_102_Model
import com.quadalin.wannengcamera.info.waterModel.Water_103_Model
import com.quadalin.wannengcamera.info.waterModel.Water_105_Model
import com.quadalin.wannengcamera.info.waterModel.Water_107_Model
import com.quadalin.wannengcamera.info.waterModel.Water_108_Model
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
import com.quadalin.wannengcamera.info.waterModel.Water_11_Model
import com.quadalin.wannengcamera.info.waterModel.Water_12_Model
import com.quadalin.wannengcamera.info.waterModel.Water_13_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_14_Model
import com.quadalin.wannengcamera.info.waterModel.Water_15_Model
import com.quadalin.wannengcamera.info.waterModel.Water_18_Model
import com.quadalin.wannengcamera.info.waterModel.Water_19_Model
import com.quadalin.wannengcamera.info.waterModel.Water_20_Model
import com.quadalin.wannengcamera.info.waterModel.Water_23_Model
import com.quadalin.wannengcamera.info.waterModel.Water_25_Model
import com.quadalin.wannengcamera.info.waterModel.Water_26_Model
import com.quadalin.wannengcamera.info.waterModel.Water_2_Model
import com.quadalin.wannengcamera.info.waterModel.Water_30_Model
import com.quadalin.wannengcamera.info.waterModel.Water_31_Model
import com.quadalin.wannengcamera.info.waterModel.Water_32_Model
import com.quadalin.wannengcamera.info.waterModel.Water_37_Model
import com.quadalin.wannengcamera.info.waterModel.Water_38_Model
import com.quadalin.wannengcamera.info.waterModel.Water_39_Model
import com.quadalin.wannengcamera.info.waterModel.Water_3_Model
import com.quadalin.wannengcamera.info.waterModel.Water_40_Model
import com.quadalin.wannengcamera.info.waterModel.Water_41_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_41_Model
import com.quadalin.wannengcamera.info.waterModel.Water_42_Model
import com.quadalin.wannengcamera.info.waterModel.Water_43_Model
import com.quadalin.wannengcamera.info.waterModel.Water_45_Model
import com.quadalin.wannengcamera.info.waterModel.Water_46_Model
import com.quadalin.wannengcamera.info.waterModel.Water_47_Model
import com.quadalin.wannengcamera.info.waterModel.Water_48_Model
import com.quadalin.wannengcamera.info.waterModel.Water_51_Model
import com.quadalin.wannengcamera.info.waterModel.Water_52_Model
import com.quadalin.wannengcamera.info.waterModel.Water_53_Model
import com.quadalin.wannengcamera.info.waterModel.Water_54_Model
import com.quadalin.wannengcamera.info.waterModel.Water_55_Model
import com.quadalin.wannengcamera.info.waterModel.Water_56_Model
import com.quadalin.wannengcamera.info.waterModel.Water_57_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_57_2_Model
import com.quadalin.wannengcamera.info.waterModel.Water_57_Model
import com.quadalin.wannengcamera.info.waterModel.Water_58_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_58_Model
import com.quadalin.wannengcamera.info.waterModel.Water_59_Model
import com.quadalin.wannengcamera.info.waterModel.Water_5_Model
import com.quadalin.wannengcamera.info.waterModel.Water_60_Model
import com.quadalin.wannengcamera.info.waterModel.Water_61_Model
import com.quadalin.wannengcamera.info.waterModel.Water_62_Model
import com.quadalin.wannengcamera.info.waterModel.Water_64_Model
import com.quadalin.wannengcamera.info.waterModel.Water_66_Model
import com.quadalin.wannengcamera.info.waterModel.Water_67_Model
import com.quadalin.wannengcamera.info.waterModel.Water_68_Model
import com.quadalin.wannengcamera.info.waterModel.Water_69_Model
import com.quadalin.wannengcamera.info.waterModel.Water_6_Model
import com.quadalin.wannengcamera.info.waterModel.Water_70_Model
import com.quadalin.wannengcamera.info.waterModel.Water_71_Model
import com.quadalin.wannengcamera.info.waterModel.Water_72_Model
import com.quadalin.wannengcamera.info.waterModel.Water_73_Model
import com.quadalin.wannengcamera.info.waterModel.Water_74_Model
import com.quadalin.wannengcamera.info.waterModel.Water_75_Model
import com.quadalin.wannengcamera.info.waterModel.Water_76_Model
import com.quadalin.wannengcamera.info.waterModel.Water_77_Model
import com.quadalin.wannengcamera.info.waterModel.Water_79_Model
import com.quadalin.wannengcamera.info.waterModel.Water_7_Model
import com.quadalin.wannengcamera.info.waterModel.Water_80_Model
import com.quadalin.wannengcamera.info.waterModel.Water_81_Model
import com.quadalin.wannengcamera.info.waterModel.Water_82_Model
import com.quadalin.wannengcamera.info.waterModel.Water_84_Model
import com.quadalin.wannengcamera.info.waterModel.Water_85_Model
import com.quadalin.wannengcamera.info.waterModel.Water_86_Model
import com.quadalin.wannengcamera.info.waterModel.Water_87_Model
import com.quadalin.wannengcamera.info.waterModel.Water_8_Model
import com.quadalin.wannengcamera.info.waterModel.Water_90_Model
import com.quadalin.wannengcamera.info.waterModel.Water_91_Model
import com.quadalin.wannengcamera.info.waterModel.Water_92_Model
import com.quadalin.wannengcamera.info.waterModel.Water_94_Model
import com.quadalin.wannengcamera.info.waterModel.Water_95_Model
import com.quadalin.wannengcamera.info.waterModel.Water_96_Model
import com.quadalin.wannengcamera.info.waterModel.Water_97_Model
import com.quadalin.wannengcamera.info.waterModel.Water_98_Model
import com.quadalin.wannengcamera.info.waterModel.Water_99_Model
import com.quadalin.wannengcamera.info.waterModel.Water_9_Model
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.http.model.WeatherInfo
import com.utils.toolbox.DateUtils
import com.utils.toolbox.baseUi.BaseActivity
import kotlin.jvm.internal.Ref

// Routes a tapped watermark row to the matching picker, activity or weather query.
// Helpers of the companion used below:
//   private fun showPatternPicker(activity: BaseActivity<*>, pattern: String, formatType: Int, listener: (String) -> Unit)
//   private fun showCountdownPicker(activity: BaseActivity<*>, title: String, listener: (String, String) -> Unit)
//   private fun showTimeChooser(activity: BaseActivity<*>, model: BaseWaterModel, item: Water_Level_Model, dateIndex: String, listener: (Int, String, Boolean, Int, String) -> Unit)
//   private fun queryWeatherByCity(listener: (WeatherInfo) -> Unit)
class WaterCardUtils {

    companion object ItemClickHandler {
        /**
         * Each row is dispatched on its exact title text, so renaming a row's title without
         * updating the matching branch leaves that row doing nothing, because the when has no else
         * branch.
         */
        fun onItemClicked(
            mActivity: BaseActivity<*>, model: BaseWaterModel, item: Water_Level_Model, title: String, dateIndex: String, itemType: Int,
            isHoliday: Boolean, lola: String, holidayGuanlianItem: Int, listener: (Int, String, String, Boolean, WeatherInfo, String) -> Unit
        ) {
            // Each branch wraps listener in a different notifier, and that choice decides how the
            // picker's narrower callback is spread over the six listener arguments.
            when (item.title) {
                "地点" -> {
                    val intent = Intent(mActivity, WaterMapActivity::class.java)
                    intent.putExtra("waterModel", model.layoutId)
                    intent.putExtra("OBJECTID", model.id)
                    intent.putExtra("source", itemType)
                    // The lock flag here comes from isHoliday, while the map row below reads it
                    // from item.mapLock instead.
                    intent.putExtra("lock", isHoliday)
                    intent.putExtra("address", item.value)
                    intent.putExtra("map_lola", AppSettings.parseLola(lola))
                    intent.putExtra("map_lola_index", holidayGuanlianItem)
                    // Distinct request codes (12, 13, 123, 512) let mActivity's onActivityResult
                    // tell which row started the activity, so each code must stay unique across
                    // these branches.
                    mActivity.startActivityForResult(intent, 12)
                }

                "地图" -> {
                    val intent = Intent(mActivity, GD3DMapActivity::class.java)
                    intent.putExtra("location", item.value)
                    // Unlike the place row, the lock comes from the item itself, not from the
                    // isHoliday argument.
                    intent.putExtra("lock", item.mapLock)
                    mActivity.startActivityForResult(intent, 13)
                }

                "品牌图片" -> {
                    // This return leaves onItemClicked entirely, so when the brand screen may not
                    // be opened, nothing starts and listener is never called.
                    if (!ShootTimeState.canOpenBrand(mActivity)) return
                    val intent = Intent(mActivity, BrandActivity::class.java)
                    mActivity.startActivityForResult(intent,123)
                }

                "天气" -> {
                    // No activity is passed, so the weather result only reaches the caller through
                    // listener.
                    queryWeatherByCity(listener = WeatherNotifier(listener))
                }

                "日期" -> {
                    // A model in none of the lists below keeps DATE_FORMAT with formatType 1.
                    var formatType = 1
                    var pattern = DateUtils.DATE_FORMAT
                    // Branches are checked in order and the first match wins, so a model added to
                    // two lists only ever gets the earlier pattern.
                    if (model is Water_41_Model || model is Water_41_1_Model || model is Water_42_Model) {
                        pattern = DateUtils.WATER_41_DATE_FORMAT
                    } else if (model is Water_25_Model || model is Water_43_Model || model is Water_85_Model || model is Water_90_Model || model is Water_98_Model) {
                        pattern = DateUtils.WATER_56_DATE_FORMAT
                    } else if (model is Water_56_Model) {
                        pattern = DateUtils.WATER_56_MODEL_DATE_FORMAT
                    } else if (model is Water_58_Model || model is Water_58_1_Model) {
                        // Water_58 models reuse the Water_41 date pattern rather than a pattern of
                        // their own.
                        pattern = DateUtils.WATER_41_DATE_FORMAT
                    } else if (model is Water_7_Model || model is Water_12_Model || model is Water_13_1_Model
                        || model is Water_20_Model || model is Water_45_Model || model is Water_66_Model
                        || model is Water_73_Model || model is Water_74_Model || model is Water_100_Model
                        || model is Water_118_Model) {
                        pattern = DateUtils.WATER_7_DATE_FORMAT
                    } else if (model is Water_2_Model || model is Water_99_Model || model is Water_3_Model
                        || model is Water_26_Model || model is Water_5_Model || model is Water_30_Model
                        || model is Water_37_Model || model is Water_11_Model || model is Water_15_Model
                        || model is Water_31_Model || model is Water_32_Model || model is Water_38_Model
                        || model is Water_40_Model || model is Water_51_Model || model is Water_55_Model
                        || model is Water_57_Model || model is Water_57_1_Model || model is Water_57_2_Model
                        || model is Water_59_Model || model is Water_60_Model || model is Water_61_Model
                        || model is Water_62_Model || model is Water_67_Model || model is Water_68_Model
                        || model is Water_70_Model || model is Water_71_Model || model is Water_72_Model
                        || model is Water_77_Model || model is Water_79_Model || model is Water_80_Model
                        || model is Water_108_Model || model is Water_119_Model) {
                        pattern = DateUtils.WATER_2_DATE_FORMAT
                    } else if (model is Water_81_Model) {
                        pattern = DateUtils.WATER_81_DATE_FORMAT
                        // Only this date branch uses formatType -1, and the Water_82/95 branch
                        // below uses 2, so both differ from the default 1 even when a pattern is
                        // shared.
                        formatType = -1
                    } else if (model is Water_82_Model || model is Water_95_Model) {
                        pattern = DateUtils.WATER_82_DATE_FORMAT
                        formatType = 2
                    } else if (model is Water_87_Model) {
                        pattern = DateUtils.WATER_87_DATE_FORMAT
                    } else if (model is Water_113_Model) {
                        pattern = DateUtils.WATER_113_DATE_FORMAT
                    } else if (model is Water_117_Model) {
                        pattern = DateUtils.WATER_117_DATE_FORMAT
                    }
                    showPatternPicker(mActivity, pattern, formatType, IdNotifier(listener))
                }

                "时间" -> {
                    // A model in none of the listed types keeps TIME_FORMAT with formatType 0.
                    var formatType = 0
                    var pattern = DateUtils.TIME_FORMAT
                    // Membership here is separate from the date lists, so a model such as Water_37
                    // or Water_99 can take a custom pattern in one row and a different one in
                    // another.
                    if (model is Water_8_Model || model is Water_37_Model || model is Water_6_Model
                        || model is Water_14_Model || model is Water_30_Model || model is Water_39_Model
                        || model is Water_51_Model || model is Water_64_Model || model is Water_99_Model) {
                        formatType = 3
                        pattern = DateUtils.WATER_8_TIME_FORMAT
                    }
                    showPatternPicker(mActivity, pattern, formatType, PositionNotifier(listener))
                }

                "拍摄时间" -> {
                    // Any model outside the lists keeps SHOOT_TIME_FORMAT with formatType 2.
                    var pattern = DateUtils.SHOOT_TIME_FORMAT
                    var formatType = 2
                    if (model is Water_18_Model || model is Water_19_Model || model is Water_69_Model || model is Water_86_Model || model is Water_103_Model) {
                        pattern = DateUtils.WATER_82_DATE_FORMAT
                        formatType = 2
                    } else if (model is Water_9_Model || model is Water_14_Model || model is Water_23_Model
                        || model is Water_46_Model || model is Water_47_Model || model is Water_52_Model
                        || model is Water_53_Model || model is Water_54_Model || model is Water_94_Model) {
                        pattern = DateUtils.WATER_81_DATE_FORMAT
                        formatType = -1
                    } else if (model is Water_48_Model || model is Water_75_Model || model is Water_76_Model
                        || model is Water_84_Model || model is Water_107_Model || model is Water_114_Model
                        || model is Water_115_Model) {
                        pattern = DateUtils.WATER_48_SHOOT_TIME_FORMAT
                        formatType = 2
                    } else if (model is Water_91_Model || model is Water_110_Model || model is Water_111_Model
                        || model is Water_112_Model || model is Water_116_Model) {
                        pattern = DateUtils.WATER_91_SHOOT_TIME_FORMAT
                        formatType = 2
                    } else if (model is Water_92_Model) {
                        pattern = DateUtils.WATER_92_SHOOT_TIME_FORMAT
                        formatType = 2
                    } else if (model is Water_96_Model) {
                        // Water_96 borrows the Water_117 date pattern and switches to formatType
                        // 1, unlike the other shoot-time groups that use 2 or -1.
                        pattern = DateUtils.WATER_117_DATE_FORMAT
                        formatType = 1
                    } else if (model is Water_97_Model || model is Water_102_Model) {
                        pattern = DateUtils.WATER_97_SHOOT_TIME_FORMAT
                        formatType = -1
                    } else if (model is Water_105_Model) {
                        pattern = DateUtils.WATER_105_SHOOT_TIME_FORMAT
                        formatType = -1
                    }
                    // The pattern and formatType worked out above are not passed to
                    // showTimeChooser, so for these models only the model, item and dateIndex
                    // shape the chooser.
                    if (AppSettings.isSpecialModel(model)) {
                        showTimeChooser(mActivity, model, item, dateIndex, FiveArgNotifier(listener))
                    } else {
                        showPatternPicker(mActivity, pattern, formatType, ValueNotifier(listener))
                    }
                }

                "签名" -> {
                    val intent = Intent(mActivity, SignBoardActivity::class.java)
                    mActivity.startActivityForResult(intent, 512)
                }

                "分类管理", "抗疫标题", "时间标题" -> {
                    // 分类管理为 1，时间标题为 2，抗疫标题为 0
                    val type = Ref.IntRef()
                    if (item.title == "分类管理") {
                        type.element = 1
                    } else if (item.title == "时间标题") {
                        type.element = 2
                    }
                    // The same IntRef goes both to the picker, as a plain value, and to
                    // WaterTypeNotifier, so the notifier sees the type this row resolved.
                    showOptionPicker(mActivity, type.element, WaterTypeNotifier(listener, type))
                }

                "结束时间" -> {
                    // This row uses one fixed pattern and formatType 1 for every model, with no
                    // per-model lookup.
                    val pattern = DateUtils.WATER_56_DATE_FORMAT
                    showPatternPicker(mActivity, pattern, 1, CountNotifier(listener))
                }

                "竣工倒计时" -> {
                    // This passes the title argument of onItemClicked, not item.title, as the
                    // picker heading.
                    showCountdownPicker(mActivity, title, PairNotifier(listener))
                }

                "右上角标志", "上传右下角" -> {
                    // The assignment runs before openPicker, so anything that call reads from this
                    // field already sees 8.
                    com.zenrelor.pictureold.lib.config.a_2.F = 8
                    PictureUtils.openPicker(mActivity, 1297)
                }
            }
        }

        /**
         * 弹出选项列表：type 为 1、2 时取对应列表，为 3 时是 1 到 50，其余取默认列表
         */
        fun showOptionPicker(
            mActivity: BaseActivity<*>,
            type: Int,
            listener: (String) -> Unit
        ) {
            // The list starts as the full item list, and types 1, 2 and 3 then replace it, so any
            // other type, including 0, falls back to getAllItems.
            var list: List<String> = DataUtils.getAllItems()
            when (type) {
                1 -> list = DataUtils.getFirstList()
                2 -> list = DataUtils.getSecondList()
                // Type 3 builds the strings "1" to "50", so the list has 50 entries and starts at
                // 1, not 0.
                3 -> { val l = ArrayList<String>(); list = l; for (i in 1..50) { l.add(i.toString()) } }
            }
            // type is forwarded unchanged, so the list picker receives the same value that chose
            // the list.
            AppSettings.showListPicker(mActivity, list, type, listener = StringValueCallbackAdapter(listener))
        }

    }
}
