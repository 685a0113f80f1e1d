/*
 * Builds the on-screen layout for watermark template 17 and its 17_1 variant inside the supplied
 * view, with all of the work done in the constructor. The init block first picks a model: the one
 * passed in, JSON saved in ConfigStore, or a freshly initialised default. It then shows either the
 * three-panel sunscreen container or the normal container, based on themeStyle, square mode and
 * global app flags. In the normal container it styles the project-name header and builds a summary
 * list and a bottom list, binding each to a RecyclerView through an anonymous adapter. Those
 * adapters call the private helpers, which read the themeStyle and alpha fields that init set
 * earlier. After the first global layout, LayoutCacheListener copies both lists into the shared
 * WatermarkUtils2.cachedInfoList.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.PhotoEditMainActivity2
import com.quadalin.wannengcamera.config.ConfigStore
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_17_1_Model
import com.quadalin.wannengcamera.info.waterModel.Water_17_Model
import com.quadalin.wannengcamera.utils.CameraConfig
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.RoundCornerHelper
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.UnderLineTextView
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import com.google.gson.Gson

/**
 * When baseModel is not null, it must be a Water_17_1_Model if layId is watermark_template_17_1
 * and a Water_17_Model otherwise, or the cast in init throws ClassCastException.
 */
class WatermarkTemplate17(baseModel: Any?, layId: Int, var view: View, isThreeD: Boolean, isSquare: Boolean) {

    /**
     * Assigned once in init to whichever model was chosen or restored.
     */
    var waterModel: BaseWaterModel? = null
    /**
     * Starts as model.themeStyle, but three-panel style 3 is rewritten to 1 when
     * CameraConfig.layoutMode is 1. Every later check for 3, including those in the adapters and
     * helpers, then sees style 1.
     */
    var themeStyle = 0
    /**
     * Two-digit alpha hex strings that are inserted right after the '#' of a colour. The when
     * block in init sets per-style values, but both fields are then replaced by the transparency
     * value from DataUtils.getAlphaList, which is what the background helpers actually use.
     */
    var alphaHexHigh = ""
    var alphaHexLow = ""
    /**
     * Every colour string here reaches Color.parseColor, so each must stay in #RRGGBB or #AARRGGBB
     * form. themeBlue is the value that model.textColor is compared against.
     */
    var translucentYellow = "#E6F8E005"
    var yellow = "#F8E005"
    var themeBlue = "#0050F1"
    var darkBlue = "#525D95"
    var blueAccent = "#176EFC"
    var blueLight = "#4D88EB"
    var lightGray = "#FAFAFB"
    var transparency = "#00000000"

    /**
     * Registered on the summary RecyclerView at the end of init, so it runs after the first global
     * layout and only once, because it unregisters itself.
     */
    class LayoutCacheListener(
        private val mData: List<TitleTextInfo>, private val mDataBottom: ArrayList<TitleTextInfo>,
        private val mRecycler: RecyclerView
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The cache is cleared before refilling so it holds only this build's items: summary
            // items first, then bottom items.
            WatermarkUtils2.cachedInfoList.clear()
            WatermarkUtils2.cachedInfoList.addAll(mData)
            WatermarkUtils2.cachedInfoList.addAll(mDataBottom)
            // 移除布局变化监听
            mRecycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    init {
        // With no passed model, the JSON saved under key "17.1" or "17" is parsed with Gson. If
        // nothing is stored, a new model is created and init() fills its defaults.
        val model = if (baseModel == null) {
            // 初始化水印
            if (layId == R.layout.watermark_template_17_1) {
                val model17 = ConfigStore.getInstance().getString("17.1")
                if (model17 != null) {
                    val water17 = Gson()
                    water17.fromJson(model17, Water_17_1_Model::class.java)
                } else {
                    val defaultModel = Water_17_1_Model()
                    defaultModel.init()
                    defaultModel
                }
            } else {
                val model17 = ConfigStore.getInstance().getString("17")
                if (model17 != null) {
                    val water17 = Gson()
                    water17.fromJson(model17, Water_17_Model::class.java)
                } else {
                    val defaultModel = Water_17_Model()
                    defaultModel.init()
                    defaultModel
                }
            }
        } else {
            // 使用传入的水印数据
            if (layId == R.layout.watermark_template_17_1) {
                // The cast follows layId, so the caller must pass a model that matches the layout.
                baseModel as Water_17_1_Model
            } else {
                baseModel as Water_17_Model
            }
        }
        val tempView = view
        // prepareView runs before any findViewById lookup on the view.
        WatermarkUtils.prepareView(tempView)
        waterModel = model

        // 更新WatermarkUtils2里的model
        if (WatermarkUtils2.currentModel !is Water_17_Model) {
            // The shared model and cache are only replaced when the current shared model is not a
            // Water_17_Model. Clearing the cache here drops items left by a different template.
            WatermarkUtils2.currentModel = model
            // 清除之前缓存的条目
            WatermarkUtils2.cachedInfoList.clear()
        }

        // 底部天气和模块详细边距
        val sectionPadding = (SizeUtils.dp2px(5F) * model.size).toInt()

        // 水印样式
        this.themeStyle = model.themeStyle

        // 三联与非三联布局
        val linearHas = tempView.findViewById<LinearLayout>(R.id.linear_has_sunscreen)
        // Exactly one of the two containers ends up visible. The later branch tests linearHas
        // visibility rather than themeStyle.
        val linearNot = tempView.findViewById<LinearLayout>(R.id.linear_not_sunscreen)
        // 三联图右侧视图
        val rightView = tempView.findViewById<View>(R.id.item_17_view)
        // 三联图模式处理
        if (this.themeStyle == 3) {
            // In style 3 the sunscreen container is used only when the alternate layout is off or
            // no processing is running, and then only for non-square output. Square output shows
            // the normal container instead.
            if (!MyApplication.getInstance().alternateLayout || !PhotoEditMainActivity2.isProcessing) {
                linearHas.visibility = if (!isSquare) View.VISIBLE else View.GONE
                linearNot.visibility = if (isSquare) View.VISIBLE else View.GONE
                // layoutMode 1 demotes style 3 to 1 and pads the normal container on all sides.
                // For example, if dp2px(5F) is 15 px and model.size is 1.2, sectionPadding is 18
                // px.
                if (CameraConfig.layoutMode == 1) {
                    this.themeStyle = 1
                    linearNot.setPadding(sectionPadding, sectionPadding, sectionPadding, sectionPadding)
                } else {
                    linearNot.setPadding(0, 0, 0, 0)
                }
            } else {
                // 不显示：三联
                linearHas.visibility = View.GONE
                // 显示非三联
                linearNot.visibility = View.VISIBLE
            }
        } else {
            // 不显示：三联
            linearHas.visibility = View.GONE
            // 显示非三联
            linearNot.visibility = View.VISIBLE
            // 非三联图加边距
            linearNot.setPadding(sectionPadding, sectionPadding, sectionPadding, sectionPadding)
        }
        // Base text size is computed after any demotion, so a demoted style-3 watermark uses 15
        // rather than 11.
        val textDefSize = if (this.themeStyle == 3) 11F else 15F
        // The sunscreen path sets only its two titles. It skips the adapters, the cache listener
        // and the flag resets at the end of init.
        if (linearHas.visibility == View.VISIBLE) {
            // 三联
            val title1 = tempView.findViewById<TextView>(R.id.item_17_sunscreen1)
            val title2 = tempView.findViewById<TextView>(R.id.item_17_sunscreen2)
            WatermarkUtils2.applyFont(5, title1, title2)
            WatermarkUtils2.applySunscreenText(title1)
        } else {
            // 正常
            val recyclerCenter = tempView.findViewById<RecyclerView>(R.id.centerRc)
            val recyclerBottom = tempView.findViewById<RecyclerView>(R.id.bottomRc)
            val projectName = tempView.findViewById<UnderLineTextView>(R.id.projectName)
            // 项目名称背景布局
            val projectShowLayout = tempView.findViewById<LinearLayout>(R.id.title_bg)
            val imageView = tempView.findViewById<RoundedImageView>(R.id.image_view)
            val imageViewBg = tempView.findViewById<RoundedImageView>(R.id.image_view_bg)
            val rlImage = tempView.findViewById<RelativeLayout>(R.id.image_view_layout)
            val dart = tempView.findViewById<ImageView>(R.id.dart)
            val brandX = tempView.findViewById<View>(R.id.brand_line)
            val waterMarkIcon = tempView.findViewById<ImageView>(R.id.water_17_img)

            // 水印文字颜色
            var dataColor = model.textColor
            // Only a text colour exactly equal to themeBlue, compared as a string, is swapped for
            // a style-specific blue. Any other colour is kept as chosen.
            val isPrimaryColor = dataColor == themeBlue
            var dataColorCircuit = ""
            // 默认透明度
            when (themeStyle) {
                // 蓝色
                0 -> {
                    // Style 0 uses blueAccent for the primary colour, or darkBlue in the 17_1
                    // layout.
                    alphaHexHigh = "FA"
                    alphaHexLow = "F2"
                    if (isPrimaryColor) {
                        dataColor = blueAccent
                        if (layId == R.layout.watermark_template_17_1) {
                            dataColor = darkBlue
                        }
                    }
                }
                // 透明
                1 -> {
                    alphaHexHigh = "CC"
                    alphaHexLow = "CC"
                    dataColor = if (isPrimaryColor) blueLight else dataColor
                }
                //三联图-蓝色透明
                3 -> {
                    alphaHexHigh = "00"
                    alphaHexLow = "00"
                    dataColor = if (isPrimaryColor) blueAccent else dataColor
                }
                //无
                else -> {
                    // This branch covers style 2 and any other value. Only here does
                    // dataColorCircuit get a colour, which later becomes the last argument of
                    // createRadiusDrawable.
                    alphaHexHigh = "4D"
                    alphaHexLow = "00"
                    dataColor = if (isPrimaryColor) blueAccent else dataColor
                    dataColorCircuit = dataColor
                }
            }
            // 底部天气
            var weatherValueBg = 5F
            // A StringBuffer is used so the alpha digits can be inserted after the '#'.
            val dataColorBuffer = StringBuffer(dataColor)
            // 透明度对应的十六进制值
            val perValue = DataUtils.getAlphaList()
            // 获取当前透明度
            val percent = WaterCardUtils.getTransparencyIndex(model.bgTransparency.toInt())
            // The transparency setting is mapped to an index into the alpha list, so the index
            // must lie within that list.
            val alphaValue = perValue[percent]
            alphaHexHigh = alphaValue
            alphaHexLow = alphaValue
            // Inserting at index 1 turns an RGB string into ARGB. For example, "#176EFC" with
            // alpha "CC" becomes "#CC176EFC".
            dataColorBuffer.insert(1, alphaValue)
            // 圆角
            val cornerRadius = SizeUtils.dp2px(weatherValueBg).toFloat()
            // 使用系统主色调
            val colorProject: Any = when (themeStyle) {
                // 蓝色
                0 -> yellow
                // 透明
                1 -> translucentYellow
                // 三联图按蓝色处理
                3 -> yellow
                // 无
                else -> dataColorCircuit
            }

            // colorWeather is a String when the name is highlighted and a StringBuffer otherwise,
            // hence the Any type and the toString() before parseColor.
            val colorWeather = if (model.iscProjectNameHighlighted) colorProject else dataColorBuffer
            // 没有项目名称
            val colorWeatherTransparent = if (!model.iscProjectName) "#00000000" else colorWeather
            // Without a project name, the header drawable is fully transparent and gets an empty
            // last argument.
            if (!model.iscProjectName) {
                dataColorCircuit = ""
            }
            // 项目名称背景
            val drawableTop = WatermarkUtils2.createRadiusDrawable(
                Color.parseColor(colorWeatherTransparent.toString()),
                floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f),
                dataColorCircuit
            )

            // 如果开启图片，显示图片并加载水印图片
            if (model.isShowPic) {
                // 图片加载
                WaterCardUtils.loadImage(imageView, model)
                // 设置图片
                waterMarkIcon.setImageBitmap(WaterCardUtils.getIconBitmap(imageView.context, model.icon))
                // 设置水印样式
                RoundCornerHelper.setRoundedCorners(waterMarkIcon, model.isRound)
            }
            // 项目名称
            if (!model.iscProjectName) {
                // 恢复默认透明背景
                projectShowLayout.background = null
            }
            // 箭头以及图片
            dart.visibility = if (model.iscProjectName && !model.isShowPic && !model.iscProjectNameHighlighted) View.VISIBLE else View.GONE
            // The arrow shows only when the name is on, the picture is off and the name is not
            // highlighted. The picture block hides whenever the name is highlighted, but style 3
            // overrides this below.
            rlImage.visibility = if (model.isShowPic && !model.iscProjectNameHighlighted) View.VISIBLE else View.GONE

            // A highlighted name gets black bold text, 1.15 line spacing and a size reduced by 2.
            // For example, with base 15 and size 1.2, the size is (15 - 2) * 1.2 = 15.6 instead of
            // 18.
            val projectNameColor = if (model.iscProjectNameHighlighted) "#000000" else "#FFFFFF"
            // 下面是字体间距处理
            val textShadow = if (model.iscProjectNameHighlighted) 2 else 0
            // 行间距
            val lineSpacing = if (model.iscProjectNameHighlighted) 1.15F else 1F
            // 项目名称格式化
            val widthV = (textDefSize - textShadow) * model.size
            WatermarkUtils2.setTextStyle(widthV, projectNameColor, projectName)
            projectName.text = model.projectName
            projectName.setLineSpacing(0f, lineSpacing)
            projectName.visibility = if (model.iscProjectName) View.VISIBLE else View.GONE
            WatermarkUtils2.applyFont(1, projectName)
            // The second flag is true only for style 2, which the helpers also treat specially for
            // colours and drawables.
            projectName.setHighlightStyle(model.iscProjectNameHighlighted, themeStyle == 2)
            projectName.paint.isFakeBoldText = model.iscProjectNameHighlighted
            // 结合图片显示、项目名称长度、高亮来控制对齐
            val isMoreEllipsize = model.isShowPic && model.projectName.length > 10
            // The name is start-aligned when a picture shares the row and the name is longer than
            // 10 characters, or when it is highlighted. Otherwise it is centred.
            projectName.gravity = if (isMoreEllipsize || model.iscProjectNameHighlighted) Gravity.START else Gravity.CENTER
            // 三联图模式背景展示
            if (themeStyle == 3) {
                // Style 3 re-decides the picture visibility using only isShowPic, which replaces
                // the highlight-based value set above.
                rlImage.visibility = if (model.isShowPic) View.VISIBLE else View.GONE
                projectShowLayout.visibility = if (model.iscProjectName) View.VISIBLE else View.GONE

                if (model.iscTitleHeight && model.titleHeight.isNotEmpty()) {
                    // titleHeight is stored as text, so a non-integer value makes toInt() throw
                    // NumberFormatException.
                    val temp = model.titleHeight.toInt()
                    // 修改项目名称高度
                    WatermarkUtils.setLayoutHeight(
                        projectShowLayout,
                        model.size, height = temp
                    )
                }
            }

            // 品牌线
            brandX.visibility = if (model.brandStyle == 1) View.VISIBLE else View.GONE

            // The right-hand view appears only in style 3.
            rightView.visibility = if (themeStyle == 3) View.VISIBLE else View.GONE
            // 设置透明度
            imageViewBg.alpha = model.trans
            // lineCount comes from the last text layout. Before the view has been laid out it is 0,
            // so a fresh view checks again after its first layout.
            fun applyNameLines() {
                // A name wrapping past two lines gets a uniform 2 dp radius. Otherwise only the
                // first radius argument is set, to sectionPadding, or to 0 in style 3.
                if (projectName.lineCount > 2) {
                    imageViewBg.setRadius(SizeUtils.dp2px(2F).toFloat())
                } else {
                    // 三联图顶部标题背景处理
                    val corner = if (themeStyle == 3) 0 else sectionPadding
                    imageViewBg.setRadii(corner.toFloat(), 0f, 0f, 0f)
                }
            }
            applyNameLines()
            if (!projectName.isLaidOut) projectName.doOnNextLayout { applyNameLines() }
            // 合并数据(摘要)
            val mDataCenter = WaterInfoBuilder.buildInfoList(model)
            // 合并数据(底部)
            val mDataBottom = arrayListOf<TitleTextInfo>()
            // 建设单位
            if (model.iscConstructionUnit) {
                // Bottom rows are added in a fixed order: construction unit, supervising unit,
                // construction organisation, design organisation, exploration unit, then custom 4,
                // 5 and 6. Each row is added only when its switch is on. This order decides which
                // row counts as first or last for corner rounding.
                mDataBottom.add(
                    TitleTextInfo(
                        model.constructionUnitTitle, model.constructionUnit,
                        highlighted = model.iscConstructionUnitHighlighted
                    )
                )
            }
            // 监理单位
            if (model.iscSupervisingUnit) {
                mDataBottom.add(
                    TitleTextInfo(
                        model.supervisingUnitTitle, model.supervisingUnit,
                        highlighted = model.iscSupervisingUnitHighlighted
                    )
                )
            }
            // 施工单位
            if (model.iscConstructionOrganization) {
                mDataBottom.add(
                    TitleTextInfo(
                        model.constructionOrganizationTitle, model.constructionOrganization,
                        highlighted = model.iscConstructionOrganizationHighlighted
                    )
                )
            }
            // 设计单位
            if (model.iscDesignOrganization) {
                mDataBottom.add(
                    TitleTextInfo(
                        model.designOrganizationTitle, model.designOrganization,
                        highlighted = model.iscDesignOrganizationHighlighted
                    )
                )
            }
            // 勘察单位
            if (model.iscExplorationUnit) {
                mDataBottom.add(
                    TitleTextInfo(
                        model.explorationUnitTitle, model.explorationUnit,
                        highlighted = model.iscExplorationUnitHighlighted
                    )
                )
            }
            // 自定义-底部
            if (model.isCustom4) {
                mDataBottom.add(
                    TitleTextInfo(
                        model.custom4Title, model.custom4,
                        highlighted = model.isCustomHighlighted4
                    )
                )
            }
            if (model.isCustom5) {
                mDataBottom.add(
                    TitleTextInfo(
                        model.custom5Title, model.custom5,
                        highlighted = model.isCustomHighlighted5
                    )
                )
            }
            if (model.isCustom6) {
                mDataBottom.add(
                    TitleTextInfo(
                        model.custom6Title, model.custom6,
                        highlighted = model.isCustomHighlighted6
                    )
                )
                // Logs the sixth custom value and title on every build where that row is enabled.
                LogUtils.e("自定义：${model.custom6} > ${model.custom6Title}")
            }
            // 天气和备注
            if (themeStyle == 3) {
                // 摘要
                recyclerCenter.layoutManager = GridLayoutManager(view.context, 2)
                // 底部
                recyclerBottom.layoutManager = GridLayoutManager(view.context, 2)
                // 摘要
                recyclerCenter.setBackgroundColor(Color.WHITE)
                // In style 3 the bottom list and the header share one colour, with blueAccent
                // replaced by a separate blue. Any other text colour is used as is.
                val bottomColor = if (dataColor == blueAccent) "#4D91FC" else dataColor
                // 底部
                recyclerBottom.setBackgroundColor(Color.parseColor(bottomColor))
                // 项目名称
                projectShowLayout.setBackgroundColor(Color.parseColor(bottomColor))
                // 底部间距
                val padding = if (mDataBottom.size == 0) 0 else SizeUtils.dp2px(2F)
                // Vertical padding is added only when there is at least one bottom row.
                recyclerBottom.setPadding(0, padding, 0, padding)
            } else {
                // 摘要
                recyclerCenter.layoutManager = LinearLayoutManager(view.context)
                // 底部
                recyclerBottom.layoutManager = LinearLayoutManager(view.context)
                // 摘要
                recyclerCenter.setBackgroundColor(Color.TRANSPARENT)
                // 底部
                recyclerBottom.setBackgroundColor(Color.TRANSPARENT)
                // Outside style 3 the header uses the rounded drawable built earlier, with its
                // radius array setting only the first four values.
                projectShowLayout.background = drawableTop
                // 底部间距
                recyclerBottom.setPadding(0, 0, 0, 0)
                // With the brand line on, the picture block gets a transparent background instead
                // of white.
                val colorTransparent = if (model.brandStyle == 1) "#00000000" else "#FFFFFF"
                rlImage.background = WatermarkUtils.createRoundDrawable(
                    colorTransparent, rightTop = 0f
                )
            }
            // 显示摘要
            recyclerCenter.adapter = object :
                BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_17, (mDataCenter as MutableList<TitleTextInfo>)) {
                // Each summary row fills its title and value. Combined coordinate rows also fill a
                // second pair. Corner rounding is then chosen from the row's position.
                @SuppressLint("ResourceAsColor", "SetTextI18n")
                override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
                    val title = helper.getView<UnderLineTextView>(R.id.title)
                    val value = helper.getView<UnderLineTextView>(R.id.value)
                    val symbol = helper.getView<TextView>(R.id.symbol)

                    val title2 = helper.getView<UnderLineTextView>(R.id.title1)
                    val value2 = helper.getView<UnderLineTextView>(R.id.value1)
                    val symbol2 = helper.getView<TextView>(R.id.symbol1)
                    val linear17 = helper.getView<LinearLayout>(R.id.linear_17)

                    val bg = helper.getView<LinearLayout>(R.id.linear_bg)
                    val highlighted = item?.highlighted!!

                    // Summary rows pass layoutPosition, while bottom rows pass adapterPosition, to
                    // the margin and rounding logic.
                    adjustItemMargin(helper.layoutPosition, helper.itemView, model.size)
                    // 字体大小显示值
                    val valueTextSize = (textDefSize - 2) * model.size
                    // 根据标题判断是否需要把值拆分多个TextView展示
                    val isBothLang = item.title.startsWith("经纬度") && item.type == 2
                    // 开启了经纬度显示两个时，处理拆分后的经度值
                    val lonStr = DataUtils.splitCoordinate(item.value, true)
                    // Ordinary rows display splitCoordinate(item.value, false). Combined
                    // coordinate rows show the true variant labelled longitude and the false
                    // variant labelled latitude.
                    val latStr = DataUtils.splitCoordinate(item.value, false)
                    var itemTitle = item.title
                    // Type-8 custom titles carry a __CUSTOMn__ marker that is removed before
                    // display. replace strips every occurrence, so "__CUSTOM2__Note" becomes
                    // "Note".
                    if (item.type == 8 && (itemTitle.startsWith("__CUSTOM1__") || itemTitle.startsWith("__CUSTOM2__")
                                || itemTitle.startsWith("__CUSTOM3__"))
                    ) {
                        itemTitle = itemTitle.replace("__CUSTOM1__", "")
                            .replace("__CUSTOM2__", "")
                            .replace("__CUSTOM3__", "")
                    }
                    val tempTitle = if (isBothLang) "经度" else DataUtils.formatTitle(itemTitle)
                    val tempValue = if (isBothLang) lonStr else latStr
                    // Text view sizing is adjusted before setTextItem applies text and size.
                    WatermarkUtils.adjustTextView(value, model.size, unitSize = 5F)
                    // 设置标题和值
                    setTextItem(
                        title, symbol, tempTitle, item.title, valueTextSize,
                        highlighted, false, watermarkPosition = helper.layoutPosition
                    )
                    // 不是底部组件或是天气模块才显示
                    val isShowUnit = !item.itemIsBottom || model.iscWeather
                    // The value call passes "0" as itemValue, so its visibility depends only on
                    // isShowUnit. As a result, rows marked itemIsBottom hide their value unless
                    // weather is enabled.
                    setTextItem(
                        value, symbol, tempValue, "0", valueTextSize,
                        highlighted, true, watermarkPosition = helper.layoutPosition, isSunscreen = false,
                        isShowUnit = isShowUnit
                    )

                    // 多值显示
                    if (isBothLang) {
                        val latValue = DataUtils.splitCoordinate(item.value, false)
                        // The second pair repeats the first pair's sizing and styling, labelled
                        // latitude. linear17 is shown only for these combined rows.
                        WatermarkUtils.adjustTextView(value2, model.size, unitSize = 5F)
                        // 设置标题和值
                        setTextItem(
                            title2, symbol2, "纬度", item.title, valueTextSize,
                            highlighted, false, watermarkPosition = helper.adapterPosition
                        )
                        // 不是底部组件或是天气模块才显示
                        val isShowUnit = !item.itemIsBottom || model.iscWeather
                        setTextItem(
                            value2, symbol2, latValue, "0", valueTextSize,
                            highlighted, true,
                            watermarkPosition = helper.layoutPosition, isSunscreen = false, isShowUnit = isShowUnit
                        )
                        // 显示内容
                        linear17.visibility = View.VISIBLE
                    } else {
                        // 隐藏内容
                        linear17.visibility = View.GONE
                    }

                    // 动态设置条目样式
                    WaterCardUtils.setItemStyle(model, item.itemIsBottom, helper)

                    // 无项目和无图片
                    if (!model.iscProjectName && !model.isShowPic && (mDataCenter.size == 1 && mDataBottom.size == 0)) {
                        // If this is the single summary row with no bottom rows, no header and no
                        // picture, all four corners get the 5 dp radius. Arguments go in the order
                        // top-left, top-right, bottom-right, bottom-left.
                        setCenterItemBackground(
                            highlighted, bg,
                            weatherValueBg, weatherValueBg, weatherValueBg, weatherValueBg
                        )
                    } else if (!model.iscProjectName && !model.isShowPic && helper.layoutPosition == 0) {
                        // The first row with nothing above it gets rounded top corners only.
                        setCenterItemBackground(
                            highlighted, bg, weatherValueBg, weatherValueBg, 0f,
                            0f
                        )
                    } else if (helper.layoutPosition == mDataCenter.size - 1 && mDataBottom.size == 0) {
                        // The last summary row gets rounded bottom corners when no bottom list
                        // follows it.
                        setCenterItemBackground(
                            highlighted, bg,
                            0f, 0f, weatherValueBg, weatherValueBg
                        )
                    } else if (helper.layoutPosition > 0 || helper.layoutPosition < mDataCenter.size) {
                        // This condition holds for every position, so every row not matched above
                        // gets square corners.
                        setCenterItemBackground(
                            highlighted, bg,
                            0f, 0f, 0f, 0f
                        )
                    }
                }
            }
            // 底部
            recyclerBottom.adapter = object :
                BaseQuickAdapter<TitleTextInfo, BaseViewHolder>(R.layout.item_line_text_17, mDataBottom) {
                // Bottom rows always pass isBottom = true, so non-highlighted text is white
                // outside style 2.
                @SuppressLint("ResourceAsColor")
                override fun convert(helper: BaseViewHolder, item: TitleTextInfo) {
                    val title = helper.getView<UnderLineTextView>(R.id.title)
                    val value = helper.getView<UnderLineTextView>(R.id.value)
                    val symbol = helper.getView<TextView>(R.id.symbol)
                    val bg = helper.getView<LinearLayout>(R.id.linear_bg)
                    val highlighted = item?.highlighted!!

                    // The right-column margin applies in the two-column grid of style 3 here too.
                    adjustItemMargin(helper.adapterPosition, helper.itemView, model.size)

                    val latStr = DataUtils.splitCoordinate(item.value, false)
                    val valueTextSize = (textDefSize - 2) * model.size

                    var itemTitle = item.title
                    if (item.type == 8 && (itemTitle.startsWith("__CUSTOM1__") || itemTitle.startsWith("__CUSTOM2__")
                                || itemTitle.startsWith("__CUSTOM3__"))
                    ) {
                        itemTitle = itemTitle.replace("__CUSTOM1__", "")
                            .replace("__CUSTOM2__", "")
                            .replace("__CUSTOM3__", "")
                    }
                    // formatTitle is applied here and, because isSunscreen keeps its default of
                    // true, again inside setTextItem for the title.
                    itemTitle = DataUtils.formatTitle(itemTitle)
                    WatermarkUtils.adjustTextView(value, model.size, unitSize = 5F)
                    // 设置标题和值
                    setTextItem(
                        title, symbol, itemTitle, item.title, valueTextSize,
                        highlighted, false, true, helper.adapterPosition
                    )
                    // The positional arguments are isBottom = true, the row position and
                    // isSunscreen = false, with isShowUnit left true.
                    setTextItem(
                        value, symbol, latStr, "0", valueTextSize,
                        highlighted, true, true, helper.adapterPosition, false
                    )

                    // 无项目和无图片
                    if (!model.iscProjectName && !model.isShowPic && mDataBottom.size == 1 && mDataCenter.isEmpty()) {
                        // Top corners are rounded only when there are no summary rows and no
                        // header or picture above. The single-row case rounds all four corners.
                        setBottomItemBackground(
                            highlighted, bg, dataColor,
                            weatherValueBg, weatherValueBg, weatherValueBg, weatherValueBg
                        )
                    } else if (!model.iscProjectName && !model.isShowPic && helper.adapterPosition == 0 && mDataCenter.isEmpty()) {
                        setBottomItemBackground(
                            highlighted, bg, dataColor, weatherValueBg,
                            weatherValueBg, 0f, 0f
                        )
                    } else if (helper.adapterPosition == mDataBottom.size - 1) {
                        // 三联图最后一条不使用圆角
                        val lastRadius = if (themeStyle == 3) 0F else weatherValueBg
                        // The last bottom row gets rounded bottom corners, except in style 3 where
                        // they stay square.
                        setBottomItemBackground(
                            highlighted, bg, dataColor,
                            0f, 0f, lastRadius, lastRadius
                        )
                    } else if (helper.adapterPosition > 0 || helper.adapterPosition < mDataBottom.size) {
                        // As in the summary adapter, this condition always holds, so remaining
                        // rows get square corners.
                        setBottomItemBackground(
                            highlighted, bg, dataColor,
                            0f, 0f, 0f, 0f
                        )
                    }
                }
            }
            // 摘要布局改变监听，主要用来缓存
            recyclerCenter.viewTreeObserver.addOnGlobalLayoutListener(
                LayoutCacheListener(
                    mDataCenter, mDataBottom,
                    recyclerCenter
                )
            )
            // These resets run only on the normal path. They clear the global change flag and mark
            // the model as not yet applied.
            MyApplication.isWatermarkChanged = false
            // 标记一下还没有设置这个水印
            model.isWatermark = false
        }
    }

    /**
     * Styles either a title or a value view together with the shared symbol view. isValue adds
     * line spacing, padding and highlight styling. itemValue only controls visibility.
     */
    private fun setTextItem(
        title: UnderLineTextView, symbol: TextView, titleStr: String, itemValue: String?,
        textSize: Float, highlighted: Boolean, isValue: Boolean, isBottom: Boolean = false, watermarkPosition: Int = 0,
        isSunscreen: Boolean = true, isShowUnit: Boolean = true,
    ) {
        // Titles are run through formatTitle. Values pass isSunscreen = false and are shown as
        // given.
        title.text = if (isSunscreen) DataUtils.formatTitle(titleStr) else titleStr
        // 内容不为空并且需要显示时才显示
        title.visibility = if (itemValue?.isNotEmpty() == true && isShowUnit) View.VISIBLE else View.GONE
        title.textSize = textSize
        title.paint.isFakeBoldText = highlighted
        // Value bottom padding in dp is 2 in style 3. Otherwise it is -2.5, or 1.5 under the
        // alternate layout. The first row also gets 2 dp top padding.
        if (isValue) {
            // 字体行间距
            val spacing = if (highlighted) 1.15f else 1f
            // 底部间距
            var shadowValue = if (themeStyle == 3) 2f else -2.5f
            shadowValue = if (MyApplication.getInstance().alternateLayout) {
                if (themeStyle == 3) 2F else 1.5F
            } else shadowValue
            // 首个条目加顶部间距
            val padding = SizeUtils.dp2px(if (watermarkPosition == 0) 2f else 0f)
            title.setLineSpacing(0f, spacing)
            title.setPadding(0, padding, 0, SizeUtils.dp2px(shadowValue))
            title.setHighlightStyle(highlighted, themeStyle == 2)
        }
        // Bottom rows that are not highlighted get white text and everything else gets black.
        // Style 2 overrides this: highlighted rows are yellow and all others white.
        var color = if (isBottom && !highlighted) "#FFFFFF" else "#000000"
        if (themeStyle == 2) {
            color = if (highlighted) yellow else "#FFFFFF"
        }
        symbol.setTextColor(Color.parseColor(color))
        // Both calls for a row style the same symbol view, so the value call's colour and size are
        // what remain.
        symbol.textSize = textSize
        // 设置文字颜色
        title.setTextColor(Color.parseColor(color))
        // 设置字体
        WatermarkUtils2.applyFont(1, title, symbol)
    }

    /**
     * In the three-panel two-column grid, odd positions are the right column and get a left margin
     * of model.size * 3 passed through SizeUtils.dp2px, e.g. size 1.5 gives SizeUtils.dp2px(4.5f).
     */
    private fun adjustItemMargin(
        position: Int,
        itemView: View,
        dpValue: Float,
    ) {
        // 三联图两列网格中右列条目加左边距
        if (themeStyle == 3 && position % 2 != 0) {
            // The cast needs the item view's layout params to be MarginLayoutParams, or it throws
            // ClassCastException.
            val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is set only for odd positions and even positions are left untouched. For
            // example, size 1.5 gives dp2px(4.5f).
            params.setMargins(SizeUtils.dp2px(dpValue * 3F), 0, 0, 0)
            itemView.layoutParams = params
        }
    }

    private fun setBottomItemBackground(
        isHighlighted: Boolean, bg: LinearLayout, dataColor: String, leftTop: Float,
        rightTop: Float, rightBottom: Float, leftBottom: Float,
    ) {
        // Highlighted bottom rows use dataColor in style 2 and the translucent yellow in every
        // other style.
        if (isHighlighted) {
            if (themeStyle == 2) {
                bg.background = WatermarkUtils.createStyledDrawable(
                    dataColor, leftTop,
                    rightTop, rightBottom, leftBottom, themeStyle == 2
                )
            } else {
                bg.background = WatermarkUtils.createRoundDrawable(
                    translucentYellow, leftTop,
                    rightTop, rightBottom, leftBottom
                )
            }
        } else {
            // 底部样式处理
            bg.background = WatermarkUtils.createStyledDrawable(
                if (themeStyle == 2) dataColor else StringBuffer(dataColor).insert(1, alphaHexHigh).toString(),
                leftTop, rightTop, rightBottom, leftBottom, themeStyle == 2
            )
        }
    }

    private fun setCenterItemBackground(
        isHighlighted: Boolean, bg: LinearLayout, leftTop: Float,
        rightTop: Float, rightBottom: Float, leftBottom: Float,
    ) {
        // Highlighted summary rows are yellow in styles 0 and 3, translucent yellow in style 1,
        // and fully transparent otherwise.
        val bgColor = if (isHighlighted) {
            when (themeStyle) {
                // 蓝色
                0 -> yellow
                // 透明
                1 -> translucentYellow
                // 三联图保持颜色不变
                3 -> yellow
                // 无
                else -> transparency
            }
        } else {
            // Non-highlighted rows are plain white in style 3. Otherwise they use lightGray with
            // alphaHexLow inserted, for example "#CCFAFAFB".
            if (themeStyle == 3) "#FFFFFF" else StringBuffer(lightGray).insert(1, alphaHexLow).toString()
        }
        // Corner radii are passed straight through in the order top-left, top-right, bottom-right,
        // bottom-left.
        bg.background = WatermarkUtils.createRoundDrawable(
            bgColor, leftTop, rightTop,
            rightBottom, leftBottom
        )
    }
}
