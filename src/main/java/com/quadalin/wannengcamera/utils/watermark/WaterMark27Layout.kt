/*
 * Builds watermark template 27 on a supplied view. It takes the model it is given, or the one
 * saved as JSON under "27", or a freshly initialized default, and uses it to style a title bar
 * with a project name, a picture box or dart marker, and two RecyclerViews. The constructor does
 * all of this once. Both adapters hand each row to renderLine, and the flag passed with the row
 * decides whether its second (latitude) column group is filled. The model also becomes the shared
 * current model in WatermarkUtils2. Background colors are built by inserting an alpha hex just
 * after the '#' of a color string.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_27_Model
import com.quadalin.wannengcamera.view.UnderLineTextView
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.google.gson.Gson
import com.quadalin.wannengcamera.config.ConfigStore

/**
 * The model argument must be null or a Water_27_Model, because init casts it with as; isEdit is
 * only forwarded to the animated title text.
 */
class WaterMark27Layout(
    model: Any?,
    view: View,
    isEdit: Boolean
) {

    /**
     * Set once in init to the model that was resolved there, exposed under the base type.
     */
    var model: BaseWaterModel? = null

    init {
        // Without a given model, restore the saved one for template "27" or build a default one
        val data = (model as Water_27_Model?) ?: run {
            // Saved JSON is decoded by Gson straight into Water_27_Model; only when nothing is
            // stored does init() fill in defaults.
            val json = ConfigStore.instance.getConfigValue("27")
            if (json != null) {
                Gson().fromJson(json, Water_27_Model::class.java)
            } else {
                Water_27_Model().apply { init() }
            }
        }
        WatermarkUtils.helper.setupViewStyle(view)
        this.model = data
        // The shared model is replaced only when it is not already a 27 model, so an existing 27
        // model stays current and the shared title list is kept.
        if (WatermarkUtils2.currentWaterModel !is Water_27_Model) {
            WatermarkUtils2.currentWaterModel = data
            WatermarkUtils2.titleTextList.clear()
        }
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_27)
        val infoRc = view.findViewById<RecyclerView>(R.id.bottomRc)
        val projectName = view.findViewById<TextView>(R.id.projectName)
        val titleBg = view.findViewById<LinearLayout>(R.id.title_bg)
        val imageViewBg = view.findViewById<RoundedImageView>(R.id.image_view_bg)
        val layoutImageView = view.findViewById<RelativeLayout>(R.id.image_view_layout)
        val dart = view.findViewById<ImageView>(R.id.dart)
        val watermarkUtils = WatermarkUtils.helper

        watermarkUtils.setViewSize(dart, data.size, 6, 6)
        watermarkUtils.setViewMargins(dart, data.size, false, 0f, 0f, 7f, 0f)
        // Side padding scales with data.size; for example, size 1.2 gives dp2px(6f) on both sides
        // of both lists.
        val size5 = SizeUtils.dp2px(5f * data.size)
        recycler.setPadding(size5, 0, size5, 0)
        infoRc.setPadding(size5, 0, size5, 0)
        WatermarkUtils2.applyFont(1, projectName)
        WatermarkUtils2.styleTextColorSize(data.size * 15f, "#FFFFFF", projectName)
        val radius = SizeUtils.dp2px(2f).toFloat()
        val marginPx = SizeUtils.dp2px(5f).toFloat()
        // textColor is expected as "#RRGGBB"; inserting the alpha hex at index 1 turns "#112233"
        // with alpha "80" into "#80112233", the ARGB form Color.parseColor reads.
        val colorBuilder = StringBuffer(data.textColor)
        // Only theme style 2 passes the text color as the third argument; every other style passes
        // an empty string.
        val transparentColor = if (data.themeStyle == 2) data.textColor else ""
        colorBuilder.insert(1, watermarkUtils.getAlphaHex(data.themeStyle))

        // The title gets its first four radius values set to marginPx and the last four set to 0;
        // the info list below gets the reverse, so the two pieces stack into one card.
        val topBackground = WatermarkUtils2.createGradientBackground(
            Color.parseColor(colorBuilder.toString()),
            floatArrayOf(
                marginPx, marginPx, marginPx, marginPx,
                0f, 0f, 0f, 0f
            ),
            transparentColor
        )
        val bottomBackground = WatermarkUtils2.createGradientBackground(
            Color.parseColor(colorBuilder.toString()),
            floatArrayOf(
                0f, 0f, 0f, 0f,
                marginPx, marginPx, marginPx, marginPx
            ),
            transparentColor
        )
        titleBg.background = topBackground
        infoRc.background = bottomBackground
        projectName.gravity = Gravity.CENTER
        val imageView = view.findViewById<RoundedImageView>(R.id.image_view)
        WaterCardUtils.instance.applyImage(imageView, data)
        // Brand style 0 puts a white drawable behind the picture; any other value passes resource
        // 0, which removes the background.
        layoutImageView.setBackgroundResource(
            if (data.brandStyle == 0) R.drawable.shape_white_radius_5_top_left else 0
        )
        // With a project name, either the picture (name aligned to start, dart hidden) or the dart
        // is shown. Without one, the title background and dart are removed and the picture follows
        // isShowPic alone.
        if (data.iscProjectName) {
            projectName.visibility = View.VISIBLE
            WatermarkUtils2.setTextAnimated(projectName, data.title, isEdit)
            if (data.isShowPic) {
                projectName.gravity = Gravity.START
                layoutImageView.visibility = View.VISIBLE
                dart.visibility = View.GONE
            } else {
                dart.visibility = View.VISIBLE
                layoutImageView.visibility = View.GONE
            }
        } else {
            projectName.visibility = View.GONE
            titleBg.background = null
            dart.visibility = View.GONE
            if (!data.isShowPic) {
                layoutImageView.visibility = View.GONE
            } else if (data.isShowPic) {
                layoutImageView.visibility = View.VISIBLE
            }
        }
        // A name wrapping past two lines gives the picture box a left margin of marginPx and
        // uniform corners; otherwise the margin is cleared and only the top-left corner is
        // rounded. The cast requires layoutImageView to sit in a LinearLayout.
        fun applyNameLines() {
            if (projectName.lineCount > 2) {
                imageViewBg.setCornerRadius(radius)
                val layoutParams = layoutImageView.layoutParams
                (layoutParams as LinearLayout.LayoutParams).setMargins(marginPx.toInt(), 0, 0, 0)
                layoutImageView.layoutParams = layoutParams
            } else {
                val layoutParams = layoutImageView.layoutParams
                (layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 0)
                layoutImageView.layoutParams = layoutParams
                imageViewBg.setCornerRadii(marginPx, 0f, 0f, 0f)
            }
        }
        applyNameLines()
        // lineCount is 0 until the name has been laid out, so a fresh view checks again after it.
        if (!projectName.isLaidOut) projectName.doOnNextLayout { applyNameLines() }
        // Title rows come from WaterInfoBuilder and render with the is27 flag, so location rows
        // can show both longitude and latitude.
        val enabledTitleItems = WaterInfoBuilder.buildTitleList(data)
        val titleTextInfoAda = TitleLineAdapter(enabledTitleItems, this, data)
        recycler.adapter = titleTextInfoAda

        // Extra rows keep a fixed order: tenement, village name, emergency, marked man, complaint,
        // each added only when its flag is set.
        val listOfExtra = arrayListOf<TitleTextInfo>()
        if (data.iscTenement) {
            listOfExtra.add(TitleTextInfo(data.tenementTitle, data.tenement))
        }
        if (data.iscVillageName) {
            listOfExtra.add(TitleTextInfo(data.villageNameTitle, data.villageName))
        }
        if (data.iscEmergency) {
            listOfExtra.add(TitleTextInfo(data.emergencyTitle, data.emergency))
        }
        if (data.iscMarkedMan) {
            listOfExtra.add(TitleTextInfo(data.markedManTitle, data.markedMan))
        }
        if (data.iscComplaint) {
            listOfExtra.add(TitleTextInfo(data.complaintTitle, data.complaint))
        }
        val extraInfoAda = ExtraLineAdapter(listOfExtra, this, data)
        infoRc.layoutManager = LinearLayoutManager(view.context)
        infoRc.adapter = extraInfoAda

        // Corner choice for the title list: no name with a picture and extras gives square
        // corners; no name and extras gives rounded top corners; a name with extras gives square
        // corners; a name with no extras gives rounded bottom corners. No name and no extras gives
        // all four rounded, with or without a picture.
        if (!data.iscProjectName && data.isShowPic && listOfExtra.isNotEmpty()) {
            applyBackground(data.themeStyle, recycler, 0f, 0f, 0f, 0f)
        } else if (!data.iscProjectName && listOfExtra.isNotEmpty()) {
            applyBackground(data.themeStyle, recycler, 5f, 5f, 0f, 0f)
        } else if (data.iscProjectName && listOfExtra.isNotEmpty()) {
            applyBackground(data.themeStyle, recycler, 0f, 0f, 0f, 0f)
        } else if (data.iscProjectName && listOfExtra.isEmpty()) {
            applyBackground(data.themeStyle, recycler, 0f, 0f, 5f, 5f)
        } else if (!data.iscProjectName && listOfExtra.isEmpty()) {
            applyBackground(
                data.themeStyle,
                recycler,
                5f,
                5f,
                5f,
                5f
            )
        }
        // Both flags are cleared after every build, whichever model path was taken.
        MyApplication.isLocationReady = false
        data.watermark = false
    }

    /**
     * Binds one row. i is the adapter's last index and is27 selects the two-column location form.
     */
    private fun renderLine(
        helper: BaseViewHolder,
        data: Water_27_Model,
        info: TitleTextInfo,
        i: Int,
        is27: Boolean = false
    ) {
        val title = helper.getView<UnderLineTextView>(R.id.title)
        val title1 = helper.getView<UnderLineTextView>(R.id.title1)
        val value = helper.getView<UnderLineTextView>(R.id.value)
        val value1 = helper.getView<UnderLineTextView>(R.id.value1)
        val symbol = helper.getView<TextView>(R.id.symbol)
        val symbol1 = helper.getView<TextView>(R.id.symbol1)

        val linear = helper.getView<LinearLayout>(R.id.linear_17)
        // A row is a location row only when its title is 经纬度, its type is 2 and it comes from the
        // title list; only then is the second group linear_17 shown.
        val isLocation =
            info.title == "经纬度" && info.type == 2 && is27

        if (isLocation) {
            linear.visibility = View.VISIBLE
        } else {
            linear.visibility = View.GONE
        }

        // The longitude form is computed for every row but used only by location rows; other rows
        // show their raw value and title.
        val longitudeValue = DataUtils.formatFakeInfo(info.value, true)
        val faker1 = if (isLocation) {
            longitudeValue
        } else {
            info.value
        }
        val faker2 = if (isLocation) {
            "经度"
        } else {
            info.title
        }
        val titleName2 = DataUtils.formatTitleName(faker2)
        // An empty value falls back to the edit prompt placeholder.
        val v = WatermarkUtils2.orDefault(faker1, "点击编辑本条内容")
        // Text is white for theme style 2 and for every extra-list row; title-list rows in other
        // themes are black.
        val color = if (data.themeStyle == 2 || !is27) {
            Color.WHITE
        } else {
            Color.BLACK
        }


        title.text = titleName2
        title.textSize = 13f * data.size
        title.setTextColor(color)
        val watermarkUtils = WatermarkUtils.helper
        watermarkUtils.setViewMargins(title, data.size, false, 0f, 0f, 5f, 0f)

        // A bottom item hides its value unless weather is enabled.
        value.visibility =
            if (info.itemIsBottom && !data.iscWeather) View.GONE else View.VISIBLE
        value.text = v
        value.textSize = 13f * data.size
        value.setTextColor(color)

        symbol.setTextColor(color)
        symbol.textSize = 13f * data.size
        // Title-list rows always fill the latitude group from formatFakeInfo(value, false),
        // although non-location rows keep it hidden.
        if (is27) {
            title1.text = DataUtils.formatTitleName("纬度")
            title1.textSize = 13f * data.size
            title1.setTextColor(color)
            watermarkUtils.setViewMargins(title1, data.size, false, 0f, 0f, 5f, 0f)

            val faker3 = DataUtils.formatFakeInfo(info.value, false)
            val v1 = WatermarkUtils2.orDefault(faker3, "点击编辑本条内容")

            value1.visibility =
                if (info.itemIsBottom && !data.iscWeather) View.GONE else View.VISIBLE
            value1.text = v1
            value1.textSize = 13f * data.size
            value1.setTextColor(color)

            symbol1.setTextColor(color)
            symbol1.textSize = 13f * data.size

        }

        // The font is applied to all six views, including second-group views an extra row never
        // filled.
        WatermarkUtils2.applyFont(1, title, symbol, value, title1, symbol1, value1)

        WaterCardUtils.instance.bindTitleItem(data, info.itemIsBottom, helper)

        val paddingBottom = SizeUtils.dp2px(2f * data.size)
        val paddingTop = SizeUtils.dp2px(1f * data.size)

        // The last row gets scaled top 1dp and bottom 2dp padding; all others get 2dp on top only.
        // With size 1 and three rows, row 2 gets (1, 2) and rows 0 and 1 get a top of 2.
        if (helper.layoutPosition == i) {
            helper.itemView.setPadding(0, paddingTop, 0, paddingBottom)
        } else {
            helper.itemView.setPadding(0, paddingBottom, 0, 0)
        }
    }

    // radii: top-left, top-right, bottom-left, bottom-right
    private fun applyBackground(
        style: Int,
        view: RecyclerView,
        vararg radii: Float
    ) {
        // A near-white base receives the same alpha insertion as the title colors. radii[0] to
        // radii[3] are read, so callers must pass four values.
        val basePolicy = "#FAFAFB"
        val color = StringBuffer(basePolicy)
        color.insert(1, WatermarkUtils.helper.getAlphaHex(style))
        view.background = WatermarkUtils.helper.createRoundBackground(
            color.toString(),
            radii[0],
            radii[1],
            radii[2],
            radii[3]
        )
        LogUtils.e("颜色值：$color")
    }

    /**
     * Title-list adapter. The incoming list is cast to MutableList for the base adapter, and rows
     * render with is27 true.
     */
    private class TitleLineAdapter(
        data: List<TitleTextInfo>,
        private val owner: WaterMark27Layout,
        private val style: Water_27_Model
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(
        R.layout.item_line_text_17,
        (data as MutableList<TitleTextInfo>)
    ) {
        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            // data here is the adapter's list, so data.size - 1 marks its last row for the padding
            // rule.
            owner.renderLine(
                helper,
                style,
                item!!,
                data.size - 1,
                true
            )
        }
    }

    /**
     * Extra-info adapter. is27 keeps its default false, so rows fill only the first column group,
     * in white.
     */
    private class ExtraLineAdapter(
        data: ArrayList<TitleTextInfo>,
        private val owner: WaterMark27Layout,
        private val style: Water_27_Model
    ) : BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(
        R.layout.item_line_text_17,
        data
    ) {
        @SuppressLint("ResourceAsColor")
        override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
            owner.renderLine(
                helper,
                style,
                item!!,
                data.size - 1
            )
        }
    }
}
