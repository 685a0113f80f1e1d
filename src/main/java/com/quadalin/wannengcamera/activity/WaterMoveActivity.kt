/*
 * Lets the user shift a watermark template with id "61" or "77" over a background photo or a
 * playing video, using two pairs of offsets, and then keep or drop the change. initContent reads
 * the intent extras, renders the template into moveRl, shows the four shared offsets and wires the
 * buttons. Each arrow click changes one offset by step, updates its label and passes all four
 * offsets to WaterModelUtils.updateLayout. Save copies the labels back into the companion offsets
 * and returns result 1281, while finish restores the entry values on any other exit. Video
 * progress is polled on the main handler every 50 ms until pause or destroy removes it.
 */
package com.quadalin.wannengcamera.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.SeekBar

import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.databinding.ActivityWaterMoveBinding
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_61_Model
import com.quadalin.wannengcamera.info.waterModel.Water_77_Model
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.MediaTypeUtils
import com.quadalin.wannengcamera.utils.PictureUtils
import com.quadalin.wannengcamera.utils.WaterModelUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.daasuu.epf.GlPlayerView
import com.spx.egl.MPlayerView
import com.utils.toolbox.baseUi.BaseActivity

@SuppressLint("SetTextI18n")
class WaterMoveActivity : BaseActivity<ActivityWaterMoveBinding>() {

    /**
     * Set from the intent in initContent before any listener is bound; its id picks both the
     * renderer and the container the move handlers lay out.
     */
    private lateinit var model: BaseWaterModel
    /**
     * Replaced with a newly inflated view each time playVideo runs, so handlers must always go
     * through this field rather than keep their own reference.
     */
    private var playerView: GlPlayerView? = null
    /**
     * Tracks which branch the play button takes next; onPause sets it to true so the next tap
     * resumes playback.
     */
    private var paused = false
    /**
     * Set only when a video path arrives, so onPause does nothing to the player on image-only
     * screens.
     */
    private var hasVideo = false
    /**
     * Amount each arrow click adds or subtracts, for example 5 after picking 5 in the range
     * picker; reset sets it back to 1.
     */
    private var step = 1
    // The offsets on entry, put back when the screen is left without saving.
    private val entryOffsets = intArrayOf(upDownOffSet1, leftRightOffSet1, upDownOffSet2, leftRightOffSet2)
    /**
     * Must be true before finish runs, or the override rolls the offsets back to their entry
     * values.
     */
    private var saved = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself every 50 ms, so it keeps running until removeCallbacksAndMessages clears the
     * handler. The value from n() drives both the time label and the seek bar, whose max is the
     * duration set in initContent, so both must be in the same unit.
     */
    private val progressUpdater = object : Runnable {
        @SuppressLint("SetTextI18n")
        override fun run() {
            val pos = playerView?.n()!!
            binding.includeVideo.tvTime.text = MediaTypeUtils.formatTime(pos)
            binding.includeVideo.sbLoding.progress = pos
            handler.postDelayed(this, 50)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initContent(savedInstanceState: Bundle?) {
        val imagePath = intent.getStringExtra("image_path")
        val videoPath = intent.getStringExtra("video_path")
        // The caller must put a BaseWaterModel under "OBJECTID"; if the extra is missing or has
        // another type, this cast throws.
        model = intent.getSerializableExtra("OBJECTID") as BaseWaterModel

        // Only ids "61" and "77" are rendered; any other id leaves moveRl as it is and hides both
        // option groups below.
        if ("61" == model.id) {
            WaterModelUtils.render61(model as Water_61_Model, binding.moveRl)
        } else if ("77" == model.id) {
            WaterModelUtils.render77(model as Water_77_Model, binding.moveRl)
        }

        binding.include61.group.visibility = if ("61" == model.id) View.VISIBLE else View.GONE
        binding.include77.group.visibility = if ("77" == model.id) View.VISIBLE else View.GONE
        // The left part of the move panel is shown only for template "77".
        binding.includeMove.linearLeft.visibility = if ("77" == model.id) View.VISIBLE else View.GONE
        binding.includeMove.moveNumber1.text = upDownOffSet1.toString()
        binding.includeMove.moveNumber2.text = leftRightOffSet1.toString()
        binding.includeMove.moveNumber3.text = upDownOffSet2.toString()
        binding.includeMove.moveNumber4.text = leftRightOffSet2.toString()
        LogUtils.e("数据："+ model.id)
        bindListeners()

        if (imagePath != null) {
            loadBackgroundImage(imagePath)
        }

        // The seek bar max and the total-time label are set before playback starts, so progress
        // updates land in a range that is already sized.
        if (videoPath != null) {
            hasVideo = true
            binding.moveRlGroup.setBackgroundColor(Color.TRANSPARENT)

            // 直接读取视频时长
            val duration = MediaTypeUtils.getVideoDuration(this, videoPath)
            binding.includeVideo.sbLoding.max = duration
            binding.includeVideo.tvAllTime.text = MediaTypeUtils.formatTime(duration)

            playVideo(videoPath)
        }
    }

    /**
     * 加载背景图片，适配各种尺寸
     */
    private fun loadBackgroundImage(imagePath: String) {

        binding.includeVideo.linearVideo.visibility = View.GONE

        // Waits for layout because moveRlGroup has zero width and height until it is measured.
        binding.moveRlGroup.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // If the file cannot be decoded, this returns before the listener is removed, so
                // the load is tried again on the next layout pass.
                val bitmap = PictureUtils.loadBitmapFromFile(imagePath) ?: return
                val scaleX = if (bitmap.width > 0 && bitmap.height > 0) {
                    binding.moveRlGroup.width.toFloat() / bitmap.width
                } else {
                    1f
                }
                val scaleY = if (bitmap.width > 0 && bitmap.height > 0) {
                    binding.moveRlGroup.height.toFloat() / bitmap.height
                } else {
                    1f
                }

                // 等比缩放：取较小的比例，确保整张图可见（fitCenter效果）
                val ss = minOf(scaleX, scaleY)
                val matrix = Matrix()
                matrix.postScale(ss, ss)

                val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)

                binding.moveImg.setImageBitmap(scaledBitmap)

                // moveRl is resized to the scaled picture so the watermark is laid out over the
                // picture's own area, not over the whole group.
                val params = binding.moveRl.layoutParams
                params.width = scaledBitmap.width
                params.height = scaledBitmap.height
                binding.moveRl.layoutParams = params

                // Removed once scaling succeeds so later layout passes do not decode and scale the
                // file again.
                binding.moveRlGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)

                LogUtils.e("数据："+ bitmap.width +" > "+ bitmap.height)
                LogUtils.e("数据："+ scaledBitmap.width +" > "+ scaledBitmap.height)
            }
        })
    }

    private fun bindListeners() {
        val layout61 = findViewById<LinearLayout>(R.id.linear_61)
        val layout77 = findViewById<LinearLayout>(R.id.linear_77)
        // The container is chosen once here, and every move and reset handler below lays out this
        // one container.
        val linear = if (model.id == "77") layout77 else layout61

        binding.tvSave.setOnClickListener { onSaveClick(it) }
        binding.llBack.setOnClickListener { onBackClick(it) }

        // 上移1
        binding.includeMove.moveUp1.setOnClickListener { onMoveUp1Click(it, linear) }
        // 下移1
        binding.includeMove.moveDown1.setOnClickListener { onMoveDown1Click(it, linear) }
        // 左移1
        binding.includeMove.moveLeft1.setOnClickListener { onMoveLeft1Click(it, linear)  }
        // 右移1
        binding.includeMove.moveRight1.setOnClickListener { onMoveRight1Click(it, linear) }
        // 上移2
        binding.includeMove.moveUp2.setOnClickListener { onMoveUp2Click(it, linear) }
        // 下移2
        binding.includeMove.moveDown2.setOnClickListener { onMoveDown2Click(it, linear) }
        // 左移2
        binding.includeMove.moveLeft2.setOnClickListener { onMoveLeft2Click(it, linear) }
        // 右移2
        binding.includeMove.moveRight2.setOnClickListener { onMoveRight2Click(it, linear) }
        // 重置
        binding.includeMove.moveReset.setOnClickListener { onResetClick(it, linear) }
        // 设置幅度
        binding.includeMove.moveRange.setOnClickListener { onRangeClick(it) }

        binding.includeVideo.sbLoding.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user are passed to D, so the progress values set by
                // progressUpdater do not feed back into the player.
                if (fromUser) {
                    playerView?.run {
                        D(progress)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.includeVideo.imgPlay.setOnClickListener { onPlayClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSaveClick(view: View) {
        // The values are read from the labels, which every handler keeps equal to the fields. A
        // label that does not parse as an Int makes toInt throw.
        upDownOffSet1 = binding.includeMove.moveNumber1.text.toString().toInt()
        leftRightOffSet1 = binding.includeMove.moveNumber2.text.toString().toInt()
        upDownOffSet2 = binding.includeMove.moveNumber3.text.toString().toInt()
        leftRightOffSet2 = binding.includeMove.moveNumber4.text.toString().toInt()

        // The caller can check for 1281 to tell a save apart from a plain exit.
        setResult(1281)
        saved = true
        finish()
    }

    /**
     * Every exit goes through here, including onBackClick, so any path other than onSaveClick puts
     * the offsets back to entryOffsets.
     */
    override fun finish() {
        if (!saved) {
            upDownOffSet1 = entryOffsets[0]
            leftRightOffSet1 = entryOffsets[1]
            upDownOffSet2 = entryOffsets[2]
            leftRightOffSet2 = entryOffsets[3]
        }
        super.finish()
    }

    /**
     * Group 1 moves up by decreasing upDownOffSet1: with step 5, a value of 0 becomes -5.
     * updateLayout takes each group's horizontal offset before its vertical one.
     */
    private fun onMoveUp1Click(view: View, container: ViewGroup) {
        upDownOffSet1 -= step
        binding.includeMove.moveNumber1.text = upDownOffSet1.toString()
        WaterModelUtils.updateLayout(model.id, container,
            model.size, leftRightOffSet1, upDownOffSet1, leftRightOffSet2, upDownOffSet2)
    }

    private fun onMoveDown1Click(view: View, container: ViewGroup) {
        upDownOffSet1 += step
        binding.includeMove.moveNumber1.text = upDownOffSet1.toString()
        WaterModelUtils.updateLayout(model.id, container,
            model.size, leftRightOffSet1, upDownOffSet1, leftRightOffSet2, upDownOffSet2)
    }

    private fun onMoveLeft1Click(view: View, container: ViewGroup) {
        leftRightOffSet1 -= step
        binding.includeMove.moveNumber2.text = leftRightOffSet1.toString()
        WaterModelUtils.updateLayout(model.id, container,
            model.size, leftRightOffSet1, upDownOffSet1, leftRightOffSet2, upDownOffSet2)
    }

    private fun onMoveRight1Click(view: View, container: ViewGroup) {
        leftRightOffSet1 += step
        binding.includeMove.moveNumber2.text = leftRightOffSet1.toString()
        WaterModelUtils.updateLayout(model.id, container,
            model.size, leftRightOffSet1, upDownOffSet1, leftRightOffSet2, upDownOffSet2)
    }

    /**
     * Group 2 uses the opposite signs to group 1: up adds step and down subtracts it.
     */
    private fun onMoveUp2Click(view: View, container: ViewGroup) {
        upDownOffSet2 += step
        binding.includeMove.moveNumber3.text = upDownOffSet2.toString()
        WaterModelUtils.updateLayout(model.id, container,
            model.size, leftRightOffSet1, upDownOffSet1, leftRightOffSet2, upDownOffSet2)
    }

    private fun onMoveDown2Click(view: View, container: ViewGroup) {
        upDownOffSet2 -= step
        binding.includeMove.moveNumber3.text = upDownOffSet2.toString()
        WaterModelUtils.updateLayout(model.id, container,
            model.size, leftRightOffSet1, upDownOffSet1, leftRightOffSet2, upDownOffSet2)
    }

    /**
     * Left adds step to leftRightOffSet2 and right subtracts it, the reverse of group 1.
     */
    private fun onMoveLeft2Click(view: View, container: ViewGroup) {
        leftRightOffSet2 += step
        binding.includeMove.moveNumber4.text = leftRightOffSet2.toString()
        WaterModelUtils.updateLayout(model.id, container,
            model.size, leftRightOffSet1, upDownOffSet1, leftRightOffSet2, upDownOffSet2)
    }

    private fun onMoveRight2Click(view: View, container: ViewGroup) {
        leftRightOffSet2 -= step
        binding.includeMove.moveNumber4.text = leftRightOffSet2.toString()
        WaterModelUtils.updateLayout(model.id, container,
            model.size, leftRightOffSet1, upDownOffSet1, leftRightOffSet2, upDownOffSet2)
    }

    /**
     * Besides zeroing all four offsets and their labels, this also puts step back to 1 and updates
     * its label to match.
     */
    private fun onResetClick(view: View, container: ViewGroup) {
        step = 1
        upDownOffSet1 = 0
        leftRightOffSet1 = 0
        upDownOffSet2 = 0
        leftRightOffSet2 = 0
        binding.includeMove.moveNumber1.text = "0"
        binding.includeMove.moveNumber2.text = "0"
        binding.includeMove.moveNumber3.text = "0"
        binding.includeMove.moveNumber4.text = "0"
        binding.includeMove.moveRange.text = "幅度：$step"

        WaterModelUtils.updateLayout(model.id, container,
            model.size, 0, 0, 0, 0)
    }

    /**
     * The picked entry must parse as an Int, because it becomes the step for the arrow handlers.
     */
    private fun onRangeClick(view: View) {
        WatermarkUtils.showOptionPicker(
            this, DataUtils.getRangeList()
        ) { selected, index ->
            step = selected.toInt()
            binding.includeMove.moveRange.text = "幅度：$selected"
            LogUtils.e("类型：$selected $index")
        }
    }

    private fun onPlayClick(view: View) {
        if (paused) {
            paused = false
            playerView?.C()
            binding.includeVideo.imgPlay.setImageResource(R.drawable.ic_stop)
            // Re-posted on resume because pausing clears every pending callback on the handler.
            handler.post(progressUpdater)
        } else {
            paused = true
            playerView?.y()
            binding.includeVideo.imgPlay.setImageResource(R.drawable.ic_play)
            // A null token removes all pending posts on this handler, and progressUpdater is the
            // only thing posted to it.
            handler.removeCallbacksAndMessages(null)
        }
    }

    private fun playVideo(videoPath: String) {
        // The old player is given A() before its view is removed, so only one player is held at a
        // time.
        playerView?.A()
        binding.rlVideo.removeAllViews()

        val videoView = View.inflate(this, R.layout.video_view, null)
        playerView = videoView.findViewById(R.id.vv_video)
        // The callback rebuilds the whole player with the same path, so each time it fires, this
        // method runs again.
        playerView?.E { postPlayVideo(videoPath) }
        binding.rlVideo.addView(videoView)

        playerView?.apply {
            F(videoPath)
            H()
        }

        binding.includeVideo.imgPlay.setImageResource(R.drawable.ic_stop)
        // Starts the progress polling together with playback; paused is left as it is.
        handler.post(progressUpdater)
        LogUtils.e("视频地址："+ videoPath)
    }

    /**
     * runOnUiThread keeps the view rebuild on the main thread, whichever thread calls the
     * callback.
     */
    private fun postPlayVideo(videoPath: String) = runOnUiThread { playVideoOnMain(videoPath) }
    private fun playVideoOnMain(videoPath: String) = playVideo(videoPath)

    /**
     * Puts the player in the same paused state as the pause branch of onPlayClick, so the user
     * must tap play to continue.
     */
    override fun onPause() {
        super.onPause()
        if (hasVideo) {
            paused = true
            playerView?.y()
            binding.includeVideo.imgPlay.setImageResource(R.drawable.ic_play)
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (hasVideo) {
            playerView?.y()
            playerView?.A()
        }
        // Runs whether or not a video was loaded, so progressUpdater cannot fire after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * These offsets live in the companion object, so they outlast this activity and are shared
         * by every instance. initContent shows them, every move handler updates them, onSaveClick
         * writes them back, and leaving without saving puts back the ones on entry.
         */
        var upDownOffSet1 = 0
        var upDownOffSet2 = 0
        var leftRightOffSet1 = 0
        var leftRightOffSet2 = 0
    }

}
