/*
 * Shows a web page in a non-cancelable dialog sized to 90% of screen width and 70% of its height,
 * and serves as the pay and navigation listener for a PayWebController that the page reaches from
 * JavaScript as "app". initView sets up the WebView and loads the page with request headers only
 * when a user is logged in. Bridge callbacks toggle baseActivity's loading dialog, forward
 * payments to the controller, or close the dialog through the "activityDialog" tag, switching to
 * the UI thread before touching fragments.
 */
package com.quadalin.wannengcamera.dialog

import android.graphics.Color
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.web.PayWebController
import com.quadalin.wannengcamera.activity.web.WebNavigationListener
import com.quadalin.wannengcamera.activity.web.WebPayListener
import com.quadalin.wannengcamera.base.BaseDialogFragment
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.http.httputils.AppInfo
import com.http.model.UserInfo
import com.utils.toolbox.AppUtils
import com.utils.toolbox.baseUi.BaseActivity

class WebDialogFragment(var baseActivity: BaseActivity<*>) : BaseDialogFragment(), WebPayListener, WebNavigationListener {

    private lateinit var webView: WebView
    /**
     * Created with this fragment as its listener; it receives the activity and root layout later
     * in initView.
     */
    private val jsBridge = PayWebController(this)

    override fun getLayoutId(): Int = R.layout.dialog_activity
    /**
     * The dialog is 70% of ScreenUtils.getScreenHeight() high and 90% of ScreenUtils.getScreenWidth() wide, e.g. 2000 gives 1400 and 1080 gives
     * 972.
     */
    override fun getHeight(): Int = (ScreenUtils.getScreenHeight() * 0.7).toInt()
    override fun getWidth(): Int = (ScreenUtils.getScreenWidth() * 0.9).toInt()

    override fun initView(view: View) {
        super.initView(view)
        isCancelable = false
        val item = view.findViewById<View>(R.id.layout)
        jsBridge.setActivity(baseActivity, item, this, true)
        webView = view.findViewById(R.id.wb_activity)
        webView.setBackgroundColor(Color.TRANSPARENT)
        val webSettings: WebSettings = webView.settings
        val userAgent: String = webSettings.userAgentString
        // The page sees the app's version name appended to the default user agent.
        val uaSource =
            userAgent + "; SampleApp_android/" + AppUtils.getVersionName(requireActivity())
        webSettings.userAgentString = uaSource
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "utf-8"
        // With no cache, each opening fetches the page again.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        webSettings.domStorageEnabled = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.loadsImagesAutomatically = true
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            webSettings.loadsImagesAutomatically = false
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // 5.0 以上允许https页面加载http图片等被动内容，脚本等主动内容仍需https(5.0以下默认允许，5.0+默认禁止)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webSettings.blockNetworkImage = false
        // Set true again unconditionally, so the false from the pre-KitKat branch does not last.
        webSettings.loadsImagesAutomatically = true
        // Together with overview mode, the page is scaled to fit the dialog width.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // Page scripts call the controller's exposed methods through window.app.
        webView.addJavascriptInterface(jsBridge, "app")
        // These headers go only with this first load, not with later navigations or subresource
        // requests.
        val header: MutableMap<String, String> = HashMap()
        header["access-token"] = AppInfo.getAccessToken()
        header["device"] = AppInfo.getDevice()
        header["version"] = AppInfo.getLocalVersionName()
        header["channel"] = AppInfo.getChannel()
        val info: UserInfo? = MyApplication.getInstance().getUserInfo()
        // Without user info the WebView loads nothing and the dialog stays open until a callback
        // closes it.
        if (info != null) {
            val url = "https://camera.example/v2/coupon/page?token=${info.token}"
            webView.loadUrl(url, header)
            // Only the part before the token query is logged.
            LogUtils.e("活动链接：${url.substringBefore("?token=")}")
        }
    }

    override fun refresh() {
        baseActivity.runOnUiThread {
            val manager = requireActivity().supportFragmentManager
            // Nothing is dismissed unless a fragment is registered under "activityDialog".
            dismissByTag(manager, "activityDialog")
        }
    }

    override fun start() {
        baseActivity.showLoadingDialog()
    }

    override fun goBackOnUi() {
        baseActivity.runOnUiThread {
            val manager = requireActivity().supportFragmentManager
            dismissByTag(manager, "activityDialog")
        }
    }

    override fun payByType(payType: Int) {
        // Only pay types 1 and 2 are forwarded, as strings; any other value does nothing.
        when (payType) {
            2 -> jsBridge.goToPay("2")
            1 -> jsBridge.goToPay("1")
        }
    }

    override fun hideLoading() {
        baseActivity.dismissLoadingDialog()
    }

    override fun promptBind() {

    }

    override fun onPayDismiss() {
        // The dialog closes only when the permission check reports false; a true result leaves it
        // open.
        WatermarkUtils.helper.checkPermission(requireContext(), 9) {
            if (!it) {
                val manager = requireActivity().supportFragmentManager
                dismissByTag(manager, "activityDialog")
            }
        }
    }

}
