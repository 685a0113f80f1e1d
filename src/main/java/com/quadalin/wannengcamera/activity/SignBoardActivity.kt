package com.quadalin.wannengcamera.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.quadalin.wannengcamera.databinding.ActivitySignBoardBinding
import com.utils.toolbox.baseUi.BaseActivity
import java.io.File
import java.io.FileOutputStream

/**
 * The hand-signature board the 签名 row opens (request 512): submit saves the drawing as a PNG and
 * returns its path as SIGN_PATH; an empty board returns nothing.
 */
class SignBoardActivity : BaseActivity<ActivitySignBoardBinding>() {

    override fun initContent(savedInstanceState: Bundle?) {
        binding.signBoardView.initBoard()
        binding.signCancel.setOnClickListener { finish() }
        binding.signClear.setOnClickListener { binding.signBoardView.clearBoard() }
        binding.signSubmit.setOnClickListener {
            val bitmap = binding.signBoardView.buildBitmap() ?: return@setOnClickListener
            val file = File(cacheDir, "sign_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            setResult(RESULT_OK, Intent().putExtra("SIGN_PATH", file.absolutePath))
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.signBoardView.release()
    }
}
