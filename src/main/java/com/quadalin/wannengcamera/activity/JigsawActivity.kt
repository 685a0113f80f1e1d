/*
 * Opens an image picker on creation and forwards the chosen paths to ImageStitchingAct. onCreate
 * maps the "type" extra to mode 0, 1 or 2, logs an analytics event, then opens the album.
 * onActivityResult copies the picked paths into pictureList and sends them together with mode
 * under "special". Any result other than OK closes the activity.
 */
package com.quadalin.wannengcamera.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.fileutil.PhotoLauncher
import com.quadalin.wannengcamera.pingtuwang.activity.ImageStitchingAct
import com.zenrelor.pictureold.lib.config.PictureMimeType
import com.zenrelor.pictureold.lib.PicturePicker
import com.umeng.analytics.MobclickAgent

/**
 * 拼图Activity
 */
class JigsawActivity : AppCompatActivity() {

    private val pictureList: ArrayList<String> = ArrayList()
    /**
     * Stays 0 when "type" is missing or matches none of the three cases.
     */
    private var mode = 0

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            when (requestCode) {
                // Only this request code is handled. An OK result with another code, or with an
                // empty selection, leaves the activity open.
                188 -> {
                    val selectPictureList = PicturePicker.obtainMultipleResult(data)
                    val bundle = Bundle()
                    if (selectPictureList.isNotEmpty()) {
                        for (i in selectPictureList.indices) {
                            val imagePath = selectPictureList[i].path
                            pictureList.add(imagePath)
                        }
                        bundle.putStringArrayList("PictureList", pictureList)
                        val intent = Intent(this, ImageStitchingAct::class.java)
                        bundle.putInt("special", mode)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        pictureList.clear()
                        finish()
                    }
                }
            }
        } else {
            // Cancelling or failing the pick closes the activity.
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_puzzle)
        MyApplication.saveScreenMetrics(this)
        when (intent?.getStringExtra("type")) {
            "长截图" -> {
                MobclickAgent.onEvent(this, "one_click_puzzle")
                mode = 0;
            }
            "字幕截图" -> {
                MobclickAgent.onEvent(this, "line_puzzle")
                mode = 1;
            }
            "自由拼图" -> {
                MobclickAgent.onEvent(this, "one_click_puzzle")
                mode = 2;
            }
        }
        // 获取图片路径列表
        PhotoLauncher.openAlbum(
            this,
            PictureMimeType.ofImage(),
            9,
            false
        )
    }
}
