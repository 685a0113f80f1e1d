/*
 * After a date format is chosen, looks up its pattern, maps the index to a picker type and opens a
 * time picker whose result reaches listener through SelectionListenerAdapter.
 */
package com.quadalin.wannengcamera.utils

import com.utils.toolbox.baseUi.BaseActivity

class PatternSelectionHandler(
    private val activity: BaseActivity<*>,
    private val listener: (Int, String, Boolean, Int, String) -> Unit
) : (String, Int, Boolean) -> Unit {

    override fun invoke(key: String, index: Int, isHighlighted: Boolean) {
        val pattern = WatermarkUtils.helper.getDateFormat(index)
        // Date type that belongs to the chosen format index
        val dateType = when (index) {
            0 -> 0
            1, 4, 6 -> 1
            2, 5, 7, 8 -> 2
            else -> -1
        }
        WaterCardUtils.showTimePickerByType(
            activity = activity,
            title = pattern,
            type = dateType,
            listener = SelectionListenerAdapter(listener, isHighlighted, index, pattern)
        )
    }
}
