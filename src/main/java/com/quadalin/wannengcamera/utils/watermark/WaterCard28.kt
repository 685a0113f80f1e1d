/*
 * Builds watermark card 28 inside an existing view, with all the work done in init. The model
 * comes from the passed data, or else from JSON saved under key "28", or else from a new
 * Water_28_Model. A header is styled from that model: the project name, a marker icon and an
 * optional image, with background colours whose alpha comes from themeStyle. Two lists follow:
 * recycler_28 is filled by WaterInfoBuilder.buildTitleList, and bottomRc by up to five flagged
 * fields. Both nested adapters route every row through bindItem. The corner radii of the header,
 * bottomRc and recycler28 are chosen from which parts are visible.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_28_Model
import com.quadalin.wannengcamera.utils.TextFormatter
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.UnderLineTextView
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import com.google.gson.Gson

import java.util.ArrayList

/**
 * data must be null or a Water_28_Model; any other type makes the cast in init throw
 * ClassCastException.
 */
class WaterCard28(data: Any?, view: View, isEdit: Boolean) {

    /**
     * Holds the model init settled on, whether passed in, restored from ConfigStore or newly
     * created.
     */
    var waterModel:BaseWaterModel? = null

    init {
        //样板数据
        val model = if (data == null) {
            // A saved model wins over a fresh one; Gson throws JsonSyntaxException if the stored
            // text is not valid JSON for Water_28_Model.
            val modelJson = ConfigStore.instance().getString("28")
            if (modelJson != null) {
                Gson().fromJson(modelJson, Water_28_Model::class.java)
            } else {
                // Only used when nothing is stored under "28"; the model's own init() fills its
                // defaults.
                val model = Water_28_Model().apply { init() }
                model
            }
        } else {
            data as Water_28_Model
        }


        WatermarkUtils.prepareView(view)

        waterModel = model

        val recycler28 = view.findViewById<RecyclerView>(R.id.recycler_28)
        val bottomRc = view.findViewById<RecyclerView>(R.id.bottomRc)
        val projectName = view.findViewById<TextView>(R.id.projectName)
        val titleBg = view.findViewById<LinearLayout>(R.id.title_bg)
        val imageViewBg = view.findViewById<RoundedImageView>(R.id.image_view_bg)
        val imageViewLayout = view.findViewById<RelativeLayout>(R.id.image_view_layout)
        val dart = view.findViewById<ImageView>(R.id.dart)
        WatermarkUtils.setIconSize(dart, model.size, 6, 6)
        WatermarkUtils.setMargins(dart, model.size, right = 7f)
        // The side padding scales with model.size, so a size of 1.2 gives SizeUtils.dp2px(6f) on
        // both lists.
        val padding = SizeUtils.dp2px(5f * model.size)
        recycler28.setPadding(padding, 0, padding, 0)
        bottomRc.setPadding(padding, 0, padding, 0)

        //设置字体
        WatermarkUtils2.applyFont(1, projectName)

        //设置字体大小/颜色
        WatermarkUtils2.styleTextColorSize(15 * model.size, "#FFFFFF", projectName)
        //设置背景
        val corners2f = SizeUtils.dp2px(2f).toFloat()
        val corners5f = SizeUtils.dp2px(5f).toFloat()

        //线框背景颜色
        val stringBuilder = StringBuffer(model.textColor)
        // Only themeStyle 2 takes a border colour from textColor; every other style passes an
        // empty string.
        val borderColor = if (model.themeStyle == 2) model.textColor else ""
        // Inserts the alpha hex right after the '#'. With a textColor of the #RRGGBB form and a
        // two-digit alpha, Color.parseColor reads the result as #AARRGGBB; any other shape can
        // make parseColor throw IllegalArgumentException.
        stringBuilder.insert(1, WatermarkUtils.getAlphaHex(model.themeStyle))

        // 顶部背景 圆角5f
        val titleBackground = WatermarkUtils2.createGradientBackground(
            Color.parseColor(stringBuilder.toString()),
            floatArrayOf(corners5f, corners5f, corners5f, corners5f, 0f, 0f, 0f, 0f),
            borderColor
        )
        //bottomRc背景
        val bottomRcBackground = WatermarkUtils2.createGradientBackground(
            Color.parseColor(stringBuilder.toString()),
            floatArrayOf(0f, 0f, 0f, 0f, corners5f, corners5f, corners5f, corners5f),
            borderColor
        )
        // The header and bottomRc take the same colour and border but mirrored radius arrays: the
        // header's first four entries are 5dp, and bottomRc's last four are.
        titleBg.background = titleBackground
        bottomRc.background = bottomRcBackground

        //数据判断
        projectName.gravity = Gravity.CENTER
        val imageView = view.findViewById<RoundedImageView>(R.id.image_view)
        WaterCardUtils.bindImage(imageView, model)

        // With the title on, the image and the marker are exclusive. With a picture the name is
        // left-aligned, the image is shown and the marker is hidden; without one the marker is
        // shown and the image is hidden. With the title off, the header background is cleared, the
        // marker is hidden and the image follows isShowPic alone.
        if (model.iscProjectName) {
            projectName.visibility = View.VISIBLE
            WatermarkUtils2.setTextAnimated(projectName, model.title, isEdit)

            if (model.isShowPic) {
                projectName.gravity = Gravity.START
                imageViewLayout.visibility = View.VISIBLE
                dart.visibility = View.GONE //隐藏标记点
            } else {
                dart.visibility = View.VISIBLE
                imageViewLayout.visibility = View.GONE //隐藏图片
            }

        } else {
            projectName.visibility = View.GONE
            titleBg.background = null
            dart.visibility = View.GONE //隐藏标记点
            if (!model.isShowPic) {
                imageViewLayout.visibility = View.GONE
            } else if (model.isShowPic) {
                imageViewLayout.visibility = View.VISIBLE
            }
        }

        // Reads projectName.lineCount, so its result depends on the name's layout. For three or
        // more lines the image background gets a 2dp radius and the image a 5dp left margin.
        // Otherwise the margin is cleared and only the top-left corner gets 5dp. The cast needs
        // imageViewLayout's parent to be a LinearLayout.
        fun applyNameLines() {
            if (projectName.lineCount > 2) {//判断是否大于2行，大于2行就增加一个图片圆角的左间距
                imageViewBg.setRadius(corners2f)
                val layoutParams2 = imageViewLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams2.setMargins(corners5f.toInt(), 0, 0, 0)
                imageViewLayout.layoutParams = layoutParams2
            } else {
                //去除左边距
                val layoutParams = imageViewLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                imageViewLayout.layoutParams = layoutParams

                //不超过两行，设置左上角圆角5f
                imageViewBg.setRadii(corners5f, 0f, 0f, 0f)

            }
        }
        applyNameLines()
        // lineCount is 0 until the name has been laid out, so a fresh view checks again after it.
        if (!projectName.isLaidOut) projectName.doOnNextLayout { applyNameLines() }

        // setBackgroundResource(0) removes the background, so only brandStyle 0 keeps the white
        // top-left rounded shape.
        imageViewLayout.setBackgroundResource(if (model.brandStyle == 0) R.drawable.shape_white_radius_5_top_left else 0)


        // 使用工具类构建列表
        val itemModels = WaterInfoBuilder.buildTitleList(model)
        // 最终设置 Adapter
        recycler28.adapter=TitleListAdapter(itemModels,this,model)

        // The bottom list keeps a fixed order: tenement, village name, emergency, marked man,
        // complaint. Each entry is added only when its isc flag is true. With all five off it
        // stays empty, and the recycler28 corner choice below depends on that.
        val itemModels2 = ArrayList<TitleTextInfo>()
        // 按顺序添加 5 个控制参数对应的数据
        if (model.iscTenement) {
            itemModels2.add(
                TitleTextInfo(
                    model.tenementTitle,
                    model.tenement
                )
            )
        }
        if (model.iscVillageName) {
            itemModels2.add(
                TitleTextInfo(
                    model.villageNameTitle,
                    model.villageName
                )
            )
        }
        if (model.iscEmergency) {
            itemModels2.add(
                TitleTextInfo(
                    model.emergencyTitle,
                    model.emergency
                )
            )
        }
        if (model.iscMarkedMan) {
            itemModels2.add(
                TitleTextInfo(
                    model.markedManTitle,
                    model.markedMan
                )
            )
        }
        if (model.iscComplaint) {
            itemModels2.add(
                TitleTextInfo(
                    model.complaintTitle,
                    model.complaint
                )
            )
        }
        // The adapter keeps itemModels2 itself, and its lastPosition is taken from that list's
        // size.
        val adapter = TitleArrayListAdapter(
            itemModels2, this, model
        )
        bottomRc.layoutManager = LinearLayoutManager(view.context)
        bottomRc.adapter = adapter

        //设置recyclerviewBackground
        val defaultRadius = 0f
        val bottomRadius = 5f
        // The first branch is checked before the second, so title off with a picture and bottom
        // data gives recycler28 no rounding. Title off with an empty bottom list rounds all four
        // radius arguments with 5.
        if (!model.iscProjectName && model.isShowPic && !itemModels2.isEmpty()) {//如果开启图片，关闭标题
            setRecyclerBackground(model.themeStyle, recycler28, defaultRadius, defaultRadius, defaultRadius, defaultRadius)
        } else if (!model.iscProjectName && !itemModels2.isEmpty()) {//如果关闭标题，底部存在数据
            setRecyclerBackground(model.themeStyle, recycler28, bottomRadius, bottomRadius, defaultRadius, defaultRadius)
        } else if (model.iscProjectName && !itemModels2.isEmpty()) {//如果开启标题，底部存在数据
            setRecyclerBackground(model.themeStyle, recycler28, defaultRadius, defaultRadius, defaultRadius, defaultRadius)
        } else if (model.iscProjectName && itemModels2.isEmpty()) {//如果开启标题，底部为空，底部圆角
            setRecyclerBackground(model.themeStyle, recycler28, defaultRadius, defaultRadius, bottomRadius, bottomRadius)
        } else if (!model.iscProjectName && itemModels2.isEmpty()) {//如果都关闭，四周圆角
            setRecyclerBackground(model.themeStyle, recycler28, bottomRadius, bottomRadius, bottomRadius, bottomRadius)
        }

        // Every construction resets the app-wide MyApplication.isLocationReady to false, which is
        // shared state beyond this card.
        MyApplication.isLocationReady = false
        model.setWatermark(false)
    }

    /**
     * 上方标题列表的适配器
     */
    class TitleListAdapter(
        private val items: List<TitleTextInfo>,
        private val card: WaterCard28,
        private val model: Water_28_Model
    ) : c_2<TitleTextInfo, e_2>(R.layout.item_line_text_17, items) {
        /**
         * Passes hasTitleData = true, so a 经纬度 row here may split into two lines. item!! throws
         * NullPointerException on a null item.
         */
        @SuppressLint("ResourceAsColor")
        override fun B(helper: e_2, item: TitleTextInfo?) {
            card.bindItem(helper, model, item!!, items.size - 1, true)
        }
    }

    /**
     * 底部信息列表的适配器
     */
    class TitleArrayListAdapter(
        private val items: ArrayList<TitleTextInfo>,
        private val card: WaterCard28,
        private val model: Water_28_Model
    ) : c_2<TitleTextInfo, e_2>(R.layout.item_line_text_17, items) {
        /**
         * Passes hasTitleData = false, so bottom rows always use white text and never show
         * linear_17 or fill the second row.
         */
        @SuppressLint("ResourceAsColor")
        override fun B(helper: e_2, item: TitleTextInfo?) {
            card.bindItem(helper, model, item!!, items.size - 1, false)
        }
    }

    /**
     * Styles one row from either list; lastPosition marks the row that gets bottom padding. Text
     * is white when themeStyle is 2 or the row belongs to the bottom list, and black otherwise.
     * For example, a top-list row with themeStyle 0 is black.
     */
    private fun bindItem(helper: e_2, model: Water_28_Model, item: TitleTextInfo, lastPosition: Int, hasTitleData: Boolean) {
        val rtv = helper.Q<UnderLineTextView>(R.id.title)
        val rtv1 = helper.Q<UnderLineTextView>(R.id.title1)
        val valueRtv = helper.Q<UnderLineTextView>(R.id.value)
        val value1Rtv = helper.Q<UnderLineTextView>(R.id.value1)
        val symbolTv = helper.Q<TextView>(R.id.symbol)
        val symbolTv1 = helper.Q<TextView>(R.id.symbol1)
        // 控制定位坐标 (LLT) 专属布局显示隐藏
        val llt17 = helper.Q<LinearLayout>(R.id.linear_17)
        // The match is exact on the title text and needs type 2 and the top list. Any other item
        // hides linear_17 and shows its raw value under its own title.
        val isLltItem = (item.title == "经纬度" && item.type == 2 && hasTitleData)
        llt17.visibility = if (isLltItem) View.VISIBLE else View.GONE

        val processedValue = TextFormatter.formatValue(item.value, true)
        // 控制标题
        var title = item.title
        var valueStr = item.value
        if (isLltItem) {
            // The first line takes formatValue(value, true) under the title 经度; the second line
            // below reads the same value with false under 纬度.
            valueStr = processedValue // 只取经度数值
            title = "经度"
        }
        title = TextFormatter.formatTitle(title)
        valueStr = WatermarkUtils2.orDefault(valueStr, "点击编辑本条内容")
        val titleColor = if (model.themeStyle == 2 || !hasTitleData) Color.WHITE else Color.BLACK
        rtv.text = title
        rtv.textSize = 13 * model.size
        rtv.setTextColor(titleColor)
        WatermarkUtils.setMargins(rtv,model.size, right = 5f)

        // Rows marked itemIsBottom hide their value while iscWeather is false; all other rows
        // always show it.
        valueRtv.visibility =if (item.itemIsBottom&&model.iscWeather==false)View.GONE else View.VISIBLE
        valueRtv.text = valueStr
        valueRtv.textSize = model.size * 13
        valueRtv.setTextColor(titleColor)

        symbolTv.setTextColor(titleColor)
        symbolTv.textSize=13 * model.size
        // In the bottom list the second-row views are left untouched, keeping whatever the layout
        // or a recycled holder gave them.
        if (hasTitleData) { // 只有当 hasTitleData 为 true 时才显示第二行 (纬度)
            val title1 = TextFormatter.formatTitle("纬度")
            rtv1.text = title1
            rtv1.textSize = 13 * model.size
            WatermarkUtils.setMargins(rtv1,model.size, right = 5f)
            rtv1.setTextColor(titleColor)
            val processedValue1 = TextFormatter.formatValue(item.value, false)
            value1Rtv.visibility = if (item.itemIsBottom&&model.iscWeather==false)View.GONE else View.VISIBLE
            value1Rtv.text =  WatermarkUtils2.orDefault(processedValue1, "点击编辑本条内容")
            value1Rtv.textSize = 13 * model.size
            value1Rtv.setTextColor(titleColor)

            symbolTv1.setTextColor(titleColor)
            symbolTv1.textSize=13 * model.size
        }
        WatermarkUtils2.applyFont(1, rtv, symbolTv, valueRtv, rtv1, symbolTv1, value1Rtv)
        WaterCardUtils.bindItemClick(model, item.itemIsBottom, helper)
        // Both amounts scale with model.size; at 1.5 they become SizeUtils.dp2px(3f) and
        // SizeUtils.dp2px(1.5f).
        val paddingTop = SizeUtils.dp2px(2 * model.size)
        val paddingTop2 = SizeUtils.dp2px(1 * model.size)
        // Both branches set all four sides so a recycled holder does not keep last-row padding. At
        // model.size 1 the last row gets SizeUtils.dp2px(1) top and SizeUtils.dp2px(2) bottom, the others SizeUtils.dp2px(2) top
        // only.
        if (helper.layoutPosition == lastPosition) {
            helper.itemView.setPadding(0, paddingTop2, 0, paddingTop)

        } else {
            helper.itemView.setPadding(0, paddingTop, 0, 0)
        }
    }




    /**
     * 设置背景色
     * @param style 主题样式
     * @param recyclerView 目标RecyclerView
     * @param radius 圆角半径（四个值）
     */
    private fun setRecyclerBackground(style: Int, recyclerView: RecyclerView, vararg radius:Float) {
        // The colour is the fixed base #FAFAFB with the theme alpha inserted after '#', so only
        // transparency varies with style.
        val baseColor = "#FAFAFB" // 基础颜色
        val colorBuilder = StringBuilder(baseColor)

        // 动态生成透明度（通过WatermarkUtils获取Hex值）
        colorBuilder.insert(1, WatermarkUtils.getAlphaHex(style))
        val finalColor = colorBuilder.toString()

        // 创建圆角背景并设置
        val backgroundDrawable = WatermarkUtils.createRoundedBackground(finalColor, radius[0],radius[1],radius[2],radius[3])
        // The drawable replaces any earlier recycler28 background, so the last matching branch in
        // init decides the corners.
        recyclerView.background = backgroundDrawable

        // 日志输出
        LogUtils.e("颜色值：$colorBuilder")
    }




}
