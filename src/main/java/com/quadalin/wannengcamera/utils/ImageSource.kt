/*
 * Renders the selected watermark template to a bitmap and lets the user drag it over a camera
 * preview container, keeping a separate scroll offset for each of the four view rotations. The
 * constructor adds a host view (templateView) to the given RelativeLayout and inflates a separate
 * watermark layout; the bitmap drawn from that layout sets the host's size. changeWater and
 * switchWater rebind the model, redraw waterImage, refresh the closeout, declare and logo
 * overlays, then call syncLayoutSize, which waits for layout before postWaterAsync rotates the
 * bitmap, computes its on-screen Rect and publishes it to WaterState. A generation counter and a
 * cancelled Job drop stale posts. Offsets are saved to PrefsStore as "x|y" strings, and
 * restoreOffsets reads them back.
 */
package com.quadalin.wannengcamera.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.bridge.WaterModelListener
import com.quadalin.wannengcamera.m.AppConfig
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.utils.CameraUtils.CloseoutState
import com.quadalin.wannengcamera.utils.CameraUtils.DeclareState
import com.quadalin.wannengcamera.utils.CameraUtils.LogoState
import com.quadalin.wannengcamera.utils.CameraUtils.RotationState
import com.quadalin.wannengcamera.utils.CameraUtils.WaterFrame
import com.quadalin.wannengcamera.utils.CameraUtils.WaterState
import com.quadalin.wannengcamera.utils.watermark.WaterTemplateManager
import com.quadalin.wannengcamera.utils.FontProvider as WaterTemplateHelper
import com.zenrelor.pictureold.lib.d0.PermissionChecks
import com.utils.toolbox.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs

/**
 * Extends Handler and is its own touch listener. The constructor stores itself in the companion's
 * instance field, so static callers reach whichever object was built last.
 */
class ImageSource(val activity: Activity, view: RelativeLayout) : Handler(), View.OnTouchListener {
    private var groupView: RelativeLayout
    private val templateView: View
    private val dashLine: View
    private val vipImageView: View
    private var waterLayoutView: View
    /**
     * Unrotated watermark bitmap from getSourceBitmap. Its width and height size templateView, and
     * postWaterAsync publishes a rotated copy of it.
     */
    lateinit var waterImage: Bitmap
    private var hintView: TextView? = null
    /**
     * Scroll offsets of groupView, one pair per templateView rotation. A value of 0 counts as
     * unset: postWaterAsync and initDefaultOffsets seed a default only while it is 0, so an offset
     * that lands exactly on 0 is seeded again on the next post.
     */
    private var rot0OffsetX: Float = 0.toFloat()
    private var rot0OffsetY: Float = 0.toFloat()
    private var rot90OffsetX: Float = 0.toFloat()
    private var rot90OffsetY: Float = 0.toFloat()
    private var rot180OffsetX: Float = 0.toFloat()
    private var rot180OffsetY: Float = 0.toFloat()
    private var rot270OffsetX: Float = 0.toFloat()
    private var rot270OffsetY: Float = 0.toFloat()
    /**
     * The JvmName keeps the property getter's JVM name apart from the explicit getWaterData()
     * below; otherwise both would compile to the same signature.
     */
    @get:JvmName("currentWaterData")
    var waterData: BaseWaterModel? = null
        private set
    private var waterLayoutId = -1
    private var pendingFlag: Boolean = false
    private var scrollFlag: Boolean = false
    private var mapUpdateFlag: Boolean = false
    /**
     * True after construction and after switchWater. While it is true, changeWater clears the
     * model's map before notifying the listener, then sets it to false, so only the first change
     * after a switch reports a map refresh.
     */
    private var isNeedUpdateMap = true
    /**
     * Read only on ACTION_UP, where it decides whether a quick tap turns into performClick.
     */
    var isClickable = true
    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * Negated finger movement accepted during the current drag. Each axis updates only while the
     * new offset is inside bounds, and ACTION_UP adds it to the stored offset.
     */
    private var deltaX = 0f
    private var deltaY = 0f
    private var lastTouchTime: Long = 0
    /**
     * Serialises the offset calculation and bitmap rotation of overlapping postWaterAsync
     * coroutines.
     */
    private val mutex = Mutex()
    /**
     * Set by the constructor and cleared by the first restoreOffsets call, which attaches the hint
     * text and the touch and click handlers just once.
     */
    private var isFirstEdit = false
    private var mapChangeListener: WaterModelListener? = null
    /**
     * Global-layout listener that syncLayoutSize is waiting on. Only one is kept, so a second
     * resize never leaves two listeners that would each post.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    init {
        instance = this
        groupView = view
        templateView = LayoutInflater.from(activity).inflate(R.layout.watermark_template_layout, null)
        dashLine = templateView.findViewById(R.id.dash_line)
        MyApplication.instance.storage.savePhotograph(true)
        val waterId = MyApplication.instance.storage.waterId
        val isChooseMode = MyApplication.instance.storage.getValue(PrefsStore.chooseMode, false) as Boolean
        waterLayoutId = WaterTemplateHelper.getTemplateLayoutId(waterId)
        // A saved model is parsed only in choose mode. Otherwise waterData is still null when
        // bindTemplate runs below.
        if (isChooseMode){
            waterData = WaterTemplateHelper.parseWaterModel(waterId, MyApplication.instance.storage.getValue(PrefsStore.collectWaterInfo, "") as String)
        }

        LogUtils.e("当前水印ID：$waterId")
        waterLayoutView = LayoutInflater.from(groupView.context).inflate(waterLayoutId, null)
        vipImageView = templateView.findViewById(R.id.image_vip)
        vipImageView.setOnClickListener { 
            if (!MyApplication.instance.isLogin) {
                WebNavigator.openSignIn(activity)
                return@setOnClickListener
            }
            if (!MyApplication.instance.isVip) {
                ToastUtils.showShort("开通会员可去除VIP标签")
                WebNavigator.openVipPage(activity)
            }
        }
        // From here on the model is whatever bindTemplate returns, not necessarily the parsed one.
        waterData = WaterTemplateManager.bindTemplate(waterData, waterLayoutId, waterLayoutView, refreshAll = true)
        // This must follow the bind above, because renderViewToBitmap dereferences waterData for
        // themeStyle and width.
        waterImage = getSourceBitmap()
        groupView.removeAllViews()
        // restoreOffsets uses this id to place the hint text ABOVE the host view.
        templateView.id = R.id.add_water_id
        // The host takes the bitmap's exact size and sits at the container's bottom. Offsets and
        // drag bounds are measured from this position.
        val layoutParams = RelativeLayout.LayoutParams(waterImage.width, waterImage.height)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        groupView.addView(templateView, layoutParams)
        isFirstEdit = true
    }

    fun getWaterLayoutId(): Int {
        return waterLayoutId
    }

    /**
     * Shares the object's monitor with changeWater, switchWater and setWaterLayoutId, so a read
     * waits while a model swap holds the lock.
     */
    @Synchronized
    fun getWaterData(): BaseWaterModel? {
        return waterData
    }

    fun waterData(): BaseWaterModel? = getWaterData()

    fun getWaterModel(): BaseWaterModel? = getWaterData()

    fun setMapChangeListener(value: WaterModelListener) {
        mapChangeListener = value
    }

    /**
     * With no model it returns and leaves DeclareState as it is. Otherwise it builds the declare
     * view at groupView's current height, captures it to a bitmap and publishes it with the
     * model's iscDeclare flag, or clears the state when the options reject the model.
     */
    private fun applyWaterOverlay() {
        val data = this.waterData ?: return
        val hollow = data.iscDeclare()
        if (AppSettings.watermarkOptions.isDeclareWater(data)) {
            val overlay = AppSettings.watermarkOptions.createDeclareView(groupView.context, data, groupView.height)
            DeclareState.update(hollow, ViewBitmapUtil.processor.captureView(overlay))
        } else {
            DeclareState.update(false, null)
        }
    }

    private fun applyPictureOverlay() {
        val data = this.waterData ?: return
        // Hidden, position 0 or an empty icon all publish position 0 with a null bitmap. This
        // clears the logo but keeps the coordinates current.
        if (!data.isShowPic || data.picPosition == 0 || data.icon == null || data.icon.length == 0) {
            LogoState.update(0, data.x, data.y, data.brandX, data.brandY, null, data.displayHeight)
            return
        }
        // trans is scaled by 255 and truncated. For example, 0.5 gives 127.
        val alpha = (data.trans * 255).toInt()
        // An icon under 100 characters is read as a file path. Anything longer is decoded as
        // Base64 image data.
        if (data.icon.length < 100) {
            val file = BitmapFactory.decodeFile(data.icon)
            val transparent = ViewBitmapUtil.processor.applyAlpha(file, alpha)
            LogoState.update(data.picPosition, data.x, data.y, data.brandX, data.brandY, RoundCornerHelper.toRoundedBitmap(transparent, data.isRound), data.displayHeight)
        } else {
            val b64 = ViewBitmapUtil.processor.decodeBase64(data.icon)
            val transparent = ViewBitmapUtil.processor.applyAlpha(b64, alpha)
            LogoState.update(data.picPosition, data.x, data.y, data.brandX, data.brandY, RoundCornerHelper.toRoundedBitmap(transparent, data.isRound), data.displayHeight)
        }
    }

    /**
     * Rebinds in capture mode and draws the watermark layout, at screen width or the exact box
     * measureGroupWithWidth picks, into a new ARGB_8888 bitmap. It also leaves waterLayoutView
     * measured at that size.
     */
    private fun captureFullBitmap(): Bitmap {
        WaterTemplateManager.bindTemplate(waterData, waterLayoutId, waterLayoutView, isCapture = true)
        val group = waterLayoutView as ViewGroup
        measureGroupWithWidth(group, ScreenUtils.getScreenWidth())
        val b = Bitmap.createBitmap(group.measuredWidth, group.measuredHeight, Bitmap.Config.ARGB_8888)
        group.draw(Canvas(b))
        return b
    }

    @Synchronized
    fun changeWater(o: BaseWaterModel, model: BaseWaterModel? = null) {
        // When a model is passed, the update applies only if it is still the current model by
        // reference. A caller holding a replaced model is ignored.
        if (model != null && waterData !== model) return
        val data = waterData ?: return
        // A model of another class or id is ignored. Changing templates goes through switchWater
        // instead.
        if (data.javaClass != o.javaClass || data.id != o.id) return
        // Bumping the generation and cancelling the job means a post already in flight for the old
        // content cannot publish its frame.
        generationCounter.incrementAndGet()
        job?.cancel()
        // The same model drawn again (the camera's clock) is redrawn without blinking its changed texts.
        WaterTemplateManager.bindTemplate(o, waterLayoutId, waterLayoutView, refreshAll = o === data, isCapture = CameraConfig.previewMode == 1)
        // waterData must be assigned before getSourceBitmap, which reads themeStyle and width from
        // it.
        waterData = o
        waterImage = getSourceBitmap()
        // A full bitmap is kept only for layouts that need one and only when themeStyle is 3.
        // Every other case clears MyApplication.fullBitmap.
        MyApplication.fullBitmap = if (AppSettings.watermarkOptions.needsFullBitmap(waterLayoutId)) {
            if (waterData?.themeStyle == 3) captureFullBitmap() else null
        } else null
        // Overlays and the listener run in a new main-thread coroutine, so they happen after
        // changeWater returns and outside its lock.
        CoroutineScope(Dispatchers.Main).launch {
            applyCloseoutOverlay()
            applyWaterOverlay()
            applyPictureOverlay()
            if (mapChangeListener != null) {
                waterData?.let {
                    // The flag is cleared only when a listener exists. With no listener it stays
                    // true, and a later change with a listener will still clear the map.
                    if (isNeedUpdateMap) {
                        it.map = ""
                    }
                }
                mapChangeListener!!.onModelChanged(isNeedUpdateMap, waterData)
                isNeedUpdateMap = false
            }
            // This runs last so the host is resized to the new bitmap before anything is posted.
            syncLayoutSize()
        }
    }

    private fun applyCloseoutOverlay() {
        // Needs a non-null model. Only ids accepted by isWaterId17_27_28_103 with a non-empty
        // closeout string publish a decoded bitmap; all others clear CloseoutState.
        if (WatermarkUtils.isWaterId17_27_28_103(waterData!!.id) && !waterData!!.projectCloseoutBitmap.isNullOrEmpty()) {
            val isCloseoutOn = waterData!!.isProjectCloseout
            CloseoutState.update(isCloseoutOn, ViewBitmapUtil.processor.decodeBase64(waterData!!.projectCloseoutBitmap))
        } else {
            CloseoutState.update(false, null)
        }
    }

    /**
     * Publishes the current waterImage again without redrawing it. Model edits need changeWater to
     * show up.
     */
    fun refreshWater() {
        postWaterAsync()
    }

    fun updateVipVisibility() {
        // The VIP tag shows only when the options allow it and vipTagFlag is not 1.
        val visible = AppSettings.watermarkOptions.showVipTag() && AppConfig.vipTagFlag != 1
        vipImageView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * postWaterAsync reads templateView's width and height for offsets and bounds, so it must wait
     * until the host has the bitmap's size. For example, a 600x200 bitmap in a 500x180 host sets
     * new params and posts on the next layout pass; an exact match posts at once.
     */
    private fun syncLayoutSize() {
        layoutListener?.let { templateView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        if (templateView.width == waterImage.width && templateView.height == waterImage.height) {
            layoutListener = null
            postWaterAsync()
            updateVipVisibility()
            return
        }
        val params = templateView.layoutParams as RelativeLayout.LayoutParams
        params.width = waterImage.width
        params.height = waterImage.height
        templateView.layoutParams = params
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, so one resize produces one post.
                templateView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                layoutListener = null
                postWaterAsync()
                updateVipVisibility()
            }
        }
        layoutListener = listener
        templateView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Clears the three flags. switchWater calls it before swapping templates.
     */
    fun resetFlags() {
        pendingFlag = false
        scrollFlag = false
        mapUpdateFlag = false
    }

    /**
     * Both dimensions UNSPECIFIED yield the layout's natural size. renderViewToBitmap compares
     * that width against the scaled width to decide whether to constrain it.
     */
    private fun measureAndLayout(group: ViewGroup) {
        group.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        group.layout(0, 0, group.measuredWidth, group.measuredHeight)
    }

    /**
     * Lays out group at exact width i with free height. Once groupView has a height, full-screen,
     * frame and border watermarks ignore i and get an exact box. The width is ScreenUtils.getScreenWidth(), or
     * groupView's height at orientation 90/270. Frame and border keep waterLayoutView's current
     * height; full-screen takes groupView's height, or ScreenUtils.getScreenWidth() when rotated.
     */
    private fun measureGroupWithWidth(group: ViewGroup, i: Int) {
        var widthSpec = View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.EXACTLY)
        var heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val viewHeight = groupView.height
        val rot = CameraConfig.orientation
        val isRotated = rot == 90 || rot == 270
        val id = waterData!!.id
        val isKniht = AppSettings.watermarkOptions.isFrameWater(id) || AppSettings.watermarkOptions.isBorderWater(id)
        // Example at orientation 90 with groupView height 1600 and screen width 1080: a
        // full-screen watermark is measured 1600 wide and 1080 high. A frame or border watermark
        // keeps waterLayoutView's last laid-out height instead.
        if ((AppSettings.watermarkOptions.isFullScreenWater(waterData) || isKniht) && viewHeight > 0) {
            val winWidth = ScreenUtils.getScreenWidth()
            val targetW = if (isRotated) viewHeight else winWidth
            val targetH = if (isRotated) {
                if (isKniht) waterLayoutView.height else ScreenUtils.getScreenWidth()
            } else {
                if (isKniht) waterLayoutView.height else viewHeight
            }
            widthSpec = View.MeasureSpec.makeMeasureSpec(targetW, View.MeasureSpec.EXACTLY)
            heightSpec = View.MeasureSpec.makeMeasureSpec(targetH, View.MeasureSpec.EXACTLY)
        }
        group.measure(widthSpec, heightSpec)
        group.layout(0, 0, group.measuredWidth, group.measuredHeight)
    }

    /**
     * Runs only at rotation 0 and seeds one axis if it is still 0. With groupView 1080x1600 and
     * host 600x200, xo is 1400 and yo is -480. The template-58 group gets Y 1400, which scrolls
     * the bottom-aligned host to the top; group B gets X -480, which moves it to the right edge.
     */
    private fun initDefaultOffsets() {
        val xo = (groupView.height - templateView.height).toFloat()
        val yo = -(groupView.width - templateView.width).toFloat()
        val rotation = templateView.rotation
        if (rotation == 0f) {
            if (WaterTemplateHelper.isTemplate58Group(waterLayoutId)) {
                if (rot0OffsetY == 0f) rot0OffsetY = xo
            } else if (WaterTemplateHelper.isTemplateGroupB(waterLayoutId) && rot0OffsetX == 0f) {
                rot0OffsetX = yo
            }
        }
    }

    private var job: Job? = null
    /**
     * Each post or model swap increments this counter. A finishing post publishes only if it still
     * holds the latest value.
     */
    private var generationCounter = AtomicLong()

    /**
     * Seeds defaults, takes a new generation and cancels the previous job, then starts a
     * main-thread coroutine. Under the mutex it chooses the offsets for templateView's rotation,
     * seeding them on first use. It then queues a groupView scroll and rotates waterImage off the
     * main thread. Back on main, it checks the generation, builds the Rect, snaps an out-of-range
     * watermark to bottom-left, and publishes it.
     */
    private fun postWaterAsync() {
        initDefaultOffsets()
        val myGen = generationCounter.incrementAndGet()
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            var transX = 0f
            var transY = 0f
            // This placeholder is published only if waterImage has already been recycled.
            var bitmap: Bitmap? = BitmapFactory.decodeResource(activity.resources, R.mipmap.place_img)
            mutex.withLock {
                val rotation = templateView.rotation
                if (rotation == 90f) {
                    // Rotating by 90 about the centre makes the visible box differ from the layout
                    // box by half of width minus height. For a 600x200 host, inset is 200: the
                    // rotated box is 200 wide and starts 200 px right of the layout's left edge.
                    val inset = (templateView.width - templateView.height) * 0.5f
                    if (rot90OffsetX == 0f) {
                        rot90OffsetX = inset
                        rot90OffsetY = groupView.height - templateView.width + inset
                        if (WaterTemplateHelper.isTemplateGroupA(waterLayoutId)) {
                            rot90OffsetY = (groupView.height - templateView.width) * 0.5f + inset
                        } else if (WaterTemplateHelper.isTemplate58Group(waterLayoutId)) {
                            rot90OffsetX = -(groupView.width - templateView.width + inset)
                        } else if (WaterTemplateHelper.isTemplateGroupB(waterLayoutId)) {
                            rot90OffsetY = (templateView.width - templateView.height) * 0.5f
                        }
                    }
                    // Shifting by the inset makes computeWaterRect return the corner of the
                    // rotated visible box: left - offsetX + inset and top - offsetY - inset.
                    transX = rot90OffsetX - inset
                    transY = rot90OffsetY + inset
                    // The scroll is queued on groupView. scrollRot90 reads the offsets when it
                    // runs, not when it is queued.
                    groupView.post { scrollRot90(this@ImageSource) }
                } else if (rotation == 180f) {
                    if (rot180OffsetX == 0f) {
                        rot180OffsetX = -(groupView.width - templateView.width).toFloat()
                        rot180OffsetY = (groupView.height - templateView.height).toFloat()
                        if (WaterTemplateHelper.isTemplate58Group(waterLayoutId)) {
                            rot180OffsetY = 0f
                        } else if (WaterTemplateHelper.isTemplateGroupB(waterLayoutId)) {
                            rot180OffsetX = 0f
                        }
                    }
                    transX = rot180OffsetX
                    transY = rot180OffsetY
                    groupView.post { scrollRot180(this@ImageSource) }
                } else if (rotation == 270f) {
                    val inset = (templateView.width - templateView.height) * 0.5f
                    if (rot270OffsetX == 0f) {
                        rot270OffsetX = -(groupView.width - inset - templateView.height)
                        rot270OffsetY = inset
                        if (WaterTemplateHelper.isTemplateGroupA(waterLayoutId)) {
                            rot270OffsetY = (groupView.height - templateView.width) * 0.5f + inset
                        } else if (WaterTemplateHelper.isTemplate58Group(waterLayoutId)) {
                            rot270OffsetX = inset
                        } else if (WaterTemplateHelper.isTemplateGroupB(waterLayoutId)) {
                            rot270OffsetY = (groupView.height - templateView.width) + inset
                        }
                    }
                    transX = rot270OffsetX - inset
                    transY = rot270OffsetY + inset
                    groupView.post { scrollRot270(this@ImageSource) }
                } else {
                    transX = rot0OffsetX
                    transY = rot0OffsetY
                    groupView.post { scrollRot0(this@ImageSource) }
                }
                val matrix = Matrix().apply { postRotate(templateView.rotation) }
                if (!waterImage.isRecycled) {
                    // The rotation copy is made on the Default dispatcher while the mutex is still
                    // held, so another post cannot change offsets in between.
                    bitmap = withContext(Dispatchers.Default) { Bitmap.createBitmap(waterImage, 0, 0, waterImage.width, waterImage.height, matrix, true) }
                }
            }
            withContext(Dispatchers.Main) {
                // A newer post has started in the meantime; drop this result
                if (myGen != generationCounter.get()) return@withContext
                // Only left and top of the Rect are set.
                val rect = computeWaterRect(transX, transY)
                // Example with groupView 1080 wide and a 600-wide bitmap: left -150 is past 20%
                // (120) and snaps, left -100 stays, and left above 600 (1080 - 480) snaps. The
                // checks form an else-if chain, so only the first edge that matches is examined. A
                // snap zeroes the rotation-0 offsets and sets left 0, top groupView.height -
                // bitmap.height.
                if (rect.left < 0) {
                    if (abs(rect.left) > bitmap!!.width * 0.2) {
                        rot0OffsetX = 0f
                        rot0OffsetY = 0f
                        rect.left = 0
                        rect.top = groupView.height - bitmap!!.height
                    }
                } else if (rect.left > groupView.width - bitmap!!.width * 0.8) {
                    rot0OffsetX = 0f
                    rot0OffsetY = 0f
                    rect.left = 0
                    rect.top = groupView.height - bitmap!!.height
                } else if (rect.top < 0) {
                    if (abs(rect.top) > bitmap!!.height * 0.2) {
                        rot0OffsetX = 0f
                        rot0OffsetY = 0f
                        rect.left = 0
                        rect.top = groupView.height - bitmap!!.height
                    }
                } else if (rect.top > groupView.height - bitmap!!.height * 0.8) {
                    rot0OffsetX = 0f
                    rot0OffsetY = 0f
                    rect.left = 0
                    rect.top = groupView.height - bitmap!!.height
                }
                // Publishes to WaterState only when PermissionChecks.hasCameraAndStorage(activity) holds; otherwise the frame
                // goes to MyApplication.blurBitmap.
                if (PermissionChecks.hasCameraAndStorage(activity)) {
                    WaterState.post(WaterFrame(bitmap!!, rect))
                } else {
                    MyApplication.blurBitmap = bitmap!!
                }
            }
        }
        // These record the rotation-0 offsets when the post starts, before the coroutine runs or
        // snaps anything.
        lastScrollX = rot0OffsetX
        lastScrollY = rot0OffsetY
    }

    /**
     * A full-screen, frame or border watermark at orientation 90 or 270 (CameraConfig.orientation,
     * not the view's rotation) is pinned at 0,0. Otherwise the origin is templateView's position
     * minus the translation; for example, top 1400 with transY 1400 gives top 0.
     */
    private fun computeWaterRect(transX: Float, transY: Float): Rect {
        val rect = Rect()
        val rotation = CameraConfig.orientation
        val isRotated = rotation == 90 || rotation == 270
        val id = waterData!!.id
        val isKniht = AppSettings.watermarkOptions.isFrameWater(id) || AppSettings.watermarkOptions.isBorderWater(id)
        val shouldCenterX = AppSettings.watermarkOptions.isFullScreenWater(waterData) || isKniht
        val left = if (shouldCenterX && isRotated) 0 else (templateView.left - transX).toInt()
        val top = if (shouldCenterX && isRotated) 0 else (templateView.top - transY).toInt()
        rect.left = left
        rect.top = top
        return rect
    }

    /**
     * Clears all offsets and saved values through resetOffsets, then sets the default for the
     * current rotation, scrolls at once, saves it and returns the matching Rect. Example at
     * rotation 90 with host 600x200 and groupView height 1600: offsets become 200 and 1200, transX
     * is 0 and transY is 1400.
     */
    fun alignWaterAndGetRect(): Rect {
        var transX = 0f
        var transY = 0f
        resetOffsets()
        val rotation = templateView.rotation
        if (rotation == 90f) {
            rot90OffsetX = (templateView.width - templateView.height) * 0.5f
            rot90OffsetY = (templateView.width - templateView.height) * 0.5f + (groupView.height - templateView.width)
            transX = rot90OffsetX - (templateView.width - templateView.height) * 0.5f
            transY = rot90OffsetY + (templateView.width - templateView.height) * 0.5f
            groupView.scrollTo(rot90OffsetX.toInt(), rot90OffsetY.toInt())
            PrefsStore.getInstance(activity).putValue(PrefsStore.mainRotation90Xy, "$rot90OffsetX|$rot90OffsetY")
        } else if (rotation == 180f) {
            rot180OffsetX = -(groupView.width - templateView.width).toFloat()
            rot180OffsetY = (groupView.height - templateView.height).toFloat()
            transX = rot180OffsetX
            transY = rot180OffsetY
            groupView.scrollTo(transX.toInt(), transY.toInt())
            PrefsStore.getInstance(activity).putValue(PrefsStore.mainRotation180Xy, "$rot180OffsetX|$rot180OffsetY")
        } else if (rotation == 270f) {
            rot270OffsetX = -(groupView.width - (templateView.width - templateView.height) * 0.5f - templateView.height)
            rot270OffsetY = (templateView.width - templateView.height) * 0.5f
            transX = rot270OffsetX - (templateView.width - templateView.height) * 0.5f
            transY = rot270OffsetY + (templateView.width - templateView.height) * 0.5f
            groupView.scrollTo(rot270OffsetX.toInt(), rot270OffsetY.toInt())
            PrefsStore.getInstance(activity).putValue(PrefsStore.mainRotation270Xy, "$rot270OffsetX|$rot270OffsetY")
        } else {
            // The reassignments end with rot0OffsetX at 0 and rot0OffsetY at groupH - hostH for
            // the template-58 group, -(groupW - hostW) for group B, and 0 otherwise. With
            // 1080x1600 and 600x200 that is 1400, -480 or 0, and the scroll is (0, that value).
            transY = (groupView.height - templateView.height).toFloat()
            transX = -(groupView.width - templateView.width).toFloat()
            rot0OffsetX = 0f
            transX = if (WaterTemplateHelper.isTemplate58Group(waterLayoutId)) transY else if (WaterTemplateHelper.isTemplateGroupB(waterLayoutId)) transX else 0f
            rot0OffsetY = transX
            transY = transX
            transX = rot0OffsetX
            groupView.scrollTo(transX.toInt(), transY.toInt())
            PrefsStore.getInstance(activity).putValue(PrefsStore.mainRotation0Xy, "$rot0OffsetX|$rot0OffsetY")
        }
        val rect = Rect()
        rect.left = (templateView.left - transX).toInt()
        rect.top = (templateView.top - transY).toInt()
        return rect
    }

    /**
     * Each saved value must be two floats joined by "|". An empty string, as resetOffsets writes,
     * leaves the in-memory offset as it is.
     */
    fun restoreOffsets() {
        val rot0 = PrefsStore.getInstance(activity).getValue(PrefsStore.mainRotation0Xy, "") as String
        val rot90 = PrefsStore.getInstance(activity).getValue(PrefsStore.mainRotation90Xy, "") as String
        val rot180 = PrefsStore.getInstance(activity).getValue(PrefsStore.mainRotation180Xy, "") as String
        val rot270 = PrefsStore.getInstance(activity).getValue(PrefsStore.mainRotation270Xy, "") as String
        if (!TextUtils.isEmpty(rot0)) {
            rot0OffsetX = rot0.split("|")[0].toFloat()
            rot0OffsetY = rot0.split("|")[1].toFloat()
        }
        if (!TextUtils.isEmpty(rot90)) {
            rot90OffsetX = rot90.split("|")[0].toFloat()
            rot90OffsetY = rot90.split("|")[1].toFloat()
        }
        if (!TextUtils.isEmpty(rot180)) {
            rot180OffsetX = rot180.split("|")[0].toFloat()
            rot180OffsetY = rot180.split("|")[1].toFloat()
        }
        if (!TextUtils.isEmpty(rot270)) {
            rot270OffsetX = rot270.split("|")[0].toFloat()
            rot270OffsetY = rot270.split("|")[1].toFloat()
        }
        // First call only: adds the hint text, plays the dash-line animation, attaches drag and
        // click handling, posts once after the next layout so real sizes are used, and hides the
        // hint after 3000 ms.
        if (isFirstEdit) {
            isFirstEdit = false
            hintView = TextView(groupView.context)
            hintView!!.text = "点击修改，按住拖动"
            hintView!!.textSize = 14f
            hintView!!.setTextColor(-0x1)
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.ABOVE, R.id.add_water_id)
            groupView.addView(hintView, params)
            playHintAnimation()
            templateView.setOnTouchListener(this)
            templateView.setOnClickListener {
                if (AppUtils.isFastClick(it, 600)) return@setOnClickListener
                WaterTemplateManager.openEditor(waterLayoutId, Bundle(), 0, "", "WATER_0X103")
            }
            // This one-shot listener makes the first post after restoring offsets use the laid-out
            // host size.
            templateView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    postWaterAsync()
                    templateView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
            // After 3000 ms it hides the hint and removes waterLayoutView's background.
            Handler().postDelayed({
                hintView?.visibility = View.GONE
                waterLayoutView.setBackgroundResource(0)
            }, 3000)
        }
    }

    /**
     * Drags by scrolling groupView. scrollTo moves content opposite to its arguments, so dx and dy
     * are the negated finger movement. When PermissionChecks.hasCameraAndStorage(activity) is false, nothing is consumed and
     * nothing moves; otherwise every event is consumed, so clicks arrive only through
     * performClick.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val granted = PermissionChecks.hasCameraAndStorage(activity)
        if (!granted) return false
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used, so rotating or scrolling the view does not
                // change the reference point. Deltas are cleared so a tap with no movement leaves
                // both at 0.
                touchStartY = event.rawY
                touchStartX = event.rawX
                deltaX = 0f
                deltaY = 0f
                lastTouchTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                val rotation = v!!.rotation
                // Adds the drag to the offsets for the current rotation and saves them, so the
                // next post and a later restoreOffsets start from the new position.
                if (rotation == 0f) {
                    rot0OffsetX += deltaX
                    rot0OffsetY += deltaY
                    PrefsStore.getInstance(activity).putValue(PrefsStore.mainRotation0Xy, "$rot0OffsetX|$rot0OffsetY")
                } else if (rotation == 90f) {
                    rot90OffsetX += deltaX
                    rot90OffsetY += deltaY
                    PrefsStore.getInstance(activity).putValue(PrefsStore.mainRotation90Xy, "$rot90OffsetX|$rot90OffsetY")
                } else if (rotation == 180f) {
                    rot180OffsetX += deltaX
                    rot180OffsetY += deltaY
                    PrefsStore.getInstance(activity).putValue(PrefsStore.mainRotation180Xy, "$rot180OffsetX|$rot180OffsetY")
                } else if (rotation == 270f) {
                    rot270OffsetX += deltaX
                    rot270OffsetY += deltaY
                    PrefsStore.getInstance(activity).putValue(PrefsStore.mainRotation270Xy, "$rot270OffsetX|$rot270OffsetY")
                }
                // A tap needs to be under 400 ms with no accepted movement and isClickable set.
                // Movement rejected at the bounds also counts as no movement.
                if (System.currentTimeMillis() - lastTouchTime < 400 && deltaX == 0f && deltaY == 0f && isClickable) {
                    v.performClick()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = -(event.rawX - touchStartX)
                val dy = -(event.rawY - touchStartY)
                val rotation = v!!.rotation
                if (rotation == 0f) {
                    val offsetX = rot0OffsetX + dx
                    val offsetY = rot0OffsetY + dy
                    // Each axis updates only strictly inside its range. With groupView 1080x1600
                    // and a 600x200 view, X must be in (-480, 0) and Y in (0, 1400). A rejected
                    // axis keeps its last accepted delta, so the watermark stops where it was last
                    // allowed.
                    if (offsetX < 0 && offsetX > -(groupView.width - v.width)) deltaX = dx
                    if (offsetY > 0 && offsetY < groupView.height - v.height) deltaY = dy
                    val scrollX = (rot0OffsetX + deltaX).toInt()
                    val scrollY = (rot0OffsetY + deltaY).toInt()
                    groupView.scrollTo(scrollX, scrollY)
                    val rect = computeWaterRect(scrollX.toFloat(), scrollY.toFloat())
                    // Only the Rect is republished while dragging; the bitmap is not redrawn.
                    WaterState.updateRect(rect)
                } else if (rotation == 90f) {
                    val offsetX = rot90OffsetX + dx
                    val offsetY = rot90OffsetY + dy
                    val inset = (templateView.width - templateView.height) * 0.5f
                    // At 90 degrees the bounds shrink by the inset on each side because the
                    // visible box is rotated inside the layout box.
                    if (offsetY > Math.abs(inset) && offsetY < groupView.height - templateView.height - Math.abs(inset)) deltaY = dy
                    if (offsetX < inset && offsetX > -(groupView.width - v.height - inset)) deltaX = dx
                    val scrollX = (rot90OffsetX + deltaX).toInt()
                    val scrollY = (rot90OffsetY + deltaY).toInt()
                    groupView.scrollTo(scrollX, scrollY)
                    // Uses the same inset conversion as postWaterAsync, so the published Rect
                    // follows the rotated visible box.
                    val rect = computeWaterRect(scrollX - inset, scrollY + inset)
                    WaterState.updateRect(rect)
                } else if (rotation == 180f) {
                    val offsetX = rot180OffsetX + dx
                    val offsetY = rot180OffsetY + dy
                    if (offsetX < 0 && offsetX > -(groupView.width - v.width)) deltaX = dx
                    if (offsetY > 0 && offsetY < groupView.height - v.height) deltaY = dy
                    val scrollX = (rot180OffsetX + deltaX).toInt()
                    val scrollY = (rot180OffsetY + deltaY).toInt()
                    groupView.scrollTo(scrollX, scrollY)
                    val rect = computeWaterRect(scrollX.toFloat(), scrollY.toFloat())
                    WaterState.updateRect(rect)
                } else if (rotation == 270f) {
                    val offsetX = rot270OffsetX + dx
                    val offsetY = rot270OffsetY + dy
                    val inset = (templateView.width - templateView.height) * 0.5f
                    if (offsetY > Math.abs(inset) && offsetY < groupView.height - templateView.height - Math.abs(inset)) deltaY = dy
                    if (offsetX < inset && offsetX > -(groupView.width - v.height - inset)) deltaX = dx
                    val scrollX = (rot270OffsetX + deltaX).toInt()
                    val scrollY = (rot270OffsetY + deltaY).toInt()
                    groupView.scrollTo(scrollX, scrollY)
                    val rect = computeWaterRect(scrollX - inset, scrollY + inset)
                    WaterState.updateRect(rect)
                }
            }
        }
        return true
    }

    /**
     * Puts the current rotation at the same default as alignWaterAndGetRect and zeroes the other
     * three rotations' offsets. It saves nothing, so restoreOffsets can bring back earlier saved
     * values.
     */
    fun centerWater() {
        var scrollX = 0f
        var scrollY = 0f
        val rotation = templateView.rotation
        if (rotation == 90f) {
            rot90OffsetX = (templateView.width - templateView.height) * 0.5f
            rot90OffsetY = (templateView.width - templateView.height) * 0.5f + (groupView.height - templateView.width)
            scrollX = rot90OffsetX
            scrollY = rot90OffsetY
            groupView.scrollTo(scrollX.toInt(), scrollY.toInt())
            rot0OffsetX = 0f
            rot0OffsetY = 0f
            rot180OffsetX = 0f
            rot180OffsetY = 0f
            rot270OffsetX = 0f
            rot270OffsetY = 0f
        } else if (rotation == 180f) {
            rot180OffsetY = (groupView.height - templateView.height).toFloat()
            rot180OffsetX = -(groupView.width - templateView.width).toFloat()
            scrollX = rot180OffsetX
            scrollY = rot180OffsetY
            groupView.scrollTo(scrollX.toInt(), scrollY.toInt())
            rot0OffsetX = 0f
            rot0OffsetY = 0f
            rot90OffsetX = 0f
            rot90OffsetY = 0f
            rot270OffsetX = 0f
            rot270OffsetY = 0f
        } else if (rotation == 270f) {
            rot270OffsetX = -(groupView.width - (templateView.width - templateView.height) * 0.5f - templateView.height)
            rot270OffsetY = (templateView.width - templateView.height) * 0.5f
            scrollX = rot270OffsetX
            scrollY = rot270OffsetY
            groupView.scrollTo(scrollX.toInt(), scrollY.toInt())
            rot0OffsetX = 0f
            rot0OffsetY = 0f
            rot180OffsetX = 0f
            rot180OffsetY = 0f
            rot90OffsetX = 0f
            rot90OffsetY = 0f
        } else {
            // This follows the same steps as alignWaterAndGetRect at rotation 0. X ends at 0, and
            // Y becomes the template-58 value, the group B value, or 0.
            scrollY = (groupView.height - templateView.height).toFloat()
            scrollX = -(groupView.width - templateView.width).toFloat()
            rot0OffsetX = 0f
            scrollX = if (WaterTemplateHelper.isTemplate58Group(waterLayoutId)) scrollY else if (WaterTemplateHelper.isTemplateGroupB(waterLayoutId)) scrollX else 0f
            rot0OffsetY = scrollX
            scrollY = scrollX
            scrollX = rot0OffsetX
            groupView.scrollTo(scrollX.toInt(), scrollY.toInt())
            rot90OffsetX = 0f
            rot90OffsetY = 0f
            rot180OffsetX = 0f
            rot180OffsetY = 0f
            rot270OffsetX = 0f
            rot270OffsetY = 0f
        }
    }

    /**
     * The rotation must be set on the view before postWaterAsync, which picks its offsets from
     * templateView.rotation.
     */
    fun rotateWater(i: Int) {
        RotationState.update(i)
        templateView.rotation = i.toFloat()
        postWaterAsync()
    }

    /**
     * After this, restoreOffsets leaves every offset at 0, so the next post seeds defaults again.
     */
    fun resetOffsets() {
        rot90OffsetX = 0f
        rot90OffsetY = 0f
        rot270OffsetX = 0f
        rot270OffsetY = 0f
        rot180OffsetX = 0f
        rot180OffsetY = 0f
        rot0OffsetX = 0f
        rot0OffsetY = 0f
        PrefsStore.getInstance(activity).putValue(PrefsStore.mainRotation0Xy, "")
        PrefsStore.getInstance(activity).putValue(PrefsStore.mainRotation90Xy, "")
        PrefsStore.getInstance(activity).putValue(PrefsStore.mainRotation180Xy, "")
        PrefsStore.getInstance(activity).putValue(PrefsStore.mainRotation270Xy, "")
    }

    fun switchToWaterModel(waterModel: BaseWaterModel) {
        // Looks up the layout for the model's id and switches to it, binding this same model.
        switchWater(WaterTemplateHelper.getTemplateLayoutId(waterModel.id), waterModel)
    }

    private fun playHintAnimation() {
        // Skipped when either application flag is set. Otherwise the dash line's alpha steps 0.5,
        // 1, 0.5, 1, 0 over 2000 ms, ending invisible.
        if (MyApplication.isNetworkReady || MyApplication.isSdkInited) return
        val animatorSet = AnimatorSet()
        animatorSet.play(ObjectAnimator.ofFloat(dashLine, "alpha", 0.5f, 1f, 0.5f, 1f, 0f))
        animatorSet.duration = 2000
        animatorSet.start()
    }

    @Synchronized
    private fun switchWater(layoutId: Int, model: BaseWaterModel, reuseModel: Boolean = true) {
        // If bindTemplate returns null, nothing about the current template changes. With
        // reuseModel false, the bind gets null instead of the passed model.
        val newView = LayoutInflater.from(groupView.context).inflate(layoutId, null)
        val nextModel = if (reuseModel) model else null
        val newData = WaterTemplateManager.bindTemplate(nextModel, layoutId, newView, refreshAll = true) ?: return
        // Stale posts are invalidated before the fields change, so none can publish a frame of the
        // old template.
        generationCounter.incrementAndGet()
        job?.cancel()
        resetFlags()
        isNeedUpdateMap = true
        waterLayoutId = layoutId
        waterLayoutView = newView
        waterData = newData
        // Unlike changeWater, the overlays and listener run synchronously while the lock is held.
        applyCloseoutOverlay()
        applyWaterOverlay()
        applyPictureOverlay()
        if (mapChangeListener != null) {
            // The map is cleared and the listener is told true, but isNeedUpdateMap stays true, so
            // the next changeWater clears it again.
            waterData?.let { it.map = "" }
            mapChangeListener!!.onModelChanged(isNeedUpdateMap, waterData)
        }
        // This runs after waterData is replaced because the redraw reads the new model's
        // themeStyle and width.
        waterImage = getSourceBitmap()
        playHintAnimation()
        val newId = newData.id
        MyApplication.isLocationReady = AppSettings.watermarkOptions.isLocationWater(newId)
        // The resize is deferred to a main-thread coroutine, so it runs after the lock is
        // released.
        CoroutineScope(Dispatchers.Main).launch {
            syncLayoutSize()
        }
    }

    @Synchronized
    fun setWaterLayoutId(i: Int) {
        // Same id is a no-op. Otherwise the current model is passed but, with reuseModel false,
        // not bound to the new layout. The current model must be non-null.
        if (waterLayoutId == i) return
        val curData = waterData!!
        switchWater(i, curData, false)
    }

    /**
     * Writes the number into the model's aiNumber and redraws the shared watermark layout at the
     * scaled width. waterImage is left unchanged. When widthInfoList is empty, the width is scaled
     * by the model's width; for example, 500 times 1.2 gives 600.
     */
    fun renderAiNumberBitmap(i: Int): Bitmap {
        var scaledWidth = WaterTemplateHelper.computeScaledSize(waterLayoutId, waterLayoutView.context)
        if (MyApplication.instance.configInfo.widthInfoList.size == 0){
            scaledWidth = (scaledWidth * waterData!!.width).toInt()
        }
        waterData?.aiNumber = i.toString()
        WaterTemplateManager.bindTemplate(waterData, waterLayoutId, waterLayoutView)
        val vg = waterLayoutView as ViewGroup
        measureGroupWithWidth(vg, scaledWidth)
        val bmp = Bitmap.createBitmap(vg.measuredWidth, vg.measuredHeight, Bitmap.Config.ARGB_8888)
        val cv = Canvas(bmp)
        vg.draw(cv)
        return bmp
    }

    private fun getSourceBitmap(): Bitmap {
        return renderViewToBitmap(waterLayoutView, waterLayoutId)
    }

    /**
     * A null view returns the zero_water resource. A known template is measured at
     * applyParamWidthScale's width. Otherwise the width is constrained only when the natural width
     * exceeds the scaled width or the layout is in group A; layout 37 keeps its natural width but
     * still gets measureGroupWithWidth's box rules. Example: natural width 400 and scaled width
     * 500, not in group A, gives a 400-wide bitmap.
     */
    private fun renderViewToBitmap(view: View?, layoutId: Int): Bitmap {
        if (view == null) {
            return BitmapFactory.decodeResource(activity.resources, R.mipmap.zero_water)
        }
        val container = view as ViewGroup
        var scaledWidth = WaterTemplateHelper.computeScaledSize(layoutId, container.context, waterData!!.themeStyle)
        if (MyApplication.instance.configInfo.widthInfoList.size == 0) {
            scaledWidth = (scaledWidth * waterData!!.width).toInt()
        }
        measureAndLayout(container)
        if (WaterTemplateHelper.isKnownTemplate(layoutId)) {
            measureGroupWithWidth(container, WaterTemplateHelper.applyParamWidthScale(scaledWidth, layoutId))
        } else if (container.measuredWidth > scaledWidth || WaterTemplateHelper.isTemplateGroupA(layoutId)) {
            if (layoutId == R.layout.watermark_template_37) {
                measureGroupWithWidth(container, container.measuredWidth)
            } else {
                measureGroupWithWidth(container, scaledWidth)
            }
        }
        val result = Bitmap.createBitmap(container.measuredWidth, container.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        container.draw(canvas)
        return result
    }

    /**
     * Static access point. instance is the object built last, and the three getters and the holder
     * and helper fields all lead to it.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        @get:JvmName("currentInstance")
        var instance: ImageSource? = null
        fun getInstance(): ImageSource? = instance
        fun instance(): ImageSource? = instance
        fun get(): ImageSource? = instance
        /** Callers reach this companion as ImageSource.holder / ImageSource.helper too. */
        @JvmField val holder = this
        @JvmField val helper = this
        /**
         * Written by postWaterAsync with the rotation-0 offsets as they stood when that post
         * began.
         */
        var lastScrollX = 0f
        var lastScrollY = 0f

        /**
         * Posted helpers read the offsets when they run, so any change made before the queued
         * scroll runs is the one applied.
         */
        private fun scrollRot0(r: ImageSource) {
            r.groupView.scrollTo(r.rot0OffsetX.toInt(), r.rot0OffsetY.toInt())
        }
        private fun scrollRot90(r: ImageSource) { r.groupView.scrollTo(r.rot90OffsetX.toInt(), r.rot90OffsetY.toInt()) }
        private fun scrollRot180(r: ImageSource) { r.groupView.scrollTo(r.rot180OffsetX.toInt(), r.rot180OffsetY.toInt()) }
        private fun scrollRot270(r: ImageSource) { r.groupView.scrollTo(r.rot270OffsetX.toInt(), r.rot270OffsetY.toInt()) }
    }
}

/** Other names the watermark helper is reached by. */
typealias ImageSourceHolder = ImageSource
/**
 * Being aliases, they add no new type: an ImageSourceHolder or ThemeManagerHolder is an
 * ImageSource and shares its companion instance.
 */
typealias ThemeManagerHolder = ImageSource
