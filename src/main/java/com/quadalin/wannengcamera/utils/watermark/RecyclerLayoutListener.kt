/*
 * Once the RecyclerView first lays out, replaces the shared WatermarkUtils2 title list with the
 * given rows.
 */
package com.quadalin.wannengcamera.utils.watermark

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.wannengcamera.info.TitleTextInfo
import com.quadalin.wannengcamera.utils.WatermarkUtils2

class RecyclerLayoutListener(
    private val list: ArrayList<TitleTextInfo>,
    private val recycler: RecyclerView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        WatermarkUtils2.getTitleTextList().clear()
        WatermarkUtils2.getTitleTextList().addAll(list)
        // Unregistering keeps later layout passes from rewriting the shared list.
        recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
