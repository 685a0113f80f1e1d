package com.quadalin.wannengcamera.channel

import android.content.ClipboardManager
import android.content.Context

/**
 * Baidu ad landing pages copy their click data (JSON with a bd_vid) to the clipboard before the
 * app is installed; this reads it back, "" when the clipboard holds no text.
 */
object BdVidHelper {
    @JvmStatic
    fun get(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).coerceToText(context)?.toString() ?: ""
    }
}
