/*
 * Drives the bottom-right watermark screen through one lazily created helper. A watermark counts
 * as a text watermark or as locked by comparing the entered text with the key stored for its id in
 * the config's textInfoList. The list adapter reports taps to a single listener by code, and the
 * other helpers fill and size the preview views. applyWaterSetting fills the check boxes, code and
 * signature from a saved YXWaterSeting. saveWaterSetting later reads the preview views back into
 * the main or edit setting and saves the whole config.
 */
package com.quadalin.wannengcamera.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.daasuu.epf.GlPlayerView
import com.http.model.RightWaterDto
import com.http.model.YXWaterSeting
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.RightWaterMarkActivity
import com.quadalin.wannengcamera.databinding.ActivityRightWaterMarkBinding
import com.utils.toolbox.baseUi.BaseActivity
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * 右下角水印控制：水印列表、文字/图片显示、边距缩放、设置保存
 * A watermark shows its text views (a "text watermark") while its entered text is not the key
 * stored for it; the stored key shows its image instead.
 */
class WatermarkUtils3 private constructor() {

    companion object {
        /**
         * One shared instance, created on first access; the private constructor leaves helper as
         * the only way in.
         */
        val helper: WatermarkUtils3 by lazy { WatermarkUtils3() }
    }

    /** The add entry (id 0) and built-in watermarks have no server id. */
    fun isPresetWater(id: Int) = id <= 0

    /** The key stored for this watermark (textInfoList), or "". */
    fun getDefaultText(id: Int): String =
        MyApplication.instance.getConfigInfo().textInfoList.firstOrNull { it.waterId == id.toString() }?.text ?: ""

    /**
     * True only for non-empty text that no textInfoList entry pairs with this id. With an entry
     * (waterId "5", text "abc"), id 5 with "abc" gives false, with "abd" gives true, and "" always
     * gives false. Ids are compared through toString, so Int 5 and String "5" match the same
     * entry.
     */
    fun mismatchesAnyWatermarkText(id: Any?, text: String): Boolean {
        val list = MyApplication.instance.getConfigInfo().textInfoList
        return text.isNotEmpty() && list.none { it.waterId == id.toString() && it.text == text }
    }

    /**
     * Preset ids (0 or below) are never text watermarks, whatever is typed.
     */
    fun isTextWater(id: Int, text: String) = !isPresetWater(id) && mismatchesAnyWatermarkText(id, text)

    /** The stored key unlocks the second image. */
    fun useSecondImage(id: Int, text: String) = text.isNotEmpty() && text == getDefaultText(id)

    /** A copyable watermark whose key has not been entered. */
    fun isWaterLocked(id: Int, text: String) = !isPresetWater(id) && !useSecondImage(id, text)

    /** Template ids starting with "G" keep the stored code's prefix. */
    fun isWatermarkTypeG(waterId: Any?) = waterId?.toString()?.startsWith("G", true) == true

    /**
     * Only the extension after the last dot counts, in lower case: "a/B.PNG" is an image, while a
     * name with no dot gives "" and is not.
     */
    fun isImagePath(path: String): Boolean =
        path.substringAfterLast('.', "").lowercase() in setOf("jpg", "jpeg", "png", "webp", "bmp", "gif")

    /**
     * The boolean extra "input_type" chooses the main setting when true and the edit setting
     * otherwise. A waterId of 0, which saveWaterSetting stores for a null watermark, means nothing
     * is saved.
     */
    fun hasWaterSetting(activity: Activity): Boolean = settingOf(activity.intent.getBooleanExtra("input_type", false)).waterId != 0

    private fun settingOf(isMain: Boolean): YXWaterSeting {
        val config = MyApplication.instance.getConfigInfo()
        return if (isMain) config.mainYxwaterSeting else config.editYxwaterSeting
    }

    fun initWaterList(binding: ActivityRightWaterMarkBinding) {
        binding.rightTitleWater.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Callback codes: 0 the add entry, 1 delete, 2 select.
     */
    fun bindWaterAdapter(
        recycler: RecyclerView,
        listener: (BaseQuickAdapter<RightWaterDto, BaseViewHolder>, Int, Int) -> Unit
    ) {
        // Declared before it is assigned so the click listeners built inside the adapter can hand
        // the adapter itself to the listener.
        lateinit var adapter: BaseQuickAdapter<RightWaterDto, BaseViewHolder>
        adapter = object : BaseQuickAdapter<RightWaterDto, BaseViewHolder>(R.layout.item_right_water_list) {
            override fun convert(holder: BaseViewHolder, item: RightWaterDto) {
                val position = holder.adapterPosition
                val img = holder.getView<ImageView>(R.id.item_right_water_img)
                // Row 0 is the add entry and shows a fixed icon instead of a loaded image.
                if (position == 0) img.setImageResource(R.drawable.ic_back_black)
                else Glide.with(img).load(item.imgUrl).into(img)
                // Selection is read from RightWaterMarkActivity at bind time, so a changed
                // selection shows only after the rows are rebound.
                img.isSelected = position == RightWaterMarkActivity.getSelectPosition()
                val delete = holder.getView<View>(R.id.item_right_water_delete)
                delete.visibility = if (position == 0 || isPresetWater(item.id)) View.GONE else View.VISIBLE
                // The position is read when the tap happens, not at bind time, so a row shifted by
                // an earlier delete reports its current index.
                delete.setOnClickListener { listener(adapter, 1, holder.adapterPosition) }
                img.setOnClickListener {
                    val p = holder.adapterPosition
                    // Row 0 reports code 0 (add) and any other row code 2 (select), each with the
                    // tapped position.
                    listener(adapter, if (p == 0) 0 else 2, p)
                }
            }
        }
        recycler.adapter = adapter
        // Code -1 with position 0 fires once, right after the adapter is attached, handing the
        // caller the empty adapter to fill.
        listener(adapter, -1, 0)
    }

    fun setSurfaceCallback(textureView: TextureView, listener: (SurfaceTexture) -> Unit) {
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = listener(surface)
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            // Returning true lets the TextureView release the SurfaceTexture itself once it is
            // destroyed.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
        // If the surface already exists, the available callback will not come again, so the
        // listener is called directly here.
        textureView.surfaceTexture?.let(listener)
    }

    /** The top row and the given views show only for a text watermark. */
    fun setTopVisibility(id: Int, isText: Boolean, top: View, vararg views: View) {
        // The top row and every given view get the same visibility in one step.
        val v = if (isText) View.VISIBLE else View.GONE
        top.visibility = v
        views.forEach { it.visibility = v }
    }

    fun initWaterViews(id: Int, isText: Boolean, top: View, vararg views: View) = setTopVisibility(id, isText, top, *views)

    fun setTextVisibility(id: Any?, isText: Boolean, top: View, vararg views: View) {
        val v = if (isText) View.VISIBLE else View.GONE
        top.visibility = v
        views.forEach { it.visibility = v }
    }

    /**
     * The whole text goes to other; its lines fill top1..top4, bottom and bottom1 in order.
     */
    fun showWaterText(context: Context, id: Any?, text: String, other: TextView, vararg lines: TextView) {
        other.text = text
        val parts = text.split("\n")
        // Line i of the text goes to view i; missing lines blank the view and extra lines are
        // dropped, so "a\nb" on three views gives "a", "b" and "".
        lines.forEachIndexed { i, tv -> tv.text = parts.getOrNull(i) ?: "" }
    }

    fun setWaterText(context: Context, id: Int, text: String, other: TextView, vararg lines: TextView) =
        showWaterText(context, id, text, other, *lines)

    fun applyWatermarkStyle(context: Context, id: Any?, text: String, other: TextView, vararg lines: TextView) =
        showWaterText(context, id, text, other, *lines)

    fun loadWaterImage(context: Context, path: String, img: ImageView, scale: Float, listener: (Bitmap) -> Unit) {
        // Loading as a Bitmap gives the pixel size needed for zooming; the listener runs only when
        // a bitmap arrives.
        Glide.with(context).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                img.setImageBitmap(resource)
                zoomWaterImage(img, resource.width, resource.height, scale)
                listener(resource)
            }

            // The bitmap was set on img by hand, so nothing here resets the view when Glide clears
            // the request.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    fun loadWatermarkImage(context: Context, path: String, img: ImageView, scale: Float, listener: () -> Unit) =
        loadWaterImage(context, path, img, scale) { listener() }

    fun zoomWaterImage(img: ImageView, width: Int, height: Int, zoom: Float) {
        val params = img.layoutParams
        // The view is sized to the bitmap's pixels times zoom, truncated: 300×200 at 0.5 gives
        // 150×100.
        params.width = (width * zoom).toInt()
        params.height = (height * zoom).toInt()
        img.layoutParams = params
    }

    /** The split-text icon and the code scale together. */
    fun zoomFwCode(fw: View, code: TextView, zoom: Float, id: Int?) {
        listOf(fw, code).forEach {
            // A top-left pivot keeps both views anchored there, so scaling grows them only right
            // and down.
            it.pivotX = 0f
            it.pivotY = 0f
            it.scaleX = zoom
            it.scaleY = zoom
        }
    }

    fun scaleWatermarkText(icon: View, code: TextView, zoom: Float, id: Any?) = zoomFwCode(icon, code, zoom, null)

    /** The split-text block follows the watermark's style: nothing differs per id here. */
    fun applyFwStyle(id: Any?, layout: View, icon: View, code: TextView) {
        layout.visibility = layout.visibility
    }

    fun setViewMargins(view: View, isLinear: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Layout params without margins leave the view unchanged.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }

    /** Restores the check boxes and texts of a saved setting, else clears them. */
    fun applyWaterSetting(binding: ActivityRightWaterMarkBinding, info: RightWaterDto, equals: Boolean, setting: YXWaterSeting) {
        // When equals is true, info is the watermark the setting was saved for; otherwise both
        // boxes are unchecked.
        binding.includeFw.fwCb.isChecked = equals && setting.isSec
        binding.includeSm.smCb.isChecked = equals && setting.isSignCheck
        // The saved code is reused only when equals is true and it is non-empty; otherwise a fresh
        // random code is made. Writing it to both the edit field and the preview lets
        // saveWaterSetting read back the same value.
        val code = if (equals && setting.waterSec.isNotEmpty()) setting.waterSec else RandomStringUtils.randomCode()
        binding.includeFw.fwCode.setText(code)
        binding.includeWater.includeRightWater.rightWaterCode.text = code
        val sign = if (equals) setting.waterSignature else ""
        binding.includeSm.smEdit.setText(sign)
        binding.includeWater.includeRightWater.rightWaterSm.text = sign
    }

    fun saveWaterSetting(
        water: RightWaterDto?, binding: ActivityRightWaterMarkBinding, text: String,
        aloneZoom: Float, entiretyZoom: Float, alpha: Float, marginHorizontal: Int, marginVertical: Int,
        position: Int, imagePath: String, isMain: Boolean, isHorizontal: Boolean,
        topFwMargin: Int, bottomFwMargin: Int, leftFwMargin: Int, rightFwMargin: Int
    ) {
        // isMain picks the main or the edit setting, the same pair that hasWaterSetting reads.
        val s = settingOf(isMain)
        // A null watermark stores id 0, which hasWaterSetting takes as no setting.
        s.waterId = water?.id ?: 0
        s.position = position
        s.waterPath = imagePath
        s.waterText = text
        // Code and signature come from the preview text views, which applyWaterSetting fills
        // alongside the edit fields.
        s.waterSec = binding.includeWater.includeRightWater.rightWaterCode.text.toString()
        s.waterSignature = binding.includeWater.includeRightWater.rightWaterSm.text.toString()
        s.isSec = binding.includeFw.fwCb.isChecked
        s.isSignCheck = binding.includeSm.smCb.isChecked
        s.marginHorizontal = marginHorizontal
        s.marginVertical = marginVertical
        s.topFwMargin = topFwMargin
        s.bottomFwMargin = bottomFwMargin
        s.leftFwMargin = leftFwMargin
        s.rightFwMargin = rightFwMargin
        // isHorizontal true writes the V zoom fields and false writes the H fields; the other pair
        // keeps its earlier values.
        if (isHorizontal) {
            s.waterZoomV = aloneZoom
            s.fwZoomV = entiretyZoom
        } else {
            s.waterZoomH = aloneZoom
            s.fwZoomH = entiretyZoom
        }
        s.alpha = alpha
        MyApplication.instance.saveConfigInfo(MyApplication.instance.getConfigInfo())
    }

    /** Uploads the picked image; the listener gets the uploaded key. */
    fun uploadWaterImage(activity: BaseActivity<*>, path: String, listener: (String) -> Unit) {
        // The loading dialog opens before the storage config is fetched. The upload uses the path
        // fetchCosConfig hands back, and the listener receives the uploaded key.
        activity.showLoadingDialog()
        StoragePaths.fetchCosConfig(path) { config, filePath ->
            StoragePaths.uploadToCos(activity, config, filePath, listener)
        }
    }

    fun cropImage(activity: Activity, path: String, launcher: ActivityResultLauncher<Intent>) {
        val source = if (path.startsWith("content://")) Uri.parse(path) else Uri.fromFile(File(path))
        val out = Uri.fromFile(File(activity.cacheDir, "${System.currentTimeMillis()}.png"))
        // The crop result comes back through CutResultManager; the launcher keeps the picker's own.
        UCrop.of(source, out, path).start(activity)
    }

    /** Plays the picked video in a player added to the preview group. */
    fun playVideo(activity: Activity, path: String, binding: ActivityRightWaterMarkBinding, listener: (GlPlayerView) -> Unit) {
        val player = GlPlayerView(activity)
        // Added at index 0, so the player is drawn beneath the group's other children.
        binding.includeWater.bitmapGroup.addView(player, 0)
        player.F(path)
        player.H()
        listener(player)
    }
}
