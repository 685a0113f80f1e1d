/*
 * Lets the user retype a watermark's text in a non-cancelable dialog 80% of the screen wide,
 * previewing the primitive image and a rebuilt watermark before the text is returned through
 * callback. fillText is the entry point: it stores the text, builds the dialog, then prefills the
 * input according to the EditText's length limit. Glide loads dto.imgUrl asynchronously; when the
 * bitmap arrives, BitmapTarget records its size in width and height, resizes the preview and
 * renders the watermark for the stored text. Both the confirm and preview buttons reject input
 * whose length differs from the maxLength field, showing a toast instead.
 */
package com.quadalin.wannengcamera.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.EditTextUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils3
import com.http.model.RightWaterDto
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder

class WatermarkDialog {

    var context: Context
    var editText: EditText? = null
    var callback: ((t: String) -> Unit)
    var maxLength = 0
    constructor(context: Context, callback: ((t: String) -> Unit)) {
        this.context = context
        this.callback = callback
    }

    private var width = 0
    private var height = 0
    private var text = ""

    @SuppressLint("SetTextI18n")
    fun fillText(text: String, dto: RightWaterDto) {
        this.text = text
        showCopyDialog(dto)
        // This local shadows the maxLength field, so the limit read here only drives the prefill;
        // the length checks in showCopyDialog use the field.
        val maxLength = editText?.let { EditTextUtils.getMaxLength(it) }
        if (maxLength != null) {
            if (maxLength != 4) {
                editText?.setText(text)
            } else {
                // 限制4个字时，6个字的内容去掉第3、4个字
                if (text.length == 6) {
                    val text1 = text.substring(0,2)+text.substring(4,text.length)
                    editText?.setText(text1)
                } else {
                    editText?.setText(text)
                }
            }
        }
        // Puts the cursor after the second character when the text is longer than two characters;
        // shorter or empty text keeps the default cursor.
        if (!TextUtils.isEmpty(editText?.text) && editText!!.text.length > 2) {
            editText?.setSelection(2)
        }
        editText?.requestFocus()
    }

    fun showCopyDialog(dto: RightWaterDto) {
        var dialogStyle: DialogBuilder = DialogBuilder(context)
        var view: View = LayoutInflater.from(context).inflate(R.layout.watermark_copy_layout, null)
        editText = view.findViewById(R.id.content)
        // The listener is never removed, so showKeyboard runs on every layout pass of this view
        // tree, not only the first.
        editText?.viewTreeObserver?.addOnGlobalLayoutListener {
            showKeyboard()
        }
        var cancel: ImageView = view.findViewById(R.id.cancel)
        var sure: TextView = view.findViewById(R.id.sure)
        var primitiveBtn: TextView = view.findViewById(R.id.primitive_btn)
        loadPrimitiveImage(view, dto)
        // Built once from the field's value when the dialog is shown, so a later change to
        // maxLength alters the checks but not this message.
        var hint = "该水印需要${maxLength}个字才可正常修改"
        sure.setOnClickListener {
            if (editText?.text.toString().length != maxLength) {
                ToastUtils.showShort(hint)
                return@setOnClickListener
            }
            callback.invoke(editText?.text.toString())
            dialogStyle.dismiss()
        }
        primitiveBtn.setOnClickListener {
            var t: String = editText?.text.toString()
            if (t.length != maxLength) {
                ToastUtils.showShort(hint)
                return@setOnClickListener
            }
            // Re-renders the watermark preview from the typed text and leaves the dialog open.
            bindWaterItem(view, dto, t)
        }
        cancel.setOnClickListener {
            dialogStyle.dismiss()
        }
        dialogStyle.setView(view)
            .setCancelable(false)
            .setWidth((ScreenUtils.getScreenWidth() * 0.80f).toInt())
            .show()
    }

    private fun showKeyboard() {
        editText?.let {
            var imm: InputMethodManager =
                it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(it, InputMethodManager.SHOW_FORCED)
        }
    }
    private fun loadPrimitiveImage(view: View, dto: RightWaterDto) {
        var img = view.findViewById<ImageView>(R.id.primitive_img)
        Glide.with(context)
            .asBitmap()
            .load(dto.imgUrl)
            .into(BitmapTarget(img, this, view, dto))
    }

    /**
     * Holds the owning dialog and its inflated view so the asynchronous load can write size state
     * back and trigger the first watermark render.
     */
    class BitmapTarget(private val imageView: ImageView, private val owner: WatermarkDialog, private val itemView: View, private val dto: RightWaterDto) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            imageView.setImageBitmap(resource)
            owner.width = resource.width
            owner.height = resource.height
            owner.resizeImage(imageView)
            // Uses owner.text, which fillText sets before building the dialog, so the first render
            // reflects the text passed to fillText, not any later edits.
            owner.bindWaterItem(itemView, dto, owner.text)
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }
    }

    private fun resizeImage(view: ImageView) {
        val params = view.layoutParams
        // Copies the primitive bitmap's pixel size; until the first bitmap arrives both fields are
        // 0, so a call before then sets a zero size.
        params.width = width
        params.height = height
        view.layoutParams = params
    }

    private fun bindWaterItem(view: View, dto: RightWaterDto, waterUser: String) {
        // hasSeal selects text rendering, which hides the image and fills the text views.
        // Otherwise, hasSeal2 chooses imgUrl2 over imgUrl for the image.
        var hasSeal: Boolean = WatermarkUtils3.helper
            .isTextWater(dto.id, waterUser)
        var hasSeal2: Boolean = WatermarkUtils3.helper
            .useSecondImage(dto.id, waterUser)
        var rightImg = view.findViewById<ImageView>(R.id.right_water_img)
        var rightOther = view.findViewById<TextView>(R.id.right_water_other)
        var rightTop1 = view.findViewById<TextView>(R.id.right_water_top1)
        var rightTop2 = view.findViewById<TextView>(R.id.right_water_top2)
        var rightTop3 = view.findViewById<TextView>(R.id.right_water_top3)
        var rightTop4 = view.findViewById<TextView>(R.id.right_water_top4)
        var rightBottom = view.findViewById<TextView>(R.id.right_water_bottom)
        var rightBottom1 = view.findViewById<TextView>(R.id.right_water_bottom1)
        var linearRightTop = view.findViewById<LinearLayout>(R.id.linear_right_top)
        val rightWaterSm = view.findViewById<View>(R.id.right_water_sm)
        rightWaterSm.visibility = View.GONE
        val linearSignName = view.findViewById<View>(R.id.linear_sign_name)
        linearSignName.visibility = View.GONE

        rightImg.visibility = if (hasSeal) View.GONE else View.VISIBLE

        // Called on both paths with the same hasSeal value, ahead of setWaterText or the image
        // load.
        WatermarkUtils3.helper
            .initWaterViews(
                dto.id, hasSeal, linearRightTop,
                rightOther, rightBottom, rightBottom1
            )
        if (hasSeal) {
            WatermarkUtils3.helper
                .setWaterText(
                    context, dto.id, waterUser, rightOther,
                    rightTop1, rightTop2, rightTop3, rightTop4, rightBottom, rightBottom1
                )
        } else {
            val imgUrl = if (hasSeal2) {
                dto.imgUrl2
            } else {
                dto.imgUrl
            }
            Glide.with(context)
                .load(imgUrl)
                .into(rightImg)

        }

        // The watermark image takes the same pixel size as the primitive bitmap, so both previews
        // match.
        resizeImage(rightImg)
    }
}
