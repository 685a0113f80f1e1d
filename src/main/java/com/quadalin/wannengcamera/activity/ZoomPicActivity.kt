/*
 * Screen for editing a brand image placed over a watermark preview: the user adjusts outline,
 * size, transparency, position, rounding, style and color, then saves. initContent reads the
 * paths, the color and a serialized Brand from the intent, and takes the current watermark model.
 * loadBrandFromModel then decides whether the brand is drawn inside an inflated watermark layout
 * (brandImg) or as the floating waterBrand view over the preview. Each control writes into shared
 * fields and the Brand object, then restyles whichever view currentBrandView returns. Saving
 * captures that view as Base64, records its offsets in the Brand, sends it by upload or update,
 * and reports position and style through ImageDispatcher before closing.
 */
package com.quadalin.wannengcamera.activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.databinding.ActivityZoomPicBinding
import com.quadalin.wannengcamera.info.PicPositionInfo
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.dialog.ColorHexDialog
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.utils.watermark.WaterTemplateManager
import com.quadalin.wannengcamera.bridge.ImageDispatcher
import com.quadalin.wannengcamera.utils.PositionDataUtils
import com.quadalin.wannengcamera.utils.WaterViewUtils
import com.quadalin.wannengcamera.utils.CommonUtils
import com.quadalin.wannengcamera.utils.PictureUtils
import com.quadalin.wannengcamera.utils.BrandPositionUtils
import com.quadalin.wannengcamera.utils.BitmapUtils
import com.quadalin.wannengcamera.utils.RoundUtils
import com.daasuu.epf.GlPlayerView
import com.http.model.Brand
import com.utils.toolbox.baseUi.BaseBindingActivity
import com.quadalin.wannengcamera.utils.ApiUtils
import com.quadalin.wannengcamera.utils.ViewSizeUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.R
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import kotlin.math.min

class ZoomPicActivity : BaseBindingActivity<ActivityZoomPicBinding>(), View.OnTouchListener {

    /**
     * Mirrors the outline checkbox; the image swap itself happens in the checkbox listener.
     */
    private var outlineEnabled = false
    private var roundEnabled = false
    /**
     * Image path loaded when the outline checkbox is checked; inputPath is loaded when it is
     * unchecked.
     */
    private var strokePath: String = ""
    /**
     * Comes from the intent and may lack the '#' prefix; the color dialog always stores it with
     * one.
     */
    private var brandColor: String = "#FFFFFF"
    private var brandId = 0
    private var brandStyle = 0

    /**
     * Pixel size of the loaded brand bitmap; setBrandParams does nothing while either value is
     * still zero.
     */
    private var bitmapWidth: Int = 0
    private var bitmapHeight: Int = 0
    /**
     * Measured size of weatherLL, used for the fit-to-container scale, the drag bounds and
     * distances from the right and bottom edges.
     */
    private var containerWidth: Int = 0
    private var containerHeight: Int = 0

    /**
     * Index into the position list; 0 keeps the brand inside the template layout when there is no
     * separate background, and 1 is the only index that allows dragging.
     */
    private var brandPos = 0
    /**
     * True when MyApplication.videoPath is null or empty, as set in initContent.
     */
    private var isVideoSource = false
    /**
     * True when the brand belongs inside the watermark layout, so brandImg can stand in for
     * waterBrand.
     */
    private var hasNoBackground = false
    /**
     * True when MyApplication.imagePath is null or empty.
     */
    private var hasBrandImage = false
    /**
     * Each flag lets selectTab set its seek bar's range and start value only on the first visit to
     * that tab.
     */
    private var zoomHintShown = true
    private var transparencyHintShown = true
    /**
     * Size multiplier taken from the zoom seek bar; progress 50 gives 0.5.
     */
    private var zoomScale = 1f

    private lateinit var adapter: c_2<PicPositionInfo, e_2>
    /**
     * Touch position at ACTION_DOWN; each ACTION_MOVE offsets the view by the distance from here.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var brandImg: ImageView? = null
    private var settingBrandImg: ImageView? = null
    private var imageViewLayout: RelativeLayout? = null
    private var brandLine: View? = null
    private var waterModel: BaseWaterModel? = null
    private var brand: Brand? = null
    private var videoPlayer: GlPlayerView? = null
    /**
     * When true, saving goes through the upload chain; otherwise the existing brand is updated by
     * brandId.
     */
    private var needUpload = false

    private var inputPath: String = ""


    @SuppressLint("NotifyDataSetChanged")
    private fun initPositionList() {
        // Tapping a position selects it for the preview and the Brand, toggles which brand view is
        // shown, and marks only that row as selected.
        val picPositionInfos = PositionDataUtils.getPositionList()
        adapter = PositionAdapter(picPositionInfos)
        binding.rvPosition.adapter = adapter
        adapter.w1 { _, _, position ->
            brandPos = position
            brand?.pos = position
            // At position 0 with no separate background, the template's own image shows the brand
            // and the floating view is hidden; every other case shows the floating view.
            brandImg?.visibility = if (position == 0 && hasNoBackground) View.VISIBLE else View.GONE
            binding.includeWater.waterBrand.visibility = if (hasNoBackground && position == 0) View.GONE else View.VISIBLE
            BrandPositionUtils.applyPosition(position, binding.includeWater.waterBrand)
            // Clears every selection before marking the tapped row, so at most one row stays
            // selected.
            for (data in adapter.O()) {
                data.isSelect = false
            }
            adapter.O()[position].isSelect = true
            adapter.notifyDataSetChanged()
            // The view returned by currentBrandView may have changed, so the size is applied again
            // to the view now in use.
            setBrandParams()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        binding.includeTitle.rightBack.setOnClickListener { finish() }
        binding.includeTitle.rightSave.setOnClickListener { submitBrand() }
        // Tab indices 0 to 6 match the order of the arrays in selectTab.
        binding.tvOutline.setOnClickListener { selectTab(0) }
        binding.tvSize.setOnClickListener { selectTab(1) }
        binding.tvTransparency.setOnClickListener { selectTab(2) }
        binding.tvPosition.setOnClickListener { selectTab(3) }
        binding.tvRound.setOnClickListener { selectTab(4) }
        binding.tvStyle.setOnClickListener { selectTab(5) }

        binding.tvColor.setOnClickListener {
            selectTab(6)
            ColorHexDialog(this) { colorHex ->
                brandColor = if (colorHex.isNotEmpty() && !colorHex.contains("#")) "#$colorHex" else colorHex
                settingBrandImg?.setColorFilter(Color.parseColor(brandColor))
            }.show()
        }

        binding.includeBrand.zoomTypeRl1.setOnClickListener { brandStyle = 0; updateBrandStyle() }
        binding.includeBrand.zoomTypeRl2.setOnClickListener { brandStyle = 1; updateBrandStyle() }

        binding.includeSeekBar.resetZoom.setOnClickListener {
            // 50 maps to zoomScale 0.5 through the zoom listener in initSeekBars.
            binding.includeSeekBar.zoomSeekBar.setValue(50)
        }
        binding.includeSeekBar.resetTrans.setOnClickListener {
            // 100 maps to alpha 1.0 through the transparency listener.
            binding.includeSeekBar.transparencySeekBar.setValue(100)
        }

        binding.includeWater.waterBrand.setOnTouchListener(this)
    }

    private fun loadBrandFromModel() {
        waterModel?.let { m ->
            roundEnabled = m.isRound
            binding.includeSeekBar.cbRound.isChecked = roundEnabled

            val utils = CommonUtils
            val id = m.id
            val isW = utils.isBrandInLayout(id)
            val isS = utils.isColorBrandModel(id)
            val isB = utils.isCustomBrandModel(id)
            // The brand goes inside the template layout when the model places it there, or when
            // separate brand images are turned off for the app.
            hasNoBackground = isW || !MyApplication.getInstance().separateBrandEnabled

            // The bitmap arrives in a callback, so size, rounding and the image on both views are
            // set only once it has loaded.
            BitmapUtils.loadBitmap(this, inputPath) { bit ->
                bitmapWidth = bit.width
                bitmapHeight = bit.height

                if (hasNoBackground) {
                    // Inflating first is required because brandImg is assigned inside
                    // inflateWaterView and is force-unwrapped on the next line.
                    inflateWaterView(isS, isB)
                    brandImg!!.setImageBitmap(bit)
                } else {
                    binding.includeWater.imgWater.setImageBitmap(MyApplication.waterBitmap)
                }

                binding.includeWater.waterBrand.setImageBitmap(bit)
                setBrandParams()
                updateRound()
            }

            // With separate brands enabled, the floating view shows whenever the model does not
            // place the brand in its layout; otherwise the brand position must also be non-zero.
            val needShow = if (MyApplication.getInstance().separateBrandEnabled) !isW else !isW && brandPos != 0
            binding.includeWater.waterBrand.visibility = if (needShow) View.VISIBLE else View.GONE
            LogUtils.e("waterBrand：$needShow")
            // Position choices are hidden for in-layout models and for model "115"; color and
            // style tabs only appear for models of the matching kind.
            binding.tvPosition.visibility = if (isW || m.id == "115") View.GONE else View.VISIBLE
            binding.tvColor.visibility = if (isS) View.VISIBLE else View.GONE
            binding.tvStyle.visibility = if (isB) View.VISIBLE else View.GONE
        }

        // Container size is known only after layout, so preview sizing waits for this callback.
        ViewSizeUtils.getViewSize(binding.includeWater.weatherLL) { w, h ->
            containerWidth = w
            containerHeight = h
            resizePreview()
            LogUtils.e("inputPath：$containerWidth > $containerHeight")
        }
        LogUtils.e("inputPath：$waterModel")
    }

    private fun playVideo() {
        videoPlayer?.y()
        videoPlayer?.A()
        binding.includeWater.rlVideo.removeAllViews()
        // Replaces any earlier player view, so rlVideo holds one player at a time.
        val videoContent = View.inflate(this, R.layout.video_view, null)
        videoPlayer = videoContent.findViewById(R.id.vv_video)
        // Recreate the player when playback ends so the preview keeps looping
        videoPlayer?.E { runOnUiThread { playVideo() } }
        binding.includeWater.rlVideo.addView(videoContent)
        videoPlayer?.F(MyApplication.videoPath)
        videoPlayer?.H()
    }

    /**
     * Inflates the current model's watermark layout into rlWater and keeps references to the views
     * that later color, style and rounding changes act on.
     */
    private fun inflateWaterView(needColor: Boolean, needStyle: Boolean){
        val inflater = LayoutInflater.from(this)
        val layoutIdView = inflater.inflate(waterModel!!.layoutId, null)
        // Throws if the model, its id or its width is null; callers reach this only inside a
        // non-null waterModel.
        WaterViewUtils.initWaterView(layoutIdView, waterModel?.id!!, waterModel?.width!!)
        // Model "116" swaps one inner section for another in this preview.
        if (waterModel?.id == "116") {
            layoutIdView.findViewById<View>(R.id.item_116_has_sunscreen).visibility = View.GONE
            layoutIdView.findViewById<View>(R.id.linear_116_width).visibility = View.VISIBLE
        }
        brandImg = layoutIdView.findViewById(R.id.image_view)
        // Model "20" keeps its image view hidden, although brandImg still refers to it.
        if (waterModel?.id == "20") {
            brandImg!!.visibility = View.GONE
        }
        WaterTemplateManager.bindTemplate(waterModel!!, waterModel!!.layoutId, layoutIdView, false, isCapture = true)
        binding.includeWater.rlWater.addView(layoutIdView)
        if (needColor) {
            settingBrandImg = layoutIdView.findViewById(R.id.setting_water_brand)
            // The filter is applied here only when the color arrived as six hex digits without
            // '#', which is then prefixed before parsing.
            if (brandColor.length == 6) {
                settingBrandImg?.setColorFilter(Color.parseColor("#${brandColor}"))
            }
            LogUtils.e("颜色值：$brandColor")
        }
        if (needStyle) {
            brandLine = layoutIdView.findViewById(R.id.brand_line)
            imageViewLayout = layoutIdView.findViewById(R.id.image_view_layout)
            // Starts from the style stored on the model, so the preview and the style tabs match
            // it.
            brandStyle = waterModel!!.brandStyle
            updateBrandStyle()
        }
    }

    /**
     * Final step of saving: sends the Brand's position and style through ImageDispatcher and
     * closes the screen; isPost only controls the success toast.
     */
    private fun saveBrand(base64Bit: String, isPost: Boolean = true) {
        val brand = brand ?: return

        val finalX: Float
        val finalY: Float

        val xRinghtBottom: Boolean
        val yRighBottom: Boolean

        val brandPos = brand.pos
        // Position 0 stores no offsets, so zeros and false side flags are sent whatever the Brand
        // holds.
        if (brand.pos != 0) {
            finalX = brand.x
            finalY = brand.y
            xRinghtBottom = brand.xLeftOrRight
            yRighBottom = brand.yTopOrBottom
        } else {
            finalX = 0F
            finalY = 0F
            xRinghtBottom = false
            yRighBottom = false
        }

        MyApplication.brandUpdated = true

        if (isPost) ToastUtils.showShort("上传成功")

        val isCheck = binding.includeSeekBar.cbBox.isChecked

        // Zoom is always sent as 1 because the captured bitmap already has the chosen size; alpha
        // comes from the Brand's trans value.
        val seekBarBrandZoom = 1F
        val seekBarBrandAlpha = brand.trans

        // Offsets are measured in container pixels, so the container height is sent as their
        // reference.
        val referenceHeight = containerHeight

        ImageDispatcher.notifyPosition(
            brandPos, finalX, finalY,
            xRinghtBottom, yRighBottom,
            "",
            referenceHeight
        )

        ImageDispatcher.notifyStyle(
            seekBarBrandZoom, seekBarBrandAlpha, isCheck, roundEnabled,
            base64Bit, brandColor, brandStyle
        )

        // Called before finish so the shared crop result does not outlive this screen.
        com.yalantis.ucrop.util.CutResultManager.release()

        finish()

        LogUtils.e("保存品牌图数据：$brandPos > $finalX > $finalY > $xRinghtBottom > $yRighBottom > ${brand.zoom} > ${brand.trans} > $brandColor > $brandStyle")
    }

    /**
     * Turns the on-screen brand view into offsets and a Base64 image, then starts the upload or
     * update request that leads to saveBrand.
     */
    private fun submitBrand(){
        brand ?: return
        var view: ImageView = binding.includeWater.waterBrand
        if(view.visibility != View.VISIBLE){
            // When the floating view is hidden the template's own image is captured; brandImg is
            // non-null in that case because it was shown by position 0 with no background.
            view = brandImg!!
        }
        // Distances from the view's right and bottom edges to the container's; with a container
        // 1000 wide and view.right 900, paddingRight is 100.
        val paddingRight = (containerWidth - view.right).toFloat()
        val paddingBottom = (containerHeight - view.bottom).toFloat()
        when (brand?.pos) {
            0 -> {
                brand!!.x = 0F
                brand!!.y = 0F
            }
            1 -> {
                // Stores the distance to the nearer edge and which side it is on: with left 700
                // and paddingRight 100, x becomes 100 and xLeftOrRight becomes false.
                if (isVideoSource && hasBrandImage) {
                    val _finalX = view.left > paddingRight
                    val _finalY = view.top > paddingBottom
                    val finalX = if (_finalX) paddingRight.toInt() else view.left
                    val finalY = if (_finalY) paddingBottom.toInt() else view.top
                    brand!!.x = finalX.toFloat()
                    brand!!.y = finalY.toFloat()
                    brand?.xLeftOrRight = view.left < paddingRight
                    brand?.yTopOrBottom = view.top < paddingBottom
                } else {
                    brand?.x = view.left.toFloat()
                    brand?.y = view.top.toFloat()
                }
                LogUtils.e("四周距离：${brand?.x} > ${brand?.x}")
            }
            2 -> {
                brand!!.x = view.left.toFloat()
                brand!!.y = view.top.toFloat()
            }
            3 -> {
                brand!!.x = paddingRight
                brand!!.y = view.top.toFloat()
            }
            4 -> {
                brand!!.x = view.left.toFloat()
                brand!!.y = paddingBottom
            }
            5 -> {
                brand!!.x = paddingRight
                brand!!.y = paddingBottom
            }
            6 -> {
                brand!!.x = 0F
                brand!!.y = 0F
            }
        }
        // Rounding is removed for the capture and restored in finally, so the preview keeps its
        // state even if the capture throws.
        RoundUtils.setRound(view,false)
        val brand = try {
            BitmapUtils.captureView(view)
        }finally {
            RoundUtils.setRound(view,roundEnabled)
        }
        val d = BitmapUtils.encodeBase64(brand)
        if (d.isNullOrEmpty()) {
            ToastUtils.showShort("品牌图转换失败，请退出该界面重试")
            return
        }
        // Uploading needs the original file at inputPath, so an empty path stops here with a
        // toast.
        if (needUpload) {
            if (inputPath.isEmpty()) {
                ToastUtils.showShort("未获取到品牌图，请退出该界面重试")
            } else uploadBrand(d)
        } else {
            showLoadingDialog()
            // Only a successful update reaches saveBrand, and it passes false so the upload toast
            // is not shown.
            ApiUtils.BrandRequest.updateBrand(brandId.toString(), brandToJson()) { istrue ->
                dismissLoadingDialog()
                if (istrue) saveBrand(d, false)
            }
        }
    }

    /**
     * Sizes the current brand view in dp from the bitmap size and zoomScale, shrinking large
     * images to a fraction.
     */
    private fun setBrandParams(){
        if (bitmapWidth <= 0 || bitmapHeight <= 0) return
        val w = bitmapWidth * zoomScale
        val h = bitmapHeight * zoomScale
        LogUtils.e("setBrandParams：$w > $h > $zoomScale")
        val isS = CommonUtils.isColorBrandModel(waterModel?.id!!)
        val finalW: Float
        val finalH: Float
        // Example: a 1000×600 bitmap at zoom 1 in a color model gives 110×66, which exceeds 42, so
        // 0.08 is used instead, giving 80×48 dp.
        if (isS && w > 65) {
            val finalW_0 = 0.11f * w
            val finalH_0 = 0.11f * h
            if (finalH_0 > 42) {
                finalW = 0.08f * w
                finalH = 0.08f * h
            } else {
                finalW = finalW_0
                finalH = finalH_0
            }
        } else if(w > 100){
            finalW = 0.3f * w
            finalH = 0.3f * h
        } else {
            finalW = w
            finalH = h
        }
        val params = currentBrandView().layoutParams
        params.width = SizeUtils.dp2px(finalW)
        params.height = SizeUtils.dp2px(finalH)
        currentBrandView().layoutParams = params
    }

    private fun resizePreview() {
        // Returns early when both MyApplication.videoPath and imagePath are null or empty.
        if (isVideoSource && hasBrandImage) return

        var bitmap: Bitmap? = PictureUtils.loadBitmapFromFile(MyApplication.imagePath)
        var waterParent: View = binding.includeWater.waterBg
        // When isVideoSource is true the image file is shown in waterBg; otherwise the first frame
        // is read from the video and rlVideo is sized instead.
        if (isVideoSource) {
            Glide.with(this).load(MyApplication.imagePath).into(binding.includeWater.waterBg)
        }else{
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(MyApplication.videoPath)
                bitmap = retriever.frameAtTime
            } finally {
                retriever.release()
            }
            waterParent = binding.includeWater.rlVideo
        }

        if (bitmap != null) {
            val scaleX = containerWidth.toFloat() / bitmap.width
            val scaleY = containerHeight.toFloat() / bitmap.height
            // Fits the frame inside the container with its aspect ratio kept: 1920×1080 in
            // 1080×1500 gives min(0.5625, 1.389) = 0.5625, so 1080×607.
            val scale = min(scaleX, scaleY)
            val newWidth = bitmap.width * scale
            val newHeight = bitmap.height * scale

            val utils = CommonUtils
            utils.setViewSize(waterParent, newWidth.toInt(), newHeight.toInt())
            utils.setViewSize(binding.includeWater.weatherLL, newWidth.toInt(), newHeight.toInt())

            // Playback starts only after rlVideo has been sized to the frame.
            if (!isVideoSource) playVideo()
            LogUtils.e("第一帧图片：$scaleX > $scaleY > ${newWidth.toInt()} > ${newHeight.toInt()}")
        }
        LogUtils.e("缩放比例：${MyApplication.scaleRatio}}")
    }

    private fun initSeekBars(){
        binding.includeSeekBar.zoomSeekBar.setOnValueChangedListener { progress ->
            zoomScale = progress.toFloat() / 100
            setBrandParams()
        }

        binding.includeSeekBar.transparencySeekBar.setOnValueChangedListener { progress ->
            val alpha = progress.toFloat() / 100
            brand?.trans = alpha
            currentBrandView().alpha = alpha
        }

        binding.includeSeekBar.cbBox.setOnCheckedChangeListener { _, isChecked ->
            outlineEnabled = isChecked
            if(isChecked){
                val path = strokePath
                val v = currentBrandView()
                LogUtils.e("描边切换：isChecked=$isChecked, path=$path, imageView=${v.javaClass.simpleName}")
                // Loading is posted to the view, so it runs after the view is attached; the
                // outline image and the original swap depending on the checkbox.
                v.post { reloadOutlineImage(path, v) }
            }else{
                val path = inputPath
                val v = currentBrandView()
                LogUtils.e("描边切换：isChecked=$isChecked, path=$path, imageView=${v.javaClass.simpleName}")
                v.post { reloadOutlineImage(path, v) }
            }
        }

        binding.includeSeekBar.cbRound.setOnCheckedChangeListener { _, isChecked ->
            roundEnabled = isChecked
            updateRound()
        }
    }



    /**
     * Rounding is applied again after the bitmap is set, so the new image matches the round
     * checkbox.
     */
    private fun reloadOutlineImage(path: String, imageView: ImageView) {
        BitmapUtils.loadBitmap(this, path) { bitmap ->
            imageView.setImageBitmap(bitmap)
            RoundUtils.setRound(imageView, roundEnabled)
        }
    }

    /**
     * Applies rounding to both brand views, so the setting holds whichever one is shown.
     */
    private fun updateRound(){
        brandImg?.let { RoundUtils.setRound(it,roundEnabled) }
        RoundUtils.setRound(binding.includeWater.waterBrand,roundEnabled)
    }

    
    /**
     * Highlights the chosen tab and shows its panel; the six panels cover indices 0 to 5, so the
     * color tab (6) leaves all panels hidden.
     */
    private fun selectTab(index: Int){
        val safeDrawable = R.mipmap.zero_water
        val allTab = arrayOf(
            binding.tvOutline, binding.tvSize, binding.tvTransparency, binding.tvPosition,
            binding.tvRound, binding.tvStyle, binding.tvColor
        )
        val allChild = arrayOf<ViewGroup>(
            binding.includeSeekBar.llOutline, binding.includeSeekBar.llSize, binding.includeSeekBar.llTransparency,
            binding.llPosition, binding.includeSeekBar.llRound, binding.includeBrand.llBrand
        )
        for (i in allTab.indices){
            allTab[i].isSelected = i == index
            // Tabs that are not selected get zero_water as their bottom drawable.
            val drawable = if (i == index) R.drawable.pop_indicator_shape else safeDrawable
            CommonUtils.setBottomDrawable(this, allTab[i], drawable)
        }
        for (i in allChild.indices) {
            allChild[i].visibility = if (i == index) View.VISIBLE else View.GONE
        }
        if (index == 1 && zoomHintShown) {
            zoomHintShown = false
            binding.includeSeekBar.zoomSeekBar.setRange(190,10)
            binding.includeSeekBar.zoomSeekBar.setValue(50)
        } else if (index == 2 && transparencyHintShown) {
            transparencyHintShown = false
            binding.includeSeekBar.transparencySeekBar.setRange(100,10)
            binding.includeSeekBar.transparencySeekBar.setValue(100)
        }
    }

    /**
     * Returns the template's image when it is the visible brand (no background, position 0,
     * brandImg inflated); every other case uses the floating waterBrand.
     */
    private fun currentBrandView(): ImageView{
        if(hasNoBackground && brandPos == 0) brandImg?.let { return it }
        return binding.includeWater.waterBrand
    }

    private fun updateBrandStyle(){
        brandLine?.visibility = if (brandStyle == 1) View.VISIBLE else View.GONE
        // Style 1 shows a divider on a transparent background; style 0 uses a white background
        // without the divider.
        val colorHex = if (brandStyle == 1) "#00000000" else "#FFFFFF"
        imageViewLayout?.background = WatermarkUtils.createShapeDrawable(colorHex, topEnd = 0F)
        binding.includeBrand.zoomType1.visibility = if (brandStyle == 0) View.VISIBLE else View.GONE
        binding.includeBrand.zoomType2.visibility = if (brandStyle == 1) View.VISIBLE else View.GONE
    }

    /**
     * HTML escaping is disabled, so characters such as '<' or '=' are written as they are.
     */
    private fun brandToJson(): String{
        return GsonBuilder().disableHtmlEscaping().create().toJson(brand)
    }

    /**
     * Chain of three requests: upload settings for inputPath, then file upload, then adding the
     * brand with the returned key; the loading dialog is dismissed at whichever step stops the
     * chain.
     */
    private fun uploadBrand(brand: String){
        showLoadingDialog()
        ApiUtils.BrandRequest.getUploadConfig(inputPath) { finalUpdateCredentialsInfoModel, addLogoInfoModel ->
            if (addLogoInfoModel == null || finalUpdateCredentialsInfoModel == null) {
                dismissLoadingDialog()
                return@getUploadConfig
            }

            ApiUtils.BrandRequest.uploadFile(
                this,
                finalUpdateCredentialsInfoModel,
                addLogoInfoModel
            ) { uploadFileKey ->
                if (uploadFileKey != null) {
                    ApiUtils.BrandRequest.addBrand(uploadFileKey, brandToJson(), brandColor) { isTrue ->
                        dismissLoadingDialog()
                        if (isTrue) saveBrand(brand)
                    }
                } else dismissLoadingDialog()
            }
        }
    }

    /**
     * Binds each position row, showing the selected or unselected picture according to isSelect.
     */
    class PositionAdapter(list: List<PicPositionInfo>) : c_2<PicPositionInfo, e_2>(R.layout.item_pic_text,list) {
        override fun B(
            helper: e_2,
            item: PicPositionInfo?
        ) {
            helper.c0(R.id.iv_icon,if(item!!.isSelect) item.picSelect else item.picUnSelect)
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setupWindow(false)
        waterModel = WatermarkUtils2.currentModel

        intent?.let {
            // The input path, stroke path and brand color extras are required; a missing one
            // throws here.
            inputPath = it.getStringExtra("input_path")!!
            strokePath = it.getStringExtra("input_stork_path")!!
            brandColor = it.getStringExtra("input_brand_color")!!
            needUpload = it.getBooleanExtra("input_need_upload", false)
            brandId = it.getIntExtra("brand_id", 0)
            val brandGsonJson = it.getStringExtra("input_gson_data")
            isVideoSource = MyApplication.videoPath.isNullOrEmpty()
            hasBrandImage = MyApplication.imagePath.isNullOrEmpty()
            // An empty JSON extra yields a new Brand, so brandPos starts at its default pos.
            brand =
                if (TextUtils.isEmpty(brandGsonJson)) Brand()
                else Gson().fromJson(brandGsonJson, Brand::class.java)
            brandPos = brand?.pos ?: 0
            // Must run after waterModel, the paths and brand are set, since it reads all of them.
            loadBrandFromModel()
        }
        initPositionList()
        selectTab(0)
        bindClickListeners()
        initSeekBars()

        binding.includeTitle.rightTitle.text = "品牌图片编辑"
        CommonUtils.fitStatusBar(this, binding.includeTitle.tLayout, false)
        CommonUtils.setLeftDrawable(this, binding.includeTitle.rightBack, R.drawable.ic_back_black)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (MyApplication.videoPath != null) {
            videoPlayer?.y()
            videoPlayer?.A()
        }
    }
    override fun onPause() {
        super.onPause()
        if (null != MyApplication.videoPath) videoPlayer?.y()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Dragging applies only at position 1; the event is consumed in every case.
        if (brandPos != 1) return true
        event ?: return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The container is measured again on each press, so the drag bounds follow later
                // layout changes.
                ViewSizeUtils.getViewSize(binding.includeWater.weatherLL) { w, h ->
                    containerWidth =w
                    containerHeight =h
                }
                touchStartX = event.x
                touchStartY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val movedX = event.x - touchStartX
                val movedY = event.y - touchStartY

                val image = binding.includeWater.waterBrand
                val newTop = image.top + movedY.toInt()
                val newBottom = image.bottom + movedY.toInt()
                val newLeft = image.left + movedX.toInt()
                val newRight = image.right + movedX.toInt()
                // A move that would push any edge outside the container is ignored, so the brand
                // stays fully inside.
                if (newLeft < 0 || newRight > containerWidth || newTop < 0 || newBottom > containerHeight) return true
                image.layout(newLeft, newTop, newRight, newBottom)
                LogUtils.e("滑动：$newTop > $newBottom > $newLeft > $newRight > $containerWidth > $containerHeight")
            }
        }
        return true
    }
}
