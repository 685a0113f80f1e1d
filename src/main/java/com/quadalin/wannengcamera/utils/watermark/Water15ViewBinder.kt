/*
 * Binds a Water_15 or Water_15_1 watermark model onto an inflated view. The constructor picks the
 * model: passed-in data is cast according to the layout id; otherwise JSON saved in ConfigStore is
 * parsed with Gson, or a fresh model is created and init() is called on it. vh then shows or hides
 * the time and remark, fills recycler_15 through Water15Adapter, and applies sizes, colors and
 * fonts that differ between the two model classes. Water15Adapter styles each parameter row from
 * the same model instance and bolds the numeric part of weather text.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_15_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_15_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.google.gson.Gson

import java.util.regex.Pattern

/**
 * 绑定 Water_15 / Water_15_1 水印模板的视图；未传入数据时从本地配置读取，读取不到则初始化默认模型。
 */
class Water15ViewBinder(data: Any?, layoutId: Int, view: View, animated: Boolean, resetMyWeek: Boolean) {

    /**
     * Holds the model that vh bound. It is null only until the init block finishes, after which
     * callers can read back the model that is on screen.
     */
    var waterModel: BaseWaterModel? = null

    init {
        // Water_15_1_Model is assigned to a Water_15_Model variable, so it must be a subclass of
        // it. That lets one vh handle both layouts and branch later with an is check.
        val model: Water_15_Model = if (data == null) {
            // The layout id alone decides which class and which ConfigStore key are used. The 15_1
            // layout reads key "15.1" and every other layout id reads key "15".
            if (layoutId == R.layout.watermark_template_15_1) {
                val json = ConfigStore.getInstance().getString("15.1")
                // A null string means nothing has been saved under the key. The default model only
                // gets its fields filled once init() has been called on it.
                if (json != null) {
                    Gson().fromJson(json, Water_15_1_Model::class.java)
                } else {
                    Water_15_1_Model().apply { init() }
                }
            } else {
                val json = ConfigStore.getInstance().getString("15")
                if (json != null) {
                    Gson().fromJson(json, Water_15_Model::class.java)
                } else {
                    Water_15_Model().apply { init() }
                }
            }
        } else {
            // Data supplied by the caller is not checked beyond the cast. For the 15_1 layout it
            // must be a Water_15_1_Model, otherwise a ClassCastException is thrown.
            if (layoutId == R.layout.watermark_template_15_1) data as Water_15_1_Model else data as Water_15_Model
        }
        vh(model, view, animated, resetMyWeek)
    }

    private fun vh(waterModel: Water_15_Model, v: View, animated: Boolean, resetMyWeek: Boolean) {
        WatermarkUtils.applyLayout(v)
        this.waterModel = waterModel
        // Clearing isMyWeek here changes the model object itself, so the cleared flag is still
        // there if the model is saved or bound again later.
        if (resetMyWeek) {
            waterModel.isMyWeek = false
        }
        val tvTime = v.findViewById<TextView>(R.id.time)
        if (waterModel.iscTime()) {
            WatermarkUtils2.setTextAnimated(tvTime, waterModel.time, animated)
            tvTime.visibility = View.VISIBLE
        } else {
            tvTime.visibility = View.GONE
        }

        // 参数列表
        val recycler = v.findViewById<RecyclerView>(R.id.recycler_15)
        // The row list is built from the current model state. The adapter also keeps the model so
        // that each row can be styled by its size and text color.
        val items = WaterInfoBuilder.buildItems(waterModel)
        val adapter = Water15Adapter(waterModel, animated, items)
        recycler.adapter = adapter

        val tvRemark = v.findViewById<TextView>(R.id.remark)
        // Limits the remark width to twenty times the width of one CJK glyph in the current paint,
        // so long remarks wrap at about twenty characters.
        tvRemark.maxWidth = (tvRemark.paint.measureText("哦") * 20).toInt()
        val linearRemark = v.findViewById<LinearLayout>(R.id.remarkLL)
        if (waterModel.iscRemark()) {
            // An empty remark is shown as the placeholder text given to orDefault, so a visible
            // remark row is never blank.
            WatermarkUtils2.setTextAnimated(tvRemark, WatermarkUtils2.orDefault(waterModel.remark, "点击编辑本条内容"), animated)
            linearRemark.visibility = View.VISIBLE
        } else {
            linearRemark.visibility = View.GONE
        }
        // Both flags are reset after every bind. A later location update or watermark step has to
        // set them again.
        MyApplication.isLocationReady = false
        waterModel.setWatermark(false)

        // ======== 尺寸 & 字体 & 背景 & 阴影 ========

        val TV3 = v.findViewById<TextView>(R.id.time_name)

        // The horizontal padding of time_name scales with the model size. For example, size 1.5
        // gives dp2px(12f) on each side.
        val p8 = SizeUtils.dp2px(8f * waterModel.size)
        WatermarkUtils.applyTextSize(TV3, waterModel.size, maxSp = 28)
        TV3.setPadding(p8, 0, p8, 0)
        // The two model classes use different fonts, base text sizes, colors and views. Only the
        // 15_1 layout has linear_bg_15_1 and img_15, and only the other layout uses icon_1.
        if (waterModel is Water_15_1_Model) {
            WatermarkUtils2.applyFont(13, tvTime, tvRemark)
            WatermarkUtils2.styleTextColorSize(28.5f * waterModel.size, "#1B3862", tvTime)
            WatermarkUtils2.styleTextColorSize(14.5f * waterModel.size, "#FFFFFF", TV3)
            WatermarkUtils2.styleTextColorSize(14.0f * waterModel.size, waterModel.textColor, tvRemark)
            val layout15_1 = v.findViewById<LinearLayout>(R.id.linear_bg_15_1)
            WatermarkUtils.applyAlpha(waterModel.bgTransparency, layout15_1, tvTime)
            val icon15_1 = v.findViewById<ImageView>(R.id.img_15)
            WatermarkUtils.applyImagePadding(icon15_1, waterModel.size, 10, 8)
            WatermarkUtils.applyIconStyle(linearRemark, waterModel.size, left = 3f)
        } else {
            WatermarkUtils2.applyFont(0, TV3)
            val iconTime = v.findViewById<ImageView>(R.id.icon_1)
            WatermarkUtils2.styleTextColorSize(25f * waterModel.size, "#1B3862", tvTime)
            WatermarkUtils2.styleTextColorSize(16f * waterModel.size, "#E6FFFFFF", TV3)
            // Plain white remark text is swapped for "#E6FFFFFF", the same white with an alpha
            // byte in front. Any other color is used unchanged.
            val textColorForRemark = if (waterModel.textColor != "#FFFFFF") waterModel.textColor else "#E6FFFFFF"
            WatermarkUtils2.styleTextColorSize(12f * waterModel.size, textColorForRemark, tvRemark)
            // bgTransparency is a percentage turned into a fraction, so 80 becomes 0.8f. At size 1
            // the background size values are 158f and 17f.
            val alpha15 = waterModel.bgTransparency / 100f
            val intsize158 = 158f * waterModel.size
            val intsize15 = 17f * waterModel.size
            WatermarkUtils.applyBackgroundSize(alpha15, intsize158, intsize15, iconTime)
            // Replaces the week value 星期日 with 星期天 in the model itself. This happens after the
            // time text has already been set from the model.
            if ("星期日" == waterModel.week) {
                waterModel.setWeek("星期天")
            }
            tvTime.setPadding(0, 0, 0, SizeUtils.dp2px(2.5f * waterModel.size))
            WatermarkUtils.applyIconStyle(iconTime, waterModel.size, left = 6f)
            // isIcon is checked only in this branch, so the 15_1 layout has no icon toggle in this
            // code.
            iconTime.visibility = if (waterModel.isIcon) View.VISIBLE else View.GONE
        }

        WatermarkUtils2.applyShadowThin(tvRemark)
    }

    /**
     * The list cast to MutableList only changes the Kotlin type. The same list object built by
     * WaterInfoBuilder is handed to BaseQuickAdapter.
     */
    class Water15Adapter(
        private val model: Water_15_Model,
        private val animated: Boolean,
        list: List<TitleTextInfo>
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_model, (list as MutableList<TitleTextInfo>)) {

        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            val item = item ?: return

            val tv = helper.getView<TextView>(R.id.title)
            val img = helper.getView<LinearLayout>(R.id.linear_model)

            val value = item.value
            // getWhere is the formatted weather string, or empty when weather is hidden. A row
            // counts as weather only when its value equals that string exactly and the raw weather
            // does not contain MyApplication.init().SIGN.
            val getWhere = if (model.iscWeather()) DataUtils.formatWeather(model.weather) else ""

            val matchesSDK = model.iscWeather() &&
                    value == getWhere &&
                    !model.weather.contains(MyApplication.init().SIGN)

            if (matchesSDK) {
                val fixedText = value.replace("℃", "°")
                // 匹配首个连续数字
                val pattern = Pattern.compile("\\d+")
                val matcher = pattern.matcher(fixedText)
                // The span runs from the first digit to the end of the text. For example, "晴 25℃"
                // becomes "晴 25°", the first digit is at index 2, and characters 2 to 5 are
                // bolded.
                if (matcher.find()) {
                    val spannable = SpannableString(fixedText)
                    val start = matcher.start()
                    // 将从首个数字开始到结尾的部分加粗
                    val end = fixedText.length
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        0
                    )
                    tv.text = spannable
                } else {
                    tv.text = fixedText
                }
            } else {
                tv.text = value
            }

            img.setPadding(0, 0, 0, 0)
            WatermarkUtils2.applyShadowThin(tv)
            if (model is Water_15_1_Model) {
                // 字体 + 尺寸 + 颜色
                WatermarkUtils2.applyFont(13, tv)
                WatermarkUtils2.styleTextColorSize(
                    14f * model.size,
                    model.textColor,
                    tv
                )

            } else {
                // Uses the same white-to-"#E6FFFFFF" swap as the remark in vh, so rows and remark
                // share one color rule in the non-15_1 layout.
                val textColor = if (model.textColor == "#FFFFFF") "#E6FFFFFF" else model.textColor
                WatermarkUtils2.styleTextColorSize(12f * model.size, textColor, tv)
            }

            // Text set as a span keeps its bold styling. Every other row goes through
            // setTextAnimated with the item's raw value.
            if (tv.text !is Spanned) {
                WatermarkUtils2.setTextAnimated(tv, value, animated)
            }
        }
    }
}
