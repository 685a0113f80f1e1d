/*
 * Shows a dialog with a size slider and, when WatermarkUtils.isAlphaSupported returns true, a
 * transparency slider, and reports the chosen size ratio through callback. Both sliders are
 * debounced by 100 ms on main-thread handlers before ratio or alpha changes. In mode 1 each size
 * change goes to callback at once. In other modes the logo preview is rescaled, and callback fires
 * live only for style one. Confirm sends ratio and stores alpha under key 34 of ShootTimeState,
 * cancel sends back initialRatio, and reset restores defaults without closing.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.ShootTimeState
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.weight.TextSeekBar
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

class PhotoSizeDialog(mContext: Context, ratio: Float, mode: Int = 0, back: (Float) -> Unit) : View.OnClickListener {
    private var dialog: DialogBuilder? = null

    var context: Context = mContext
    var callback: (Float) -> Unit = back

    private var ratio = ratio
    private var alpha = 100
    var mode = mode

    /**
     * Kept so that cancel can report the ratio the dialog opened with, undoing any live callbacks.
     */
    private var initialRatio = ratio

    /**
     * The property initializers below read this view, so the layout is inflated during
     * construction rather than in show.
     */
    private val viewLazy: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.photographed_dialog, null)
    }
    private val cancelView: TextView = viewLazy.findViewById(R.id.photo_cancel)
    private val sureView: TextView = viewLazy.findViewById(R.id.photo_sure)
    private val resetSizeView: TextView = viewLazy.findViewById(R.id.photo_reset_size)

    private val logoImage: ImageView = viewLazy.findViewById(R.id.photo_reset_img)
    private val sizeSeekBar: TextSeekBar = viewLazy.findViewById(R.id.photo_size_seekBar)
    private val transparencySeekBar: TextSeekBar = viewLazy.findViewById(R.id.photo_transparency_seekBar)
    private val hintView: TextView = viewLazy.findViewById(R.id.dialog_hint)

    init {
        sureView.setOnClickListener(this)
        cancelView.setOnClickListener(this)
        resetSizeView.setOnClickListener(this)
    }

    fun show() {
        sizeSeekBar.setRange(150, 50)
        // Ratio maps to slider progress as ratio*100-50; for example, ratio 1.2 gives progress 70
        // and ratio 1.0 gives 50.
        sizeSeekBar.setProgress((ratio * 100).toInt() - 50)
        val handler = Handler(Looper.getMainLooper())
        if (mode == 1) {
            logoImage.visibility = View.GONE
            hintView.text = "工时、拍照张数大小"
        } else {
            logoImage.setImageBitmap(WatermarkUtils.getScaledBitmap(context, ratio))
            if (WatermarkUtils.isStyleOne() || WatermarkUtils.isStyleTwo() || WatermarkUtils.isStyleThree()) {
                logoImage.setPadding(5, 5, 5, 5)
                logoImage.setBackgroundColor(Color.parseColor("#999999"))
                hintView.text = "Logo大小调整"
            }
        }

        // Each change cancels the pending update and posts a new one 100 ms later, so only the
        // last value of a fast drag is applied. The reported value is divided by 100, so 120
        // becomes ratio 1.2.
        sizeSeekBar.setOnValueChangeListener { progress ->
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                ratio = progress.toFloat() / 100
                if (mode == 1) {
                    callback(ratio)
                } else {
                    logoImage.setImageBitmap(WatermarkUtils.getScaledBitmap(context, ratio))
                    if (WatermarkUtils.isStyleOne()) callback(ratio)
                }
                // Clears the background that show set earlier once the size changes.
                logoImage.setBackgroundColor(Color.TRANSPARENT)
                LogUtils.e("大小：$ratio")
            }, 100)

        }

        if (WatermarkUtils.isAlphaSupported()) {
            logoImage.setBackgroundResource(R.mipmap.mark_photo)
            transparencySeekBar.setRange(100, 0)
            val str = ShootTimeState.getStringValue(context, 34)
            // The stored alpha is a string. An empty value falls back to 100, and non-numeric text
            // would throw NumberFormatException.
            val progress = if (str.isNotEmpty()) str.toFloat() else 100f
            transparencySeekBar.setProgress(progress.toInt())
            logoImage.background.alpha = progress.toInt()
            val alphaHandler = Handler(Looper.getMainLooper())
            transparencySeekBar.setOnValueChangeListener { process ->
                alphaHandler.removeCallbacksAndMessages(null)
                // Alpha is only held in memory here; it is written to ShootTimeState only when
                // confirm is pressed.
                alphaHandler.postDelayed({
                    alpha = process
                    logoImage.background.alpha = process
                    LogUtils.e("大小：$process")
                }, 100)
            }

        }

        dialog = DialogBuilder(context)
        // Mode 1 places the dialog at the bottom and other modes at the top.
        dialog!!.setContentView(viewLazy).setPosition(if (mode == 1) DialogPosition.BOTTOM else DialogPosition.TOP).setCanceledOnTouchOutside(false).setCancelable(false).show()
    }

    override fun onClick(v: View?) {
        // Confirm dismisses, reports the current ratio and then saves alpha. Cancel reports
        // initialRatio and leaves the stored alpha as it was.
        if (v == sureView) {
            dialog?.dismiss()
            callback(ratio)
            ShootTimeState.setStringValue(context, 34, alpha.toString())
        } else if (v == cancelView) {
            dialog?.dismiss()
            callback(initialRatio)
        } else if (v == resetSizeView) {
            alpha = 100
            if (mode == 0) {
                ratio = 1f
                sizeSeekBar.setProgress(50)
            } else {
                ratio = initialRatio
                sizeSeekBar.setProgress((initialRatio * 100).toInt() - 50)
            }
            transparencySeekBar.setProgress(100)
            logoImage.setImageBitmap(WatermarkUtils.getScaledBitmap(context, 1f))
            callback(ratio)
        }
    }

}
