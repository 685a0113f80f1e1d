/*
 * Loads and shows three kinds of ad (full-screen video, rewarded video and splash) through the
 * bytedance openadsdk. Each public entry first checks AppSettings.isAdFree() against the slot id
 * read from an AppConfig counter and may return without touching the SDK. Otherwise it calls
 * initSdk, which initialises and starts the SDK and reports the outcome through a Boolean
 * callback. Only on success does it build an AdSlot and issue the load. Results arrive through
 * nested SDK listeners: the ad is shown from its cached or render-success callback, and the
 * caller's lambda runs when a reward arrives or the splash ends. No fields hold state, so every
 * call starts the SDK again.
 */
package com.quadalin.wannengcamera.utils

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.quadalin.wannengcamera.m.AppConfig
import com.quadalin.wannengcamera.databinding.ActivityLoopActivityBinding
import com.quadalin.wannengcamera.view.floating.ActivityStack
import com.quadalin.wannengcamera.view.floating.FloatingHelper
import com.http.httputils.AppInfo

/**
 * Has no instance members; all entry points live in the companion object and are called as
 * TtAdHelper.showXxx(...).
 */
class TtAdHelper {

    companion object{

        /**
         * Builds a fresh SDK config on each call, so every initSdk run passes the same app id,
         * name and flags.
         */
        private fun buildSdkConfig(): TTAdConfig {
            return TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName("万能水印相机")
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(false)
                .directDownloadNetworkType(4)
                .supportMultiProcess(false) //是否支持多进程，true支持
                .build()
        }
        /**
         * Runs TTAdSdk.init before TTAdSdk.start because start reports through its callback
         * whether the configured SDK came up. The callback receives true from success and false
         * from fail, and callers only load ads on true.
         */
        private fun initSdk(context: Context,callback: (Boolean)->Unit){
            TTAdSdk.init(context, buildSdkConfig())
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    callback.invoke(true)
                    LogUtils.e("TTAdSdk")
                }

                override fun fail(code: Int, msg: String) {
                    callback.invoke(false)
                    LogUtils.e("TTAdSdk：$code > $msg")
                }
            })
        }


        fun showFullScreenVideoAd(activity: AppCompatActivity, isType: Boolean = true){
            // isType picks the slot: true uses counterK0 and false uses counterJ0, and the chosen
            // number becomes the ad code id as a string.
            val slotId = if (isType) AppConfig.counterK0 else AppConfig.counterJ0
            // Skips only when both hold. With isAdFree() true and counterK0 = 0, nothing loads.
            // With counterK0 = 7, an ad with code id "7" loads even in ad-free mode.
            if (AppSettings.isAdFree() && slotId == 0){
                return
            }
            // If init reports false, the block does nothing and no ad is requested.
            initSdk(activity){
                if (it){
                    //加载插屏广告
                    val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
                    mTTAdNative.loadFullScreenVideoAd(
                        AdSlot.Builder()
                            .setCodeId(slotId.toString())
                            .setSupportDeepLink(true)
                            .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载（当做缓存）还是实时加载
                            .build(), object : TTAdNative.FullScreenVideoAdListener {
                            override fun onError(code: Int, message: String) {
                                LogUtils.e("loadInsertScreenAdCSJ：$message > $code")
                            }

                            override fun onFullScreenVideoCached() {
                                LogUtils.e("loadInsertScreenAdCSJ：Cached 无参")
                            }

                            // The ad is shown from this cached callback, not from
                            // onFullScreenVideoAdLoad. The interaction listener is attached first
                            // so no show, close or skip event is missed.
                            override fun onFullScreenVideoCached(p0: TTFullScreenVideoAd?) {
                                p0?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                                    override fun onAdShow() {
                                        LogUtils.e("ScreenVideo：onAdShow")
                                    }

                                    // A click on the download bar, a close and a skip all dismiss
                                    // FloatingHelper's view and finish the top activity from
                                    // ActivityStack.
                                    override fun onAdVideoBarClick() {
                                        FloatingHelper.getView().dismiss()
                                        ActivityStack.getInstance()?.finishTopActivity()
                                        LogUtils.e("ScreenVideo：下载bar点击回调")
                                    }

                                    override fun onAdClose() {
                                        FloatingHelper.getView().dismiss()
                                        ActivityStack.getInstance()?.finishTopActivity()
                                        LogUtils.e("ScreenVideo：onAdClose")
                                    }

                                    override fun onVideoComplete() {
                                        LogUtils.e("ScreenVideo：onVideoComplete")
                                    }

                                    override fun onSkippedVideo() {
                                        FloatingHelper.getView().dismiss()
                                        ActivityStack.getInstance()?.finishTopActivity()
                                        LogUtils.e("ScreenVideo：onSkippedVideo")
                                    }
                                })
                                if (p0 != null) {
                                    // The ad is shown on the passed activity under the
                                    // GAME_GIFT_BONUS scene with no extra scene name.
                                    p0.showFullScreenVideoAd(activity,
                                        TTAdConstant.RitScenes.GAME_GIFT_BONUS,null)
                                    // ShootTimeState is told about the show only for the counterK0
                                    // slot, not for counterJ0.
                                    if (isType) {
                                        ShootTimeState.onFullScreenAdShown(activity)
                                    }
                                }
                                LogUtils.e("loadInsertScreenAdCSJ：Cached 有参")
                            }

                            override fun onFullScreenVideoAdLoad(p0: TTFullScreenVideoAd?) {
                                LogUtils.e("loadInsertScreenAdCSJ：AdLoad")
                            }
                        })
                }
            }
        }

        /**
         * The listener is the caller's reward hook. It runs from the ad-free shortcut below or
         * from onRewardArrived. A load error or a video error only shows a toast.
         */
        fun showRewardVideoAd(activity: AppCompatActivity, isType: Boolean,listener:  () -> Unit){

            // At most one of these flags can be true, since isType selects which counter is
            // tested. For example, isType = false with counterM0 = 0 sets only couldCreatePlay.
            val couldPlay = isType && AppConfig.counterL0 == 0
            val couldCreatePlay = !isType && AppConfig.counterM0 == 0
            // In ad-free mode with a zero slot for the chosen type, the reward is granted at once
            // without any SDK call.
            if (AppSettings.isAdFree() && (couldPlay || couldCreatePlay)){
                listener.invoke()
                return
            }
            initSdk(activity){
                if (it){
                    val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
                    // Same selection as above: counterL0 for isType = true and counterM0
                    // otherwise. Unlike the full-screen path, it loads with TTAdLoadType.LOAD.
                    val id = if (isType) AppConfig.counterL0 else AppConfig.counterM0
                    mTTAdNative.loadRewardVideoAd(
                        AdSlot
                            .Builder()
                            .setCodeId(id.toString())
                            .setAdLoadType(TTAdLoadType.LOAD)
                            .build(), object : TTAdNative.RewardVideoAdListener {
                            // A failed load tells the user to retry and logs the error together
                            // with AppInfo.refreshServerAction. The listener is not called.
                            override fun onError(i: Int, s: String?) {

                                ToastUtils.showShort("广告加载失败，请稍后重试")
                                LogUtils.e("loadRewardVideoAd：$s > $i \n${AppInfo.refreshServerAction}")
                            }

                            override fun onRewardVideoCached() {
                            }

                            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd?) {
                                LogUtils.e("loadRewardVideoAd：${ttRewardVideoAd?.rewardVideoAdType}")
                            }

                            // The rewarded ad is shown only from this cached variant, and only
                            // when the SDK hands over a non-null ad. The no-argument variant above
                            // is empty.
                            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {
                                LogUtils.e("loadRewardVideoAd：${ttRewardVideoAd?.rewardVideoAdType}")
                                if (ttRewardVideoAd != null) {
                                    ttRewardVideoAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                                        override fun onAdShow() {
                                            LogUtils.e("showRewardVideoAd：广告展示")
                                        }

                                        override fun onAdVideoBarClick() {
                                            LogUtils.e("showRewardVideoAd：广告点击")
                                        }

                                        override fun onAdClose() {
                                            LogUtils.e("showRewardVideoAd：广告关闭")
                                        }

                                        override fun onVideoComplete() {
                                            LogUtils.e("showRewardVideoAd：广告素材播放完成")
                                        }

                                        override fun onVideoError() {
                                            ToastUtils.showShort("广告加载失败，请稍后重试")
                                            LogUtils.e("showRewardVideoAd：广告展示时出错")
                                        }

                                        override fun onRewardVerify(b: Boolean, v: Int, s: String?, i: Int, s1: String?) {
                                        }

                                        override fun onSkippedVideo() {
                                            LogUtils.e("showRewardVideoAd：广告跳过")
                                        }

                                        // The reward is granted here, not in onRewardVerify, which
                                        // is empty. The toast shows before the listener runs.
                                        override fun onRewardArrived(b: Boolean, i: Int, b1: Bundle?) {
                                            ToastUtils.showShort("恭喜您获得视频奖励，请返回继续使用APP")
                                            //奖励发放
                                            listener.invoke()
                                            LogUtils.e("showRewardVideoAd：广告奖励发放")
                                        }
                                    })
                                    // Shown only after the interaction listener is attached, so
                                    // onRewardArrived can reach the caller's listener.
                                    ttRewardVideoAd.showRewardVideoAd(activity)
                                }
                            }
                        }
                    )
                }
            }
        }

        /**
         * The listener tells the caller the splash step is over. It is invoked on the ad-free
         * shortcut, init failure, load or render failure, a missing view or finishing activity,
         * and on ad close.
         */
        fun showSplashAd(context: AppCompatActivity, binding:ActivityLoopActivityBinding, listener:  () -> Unit){
            if (AppSettings.isAdFree() && AppConfig.counterI0 == 0){
                listener.invoke()
                return
            }
            initSdk(context) {
                if (it){
                    //创建开屏广告请求参数AdSlot
                    val adSlot: AdSlot = AdSlot.Builder()
                        .setCodeId(AppConfig.counterI0.toString())//广告位ID
                        .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                        .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载（当做缓存）还是实时加载
                        .build()

                    //请求开屏广告，对回调的广告作渲染处理
                    TTAdSdk.getAdManager().createAdNative(context)
                        .loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
                            // The ad view goes into splashContainer only if it exists and the
                            // activity is still alive. The logo is hidden once the ad view is in
                            // place; otherwise the caller proceeds at once.
                            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                                LogUtils.e("loadSplashAdCSJ：RenderSuccess")
                                val splashView: View? = ad.splashView
                                if (splashView != null && !context.isFinishing) {
                                    binding.splashContainer.removeAllViews()
                                    binding.splashContainer.addView(splashView)
                                    binding.logoView.visibility = View.GONE
                                } else {
                                    listener.invoke()
                                }
                                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                                    override fun onSplashAdShow(ad: CSJSplashAd) {
                                        LogUtils.e("onSplashAdShow：")
                                    }

                                    override fun onSplashAdClick(ad: CSJSplashAd) {
                                        LogUtils.e("onSplashAdClick：")
                                    }

                                    // A closed splash hands control back to the caller; closeType
                                    // is only logged.
                                    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                                        listener.invoke()
                                        LogUtils.e("onSplashAdClose：$closeType")
                                    }
                                })
                            }

                            // Render and load failures both let the caller continue rather than
                            // wait for the request timeout.
                            override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                                listener.invoke()
                                LogUtils.e("loadSplashAdCSJ：${error.msg} > ${error.code}")
                            }

                            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                                LogUtils.e("loadSplashAdCSJ：Success")
                            }

                            override fun onSplashLoadFail(error: CSJAdError) {
                                listener.invoke()
                                LogUtils.e("loadSplashAdCSJ：${error.msg} > ${error.code}")
                            }
                        }, 5000) //maximum waiting time of the ad request in ms
                }else{
                    // An SDK start failure also ends the splash step so the caller is not left
                    // waiting.
                    listener.invoke()
                }
            }
        }


    }
}
