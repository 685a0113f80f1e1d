/*
 * Edits the bottom-right watermark, either over a live camera preview when the intent flag
 * "input_type" is true, or over a passed-in picture or video otherwise. initContent reads the
 * intent extras, then wires clicks, builds the preview and input dialog, loads the watermark list
 * and registers the picker launcher, in that order. Picking a list item runs selectWater, which
 * restores saved values from activeWaterSetting when the item is the saved template, and uses
 * defaults otherwise; showWater then draws it as text or as an image. saveWater persists the
 * edits, renders the watermark view to a file and finishes, returning margins and a single/all
 * choice to the caller on the edit path.
 */
package com.quadalin.wannengcamera.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.m.AppConfig
import com.quadalin.wannengcamera.databinding.ActivityRightWaterMarkBinding
import com.quadalin.wannengcamera.dialog.WatermarkDialog
import com.quadalin.wannengcamera.dialog.WatermarkDialog2
import com.quadalin.wannengcamera.utils.ActionLogger
import com.quadalin.wannengcamera.utils.BitmapUtils
import com.quadalin.wannengcamera.utils.CameraUtils.CameraController
import com.quadalin.wannengcamera.utils.CameraUtils.CameraLayoutHelper
import com.quadalin.wannengcamera.utils.CameraUtils.YouXiaBitmapSaver
import com.quadalin.wannengcamera.utils.PictureUtils
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.RandomStringUtils
import com.quadalin.wannengcamera.utils.ShootTimeState
import com.quadalin.wannengcamera.utils.StateCodes
import com.quadalin.wannengcamera.utils.StoragePaths as WaterHttpApi
import com.quadalin.wannengcamera.utils.ThemeManagerHolder
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.utils.WatermarkUtils3
import com.quadalin.wannengcamera.utils.WebNavigator
import com.daasuu.epf.GlPlayerView
import com.http.model.RightWaterDto
import com.http.model.YXWaterSeting
import com.luck.picture.lib.basic.PictureSelector
import com.zenrelor.pictureold.lib.permission.PermissionHelper
import com.qq.e.comm.util.Md5Util
import com.utils.toolbox.FileHelper
import com.utils.toolbox.KeyboardUtils
import com.utils.toolbox.baseUi.BaseActivity
import com.utils.toolbox.image.ImageFileUtils

import java.util.ArrayList

/**
 * 右下角水印编辑界面
 * 主页：相机预览
 * 编辑页：传入的图片
 */
class RightWaterMarkActivity : BaseActivity<ActivityRightWaterMarkBinding>() {

    /**
     * Shared by every instance of this screen, so the selected index outlives the activity; it
     * starts at 1 because index 0 of the list is the add button.
     */
    companion object {
        private var selectPosition = 1
        fun getSelectPosition() = selectPosition
        fun setSelectPosition(selectPosition: Int) {
            RightWaterMarkActivity.selectPosition = selectPosition
        }
    }

    /**
     * Set only on the camera path by initTexture; stays null on the edit path, so the pause and
     * resume calls on it do nothing there.
     */
    private var cameraHelper: CameraController? = null //相机预览
    /**
     * Set only when the passed-in path is played as a video.
     */
    private var glPlayerView: GlPlayerView? = null //预览播放器

    private var isHorizontal = false //是否横版
    private var isMainWater = false  //是否主页进入
    private var textureReady = false //相机预览Surface已就绪
    /**
     * Read by openImage once the picker returns, so it must be set before the launcher is used.
     */
    private var useCropLauncher = false //true：选图后上传生成新水印；false：选图后裁剪
    private var hasWaterSetting = false //是否已有保存的水印设置

    private lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var watermarkCopyDialog: WatermarkDialog
    private var selectedWater: RightWaterDto? = null //已选水印
    private var waterAdapter: BaseQuickAdapter<RightWaterDto, BaseViewHolder>? = null
    private var waterBitmap: Bitmap? = null     //水印图片
    private var inputPath = ""        //传入的图片路径
    private var waterText = ""        //水印文字
    private var imagePath = ""        //水印图片地址
    private var originalWaterText = ""        //初始水印文字

    /**
     * Both outer margins start at AppConfig.maxCount, which is also the value adjustMargin(9)
     * restores.
     */
    private var marginVertical = AppConfig.maxCount     //垂直边距
    private var marginHorizontal = AppConfig.maxCount     //水平边距
    private var topFwMargin = 0      //分文字距离上面
    private var bottomFwMargin = 0   //分文字距离下面
    private var leftFwMargin = 0     //分文字距离左面
    private var rightFwMargin = 0    //分文字距离右面

    /**
     * Zoom and alpha hold slider progress divided by 100, so progress 120 gives 1.2.
     */
    private var aloneZoom = 1f         //单独缩放
    private var entiretyZoom = 1f       //整体缩放
    private var alpha = 0f           //透明度
    /**
     * Default for both zoom bars when the selected item is not the saved template; selectWater
     * shows it as progress inputScale * 50.
     */
    private var inputScale = 1f      //传入的缩放比例

    /**
     * 加载水印列表，或删除水印
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadWaterList(isAdd: Boolean, waterId: Int, position: Int) {

        // isAdd true rebuilds the list from the server; false asks for confirmation and then
        // deletes the item with waterId at position.
        if (isAdd) {
            WaterHttpApi.loadWaterList(this) { list1 ->
                var list = ArrayList<RightWaterDto>()
                // An empty entry is inserted at index 0 so the adapter shows the add button first.
                list.add(RightWaterDto())
                list.addAll(list1)
                waterAdapter?.addData(list)
                // Example: saved position 3 with five server items gives a list size of 6, so item
                // 3 is selected; saved position 0 or 7 falls back to 1.
                val index = if (hasWaterSetting) activeWaterSetting.position else 1
                // A saved position of 0 would point at the add button, and one past the end no
                // longer exists, so either is moved to 1.
                val selectIndex = if (index == 0 || index >= list.size) 1 else index //下标0为添加按钮
                // With an empty server list the size is 1, so nothing is selected.
                if (selectIndex < list.size) {
                    selectedWater = list[selectIndex]
                    selectWater(list[selectIndex], selectIndex, false)
                }
                LogUtils.e("列表：$selectIndex")
            }
            return
        }

        //删除水印
        WatermarkUtils.showConfirmDialog(
            this,
            4,
            R.string.delete_water,
            R.string.delete_water_sure,
            R.string.delete_sure
        ) {
            WaterHttpApi.fetchWaterPage(waterId) {
                // Removing an item above the selection shifts the selection down, e.g. selected 4
                // and deleting 2 leaves 3.
                if (selectPosition > position) selectPosition--
                waterAdapter?.data?.removeAt(position)//手动删除
                waterAdapter?.notifyDataSetChanged()//刷新页面
                // If the selected item itself was deleted, the item that slid into its slot is
                // selected instead, or the one before it when the last entry was deleted.
                if (selectPosition == position) {
                    val newPos = if (position < waterAdapter?.data!!.size) position else position - 1
                    // newPos 0 would be the add button, so nothing is selected in that case.
                    if (newPos > 0) selectWater(waterAdapter?.data!![newPos], newPos, false)
                }
            }
        }
    }

    /**
     * Requires watermarkCopyDialog to exist already, because the list callback runs selectWater,
     * which fills it; initContent calls initViews first for that reason.
     */
    private fun initRecycler() {
        //加载水印列表
        loadWaterList(true, 0, 0)

        //初始化容器及适配器
        WatermarkUtils3.helper.initWaterList(binding)
        WatermarkUtils3.helper.bindWaterAdapter(
            binding.rightTitleWater
        ) { adapter, size, position ->
            waterAdapter = adapter
            // The adapter callback codes its action in size: 0 opens the picker for a new image
            // watermark, 1 deletes, 3 only reopens the text input, and any other value from 2
            // upward selects; negative values are ignored.
            if (size >= 0) {
                val info = waterAdapter!!.data[position]
                when (size) {
                    0 -> {  //图片添加水印
                        useCropLauncher = true
                        // Set to 8 before each picker launch here and in the custom-watermark
                        // click.
                        com.zenrelor.pictureold.lib.config.PickKind.current = 8
                        PictureUtils.openPickerWithLauncher(this, launcher)
                    }
                    1 -> {   //删除水印
                        loadWaterList(false, info.id, position)
                    }
                    else -> { //选中水印
                        selectWater(info, position, size == 3)
                    }
                }
            }
        }
    }


    /**
     * The texture view is laid out at 3:4 and the same ratio is used for the preview size, so the
     * preview matches the view.
     */
    private fun initTexture() {
        val tv = binding.includeWater.textureView
        val scale = "3:4"
        CameraLayoutHelper.setRatio(tv, scale)
        CameraLayoutHelper.bindTextureGroup(tv, binding.includeWater.textureGroup)

        cameraHelper = CameraController.getInstance()
        // The preview starts here only when permission is already granted; otherwise
        // refreshPreview requests permission on resume.
        WatermarkUtils3.helper.setSurfaceCallback(tv) {
            cameraHelper?.setSurfaceTexture(it)
            textureReady = true
            if (PermissionHelper.hasPermission(this)) {
                val px =
                    CameraLayoutHelper.getPreviewSize(binding.includeWater.textureView, scale)
                cameraHelper?.startPreview(px[0], px[1])
            }
        }
    }

    private fun initClicks() {

        //返回事件
        binding.includeTitle.rightBack.setOnClickListener {
            // No selection counts as not locked.
            val lost = selectedWater?.let {
                WatermarkUtils3.helper.isWaterLocked(it.id, waterText)
            } ?: false
            // A locked watermark with preference 2 unset shows WatermarkDialog2 and keeps the
            // screen open.
            if (!PrefsStore.getInstance(this).getBoolean(2) && lost) {
                WatermarkDialog2(this).show()
                return@setOnClickListener
            }
            // Only a changed watermark text triggers the prompt; a true answer saves, and
            // saveWater finishes the screen itself.
            if (originalWaterText != waterText) {
                WatermarkUtils.showTipDialog(this, 4, false) {
                    if (it) {
                        saveWater()
                    } else {
                        finish()
                    }
                }
                return@setOnClickListener
            }
            finish()
        }
        WatermarkUtils.setTextDrawable(this, binding.includeTitle.rightBack, R.drawable.ic_back_black)

        //保存事件
        binding.includeTitle.rightSave.setOnClickListener {
            saveWater()
        }

        //会员水印控制
        binding.includeWater.imageVip.setOnClickListener {
            WatermarkUtils.showVipDialog(this)
        }

        /*缩放*/
        //单独缩放
        binding.includeDx.resetAlone.setOnClickListener {
            // Progress 50 corresponds to a zoom of 0.5 under the slider listener in initSeekBars.
            binding.includeDx.seekBarAlone.setProgressValue(50)
        }

        //整体缩放
        binding.includeDx.resetEntirety.setOnClickListener {
            binding.includeDx.seekBarEntirety.setProgressValue(50)
        }

        //分文字功能 - 是否显示
        binding.includeFw.fwCb.setOnCheckedChangeListener { buttonView, isChecked ->
            val markView = binding.includeWater.includeRightWater.linearSignName
            // Toggles only the sign-name block; its margins stay as adjustMargin last set them.
            markView.visibility = if (isChecked) View.VISIBLE else View.GONE
        }

        //分文字功能 - 编码编辑
        binding.includeFw.fwCodeSave.setOnClickListener {
            // The typed code reaches the watermark only when save is pressed, not while typing.
            binding.includeWater.includeRightWater
                .rightWaterCode.text = binding.includeFw.fwCode.text.toString()
        }
        binding.includeFw.fwCodeReset.setOnClickListener {
            // Reset writes the same random code to both the input field and the watermark so they
            // stay in step.
            val code = RandomStringUtils.randomCode()
            binding.includeFw.fwCode.setText(code)
            binding.includeWater.includeRightWater
                .rightWaterCode.text = code
        }
        //分文字功能 - 位置调整
        binding.includeFw.fwUp.setOnClickListener {
            // The four arrow buttons and reset use adjustMargin codes 0 to 4, which move the
            // sign-name block.
            adjustMargin(0)
        }
        binding.includeFw.fwDown.setOnClickListener {
            adjustMargin(1)
        }
        binding.includeFw.fwLeft.setOnClickListener {
            adjustMargin(2)
        }
        binding.includeFw.fwRight.setOnClickListener {
            adjustMargin(3)
        }
        binding.includeFw.fwLocationReset.setOnClickListener {
            adjustMargin(4)
        }

        /*水印手写编辑*/
        val markView = binding.includeWater.includeRightWater.rightWaterSm
        // The handwritten text is copied on every toggle, so showing it again picks up any edits.
        binding.includeSm.smCb.setOnCheckedChangeListener { _, isChecked ->
            markView.visibility = if (isChecked) View.VISIBLE else View.GONE
            markView.text = binding.includeSm.smEdit.text
        }
        binding.includeSm.smSave.setOnClickListener {
            markView.text = binding.includeSm.smEdit.text
            KeyboardUtils.hideSoftInput(this, binding.includeSm.smEdit)
        }

        /*文字排版*/
        binding.includeWz.wzVerMinus.setOnClickListener {
            // Codes 5 to 9 change the outer margins of the whole watermark.
            adjustMargin(5)
        }
        binding.includeWz.wzVerAdd.setOnClickListener {
            adjustMargin(6)
        }
        binding.includeWz.wzHorMinus.setOnClickListener {
            adjustMargin(7)
        }
        binding.includeWz.wzHorAdd.setOnClickListener {
            adjustMargin(8)
        }
        binding.includeWz.wzReset.setOnClickListener {
            adjustMargin(9)
        }

        binding.includeWz.resetAlpha.setOnClickListener {
            // Resets the three views directly; the alpha field and the slider keep their last
            // values.
            binding.includeWater.includeRightWater.rightWaterImg.alpha = 1f //显示的水印图标透明度
            binding.includeWater.includeRightWater.rightWaterFw.alpha = 1f
            binding.includeWater.includeRightWater.rightWaterCode.alpha = 1f
        }

        //添加自定义水印事件
        binding.includeAi.mTvFeedback.paint.flags =
            Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        binding.includeAi.mLinearFeedback.setOnClickListener {
            // False sends the picked image to cropping instead of uploading it as a new watermark.
            useCropLauncher = false
            com.zenrelor.pictureold.lib.config.PickKind.current = 8
            PictureUtils.openPickerWithLauncher(this, launcher)
        }

        //点击水印区域重新弹出文字输入
        binding.includeWater.includeRightWater.linearWater.setOnClickListener {
            val data = waterAdapter?.data
            // Reopens only the text input for the current selection; the bounds check guards a
            // stale selectPosition after the list changed.
            if (data != null && selectPosition < data.size) selectWater(data[selectPosition], selectPosition, true)
        }
    }

    /**
     * 显示水印
     */
    private fun showWater(info: RightWaterDto, scale: Float) {
        // True means this watermark is drawn as text views rather than as a background image, and
        // the two branches below show one or the other.
        val fwVisibility = WatermarkUtils3.helper.isTextWater(info.id, waterText)

        val water = binding.includeWater.includeRightWater
        //关闭不必要显示
        water.rightWaterImg.visibility = if (fwVisibility) View.GONE else View.VISIBLE
        val visibilityViews = arrayOf(
            water.rightWaterOther,
            water.rightWaterBottom, water.rightWaterBottom1
        )
        // The spread operator passes the three views as the trailing vararg.
        WatermarkUtils3.helper.setTopVisibility(info.id, fwVisibility, water.linearRightTop, *visibilityViews)

        if (fwVisibility) {
            //显示对应的文字
            WatermarkUtils3.helper.showWaterText(
                this,
                info.id,
                waterText,
                water.rightWaterOther,
                water.rightWaterTop1,
                water.rightWaterTop2,
                water.rightWaterTop3,
                water.rightWaterTop4,
                water.rightWaterBottom,
                water.rightWaterBottom1
            )
        } else {    //显示背景图片
            // The loaded bitmap is kept because applyZoom needs its width and height; until it
            // arrives, the single-zoom slider has no effect.
            WatermarkUtils3.helper.loadWaterImage(this, imagePath, water.rightWaterImg, scale) {
                waterBitmap = it
            }
        }
    }

    /**
     * 返回上一界面并回传参数
     */
    private fun finishWithResult(singleAll: Boolean) {
        // zoom and alpha are sent as fixed 1f, so the caller gets only the id, the two outer
        // margins and the single/all choice from the edits.
        var intent = Intent()
        intent.putExtra("waterID", selectedWater?.id)
        intent.putExtra("zoom", 1f)
        intent.putExtra("alpha", 1f)
        intent.putExtra("marginHorizontal", marginHorizontal)
        intent.putExtra("marginVertical", marginVertical)
        intent.putExtra("isSingleAll", singleAll)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 点击保存事件：保存水印设置和水印图片
     */
    private fun saveWater() {

        //图片编辑统计
        if (!isMainWater) ActionLogger.onEvent(this, 29)

        //没有开通会员提示
        if (!MyApplication.instance.isVip) {
            // Without VIP nothing is saved: the app-wide selectedIndex is set for the VIP page, a
            // toast is shown and that page is opened.
            MyApplication.selectedIndex =
                if (isMainWater) StateCodes.valueZero3 else StateCodes.valueOne
            ToastUtils.showShort("该功能需要开通会员才能使用")
            WebNavigator.openVipPage(this)
            return
        }

        //图片编辑统计
        ActionLogger.onEvent(this, 30)

        //(1) 根据编辑的内容进行处理相关数据
        WatermarkUtils3.helper.saveWaterSetting(
            selectedWater,
            binding,
            waterText,
            aloneZoom,
            entiretyZoom,
            alpha,
            marginHorizontal,
            marginVertical,
            selectPosition,
            imagePath,
            isMainWater,
            isHorizontal,
            topFwMargin,
            bottomFwMargin,
            leftFwMargin,
            rightFwMargin
        )

        //(2) 保存选择的水印类型 >> 用于界面的回显
        val spWater = if (isMainWater) AppConfig.saveHomeKey else AppConfig.saveEditKey
        // Stores the home or edit key under shoot setting 17 so the next visit knows which kind
        // was chosen.
        ShootTimeState.saveShootSettingString(this, 17, spWater)

        //(3) 生成图片保存到本地
        val view = binding.includeWater.includeRightWater.linearWater //保存整个区域
        // The whole linearWater area is rendered, so margins, alpha and zoom on screen are all
        // part of the saved image.
        val bitmap = BitmapUtils.processor.viewToBitmap(view)
        // The camera path has one fixed file; the edit path picks its file by orientation.
        val url = if (isMainWater) FileHelper.getMainWaterPath(this) else FileHelper.getEditWaterPath(this, isHorizontal)
        ImageFileUtils.saveBitmap(bitmap, url)

        //主页处理部分
        if (isMainWater) {
            // With no selection, the id converts to the string "null".
            YouXiaBitmapSaver.save(bitmap, selectedWater?.id.toString())
            finish()
            return
        }

        // When "input_dotu" is true the user chooses in a dialog whether the watermark applies to
        // one item or to all.
        val singleAll = intent.getBooleanExtra("input_dotu", false)
        if (!singleAll) {
            //不需要选择，直接返回
            finishWithResult(false)
            return
        }

        WatermarkUtils.showSingleAllDialog(this, 5) { all ->
            finishWithResult(all)
        }
    }

    /**
     * 调整边缘
     * @param type -1=读取分文字设置 0-上  1-下  2-左 3-右  4-还原 5=纵向减 6=纵向加 7=横向减 8=横向加 9=还原 10=读取边距设置
     */
    private fun adjustMargin(type: Int) {
        // Codes -1 and 10 load saved values, 4 and 9 reset, and the rest step a margin by 1; codes
        // 2 and 3 move the block through rightFwMargin, and leftFwMargin changes only on load or
        // reset.
        when (type) {
            -1 -> {
                leftFwMargin = activeWaterSetting.leftFwMargin
                topFwMargin = activeWaterSetting.topFwMargin
                rightFwMargin = activeWaterSetting.rightFwMargin
                bottomFwMargin = activeWaterSetting.bottomFwMargin
            }

            0 -> topFwMargin++
            1 -> topFwMargin--
            2 -> rightFwMargin++
            3 -> rightFwMargin--
            4 -> {
                leftFwMargin = 0
                // The reset puts the sign-name block at a top margin of AppConfig.maxCount with
                // the other three at 0.
                topFwMargin = AppConfig.maxCount
                rightFwMargin = 0
                bottomFwMargin = 0
            }

            5 -> marginVertical--
            6 -> marginVertical++
            7 -> marginHorizontal--
            8 -> marginHorizontal++
            9 -> {
                marginVertical = AppConfig.maxCount
                marginHorizontal = AppConfig.maxCount
            }

            10 -> {
                marginVertical = activeWaterSetting.marginVertical
                marginHorizontal = activeWaterSetting.marginHorizontal
            }
        }

        // Codes -1 to 4 apply only to the sign-name block and stop here; 5 to 10 fall through to
        // the outer margins.
        if (type < 5) { //0-1-2-3 4
            WatermarkUtils3.helper.setViewMargins(
                binding.includeWater.includeRightWater.linearSignName,
                false,
                leftFwMargin,
                topFwMargin,
                rightFwMargin,
                bottomFwMargin
            )

            return
        }
        //显示边距数值
        binding.includeWz.wzVerTv.text = "$marginVertical"
        binding.includeWz.wzHorTv.text = "$marginHorizontal"
        // The outer margins fill the right and bottom slots with left and top at 0, which keeps
        // the watermark anchored bottom-right.
        WatermarkUtils3.helper
            .setViewMargins(
                binding.includeWater.includeRightWater.linearWater,
                true, 0, 0, marginHorizontal, marginVertical
            )
    }

    /**
     * 初始化滑动条
     */
    private fun initSeekBars() {
        binding.includeDx.seekBarAlone.initText()
        binding.includeDx.seekBarEntirety.initText()
        //滑动条设置两侧文字描述
        binding.includeWz.seekBarAlpha.setSideText("透明", "不透明")
        //滑动回调，参数为当前进度值
        binding.includeDx.seekBarAlone.setOnProgressListener {
            // Example: progress 120 stores 1.2, while applyZoom gets the raw 120 and divides it by
            // 100 itself.
            aloneZoom = it / 100f //需要回调的数据
            applyZoom(false, it.toFloat(), 0f)
        }
        binding.includeDx.seekBarEntirety.setOnProgressListener {
            entiretyZoom = it / 100f
            applyZoom(true, 0f, it.toFloat())
        }
        binding.includeWz.seekBarAlpha.setOnProgressListener {
            alpha = it / 100f //需要回调的数据
            // The three views follow the slider at once, so the preview and the saved bitmap
            // match.
            binding.includeWater.includeRightWater.rightWaterImg.alpha = alpha //显示的水印图标透明度
            binding.includeWater.includeRightWater.rightWaterFw.alpha = alpha
            binding.includeWater.includeRightWater.rightWaterCode.alpha = alpha
            LogUtils.e("透明度：$alpha")
        }

        //初始化滑动条最大值和最小值
        binding.includeDx.seekBarAlone.setRange(200, 0)
        binding.includeDx.seekBarEntirety.setRange(200, 0)
        binding.includeWz.seekBarAlpha.setRange(100, 0)
    }

    /**
     * 调整显示图片：分文字与二维码整体缩放，水印图片单独缩放
     * @param isText 是否分文字与二维码
     * @param zoomAlone 单独缩放数值
     * @param zoomEntirety 整体缩放数值
     */
    private fun applyZoom(isText: Boolean, zoomAlone: Float, zoomEntirety: Float) {
        // The whole-group path rescales the sign-name text and code; the single path rescales only
        // the image and needs waterBitmap from showWater.
        if (isText) {
            //修改显示分文字和二维码整体缩放
            val fw = binding.includeWater.includeRightWater.rightWaterFw
            val code = binding.includeWater.includeRightWater.rightWaterCode
            WatermarkUtils3.helper.zoomFwCode(
                fw, code, zoomEntirety / 100f, selectedWater?.id
            )

        } else {
            waterBitmap?.let {
                //修改显示大小图片 单独放大
                val img = binding.includeWater.includeRightWater.rightWaterImg
                WatermarkUtils3.helper.zoomWaterImage(img, it.width, it.height, zoomAlone / 100f)
            }
        }
    }

    /**
     * 当前选择水印 -> 信息记录并显示，初始化界面
     * @param isAlbum 为true时只弹出文字输入框
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun selectWater(info: RightWaterDto, position: Int, isAlbum: Boolean) {
        // True only when a saved setting exists and its waterId matches this item; every restore
        // branch below depends on it.
        val equals = hasWaterSetting && info.id == activeWaterSetting.waterId //是否为设置的模板
        selectPosition = position
        //需要输入文字的水印弹出输入框
        val helper = WatermarkUtils3.helper
        // Only non-preset items of type 1 take text input: the dialog limit becomes info.nums and
        // the text comes from the saved setting or the helper's default.
        if (!helper.isPresetWater(info.id) && info.type == 1) {
            watermarkCopyDialog.maxLength = info.nums
            val secretKey = helper.getDefaultText(info.id)
            // In album mode the current text is kept so reopening the dialog does not lose edits.
            if (!isAlbum) waterText = if (equals) activeWaterSetting.waterText else secretKey
            originalWaterText = waterText
            watermarkCopyDialog.fillText(waterText, info)
        }
        // Album mode only refills the input dialog and leaves the selection and display unchanged.
        if (isAlbum) return
        selectedWater = info

        //初始化显示数据
        val iZoom = if (isHorizontal) activeWaterSetting.waterZoomV else activeWaterSetting.waterZoomH
        val iAlone = if (isHorizontal) activeWaterSetting.fwZoomV else activeWaterSetting.fwZoomH
        val signZoom = if (equals) iZoom else inputScale
        imagePath = if (equals) activeWaterSetting.waterPath else info.imgUrl
        showWater(info, signZoom)
        helper.applyWaterSetting(binding, info, equals, activeWaterSetting)

        //还原默认
        adjustMargin(if (equals) -1 else 4)
        adjustMargin(if (equals) 10 else 9)

        //设置滑动条初始值
        if (equals) {
            // Example: a saved alpha of 0.6 sets progress 60, and a saved zoom of 1.2 sets
            // progress 60.
            val corner = (100 * activeWaterSetting.alpha).toInt()
            binding.includeDx.seekBarAlone.setProgressValue((50 * iZoom).toInt()) //single
            binding.includeDx.seekBarEntirety.setProgressValue((50 * iAlone).toInt()) //all

            binding.includeWz.seekBarAlpha.setProgressValue(corner)
        } else {
            binding.includeDx.seekBarAlone.setProgressValue((inputScale * 50).toInt())
            binding.includeDx.seekBarEntirety.setProgressValue((inputScale * 50).toInt())
            binding.includeWz.seekBarAlpha.setProgressValue(100)
        }

        // Items up to index 4 are assumed visible already, so only later ones are scrolled to.
        if (selectPosition > 4) {
            binding.rightTitleWater.scrollToPosition(selectPosition)
        }
        waterAdapter?.notifyDataSetChanged()
        LogUtils.e("右下角：${isMainWater} > $info")
    }

    /**
     * 处理选中的图片：上传生成新水印，或进入裁剪
     */
    private fun openImage(path: String) {
        // The upload returns a URL, the server turns it into a watermark, and that item is
        // inserted at index 1 after the add button and selected; a null result leaves the list
        // unchanged.
        if (useCropLauncher) {
            //新增的水印插入到列表第二位
            WatermarkUtils3.helper.uploadWaterImage(this, path) { url ->
                WaterHttpApi.fetchRightWater(url) {
                    dismissLoadingDialog()
                    if (it != null) {
                        waterAdapter?.data?.add(1, it)
                        waterAdapter?.notifyDataSetChanged()
                        selectWater(waterAdapter?.data!![1], 1, false)
                    }
                }
            }
            // Without upload mode the picked image goes to cropping, and its result returns
            // through the same launcher.
            return
        }

        //裁剪选择的图片
        WatermarkUtils3.helper.cropImage(this, path, launcher)
    }

    /**
     * 初始化
     */
    override fun initContent(savedInstanceState: Bundle?) {
        //获取传输的数据
        isMainWater = intent.getBooleanExtra("input_type", false)
        isHorizontal = intent.getBooleanExtra("input_hv", false)//是否横版
        inputPath = intent.getStringExtra("input_path").toString()
        // aloneZoom is still 1f here, so a missing extra defaults both zooms to 1.
        inputScale = intent.getFloatExtra("input_scale", aloneZoom)
        aloneZoom = inputScale //初始化
        entiretyZoom = inputScale
        // Read before initViews and initRecycler because selectWater and loadWaterList branch on
        // it.
        hasWaterSetting = WatermarkUtils3.helper.hasWaterSetting(this)

        //修改UI界面
        setupWindow(false)
        WatermarkUtils.initTitleBar(this, binding.includeTitle.tLayout, false)

        //点击事件初始化
        initClicks()

        //进行展示界面
        initViews()

        //初始化recycler
        initRecycler()

        //注册打开启动器
        registerLauncher()

        //初始化进度条
        initSeekBars()
    }

    /**
     * 初始化注册
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun registerLauncher() {
        // Result code 1286 clears the list and reloads it from the server; any other result is
        // treated as a picker result.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1286) {
                //刷新数据
                waterAdapter?.data?.clear()
                waterAdapter?.notifyDataSetChanged()
                loadWaterList(true, 0, 0)
            } else {
                //获取图片
                val data = result.data
                if (data != null) {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    if (result.resultCode == RESULT_OK && selectList.size > 0) {
                        // Only the first picked item's cropped path is used.
                        val path = selectList[0].cutPath
                        openImage(path)
                    }
                }
            }
            LogUtils.e("initLauncher：${result.resultCode} > -1 > 1286 > $useCropLauncher")
        }
    }

    /**
     * 显示预览区域：主页显示相机预览，编辑页显示传入的图片
     **/
    private fun initViews() {
        // The camera path shows the theme image over the preview; the edit path shows the input
        // and a grey backdrop.
        if (isMainWater) {
            initTexture()

            val theme = ThemeManagerHolder.getInstance()
            val bp = theme?.waterImage
            binding.includeWater.waterImage.setImageBitmap(bp)

        } else {
            //显示传入的图片
            if (inputPath.isNotEmpty()) {
                // When the helper accepts the path as an image, the app-wide sceneMode bitmap is
                // shown rather than the file; otherwise the path is played as a video.
                val isLogo = WatermarkUtils3.helper.isImagePath(inputPath)
                if (isLogo) {
                    binding.includeWater.rightImg.setImageBitmap(MyApplication.sceneMode)
                } else {
                    WatermarkUtils3.helper.playVideo(this, inputPath, binding) {
                        glPlayerView = it
                    }
                }
            }

            // Only a non-null sticker bitmap replaces the overlay image.
            if (MyApplication.stickerBitmap != null)
                binding.includeWater.waterImage.setImageBitmap(MyApplication.stickerBitmap)

            binding.includeWater.bitmapGroup.setBackgroundColor(Color.parseColor("#7D7D7D"))

            LogUtils.e("图片地址：${inputPath}")
        }

        //底下按钮组隐藏
        binding.includeDx.linearSize.visibility = View.GONE
        binding.includeFw.linearFw.visibility = View.GONE
        binding.includeSm.linearSm.visibility = View.GONE
        binding.includeWz.linearWz.visibility = View.GONE

        //会员水印控制
        binding.includeWater.imageVip.visibility =
            if (MyApplication.instance.isVip) View.GONE else View.VISIBLE
        // Non-VIP users get the VIP badge with a floating animation.
        if (MyApplication.instance.isVip.not()) {
            WatermarkUtils.startFloatAnimation(binding.includeWater.imageVip, 0.0f, -40.0f, 5f, 0f)
        }

        //水印复制输入弹窗
        watermarkCopyDialog = WatermarkDialog(this) { key ->
            selectedWater?.let {
                //保存输入的文字
                waterText = key

                WatermarkUtils2.updateWaterText(it.id, key)
                // Entering text whose MD5 equals the item's pwd switches to imgUrl2; any other
                // text keeps imgUrl.
                imagePath =
                    if (it.pwd == Md5Util.encode(key)) it.imgUrl2 else it.imgUrl

                //显示全部信息增加水印
                showWater(it, aloneZoom)
                LogUtils.e("秘钥：已更新")
            }
        }

    }

    /*********************************** 摄像头操作 ******************************************/
    override fun onDestroy() {
        glPlayerView?.y()
        glPlayerView?.A()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The camera preview stops on pause and restarts through refreshPreview on resume.
        cameraHelper?.stopPreview()
    }

    override fun onResume() {
        super.onResume()
        refreshPreview()
    }

    /**
     * 刷新预览
     */
    private fun refreshPreview() {

        // Does nothing on the edit path.
        if (isMainWater) {

            if (PermissionHelper.hasPermission(this)) {
                val size =
                    CameraLayoutHelper.getPreviewSize(binding.includeWater.textureView, "3:4")
                cameraHelper?.startPreview(size[0], size[1])
                binding.includeWater.bitmapGroup.setBackgroundColor(Color.WHITE)
            } else {
                //请求权限
                PermissionHelper.requestPermission(this, 0) {
                    // A granted permission retries the preview once; a denial leaves the backdrop
                    // black.
                    if (it) {
                        refreshPreview()
                    }

                    val color = if (it) Color.WHITE else Color.BLACK
                    binding.includeWater.bitmapGroup.setBackgroundColor(color)
                }
            }
        }
    }

    /**
     * Read again on every access, so it follows whichever config object MyApplication holds at the
     * time; the camera and edit paths each have their own setting.
     */
    private val activeWaterSetting: YXWaterSeting
        get() = if (isMainWater) {
            MyApplication.instance.configInfo.mainYxwaterSeting
        } else {
            MyApplication.instance.configInfo.editYxwaterSeting
        }
}
