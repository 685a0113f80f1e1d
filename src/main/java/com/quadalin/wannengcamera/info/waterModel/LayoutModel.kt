package com.quadalin.wannengcamera.info.waterModel

import android.content.Context
import android.view.View
import android.widget.TextView
import java.io.Serializable

/**
 * One font choice shown in a row of the watermark editor.
 */
class LayoutModel(var title: String = "") : Serializable {
    companion object {
        fun fontView(context: Context, model: LayoutModel): View =
            TextView(context).apply { text = model.title }
    }
}
