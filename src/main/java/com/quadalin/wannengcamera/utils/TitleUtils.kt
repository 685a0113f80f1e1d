package com.quadalin.wannengcamera.utils

import android.widget.TextView

/**
 * Title helpers of the countdown row and the picker header.
 */
object TitleUtils {

    /** The title's width in half-width units: a full-width (CJK) character counts 2, others 1. */
    fun measureTitle(title: String): Int = title.fold(0) { n, c -> n + if (c.code > 0xFF) 2 else 1 }

    /** Cuts the view's text to [max] characters, ending it with "…" when it was longer. */
    fun limitText(tv: TextView?, max: Int) {
        val text = tv?.text?.toString() ?: return
        if (text.length > max) tv.text = text.substring(0, max) + "…"
    }
}
