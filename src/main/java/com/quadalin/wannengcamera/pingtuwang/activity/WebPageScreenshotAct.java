/*
 * Loads a user-typed address into a WebView, then turns the whole page into one tall image and
 * saves it as a PNG. The text shortcuts and the load button only edit and check the address;
 * loadWebPage sets pageLoaded, and the capture button needs that flag. Capture scrolls the WebView
 * from top to bottom on the UI thread and stitches each frame into capturedBitmap. A background
 * thread writes that bitmap to the camera folder, and the UI thread then opens PreservationAct
 * with the file path.
 */
package com.quadalin.wannengcamera.pingtuwang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.activity.SignInActivity;
import com.quadalin.wannengcamera.databinding.ActivityWebpageScreenshotBinding;
import com.quadalin.wannengcamera.dialog2.ProgressDialog2;
import com.quadalin.wannengcamera.toast.MainThreadToast;
import com.quadalin.wannengcamera.utils.WebNavigator;
import com.umeng.analytics.MobclickAgent;
import com.utils.toolbox.baseUi.BaseActivity;
import com.utils.toolbox.util.StatusBarUtils;

import java.io.File;
import java.io.FileOutputStream;

public class WebPageScreenshotAct extends BaseActivity<ActivityWebpageScreenshotBinding> implements View.OnClickListener {

    private ProgressDialog2 screenshotConfig;
    @BindView(R.id.ed_website)
    EditText edWebsite;
    @BindView(R.id.bt_loading)
    Button btLoading;
    @BindView(R.id.bt_intercept)
    Button btIntercept;
    @BindView(R.id.web_page)
    WebView webPage;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tx_next)
    TextView txNext;
    @BindView(R.id.tv_www)
    TextView tvWww;
    @BindView(R.id.tv_com)
    TextView tvCom;
    @BindView(R.id.tv_http)
    TextView tvHttp;
    @BindView(R.id.tv_https)
    TextView tvHttps;
    private static String TAG = "WebPageScreenshotAct";
    /**
     * Quality passed to Bitmap.compress, shared by all instances; saveBitmapToFile sets it to 100
     * when it writes PNG, whose lossless encoding ignores the value anyway.
     */
    private static int compressQuality;
    /**
     * Becomes true as soon as loadUrl has been called, not when the page finishes loading, and it
     * is never reset.
     */
    private boolean pageLoaded = false;
    /**
     * Holds the stitched image from the UI-thread capture until the background thread has written
     * it to disk.
     */
    private Bitmap capturedBitmap;

    /**
     * Always adds the suffix at the end, whatever the cursor position, then moves the cursor after
     * it; for example "example" plus ".com" gives "example.com" with the cursor at 11.
     */
    private void appendToUrl(String suffix) {
        String currentUrl = edWebsite.getText().toString();
        currentUrl = currentUrl + suffix;
        edWebsite.setText(currentUrl);
        edWebsite.setSelection(currentUrl.length());
    }

    /**
     * Measures the WebView with no size limit so it reports its natural size, lays it out at that
     * size, and draws it into a new ARGB_8888 bitmap of those dimensions.
     */
    private Bitmap drawWebViewToBitmap(WebView webView) {
        // 测量WebView
        webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // 布局WebView
        webView.layout(0, 0, webView.getMeasuredWidth(), webView.getMeasuredHeight());

        // 启用WebView的绘图缓存
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();

        // 创建Bitmap
        Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        int iHeight = webView.getMeasuredHeight();
        canvas.drawBitmap(bitmap, 0, iHeight, paint);

        // 将WebView绘制到Canvas上
        webView.draw(canvas);

        return bitmap;
    }

    /**
     * 获取屏幕的宽度（px）
     *
     * @param context 上下文
     * @return 屏幕宽px
     */
    public static int getScreenWidth(Context context) {
        int width = 0;
        // 面板的尺寸
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
            // On API levels above 13, Display.getSize writes the display size in pixels into the
            // Point, and x is the width.
            Point size = new Point();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getSize(size);
            width = size.x;
        } else {
            // Fallback for API 13 and below, which reads the width straight from Display.getWidth.
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            width = windowManager.getDefaultDisplay().getWidth();
        }
        return width;
    }

    /**
     * Builds the drawing cache, then measures and lays out the view again, and copies the full
     * measured area out of the cache. The cache is then switched off and destroyed so the next
     * call renders a fresh one. Returns null for a null view.
     */
    public static Bitmap captureViewBitmap(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // On Honeycomb and later the view keeps its current size and position; on older versions
        // it takes its natural size at the origin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                    View.MeasureSpec.EXACTLY), View.MeasureSpec
                    .makeMeasureSpec(view.getHeight(),
                            View.MeasureSpec.EXACTLY));
            view.layout((int) view.getX(), (int) view.getY(),
                    (int) view.getX() + view.getMeasuredWidth(),
                    (int) view.getY() + view.getMeasuredHeight());
        } else {
            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // The copy is taken before the cache is destroyed on the next lines, so the returned
        // bitmap does not depend on the cache.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
                view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();

        return bitmap;
    }
    /**
     * Same steps as captureViewBitmap, except the copied height leaves out the bottom padding; a
     * measured height of 1000 with paddingBottom 40 gives 960 rows.
     */
    private static Bitmap captureViewBitmapAbovePadding(View view) {
        if (view == null) {
            return null;
        }
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                    View.MeasureSpec.EXACTLY), View.MeasureSpec
                    .makeMeasureSpec(view.getHeight(),
                            View.MeasureSpec.EXACTLY));
            view.layout((int) view.getX(), (int) view.getY(),
                    (int) view.getX() + view.getMeasuredWidth(),
                    (int) view.getY() + view.getMeasuredHeight());
        } else {
            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, 0,
                view.getMeasuredWidth(), view.getMeasuredHeight()-view.getPaddingBottom());
        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();

        return bitmap;
    }

    /**
     * Captures the first screen, then scrolls one padding-free page at a time and merges each new
     * frame into a taller bitmap until the stitched height reaches the scaled content height.
     * Returns null for a null WebView, and scrolls back to the top afterwards.
     */
    public static Bitmap captureWebViewBitmap(Context context,WebView wv) {
        if (wv == null) {
            return null;
        }
        // Starts from the top so that the first frame is the start of the page.
        wv.scrollTo(0, 0);
        wv.buildDrawingCache(true);
        wv.setDrawingCacheEnabled(true);
        wv.setVerticalScrollBarEnabled(false);
        Bitmap returnedBitmap = null;
        int width = 0;
        int vh = 0;
        int h = 0;
        int absVH = 0;
        returnedBitmap = captureViewBitmapAbovePadding(wv);
        Log.i(TAG, "getWebViewBitmap: b宽===" + returnedBitmap.getWidth());
        Log.i(TAG, "getWebViewBitmap: b高===" + returnedBitmap.getHeight());
        // vh starts as the on-screen height and then tracks how far down the stitched image
        // reaches; h is the content height multiplied by the current scale, in screen pixels.
        vh= wv.getHeight();
        Log.i(TAG, "getWebViewBitmap: vh可见高度==vh" + vh);
        // 获取WebView内容总高
        h = (int) (wv.getContentHeight() * wv
                .getScale());
        Log.i(TAG, "getWebViewBitmap: th容器实际高度===" + h);
        // When the content fits in the view, the first frame already covers it and no scrolling is
        // done.
        if (h <= vh) {
            // 如果内容高度小于等于显示高度，直接获取bitmap
        } else {
            // 获取屏幕宽
            width = getScreenWidth(context);
            Log.i(TAG, "getWebViewBitmap: w获取屏幕的宽度===" + width);
            // Step size per scroll: the visible height without top and bottom padding, so
            // consecutive frames meet at the padding edge.
            absVH = vh - wv.getPaddingTop() - wv.getPaddingBottom();
            Log.i(TAG, "getWebViewBitmap: absVH绝对高度===" + absVH);

            // Example: view height 1000, no padding, content 2500. Pass 1 scrolls 1000 and grows
            // the image to 2000; pass 2 has only 500 left, scrolls 500, reaches 2500 and stops.
            do {
                Bitmap bitmap = null;
                // 内容总高度与当前显示高度比较
                if (h - vh <= absVH) {
                    // 如果内容高度小于移动高度，则滚动内容剩余的高度
                    wv.scrollBy(0, h - vh);
                    // Final step: scroll only the remaining distance so vh lands exactly on h, and
                    // keep the full frame including the bottom padding.
                    vh += h - vh;
                    bitmap = captureViewBitmap(wv);
                } else {
                    // A full step, whose frame is cropped above the bottom padding.
                    wv.scrollBy(0, absVH);
                    vh += absVH;
                    bitmap = captureViewBitmapAbovePadding(wv);
                }

                // The new frame goes at the WebView's actual scrollY and the previous image is
                // drawn over it from the top, so earlier rows win wherever the two overlap.
                returnedBitmap = mergeBitmaps(vh, width, bitmap, 0,
                        wv.getScrollY(), returnedBitmap, 0, 0);
            } while (vh < h);

        }
        // WebView 回到最顶端
        wv.scrollTo(0, 0);
        // Restores the scroll bar and drawing-cache state changed at the start of the capture.
        wv.setVerticalScrollBarEnabled(true);
        wv.setDrawingCacheEnabled(false);
        wv.destroyDrawingCache();
        return returnedBitmap;
    }

    private void loadWebPage() {
        // 从 EditText 获取要加载的网页地址
        String webUrl = edWebsite.getText().toString();
        // An empty field only shows a prompt and loads nothing.
        if(TextUtils.isEmpty(webUrl)){
            MainThreadToast.showToast("请输入或粘贴网址");
            return;
        }
        if(!webUrl.contains("http://") && !webUrl.contains("https://")){
            webUrl = "http://" + webUrl;
        }
        if(webUrl.contains(" ")){
            String varString = "http://";
            if(webUrl.contains("https://"))
                varString = "https://";
            webUrl = webUrl.substring(webUrl.indexOf(varString));
            if(webUrl.contains(" ")){
                webUrl = webUrl.substring(0,webUrl.indexOf(" "));
            }
        }
        // The whole cleaned string must match Patterns.WEB_URL, or a toast is shown and nothing
        // loads.
        if(!Patterns.WEB_URL.matcher(webUrl).matches()){
            MainThreadToast.showToast("请输入或粘贴有效网址");
            return;
        }

        // Settings are applied again on every load, before the client is set and loadUrl is
        // called.
        WebSettings webSettings = webPage.getSettings();
        webSettings.setJavaScriptEnabled(true);// 启用JavaScript
        webSettings.setUseWideViewPort(true);//启用WebView的扩展视图
        webSettings.setLoadWithOverviewMode(true);//用于设置WebView是否应以概览模式加载页面
        webSettings.setSupportZoom(true);//启用WebView对支持连续缩放或两次点击操作的检测
        webSettings.setBuiltInZoomControls(true);//设置是否应使用WebView中内置的变焦机制
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用缓存
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);// 加载图片
        webSettings.setDefaultTextEncodingName("utf-8");

        // Returning false from shouldOverrideUrlLoading keeps followed links inside this WebView
        // instead of handing them to another app.
        webPage.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Turns automatic image loading back on if anything switched it off while the page
                // was loading.
                if (!webPage.getSettings().getLoadsImagesAutomatically()) {
                    webPage.getSettings().setLoadsImagesAutomatically(true);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });
        webPage.loadUrl(webUrl);
        // Set right after the load is queued, so a capture can start before the page has finished
        // drawing.
        pageLoaded = true;

    }
    //合并Bitmap
    private static Bitmap mergeBitmaps(int newImageH, int newImageW, Bitmap background, float backX,
                              float backY, Bitmap foreground, float foreX,
                              float foreY) {
        // Returns null if either bitmap is null. Otherwise it makes a new newImageW by newImageH
        // canvas, draws the background at its offset, and draws the foreground on top; anything
        // outside the canvas is clipped.
        if (background == null || foreground == null) {
            return null;
        }

        Bitmap newBitmap = Bitmap.createBitmap(newImageW, newImageH,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(background, backX, backY, null);
        canvas.drawBitmap(foreground, foreX, foreY, null);

        canvas.save();
        canvas.restore();
        return newBitmap;
    }

    private void captureAndSaveScreenshot() {
        // The name uses the current time in milliseconds, and the ".png" extension makes
        // saveBitmapToFile pick PNG.
        String filePath = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator + "png_" + System.currentTimeMillis() + ".png";
        int contentHeight = (int) (webPage.getContentHeight() * webPage
                .getScale());
        Log.i(TAG, "getWebViewBitmap: th容器实际高度===" + contentHeight);
        // Pages whose scaled content height is more than 26200 pixels are refused with a toast
        // before any scrolling or capture.
        if(contentHeight>26200){
            MainThreadToast.showToast("网页过长,请重新加载 !!!");
            return;
        }
        // Capturing scrolls and draws the WebView, so it runs here on the UI thread; only the file
        // write moves to the worker thread.
        capturedBitmap = captureWebViewBitmap(WebPageScreenshotAct.this,webPage);
        Log.i(TAG, "pageCapture: 图片宽===" + capturedBitmap.getWidth());
        Log.i(TAG, "pageCapture: 图片高===" + capturedBitmap.getHeight());

        // 显示 loading dialog
        showLoadingDialog();
        // Any UI change from the worker thread, whether the dialog or a toast, goes through
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // On failure the dialog is dismissed, a toast is shown, and no next screen opens.
                if (!saveBitmapToFile(WebPageScreenshotAct.this, capturedBitmap, filePath)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            MainThreadToast.showToast("保存失败");
                        }
                    });
                    return;
                }
                // Sends another media scan broadcast for the same file through the application
                // context, in addition to the one saveBitmapToFile sends.
                MyApplication.getInstance();
                MyApplication.appContext2.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + filePath)));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 隐藏 loading dialog
                        dismissLoadingDialog();

                        // PreservationAct receives the saved file's absolute path under the key
                        // "path".
                        Bundle bundle = new Bundle();
                        bundle.putString("path", filePath);
                        startTargetActivity(PreservationAct.class, bundle);
                    }
                });
            }
        }).start();
    }
//    工具方法，将截图保存到文件

    public static boolean saveBitmapToFile(Context context, Bitmap bitmap, String convertSavePath) {
        // Returns false for a null bitmap, when an existing file cannot be deleted, or on any
        // exception while writing. Returns true after the file is written and a media scan
        // broadcast is sent.
        if (bitmap == null) {
            return false;
        }
        File convertSaveFile = new File(convertSavePath);
        String convertSaveFileName = convertSaveFile.getAbsolutePath();
        // Takes the text after the last dot and lowercases it: "png_1.png" gives "png". With no
        // dot, lastIndexOf returns -1, so the whole path is used and the else branch picks PNG.
        String convertSaveFileType = convertSaveFileName.substring(convertSaveFileName.lastIndexOf(".") + 1)
                .toLowerCase();
        Bitmap.CompressFormat format;
        // Only "jpg" and "jpeg" select JPEG; every other extension is written as PNG.
        if (("jpg").equals(convertSaveFileType) || ("jpeg").equals(convertSaveFileType)) {
            format = Bitmap.CompressFormat.JPEG;
        } else {
            format = Bitmap.CompressFormat.PNG;
            compressQuality = 100;//PNG不需要压缩
        }
        // An existing file at the path is deleted first, and the save stops if that fails.
        if (convertSaveFile.exists()) {
            if (!convertSaveFile.delete()) {
                //"保存的原文件删除失败"
                return false;
            }
        }
        try {
            // The finally block closes the stream even if compress or flush throws, and the catch
            // then logs the path and returns false.
            FileOutputStream saveOutputStream = new FileOutputStream(convertSaveFile);
            try {
                bitmap.compress(format, compressQuality, saveOutputStream);
                saveOutputStream.flush();
            } finally {
                saveOutputStream.close();
            }
            //将文件保存的时候广播文件变化，使在图库中能够及时看到
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(convertSaveFile)));
            return true;
        } catch (Exception e) {
            Log.e(TAG, "saveBitmapToFile failed: " + convertSavePath, e);
            return false;
        }

    }



    /**
     * Must run after ButterKnife.bind, because the bound view fields are null until then.
     */
    private void bindClickListeners() {
        btLoading.setOnClickListener(this);
        btIntercept.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        txNext.setOnClickListener(this);
        tvWww.setOnClickListener(this);
        tvCom.setOnClickListener(this);
        tvHttp.setOnClickListener(this);
        tvHttps.setOnClickListener(this);
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Fills the @BindView fields from the generated WebPageScreenshotAct_ViewBinding.
        ButterKnife.bind(this);
        // The top padding equals the status bar height, so the title bar's content sits below the
        // status bar.
        rlTitle.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_loading:
                loadWebPage();
                break;
            // Checks run in order: log the analytics event, then isDebugMode (if false, open
            // SignInActivity), then isPremiumUser (if false, open the VIP page), and only then the
            // pageLoaded flag.
            case R.id.bt_intercept:
                MobclickAgent.onEvent(this, "save_web_page_screenshot");
                if (!isDebugMode()) {
                    MainThreadToast.showToast("请先登录");
                    startActivity(new Intent(this, SignInActivity.class));
                    return;
                } else if (!isPremiumUser()) {
                    MainThreadToast.showToast("请先开通会员");
                    WebNavigator.openVipPage(this);
                    return;
                }
                if (pageLoaded) {
                    captureAndSaveScreenshot();
                } else {

                    MainThreadToast.showToast("请先加载网页");
                }
                break;
            case R.id.img_back:
                finish();
                break;
            // The four shortcut labels each append a fixed fragment through appendToUrl and do
            // nothing else.
            case R.id.tv_www:
                appendToUrl("www.");
                break;
            case R.id.tv_com:
                appendToUrl(".com");
                break;
            case R.id.tv_http:
                appendToUrl("http://");
                break;
            case R.id.tv_https:
                appendToUrl("https://");
                break;
        }
    }
}
