/*
 * Lets the user add, edit or remove text labels on the photo through a bottom input popup. show
 * opens it empty for a new text; showEditor opens it with an existing label's text. The confirm
 * button runs confirm, which removes, changes or adds a label in textLayout by the trimmed input,
 * then dismisses. Opening and dismissing both report to the listener's onVisibilityChanged. The
 * chosen font index is shared state used by both new and edited labels.
 */
package com.quadalin.wannengcamera.mapsearch

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.http.model.ZTInfo
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.FontProvider
import kotlin.math.abs

/**
 * Bottom popup for putting words on the photo. Confirming adds a text to textLayout (centred,
 * draggable, tapping it reports onTextClick) or, when a text is being edited, changes that text.
 * An empty confirmation removes the edited text. The font row offers one font per entry.
 */
class WordsPopup(private val activity: Activity, private val textLayout: ViewGroup) {

    interface Listener {
        fun onTextClick(v: View)
        fun onVisibilityChanged(isShow: Boolean)
    }

    private val contentView: View = LayoutInflater.from(activity).inflate(R.layout.popup_words, null)
    private val input: EditText = contentView.findViewById(R.id.words_input)
    private val fontRow: LinearLayout = contentView.findViewById(R.id.words_fonts)
    private val popup = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    private var listener: Listener? = null
    private var editingView: TextView? = null
    /**
     * -1 means no font picked; it is not reset by show or showEditor, so the last pick carries
     * over to later texts.
     */
    private var fontIndex = -1

    init {
        popup.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        popup.setOnDismissListener { listener?.onVisibilityChanged(false) }
        contentView.findViewById<View>(R.id.words_sure).setOnClickListener { confirm() }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setFonts(fonts: List<ZTInfo>?) {
        fontRow.removeAllViews()
        // A null list leaves the row empty; chips are numbered from 1 while the stored index
        // starts at 0.
        fonts?.indices?.forEach { index ->
            val chip = TextView(activity)
            chip.text = activity.getString(R.string.edit_font_n, index + 1)
            chip.setPadding(24, 12, 24, 12)
            FontProvider.applyFont(index, chip)
            // Marks only the tapped chip selected and remembers its index for the next confirm.
            chip.setOnClickListener {
                fontIndex = index
                for (i in 0 until fontRow.childCount) fontRow.getChildAt(i).isSelected = i == index
            }
            fontRow.addView(chip)
        }
    }

    /**
     * True while the popup is open in either the new-text or the edit mode.
     */
    fun isEditing(): Boolean = popup.isShowing

    fun show(parent: View) {
        editingView = null
        input.setText("")
        open(parent)
    }

    fun showEditor(parent: View, textView: View) {
        // The view must be a TextView, or the cast throws ClassCastException.
        editingView = textView as TextView
        input.setText(textView.text)
        // Puts the cursor after the last character so typing appends.
        input.setSelection(input.text.length)
        open(parent)
    }

    private fun open(parent: View) {
        popup.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        listener?.onVisibilityChanged(true)
    }

    /**
     * Three outcomes from the trimmed input: empty removes the label being edited, or adds nothing
     * when none is; non-empty with a label edits it; otherwise a new label is added. E.g. editing
     * "Hi" and clearing it to spaces removes that label.
     */
    private fun confirm() {
        val text = input.text.toString().trim()
        val target = editingView
        if (text.isEmpty()) {
            target?.let { textLayout.removeView(it) }
        } else if (target != null) {
            target.text = text
            // Without a picked font the edited label keeps its current font.
            if (fontIndex >= 0) FontProvider.applyFont(fontIndex, target)
        } else {
            addText(text)
        }
        popup.dismiss()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun addText(text: String) {
        val view = TextView(activity)
        view.text = text
        view.textSize = 20f
        view.setTextColor(Color.WHITE)
        view.setShadowLayer(2f, 1f, 1f, Color.BLACK)
        if (fontIndex >= 0) FontProvider.applyFont(fontIndex, view)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Assumes textLayout is a RelativeLayout; dragging moves the label by translation, so its
        // layout position stays centred.
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        view.setOnClickListener { listener?.onTextClick(it) }
        var downX = 0f
        var downY = 0f
        var startX = 0f
        var startY = 0f
        view.setOnTouchListener { v, event ->
            when (event.action) {
                // Stores finger position minus current translation, so a drag resumes from where
                // the label was: translationX 50 and rawX 300 give downX 250, and a move to rawX
                // 320 sets translationX 70.
                MotionEvent.ACTION_DOWN -> { downX = event.rawX - v.translationX; downY = event.rawY - v.translationY; startX = event.rawX; startY = event.rawY }
                MotionEvent.ACTION_MOVE -> { v.translationX = event.rawX - downX; v.translationY = event.rawY - downY }
                MotionEvent.ACTION_UP -> {
                    // A touch that hardly moved the text is a tap.
                    if (abs(event.rawX - startX) < 10 && abs(event.rawY - startY) < 10) v.performClick()
                }
            }
            // Consuming every event means the click listener fires only through performClick
            // above.
            true
        }
        textLayout.addView(view, params)
    }
}
