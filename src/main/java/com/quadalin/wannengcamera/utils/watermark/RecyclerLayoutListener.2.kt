package com.quadalin.wannengcamera.utils.watermark

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.utils.WatermarkUtils2

/**
 * After the first global layout, replaces the shared title-text list with this render's rows. It
 * then unregisters itself, so it runs only once.
 */
class RecyclerLayoutListener(private val list: ArrayList<TitleTextInfo>, private val recyclerView: RecyclerView) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Clearing before addAll keeps exactly this render's rows, with no duplicates from earlier
        // renders.
        WatermarkUtils2.getTitleTextList().clear()
        WatermarkUtils2.getTitleTextList().addAll(list)
        // 移除监听器以避免重复调用
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
