/*
 * Edits one watermark inside a bottom popup. init copies every setting of the model into private
 * working fields, loads the item rows into waterList, then wires the row list, the color-and-size
 * tab and the header buttons. Row clicks, sliders, color pickers and the ImageDispatcher,
 * LocationDispatcher and crop-result callbacks write to those fields or rows, and most such
 * changes call buildWaterModel and redraw the single preview view kept in weatherLayout. The rows
 * are snapshotted as text on load and after each row change; closing by the back button or by
 * dismissal compares the two to decide whether to ask about saving. showDialog and dismissDialog
 * keep the app-wide showing flags in step, and saving goes through WaterSaveUtils before the popup
 * closes.
 */
package com.quadalin.wannengcamera.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.AiRecognizeActivity
import com.quadalin.wannengcamera.activity.MapSettingActivity
import com.quadalin.wannengcamera.activity.PhotoRouteActivity
import com.quadalin.wannengcamera.activity.ShootMainActivity
import com.quadalin.wannengcamera.activity.TimeShadingActivity
import com.quadalin.wannengcamera.info.ColorInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_77_Model
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.quadalin.wannengcamera.adapter.WaterLevelAdapter
import com.quadalin.wannengcamera.bridge.ImageDispatcher
import com.quadalin.wannengcamera.bridge.ImageDispatcher.ImageListener
import com.quadalin.wannengcamera.bridge.LocationListener
import com.quadalin.wannengcamera.bridge.LocationDispatcher
import com.quadalin.wannengcamera.bridge.WaterModelDispatcher
import com.quadalin.wannengcamera.bridge.WaterModelProvider
import com.quadalin.wannengcamera.utils.CameraUtils.CameraShotHelper
import com.quadalin.wannengcamera.utils.CameraConfig
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.LayoutToast
import com.quadalin.wannengcamera.utils.PictureUtils
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.WaterModelSource
import com.quadalin.wannengcamera.utils.WaterSaveUtils
import com.quadalin.wannengcamera.utils.WaterStyleUtils
import com.quadalin.wannengcamera.utils.WaterViewUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.utils.ImageSource
import com.quadalin.wannengcamera.mapsearch.PopupHelper
import com.quadalin.wannengcamera.mapsearch.EditKvDialog
import com.quadalin.wannengcamera.weight.TextSeekBar
import com.quadalin.wannengcamera.weight.imgeview.RoundedImageView
import com.utils.toolbox.KeyboardUtils
import com.utils.toolbox.baseUi.BaseActivity
import com.utils.toolbox.water.WaterModelSaver
import com.quadalin.wannengcamera.utils.PrefsStore
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

import java.util.ArrayList

/**
 * The camera opens it with (model, ShootMainActivity, watermark view) and the photo editor with
 * (activity, model, layout id, source flag); both share one popup and one pair of listeners.
 *
 * This is the editing popup for one watermark model. Every edit goes to the private working
 * fields, and a new model is built from them for the preview and for saving. The original model
 * object is not changed here.
 */
class WaterEditor(
    val activity: BaseActivity<*>,
    var modelObject: Any,
    var layoutId: Int,
    var layoutFlag: Int = 0
) : LocationListener, ImageListener, com.yalantis.ucrop.util.CutResultManager.Listener {


    /** The camera's watermark view, saved with the model. */
    var layoutView: View? = null

    /**
     * Used by the camera: the layout id comes from the model's template id and layoutFlag is 0.
     * This body runs after the primary constructor's init, so layoutView is still null while init
     * builds the preview and the panels.
     */
    constructor(waterModel: BaseWaterModel, activity: ShootMainActivity, layoutView: View) :
        this(activity, waterModel, WatermarkUtils2.getTemplateLayoutId(waterModel.id), 0) {
        this.layoutView = layoutView
    }

    /**
     * Non-null only when the host is ShootMainActivity; from any other host the changeWater call
     * in saveModel is skipped by the safe call, and SaveWaterModelAction passes null to
     * CameraShotHelper.update.
     */
    val cameraHolder: ImageSource? get() = (activity as? ShootMainActivity)?.watermarkHelp

    /**
     * Inflated once, on first access, with no parent; init, initColorPanel, setupClickListeners,
     * showDialog and the WaterCardUtils map and countdown updates all read their views from this
     * one instance.
     */
    private val rootViewLazy: Lazy<View> =
        lazy { LayoutInflater.from(activity).inflate(R.layout.water_edit_dialog, null) }

    /**
     * The cast throws ClassCastException if modelObject is not a BaseWaterModel, so both
     * constructors must pass one. Its id keys the drag order and item counts, and
     * UploadJsonCallback submits it.
     */
    private var model  : BaseWaterModel = modelObject as BaseWaterModel

    /**
     * The rows the editor edits, snapshots and builds models from. Being a val that is only
     * cleared and refilled, it stays the same instance that was handed to the WaterLevelAdapter
     * constructor.
     */
    private val waterList = ArrayList<Water_Level_Model>()
    private val adapter  : WaterLevelAdapter = WaterLevelAdapter(waterList)
    /**
     * Key/value popup for rows of type 8, 10 and 11; onCheckedClick fills it with the clicked row,
     * and its listener in setupClickListeners writes the edits back into waterList.
     */
    private var mapHelper : EditKvDialog
    /**
     * 1 means unscaled. The width slider sets progress / 100, so progress 120 gives 1.2, and
     * applyBarValues maps exactly 1 back to progress 50.
     */
    private var width      = 1f                     // 水印宽度
    private var bgColor : String = ""       // 品牌底色
    /**
     * Stays empty until the edit dialog callback stores a type-0 result here; it goes into every
     * built model and into the countdown card update.
     */
    private var time       = ""
    private var brandScaleX  = 1f                  // 品牌 logo x 缩放
    private var brandScaleY  = 1f                  // 品牌 y logo 缩放
    private var textColor  = "#FFFFFF"    // 基础文字颜色
    private var size       = 1f                     // 整体水印大小
    private var addressSize  = 1f                   // 地址大小
    private var titleColor = "#FFFFFF"    // 标题颜色
    private var themeColor = "#FFFFFF"    // 主题颜色
    private var theme1Color = "#FFFFFF"   // 主题1颜色

    private var patternTime    = ""
    private var dateIndex   = ""
    private var weatherIndex = ""
    private var loLa         = ""

    private var workTime   = ""
    /**
     * The three transparencies start at 100 and are replaced from the model in loadFromModel.
     * Reset takes defaults from WatermarkUtils, with title transparency 0 for watermarks that have
     * a bottom style.
     */
    private var bgTransparency    = 100f                // 整个背景透明度
    private var titleTransparency = 100f            // 标题透明度
    private var bottomTransparency = 100f           // 底部透明度
    private var mixerType  = true
    private var sceneWaterSize = 1f                 // Logo 大小
    private var beatModeTime   =  3                 // 双拍模式时间

    private var quickRemarkColor = "#d70106"
    private var quickRemarks = ""
    private var weatherStyle = ""           // 天气栏目 样式

    /**
     * The dismiss listener runs checkJsonAndSave only while this is true. Back, save and collect
     * clear it first, so the dismissal they cause does not ask a second time.
     */
    private var firstLaunch = true          // 首次关闭弹窗时检查修改
    /**
     * While true, opening the color-and-size tab loads every slider from the fields with
     * applyBarValues; after that the sliders keep their own positions until reset reloads them.
     */
    private var barsUnset = true            // 进度条只初始化一次

    /**
     * Row index of the last click in onCheckedClick; onPathChanged compares it with 7, 8, 9 and 10
     * to choose which corner-image row receives a picked path.
     */
    private var pendingType  = 0            // 最近点击的条目位置

    /**
     * Each entry joins a row's isC, title and value into one string; checkJsonAndSave compares the
     * two lists.
     */
    private val snapshotBefore = ArrayList<String>() // 保存修改前的水印数据
    private val snapshotAfter = ArrayList<String>()  // 保存修改后的水印数据
    private var mapImageView : RoundedImageView
    private var makeMapLayout : RelativeLayout
    private var countdownLayout : LinearLayout
    private var scrollView : ScrollView
    private var weatherLayout : LinearLayout
    private var recyclerView : RecyclerView

    private var mapLock = false                       // 地图位置锁定

    private var outLine = false

    private var round = false

    /**
     * The position, flip and height fields come from the model in loadFromModel, are replaced in
     * onPositionChanged without a redraw, and reach the next model through buildWaterModel.
     */
    private var picPosition = 0

    private var posX = 0f

    private var posY = 0f

    private var brandX = false

    private var brandY = false

    private var sb = 0

    /**
     * Both start at 0 and are overwritten in loadFromModel: color from brandStyle, later from
     * onStyleChanged; colour from themeStyle, later from the four style buttons and reset.
     */
    private var color = 0                              // 品牌样式

    private var colour = 0                             // 水印样式

    private var mapMLat = false

    private var lolaDiv = false

    /**
     * styleType is replaced by the QR dialog's choice. loLaIndex picks an entry of the formatted
     * coordinate list in onLocationResolved, so it must stay within that list.
     */
    private var styleType = 0                          // 二维码类型

    private var loLaIndex = 0                          // 经纬度格式选中样式索引

    private var weatherStyleIndex = 0                  // 天气格式选中样式索引

    private var workNumber = 0

    /**
     * These listeners are set from outside and called only after a save or a confirmed tip dialog;
     * an unset listener is skipped by the safe calls.
     */
    private var changeListener: WaterChangeListener? = null
    private var actionListener: WaterActionListener? = null
    private var dismissListener: PopupHelper.Callback? = null

    /**
     * A new DialogBuilder is created on every showDialog and kept so dismissDialog can close it.
     * Before the first show it is null, so dismissDialog then only clears the flags and notifies.
     */
    private var dialog: DialogBuilder? = null
    /**
     * Assigned by the first updateModeFor, inside loadFromModel, which runs before initColorPanel
     * reads it; any earlier read throws UninitializedPropertyAccessException.
     */
    private lateinit var modeView: View // 预览的水印视图

    /**
     * Order matters. The views must be found before loadFromModel, because updateModeFor renders
     * into weatherLayout and fits it to scrollView. loadFromModel must come before setupRecycler
     * and initColorPanel, which read waterList, the loaded colors and style, and modeView.
     */
    init {
        ImageDispatcher.setListener(this)
        LocationDispatcher.setListener(this)
        com.yalantis.ucrop.util.CutResultManager.register(this)

        val rootView = rootViewLazy.value

        recyclerView = rootView.findViewById(R.id.recycler_pop)
        weatherLayout = rootView.findViewById(R.id.weatherLL)
        scrollView = rootView.findViewById(R.id.scrollView)
        countdownLayout = rootView.findViewById(R.id.countdownLL)
        makeMapLayout = rootView.findViewById(R.id.rl_make_map)
        mapImageView = rootView.findViewById(R.id.map_img)
        // mapHelper has no initializer, so Kotlin requires it to be assigned in this block.
        mapHelper = EditKvDialog(activity)
        loadFromModel()

        setupRecycler()

        initColorPanel()

        setupClickListeners()
    }

    /**
     * Row clicks go to onCheckedClick. A selection change only redraws the preview, while a data
     * update goes through refreshWaterList and so also retakes the after-snapshot that drives the
     * save prompt.
     */
    private fun setupRecycler() {
        recyclerView.adapter = adapter
        adapter.w1 { _, view, position ->
            onCheckedClick(position, view)
        }
        adapter.setOnDataChangedListener(object : WaterLevelAdapter.OnDataChangedListener {
            override fun onSelectionChanged() {
                refreshPreview()
            }

            override fun onDataUpdated() {
                refreshWaterList()
            }
        })
        adapter.attachDragHelper(recyclerView)
        WaterInfoBuilder.updateItemCount(model.id, waterList.size, adapter)
        adapter.setOnItemDragListener(object : WaterLevelAdapter.OnItemDragListener {
            override fun onItemMoved(viewHolder: RecyclerView.ViewHolder, from: Int, to: Int, moved: Boolean) {
                LogUtils.e("拖拽结束：$from > $to > $moved")
                // Only a drop that really moved a row is handled. waterList is refilled from
                // adapter.O() so that buildWaterModel and the snapshot follow the dragged order,
                // saveDragOrder stores it, and the preview is redrawn.
                if (moved) {
                    LayoutToast.show(activity, R.layout.toast_adjusted)
                    waterList.clear()
                    waterList.addAll(adapter.O())
                    adapter.saveDragOrder()
                    updateModeFor(buildWaterModel(), true)
                    refreshWaterList()
                }
            }

            override fun onDragStart(viewHolder: RecyclerView.ViewHolder, position: Int) {
                LogUtils.e("拖拽开始：$position")
                LayoutToast.show(activity, R.layout.toast_move)
            }
        })
    }

    /**
     * 刷新水印布局数据
     *
     * @param fromOrder 是否清空拖动排序
     */
    private fun reloadWaterList(fromOrder: Boolean = false, mustHave: Boolean = true) {

        // Clearing the order writes an empty string under the per-id key and drops the adapter's
        // in-memory order. applySavedDragOrder then has no saved order to apply.
        if (fromOrder) {
            // 清空拖动保存的数据
            PrefsStore.getInstance(activity).putValue("WATER_DRAG_ORDER_" + model.id, "")
            adapter.clearTempDragOrder() // 清空拖动缓存列表
        }

        // Items are gathered as basic, extra, then custom, and applySavedDragOrder produces the final order.
        val water = ArrayList<Water_Level_Model>()
        water.addAll(WaterModelSource.getBasicItems(modelObject))
        water.addAll(WaterModelSource.getExtraItems(modelObject))
        water.addAll(WaterModelSource.getCustomItems(modelObject))

        // A reset passes false here; the drag-order key of this watermark is already set.
        if (mustHave) {
            adapter.setWaterId(model.id)
        }

        val tempList = adapter.applySavedDragOrder(water, activity)

        waterList.clear()
        waterList.addAll(tempList)

        adapter.s1(ArrayList(waterList))

        WaterInfoBuilder.updateItemCount(model.id, waterList.size, adapter)

    }

    /**
     * Row changes come through here. The after-snapshot is always taken, but the preview redraw
     * and notifyDataSetChanged are skipped while RecyclerView is computing a layout, because
     * notifying then makes RecyclerView throw IllegalStateException; a later refresh draws the
     * change.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshWaterList() {
        takeSnapshot(false)
        if (!recyclerView.isComputingLayout) {
            updateModeFor(buildWaterModel(), true)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Runs after the reset confirmation on the info tab and from BooleanResultCallback. It clears
     * the saved drag order, rebuilds the rows in gathering order without calling setWaterId, then
     * redraws under the same layout guard as refreshWaterList.
     */
    private fun resetOrder() {
        reloadWaterList(true, false)
        if (!recyclerView.isComputingLayout) {
            updateModeFor(buildWaterModel(), true)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Used after rows are added or removed (key/value insert or delete, DispatchAction,
     * UploadSuccessCallback): hands the adapter a copy of waterList, refreshes the item count,
     * then snapshots and redraws.
     */
    private fun reloadAdapter() {
        adapter.s1(ArrayList(waterList))
        WaterInfoBuilder.updateItemCount(model.id, waterList.size, adapter)
        refreshWaterList()
    }

    /**
     * Sets the preview's layout width directly, without a redraw. When the app's widthInfoList is
     * empty the base width is scaled, so base 300 with width 1.2 gives 360; otherwise the base is
     * used unscaled. WaterStyleUtils.toLayoutWidth then converts the result for the layout id.
     */
    private fun applyWaterWidth(view: View) {
        val baseWidth = WaterStyleUtils.getBaseWidth(layoutId, activity, colour)
        val targetWidth = if (MyApplication.init().getWaterSetting().widthInfoList.size == 0) {
            (baseWidth * width).toInt()
        } else {
            baseWidth
        }
        val layoutParams = view.layoutParams
        layoutParams.width = WaterStyleUtils.toLayoutWidth(targetWidth, layoutId)
        view.layoutParams = layoutParams
    }

    /**
     * Stores the pressed style (the buttons pass 0 to 3) as colour, lets WaterCardUtils adjust
     * bgTransparency and the background slider for it, redraws, highlights the button and hides
     * the width row for style 3. textStyles must hold at least four views; every caller passes the
     * four buttons.
     */
    private fun changeStyle(style: Int, linearSetWidth: LinearLayout, bgSeekBar: TextSeekBar, vararg textStyles: TextView) {
        colour = style
        bgTransparency = WaterCardUtils.applyStyleTransparency(style, bgTransparency, bgSeekBar)
        refreshPreview()
        WatermarkUtils.selectStyle(style, textStyles[0], textStyles[1], textStyles[2], textStyles[3])
        linearSetWidth.visibility = if (style == 3) View.GONE else View.VISIBLE
    }

    /**
     * 初始化水印顶部颜色调配板
     * */
    private fun initColorPanel() {
        // If the color-and-size container is not visible right after inflation, nothing in this
        // panel is wired: no slider listeners, color pickers, tab handlers or reset.
        val rootView = rootViewLazy.value
        val colorSizeLayout = rootView.findViewById<LinearLayout>(R.id.color_size_layout)
        if (colorSizeLayout.visibility != View.VISIBLE) {
            return
        }
        // This local shadows the field model; both refer to modelObject.
        val model = modelObject as BaseWaterModel
        val editInfo = rootView.findViewById<TextView>(R.id.editInfo)
        val colorSize = rootView.findViewById<TextView>(R.id.colorSize)
        val colorSizeSetting = rootView.findViewById<LinearLayout>(R.id.colorSizeSetting)
        val sizeSeekBar = rootView.findViewById<TextSeekBar>(R.id.sizeSeekBar)
        val widthSeekBar = rootView.findViewById<TextSeekBar>(R.id.widthSeekBar)
        val bgSeekBar = rootView.findViewById<TextSeekBar>(R.id.bg_seekBar)
        val titleSeekBar = rootView.findViewById<TextSeekBar>(R.id.title_seekBar)
        val bottomSeekBar = rootView.findViewById<TextSeekBar>(R.id.bottom_seekBar)
        val group = rootView.findViewById<LinearLayout>(R.id.group)
        val titleRc = rootView.findViewById<RecyclerView>(R.id.titleRc)
        val textColorTv = rootView.findViewById<TextView>(R.id.popup_text_color)
        val colorRc = rootView.findViewById<RecyclerView>(R.id.colorRc)
        val themeTv = rootView.findViewById<TextView>(R.id.theme_tv)
        val themeRc = rootView.findViewById<RecyclerView>(R.id.themeRc)
        val theme1Tv = rootView.findViewById<TextView>(R.id.theme1_tv)
        val theme1Rc = rootView.findViewById<RecyclerView>(R.id.theme1Rc)
        val linearSetWidth = rootView.findViewById<LinearLayout>(R.id.linear_set_width)
        val linearBgStyle = rootView.findViewById<LinearLayout>(R.id.linear_bg_style)
        val transparency = rootView.findViewById<TextView>(R.id.transparency)
        val linearTitleStyle = rootView.findViewById<LinearLayout>(R.id.linear_title_style)
        val linearBottomStyle = rootView.findViewById<LinearLayout>(R.id.linear_bottom_style)
        val linearWaterStyle = rootView.findViewById<LinearLayout>(R.id.linear_water_style)
        val textStyle1 = rootView.findViewById<TextView>(R.id.popup_text_style1)
        val textStyle2 = rootView.findViewById<TextView>(R.id.popup_text_style2)
        val textStyle3 = rootView.findViewById<TextView>(R.id.popup_text_style3)
        val textStyle4 = rootView.findViewById<TextView>(R.id.popup_text_style4)
        val linearAddressSize = rootView.findViewById<LinearLayout>(R.id.linear_address_size)
        val addressSeekBar = rootView.findViewById<TextSeekBar>(R.id.address_size_seekBar)
        linearAddressSize.visibility = if (WatermarkUtils.showAddressSize()) View.VISIBLE else View.GONE
        val linearWaterPopup = rootView.findViewById<LinearLayout>(R.id.linear_water_popup)
        val linearColor1 = rootView.findViewById<LinearLayout>(R.id.linear_water_color1)
        val linearColor2 = rootView.findViewById<LinearLayout>(R.id.linear_water_color2)
        val linearColor3 = rootView.findViewById<LinearLayout>(R.id.linear_water_color3)
        val linearColor4 = rootView.findViewById<LinearLayout>(R.id.linear_water_color4)
        if (WatermarkUtils.isTwoStyleWater()) {
            textStyle2.visibility = View.INVISIBLE
            textStyle3.visibility = View.INVISIBLE
        }
        // This GONE replaces the INVISIBLE set just above, so for two-style watermarks those two
        // buttons take no space.
        if (WatermarkUtils.isTwoStyleWater()) {
            textStyle2.visibility = View.GONE
            textStyle3.visibility = View.GONE
        }
        linearWaterStyle.visibility =
            if (WatermarkUtils.hasSunscreenStyle() || WatermarkUtils.isBackgroundWater() || WatermarkUtils.hasWaterStyle()) View.VISIBLE else View.GONE
        linearBgStyle.visibility = if (WatermarkUtils.hasBgStyle(model.id)) View.VISIBLE else View.GONE
        linearWaterPopup.visibility = if (linearWaterStyle.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        // Authentication watermarks reuse the background slider for a size, which is why
        // applyBarValues gives that bar another range and shifts its value.
        if (WatermarkUtils.hasTransparency(model.id) && !WatermarkUtils.hasBottomStyle(model.id)) {
            transparency.text = activity.getString(R.string.transparency)
        } else if (WatermarkUtils.isAuthenticationWater(model.id)) {
            transparency.text = activity.getString(R.string.authentication_size)
        }
        linearTitleStyle.visibility =
            if (WatermarkUtils.hasTitleStyle() || WatermarkUtils.hasBottomStyle(model.id)) View.VISIBLE else View.GONE
        linearBottomStyle.visibility = if (WatermarkUtils.hasBottomStyle(model.id)) View.VISIBLE else View.GONE
        textStyle4.visibility = if (WatermarkUtils.hasSunscreenStyle()) View.VISIBLE else View.GONE
        // 当前模式下不支持第四种样式
        val styleDisabled = WatermarkUtils.hasSunscreenStyle() && CameraConfig.mode == 1

        textStyle1.setOnClickListener {
            changeStyle(0, linearSetWidth, bgSeekBar, textStyle1, textStyle2, textStyle3, textStyle4)
        }
        textStyle2.setOnClickListener {
            changeStyle(1, linearSetWidth, bgSeekBar, textStyle1, textStyle2, textStyle3, textStyle4)
        }
        textStyle3.setOnClickListener {
            changeStyle(2, linearSetWidth, bgSeekBar, textStyle1, textStyle2, textStyle3, textStyle4)
        }
        textStyle4.setOnClickListener {
            // In that mode the fourth style is refused with a toast and colour stays as it was.
            if (styleDisabled) {
                ToastUtils.showShort(activity.getString(R.string.not_support_watermark_style))
                return@setOnClickListener
            }
            ToastUtils.showShort(activity.getString(R.string.without_sunscreen_hint))
            changeStyle(3, linearSetWidth, bgSeekBar, textStyle1, textStyle2, textStyle3, textStyle4)
        }
        // A saved style 3 that this mode refuses becomes style 1 in the working field, which later
        // model builds use.
        if (styleDisabled && colour == 3) {
            colour = 1
        }
        linearSetWidth.visibility = if (colour != 3) View.VISIBLE else View.GONE
        WatermarkUtils.selectStyle(colour, textStyle1, textStyle2, textStyle3, textStyle4)

        val hasTheme = WatermarkUtils.hasThemeColor()
        val hasTitleBackground = WatermarkUtils.hasTitleBackground()
        val showTheme1 = WatermarkUtils.hasTheme1(model.id) || hasTitleBackground
        themeRc.visibility = if (hasTheme) View.VISIBLE else View.GONE
        theme1Rc.visibility = if (showTheme1) View.VISIBLE else View.GONE
        val showTitle = WatermarkUtils.hasTitleStyle() || WatermarkUtils.hasBottomColor()
        titleRc.visibility = if (showTitle) View.VISIBLE else View.GONE
        linearColor1.visibility = if (showTitle) View.VISIBLE else View.GONE
        linearColor2.visibility =
            if (!WatermarkUtils.isThemeColorOnly() && !WatermarkUtils.hideTextColor()) View.VISIBLE else View.GONE
        linearColor3.visibility = if (hasTheme) View.VISIBLE else View.GONE
        linearColor4.visibility = if (showTheme1) View.VISIBLE else View.GONE
        // Labels are assigned in order and later matches win: a title background overrides the
        // theme1 and bottom-color labels, and usesTitleColor overrides the background label of the
        // text row.
        if (WatermarkUtils.hasTheme1(model.id)) {
            themeTv.text = "主题1"
        } else if (WatermarkUtils.hasBottomColor()) {
            themeTv.text = "底部底色"
        }
        if (hasTitleBackground) {
            themeTv.text = "标题底色"
            theme1Tv.text = "背景底色"
        }
        if (WatermarkUtils.usesBackgroundColor() || WatermarkUtils.isBackgroundWater()) {
            textColorTv.text = "背景底色"
        }
        if (WatermarkUtils.usesTitleColor()) {
            textColorTv.text = "标题底色"
        }
        // Theme-only watermarks keep the text label's space but hide its color list, and force the
        // theme row on even when hasThemeColor is false.
        if (WatermarkUtils.isThemeColorOnly()) {
            textColorTv.visibility = View.INVISIBLE
            colorRc.visibility = View.GONE
            themeRc.visibility = View.VISIBLE
            themeTv.visibility = View.VISIBLE
        }
        // The dashed frame is dropped only for the sunscreen watermark already in style 3.
        group.setBackgroundResource(R.drawable.dash_gap_line)
        if (WatermarkUtils.hasSunscreenStyle() && colour == 3) {
            group.setBackgroundResource(0)
        }

        // 绑定 SeekBar
        WatermarkUtils.bindSizeSeekBar(sizeSeekBar, 1) { value ->
            size = value
            refreshPreview()
        }
        WatermarkUtils.bindAddressSeekBar(addressSeekBar) { value ->
            addressSize = value
            refreshPreview()
        }
        LogUtils.e("最大最小：" + model.size + " > " + model.width)
        widthSeekBar.setRange(150, 50)
        widthSeekBar.setLabels("窄", "宽")
        applyWaterWidth(modeView)
        val handler = Handler(Looper.getMainLooper())
        // Each move saves the width for this watermark id at once through
        // WaterStyleUtils.saveWidth and resizes the preview immediately, while the full redraw
        // waits: the move cancels the pending post on this handler, which nothing else uses, and
        // schedules a new one 100 ms later, so a fast drag redraws once after it stops.
        widthSeekBar.setOnProgressListener { progress ->
            width = progress * 1.0f / 100
            WaterStyleUtils.saveWidth(model.id, width)
            applyWaterWidth(modeView)
            // 拖动时延迟刷新预览
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ refreshPreview() }, 100L)
        }
        // Like the size and address bindings, each transparency slider writes its field and
        // redraws at once; slider changes never touch the row snapshots.
        WatermarkUtils.bindTransparencySeekBar(bgSeekBar) { value ->
            bgTransparency = value
            refreshPreview()
        }
        WatermarkUtils.bindTransparencySeekBar(titleSeekBar) { value ->
            titleTransparency = value
            refreshPreview()
        }
        WatermarkUtils.bindTransparencySeekBar(bottomSeekBar) { value ->
            bottomTransparency = value
            refreshPreview()
        }

        // One list per color row, each built around the color loaded from the model; the second
        // argument differs for each row.
        val textColors = WaterStyleUtils.getColorList(textColor, 0)
        val themeColors = WaterStyleUtils.getColorList(themeColor, 1)
        val theme1Colors = WaterStyleUtils.getColorList(theme1Color, 2)
        val titleColors = WaterStyleUtils.getColorList(titleColor, 3)
        val colorAdapter = WatermarkUtils.createColorAdapter(textColors)
        // Watermarks with theme1 take the theme row from getThemeColorList, and the theme1 row
        // uses theme1Colors only for title-background watermarks.
        val themeAdapter = WatermarkUtils.createColorAdapter(
            if (WatermarkUtils.hasTheme1(model.id)) WaterStyleUtils.getThemeColorList(themeColor) else themeColors
        )
        val theme1Adapter = WatermarkUtils.createColorAdapter(
            if (hasTitleBackground) theme1Colors else WaterStyleUtils.getTheme1ColorList(theme1Color)
        )
        val titleAdapter = WatermarkUtils.createColorAdapter(titleColors)
        colorRc.adapter = colorAdapter
        themeRc.adapter = themeAdapter
        theme1Rc.adapter = theme1Adapter
        titleRc.adapter = titleAdapter
        // The first argument of showSelectedColor picks the field: 0 title, 1 text, 2 theme, 3
        // theme1, matching setColorByType.
        titleAdapter.w1 { _, _, position -> showSelectedColor(0, position, titleAdapter) }
        colorAdapter.w1 { _, _, position -> showSelectedColor(1, position, colorAdapter) }
        themeAdapter.w1 { _, _, position -> showSelectedColor(2, position, themeAdapter) }
        theme1Adapter.w1 { _, _, position -> showSelectedColor(3, position, theme1Adapter) }

        // 编辑信息页签
        editInfo.setOnClickListener {
            // The info tab shows the row list and hides both the color container and its settings.
            colorSize.isSelected = false
            editInfo.isSelected = true
            colorSizeSetting.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            colorSizeLayout.visibility = View.GONE
            WatermarkUtils.setIndicator(activity, editInfo, R.drawable.pop_indicator_shape)
            WatermarkUtils.setIndicator(activity, colorSize, R.mipmap.zero_water)
        }
        // 颜色大小页签
        colorSize.setOnClickListener {
            colorSize.isSelected = true
            editInfo.isSelected = false
            colorSizeSetting.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            colorSizeLayout.visibility = View.VISIBLE
            WatermarkUtils.setIndicator(activity, editInfo, R.mipmap.zero_water)
            WatermarkUtils.setIndicator(activity, colorSize, R.drawable.pop_indicator_shape)
            if (barsUnset) {
                barsUnset = false
                applyBarValues(widthSeekBar, sizeSeekBar, bgSeekBar, titleSeekBar, bottomSeekBar, addressSeekBar)
            }
        }
        // 重置
        rootView.findViewById<TextView>(R.id.reset).setOnClickListener {
            // On the info tab, reset asks through tip dialog 16 and only restores the default row
            // order. On the color tab it restores size, width and transparency defaults, takes
            // entry 1 of the title and theme lists and the default indexes of the text and theme1
            // lists, so each list must be long enough for those indexes, then reloads the sliders
            // and style buttons.
            if (editInfo.isSelected) {
                WatermarkUtils.showTipDialog(activity, 16, false) { resetOrder() }
                return@setOnClickListener
            }
            width = 1f
            size = 1f
            addressSize = 1f
            bgTransparency = WatermarkUtils.defaultBgTransparency(model.id)
            titleTransparency = if (WatermarkUtils.hasBottomStyle(model.id)) 0f else 100f
            bottomTransparency = WatermarkUtils.defaultBottomTransparency(model.id)
            val theme1Index = WaterStyleUtils.defaultTheme1Index()
            val textIndex = WaterStyleUtils.defaultTextColorIndex()
            // setColorByType is used instead of applyColor so the preview is redrawn once, at the
            // end, instead of four times.
            setColorByType(0, titleAdapter.O()[1].color)
            setColorByType(1, colorAdapter.O()[textIndex].color)
            setColorByType(2, themeAdapter.O()[1].color)
            setColorByType(3, theme1Adapter.O()[theme1Index].color)
            selectColor(titleAdapter, 1)
            selectColor(colorAdapter, textIndex)
            selectColor(themeAdapter, 1)
            selectColor(theme1Adapter, theme1Index)
            // The sliders reload from the fields just reset, so width 1 and size 1 both show
            // progress 50.
            applyBarValues(widthSeekBar, sizeSeekBar, bgSeekBar, titleSeekBar, bottomSeekBar, addressSeekBar)
            // The default style is 1; first-style watermarks get 0, two-style and fourth-style
            // ones get 3, and the first matching check wins.
            colour = 1
            if (WatermarkUtils.defaultsToFirstStyle()) {
                colour = 0
            } else if (WatermarkUtils.isTwoStyleWater() || WatermarkUtils.defaultsToFourthStyle()) {
                colour = 3
            }
            WatermarkUtils.selectStyle(colour, textStyle1, textStyle2, textStyle3, textStyle4)
            // For this model the logo size returns to 1 and the two logo rows get fixed isC flags
            // before the list is redrawn.
            if (model is Water_77_Model) {
                sceneWaterSize = 1f
                for (item in waterList) {
                    when (item.title) {
                        "Logo大小调整" -> item.isC = false
                        "Logo样式" -> item.isC = true
                    }
                }
                adapter.notifyDataSetChanged()
            }
            refreshPreview()
        }
        // Leaves the popup on the info tab, which also hides the color container that the check at
        // the top of this method required to be visible.
        editInfo.performClick()
    }

    /**
     * Converts the working fields to slider progress in the fixed order width, size, background,
     * title, bottom, address, so callers must pass all six in that order. Width 1.2 gives 70 and
     * address size 0.8 gives 30; size uses (size − 1) / 0.014 + 51, so 1.14 gives about 61 before
     * toInt truncates, and exactly 1 shows 50. For authentication watermarks the background bar
     * gets another range and its value drops by 50, so 120 shows as 70.
     */
    private  fun applyBarValues(vararg bars: TextSeekBar) {
        var bgProgress = bgTransparency.toInt()
        val waterId = (modelObject as BaseWaterModel).id

        if (WatermarkUtils.isAuthenticationWater(waterId)) {
            bars[2].setRange(150, 50)
            bgProgress -= 50
        }

        val widthProgress = if (width == 1f) {
            50f // 默认缩放 1.0
        } else {
            width * 100 - 50
        }

        val sizeProgress = if (size == 1f) {
            50f // 默认缩放 1.0
        } else {
            (size - 1f) / 0.014f + 51f
        }

        val addressSizeProgress = if (addressSize == 1f) {
            50f // 默认缩放 1.0
        } else {
            addressSize * 100 - 50
        }

        LogUtils.e("水印大小：$sizeProgress")

        bars[0].setValue(widthProgress.toInt())
        bars[1].setValue(sizeProgress.toInt())
        bars[2].setValue(bgProgress)
        bars[3].setValue(titleTransparency.toInt())
        bars[4].setValue(bottomTransparency.toInt())
        bars[5].setValue(addressSizeProgress.toInt())
    }

    // 设置按钮点击事件
    private fun setupClickListeners() {
        // The back, collect and save buttons each clear firstLaunch before acting, so the
        // dismissal they cause does not run the change check again.
        rootViewLazy.value.apply {
            findViewById<AppCompatImageView>(R.id.include_title_back).setOnClickListener { onBackClick(it) }
            findViewById<TextView>(R.id.collect_water).apply {
                setOnClickListener { onCollectClick(it) }
            }
            findViewById<TextView>(R.id.save_water).apply {
                setOnClickListener { onSaveClick(it) }
            }

        }
        // onDelete removes the row at the given position and rebuilds the adapter; onSave either
        // inserts a new row or edits the existing one.
        mapHelper.setListener(object : EditKvDialog.OnEditKvListener {
            override fun onDelete(position: Int) {
                waterList.removeAt(position)
                reloadAdapter()
            }

            override fun onSave(key: String, value: String, position: Int, highlighted: Boolean) {
                KeyboardUtils.hideSoftInput(activity)
                // When the adapter row's itemType is 11, a new row built from key, value and
                // highlight is inserted at that position, pushing the clicked row down. Any other
                // row is edited in place in both waterList and adapter.O(), and a renamed type-8
                // row is also passed to WaterInfoBuilder.renameItem with its old and new titles.
                val itemType = adapter.O()[position].itemType
                val title = waterList[position].title
                if (itemType == 11) {
                    waterList.add(position, Water_Level_Model(10, key, value, true, isHighlighted = highlighted))
                    reloadAdapter()
                } else {
                    waterList[position].title = key
                    waterList[position].value = value
                    waterList[position].isHighlighted = highlighted
                    adapter.O()[position].title = key
                    adapter.O()[position].value = value
                    adapter.O()[position].isHighlighted = highlighted
                    if (key != title && itemType == 8) {
                        WaterInfoBuilder.renameItem(modelObject, title, key)
                    }
                    refreshWaterList()
                }
                LogUtils.e("onEditKVListener：" + key + "> " + value + " " + adapter.O()[position].itemType)
            }
        })
    }

    /**
     * 从外部 model 加载水印参数
     * */
    private fun loadFromModel() {
        // Rows are loaded and the before-snapshot taken first, then the preview is rendered
        // straight from the incoming model with update false. Only after that are the working
        // fields copied, and they must be set before initColorPanel or any buildWaterModel call
        // reads them.
        reloadWaterList()
        takeSnapshot(true)
        updateModeFor(model, false)
        val mode = modelObject as BaseWaterModel
        mapLock = mode.isMapLock
        outLine = mode.isOutLine
        round = mode.isRound
        picPosition = mode.picPosition

        posX = mode.x
        posY = mode.y
        brandX = mode.brandX
        brandY = mode.brandY
        sb = mode.displayHeight

        textColor = mode.textColor
        titleColor = mode.titleColor
        themeColor = mode.themeColor
        theme1Color = mode.theme1Color
        colour = mode.themeStyle
        color = mode.brandStyle

        patternTime = mode.patternTime
        dateIndex = mode.dateIndex
        weatherIndex = mode.weatherIndex
        loLa = mode.loLa
        loLaIndex = mode.loLaIndex
        workTime = mode.workTime
        workNumber = mode.workNumber

        width = mode.width
        bgTransparency = mode.bgTransparency
        titleTransparency = mode.titleTransparency
        bottomTransparency = mode.bottomTransparency
        bgColor = mode.brandColor
        size = mode.size
        addressSize = mode.addressSize

        mixerType = mode.isMixerType
        mapMLat = mode.isShootLaLo
        beatModeTime = mode.beatModeTime
        styleType = mode.qrCodeType
        quickRemarkColor = mode.quickRemarkColor
        quickRemarks = mode.quickRemarks
        weatherStyle = mode.weatherStyle
        weatherStyleIndex = mode.weatherStyleIndex
        lolaDiv = mode.isLolaDiv
        sceneWaterSize = mode.sceneWaterSize

    }

    // 记录水印条目的快照，用于判断是否修改
    private fun takeSnapshot(before: Boolean) {
        // A row with isC true, title 地点 and value X becomes "true地点X". The before list is taken
        // once in loadFromModel, the after list on every refreshWaterList.
        val list = if (before) snapshotBefore else snapshotAfter
        list.clear()
        for (i in 0 until waterList.size) {
            list.add("${waterList[i].isC}${waterList[i].title}${waterList[i].value}")
        }
    }

    // 显示弹窗
    fun showDialog() {
        // The app-wide flag makes a second call return while an editor popup is showing. The popup
        // is set non-cancelable and ignores outside touches, so it closes through dismissDialog;
        // its dismiss listener runs the change check once if no header button ran first.
        if (MyApplication.isWaterEditShowing) return // 弹窗已经显示了

        dismissListener?.onShow()
        dialog = DialogBuilder(activity)

        MyApplication.isWaterEditShowing = true
        PrefsStore.setDialogShowing(true)

        dialog!!.setContentView(rootViewLazy.value)
            .setPosition(DialogPosition.BOTTOM)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setOnDismissListener {
                checkOnFirstShow(this@WaterEditor)
            }.show()

    }

    /**
     * Runs the change check only while firstLaunch is still true, then clears it so later
     * dismissals skip it.
     */
    private  fun checkOnFirstShow(self : WaterEditor) {
        if (self.firstLaunch) {
            self.checkJsonAndSave()
            self.firstLaunch = false
        }
    }

    /**
     * Every working field is passed positionally, so a new field must be added here and to
     * WaterModelSource.buildModel at the same position. Callers use the result for the preview,
     * saving, intents and crop handling.
     */
    private fun buildWaterModel() : BaseWaterModel {
        return WaterModelSource.buildModel(
            modelObject, waterList, time,
            countdownLayout, brandScaleX, brandScaleY,
            makeMapLayout, width, size, addressSize,
            textColor, titleColor, themeColor, theme1Color,
            colour, color,
            patternTime, dateIndex, weatherIndex,
            workTime, workNumber,
            bgTransparency, titleTransparency, bottomTransparency,
            mixerType, sceneWaterSize,
            outLine, round, picPosition, bgColor,
            posX, posY, brandX, brandY, mapLock, mapMLat,
            beatModeTime, styleType, quickRemarkColor,
            weatherStyleIndex, loLaIndex, sb, lolaDiv
        )
    }

    /**
     * The camera update, the change listener and the closing of the popup all happen inside the
     * WaterSaveUtils callback, which receives both the original and the rebuilt model.
     */
    private fun saveModel() {
        val newModel = buildWaterModel()
        WaterSaveUtils.saveWater(activity, modelObject as BaseWaterModel, newModel) {
            cameraHolder?.changeWater(newModel)
            changeListener?.onWaterChanged()
            dismissDialog()
        }
    }

    /**
     * The collect dialog reports through UploadJsonCallback, which submits the entered text and
     * JSON.
     */
    private fun onCollectClick(view: View) {
        firstLaunch = false
        CollectDialog(activity, "", UploadJsonCallback(this)).show()
    }

    private fun onSaveClick(view: View) {
        firstLaunch = false
        saveModel()
    }

    private fun onBackClick(view: View) {
        firstLaunch = false
        checkJsonAndSave()
    }


    // 水印数据有修改时提示保存
    private fun checkJsonAndSave() {
        // The lists are compared as their toString text. The prompt appears only when they differ
        // and the after text has at least 10 characters; if no row change ever happened the after
        // list is still empty, its text is [] with 2 characters, and the popup just closes.
        // Colors, sizes and transparencies are not in the snapshots, so changing only those closes
        // without asking.
        val jsonBefore = snapshotBefore.toString()
        val jsonAfter = snapshotAfter.toString()
        val checkJson = jsonBefore == jsonAfter


        LogUtils.e("checkJson： $checkJson \n $snapshotBefore \n $snapshotAfter")
        if (!checkJson && snapshotAfter.toString().length >= 10) {
            // Choosing save calls saveModel, which closes the popup in its callback; declining
            // closes at once and drops the unsaved drag order held by the adapter.
            WatermarkUtils.showSaveTipDialog(activity) {
                if (it) {
                    saveModel()
                } else {
                    dismissDialog()
                    adapter.clearTempDragOrder()
                }
            }
        } else { // 水印数据未修改
            dismissDialog()
            adapter.clearTempDragOrder() // 清空拖动
        }

    }

    /**
     * The flags are cleared and the dismiss listener told before closing, so the host sees the
     * popup as closed even when dialog is still null.
     */
    fun dismissDialog() {
        PrefsStore.setDialogShowing(false)
        dismissListener?.onDismiss()
        MyApplication.isWaterEditShowing = false
        dialog?.dismiss()
    }

    fun setDismissListener(listener: PopupHelper.Callback?) {
        dismissListener = listener
    }

    fun setChangeListener(listener: WaterChangeListener) {
        changeListener = listener
    }

    fun setActionListener(listener: WaterActionListener) {
        actionListener = listener
    }

    /**
     * An overload chosen by argument type: a WaterActionListener passed under this name is stored
     * as actionListener, like setActionListener, and setChangesListener is the WaterChangeListener
     * counterpart of setChangeListener.
     */
    fun setChangeListener(listener: WaterActionListener) {
        actionListener = listener
    }

    fun setChangesListener(listener: WaterChangeListener) {
        changeListener = listener
    }

    /**
     * The provider goes to WaterModelDispatcher; the editor keeps no reference to it.
     */
    fun setWaterModelProvider(provider: WaterModelProvider) = WaterModelDispatcher.setProvider(provider)


    // 监听图片地址
    override fun onPathChanged(path: String) {
        // Every row is checked against the same path. Rows titled 签名 or 底纹设置 take it whatever
        // pendingType is, as does 右上角标志 when the last clicked index was 8 with corner images or 10
        // with mark images; 上传右下角 takes it only after PictureUtils.processImage calls back, when
        // the index was 7 or 9 for those same features. Each matching row redraws separately.
        for (item in waterList) {
            val isShading = item.title == "底纹设置"
            val cornerBottom = WatermarkUtils.hasCornerImages() && pendingType == 7
            val cornerTop = WatermarkUtils.hasCornerImages() && pendingType == 8
            val markBottom = WatermarkUtils.hasMarkImages() && pendingType == 9
            val markTop = WatermarkUtils.hasMarkImages() && pendingType == 10
            val isBottomRight = item.title == "上传右下角" && (cornerBottom || markBottom)
            val isTopRight = item.title == "右上角标志" && (cornerTop || markTop)
            // 更新匹配的标题项内容
            if (item.title != "签名" && !isShading && !isTopRight) {
                if (isBottomRight) {
                    PictureUtils.processImage(activity, path) {
                        item.value = path
                        refreshWaterList()
                    }
                }
            } else {
                item.value = path
                refreshWaterList()
            }
            LogUtils.e("图片地址：" + item.title + " > " + item.value + " > " + path + " > " + pendingType)
        }

    }


    // 监听品牌样式变化水印的相关参数
    override fun onStyleChanged(
        scaleX: Float,
        scaleY: Float,
        hasOutline: Boolean,
        isRound: Boolean,
        path: String,
        bgColor: String,
        styleIndex: Int
    ) {
        // Every 品牌图片 row takes the new path; scale, outline, rounding, background color and style
        // index are stored for buildWaterModel, and a single refreshWaterList snapshots and
        // redraws.
        for (item in waterList) {
            if (item.title == "品牌图片") {
                item.value = path
            }
        }

        brandScaleX = scaleX
        brandScaleY = scaleY
        outLine = hasOutline
        round = isRound
        this.bgColor = bgColor
        color = styleIndex
        refreshWaterList()
        LogUtils.e("品牌图片：$bgColor > $scaleY > $path")
    }

    // 获取最新的 经纬度信息 和 地址信息
    override fun onLocationResolved(
        address: String,
        lo: String,
        la: String,
        lock: Boolean,
        useLaLo: Boolean
    ) {
        // 地点 rows take the address and set the working mapLock. 经纬度 rows are rewritten only when
        // useLaLo is true, from entry loLaIndex of the list built from la and lo, so both must
        // parse as doubles and the index must be in range or an exception escapes; mapMLat follows
        // useLaLo whenever such a row exists.
        for (item in waterList) {
            when (item.title) {
                "地点" -> {
                    item.value = address
                    mapLock = lock
                }
                "经纬度" -> {
                    if (useLaLo) {
                        item.value = DataUtils.getLaloList(la.toDouble(), lo.toDouble())[loLaIndex]
                    }
                    mapMLat = useLaLo
                }
            }
        }

        refreshWaterList()
    }

    /**
     * Crop results are handed over with a model built from the current working fields, so unsaved
     * edits go along.
     */
    override fun onCutResult(selectImages: List<com.yalantis.ucrop.model.CutInfo>) {
        WaterCardUtils.onImagesSelected(activity, selectImages, buildWaterModel())
    }

    /**
     * Only stores position, flip and height; nothing is redrawn here, and the values take effect
     * at the next buildWaterModel.
     */
    override fun onPositionChanged(
        position: Int,
        x: Float,
        y: Float,
        flipX: Boolean,
        flipY: Boolean,
        bitmap: String,
        height: Int
    ) {
        picPosition = position
        posX = x
        posY = y
        brandX = flipX
        brandY = flipY
        sb = height
    }

    // 获取地图位置图片
    override fun onBitmapReady(bitmap: Bitmap) {

        // Shows the map picture in the map card; rows and working fields stay as they were.
        mapImageView.setImageBitmap(bitmap)

        LogUtils.e("修改地图位置：" + bitmap.width + " > " + bitmap.height)
    }

    /**
     * For example la 31.2 and lo 121.5 give "31.2,121.5". Each 地图 row also takes the lock flag on
     * the row itself, not in the working mapLock.
     */
    override fun onCoordinates(lo: String, la: String, lock: Boolean) {
        // 纬度在前，经度在后
        val logLat = "$la,$lo"

        for (item in waterList) {
            if (item.title == "地图") {
                item.value = logLat
                item.mapLock = lock
            }
        }
        refreshWaterList()
    }

    /**
     * Renders into one preview view: the first child of weatherLayout is reused when present,
     * otherwise layoutId is inflated, rendered and added. The VIP marker is hidden after each
     * render, map and countdown cards are updated once per matching row, and the preview is then
     * fitted to the scroll view. update is false only for the first render from loadFromModel.
     */
    private fun updateModeFor(model: BaseWaterModel, update: Boolean) {
        val showSection = WatermarkUtils.showsSection(model) || WatermarkUtils.showsSectionById(model.id)
        if (weatherLayout.childCount > 0) {
            modeView = weatherLayout.getChildAt(0)
            WaterViewUtils.Renderer.render(model, layoutId, modeView, update, showSection = showSection)
            modeView.findViewById<View>(R.id.water_image_vip).visibility = View.GONE
        } else {
            modeView = LayoutInflater.from(activity).inflate(layoutId, null)
            WaterViewUtils.Renderer.render(model, layoutId, modeView, update, showSection = showSection)
            modeView.findViewById<View>(R.id.water_image_vip).visibility = View.GONE
            weatherLayout.addView(modeView)
        }

        if (WatermarkUtils.hasMapItem() || WatermarkUtils.hasCountdownItem(model)) {
            for (waterModel in waterList) {
                when (waterModel.title) {
                    "地图", "导航二维码" -> WaterCardUtils.updateMapView(model, rootViewLazy.value)
                    "竣工倒计时" -> WaterCardUtils.updateCountdown(waterModel, rootViewLazy.value, time)
                }
            }
        }
        WaterCardUtils.fitPreview(weatherLayout, scrollView)
    }

    /**
     * Dispatches by row type, then by title. Branches that return end here; the others fall
     * through to the type checks below, so a type-2 row without a return, such as 海拔, also reaches
     * WaterCardUtils.showEditDialog. Types 8, 10 and 11 end in the key/value popup, type 12 opens
     * an activity, and type-6 rows other than logo size do nothing.
     */
    private fun onCheckedClick(index: Int, itemView: View) {
        pendingType = index
        val itemModel = modelObject as BaseWaterModel
        val waterModel = waterList[index]
        val checkBox: CheckBox? = itemView.findViewById(R.id.cb_box)

        // A click on an unchecked row only checks it, and a second click opens its editor; rows
        // without a cb_box go straight on.
        if (checkBox != null && !checkBox.isChecked) {
            checkBox.isChecked = true
            return // 如果没有选中 先勾选
        }

        if (waterModel.type == 2) {
            // Verification rows have no editor.
            if (waterModel.title == "验证样式" || waterModel.title == "真实验证") {
                return
            }
            when (waterModel.title) {
                "个人名片(自动)" -> {
                    PersonalDialog(activity, itemModel).show()
                    return
                }

                // 形状
                "形状" -> {
                    ShapeDialog(activity, waterModel.value.toInt()) { style ->
                        adapter.O()[index].value = style.toString()
                        refreshWaterList()
                    }.show()
                    return
                }

                "海拔" -> WaterCardUtils.showItemDialog(activity, index, 4, waterModel, adapter) { _, _ -> }

                "速度" -> WaterCardUtils.showItemDialog(activity, index, 6, waterModel, adapter) { _, _ -> }

                "方位角" -> WaterCardUtils.showItemDialog(activity, index, 5, waterModel, adapter) { _, _ -> }

                "经纬度" -> {
                    // Values starting with the app's SIGN open mode 0 of the item dialog; the
                    // others open mode 2 preselected at loLaIndex.
                    if (waterModel.value.startsWith(MyApplication.init().SIGN)) {
                        WaterCardUtils.showItemDialog(activity, index, 0, waterModel, adapter) { _, _ -> }
                    } else {
                        WaterCardUtils.showItemDialog(
                            activity, index, 2, waterModel, adapter, selectIndex = loLaIndex
                        ) { v, divided ->
                            if (v.contains(",")) {
                                // The result is read as flag, index, lat, lon: "true,3,31.2,121.5"
                                // sets mapMLat true, loLaIndex 3 and loLa "31.2,121.5". With fewer
                                // than four parts only lolaDiv changes, and a non-numeric index
                                // throws.
                                val list = v.split(",")
                                if (list.size > 3) {
                                    mapMLat = list[0].toBoolean()
                                    loLaIndex = list[1].toInt()
                                    loLa = list[2] + "," + list[3]
                                }
                            }
                            lolaDiv = divided
                        }
                    }
                }

                // 前后摄像头双拍模式
                "前后摄像头双拍模式" -> {
                    // The chosen time is stored and the row's text replaced through the adapter
                    // with the formatted beat-mode text.
                    BeatModeDialog(activity, beatModeTime) { modeTime ->
                        beatModeTime = modeTime
                        adapter.updateItem(index, waterModel.title, DataUtils.getBeatModeText(modeTime), true, false)
                    }.show()
                    return
                }

                //  天气栏目样式
                "天气样式" -> {
                    // The style index goes in as text and comes back parsed with toInt, so the
                    // dialog must return a number.
                    RemarkColorDialog(activity, weatherStyle, weatherStyleIndex.toString(), 1) { cont, styleIndex ->
                        weatherStyle = cont
                        weatherStyleIndex = styleIndex.toInt()
                        adapter.O()[index].value = cont
                        refreshWaterList()
                    }.show()
                    return
                }

                // 快速备注
                "快速备注" -> {
                    RemarkColorDialog(activity, quickRemarks, quickRemarkColor) { remarks, remarkColor ->
                        quickRemarks = remarks
                        quickRemarkColor = remarkColor
                        adapter.O()[index].value = remarks
                        refreshWaterList()
                    }.show()
                    return
                }

                "拍照路线" -> {
                    // Both the route and the map activity receive a model built from the working
                    // fields under water_data_type, so unsaved edits go with them.
                    val intent = Intent(activity, PhotoRouteActivity::class.java)
                    intent.putExtra("water_data_type", buildWaterModel())
                    activity.startActivity(intent)
                    return
                }

                "新版地图" -> {
                    val intent = Intent(activity, MapSettingActivity::class.java)
                    intent.putExtra("water_data_type", buildWaterModel())
                    activity.startActivity(intent)
                    return
                }

                // 导航二维码
                "导航二维码" -> {
                    // For model id 108 this row opens nothing.
                    if (itemModel.id == "108") {
                        return
                    }
                    // The dialog is seeded with the original model's loLa and address, not the
                    // working loLa; the chosen type is stored and only the map card is redrawn.
                    val qrCodeDialog = QrCodeDialog(activity, itemModel.loLa, itemModel.address) { type ->
                        styleType = type
                        WaterCardUtils.updateMapView(buildWaterModel(), rootViewLazy.value)
                    }
                    qrCodeDialog.show()
                    return
                }

                // their pickers open below (WaterCardUtils.showEditDialog), not the free-text popup too
                "结束时间", "时间标题", "竣工倒计时" -> {}

                else -> {
                    // Mode 7 returns text whose first five characters become workTime and whose
                    // part after two U+2000 spaces is parsed as workNumber: "08:30", two U+2000,
                    // then "5" gives 08:30 and 5. Shorter text or a missing separator throws.
                    WaterCardUtils.showItemDialog(activity, index, 7, waterModel, adapter) { text, _ ->
                        workTime = text.subSequence(0, 5).toString()
                        workNumber = text.split("\u2000\u2000")[1].toInt()
                        LogUtils.e("workNumber showTypeDialog：$workNumber")
                    }
                }
            }
        }

        // Values starting with SIGN open mode 0; the others open mode 1 preselected with
        // weatherIndex, and the picked index is stored.
        if (waterModel.type == 3) {
            if (waterModel.value.startsWith(MyApplication.init().SIGN)) {
                WaterCardUtils.showItemDialog(activity, index, 0, waterModel, adapter, "0X123") { _, _ -> }
            } else {
                WaterCardUtils.showItemDialog(activity, index, 1, waterModel, adapter, weatherIndex) { v, _ ->
                    weatherIndex = v
                }
            }
        }


        // Logo 大小调整
        if (waterModel.type == 6 && waterModel.title == "Logo大小调整") {
            // The new logo size is always stored, but the preview redraws at once only for
            // watermarks that ask for it or a Water_77_Model; others show it at the next redraw.
            LogUtils.e("保存的：$sceneWaterSize")
            PhotoSizeDialog(activity, sceneWaterSize) { result ->
                sceneWaterSize = result
                if (WatermarkUtils.refreshOnLogoSize() || itemModel is Water_77_Model) {
                    refreshWaterList()
                }
            }.show()
            return
        }

        // Other type-6 rows have no editor.
        if (waterModel.type == 6) {
            return
        }

        if (waterModel.type == 9) {
            WaterCardUtils.showItemDialog(activity, index, 3, waterModel, adapter) { _, _ -> }
            return
        }


        // 限制自定义项的数量
        if (waterModel.type == 11) {

            // Adding is refused once 15 rows of type 10 exist; with 14, one more can still be
            // added through the key/value popup.
            var customCount = 0
            waterList.forEach {
                if (it.type == 10) {
                    ++customCount
                }
            }
            if (customCount >= 15) {
                ToastUtils.showShort("自定义项已是最大值,请删除再添加")
                return
            }
        }

        if (waterModel.type != 8 && waterModel.type != 10 && waterModel.type != 11) {
            if (waterModel.type == 12) {
                if (waterModel.title == "底纹设置") {
                    val intent = Intent(activity, TimeShadingActivity::class.java)
                    // Request code 255 + 258, that is 513; the result goes to the hosting
                    // activity, not to this editor.
                    activity.startActivityForResult(intent, 255 + 258)
                    return
                }
                activity.startActivity(Intent(activity, AiRecognizeActivity::class.java))
                return
            }

            // For type 0 an extra sets patternTime and, once applyItemEdit has updated the rows,
            // s2 goes to time; for any other type s2 becomes dateIndex. refreshWaterList then
            // snapshots and redraws.
            WaterCardUtils.showEditDialog(
                activity, itemModel, waterModel, time, dateIndex, layoutFlag, mapLock, loLa, loLaIndex
            ) { type, s1, s2, flag, info, extra ->
                if (type == 0 && extra != null) {
                    patternTime = extra
                }
                WaterCardUtils.applyItemEdit(waterList, itemModel, waterModel.title, type, s1, s2, flag, info) {
                    if (type == 0) time = s2 else dateIndex = s2
                    refreshWaterList()
                }
            }
            return
        }

        // 自定义项编辑
        mapHelper.setStatus(index)
        // Rows of type 8, 10 and 11 are edited in the key/value popup, which receives the index,
        // type, full row list, title, value and highlight flag before it opens.
        mapHelper.setType(waterModel.type)
        mapHelper.setWaterLevels(waterList)
        mapHelper.setData(waterModel.title, waterModel.value)
        mapHelper.setHighlighted(waterModel.isHighlighted)
        mapHelper.show()

        LogUtils.e("参数：" + waterModel.title + " " + waterModel.value + " " + waterModel.isHighlighted)

    }

    /**
     * Held for the whole process, not per editor instance.
     */
    companion object {
        var sharedModel: BaseWaterModel = BaseWaterModel()

        /** Hands a model edited outside the popup (a new brand icon) to the editor. */
        @JvmStatic
        fun applyModel(model: BaseWaterModel) {
            sharedModel = model
            // the current model ZoomPicActivity draws the logo on
            WatermarkUtils2.currentModel = model
        }
    }

    /**
     * Clears every selection, marks the tapped entry and redraws the list. Entry 0 asks for a hex
     * color through ColorHexDialog and applies it only when the dialog answers; any other entry
     * applies its stored color at once.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showSelectedColor(recyclerType: Int, position: Int, adapter: c_2<ColorInfo, e_2>) {
        val count = adapter.O().size
        var i = 0
        while (i < count) {
            adapter.O()[i].select = false
            i++
        }

        adapter.O()[position].select = true
        adapter.notifyDataSetChanged()

        if (position == 0) { // 第一项为自定义颜色
            ColorHexDialog(activity) { hex -> applyColor(recyclerType, hex) }.show()
        } else {
            applyColor(recyclerType, adapter.O()[position].color)
        }
    }

    /**
     * Marks a selection without touching the color fields; reset pairs it with setColorByType.
     * position must be within the list.
     */
    private fun selectColor(adapter: c_2<ColorInfo, e_2>, position: Int) {
        val count = adapter.O().size
        for (i in 0 until count) {
            adapter.O()[i].select = false
        }
        adapter.O()[position].select = true
        adapter.notifyDataSetChanged()
    }

    private fun applyColor(type: Int, value: String) {
        setColorByType(type, value)
        refreshPreview()
    }

    /**
     * Types outside 0 to 3 are ignored.
     */
    private fun setColorByType(type: Int, value: String) {
        when (type) {
            0 -> titleColor = value
            1 -> textColor = value
            2 -> themeColor   = value
            3 -> theme1Color   = value
        }
    }

    /**
     * Redraws from the working fields without retaking the snapshot, so what it shows does not
     * affect the save prompt; skipped while the row list is computing a layout.
     */
    fun refreshPreview() {
        if (!recyclerView.isComputingLayout) {
            updateModeFor(buildWaterModel(), true)
        }

    }

    /**
     * Called after a successful save and when ResetAfterConfirm gets a true answer.
     */
    interface WaterChangeListener {
        fun onWaterChanged()
    }

    /**
     * Within this class, called only from ResetAfterConfirm.
     */
    interface WaterActionListener {
        fun onAction()
    }

    /**
     * Saves the model with the editor's layoutFlag, updates the camera helper, marks the camera
     * watermark as changed, then reloads the rows with their saved order and redraws.
     */
    class SaveWaterModelAction(
        private val waterModel: BaseWaterModel,
        private val editor: WaterEditor,
    ) : () -> Unit {
        override fun invoke() {
            WaterModelSaver.save(waterModel, editor.layoutFlag)
            CameraShotHelper.update(editor.cameraHolder)
            ShootMainActivity.setWaterChanged(true)
            editor.reloadWaterList()
            editor.adapter.notifyDataSetChanged()
            editor.refreshPreview()
        }
    }

    /**
     * Resets the row order only when the answer is true.
     */
    class BooleanResultCallback(
        private val editor: WaterEditor,
    ) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            if (p1) editor.resetOrder()
        }
    }

    /**
     * Ignores both arguments, for callers that need a (String, Boolean) callback with no effect;
     * the objects below behave the same way.
     */
    object NoOpStringFlagCallbackOne : (String, Boolean) -> Unit {
        override fun invoke(p1: String, p2: Boolean) {}
    }

    object NoOpStringFlagCallbackTwo : (String, Boolean) -> Unit {
        override fun invoke(p1: String, p2: Boolean) {}
    }

    object NoOpStringFlagCallbackThree : (String, Boolean) -> Unit {
        override fun invoke(p1: String, p2: Boolean) {}
    }

    object NoOpStringFlagCallbackFour : (String, Boolean) -> Unit {
        override fun invoke(p1: String, p2: Boolean) {}
    }

    object NoOpStringFlagCallbackFive : (String, Boolean) -> Unit {
        override fun invoke(p1: String, p2: Boolean) {}
    }

    object NoOpStringFlagCallbackSix : (String, Boolean) -> Unit {
        override fun invoke(p1: String, p2: Boolean) {}
    }

    class DispatchAction(
        private val index: Int,
        private val editor: WaterEditor,
        private val value: String,
    ) : () -> Unit {
        /**
         * Index 0 and index 2 each apply the value to that row. Any other index applies nothing but
         * still reloads the list.
         */
        override fun invoke() {
            if (index == 0) editor.waterList[0].value = value
            if (index == 2) editor.waterList[2].value = value
            editor.reloadAdapter()
        }
    }

    /**
     * Shows tip dialog 1 and hands the answer to ResetAfterConfirm.
     */
    class ShowConfirmDialogAction(
        private val editor: WaterEditor,
    ) : () -> Unit {
        override fun invoke() {
            // the third argument keeps its default value
            WatermarkUtils.showTipDialog(
                editor.activity,
                1,
                back = ResetAfterConfirm(editor),
            )
        }
    }

    /**
     * A true answer notifies both listeners; false does nothing.
     */
    class ResetAfterConfirm(
        private val editor: WaterEditor,
    ) : (Boolean) -> Unit {
        override fun invoke(check: Boolean) {
            if (check) {
                editor.changeListener?.onWaterChanged()
                editor.actionListener?.onAction()
            }
        }
    }

    /**
     * Submits the collect dialog's text and JSON together with editor.model, the model as loaded
     * rather than the working copy, and passes a ShowConfirmDialogAction along.
     */
    class UploadJsonCallback(
        private val editor: WaterEditor,
    ) : (String, String) -> Unit {
        override fun invoke(str: String, json: String) {
            WaterCardUtils.submitJson(
                editor.activity,
                editor.model, str, json,
                ShowConfirmDialogAction(
                    editor,
                ),
            )
        }
    }

    /**
     * Writes the new URL into the row on the calling thread, then on the UI thread closes the
     * loading dialog, shows a toast and rebuilds the adapter, which also snapshots and redraws.
     */
    class UploadSuccessCallback(
        private val weather: Water_Level_Model,
        private val editor: WaterEditor,
        private val localBasePath: String,
    ) : (String) -> Unit {
        override fun invoke(newUrl: String) {
            weather.value = newUrl
            editor.activity.runOnUiThread {
                editor.activity.dismissLoadingDialog()
                ToastUtils.showShort("上传成功")
                editor.reloadAdapter()
            }
            LogUtils.e("元道108右下角：$localBasePath\n$newUrl")
        }
    }
}
