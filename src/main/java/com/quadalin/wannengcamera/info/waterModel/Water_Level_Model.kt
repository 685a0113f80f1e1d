/*
 * Describes one editable watermark row: its type, title, value and switches, plus map, position
 * and font data. getItemType reports the type passed at construction, so the row's kind is read
 * through that interface.
 */
package com.quadalin.wannengcamera.info.waterModel

import com.chad.library.b.a.h.c_2
import java.io.Serializable

/**
 * One editable row of a watermark: its kind, label, text and switches.
 */
class Water_Level_Model(
    var type: Int = 0,
    var title: String = "",
    var value: String = "",
    var isC: Boolean = false,
    var isAuto: Boolean = false,
    var isHighlighted: Boolean = false,
) : Serializable, c_2 {
    override fun getItemType(): Int = type
    var mapLock: Boolean = false
    var isShootLaLo: Boolean = false
    var position: Int = 0
    var position2: Int = 0
    var position3: Int = 0
    var loLaIndex: Int = 0
    var font: List<LayoutModel>? = null
}
