/*
 * Holds the callbacks and small task classes that a shooting screen passes to camera, watermark,
 * QR-code and dialog APIs. Several of them write results into shared state: Ref.ObjectRef holders
 * for address text, and MyApplication fields such as weatherInfo, channelName, logoBitmap and
 * frameBitmap. Watermark callbacks capture a view as a bitmap and pass it to
 * WatermarkBitmapSaver.saveWatermark with a height. That height grows by a background layout's
 * height when the personal layout or model is in use. QR callbacks either set the two map QR
 * images or store a frame bitmap, then forward the string to the caller's back callback.
 */
package com.quadalin.wannengcamera.utils

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.bridge.CaptureDispatcher
import com.quadalin.wannengcamera.databinding.ActivityShootMainBinding
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.sensitometry.SensitometryViewHolder
import com.quadalin.wannengcamera.utils.CameraUtils.CameraController
import com.quadalin.wannengcamera.utils.CameraUtils.WatermarkBitmapSaver
import com.quadalin.wannengcamera.utils.CameraUtils.YouXiaBitmapSaver
import com.quadalin.wannengcamera.utils.DataUtils as PictureUtils
import com.http.model.WeatherInfo
import com.zenrelor.pictureold.lib.dialog.PermissionHintDialog
import com.utils.toolbox.FileHelper
import com.utils.toolbox.image.ImageFileUtils
import com.utils.toolbox.baseUi.BaseActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 拍照辅助工具类，处理拍照流程中的各种操作和回调
 */
class ShootMainUtils {

    companion object {
        /**
         * 设置地址信息回调
         */
        class SetContentAndCityAction(
            private val content: Ref.ObjectRef<String>,
            private val city: Ref.ObjectRef<String>
        ) : Function2<String, String, Unit> {
            /**
             * Both strings go into holders the caller also owns, so after this callback runs the
             * caller reads the new content and city through the same Ref objects.
             */
            override fun invoke(it: String, city1: String) {
                content.element = it
                city.element = city1
            }
        }

        /** 空操作，用于不需要回调时 */
        object EmptyBooleanAction : Function1<Boolean, Unit> {
            /**
             * Lets callers pass a required Boolean callback when they have nothing to do with the
             * result.
             */
            override fun invoke(value: Boolean) {
                // 空实现，不需要任何操作
            }
        }

        class SetContentAndCityAltAction(
            private val content: Ref.ObjectRef<String>,
            private val city: Ref.ObjectRef<String>
        ) : Function2<String, String, Unit> {
            /**
             * Behaves exactly like SetContentAndCityAction: the first argument goes to content and
             * the second to city.
             */
            override fun invoke(it: String, city1: String) {
                content.element = it
                city.element = city1
            }
        }

        /**
         * 处理更改编号的协程任务
         */
        class ChangeNumberCoroutine(
            private val activity: Activity,
            private val binding: ActivityShootMainBinding
        ) {
            fun execute() {
                // The finished watermark bitmap is stored twice: as a file at the path from
                // FileHelper.getYXWaterPath, and through YouXiaBitmapSaver with an empty second
                // argument. Its size is then logged.
                WaterCardUtils.instance.applyShootWater(
                    activity,
                    binding
                ) {
                    ImageFileUtils.saveBitmap(it, FileHelper.getYXWaterPath(activity))
                    YouXiaBitmapSaver.saveBitmap(it, "")
                    LogUtils.e("delay：" + it.width + " > " + it.height)
                }
            }
        }

        /**
         * 天气信息处理
         */
        object WeatherInfoConsumer : (WeatherInfo) -> Unit {
            override fun invoke(it: WeatherInfo) {
                // The channel name is the weather info and the temperature joined by one space, so
                // info "Sunny" and temperature "25" give "Sunny 25". The whole WeatherInfo object
                // is kept as well, for later readers.
                MyApplication.instance.channelName = "${it.info} ${it.temperature}"
                MyApplication.instance.weatherInfo = it
            }
        }

        /**
         * ViewHolder可见性处理
         */
        class HolderVisibilityAction(
            private val holder: com.quadalin.wannengcamera.sensitometry.SensitometryViewHolder
        ) : (Boolean, Long) -> Unit {
            override fun invoke(visible: Boolean, time: Long) {
                // Only a false value changes anything, and it hides the item. A true value leaves
                // the current visibility as it is, and the time argument is never read.
                if (!visible)
                    holder.itemView.visibility = View.GONE
            }
        }

        /**
         * 地图布局高度调整处理
         */
        class MapLayoutHeightAction(
            private val isPersonal: Boolean,
            private val binding: ActivityShootMainBinding,
            private val rlMap: LinearLayout
        ) : (Int) -> Unit {
            override fun invoke(it: Int) {
                // The saved height is the callback value plus linearBg1's height, read at invoke
                // time, when isPersonal is true. For example, 300 plus a 80-pixel background gives
                // 380. Otherwise the value is passed through unchanged.
                WatermarkBitmapSaver.saveWatermark(
                    true,
                    com.quadalin.wannengcamera.utils.BitmapUtils.processor.captureView(rlMap),
                    if (isPersonal) it + binding.includePersonal.linearBg1.height else it
                )
            }
        }

        /**
         * 设置图片和通知处理
         */
        class SetImageThenNotifyAction(
            private val img: ImageView,
            private val listener: (String) -> Unit
        ) : (Bitmap?, Bitmap?, String) -> Unit {
            override fun invoke(firstBitmap: Bitmap?, secondBitmap: Bitmap?, it: String) {
                // Only the first bitmap is shown and the second is ignored. The listener gets the
                // string after the image has been set.
                img.setImageBitmap(firstBitmap)
                listener.invoke(it)
            }
        }

        /**
         * 存储对话框结果处理
         */
        class StoreDialogResultAction(
            private val storeDialog: PermissionHintDialog,
            private val isBasic: Boolean,
            private val listener: () -> Unit,
            private val activity: Activity,
            private val clickType: Int
        ) : (Boolean) -> Unit {
            override fun invoke(confirmed: Boolean) {
                // a() is called on the dialog before the result is checked, so it runs whether the
                // user confirmed or declined.
                storeDialog.a()
                // Declining ends here. Confirming either calls the basic listener, or logs event 7
                // and then opens the crop picker with the given clickType.
                if (confirmed) {
                    if (isBasic) {
                        listener.invoke()
                    } else {
                        ActionLogger.logEvent(activity, 7)
                        PictureUtils.openCropPicker(activity, clickType)
                    }
                }
            }
        }

        /**
         * 工作编号二维码处理
         */
        class WorkNumberQrCodeAction(
            private val model: BaseWaterModel,
            private val rlWorkNumber: RelativeLayout,
            private val binding: ActivityShootMainBinding,
            private val liMap: LinearLayout,
            private val linearBg: LinearLayout,
            private val mapQrcode1: ImageView,
            private val mapQrcode2: ImageView,
            private val back: (String) -> Unit
        ) : (String) -> Unit {
            override fun invoke(it: String) {
                LogUtils.e("二维码类型：" + model.qrCodeType)
                // The work box counts only when its view is VISIBLE and the model has work
                // enabled. postHeightCallback receives this flag and supplies boxViewSize to the
                // block.
                val workVisible =
                    (rlWorkNumber.visibility == View.VISIBLE && model.isOpenWork())
                WatermarkUtils.helper.postHeightCallback(
                    rlWorkNumber,
                    workVisible
                ) { boxViewSize ->
                    if (WatermarkUtils.helper.isRightTopLogo(model.id)) {
                        if (binding.homeRightTop.visibility == View.VISIBLE) {
                            MyApplication.logoBitmap =
                                com.quadalin.wannengcamera.utils.BitmapUtils.processor.captureView(
                                    binding.homeRightTop
                                )
                        } else {
                            MyApplication.logoBitmap =
                                com.quadalin.wannengcamera.utils.BitmapUtils.processor.captureView(liMap)
                        }
                    } else {
                        MyApplication.logoBitmap =
                            com.quadalin.wannengcamera.utils.BitmapUtils.processor.captureView(liMap)
                    }
                    // The stored logoBitmap is decorated before saving. Personal models add
                    // linearBg's height to boxViewSize, so 200 plus 60 gives 260.
                    WatermarkBitmapSaver.saveWatermark(
                        true,
                        WaterModelUtils.decorateBitmap(MyApplication.logoBitmap, ""),
                        if (WatermarkUtils.helper.isPersonalModel(model)) boxViewSize + linearBg.height else boxViewSize
                    )
                    // The QR views are reset to fixed mipmap images only after the watermark is
                    // saved. back runs last.
                    mapQrcode1.setImageResource(R.mipmap.qr_code_img_zg)
                    mapQrcode2.setImageResource(R.mipmap.qr_code_img_dh)
                    back(it)
                }
            }
        }

        /** 空操作，用于浮点数处理 */
        object EmptyFloatAction : Function1<Float, Unit> {
            override fun invoke(value: Float) {
                // 空实现，不需要任何操作
            }
        }

        /**
         * 二维码生成回调处理
         */
        class QrCodeBitmapsCallback(
            private val model: BaseWaterModel,
            private val mapQrcode1: ImageView,
            private val mapQrcode2: ImageView,
            private val back: (String) -> Unit,
            private val mActivity: BaseActivity<*>
        ) : (Bitmap?, Bitmap?, String) -> Unit {
            override fun invoke(firstBitmap: Bitmap?, secondBitmap: Bitmap?, it: String) {
                // Both bitmaps are required. If either is null, the loading dialog is closed, a
                // failure toast is shown, and back is not called.
                if (firstBitmap != null && secondBitmap != null) {
                    // For type 3 the first bitmap becomes the frame bitmap. On the main thread the
                    // loading dialog is dismissed, then back runs 1500 ms later. This branch does
                    // not set either QR view.
                    if (model.qrCodeType == 3) {
                        MyApplication.frameBitmap = firstBitmap
                        GlobalScope.launch(Dispatchers.Main) {
                            mActivity.dismissLoadingDialog()
                            delay(1500)
                            back(it)
                        }
                    } else {
                        // mapQrcode1 gets the second bitmap for new maps or any nonzero type. Only
                        // type 0 on an old map gives the first bitmap to both views. This branch
                        // does not dismiss the loading dialog.
                        mapQrcode1.setImageBitmap(
                            if (model.isNewMap() || model.qrCodeType != 0) secondBitmap else firstBitmap
                        )
                        mapQrcode2.setImageBitmap(firstBitmap)
                        back(it)
                    }
                } else {
                    mActivity.dismissLoadingDialog()
                    ToastUtils.showShort("获取二维码失败")
                }
            }
        }

        /**
         * 文件保存完成后的处理
         */
        class ShowTextAndNotifyAction(
            private val activity: BaseActivity<*>,
            private val listener: () -> Unit
        ) : Function1<String, Unit> {
            override fun invoke(it: String) {
                // The saved path is handed to the media scan and to CaptureDispatcher with 0. The
                // listener runs only after the dialog is dismissed.
                activity.dismissLoadingDialog()
                PictureUtils.scanMediaFile(it)
                CaptureDispatcher.notifyFileSaved(it, 0)
                listener.invoke()
            }
        }

        /**
         * CameraGL尺寸初始化
         */
        class DelayedCameraSizeCoroutine(
            private val myCamera: CameraController,
            private val glSurfaceView: CameraGLSurfaceView
        ) {
            /**
             * Must be called from a coroutine. The surface's width and height are read after the
             * 100 ms delay, not when the object is built.
             */
            suspend fun execute() {
                delay(100)
                myCamera.setSurfaceSize(glSurfaceView.width, glSurfaceView.height)
            }
        }
    }
}
