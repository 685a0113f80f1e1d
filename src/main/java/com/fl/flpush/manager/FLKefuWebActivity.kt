/*
 * Shows one web page in an activity whose layout is a title bar above a full-size WebView. Callers
 * launch it through start, which packs the link, caption and two flags into Intent extras;
 * onCreate reads them back into fields, builds the layout and the WebView, then loadPage loads the
 * link. Page scripts can call the Android bridge to open a link in an outside app or in another
 * instance of this activity. A page's file input is answered by a media picker whose chosen files
 * go back through the stored filePathCallback. Back walks WebView history before closing the
 * activity.
 */
package com.fl.flpush.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.zenrelor.pictureold.lib.permission.PermissionHelper
import java.io.File
import java.net.URL
import java.util.Locale

/**
 * 内置 WebView 页面
 */
class FLKefuWebActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    /**
     * Set when the page opens a file input and read when the picker answers; each answer passes
     * either the chosen file URIs or null.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Page to load: text starting with http in any case is loaded as is, anything else is treated
     * as a local file path, and empty means nothing loads.
     */
    private var linkUrl: String = ""
    private var navName: String = ""
    /**
     * When false the action bar is hidden and page titles are not copied into it.
     */
    private var isNavBar: Boolean = true
    private var isProgressBar: Boolean = true

    companion object {
        private const val EXTRA_LINK = "extra_link"
        private const val EXTRA_NAV_NAME = "extra_nav_name"
        private const val EXTRA_IS_NAV_BAR = "extra_is_nav_bar"
        private const val EXTRA_IS_PROGRESS_BAR = "extra_is_progress_bar"

        /**
         * Defaults give an empty caption and turn both flags on; with the nav bar on, the caption
         * is replaced by the page title once one arrives.
         */
        fun start(
            activity: Activity,
            linkStr: String,
            navNameStr: String = "",
            isNavBar: Boolean = true,
            isProgressBar: Boolean = true
        ) {
            val intent = Intent(activity, FLKefuWebActivity::class.java).apply {
                putExtra(EXTRA_LINK, linkStr)
                putExtra(EXTRA_NAV_NAME, navNameStr)
                putExtra(EXTRA_IS_NAV_BAR, isNavBar)
                putExtra(EXTRA_IS_PROGRESS_BAR, isProgressBar)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Enables JavaScript, DOM storage and file and content access, turns zoom off and refuses
     * mixed HTTP content on Android 5.0 and later, then wires the page client, the chrome client
     * and the JS bridge.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(): WebView {
        val wv = WebView(this)
        wv.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = false
            displayZoomControls = false
            setSupportZoom(false)
            mediaPlaybackRequiresUserGesture = false
            allowFileAccess = true
            allowContentAccess = true
            userAgentString = userAgentString
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
        }

        wv.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView follow every link in place instead of handing it to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Copies the finished page's title into the action bar; with onReceivedTitle
                // below, whichever runs last sets the caption, and an empty title leaves the
                // current one showing.
                view?.title?.let { title ->
                    if (title.isNotEmpty() && isNavBar) {
                        this@FLKefuWebActivity.supportActionBar?.title = title
                    }
                }
            }

            // Any certificate error cancels the load instead of proceeding, so such a page stays
            // blank.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }
        }

        wv.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (!title.isNullOrBlank() && isNavBar) {
                    supportActionBar?.title = title
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Kept on the activity because the picker callbacks below answer through the
                // activity's field, not through this parameter.
                this@FLKefuWebActivity.filePathCallback = filePathCallback
                var isImg: Boolean = false
                for (item in fileChooserParams!!.acceptTypes) {
                    if (item == null) break
                    val type = item.lowercase(Locale.getDefault())
                    if (type.contains("jpg") ||
                        type.contains("gif") ||
                        type.contains("jpeg") ||
                        type.contains("png") ||
                        type.contains("image")) {
                        isImg = true
                        break
                    }
                }
                // The picker opens once the permission request answers, whatever its grant result.
                this@FLKefuWebActivity.let { activity ->
                    PermissionHelper.requester.requestPermission(activity, code = 1) { isAllGranted ->
                        selectMedia(
                            activity,
                            mediaType = if (isImg) { com.luck.picture.lib.config.SelectMimeType.ofImage() } else { com.luck.picture.lib.config.SelectMimeType.ofVideo() },
                            callback = object : MediaSelectCallback {
                                override fun onResult(result: ArrayList<LocalMedia>?) {
                                    val uris = ArrayList<Uri>()
                                    result?.forEach { media ->
                                        val path = if (media.isCompressed) { media.compressPath }
                                        else { media.realPath }
                                        if (!path.isNullOrBlank()) {
                                            uris.add(Uri.fromFile(File(path)))
                                        }
                                    }
                                    // An empty result is reported as null, the same as a cancel,
                                    // so the page sees no file chosen.
                                    if (uris.isNotEmpty()) {
                                        activity.filePathCallback?.onReceiveValue(uris.toTypedArray())
                                    } else {
                                        activity.filePathCallback?.onReceiveValue(null)
                                    }
                                }
                                override fun onCancel() {
                                    activity.filePathCallback?.onReceiveValue(null)
                                }
                                override fun onPermissionResult(permissions: List<String>, isGranted: Boolean) {
                                }
                            }
                        )
                    }
                }
                // Returning true tells the WebView that this activity will answer
                // filePathCallback.
                return true
            }
        }

        // JS 接口
        wv.addJavascriptInterface(JsInterface(), "Android")

        return wv
    }



    /**
     * Exposed to page scripts as window.Android; these methods run on a WebView background thread,
     * so each posts its work to the UI thread before starting activities.
     */
    @SuppressLint("JavascriptInterface")
    inner class JsInterface {
        /**
         * Expects a JSON object whose "url" key holds the address; a non-string, empty or
         * non-http(s) value is ignored, otherwise ACTION_VIEW hands the link to an outside app
         * such as a browser.
         */
        @JavascriptInterface
        fun opensafari(json: String) {
            this@FLKefuWebActivity.runOnUiThread {
                try {
                    // Gson parses into a map of loose values; malformed JSON, or no app able to
                    // open the link, throws and is only printed.
                    val type = object : TypeToken<Map<String, Any>>() {}.type
                    val map: Map<String, Any> = Gson().fromJson(json, type)
                    val urlLink = (map["url"] ?: "") as? String ?: ""
                    if (urlLink.isNotEmpty() && isWebUrl(urlLink)) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlLink))
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Opens uri in a new instance of this activity when the JSON carries a non-empty
         * "url_title" and uri is http(s); the new page reuses this page's navName as its caption.
         */
        @JavascriptInterface
        fun openurl(json: String, uri: String) {
            this@FLKefuWebActivity.runOnUiThread {
                try {
                    val type = object : TypeToken<Map<String, Any>>() {}.type
                    val map: Map<String, Any> = Gson().fromJson(json, type)
                    // isHidden must be the string "1" to hide the new page's nav bar; a JSON
                    // number 1 parses as a Double, fails the cast and counts as not hidden.
                    val isHidden = ((map["isHidden"] ?: "0") as? String ?: "0") == "1"
                    val urlTitle = (map["url_title"] ?: "") as? String ?: ""
                    if (urlTitle.isNotEmpty() && isWebUrl(uri)) {
                        start(this@FLKefuWebActivity, uri, navName, !isHidden)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Case-insensitive scheme check: an upper-case HTTPS scheme passes, while a file scheme or
     * text with no scheme gives false.
     */
    private fun isWebUrl(link: String): Boolean {
        val scheme = Uri.parse(link).scheme?.lowercase(Locale.ROOT)
        return scheme == "http" || scheme == "https"
    }

    /**
     * Describes a URL as a plain main-frame GET request with no headers, gesture or redirect.
     */
    private class UrlRequest(private val url: URL) : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url.toString())
        override fun getMethod(): String = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
        override fun hasGesture(): Boolean = false
        override fun isForMainFrame(): Boolean = true
        override fun isRedirect(): Boolean = false
    }

    /**
     * Needs webView to exist, so onCreate calls it last.
     */
    private fun loadPage() {
        if (linkUrl.isEmpty()) return

        if (linkUrl.startsWith("http", ignoreCase = true)) {
            val url = URL(linkUrl)
            UrlRequest(url)
            webView.loadUrl(linkUrl)
        } else {
            webView.loadUrl("file://${linkUrl}")
        }
    }

    /**
     * Back steps through WebView history and only closes the activity when there is no earlier
     * page.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从 Intent 中获取参数
        linkUrl = intent.getStringExtra(EXTRA_LINK) ?: ""
        navName = intent.getStringExtra(EXTRA_NAV_NAME) ?: ""
        // Missing flags default to true, matching the defaults of start.
        isNavBar = intent.getBooleanExtra(EXTRA_IS_NAV_BAR, true)
        isProgressBar = intent.getBooleanExtra(EXTRA_IS_PROGRESS_BAR, true)

        // 设置布局
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // The inflated title bar sits above the WebView in the vertical layout, and its
        // dialog_cancel image closes the activity.
        val titleLayout: View  = LayoutInflater.from(this).inflate(R.layout.title_bar, layout, false)
        layout.addView(titleLayout)
        titleLayout.findViewById<ImageView>(R.id.dialog_cancel)?.setOnClickListener {
            finish()
        }
        // 设置标题栏
        if (isNavBar) {
            // The theme's action bar is separate from the inflated title bar; the safe calls skip
            // these steps when the theme has none.
            supportActionBar?.show()
            supportActionBar?.title = navName
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else {
            supportActionBar?.hide()
        }

        // webView is lateinit, so it must be assigned before loadPage, onBackPressed or onDestroy
        // touch it.
        webView = createWebView()
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout.addView(webView, params)
        setContentView(layout)

        loadPage()
    }

    override fun onDestroy() {
        // Destroys the WebView before the activity's own teardown so its resources are released.
        webView.destroy()
        super.onDestroy()
    }

    /**
     * The up arrow shown when isNavBar is true closes this page rather than going to a parent
     * activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
