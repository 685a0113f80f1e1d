package com.quadalin.wannengcamera.dialog

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.k0
import com.quadalin.wannengcamera.activity.ShootMainActivity
import com.quadalin.wannengcamera.info.waterModel.BaseWaterModel
import com.quadalin.wannengcamera.info.waterModel.Water_Level_Model
import com.quadalin.wannengcamera.utils.CameraUtils.CameraShotHelper
import com.quadalin.wannengcamera.utils.Tools
import com.quadalin.wannengcamera.utils.WaterCardUtils
import com.utils.toolbox.water.WaterModelSaver

/**
 * Holds one water model with its activity and layout view. The nested callables keep a reference
 * to the editor so they can reach its members and listeners.
 */
class WaterEditor(private val WaterModel: BaseWaterModel, val activity: ShootMainActivity, val layoutFlag: View) {

    interface WaterActionListener {
        fun onAction()
    }

    interface WaterChangeListener {
        fun onChanged()
    }

    private var Listener:WaterActionListener? = null
    private var Changelistener: WaterChangeListener? = null

    fun setChangeListener(listener: WaterActionListener){
        Listener = listener
    }
    fun setChangesListener(listener: WaterChangeListener){
        Changelistener = listener
    }

    class SaveWaterModelAction(
        private val waterModel: BaseWaterModel,
        private val editor: WaterEditor,
    ) : () -> Unit {
        /**
         * Steps run in order: save, update the shot helper, flag the change, refresh data, refresh
         * view, then rebind.
         */
        override fun invoke() {
            WaterModelSaver.save(waterModel, editor.layoutFlag)
            CameraShotHelper.update(editor.cameraHolder)
            ShootMainActivity.setWaterChanged(true)
            editor.adapter.refreshData()
            editor.adapter.refreshView()
            editor.refreshAndBind()
        }
    }

    class BooleanResultCallback(
        private val editor: WaterEditor,
    ) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            // Only a true result applies. False does nothing.
            if (p1) editor.applyConfirmed()
        }
    }

    /**
     * These do-nothing singletons fit (String, Boolean) callback slots and ignore both arguments.
     */
    object NoOpStringFlagCallbackOne : (String, Boolean) -> Unit {
        override fun invoke(p1: String, p2: Boolean) {}
    }

    object NoOpStringFlagCallbackTwo : (String, Boolean) -> Unit {
        override fun invoke(p1: String, p2: Boolean) {}
    }

    object NoOpStringFlagCallbackThree : (String, Boolean) -> Unit {
        override fun invoke(p1: String, p2: Boolean) {}
    }

    object NoOpStringFlagCallbackFour : (String, Boolean) -> Unit {
        override fun invoke(p1: String, p2: Boolean) {}
    }

    object NoOpStringFlagCallbackFive : (String, Boolean) -> Unit {
        override fun invoke(p1: String, p2: Boolean) {}
    }

    object NoOpStringFlagCallbackSix : (String, Boolean) -> Unit {
        override fun invoke(p1: String, p2: Boolean) {}
    }

    class DispatchAction(
        private val index: Int,
        private val editor: WaterEditor,
        private val value: String,
    ) : () -> Unit {
        /**
         * Index 0 and index 2 each apply the value. Any other index applies nothing but still runs
         * refreshAll.
         */
        override fun invoke() {
            if (index == 0) editor.applyFirstValue(value)
            if (index == 2) editor.applyThirdValue(value)
            editor.refreshAll()
        }
    }

    class ShowConfirmDialogAction(
        private val editor: WaterEditor,
    ) : () -> Unit {
        override fun invoke() {
            // the third argument keeps its default value
            Tools.showConfirmDialog(
                editor.activity,
                1,
                confirm = ResetAfterConfirm(editor),
            )
        }
    }

    class ResetAfterConfirm(
        private val editor: WaterEditor,
    ) : (Boolean) -> Unit {
        /**
         * Both listeners fire only on confirmation, change listener first. An unset listener is
         * skipped.
         */
        override fun invoke(check: Boolean) {
            if (check) {
                editor.Changelistener?.onChanged()
                editor.Listener?.onAction()
            }
        }
    }

    class UploadJsonCallback(
        private val editor: WaterEditor,
    ) : (String, String) -> Unit {
        override fun invoke(str: String, json: String) {
            // Submits the editor's model with both strings and hands over a confirm-dialog action
            // for this editor.
            WaterCardUtils.submitJson(
                editor.activity,
                editor.WaterModel, str, json,
                ShowConfirmDialogAction(
                    editor,
                ),
            )
        }
    }

    class UploadSuccessCallback(
        private val weather: Water_Level_Model,
        private val editor: WaterEditor,
        private val localBasePath: String,
    ) : (String) -> Unit {
        override fun invoke(newUrl: String) {
            // Stored on the calling thread before the UI block is queued.
            weather.value = newUrl
            // runOnUiThread runs the block at once on the main thread, otherwise posts it. The log
            // line below may run first.
            editor.activity.runOnUiThread {
                editor.activity.hideLoading()
                ToastUtils.showShort("上传成功")
                editor.refreshAll()
            }
            k0.l("元道108右下角：$localBasePath\n$newUrl")
        }
    }
}
