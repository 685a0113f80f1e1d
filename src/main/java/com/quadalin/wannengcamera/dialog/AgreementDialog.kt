/*
 * Builds the first-run agreement dialog, or a "tips" variant of it, and reports which button
 * closed it through `listener`. The `init` block wires the inflated layout once. In agreement mode
 * it also builds the tappable 《用户协议》/《隐私协议》 text and starts loading the embedded WebView. The tips
 * variant skips both of these and hides the agreement block. Every close path goes through
 * `dismissAndRun`, and `show()` must be called for the dismiss to have a dialog to act on.
 * Listener codes are 0 for cancel, 1 for confirm and 2 for the tips link, which is only wired in
 * tips mode.
 */
package com.quadalin.wannengcamera.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.quadalin.wannengcamera.AgreementUrls
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.web.WebActivity
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition
import com.utils.toolbox.AppUtils

class AgreementDialog(var context: Context,
                      var tipsMode: Boolean = false,
                      var listener: (Int) -> Unit) {
    /**
     * Stays null until `show()` runs, so a click before that still invokes the listener but
     * dismisses nothing.
     */
    private var dialog: DialogBuilder? = null
    /**
     * Inflated with a null parent on first access, which happens inside `init`. This property must
     * stay declared above the `init` block: Kotlin runs initializers in source order, and the lazy
     * delegate would not exist yet otherwise.
     */
    private val view: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.agreement_dialog, null)
    }

    init {
        val title = view.findViewById<TextView>(R.id.agreement_title)
        val tips = view.findViewById<TextView>(R.id.agreement_tips)
        val content = view.findViewById<TextView>(R.id.agreement_content)
        val cancel = view.findViewById<TextView>(R.id.agreement_cancel)
        val sure = view.findViewById<TextView>(R.id.agreement_sure)
        val image = view.findViewById<ImageView>(R.id.agreement_img)
        val progress = view.findViewById<ProgressBar>(R.id.agreement_progress)
        val webView = view.findViewById<WebView>(R.id.agreement_webView)
        val linear = view.findViewById<View>(R.id.linear_agreement)
        // The agreement text and WebView sit in this container, so they are hidden entirely in
        // tips mode.
        linear.visibility = if (!tipsMode) View.VISIBLE else View.GONE
        if (tipsMode) {
            title.text = "温馨提示"
            image.setBackgroundResource(R.mipmap.guide_wind_img)
            tips.text = context.getString(R.string.look_reminder)
            tips.setOnClickListener {
                dismissAndRun { listener.invoke(2) }
            }
        } else {
            setAgreementText(content)
            setupWebView(webView, progress)
        }
        cancel.setOnClickListener {
            dismissAndRun { listener.invoke(0) }
        }
        sure.setOnClickListener {
            dismissAndRun { listener.invoke(1) }
        }
    }

    /**
     * Dismisses first, then posts the callback to the main looper so it runs after the current
     * click handling and the dismiss have finished rather than inside them.
     */
    private fun dismissAndRun(action: () -> Unit) {
        dialog?.dismiss()
        Handler(Looper.getMainLooper()).post(action)
    }

    /**
     * 设置用户协议文本
     */
    private fun setAgreementText(textView: TextView) {
        // 用户协议和隐私协议
        val agreementText: StringBuilder = StringBuilder("为了让您更好的使用万能水印相机打卡，请充分阅读并理解")
        // The span bounds come from the builder's length after each append. The 26-character
        // prefix gives 26..32 for the first title and 33..39 for the second, since each 《…》 title
        // is 6 characters and "和" adds 1.
        val start1 = agreementText.length
        agreementText.append("《用户协议》")
        val end1 = agreementText.length
        agreementText.append("和")
        val start2 = agreementText.length
        agreementText.append("《隐私协议》")
        val end2 = agreementText.length
        // Each range gets its own colour span object because attaching an already-set span to a
        // Spannable moves it instead of adding a second copy.
        val colorSpan = ForegroundColorSpan(Color.parseColor("#2386CF"))
        // 设置可以点及颜色
        val spannableString: SpannableStringBuilder =
                SpannableStringBuilder(agreementText.toString())
        // Opens the first agreement page in `WebActivity`, passing the URL from
        // `getAgreementUrl(false)` under the "url" extra. The start uses the plain context with no
        // new-task flag, so that context is expected to be an Activity.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 对事件处理，打开h5页面
                val intent = Intent(context,WebActivity::class.java)
                intent.putExtra("url", AgreementUrls.instance.getAgreementUrl(false))
                context.startActivity(intent)
            }

            // Only turns the underline off; the link colour comes from the separate
            // `ForegroundColorSpan`.
            override fun updateDrawState(ds: TextPaint) { // 修改样式
                ds.isUnderlineText = false // 去掉下划线
            }
        }, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorSpan2 = ForegroundColorSpan(Color.parseColor("#2386CF"))
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 对事件处理，打开h5页面
                val intent = Intent(context, WebActivity::class.java)
                // Unlike the first link, this one calls `getAgreementUrl()` with its default
                // argument.
                intent.putExtra("url",AgreementUrls.instance.getAgreementUrl())
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) { // 修改样式
                ds.isUnderlineText = false // 去掉下划线
            }
        }, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan2, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without `LinkMovementMethod` the `ClickableSpan` `onClick` handlers never receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(web: WebView, progressBar: ProgressBar) {
        //利用 WebView 加载网页
        val mWebSettings = web.settings
        // Keeps the stock user agent and appends an app tag plus the installed version name, so
        // the page can tell requests from this app apart.
        mWebSettings.userAgentString =
                mWebSettings.userAgentString + "; KeLeZhuan_android/" + AppUtils.getVersionName(context)
        // Fixes text scaling at 100% so the system font-size setting does not resize the page
        // text.
        mWebSettings.textZoom = 100
        mWebSettings.useWideViewPort = true
        mWebSettings.javaScriptEnabled = true
        //设置允许 DOM 存储 API
        mWebSettings.domStorageEnabled = true
        //允许从网络获取图片资源
        mWebSettings.blockNetworkImage = false
        //不使用缓存（WebSettings.LOAD_NO_CACHE）
        mWebSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        //是否使用 overview mode 方式加载页面，默认 false
        mWebSettings.loadWithOverviewMode = true
        web.settings.setLoadsImagesAutomatically(true)
        // 加载https包含的http资源；
        mWebSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        //设置编码格式
        mWebSettings.defaultTextEncodingName = "utf-8"
        // Renders the WebView on a hardware layer, and the next line overlays its scrollbars
        // inside the content instead of reserving space for them.
        web.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        web.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                //等图片加载完全后，再调用加载图片的方法
                if (!web.settings.loadsImagesAutomatically) {
                    web.settings.loadsImagesAutomatically = true
                }
            }

            // Returning false lets this WebView load every navigation itself instead of handing
            // links to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }
        web.setWebChromeClient(object : WebChromeClient() {
            override fun getVideoLoadingProgressView(): View { //网页视频加载时显示的视图
                val frameLayout = FrameLayout(context)
                frameLayout.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                )
                return frameLayout
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // The alert text is echoed as a toast, then `super`'s result is returned so the
                // WebView keeps its default alert handling.
                ToastUtils.showShort(message)
                return super.onJsAlert(view, url, message, result)
            }

            // The bar shows the raw progress value and stays visible until progress reaches 100,
            // at which point it is removed from layout.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = if (newProgress == 100) 100 else newProgress
                val show = newProgress != 100
                progressBar.visibility = if (show) View.VISIBLE else View.GONE
            }
        })
        web.loadUrl("https://app-host.example/protect_info")
    }

    fun show() {
        // Not cancelable, even by an outside touch, so only the buttons close it. The width is 85%
        // of ScreenUtils.getScreenWidth(), truncated: 1080 gives 918.
        dialog = DialogBuilder(context)
        dialog?.setContentView(view)
            ?.setPosition(DialogPosition.CENTER)
            ?.setCancelable(false)
            ?.setCanceledOnTouchOutside(false)
            ?.setWidth((ScreenUtils.getScreenWidth() * 0.85f).toInt())
            ?.show()
    }
}
