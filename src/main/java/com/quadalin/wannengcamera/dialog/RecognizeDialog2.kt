/*
 * Shows a centered dialog for editing the settings kept as a RecognizeInfo in PrefsStore: a store
 * name, a photographer label, a last-visit-time label, three checkbox flags and a yes/no choice.
 * The constructor inflates the layout, fills every view from the saved info, and wires the
 * listeners. The listeners change only the views and four boolean fields until the confirm button
 * writes everything back in one save. show() must be called after construction, because the
 * dismiss calls in the listeners go through the dialog field, which stays null until then.
 */
package com.quadalin.wannengcamera.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ScreenUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.RecognizeInfo
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition
import com.utils.toolbox.DateUtils

@SuppressLint("SetTextI18n")
class RecognizeDialog2 {

    var activity: AppCompatActivity
    private var dialog: DialogBuilder? = null
    /**
     * Inflated with a null parent on first access, which happens in the constructor. Each show()
     * reuses this same view tree.
     */
    private val dialogView: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.dialog_recognize, null)
    }

    /**
     * These four flags hold the UI choices made while the dialog is open. They reach PrefsStore
     * only through the confirm handler.
     */
    private var displayShop = false
    private var photographer = false
    private var visitingTime = false
    private var doorPicture = false

    constructor(mActivity: AppCompatActivity) {
        activity = mActivity
        val checkBoxPeople = dialogView.findViewById<CheckBox>(R.id.recognize_cb_people)
        val checkBoxTime = dialogView.findViewById<CheckBox>(R.id.recognize_cb_time)
        val checkBoxStore = dialogView.findViewById<CheckBox>(R.id.recognize_cb_store)
        val textPeople = dialogView.findViewById<TextView>(R.id.recognize_people)
        val textTime = dialogView.findViewById<TextView>(R.id.recognize_time)
        val textStore = dialogView.findViewById<TextView>(R.id.recognize_store)
        val textYes = dialogView.findViewById<TextView>(R.id.recognize_yes)
        val textNo = dialogView.findViewById<TextView>(R.id.recognize_no)
        val backImage = dialogView.findViewById<ImageView>(R.id.recognize_back)
        val closeTextView = dialogView.findViewById<TextView>(R.id.recognize_close)
        val imageClose = dialogView.findViewById<ImageView>(R.id.recognize_close_img)
        val editText = dialogView.findViewById<EditText>(R.id.recognize_edit)
        val btnConfirm = dialogView.findViewById<TextView>(R.id.know_sure)

        val prefsStore = PrefsStore.getInstance(mActivity)
        val recognizeInfo = prefsStore.recognizeInfo
        val storeName = recognizeInfo?.storeName ?: ""
        editText.setText(storeName)
        // Stored photographer and visit-time values are the full label texts, prefix included,
        // because the confirm handler saves textPeople and textTime as shown.
        var photographerName = recognizeInfo?.photographer ?: ""
        if (photographerName.isEmpty()) {
            val userInfo = MyApplication.getInstance().userInfo
            photographerName = if (userInfo != null) {
                "拍照人：" + userInfo.nick
            } else {
                "拍照人："
            }
        }
        textPeople.text = photographerName
        val visitingTimeInfo = recognizeInfo?.visitingTime
        val visiting = if (visitingTimeInfo.isNullOrEmpty()) {
            "上次拜访时间："
        } else {
            visitingTimeInfo
        }
        textTime.text = visiting
        textStore.text = "门头照"
        val start = textPeople.text.toString().length
        val start1 = textTime.text.toString().length
        val start2 = textStore.text.toString().length
        // Start index 4 is the length of the photographer label prefix and 7 is the length of the
        // visit-time prefix, so the span starts right after each label. For example, a
        // three-letter nick gives a text length of 7, so the span covers indexes 4 to 7.
        WatermarkUtils.setTextColorSpan(textPeople, "#999999", 4, start)
        WatermarkUtils.setTextColorSpan(textTime, "#999999", 7, start1)

        textPeople.setOnClickListener {
            // Strips the four-character prefix so the follow-up dialog receives only the name.
            // When that dialog reports isCancel as true, the label is rebuilt with the returned
            // value.
            val des = photographerName.subSequence(4, photographerName.length).toString()
            val recognizeDialog = RecognizeDialog(activity, 2, des) { isCancel, picture ->
                if (isCancel) {
                    textPeople.text = "拍照人：$picture"
                }
            }
            recognizeDialog.show()
        }
        textTime.setOnClickListener {
            // The picker's result replaces the whole label. The grey span is reapplied only when a
            // time was chosen, because an empty result leaves just the prefix.
            WatermarkUtils.showTimePicker(activity, DataUtils.timePickerFlags(), DateUtils.WATER_82_DATE_FORMAT, true) { time ->
                textTime.text = "上次拜访时间：$time"
                if (time.isNotEmpty()) {
                    val start3 = textTime.text.toString().length
                    WatermarkUtils.setTextColorSpan(
                            textTime,
                            "#999999",
                            7,
                            start3
                    )
                }
            }
        }
        textStore.setOnClickListener {
            dialog?.dismiss()
        }
        backImage.setOnClickListener {
            dialog?.dismiss()
        }
        // On confirmation this saves only showRecognize = false, onto the info as it was loaded,
        // or onto a new one if none was stored. Edits made in this dialog but not confirmed are
        // not written.
        closeTextView.setOnClickListener {
            val recognizeDialog = RecognizeDialog(activity, 1) { isCancel, _ ->
                if (isCancel) {
                    val info = recognizeInfo ?: RecognizeInfo()
                    info.showRecognize = false
                    PrefsStore.getInstance(activity).saveRecognizeInfo(info)
                    dialog?.dismiss()
                }
            }
            recognizeDialog.show()
        }

        // With no stored info, all three checkboxes start unchecked.
        photographer = recognizeInfo?.isPhotographer ?: false!!
        visitingTime = recognizeInfo?.isVisitingTime ?: false!!
        doorPicture = recognizeInfo?.isDoorPicture ?: false!!
        checkBoxPeople.isChecked = photographer
        checkBoxTime.isChecked = visitingTime
        checkBoxStore.isChecked = doorPicture

        // The listeners only mirror the checkbox state into the fields. Nothing is saved until
        // confirm.
        checkBoxPeople.setOnCheckedChangeListener { buttonView1, isChecked ->
            photographer = isChecked
            checkBoxPeople.isChecked = isChecked
        }
        checkBoxTime.setOnCheckedChangeListener { buttonView1, isChecked ->
            visitingTime = isChecked
            checkBoxTime.isChecked = isChecked
        }
        checkBoxStore.setOnCheckedChangeListener { buttonView1, isChecked ->
            doorPicture = isChecked
            checkBoxStore.isChecked = isChecked
        }

        // The yes and no buttons act as a two-way toggle. The selected one gets the theme
        // background and white text, the other the outline background and grey text. With no
        // stored info, "no" starts selected.
        displayShop = recognizeInfo?.isDisplayShop ?: false
        if (displayShop) {
            textYes.setBackgroundResource(R.drawable.shape_theme_radius_5)
            textYes.setTextColor(ContextCompat.getColor(activity, R.color.white))
            textNo.setBackgroundResource(R.drawable.edit_recognize_shape)
            textNo.setTextColor(ContextCompat.getColor(activity, R.color.black_gray))
        } else {
            textYes.setBackgroundResource(R.drawable.edit_recognize_shape)
            textYes.setTextColor(ContextCompat.getColor(activity, R.color.black_gray))
            textNo.setBackgroundResource(R.drawable.shape_theme_radius_5)
            textNo.setTextColor(ContextCompat.getColor(activity, R.color.white))
        }
        textYes.setOnClickListener {
            displayShop = true
            textYes.setBackgroundResource(R.drawable.shape_theme_radius_5)
            textYes.setTextColor(ContextCompat.getColor(activity, R.color.white))
            textNo.setBackgroundResource(R.drawable.edit_recognize_shape)
            textNo.setTextColor(ContextCompat.getColor(activity, R.color.black_gray))
        }
        textNo.setOnClickListener {
            displayShop = false
            textYes.setBackgroundResource(R.drawable.edit_recognize_shape)
            textYes.setTextColor(ContextCompat.getColor(activity, R.color.black_gray))
            textNo.setBackgroundResource(R.drawable.shape_theme_radius_5)
            textNo.setTextColor(ContextCompat.getColor(activity, R.color.white))
        }

        // Reuses the loaded info object when there is one, so fields not set here, such as
        // showRecognize, keep their stored values. The store name is trimmed, so a field holding
        // only spaces saves as empty.
        btnConfirm.setOnClickListener {
            val info = recognizeInfo ?: RecognizeInfo()
            info.storeName = editText.text.toString().trim()
            info.isDisplayShop = displayShop
            info.photographer = textPeople.text.toString().trim()
            info.isPhotographer = photographer
            info.visitingTime = textTime.text.toString().trim()
            info.isVisitingTime = visitingTime
            info.isDoorPicture = doorPicture
            PrefsStore.getInstance(activity).saveRecognizeInfo(info)
            dialog?.dismiss()
        }
        // The clear icon and the two close-hint views start hidden. The prefill of the store name
        // happens before the watcher below is registered, so only a later edit can show the icon.
        imageClose.visibility = View.GONE
        val closeView = dialogView.findViewById<View>(R.id.recognize_close_view)
        closeView.visibility = View.GONE
        val closeTitle = dialogView.findViewById<TextView>(R.id.recognize_close_tv)
        closeTitle.visibility = View.GONE
        // The clear button is only shown while the store name field has text
        WatermarkUtils.addTextWatcher(editText) { s ->
            if (s.isNotEmpty()) {
                imageClose.visibility = View.VISIBLE
            } else {
                imageClose.visibility = View.GONE
            }
            closeView.visibility = View.GONE
            closeTitle.visibility = View.GONE
        }
        // Clearing the text fires the watcher, which then hides the icon again.
        imageClose.setOnClickListener { editText.setText("") }
    }

    /**
     * Each call builds a new DialogBuilder around the same dialogView and replaces the dialog
     * field, so dismiss() acts only on the latest one. The dialog cannot be cancelled by back or
     * by an outside touch, so it closes only through the dismissing click handlers.
     */
    fun show() {
        dialog = DialogBuilder(activity)
        dialog?.setView(dialogView)!!
                .setPosition(DialogPosition.CENTER)
                .setCancelable(false)
                .setWidth(ScreenUtils.getScreenHeight())
                .setHeight(ScreenUtils.getScreenWidth())
                .setCanceledOnTouchOutside(false)
                .setBackgroundDim(false)
                .show()
    }
}
