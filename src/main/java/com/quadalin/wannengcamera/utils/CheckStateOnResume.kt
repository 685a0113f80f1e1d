/*
 * When called with true and a positive insertScreenCount, decides whether to show a full-screen
 * video ad one second later on the main thread. It also logs the three conditions it checked.
 */
package com.quadalin.wannengcamera.utils

import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.m.AppConfig
import com.utils.toolbox.baseUi.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CheckStateOnResume(private val mActivity: BaseActivity<*>) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show && AppConfig.insertScreenCount > 0) {

            //第一个状态
            val first: Boolean = !mActivity.isDebugMode()
            //第二个状态
            val second: Boolean =
                AppConfig.isProcessing && AppConfig.processCount > 1 && !MyApplication.getInstance().isVip()
            //第三个状态
            val three: Boolean = !AppConfig.isProcessing && !MyApplication.getInstance().isVip()

            // Any one condition is enough. For example, when isDebugMode() returns false, first is
            // true, so the ad is scheduled whatever the VIP and processing state.
            if (first || second || three) {
                //延迟一秒弹广告
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1000)
                    MyApplication.isFirstLaunch = false
                    TtAdHelper.showFullScreenVideoAd(mActivity)
                }
            }


            // Logged whenever the outer check passes, whether or not an ad was scheduled.
            LogUtils.e("状态：$first > $second > $three")
        }
    }


}
