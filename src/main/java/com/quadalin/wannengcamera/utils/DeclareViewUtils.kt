package com.quadalin.wannengcamera.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

/** The declaration (声明) overlay of a watermark: its text laid out, ready to be captured. */
object DeclareViewUtils {

    private fun textView(context: Context, text: String, bold: Boolean = false): View {
        val view = TextView(context)
        view.text = text
        view.setTextColor(Color.WHITE)
        view.textSize = 12f
        if (bold) view.setTypeface(view.typeface, Typeface.BOLD)
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return view
    }

    fun buildDeclareView(context: Context, declare: String): View = textView(context, declare)

    /** The title templates (22, 41, 41.1) show the declaration in bold. */
    fun buildTitleDeclareView(context: Context, declare: String, id: String): View = textView(context, declare, true)

    /** One line per declaration line, numbered from index + 1 when numbered is set. */
    fun buildListDeclareView(context: Context, declare: String, index: Int, numbered: Boolean): View {
        val lines = declare.split("\n")
        val text = if (numbered) lines.mapIndexed { i, line -> "${index + i + 1}. $line" }.joinToString("\n") else declare
        return textView(context, text)
    }
}
