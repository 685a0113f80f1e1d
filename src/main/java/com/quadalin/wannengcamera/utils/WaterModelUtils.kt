package com.quadalin.wannengcamera.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_61_Model
import com.quadalin.wannengcamera.info.waterModel.Water_77_Model

/** Draws the free-standing templates 61 and 77 and places their two movable parts. */
object WaterModelUtils {

    /** Shows the model on its view at the model's size, growing from the top-left corner; draws 61's and 77's texts. */
    fun render(model: BaseWaterModel?, view: View) {
        val size = model?.size ?: 1f
        view.pivotX = 0f
        view.pivotY = 0f
        view.scaleX = size
        view.scaleY = size
        if (model is Water_61_Model) {
            show(view, R.id.default_61_time, model.date, model.cDate)
            show(view, R.id.default_61_address, model.address, model.cAddress)
            show(view, R.id.default_61_la_val, DataUtils.formatLoLa(model.loLa, false), model.isCLoLa)
            show(view, R.id.default_61_lo_val, DataUtils.formatLoLa(model.loLa, true), model.isCLoLa)
        }
        if (model is Water_77_Model) {
            show(view, R.id.item_77_time, model.time, model.cTime)
            show(view, R.id.item_77_date, "${model.date} ${if (model.isMyWeek) model.myWeek else model.week}", model.cDate)
            show(view, R.id.item_77_people, model.operator, model.iscOperator)
            show(view, R.id.item_77_address, model.address, model.cAddress)
        }
    }

    /** One text of a template, shown only while its switch is on. */
    private fun show(view: View, id: Int, text: String, on: Boolean) {
        val textView = view.findViewById<TextView>(id)
        textView.text = text
        textView.visibility = if (on) View.VISIBLE else View.GONE
    }

    fun render61(model: Water_61_Model, view: View) = render(model, view)

    fun render77(model: Water_77_Model, view: View) = render(model, view)

    /**
     * Moves the container's first part by (leftRight1, upDown1) and its second part by
     * (leftRight2, upDown2), in dp scaled by the model size.
     */
    fun updateLayout(id: String, container: ViewGroup, size: Float, leftRight1: Int, upDown1: Int, leftRight2: Int, upDown2: Int) {
        val offsets = arrayOf(leftRight1 to upDown1, leftRight2 to upDown2)
        for (i in 0 until minOf(container.childCount, offsets.size)) {
            val child = container.getChildAt(i)
            child.translationX = SizeUtils.dp2px(offsets[i].first * size).toFloat()
            child.translationY = SizeUtils.dp2px(offsets[i].second * size).toFloat()
        }
    }

    /** Writes text along the bottom of a copy of the bitmap; an empty text gives the bitmap back. */
    fun decorateBitmap(bitmap: Bitmap?, text: String): Bitmap? {
        if (bitmap == null || text.isEmpty()) return bitmap
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = copy.height / 10f }
        Canvas(copy).drawText(text, 0f, copy.height - paint.descent(), paint)
        return copy
    }
}
