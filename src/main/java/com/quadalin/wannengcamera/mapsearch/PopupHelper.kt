package com.quadalin.wannengcamera.mapsearch

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.http.httputils.HttpCallbacks
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.sensitometry.BaseWaterItem
import com.quadalin.wannengcamera.sensitometry.CustomWatermarkHolder
import com.quadalin.wannengcamera.sensitometry.HotWaterHolder
import com.quadalin.wannengcamera.sensitometry.WatermarkDatabasePage
import network.api.UserApi

/**
 * Bottom popup with the watermark library: the category pages and the user's collection, one tab
 * each. Tapping "edit" on a watermark asks the host to close the list; the editor then opens
 * through the capture route.
 */
class PopupHelper(private val activity: Activity, private val type: Int, private val showDialog: Boolean) {

    /** The popup has been shown or dismissed. */
    interface Callback {
        fun onShow()
        fun onDismiss()
    }

    /** The host of the list, also asked to open or close it. */
    interface PopupCallback : Callback {
        fun onShowWaterList()
        fun onDismissWaterList()
    }

    private var callback: PopupCallback? = null
    private val contentView: View = LayoutInflater.from(activity).inflate(R.layout.popup_water_list, null)
    private val tabs: LinearLayout = contentView.findViewById(R.id.water_tabs)
    private val pages: FrameLayout = contentView.findViewById(R.id.water_pages)
    private val items = ArrayList<BaseWaterItem>()
    private val popup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    init {
        popup.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        popup.setOnDismissListener {
            items.forEach { it.hide() }
            callback?.onDismiss()
        }
    }

    fun setCallback(callback: PopupCallback) {
        this.callback = callback
    }

    /** The layout on the photo, highlighted in the list. */
    fun bindWater(layoutId: Int, model: BaseWaterModel?) {
        selectedLayoutId = layoutId
        WatermarkDatabasePage.currentLayoutId = layoutId
    }

    fun showWaterList(layoutId: Int, model: BaseWaterModel?, parent: View, source: Int) {
        if (layoutId != 0) bindWater(layoutId, model)
        if (items.isEmpty()) buildPages()
        selectTab(if (selectedIndex < 0) 0 else selectedIndex)
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        callback?.onShow()
    }

    fun dismissWaterList() {
        popup.dismiss()
    }

    private fun buildPages() {
        val editListener = object : com.quadalin.wannengcamera.bridge.Callback {
            override fun execute() {
                callback?.onDismissWaterList()
            }
        }
        val custom = CustomWatermarkHolder(activity.getString(R.string.edit_water_collect), type, editListener, showDialog)
        val hot = HotWaterHolder(activity.getString(R.string.edit_water_library), type, editListener, showDialog)
        hot.setCustomHolder(custom)
        custom.setHotWaterHolder(hot)
        items.add(hot)
        items.add(custom)
        items.forEachIndexed { index, item ->
            item.setContext(activity)
            item.setPosition(index)
            item.show()
            item.onData(null)
            val tab = TextView(activity)
            tab.text = item.title
            tab.gravity = Gravity.CENTER
            tab.setPadding(0, 24, 0, 24)
            tab.setOnClickListener { selectTab(index) }
            tabs.addView(tab, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun selectTab(index: Int) {
        selectedIndex = index
        pages.removeAllViews()
        items[index].view?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            pages.addView(it)
        }
        // the favourites are read again each time their tab shows: one kept in the editor or a sign-in since shows at once
        if (items[index] is CustomWatermarkHolder) items[index].onData(null)
        items[index].onAttach()
        for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == index
    }

    companion object {
        /** The tab shown last, -1 before the first show. */
        @JvmField
        var selectedIndex = -1

        /** The layout of the watermark in use, -1 when none. */
        @JvmField
        var selectedLayoutId = -1

        /** The collected watermark in use, -1 when none. */
        @JvmField
        var selectedWaterId = -1

        /** Collects ("1") or uncollects ("2") the template tid for the user of token. */
        @JvmStatic
        fun collectWatermark(tid: String, type: String, token: String, source: String, callback: HttpCallbacks.HttpCallback) {
            UserApi.getInstance().collectWatermark(tid, type, token, source, callback)
        }
    }
}
