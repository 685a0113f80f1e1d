/*
 * Bottom sheet for picking one of four options, shown as selectable images, and reporting the
 * choice through `callback`. One class listens to all six clickable views. Image taps only move
 * the selection, cancel closes without reporting, and confirm reports the current index before
 * closing. `selectedIndex` holds the choice across taps and must be 0 to 3, since the constructor
 * selects it immediately.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.quadalin.wannengcamera.R
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

class ShapeDialog(var context: Context, var selectedIndex: Int, var callback: (Int) -> Unit) :
        View.OnClickListener {
    private var dialog: DialogBuilder? = null
    private val view: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.shape_dialog, null)
    }
    /**
     * These initializers read `view`, which inflates the layout the first time it is accessed, so
     * the lazy `view` must stay declared above them.
     */
    private val cancelView = view.findViewById<TextView>(R.id.shape_cancel)
    private val sureView = view.findViewById<TextView>(R.id.shape_sure)
    private val selectImage1 = view.findViewById<ImageView>(R.id.shape_select1)
    private val selectImage2 = view.findViewById<ImageView>(R.id.shape_select2)
    private val selectImage3 = view.findViewById<ImageView>(R.id.shape_select3)
    private val selectImage4 = view.findViewById<ImageView>(R.id.shape_select4)

    init {
        sureView.setOnClickListener(this)
        cancelView.setOnClickListener(this)
        selectImage1.setOnClickListener(this)
        selectImage2.setOnClickListener(this)
        selectImage3.setOnClickListener(this)
        selectImage4.setOnClickListener(this)
        selectOption(selectedIndex, selectImage1, selectImage2, selectImage3, selectImage4)
    }

    /**
     * Clears every image's selected state and then marks one, so exactly one image is selected.
     * For example, index 2 selects `shape_select3`. An index outside the vararg range throws
     * `ArrayIndexOutOfBoundsException`, and the stored `selectedIndex` is only updated after the
     * lookup succeeds.
     */
    private fun selectOption(index: Int, vararg selectImages: ImageView) {
        for (selectImage in selectImages) {
            selectImage.isSelected = false
        }
        selectImages[index].isSelected = true
        selectedIndex = index
    }

    fun show() {
        dialog = DialogBuilder(context)
        // No dim is applied behind the sheet, and cancelability is left at the builder's default.
        dialog?.setContentView(view)
            ?.setDimEnabled(false)
            ?.setPosition(DialogPosition.BOTTOM)
            ?.show()
    }

    override fun onClick(v: View?) {
        if (v == selectImage1) {
            selectOption(0, selectImage1, selectImage2, selectImage3, selectImage4)
        } else if (v == selectImage2) {
            selectOption(1, selectImage1, selectImage2, selectImage3, selectImage4)
        } else if (v == selectImage3) {
            selectOption(2, selectImage1, selectImage2, selectImage3, selectImage4)
        } else if (v == selectImage4) {
            selectOption(3, selectImage1, selectImage2, selectImage3, selectImage4)
        } else if (v == cancelView) {
            dialog?.dismiss()
        } else if (v == sureView) {
            // The callback runs synchronously before the dismiss and receives the last index that
            // was selected, which is the constructor value if no image was tapped.
            callback.invoke(selectedIndex)
            dialog?.dismiss()
        }
    }
}
