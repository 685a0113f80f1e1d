/*
 * Sizes the dialog from the screen and wires up its two images in initView. The activity given at
 * construction is kept only so it can be passed to WatermarkUtils.showVipPage.
 */
package com.quadalin.wannengcamera.dialog

import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.base.BaseDialogFragment
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.utils.toolbox.baseUi.BaseActivity

/**
 * The running promotion: its picture opens the VIP page, the cross closes it.
 */
class ActivityDialog(private val activity: BaseActivity<*>) : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.activity_adment_dialog

    /**
     * toInt truncates toward zero: a height of 2341 gives 1404.6, so 1404. The width works the
     * same way at 0.8, so 1081 gives 864.
     */
    override fun getHeight(): Int = (ScreenUtils.getAppScreenHeight() * 0.6).toInt()

    override fun getWidth(): Int = (ScreenUtils.getScreenWidth() * 0.8).toInt()

    override fun initView(view: View) {
        view.findViewById<View>(R.id.close_img).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.go_vip_img).setOnClickListener {
            WatermarkUtils.showVipPage(activity)
            dismissAllowingStateLoss()
        }
    }
}
