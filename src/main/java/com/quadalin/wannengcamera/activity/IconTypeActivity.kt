/*
 * Lets the user choose an icon, either as a gallery picture or as a snapshot of a text view, and
 * hands the result to PathDispatcher.notifyPath before closing. The text view shows the
 * "input_path" extra. Tapping it captures the view, Base64-encodes the image and dispatches that
 * string. Tapping the picture opens the picker through launcher, whose callback dispatches the
 * path of the first selected file.
 */
package com.quadalin.wannengcamera.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.quadalin.wannengcamera.bridge.PathDispatcher
import com.quadalin.wannengcamera.databinding.ActivityIconTypeBinding
import com.quadalin.wannengcamera.utils.BitmapUtils
import com.quadalin.wannengcamera.utils.PictureUtils
import com.luck.picture.lib.basic.PictureSelector
import com.utils.toolbox.baseUi.BaseActivity

class IconTypeActivity : BaseActivity<ActivityIconTypeBinding>() {

    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Must run in initContent before the picker can open, because launcher is lateinit and
     * registerForActivityResult is allowed only before the activity is started.
     */
    private fun registerLauncher() {
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            val data = result.data ?: return@registerForActivityResult
            val originPictureList = PictureSelector.obtainSelectorList(data)
            // Only an OK result with at least one picked file counts; otherwise the activity stays
            // open.
            if (result.resultCode == RESULT_OK && originPictureList.size > 0) {
                val path = originPictureList[0].path
                Glide.with(this).load(path).into(binding.iconTypePicture)
                PathDispatcher.notifyPath(path)
                finish()
            }
        }
    }


    private fun openPicker(v: View) {
        PictureUtils.openPickerWithLauncher(this, launcher)
    }

    private fun onCustomIconClicked(v: View) {
        // The Base64 string of the captured view is dispatched in place of a file path.
        val path = BitmapUtils.processor.encodeBase64(
            BitmapUtils.processor.captureView(binding.iconTypeCustom))!!
        PathDispatcher.notifyPath(path)
        finish()
    }

    override fun initContent(savedInstanceState: Bundle?) {
        val days = intent.getStringExtra("input_path")
        binding.iconTypeCustom.text = days
        registerLauncher()

        window.setGravity(Gravity.CENTER)
        // Sizes the window to the full screen width and its content height, centered.
        window.setLayout(ScreenUtils.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT)

        binding.iconTypePicture.setOnClickListener(::openPicker)
        binding.iconTypeCustom.setOnClickListener(::onCustomIconClicked)
    }
}
