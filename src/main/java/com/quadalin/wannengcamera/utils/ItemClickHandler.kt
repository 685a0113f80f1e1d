/*
 * Routes a click on a settings row to an editor by index. Index 0 edits the date, either through
 * WeatherPickerDialog followed by a time picker or through a time picker alone. Any other index
 * opens SettingItemDialog. Every path ends in the same five-argument listener, whose first
 * argument is 0 when a time picker supplied the value and 1 when SettingItemDialog did.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.dialog.SettingItemDialog
import com.quadalin.wannengcamera.dialog.WeatherPickerDialog
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.utils.toolbox.DateUtils
import com.utils.toolbox.baseUi.BaseActivity

class ItemClickHandler(
    private val model: BaseWaterModel,
    private val activity: BaseActivity<*>,
    private val item: Water_Level_Model,
    private val dateIndex: String,
    private val listener: (Int, String, Boolean, Int, String) -> Unit
) : (Int) -> Unit {

    override fun invoke(i: Int) {
        if (i == 0) {
            // With a valid model id, the user first picks a date format, and that format's index
            // then decides the picker type.
            if (WatermarkUtils.helper.isValidId(model.id)) {
                WeatherPickerDialog(
                    context = activity,
                    value = model.date,
                    isNextChecked = item.isHighlighted,
                    clickPosition = dateIndex,
                    listener = PatternSelectionHandler(activity, listener)
                )
            } else {
                // Otherwise a type-2 picker titled DateUtils.WATER_82_DATE_FORMAT opens, and its
                // result carries index 0 and an empty pattern.
                WaterCardUtils.showTimePickerByType(
                    activity = activity,
                    title = DateUtils.WATER_82_DATE_FORMAT,
                    type = 2,
                    listener = EmptyInputHandler(listener)
                )
            }
            return
        }
        SettingItemDialog(
            context = activity,
            title = item.title,
            value = item.value,
            callback = ItemSelectionHandler(listener),
            hideRebuild = true,
            checked = item.isHighlighted,
            keepValue = true
        ).show()
    }
}
