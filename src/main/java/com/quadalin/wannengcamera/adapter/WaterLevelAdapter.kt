/*
 * Binds a list of Water_Level_Model setting rows, choosing per-row content by itemType, and lets
 * the user reorder a window of rows by long-press drag. The window is startIndex/endIndex, set
 * through setDragRange. isInDragRange gates the ItemTouchHelper callback, and sliceDraggableItems
 * cuts the same window out of a list for saving. applySavedDragOrder rebuilds a list from JSON
 * stored in PrefsStore under the key built by setWaterId. saveDragOrder writes that JSON back only
 * when the (itemType, title) sequence differs from lastSavedOrder. setWaterId must run before any
 * persistence call, since every save, load and clear returns early while waterId is null.
 */
package com.quadalin.wannengcamera.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.b.a.b_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.LayoutModel
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.ImageSource
import com.quadalin.wannengcamera.utils.ShootTimeState
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.quadalin.wannengcamera.utils.WaterInfoBuilder
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.ViewBitmapUtil
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WaterLevelAdapter(list: List<Water_Level_Model>) :
    b_2<Water_Level_Model, e_2>(list) {
    /**
     * data has no backing field; every read calls O() again.
     */
    val data: MutableList<Water_Level_Model> get() = O()
    private var touchHelper: ItemTouchHelper? = null
    /**
     * Filled by attachDragHelper and cleared by detachTouchHelper; while null, vibrate() does
     * nothing.
     */
    private var vibrator: Vibrator? = null

    // 当前拖拽项
    private var dragPosition = -1

    // 恢复item的视觉效果
    private fun resetItemView(view: View) {
        // Undoes liftItemView: scale back to 1 and full opacity over 200 ms; called from clearView
        // when a drag ends and from onSelectedChanged on idle.
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .start()

        // View elevation exists only from API 21, so older devices get the scale and alpha
        // animation alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.elevation = 0f
        }
    }

    // 提升item的视觉效果
    private fun liftItemView(view: View) {
        // While dragged, the row grows 5%, drops to 0.8 alpha and, on API 21+, rises to elevation
        // 16.
        view.animate()
            .scaleX(1.05f)
            .scaleY(1.05f)
            .alpha(0.8f)
            .setDuration(200)
            .setInterpolator(DecelerateInterpolator())
            .start()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.elevation = 16f
        }
    }

    // 触发震动反馈
    @SuppressLint("MissingPermission")
    private fun vibrate() {
        vibrator?.apply {
            try {
                // API 26+ uses a 100 ms one-shot effect at default amplitude; older levels fall
                // back to the deprecated millisecond overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    vibrate(100)
                }
            } catch (e: Exception) {
                // Any exception from the vibrator service is printed and swallowed, so drag
                // handling continues without feedback.
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取可拖拽的数据范围
     */
    private fun getDraggableItems(): List<Water_Level_Model> {
        // Applies the current drag window to O(); both save methods serialize exactly this slice.
        return sliceDraggableItems(O())
    }

    /**
     * 按当前 startIndex/endIndex 切分可拖拽项
     */
    private fun sliceDraggableItems(list: List<Water_Level_Model>): List<Water_Level_Model> {
        // Example with 10 items: start 2, end 4 gives subList(2, 5), so positions 2, 3 and 4; end
        // 20 is capped at 10; end null or below 2 gives positions 2 through 9.
        if (startIndex == -1) {
            // -1 表示禁用拖动，返回空列表
            return emptyList()
        } else if (startIndex == null) {
            // 未设置分区，返回全部
            return list
        } else {
            val st = startIndex!!
            // A start outside the list, e.g. 12 with 10 items, yields an empty slice, so nothing
            // is saved.
            if (st !in 0 until list.size) return emptyList()
            val ed = endIndex
            return if (ed == null || ed < st) list.subList(st, list.size) else list.subList(
                st,
                (ed + 1).coerceAtMost(list.size)
            )
        }
    }

    /**
     * Called by getMovementFlags to allow a drag to start and by onMove for both source and target
     * positions.
     */
    private fun isInDragRange(position: Int): Boolean {
        if (startIndex == -1) {
            // -1 表示禁用拖动
            return false
        }
        if (startIndex == null) return true
        // When startIndex is set and endIndex is null, every position from startIndex on counts as in range.
        // sliceDraggableItems slices from startIndex to the end in that case.
        return position >= startIndex!! && (endIndex == null || position <= endIndex!!)
    }

    // 拖动范围相关属性
    private var startIndex: Int? = null
    /**
     * Written only by setDragRange and clearDragRange. B also reads startIndex for the section
     * divider. applySavedDragOrder uses this pair only when both values are non-null.
     */
    private var endIndex: Int? = null

    // 设置拖动范围
    fun setDragRange(start: Int?, end: Int?) {
        // A start of -1 blocks all dragging, and a null start makes every row draggable. No rebind
        // happens here, so rows already on screen keep their old divider state until bound again.
        startIndex = start
        endIndex = end
    }

    // 缓存相关属性
    private var waterId: String? = null
    /**
     * Holds the (itemType, title) sequence of the drag window as last loaded or saved. It stays
     * null until applySavedDragOrder or saveDragOrder runs.
     */
    private var lastSavedOrder: List<Pair<Int, String?>>? = null // 记录上次保存的顺序，使用 Pair<Int, String?>


    /**
     * With both bounds null, isInDragRange accepts every position and sliceDraggableItems returns
     * the whole list.
     */
    fun clearDragRange() {
        startIndex = null
        endIndex = null
    }

    /**
     * 清除临时缓存的拖拽顺序（预览临时值）。
     */
    fun clearTempDragOrder() {
        // Does nothing before setWaterId; it overwrites the same "_temp" key that
        // saveDragOrderForPreview writes.
        if (waterId == null) return
        val activity = K ?: return
        try {
            PrefsStore.getInstance(activity).putValue(waterId!! + "_temp", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * onDragStart fires from onSelectedChanged when a drag begins. onItemMoved fires once from
     * clearView when it ends, with the start and final positions rather than each intermediate
     * step.
     */
    interface OnItemDragListener {
        fun onDragStart(viewHolder: RecyclerView.ViewHolder, position: Int)
        fun onItemMoved(
            viewHolder: RecyclerView.ViewHolder,
            fromPosition: Int,
            toPosition: Int,
            isPreview: Boolean
        )
    }

    /**
     * Types 2 and 9 are given the same edit layout and types 5, 6, 8 and 10 the same time layout,
     * matching the shared branches in B.
     */
    init {
        I1(1, R.layout.item_setting_icon)
        I1(2, R.layout.item_setting_edit)
        I1(3, R.layout.item_setting_weather)
        I1(4, R.layout.item_setting_address)
        I1(5, R.layout.item_setting_time)
        I1(6, R.layout.item_setting_time)
        I1(7, R.layout.item_setting_zi_ti)
        I1(8, R.layout.item_setting_time)
        I1(9, R.layout.item_setting_edit)
        I1(10, R.layout.item_setting_time)
        I1(11, R.layout.item_setting_item)
        I1(12, R.layout.item_setting_type) // 底纹设置
    }

    /**
     * Fills one row from its model: section divider, checkbox, title colour, then type-specific
     * value, icon or preview views.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun B(helper: e_2, model: Water_Level_Model?) {
        // A null model leaves every view of this holder as it was last bound.
        if (model == null) return
        val clickPosition = helper.layoutPosition
        val layout = helper.Q<View>(R.id.item_adapter_view)
        val lline = helper.Q<LinearLayout>(R.id.linear_item_line)

        // Example: with startIndex 4, row 3 hides item_adapter_view and shows linear_item_line,
        // and every other row does the reverse. With startIndex -1, no row matches row -2, so all
        // rows show their content and hide the line.
        if (WaterInfoBuilder.helper.isSectionedStyle()) {
            startIndex?.let { start ->
                if (start - 1 != clickPosition) {
                    layout.visibility = View.VISIBLE
                } else {
                    layout.visibility = View.GONE
                }
                if (start - 1 == clickPosition) {
                    lline.visibility = View.VISIBLE
                } else {
                    lline.visibility = View.GONE
                }
            }
        }

        // 复选框（去除重复监听：先清除，再设置）
        val checkBox = helper.Q<CheckBox>(R.id.cb_box)
        // 先清除监听，避免在 RecyclerView 复用时导致额外回调
        checkBox.setOnCheckedChangeListener(null)
        // 仅在状态不一致时才设置，避免不必要的回调
        if (model.isC != checkBox.isChecked) {
            checkBox.isChecked = model.isC
        }
        // The listener reads helper.layoutPosition when it fires, not the clickPosition captured
        // at bind, so after a drag it updates the item now at that row. Checking also triggers the
        // row's click handler.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            O()[helper.layoutPosition].isC = isChecked
            if (isChecked) helper.itemView.performClick()
            changeListener?.onSelectionChanged()
        }

        // Types 7 and 11 skip the title; for the others, checked rows get a black title and
        // unchecked rows gray, both fake-bold.
        if (model.itemType != 7 && model.itemType != 11) {
            val titleCard = helper.Q<TextView>(R.id.title)
            titleCard.text = model.title
            titleCard.paint.isFakeBoldText = true
            val titleColor = if (model.isC) {
                "#000000"
            } else {
                "#666666"
            }
            titleCard.setTextColor(Color.parseColor(titleColor))
        }


        // Every occurrence of MyApplication.init().SIGN is stripped; types 2, 9, 3 and 5 show this
        // subtitle, while types 4, 8 and 10 show value unchanged.
        val subtitle = model.value.replace(MyApplication.init().SIGN, "")
        when (model.itemType) {
            1 -> {
                val isBottomRight = model.title == "上传右下角"
                val isTopRight = model.title == "右上角标志"
                val img = helper.Q<AppCompatImageView>(R.id.icon_image)

                // An empty value shows nothing for 签名 and both corner-image titles, and the add
                // icon for any other type-1 row.
                if (model.value.isEmpty()) {
                    if (model.title == "签名" || isBottomRight || isTopRight) {
                        img.setImageResource(0) // 清空图片，不显示任何内容
                    } else {
                        img.setImageResource(R.mipmap.ico_add)
                    }
                } else {
                    // Corner images load through Glide. Other values shorter than 100 characters
                    // are decoded as a file path by BitmapFactory, and longer ones go through
                    // ViewBitmapUtil.processor.process.
                    if (isBottomRight || isTopRight) {
                        // 使用Glide加载
                        Glide.with(K)
                            .load(model.value)
                            .into(img)
                    } else if (model.value.length < 100) {
                        img.setImageBitmap(BitmapFactory.decodeFile(model.value))
                    } else {
                        val originalBit = ViewBitmapUtil.processor.process(model.value)
                        img.setImageBitmap(originalBit)
                    }
                    if (model.title == "签名") {
                        img.setBackgroundColor(Color.parseColor("#333333"))
                    }
                }
            }

            2, 9 -> {
                val currentModel = ImageSource.helper.getInstance()?.waterData
                // TextUtils.isEmpty(null) is true, so a missing waterData or a null or empty
                // themeColor both fall back to #fec432.
                val mainColor = currentModel?.themeColor.takeIf { !TextUtils.isEmpty(it) } ?: "#fec432"

                WaterCardUtils.instance.updateSettingRow(
                    helper.itemView,
                    false,
                    model.isC,
                    model.title,
                    subtitle,
                    1f,
                    mainColor
                )

                // 打卡标题 rows blank the value text but still show the set_point arrow below.
                val reported = model.title == "打卡标题"
                helper.Q<TextView>(R.id.tv_value).apply {
                    text = if (reported) "" else subtitle
                }


                // The arrow shows for 打卡标题 rows, type-2 形状 rows and a type-2 标题 row sitting at
                // position 1; every other row hides it.
                helper.Q<ImageView>(R.id.set_point).apply {
                    val isShapeItem = model.itemType == 2 && model.title == "形状"
                    val isMarkTitle = model.itemType == 2 && model.title == "标题" && clickPosition == 1
                    visibility = if (reported || isShapeItem || isMarkTitle) View.VISIBLE else View.GONE
                }

                // 默认隐藏形状图标
                helper.Z(
                    R.id.set_shape, false
                )

                // Type-2 rows may override the value text set above: 经纬度 shows the subtitle passed
                // through formatLatLng.
                if (model.itemType == 2) {
                    if (model.title == "经纬度") {
                        helper.Q<TextView>(R.id.tv_value).apply {
                            text = WatermarkUtils.helper.formatLatLng(subtitle)
                        }
                    }

                    if (model.title == "形状") {
                        helper.Q<TextView>(R.id.tv_value).apply {
                            text = ""
                        }
                        // The value is read as an index into the shape icons, e.g. "3" picks the
                        // fourth; non-numeric values use index 0. set_shape is hidden before this
                        // branch so a recycled row never keeps a previous shape.
                        val shapeResArr = DataUtils.helper.getShapeIcons()
                        val shapeIndex = model.value.toIntOrNull() ?: 0
                        helper.c0(R.id.set_shape, shapeResArr[shapeIndex])
                        helper.Z(R.id.set_shape, true)
                    }

                }
            }

            3, 5 -> {
                helper.t0(R.id.tv_value, subtitle)
            }

            4 -> {
                helper.Q<TextView>(R.id.tv_value).apply {
                    text = model.value
                    val locationStyle =
                        MyApplication.init().storage.getStyleNumber()
                    // A style number in this set turns every "·" in the value into "▪"; any other
                    // style, including null, turns "▪" back into "·".
                    val highlightStyles = setOf(
                        "11", "13", "25", "38",
                        "16.1", "17.1", "16", "17",
                        "21", "22", "27", "28",
                        "11.1","11.2", "11.3", "11.4"
                    )
                    if (locationStyle != null && locationStyle in highlightStyles) {
                        text = model.value.replace("·", "▪")
                    } else {
                        text = model.value.replace("▪", "·")
                    }
                    // 地图 rows always end with empty value text, whatever the style branch set.
                    if (model.title == "地图") {
                        text = ""
                    }
                }
            }

            6 -> {

                // Binding a 水印 row writes its checked state into the global
                // MyApplication.isLocationReady, so the flag follows each rebind of that row.
                if (model.title == "水印") {
                    MyApplication.isLocationReady = model.isC
                }
            }

            7 -> {
                val fontItemLL = helper.Q<LinearLayout>(R.id.fontItemLL)
                // Clearing first keeps a recycled holder from stacking font views from an earlier
                // bind on top of this model's fonts.
                fontItemLL.removeAllViews()
                model.font?.forEach { fontItemLL.addView(LayoutModel.fontView(K, it)) }
            }

            8, 10 -> {
                helper.t0(R.id.tv_value, model.value)
            }
            // 底纹设置 - 显示图片预览
            12 -> {
                // Setting 26 is read on every type-12 bind, even for rows not titled 底纹设置.
                val bitmapData = ShootTimeState.helper.getShootSetting(K, 26)
                val shadingImg = helper.Q<ImageView>(R.id.shading_img)
                val setPoint = helper.Q<ImageView>(R.id.set_point)
                val shadingPoint = helper.Q<ImageView>(R.id.shading_point)

                // 如果是底纹设置项，显示图片预览
                if (model.title == "底纹设置") {
                    // Only strings longer than 100 characters are decoded; otherwise shading_img
                    // keeps whatever image it already had.
                    if (bitmapData.length > 100) {
                        val originalBit = ViewBitmapUtil.processor.process(bitmapData)
                        shadingImg.setImageBitmap(originalBit)
                    }
                    shadingImg.visibility = View.VISIBLE
                    shadingPoint.visibility = View.VISIBLE
                    setPoint.visibility = View.GONE
                } else {
                    // 其他项隐藏预览，显示箭头
                    shadingImg.visibility = View.GONE
                    shadingPoint.visibility = View.GONE
                    setPoint.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Passing null to attachToRecyclerView removes the helper from its RecyclerView; clearing
     * vibrator silences vibrate() until attachDragHelper runs again.
     */
    fun detachTouchHelper() {
        touchHelper?.attachToRecyclerView(null)
        touchHelper = null
        vibrator = null
    }

    /**
     * With isAllowDragCrossType false, onMove refuses to swap rows whose view types differ. Each
     * call builds a new callback and ItemTouchHelper.
     */
    fun attachDragHelper(
        recyclerView: RecyclerView, isAllowDragCrossType: Boolean = true,
    ) {
        vibrator = ContextCompat.getSystemService(
            recyclerView.context,
            Vibrator::class.java
        )

        val callback = object : ItemTouchHelper.Callback() {
            override fun isLongPressDragEnabled() = true
            override fun isItemViewSwipeEnabled() = false

            // Zero movement flags stop ItemTouchHelper from starting a drag on rows outside the
            // range; in-range rows move only up or down, and swiping is off.
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                val position = viewHolder.layoutPosition
                return if (!isInDragRange(position)) {
                    makeMovementFlags(0, 0)
                } else {
                    makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
                }
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                val fromPosition = viewHolder.layoutPosition
                val toPosition = target.layoutPosition
                // -1 is RecyclerView.NO_POSITION, reported for holders without a current layout
                // position.
                if (fromPosition == -1 || toPosition == -1) return false

                // 检查起始位置是否在可拖动范围内
                if (!isInDragRange(fromPosition)) {
                    return false
                }

                // 检查目标位置是否在可拖动范围内
                if (!isInDragRange(toPosition)) {
                    return false
                }

                if (!isAllowDragCrossType && viewHolder.itemViewType != target.itemViewType) {
                    return false
                }
                if (fromPosition == toPosition) return true

                // Shifts neighbours instead of swapping. Moving from 2 to 5 copies items 3, 4 and
                // 5 into 2, 3 and 4, then puts the dragged item at 5; moving from 5 to 2 does the
                // mirror shift.
                val item = O()[fromPosition]
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) O()[i] = O()[i + 1]
                    O()[toPosition] = item
                } else {
                    for (i in fromPosition downTo toPosition + 1) O()[i] = O()[i - 1]
                    O()[toPosition] = item
                }

                // notifyItemMoved only animates the move, so B is not rerun and rows keep their
                // bound content, including the section divider.
                notifyItemMoved(fromPosition, toPosition)
                return true
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                when (actionState) {
                    ItemTouchHelper.ACTION_STATE_IDLE -> viewHolder?.itemView?.let { resetItemView(it) }
                    ItemTouchHelper.ACTION_STATE_DRAG -> viewHolder?.let {
                        // The drag's starting position is kept until clearView compares it with
                        // the final one.
                        dragPosition = it.layoutPosition
                        vibrate()
                        liftItemView(it.itemView)
                        dragListener?.onDragStart(it, it.layoutPosition)
                    }
                }
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun clearView(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
            ) {
                super.clearView(recyclerView, viewHolder)
                resetItemView(viewHolder.itemView)
                // Example: a drag starting at 3 and released at 5 reports isPreview true; released
                // at 3 it reports false.
                val isPreview =
                    dragPosition != -1 && dragPosition != viewHolder.layoutPosition
                if (dragPosition != -1) {
                    dragListener?.onItemMoved(
                        viewHolder,
                        dragPosition,
                        viewHolder.layoutPosition,
                        isPreview
                    )
                }
                // Reset so a later clearView that follows no drag start reports nothing.
                dragPosition = -1
            }
        }

        touchHelper = ItemTouchHelper(callback)
        touchHelper?.attachToRecyclerView(recyclerView)
    }

    fun saveDragOrder() {
        if (waterId == null) return
        val activity = K ?: return

        val currentDraggableItems = getDraggableItems()
        // lastSavedOrder is also set by applySavedDragOrder, so saving right after a load with no
        // drag writes nothing.
        val currentOrder = currentDraggableItems.map { it.itemType to it.title }
        // 检查顺序是否发生变化

        if (lastSavedOrder != null && currentOrder == lastSavedOrder) {
            LogUtils.e("顺序未变化，不执行保存")
            return
        }

        LogUtils.e("顺序发生变化，执行保存 - 可拖拽项数：${currentDraggableItems.size}")
        try {
            // 只保存可拖拽范围内的顺序
            val orderList = currentDraggableItems.mapIndexed { index, item ->
                mapOf(
                    "index" to index,
                    "type" to item.itemType,
                    "title" to item.title
                )
            }
            // Stored as a JSON array of {index, type, title} objects; applySavedDragOrder uses the
            // array order and does not read index.
            val jsonString = Gson().toJson(orderList)
            PrefsStore.getInstance(activity).putValue(waterId!!, jsonString)
            // 更新缓存的顺序
            lastSavedOrder = currentOrder

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 将当前拖拽顺序临时保存到 waterId + "_temp" 键下。
     */
    fun saveDragOrderForPreview() {
        LogUtils.e("saveDragOrderForPreview："+waterId)
        if (waterId == null) return
        val activity = K ?: return
        try {
            // Unlike saveDragOrder, this always writes, uses the separate "_temp" key and leaves
            // lastSavedOrder unchanged, so the main saved order is untouched.
            val draggableItems = getDraggableItems()
            val orderList = draggableItems.mapIndexed { index, item ->
                mapOf(
                    "index" to index,
                    "type" to item.itemType,
                    "title" to item.title
                )
            }
            val jsonString = Gson().toJson(orderList)
            val tempKey = waterId!! + "_temp"
            PrefsStore.getInstance(activity).putValue(tempKey, jsonString)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 应用保存的拖拽顺序
     * - 按本地保存的顺序（type + title 匹配）重排可拖拽范围内的项；
     * - 未记录的项按原顺序追加到末尾；
     * - 若无本地记录或记录为空，则返回原列表。
     *
     * @param originalList 原始列表
     * @param context 上下文
     * @return 应用了保存顺序的列表
     */
    fun applySavedDragOrder(
        originalList: List<Water_Level_Model>,
        context: Context? = null,
    ): List<Water_Level_Model> {
        // Without a waterId, nothing is read; only the baseline for saveDragOrder is captured from
        // the current range.
        if (waterId == null) {
            // 更新缓存（返回原顺序）
            val draggableItems = sliceDraggableItems(originalList)
            lastSavedOrder = draggableItems.map { it.itemType to it.title }
            return originalList
        }

        // An explicit context wins over K. When both are null, the list returns unchanged and
        // lastSavedOrder is not updated.
        val activity = context ?: K ?: return originalList

        try {
            // 未设置拖拽范围时，按 waterId 计算区间
            val styleNumberFromKey = waterId!!.removePrefix("WATER_DRAG_ORDER_")
            // Both bounds must be set to be used; otherwise computeMoveRange derives the window
            // from the raw id (the setWaterId prefix removed) and the list size.
            val computedRange = if (startIndex != null && endIndex != null) {
                startIndex!! to endIndex!!
            } else {
                WaterInfoBuilder.helper.computeMoveRange(styleNumberFromKey, originalList.size)
            }
            val actualStart = computedRange.first
            val actualEnd = computedRange.second

            // 如果区间无效，直接返回原列表
            if (actualStart == -1) {
                LogUtils.e("拖拽已禁止: startIndex=${actualStart}")
                lastSavedOrder = sliceDraggableItems(originalList).map { it.itemType to it.title }
                return originalList
            }
            // Example with 8 items: start 8, start -2 or range 5..3 all return the original list;
            // an end past the list is allowed and capped below.
            if (actualStart < 0 || actualStart >= originalList.size || actualEnd < actualStart) {
                LogUtils.w("拖拽范围无效: startIndex=${actualStart}, endIndex=${actualEnd}, listSize=${originalList.size}")
                lastSavedOrder = sliceDraggableItems(originalList).map { it.itemType to it.title }
                return originalList
            }

            val sp = PrefsStore.getInstance(activity)
            // A missing, non-String, null or empty stored value counts as no saved order.
            val orderJson = sp.getValue(waterId!!, "") as? String
            if (orderJson.isNullOrEmpty()) {
                val draggableItems = originalList.subList(actualStart, (actualEnd + 1).coerceAtMost(originalList.size))
                lastSavedOrder = draggableItems.map { it.itemType to it.title }
                return originalList
            }

            // Gson parses JSON numbers in a Map<String, Any> as Double, which is why the type is
            // read as Double and then converted to Int.
            val type = object : TypeToken<List<Map<String, Any>>>() {}.type
            val orderList = Gson().fromJson<List<Map<String, Any>>>(orderJson, type)
            if (orderList.isEmpty()) {
                val draggableItems = originalList.subList(actualStart, (actualEnd + 1).coerceAtMost(originalList.size))
                lastSavedOrder = draggableItems.map { it.itemType to it.title }
                return originalList
            }

            // Example with 8 items and range 2..5: positions 0–1 stay before, 2–5 are reordered,
            // and 6–7 stay after.
            val beforeDraggable = if (actualStart > 0) originalList.subList(0, actualStart).toList() else emptyList()
            val draggableItems = originalList.subList(actualStart, (actualEnd + 1).coerceAtMost(originalList.size)).toMutableList()
            val afterDraggable = if (actualEnd < originalList.size - 1) originalList.subList(actualEnd + 1, originalList.size).toList() else emptyList()

            val workingList = draggableItems.toMutableList()
            val reordered = mutableListOf<Water_Level_Model>()

            orderList.forEach { savedItem ->
                val type = (savedItem["type"] as? Double)?.toInt() ?: return@forEach
                val title = savedItem["title"] as? String ?: return@forEach

                // 按 type + title 匹配
                val matchIndex = workingList.indexOfFirst {
                    // Each saved entry takes the first remaining item with the same type and title
                    // and removes it, so duplicates match one each. Entries with no match, or
                    // lacking type or title, are skipped. Example: saved [B, A] over window [A, B,
                    // C] gives [B, A, C].
                    it.itemType == type && it.title == title
                }
                if (matchIndex >= 0) {
                    reordered.add(workingList.removeAt(matchIndex))
                }
            }

            // 未匹配的项按原顺序补回
            reordered.addAll(workingList)

            val finalList = mutableListOf<Water_Level_Model>()
            finalList.addAll(beforeDraggable)
            finalList.addAll(reordered)
            finalList.addAll(afterDraggable)

            // Records the loaded window so an unchanged saveDragOrder skips its write.
            lastSavedOrder = reordered.map { it.itemType to it.title }
            return finalList

        } catch (e: Exception) {
            // Any parse or slicing failure falls back to the original order with a fresh baseline.
            e.printStackTrace()
            lastSavedOrder = sliceDraggableItems(originalList).map { it.itemType to it.title }
            return originalList
        }
    }

    /**
     * changeListener receives onSelectionChanged from checkbox toggles and onDataUpdated from the
     * three update methods.
     */
    private var changeListener: OnDataChangedListener? = null
    private var dragListener: OnItemDragListener? = null

    fun setOnDataChangedListener(listener: OnDataChangedListener?) {
        changeListener = listener
    }

    fun setOnItemDragListener(listener: OnItemDragListener?) {
        dragListener = listener
    }

    interface OnDataChangedListener {
        fun onDataUpdated()
        fun onSelectionChanged()
    }


    /**
     * An index of -1 means no target. The isC argument is written to isAuto, not to the item's
     * isC. The adapter is not notified here, so redrawing is left to the listener or caller.
     */
    fun updateItem(index: Int, title: String, value: String, isC: Boolean, isHighlighted: Boolean) {
        if (index == -1) return
        O()[index].apply {
            this.value = value
            this.title = title
            this.isAuto = isC
            this.isHighlighted = isHighlighted
        }
        changeListener?.onDataUpdated()
    }


    fun updateItemWithLayout(
        index: Int,
        title: String,
        value: String,
        isC: Boolean,
        isHighlighted: Boolean,
        layoutId: Int,
        shootLaLo: Boolean
    ) {
        if (index == -1) return
        O()[index].apply {
            this.value = value
            this.title = title
            this.isAuto = isC
            this.isHighlighted = isHighlighted
            this.isShootLaLo = shootLaLo
        }
        // A layoutId of -1 keeps the item's existing loLaIndex.
        if (layoutId != -1) {
            O()[index].loLaIndex = layoutId
        }
        changeListener?.onDataUpdated()
    }


    fun setWaterId(waterId: String) {
        // applySavedDragOrder strips this exact prefix to recover the id it passes to
        // computeMoveRange.
        this.waterId = "WATER_DRAG_ORDER_$waterId"
    }

    // 更新单个数据
    fun updateItemPositions(
        index: Int,
        title: String,
        value: String,
        isC: Boolean,
        position2: Int,
        position3: Int,
    ) {
        // Here isC is written to isHighlighted, and isAuto is left unchanged.
        if (index == -1) return
        O()[index].apply {
            this.position2 = position2
            this.position3 = position3
            this.title = title
            this.isHighlighted = isC
            this.value = value
        }
        changeListener?.onDataUpdated()
    }
}
