/*
 * Lets the user build a background pattern in one of three modes, preview it, then either save it
 * to the gallery or store it as a watermark setting and return. Modes 0 and 1 show a preset or
 * tinted image pair in two image views. Mode 2 draws on signBoardView and stacks its bitmap 80
 * times in a recycler, with each row pulled up by lineDensity so the rows overlap. The shared
 * fields shadingMode, useColor, selectedIndex and color decide what applyShadingStyle shows and
 * whether handleResultBitmap stores the default marker. resultAdapter is assigned at the end of
 * initContent, so refreshResults must not run before that.
 */
package com.quadalin.wannengcamera.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.m.AppConfig
import com.quadalin.wannengcamera.databinding.ActivityTimeShadingBinding
import com.quadalin.wannengcamera.dialog.ColorHexDialog
import com.quadalin.wannengcamera.info.ColorInfo
import com.quadalin.wannengcamera.utils.BitmapUtils
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.PictureUtils
import com.quadalin.wannengcamera.utils.ShootTimeState
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.view.CustomLayoutManager
import com.zenrelor.pictureold.lib.permission.PermissionHelper
import com.utils.toolbox.baseUi.BaseActivity

/**
 * 时间底纹相关
 * */
class TimeShadingActivity : BaseActivity<ActivityTimeShadingBinding>() {

    /**
     * applyShadingStyle sends 0 to waterMode and 1 to lineMode; any other value goes to signMode.
     * setModeIcons treats only 2 as the sign-board layout.
     */
    private var shadingMode = 0 /*绘制模式 0-水合 1-线条 2-签色--默认水合*/
    /**
     * When true, the mode methods tint or brush with the hex string in color; when false, they use
     * the preset arrays indexed by selectedIndex.
     */
    private var useColor = false /*是系统色还是自定义色*/
    /**
     * Indexes the preset image arrays and picks the sign colour set. Index 0 in water mode without
     * a custom colour is the combination handleResultBitmap saves as the default.
     */
    private var selectedIndex = 0 /*选择的色彩*/

    //预览列表的位图
    private val resultBitmaps = ArrayList<Bitmap>()

    //输出界面
    private lateinit var resultAdapter: c_2<Bitmap,e_2>

    //色彩控制
    private lateinit var custom1Adapter: c_2<ColorInfo,e_2>
    private lateinit var custom2Adapter: c_2<Boolean,e_2>

    /**
     * Sets the negative top offset, in dp, of every preview row, so a larger value makes the rows
     * overlap more.
     */
    private var lineDensity = AppConfig.defaultZoom //线条密度
    /**
     * Goes to Color.parseColor whenever useColor is true, so it must hold a parseable colour by
     * then; Color.parseColor throws IllegalArgumentException on an empty string.
     */
    private var color: String = "" //默认没数值

    //时间底纹图片
    private fun handleResultBitmap(originBitmap: Bitmap, writeWatermark: Boolean) {
        val p = BitmapUtils.processor
        val fillBitmap = p.fillBackground(originBitmap, "#00000000")
        if (writeWatermark) {
            // Water mode, first preset and no custom colour stores the literal "SIGN_PATH" under
            // setting 26 instead of image data; any other choice stores the Base64 of the filled
            // bitmap.
            if (shadingMode == 0 && !useColor && selectedIndex == 0) {//用默认
                ShootTimeState.helper.saveMarkSetting(this, 26, "SIGN_PATH")
            } else {
                val base64 = p.encodeBase64(fillBitmap)
                // The !! throws if encodeBase64 returns null.
                ShootTimeState.helper.saveMarkSetting(this, 26, base64!!)
            }
            // The caller gets RESULT_OK with an empty "SIGN_PATH" extra, and the screen closes.
            val resultIntent = Intent().apply { putExtra("SIGN_PATH", "") }
            setResult(RESULT_OK, resultIntent)
            finish()
        } else {
            // Gallery branch: writes a JPG, runs a media scan so it shows up, and reports with
            // code 14. The activity stays open.
            val output = p.saveToJpg(fillBitmap)
            PictureUtils.scanMediaFile(output)
            WatermarkUtils.helper.onImageSaved(this, 14) {}
            LogUtils.e("保存路径：$output")
        }
    }

    //保存作图
    private fun exportShading(writeWatermark: Boolean) {
        // The storage group asked for below is what export needs (not camera and location too).
        if (!PermissionHelper.isGranted(this, PermissionHelper.group(1))) {
            // The grant callback is empty, so export stops here and the user has to tap again
            // after granting.
            PermissionHelper.requestPermission(this, 1) {}
            return
        }
        when (shadingMode) {
            0, 1 ->{
                // Only shadingCanvas1, the "b" image set, is captured; shadingCanvas is not part
                // of the output.
                val bitmap = BitmapUtils.processor.captureView(binding.shadingCanvas1)
                handleResultBitmap(bitmap,writeWatermark)
            }
            else ->{
                // resultBitmaps is filled only by refreshResults, so mode 2 needs a preview or
                // style refresh first.
                if (resultBitmaps.size > 0) {
                    val p = BitmapUtils.processor
                    val displayView = binding.recyclerShading
                    val totalBitmap = p.captureView(displayView)
                    val displayTailHeight = SizeUtils.dp2px(120f)
                    // Crops a full-width strip from the top of the recycler capture.
                    // Bitmap.createBitmap throws if the view is shorter than 120dp.
                    val temp = Bitmap
                        .createBitmap(totalBitmap,
                            0,
                            0,
                            totalBitmap.width,
                            displayTailHeight
                        )
                    handleResultBitmap(temp,writeWatermark)
                } else {
                    ToastUtils.showShort("请先点击预览查看绘制效果")
                }
            }
        }
    }

    //刷新色彩显示
    private fun applyShadingStyle() {
        // Resets any tint from an earlier custom colour before the mode method decides whether to
        // tint again.
        binding.shadingCanvas.setColorFilter(0)
        binding.shadingCanvas1.setColorFilter(0)
        when (shadingMode) {
            0 -> waterMode()
            1 -> lineMode()
            else -> signMode()
        }
    }

    //水合模式刷新色彩
    private fun waterMode(){
        if (useColor) {
            // A custom colour always uses the first base pair and tints both views. The preset
            // branch needs selectedIndex to exist in both arrays.
            binding.shadingCanvas.setImageResource(R.mipmap.wavyline1)
            binding.shadingCanvas1.setImageResource(R.mipmap.wavyline1b)

            binding.shadingCanvas.setColorFilter(Color.parseColor(color))
            binding.shadingCanvas1.setColorFilter(Color.parseColor(color))
        } else {
            binding.shadingCanvas.setImageResource(DataUtils.helper.waterShadingImages()[selectedIndex])
            binding.shadingCanvas1.setImageResource(DataUtils.helper.waterShadingImagesB()[selectedIndex])
        }
    }

    //线条模式刷新色彩
    private fun lineMode(){
        if (useColor) {

            // Same scheme as waterMode, with the line image pair and the line preset arrays.
            binding.shadingCanvas.setImageResource(R.mipmap.line1)
            binding.shadingCanvas1.setImageResource(R.mipmap.line1b)

            binding.shadingCanvas.setColorFilter(Color.parseColor(color))
            binding.shadingCanvas1.setColorFilter(Color.parseColor(color))
        } else {
            binding.shadingCanvas.setImageResource(DataUtils.helper.lineShadingImages()[selectedIndex])
            binding.shadingCanvas1.setImageResource(DataUtils.helper.lineShadingImagesB()[selectedIndex])
        }
    }

    //签色模式刷新色彩
    private fun signMode(){
        if (useColor) {
            val colorIndex = Color.parseColor(color)
            // Passing the same colour twice gives the brush a single-colour stroke.
            binding.signBoardView.setBrushColors(intArrayOf(colorIndex, colorIndex))
            refreshResults()
        } else {
            val position = selectedIndex
            // Index 0 and any index above 4 fall back to the first colour set.
            val presetColors = when (position) {
                1 -> DataUtils.helper.secondSignColors()
                2 -> DataUtils.helper.thirdSignColors()
                3 -> DataUtils.helper.fourthSignColors()
                4 -> DataUtils.helper.fifthSignColors()
                else -> DataUtils.helper.firstSignColors()
            }
            binding.signBoardView.setBrushColors(presetColors)
            refreshResults()
            LogUtils.e("setBgColor； $position > $useColor")
        }
    }

    //调整底纹密度
    private fun adjustLineDensity(increase: Boolean) {
        // Steps the bar by one, but lineDensity is computed from the old progress. Example: at 50,
        // increase gives defaultZoom + 0.05 and the bar moves to 51; decrease gives defaultZoom −
        // 1 + 0.05 and the bar moves to 49.
        val nowProgress = binding.seekBarEntirety.currentProgress()
        val newProgress = if (increase) {
            nowProgress + 1
        } else {
            nowProgress - 1
        }
        val addOrDec = (nowProgress - 49) * 0.05f
        lineDensity = (if (increase) AppConfig.defaultZoom else AppConfig.defaultZoom - 1f) + addOrDec
        binding.seekBarEntirety.updateProgress(newProgress)
        // Rebuilding the list re-lays out the rows, so the decoration picks up the new
        // lineDensity.
        refreshResults()
        LogUtils.e("setLineDensity：$increase > $nowProgress > $addOrDec > $lineDensity")
    }

    //调整底纹粗细
    private fun adjustLineWidth(increase: Boolean) {
        // Moves the bar by 10 per tap and sets the brush width to progress × 0.15. Example: 30
        // goes to 40, giving a width of 6.0.
        var newProcess = binding.seekBarAlone.currentProgress()
        newProcess += if (increase) 10 else -10
        binding.seekBarAlone.updateProgress(newProcess)
        val addOrDec = (binding.seekBarAlone.currentProgress()) * 0.15f
        binding.signBoardView.setBrushWidth(addOrDec)
        refreshResults()
        LogUtils.e("setLineWidth进度：$addOrDec")
    }

    //选择色彩
    @SuppressLint("NotifyDataSetChanged")
    private fun selectColor(index: Int, isSystem: Boolean) {
        // A pick from the first list turns on the custom colour, except entry 0 while no hex has
        // been entered yet. A pick from the second list always uses presets.
        useColor = isSystem && (index != 0 || color.isNotEmpty())
        selectedIndex = index
        // Selection flags are cleared in both lists, so only the tapped entry across both lists is
        // marked.
        for (s in custom1Adapter.O()) {
            s.select = false
        }
        for (c in custom2Adapter.O().indices) {
            custom2Adapter.O()[c] = false
        }
        if (isSystem) {
            custom1Adapter.O()[index].select = true
        } else {
            custom2Adapter.O()[index] = true
        }
        if (isSystem && index == 0) {
            // Entry 0 asks for a hex value. The style is applied only from the callback, after the
            // two notify calls below have already run.
            ColorHexDialog(this) {
                color = it
                useColor = true
                applyShadingStyle()
            }.show()
        } else{
            // Reads the hex from custom1Adapter at the same index even for a second-list pick, so
            // that index must exist in the first list too.
            color = custom1Adapter.O()[index].color
            applyShadingStyle()
        }
        custom1Adapter.notifyDataSetChanged()
        custom2Adapter.notifyDataSetChanged()
    }
    
    //重置画布
    @SuppressLint("NotifyDataSetChanged")
    private fun resetShading() {
        // The board is cleared and then initialized again. The emptied preview means a mode 2
        // export shows the toast until the next refresh.
        binding.signBoardView.clearBoard()
        binding.signBoardView.initBoard()
        resultBitmaps.clear()
        resultAdapter.s1(resultBitmaps)
        resultAdapter.notifyDataSetChanged()
    }

    //改变底部栏模式
    private fun setModeIcons(residA: Int, residB: Int, resid: Int) {
        // The caller passes one pressed ("_p") icon and two normal ("_n") ones.
        binding.shadingMode1.setImageResource(residA)
        binding.shadingMode2.setImageResource(residB)
        binding.shadingMode3.setImageResource(resid)
        // Mode 2 shows the board, the bottom controls and the preview recycler and hides both
        // image views; the other modes do the opposite.
        binding.linearBottom.visibility = if (shadingMode == 2) View.VISIBLE else View.GONE
        binding.signBoardView.visibility = if (shadingMode == 2) View.VISIBLE else View.GONE
        binding.shadingCanvas.visibility = if (shadingMode != 2) View.VISIBLE else View.GONE
        binding.shadingCanvas1.visibility = if (shadingMode != 2) View.VISIBLE else View.GONE
        binding.recyclerShading.visibility = if (shadingMode == 2) View.VISIBLE else View.GONE
    }

    //刷新组合图片
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshResults() {
        // If the board yields no bitmap, the previous preview stays as it is.
        val originBitmap = binding.signBoardView.buildBitmap() ?: return
        resultBitmaps.clear()
        for (i in 0 until 80) {
            // The same bitmap instance is added 80 times, with no copies.
            resultBitmaps.add(originBitmap)
        }
        resultAdapter.s1(resultBitmaps)
        resultAdapter.notifyDataSetChanged()
    }

    override fun initContent(savedInstanceState: Bundle?) {
       // Sets up mode 0 with preset index 0 to match the field defaults. The listeners wired below
       // drive all later changes.
       binding.includeTitle.rightTitle.text="底纹设置"
       binding.includeSave.collectWater.text="保存到相册"
       binding.includeSave.saveWater.text="马上使用"
       binding.includeTitle.rightSave.visibility=View.GONE
        binding.signBoardView.setAutoMode(true)
        binding.signBoardView.initBoard()
        //初始化模式图标
        setModeIcons(R.mipmap.shading_ico3_p,R.mipmap.shading_ico2_n,R.mipmap.shading_ico1_n)
        WatermarkUtils.helper.setTextIcon(this,binding.includeTitle.rightBack,R.drawable.ic_back_black)
        //底纹图片
        binding.shadingCanvas.setImageResource(DataUtils.helper.waterShadingImages()[0])
        binding.shadingCanvas1.setImageResource(DataUtils.helper.waterShadingImagesB()[0])


        /**
         * 监听事件
         * */
        binding.includeTitle.rightBack.setOnClickListener { finish() } //退出
        binding.shadingReset.setOnClickListener { resetShading() } //重置按钮

        binding.shadingMode1.setOnClickListener {
            shadingMode = 0
            applyShadingStyle()
            setModeIcons(R.mipmap.shading_ico3_p, R.mipmap.shading_ico2_n, R.mipmap.shading_ico1_n)
        }

        binding.shadingMode2.setOnClickListener {
            shadingMode = 1
            applyShadingStyle()
            setModeIcons(R.mipmap.shading_ico3_n, R.mipmap.shading_ico2_p, R.mipmap.shading_ico1_n)
        }

        binding.shadingMode3.setOnClickListener {
            shadingMode = 2
            // Unlike the other two modes, this switch doesn't call applyShadingStyle. Brush
            // colours and the preview change only on the next colour pick, slider change or
            // preview tap.
            setModeIcons(R.mipmap.shading_ico3_n, R.mipmap.shading_ico2_n, R.mipmap.shading_ico1_p)
        }

        binding.seekBarAlone.setRange(10,0)
        binding.seekBarAlone.setStyle(1)
        binding.seekBarAlone.setDefaultProgress(30)
        binding.seekBarAlone.setLabels("细", "粗")
        binding.seekBarAlone.setOnProgressChanged(){
            // Dragging sets the brush width to progress × 1.5 and rebuilds the preview.
            binding.signBoardView.setBrushWidth(it * 1.5f)
            refreshResults()
            LogUtils.e("setProgressChanged进度：$it")
        }
        binding.seekBarEntirety.setStyle(2)
        binding.seekBarEntirety.setDefaultProgress(50)
        binding.seekBarEntirety.setLabels("疏", "密")
        // The callback is empty, so dragging this bar does not change lineDensity; only the +/−
        // buttons and the reset do.
        binding.seekBarEntirety.setOnProgressChanged(){}


        binding.shadingAloneLose.setOnClickListener { adjustLineWidth(false) } //减粗
        binding.shadingAloneAdd.setOnClickListener { adjustLineWidth(true) } //加粗
        binding.shadingThicknessReset.setOnClickListener {
            // Moves the bar back to 30 and rebuilds the preview. No width is passed to the board
            // here.
            binding.seekBarAlone.setDefaultProgress(30)
            refreshResults()
        }
        binding.shadingEntiretyLose.setOnClickListener { adjustLineDensity(false) } //减密度
        binding.shadingEntiretyAdd.setOnClickListener { adjustLineDensity(true) } //加密度
        binding.shadingDensityReset.setOnClickListener {
            // Restores the default overlap and progress 50, the same starting point
            // adjustLineDensity counts from.
            lineDensity = AppConfig.defaultZoom
            binding.seekBarEntirety.setDefaultProgress(50)
            refreshResults()
        } //密度重置
        binding.includeSave.collectWater.setOnClickListener { exportShading(false) } //直接保存
        binding.includeSave.saveWater.setOnClickListener { exportShading(true) } //马上使用
        binding.shadingModePreview.setOnClickListener { refreshResults() } //预览


         /**
          * 初始化底部控制
          **/
        val colorList = WatermarkUtils2.buildColorOptions("",0)
        custom1Adapter= WatermarkUtils.helper.createColorAdapter(colorList, true)
        custom2Adapter= WatermarkUtils.helper.createPresetAdapter()
        // The first preset starts selected, matching selectedIndex = 0.
        custom2Adapter.O()[0] = true//默认选择第一个
        binding.rvColor1.adapter = custom1Adapter
        binding.rvColor2.adapter = custom2Adapter
        custom1Adapter.w1 { _, _, position: Int ->
            selectColor(position, true)
        }
        custom2Adapter.w1 { _, _, position: Int ->
            selectColor(position, false)
        }

        //初始化最终预览
        val displayRecycle = findViewById<RecyclerView>(R.id.recycler_shading)
        // Each row shows one preview bitmap in the item_shading image view.
        resultAdapter = object : c_2<Bitmap, e_2>(R.layout.item_shading_img, resultBitmaps) {
            override fun B(holder: e_2, bitmap: Bitmap) {
                val itemView = holder.Q<ImageView>(R.id.item_shading)
                itemView.setImageBitmap(bitmap)
            }
        }
        displayRecycle.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The negative top offset pulls each row up over the previous one. lineDensity is
                // read on every layout, so changes take effect when the list is refreshed.
                val space = -SizeUtils.dp2px(lineDensity)
                outRect.top = space
            }
        })
        displayRecycle.adapter = resultAdapter
        displayRecycle.layoutManager = CustomLayoutManager(this)

    }

    /**
     * The board's bitmap and resources are released after the base class has finished its own
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.signBoardView.recycleBitmap()
        binding.signBoardView.release()
    }


}
