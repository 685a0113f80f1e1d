/*
 * Lets the user pick a brand image from their own list, from a paged list of other brands or from
 * a search screen, and returns it as a CutInfo. Both lists load page by page from UserApi, and
 * Gson parses the JSON. Choosing an entry downloads its main image, and sometimes a stroke image,
 * into the app's external Pictures directory. scaleImageAsync shrinks each image on a background
 * thread. The flow then either opens UCrop when id is -1, or hands the result to CutResultManager
 * and finishes. The tap handlers set bgColor before the download starts, and the download
 * callbacks read it when they build the result.
 */
package com.quadalin.wannengcamera.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import network.api.UserApi
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.adapter.OtherBrandWithHeadAdapter
import com.quadalin.wannengcamera.adapter.YourBrandAdapter
import com.quadalin.wannengcamera.databinding.ActivityBrandBinding
import com.quadalin.wannengcamera.utils.PictureUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.http.httputils.HttpCallbacks
import com.http.model.OtherBrand
import com.http.model.YourBrand
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.utils.FileDirMap
import com.luck.picture.lib.utils.SdkVersionUtils
import com.utils.toolbox.baseUi.BaseActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.util.CutResultManager
import com.yalantis.ucrop.model.CutInfo

import java.io.File

/**
 * Receives its own header clicks through onClick. Request code 123 and searchRequestCode send
 * results back into onActivityResult.
 */
class BrandActivity : BaseActivity<ActivityBrandBinding>(), View.OnClickListener {

    lateinit var otherAdapter: OtherBrandWithHeadAdapter
    lateinit var yourAdapter: YourBrandAdapter

    /**
     * Next page to request for each list. Each starts at 1 and advances only after a full page
     * arrives, so a short page leaves the counter where it is.
     */
    var otherPage: Int = 1
    var yourPage: Int = 1
    /**
     * Backing list given to yourAdapter when it is created. Index 0 holds a type-0 placeholder
     * entry, not a real brand.
     */
    var yourBrands: ArrayList<YourBrand> = ArrayList<YourBrand>()

    /**
     * Request code for the search screen. onActivityResult compares against this field, so both
     * ends stay in step if it changes.
     */
    var searchRequestCode: Int = 102
    /**
     * Background colour of the brand last tapped. The tap handlers set it before
     * downloadBrandImages, and the download callbacks copy it into the CutInfo. The search result
     * path does not set it, so there it keeps whatever value it already had.
     */
    private var bgColor: String = "#FFFFFF"

    companion object {
        // 品牌图缩放上限：最长边像素与总像素数
        private const val maxEdge = 1536
        /**
         * Equals 1536 × 1536, so a square image at the edge cap still passes the pixel check.
         */
        private const val maxPixels = 2_359_296
    }

    /**
     * Both adapters must exist before bindListeners attaches listeners to them. Only the
     * other-brands list is fetched here. The own-brands list holds just the placeholder until
     * loadYourBrands runs.
     */
    override fun initContent(savedInstanceState: Bundle?) {
        setupWindow(false)

        otherAdapter = OtherBrandWithHeadAdapter(this)
        binding.ryOtherBrand.adapter = otherAdapter
        binding.ryOtherBrand.layoutManager = GridLayoutManager(this, 3)

        // Fills index 0 before any fetch runs, matching the type-0 entry that loadYourBrands
        // inserts on page 1.
        val tempBrand: YourBrand = YourBrand()
        tempBrand.type = 0
        yourBrands.add(tempBrand)
        yourAdapter = YourBrandAdapter(yourBrands)
        binding.ryYourBrand.adapter = yourAdapter
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL)
        binding.ryYourBrand.layoutManager = linearLayoutManager

        bindListeners()
        loadOtherBrands()
    }

    private fun bindListeners() {
        // The lambdas passed to y1 call the matching load method, which reads the current page
        // counter for its list.
        otherAdapter.y1 { this.loadOtherBrands() }
        yourAdapter.y1 { this.loadYourBrands() }

        binding.tvKf.setOnClickListener(this)
        binding.layoutSearch.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)

        yourAdapter.u1 { adapter, view, position ->
            val id = view.id
            // Sets PickKind.current to 10 and opens the picker with request code 123.
            // onActivityResult checks that code and finishes this screen when the result code is
            // 106.
            if (id == R.id.cl) {
                com.zenrelor.pictureold.lib.config.PickKind.current = 10
                PictureUtils.openPickerWithOptions(
                    this,
                    1,
                    true,
                    true,
                    123,
                    SelectMimeType.ofImage(),
                )
            } else if (id == R.id.iv_view) {
                // Own brands pass their stored json and no stroke URL. downloadBrandImages then
                // takes the single-image branch unless id is -1.
                val s: YourBrand = yourAdapter.O()[position] as YourBrand
                bgColor = s.bg_color
                downloadBrandImages(s.id, s.json, s.imgUrl, "")
            } else if (id == R.id.iv_delete) {
                // The row removal passed as callback runs only after the server confirms the
                // delete.
                val s: YourBrand? = yourAdapter.c0(position) as YourBrand?
                deleteYourBrand(s!!.id) { adapter.S0(position) }
            }
        }

        otherAdapter.u1 { _, view, position ->
            val id = view.id
            if (id == R.id.iv_view) {
                showLoadingDialog()
                // Other brands pass an empty json and their second image URL. downloadBrandImages
                // downloads that URL as the stroke image when it is non-empty.
                val s: OtherBrand = otherAdapter.O()[position] as OtherBrand
                bgColor = s.bg_color
                downloadBrandImages(s.id, "", s.imgUrl, s.imgUrl2)
            }
        }
    }

    /**
     * Fetches page yourPage of the user's brands. Page 1 replaces the adapter data and puts a
     * fresh placeholder at index 0. Later pages are appended.
     */
    private fun loadYourBrands() {
        showLoadingDialog()
        UserApi.getInstance().getUserBrandList(
            yourPage,
            MyApplication.instance.getUserInfo().token,
            object : HttpCallbacks.HttpCallback {
                override fun onSuccess(data: String?, tag: Array<String?>?) {
                    val s: ArrayList<YourBrand> = Gson().fromJson(
                        data,
                        object : TypeToken<List<YourBrand>>() {}.type
                    )
                    if (yourPage == 1) {
                        val yourBrand: YourBrand = YourBrand()
                        yourBrand.type = 0
                        s.add(0, yourBrand)
                        yourAdapter.s1(s)
                    } else {
                        yourAdapter.l(s)
                    }
                    // A page with fewer than 50 items ends paging without advancing yourPage. On
                    // page 1 the count includes the inserted placeholder, so 49 fetched brands
                    // plus the placeholder make 50 and take the else branch.
                    if (s.size < 50) {
                        yourAdapter.F0(true)
                    } else {
                        yourPage++
                        yourAdapter.D0()
                    }
                }

                // On failure the page counter is unchanged, so the next load asks for the same
                // page again.
                override fun onError(i: Int, msg: String?, tag: Array<String?>?) {
                    ToastUtils.showShort(msg)
                    yourAdapter.G0()
                }

                override fun onFinal() {
                    // Closes the dialog that was opened at the top of this method.
                    dismissLoadingDialog()
                }
            },
            ""
        )
    }


    /**
     * Pages the same way as loadYourBrands, but with a page size of 20, an empty search term and
     * no placeholder. The page counter is updated before the items are appended.
     */
    private fun loadOtherBrands() {
        showLoadingDialog()
        UserApi.getInstance().searchNewBrands(
            otherPage,
            MyApplication.instance.getUserInfo().token,
            "",
            object : HttpCallbacks.HttpCallback {
                override fun onSuccess(data: String?, tag: Array<String?>?) {
                    val s: List<OtherBrand> = Gson().fromJson(
                        data,
                        object : TypeToken<List<OtherBrand>>() {}.type
                    )
                    // Example: 20 items move otherPage from 1 to 2, while 19 items leave it at 1.
                    if (s.size < 20) {
                        otherAdapter.F0(true)
                    } else {
                        otherPage++
                        otherAdapter.D0()
                    }
                    otherAdapter.l(s)
                }

                override fun onError(i: Int, msg: String?, tag: Array<String?>?) {
                    ToastUtils.showShort(msg)
                    otherAdapter.G0()
                }

                override fun onFinal() {
                    dismissLoadingDialog()
                }
            },
            ""
        )
    }

    /**
     * Deletes one of the user's brands by id. callback runs only in onSuccess, so on error the row
     * stays and only a toast appears.
     */
    private fun deleteYourBrand(id: Int, callback: () -> Unit) {
        showLoadingDialog()
        UserApi.getInstance().deleteWatermark(
            MyApplication.instance.getUserInfo().token,
            id,
            2,
            object : HttpCallbacks.HttpCallback {
                override fun onSuccess(data: String?, tag: Array<String?>?) {
                    callback()
                }

                override fun onError(i: Int, msg: String?, tag: Array<String?>?) {
                    ToastUtils.showShort(msg)
                }

                override fun onFinal() {
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * Handles the three header views registered in bindListeners. The search screen is started for
     * a result under searchRequestCode.
     */
    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == R.id.tv_kf) {
            WatermarkUtils.openCustomerService(this)
        } else if (id == R.id.iv_back) {
            finish()
        } else if (id == R.id.layout_search) {
            val intent = Intent(this, SearchBrandActivity::class.java)
            startActivityForResult(intent, searchRequestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 123 only finishes this screen, and only when the result code
        // is 106. A search result with RESULT_OK starts the same download that taps use, with an
        // empty json.
        if (requestCode == 123) {
            if (resultCode == 106) {
                finish()
            }
        } else if (requestCode == searchRequestCode) {
            if (resultCode == RESULT_OK) {
                // Id defaults to -1 when the extra is absent, which sends the download into the
                // crop branch. A missing imgUrl2 becomes an empty string, which means no stroke
                // image.
                val id = data!!.getIntExtra("Id", -1)
                val imgUrl = data.getStringExtra("imgUrl")
                val imgUrl2 = data.getStringExtra("imgUrl2")
                if (imgUrl != null) {
                    downloadBrandImages(id, "", imgUrl, imgUrl2 ?: "")
                }
            }

        }
    }


    /**
     * Downloads imgUrl and scales it, then ends in one of three ways. If id is -1, it opens UCrop.
     * If imgUrl2 is empty, it finishes with the main image only. Otherwise it first downloads and
     * scales imgUrl2 as the stroke image.
     */
    private fun downloadBrandImages(id: Int, json: String, imgUrl: String, imgUrl2: String) {
        val directoryName =
            this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.getAbsolutePath()

        val file: File = File(directoryName)

        // If the directory neither exists nor can be created, the method returns without
        // downloading.
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return
            }
        }
        // Both names include the current time in milliseconds, so repeated downloads do not
        // overwrite each other in the shared directory.
        val fileName: String = "IMG_cut_" + System.currentTimeMillis() + ".jpg"
        val fileName2: String = "IMG_stroke_" + System.currentTimeMillis() + ".jpg"
        UserApi.getInstance().downloadFile(
            directoryName, fileName, imgUrl, null,
            object : HttpCallbacks.FileListener {
                override fun onSuccess(data: String?) {
                    val finalPath = "${directoryName}/${fileName}"
                    scaleImageAsync(
                        finalPath,
                        "IMG_brand_safe_${System.currentTimeMillis()}"
                    ) { safeCutPath ->
                        if (isFinishing || isDestroyed) {
                            return@scaleImageAsync
                        }
                        // A null path means the image could not be decoded or written, so the flow
                        // stops here with a toast.
                        if (safeCutPath == null) {
                            dismissLoadingDialog()
                            ToastUtils.showShort("该品牌图文件异常，无法使用")
                            return@scaleImageAsync
                        }
                        val brand = CutInfo()
                        brand.id = id
                        brand.setJson(json)
                        brand.setCutPath(safeCutPath)
                        if (id == -1) {
                            // id 为 -1 时先进入裁剪页
                            val options: UCrop.Options = UCrop.Options()
                            val mActivity: BrandActivity = this@BrandActivity
                            val images: ArrayList<String> =
                                ArrayList<String>()
                            images.add(brand.getCutPath())
                            val themeColor: Int =
                                ContextCompat.getColor(mActivity, R.color.app_theme)
                            val whiteColor: Int =
                                ContextCompat.getColor(mActivity, R.color.white)
                            // Crop setup: a free-style frame with a grid, scaling and rotation
                            // turned on, PNG output at quality 90, and the single scaled path as
                            // the cut list.
                            options.setToolbarColor(themeColor)
                            options.setStatusBarColor(themeColor)
                            options.setToolbarWidgetColor(whiteColor)
                            options.setCircleDimmedLayer(false)
                            options.setShowCropFrame(true)
                            options.setHideBottomControls(true)
                            options.setShowCropGrid(true)
                            options.setDragFrameEnabled(true)
                            options.setScaleEnabled(true)
                            options.setRotateEnabled(true)
                            options.setFreeStyleCropEnabled(true)
                            options.setCompressionQuality(90)
                            options.setCompressionFormat(Bitmap.CompressFormat.PNG)
                            options.setCutListData(images)
                            options.isOpenWhiteStatusBar(true)
                            options.isMultipleSkipCrop(true)
                            // When the path is not a content path and isQ is false, the path is
                            // wrapped with Uri.fromFile. Otherwise the path string is parsed as a
                            // URI. The output goes to a new file named by timestamp, with the
                            // source suffix, in the picker's image directory.
                            val isContent: Boolean =
                                PictureMimeType.isContent(brand.getCutPath())
                            val suffix: String =
                                PictureMimeType.getLastSourceSuffix(brand.getCutPath())
                            val isQ: Boolean = SdkVersionUtils.isQ()
                            val uCrop: UCrop =
                                if (!isContent && !isQ) {
                                    UCrop.of(
                                        Uri.fromFile(File(brand.getCutPath())),
                                        Uri.fromFile(
                                            File(
                                                FileDirMap.getFileDirPath(mActivity, SelectMimeType.TYPE_IMAGE),
                                                System.currentTimeMillis().toString() + suffix
                                            )
                                        ),
                                        brand.getCutPath()
                                    )
                                } else {
                                    UCrop.of(
                                        Uri.parse(brand.getCutPath()),
                                        Uri.fromFile(
                                            File(
                                                FileDirMap.getFileDirPath(mActivity, SelectMimeType.TYPE_IMAGE),
                                                System.currentTimeMillis().toString() + suffix
                                            )
                                        ),
                                        brand.getCutPath()
                                    )
                                }
                            uCrop.withOptions(options)
                                .start(mActivity)
                            // This screen finishes right after starting UCrop, so the crop result
                            // is not delivered back here.
                            mActivity.finish()
                        } else {
                            // Without a stroke URL, the result carries only the scaled main image
                            // and the current bgColor.
                            if (TextUtils.isEmpty(imgUrl2)) {
                                brand.setBgColor(bgColor)
                                this@BrandActivity.finishWithResult(brand)
                            } else {
                                UserApi.getInstance().downloadFile(
                                    directoryName,
                                    fileName2,
                                    imgUrl2,
                                    null,
                                    object : HttpCallbacks.FileListener {
                                        override fun onSuccess(data: String?) {
                                            val finalPath = "${directoryName}/${fileName2}"
                                            scaleImageAsync(
                                                finalPath,
                                                "IMG_brand_stroke_safe_${System.currentTimeMillis()}"
                                            ) { safeStrokePath ->
                                                if (isFinishing || isDestroyed) {
                                                    return@scaleImageAsync
                                                }
                                                // Uses the main image path instead when the stroke
                                                // image could not be scaled.
                                                brand.setStrokePath(safeStrokePath ?: safeCutPath)
                                                brand.setBgColor(bgColor)
                                                if (safeStrokePath == null) {
                                                    // 描边图异常时退回使用主图
                                                    ToastUtils.showShort("该品牌图描边文件异常，已使用原图")
                                                }
                                                this@BrandActivity.finishWithResult(brand)
                                            }
                                        }

                                        // A failed stroke download still finishes with a result,
                                        // using the main image as the stroke.
                                        override fun onError(err: String?) {
                                            brand.setStrokePath(safeCutPath)
                                            brand.setBgColor(bgColor)
                                            ToastUtils.showShort("描边图下载失败，已使用原图")
                                            this@BrandActivity.finishWithResult(brand)
                                        }

                                        override fun onProgress(i: Int, s: String?) {
                                        }
                                    })
                            }
                        }
                    }
                }

                // A failed main download closes the dialog and leaves this screen open.
                override fun onError(err: String?) {
                    ToastUtils.showShort("下载失败" + err)
                    dismissLoadingDialog()
                }

                override fun onProgress(i: Int, s: String?) {
                }
            })
    }

    /**
     * Closes the dialog, passes a one-element list to CutResultManager.dispatch, and only then
     * finishes the activity.
     */
    private fun finishWithResult(brand: CutInfo) {
        dismissLoadingDialog()
        CutResultManager.dispatch(listOf(brand))
        finish()
    }

    /**
     * Works on a new thread so decoding stays off the main thread, then posts the result to the UI
     * thread. The result is the source path if the image is within the caps, a new PNG path if it
     * was shrunk, or null if it could not be read, decoded or written.
     */
    private fun scaleImageAsync(
        sourcePath: String,
        safeFileName: String,
        callback: (String?) -> Unit
    ) {
        Thread {
            var safePath: String? = null
            try {
                // A bounds-only decode reads width and height without allocating pixels. A file
                // that cannot be decoded leaves them non-positive, which leads to a null result.
                val bounds = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeFile(sourcePath, bounds)
                val width = bounds.outWidth
                val height = bounds.outHeight
                // 尺寸无效时回调 null
                if (width > 0 && height > 0) {
                    // Example: 1536 × 1536 passes both checks exactly and the file is reused as
                    // is. 1600 × 900 fails on the edge check and is re-encoded.
                    if (width <= maxEdge && height <= maxEdge && width.toLong() * height <= maxPixels) {
                        // 小图直接使用原文件。
                        safePath = sourcePath
                    } else {
                        // inSampleSize downsamples during decoding, so a full-size bitmap is never
                        // allocated. ARGB_8888 keeps alpha for the PNG output.
                        val decodeOptions = BitmapFactory.Options().apply {
                            inSampleSize = calculateSampleSize(width, height)
                            inPreferredConfig = Bitmap.Config.ARGB_8888
                        }
                        val sourceBitmap = BitmapFactory.decodeFile(sourcePath, decodeOptions)
                        // return@Thread skips the post at the end, so this path posts its own null
                        // callback.
                        if (sourceBitmap == null) {
                            runOnUiThread {
                                callback(null)
                            }
                            return@Thread
                        }
                        try {
                            // The decoded bitmap may still have an edge above maxEdge. In that
                            // case the ratio brings the longer side down to maxEdge; otherwise the
                            // ratio stays 1. Example: a 3200 × 1800 bitmap gets a ratio of 0.48
                            // and becomes 1536 × 864.
                            val ratio = minOf(
                                1f,
                                maxEdge.toFloat() / maxOf(sourceBitmap.width, sourceBitmap.height)
                            )
                            val scaledBitmap = if (ratio < 1f) {
                                val targetWidth = (sourceBitmap.width * ratio).toInt().coerceAtLeast(1)
                                val targetHeight = (sourceBitmap.height * ratio).toInt().coerceAtLeast(1)
                                Bitmap.createScaledBitmap(sourceBitmap, targetWidth, targetHeight, true)
                            } else {
                                sourceBitmap
                            }
                            try {
                                // The PNG is written next to the source file. A zero-length file
                                // counts as failure and leaves safePath null.
                                val targetFile = File(File(sourcePath).parent, "$safeFileName.png")
                                targetFile.outputStream().use { output ->
                                    scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
                                }
                                if (targetFile.length() > 0) {
                                    safePath = targetFile.absolutePath
                                }
                            } finally {
                                // The scaled copy is recycled only when it is a separate bitmap.
                                // The source is recycled in the outer finally, so no bitmap is
                                // freed twice.
                                if (scaledBitmap !== sourceBitmap && !scaledBitmap.isRecycled) {
                                    scaledBitmap.recycle()
                                }
                            }
                        } finally {
                            if (!sourceBitmap.isRecycled) {
                                sourceBitmap.recycle()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Decode or write exceptions and out-of-memory errors are logged and become a null
                // result instead of ending the thread with an uncaught error.
                LogUtils.e("品牌图预处理失败: $sourcePath", e)
            } catch (e: OutOfMemoryError) {
                LogUtils.e("品牌图过大，无法安全解码: $sourcePath", e)
            }

            // Copies the var into a val before passing it to the UI-thread lambda.
            val result = safePath
            runOnUiThread {
                callback(result)
            }
        }.start()
    }

    /**
     * Doubles the sample size until both edges and the pixel count fit the caps. Example: 4000 ×
     * 3000 gives 2000 × 1500 at size 2, still over 1536. At size 4 it gives 1000 × 750, which is
     * 750,000 pixels, so 4 is returned.
     */
    private fun calculateSampleSize(width: Int, height: Int): Int {
        var sampleSize = 1
        // width.toLong() keeps the product of two large dimensions from overflowing Int.
        while (width / sampleSize > maxEdge || height / sampleSize > maxEdge ||
            width.toLong() * height / sampleSize / sampleSize > maxPixels
        ) {
            sampleSize *= 2
        }
        return sampleSize
    }

    override fun onResume() {
        super.onResume()
        // When MyApplication.isUploading is set, coming back to this screen restarts the
        // own-brands list from page 1. That replaces its data with the placeholder and the first
        // page.
        if (MyApplication.isUploading) {
            yourPage = 1
            loadYourBrands()
        }
    }
}
