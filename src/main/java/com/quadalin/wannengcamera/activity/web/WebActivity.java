/*
 * Hosts a single WebView page whose launch URL comes from the intent, and wires it to a JavaScript
 * bridge exposed as "app" plus a pay-method popup. The bridge calls back into this activity
 * through the two listener interfaces for loading, reloading, back navigation, payment and account
 * binding, and each of those calls is moved onto the UI thread. While the user navigates, the
 * bridge stays attached only when the page's host equals the launch URL's host. The chrome client
 * handles fullscreen video, the page title and progress, and file uploads. Uploads go through a
 * media picker whose result comes back in onActivityResult. Results of the binding requests arrive
 * through this activity's own HttpCallback methods and are told apart by tag.
 */
package com.quadalin.wannengcamera.activity.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.quadalin.wannengcamera.AgreementUrls;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.SocialUserConverter;
import com.quadalin.wannengcamera.databinding.ActivityWebBinding;
import com.quadalin.wannengcamera.fragment.BindMobileFragment;
import com.quadalin.wannengcamera.info.PayInfo;
import com.quadalin.wannengcamera.mapsearch.PayPopup;
import com.quadalin.wannengcamera.utils.ActionLogger;
import com.http.httputils.AppInfo;
import com.http.httputils.HttpCallbacks.HttpCallback;
import com.http.model.ReflectionList;
import com.http.model.SyncEntity;
import com.http.model.UserInfo;
import com.zenrelor.pictureold.lib.entity.LocalMedia;
import com.zenrelor.pictureold.lib.PicturePicker;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.toolbox.AppUtils;
import com.utils.toolbox.baseUi.BaseActivity;
import com.utils.toolbox.baseUi.GroupActivity;
import com.utils.toolbox.widget.ListPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import org.jetbrains.annotations.Nullable;
import network.api.UserApi;

public class WebActivity extends BaseActivity<ActivityWebBinding> implements View.OnClickListener, WebPayListener, WebNavigationListener, HttpCallback {
    /**
     * Created together with the activity object but configured only in initContent through
     * setActivity; any page that passes updateBridge sees it as window.app.
     */
    private  final PayWebController jsBridge = new PayWebController(this);
    private WebView webView;
    private PayPopup payPopup;
    private View customView;
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback of the page's file chooser; it is set in onShowFileChooser and cleared once
     * a selection or null has been passed back.
     */
    private ValueCallback<Uri[]> uploadMessageArray;
    /**
     * Request code shared by both picker variants; onActivityResult reads a selection only for
     * this code.
     */
    private static final int REQUEST_PICK_MEDIA = 10000;

    @Override
    public void refresh() {
        // The WebView must be touched on the main thread, so the reload is posted there; this one
        // method satisfies refresh in both listener interfaces.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.reload();
            }
        });
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void promptBind() {
        // Posted to the UI thread because showBindDialog builds and shows a popup.
        runOnUiThread(this::showBindDialog);
    }

    @Override
    public void start() {
        // Shows the loading dialog, which hideLoading, onError or the getUserInfo branch of
        // onSuccess later dismiss.
        showLoadingDialog();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // PAY_TYPE is false when the extra is absent, and it is handed to the bridge along with
        // the root layout.
        boolean isPay = getIntent().getBooleanExtra("PAY_TYPE", false);
        jsBridge.setActivity(this, binding.layout, this, isPay);

        // Created in code and added to the content container so that onDestroy can detach and
        // destroy it.
        webView = new WebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        binding.llWebviewContent.addView(webView, layoutParams);
        binding.ivWebBack.setOnClickListener(this);
        binding.ivWebRefresh.setOnClickListener(this);

        // The list order fixes the codes: tapping the first entry asks the bridge to pay with "2"
        // and the second with "1", and the popup closes before the bridge call.
        List<PayInfo> payInfos = new ArrayList<>();
        payInfos.add(new PayInfo("支付宝", R.drawable.ic_pay_alipay));
        payInfos.add(new PayInfo("微信", R.drawable.ic_pay_wechat));
        payPopup = new PayPopup(this, payInfos);
        payPopup.setOnItemClickListener(new PayPopup.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                payPopup.dismiss();
                if (position == 0) {
                    jsBridge.goToPay("2");
                } else if (position == 1) {
                    jsBridge.goToPay("1");
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; KeLeZhuan_android/" + AppUtils.getVersionName(this));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // No HTTP cache is used, and text zoom is pinned at 100 so that system font scaling does
        // not resize pages.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextZoom(100);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Bound before the first load so that the launch page has the bridge; later navigations go
        // through updateBridge.
        webView.addJavascriptInterface(jsBridge, "app");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (binding.tvWebTitle != null && !TextUtils.isEmpty(view.getTitle())) {
                    binding.tvWebTitle.setText(view.getTitle());
                }
                if (webView != null && !webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://")) {
                    boolean isInstall = AppUtils.isAppInstalled("com.tencent.mm", WebActivity.this);
                    if (isInstall) {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("未安装微信");
                    }
                    return true;
                }
                updateBridge(url);
                return false;
            }
        });
        webView.setWebChromeClient(new WebViewChromeClient());
        Intent intent = getIntent();
        if (intent != null) {
            String type = intent.getStringExtra("type");
            // A type of "vip" hides both the title bar and the action bar.
            if ("vip".equals(type)) {
                setTitleBarVisible(false);
                binding.rlActionbar.setVisibility(View.GONE);

            }
        }
        String url = intent.getStringExtra("url");
        // isRefresh is false when the extra is absent, which hides the refresh button.
        boolean isRefresh = intent.getBooleanExtra("isRefresh", false);
        binding.ivWebRefresh.setVisibility(isRefresh ? View.VISIBLE : View.GONE);
        // Only this first load carries the custom headers; links the page follows load through the
        // WebViewClient without them.
        webView.loadUrl(url, buildHeaders(url));
    }

    /**
     * Compares the target host with the launch URL's host: a match keeps "app" bound, and anything
     * else, including a URL without a host, removes it. Example: with launch host a.com, a target
     * on b.com removes the bridge, and returning to a.com binds it again.
     */
    private void updateBridge(String url) {
        String host = Uri.parse(url).getHost();
        String trustedHost = Uri.parse(getIntent().getStringExtra("url")).getHost();
        if (host != null && host.equals(trustedHost)) {
            webView.addJavascriptInterface(jsBridge, "app");
        } else {
            webView.removeJavascriptInterface("app");
        }
    }

    /**
     * Headers for the launch URL: token, channel and version are always sent, and the device id is
     * added only for non-agreement URLs when the device flag is on and the id is non-empty.
     */
    private Map<String, String> buildHeaders(String url) {
        Map<String, String> headers = new HashMap<>();
        String accessToken = AppInfo.getAccessToken();
        headers.put("access-token", accessToken);
        headers.put("channel", AppInfo.getChannel());
        headers.put("version", AppInfo.getVersion());
        boolean isAgreementUrl = AgreementUrls.isAgreementUrl(url);
        if (!isAgreementUrl) {
            boolean tcotQimei = AppInfo.isDeviceEnabled();
            if (tcotQimei) {
                String qimei = AppInfo.getDeviceId();
                if (!TextUtils.isEmpty(qimei)) {
                    headers.put("device", qimei);
                }
            }
        }
        // Status bar height passed to the page, with 15 as the fallback
        int pxValue = ReflectionList.getStatusBarHeight(WebActivity.this);
        // Example: 96 px gives 24, while anything below 4 px yields 0 and is replaced by 15.
        int dpValue = pxValue / 4;
        dpValue = dpValue == 0 ? 15 : dpValue;
        headers.put("top-h", String.valueOf(dpValue));
        return headers;
    }

    @Override
    public void goBackOnUi() {
        // Same path as the toolbar back button, posted to the UI thread for bridge callers.
        runOnUiThread(this::handleBackAction);
    }

    private void handleBackAction() {
        String url = getIntent().getStringExtra("url");
        // When the launch URL contains this page address, the stored user is refreshed before
        // leaving; otherwise back navigation runs at once.
        if (url.contains("https://web.example/cdk")) {
            fetchUserInfo();
        } else {
            onBackPressed();
        }
    }

    private void fetchUserInfo() {
        // Uses the stored token and an empty tag; back navigation happens in onFinal rather than
        // onSuccess, and onError does nothing.
        UserApi.getInstance().getUserInfo(MyApplication.getInstance().getUserInfo().getToken(), new HttpCallback() {
            @Override
            public void onSuccess(String result, String[] tags) {
                UserInfo userInfoAll = new Gson().fromJson(result, UserInfo.class);
                // The current token is copied onto the parsed user before that user replaces the
                // app-wide user info.
                userInfoAll.setToken(MyApplication.getInstance().getUserInfo().getToken());
                MyApplication.getInstance().setUserInfo(userInfoAll);
                LogUtils.e("获取用户信息：" + result);
            }

            @Override
            public void onError(int code, String msg, String[] tags) {
            }

            @Override
            public void onFinal() {
                onBackPressed();
            }
        }, "");
    }

    /**
     * Sends fullscreen video to showCustomView and hideCustomView, mirrors progress and title into
     * the toolbar, and turns file inputs into picker launches.
     */
    private class WebViewChromeClient extends WebChromeClient {
        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size frame is shown while a video loads.
            FrameLayout frameLayout = new FrameLayout(WebActivity.this);
            frameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The alert text becomes a toast and the result is confirmed at once, so the page's
            // alert call returns without a dialog.
            ToastUtils.showShort(message);
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress 100 hides the bar, and any lower value shows it again, so a new load brings
            // it back.
            if (newProgress == 100) {
                binding.pbWebviewProgress.setProgress(100);
                binding.pbWebviewProgress.setVisibility(View.GONE);
            } else {
                binding.pbWebviewProgress.setProgress(newProgress);
                binding.pbWebviewProgress.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (!TextUtils.isEmpty(title)) {
                binding.tvWebTitle.setText(title);
            }
        }

        // For Android 5.0+
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Stored so that onActivityResult can answer the page later; returning true tells the
            // WebView that the app will deliver the result.
            uploadMessageArray = filePathCallback;
            Log.e("TAG", "onShowFileChooser: " + new Gson().toJson(fileChooserParams.getAcceptTypes()));
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            boolean isOpenPic = false;
            // Any accept type that mentions an image format selects the image picker; an empty
            // list, or only empty types such as [""], falls through to the video picker.
            for (String acceptType : acceptTypes) {
                if (!TextUtils.isEmpty(acceptType) &&
                        (acceptType.contains("jpg") || acceptType.contains("gif") || acceptType.contains("jpeg") || acceptType.contains("png") || acceptType.contains("image"))) {
                    isOpenPic = true;
                    break;
                }
            }
            if (isOpenPic) {
                // Sets the shared static PickKind.current before opening the matching picker.
                com.zenrelor.pictureold.lib.config.PickKind.current = 8;
                openImagePicker();
            } else {
                com.zenrelor.pictureold.lib.config.PickKind.current = 11;
                openVideoPicker();
            }
            return true;
        }
    }

    /**
     * Image picker for up to 9 items in a 3-column grid; its result returns under
     * REQUEST_PICK_MEDIA.
     */
    private void openImagePicker() {
        PicturePicker.create(this)
                .mimeType(com.zenrelor.pictureold.lib.config.PictureMimeType.ofImage())
                .P(R.style.picture_card_point_animation_style)
                .imageSpanCount(3)
                .maxSelectNum(9)
                .selectionMode(2)
                .A(true)
                .g(false)
                .o(false)
                .s(true)
                .b(true)
                .v(100)
                .O(true)
                .l(false)
                .w(false)
                .p(true)
                .forResult(REQUEST_PICK_MEDIA);
    }

    /**
     * Same setup as openImagePicker, filtered to video, with one extra B(true) option.
     */
    private void openVideoPicker() {
        PicturePicker.create(this)
                .mimeType(com.zenrelor.pictureold.lib.config.PictureMimeType.ofVideo())
                .P(R.style.picture_card_point_animation_style)
                .imageSpanCount(3)
                .maxSelectNum(9)
                .selectionMode(2)
                .A(true)
                .B(true)
                .g(false)
                .o(false)
                .s(true)
                .b(true)
                .v(100)
                .O(true)
                .l(false)
                .w(false)
                .p(true)
                .forResult(REQUEST_PICK_MEDIA);
    }

    /**
     * Black container that holds the page's fullscreen video on top of the decor view.
     */
    static class TouchBlockLayout extends FrameLayout {
        public TouchBlockLayout(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        // Consume all touches so they do not reach the views underneath
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    private void setFullScreen(boolean enable) {
        getWindow().setFlags(enable ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second request while a view is already shown is refused by telling its callback that
        // the view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // Added to the decor view so that the video covers the whole window, including the
        // toolbar.
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new TouchBlockLayout(this);
        fullscreenContainer.addView(view, FULL_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, FULL_SCREEN_PARAMS);//全屏参数
        customView = view;
        //设置以下全屏
        setFullScreen(false);
        // Kept so that hideCustomView can notify the WebView after removing the container.
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Does nothing when no custom view is shown, so repeated hide calls have no effect.
        if (customView == null) {
            return;
        }
        setFullScreen(true);
        //当退出全屏，移除fullscreenContainer容器
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        //释放资源
        fullscreenContainer = null;
        customView = null;
        // The callback is set together with customView in showCustomView, so it is non-null here.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result for any request code answers the pending chooser callbacks with null.
        if (resultCode != Activity.RESULT_OK) {
            //设置失败 传回null否则会一直等待
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            return;
        }

        if (requestCode == REQUEST_PICK_MEDIA) {
            // Each selected item becomes a file Uri, using the real path when present and getPath
            // otherwise; two selections give a two-element array.
            List<LocalMedia> selectList = PicturePicker.obtainMultipleResult(data);
            Uri[] uris = new Uri[selectList.size()];
            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).getRealPath() != null) {
                    uris[i] = Uri.fromFile(new File(selectList.get(i).getRealPath()));
                } else {
                    uris[i] = Uri.fromFile(new File(selectList.get(i).getPath()));
                }
            }
            uploadMessageArray.onReceiveValue(uris);
            uploadMessageArray = null;
        }
    }

    @Override
    public void payByType(int payType) {
        // Only 1 and 2 reach the bridge; other values do nothing.
        runOnUiThread(() -> payWithType(payType));
    }

    @Override
    public void onPayDismiss() {

    }

    @Override
    public void onBackPressed() {
        // Before stepping back, the bridge is set for the previous history entry's URL so it
        // matches the page about to show; with no history the activity finishes and logs the page
        // exit.
        if (webView.canGoBack()) {
            WebBackForwardList history = webView.copyBackForwardList();
            updateBridge(history.getItemAtIndex(history.getCurrentIndex() - 1).getUrl());
            webView.goBack();
        } else {
            super.onBackPressed();
            ActionLogger.INSTANCE.onPageExit(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_web_back) {
            // The back icon goes through goBackOnUi, so the refresh-then-back path applies to it
            // too.
            goBackOnUi();
        } else if (id == R.id.iv_web_refresh) {
            if (webView != null) {
                webView.reload();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown order: JavaScript is switched off, the WebView is detached from its container,
        // loading is stopped, and then it is destroyed and the field cleared.
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
            binding.llWebviewContent.removeAllViews();
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onError(int code, String msg, String[] tags) {
        // Shared error path for the bind and user-info requests: it closes the loading dialog and
        // shows the message.
        dismissLoadingDialog();
        ToastUtils.showShort("" + msg);
    }

    @Override
    public void onFinal() {

    }

    @Override
    public void onSuccess(String result, String[] tags) {
        // Requests are told apart by their first tag: "bind" logs the event and asks for fresh
        // user info under tag "getUserInfo", and that response closes the loading dialog and
        // replaces the stored user, with the current token copied in.
        switch (tags[0]) {
            case "getUserInfo":
                ToastUtils.showShort("绑定成功");
                dismissLoadingDialog();
                UserInfo userInfo = new Gson().fromJson(result, UserInfo.class);
                userInfo.setToken(MyApplication.getInstance().getUserInfo().getToken());
                MyApplication.getInstance().setUserInfo(userInfo);
                break;
            case "bind":
                ActionLogger.INSTANCE.onEvent(this, "settings_page_binding_success");
                UserApi.getInstance().getUserInfo(MyApplication.getInstance().getUserInfo().getToken(), this, "getUserInfo");
                break;
        }
    }

    /**
     * The first option opens the mobile-binding screen and the second starts social login; the
     * bind result arrives in onSuccess with tag "bind".
     */
    private void showBindDialog() {
        ToastUtils.showShort("你当前是游客登录,购买会员需绑定账号");
        ActionLogger.INSTANCE.onEvent(this, "settings_page_binding");
        List<String> list = new ArrayList<>();
        list.add("绑定手机号");
        list.add("绑定微信号");
        ListPopup popup = new ListPopup(this, list);
        popup.setOnItemClickListener((view, position) -> {
            popup.dismiss();
            if (position == 0) {
                GroupActivity.Companion.launch(this, BindMobileFragment.class, new Bundle());
            } else if (position == 1) {
                loginWithWeChat();
            }
        });
        popup.showAtLocation(binding.llWebviewContent);
    }

    private void loginWithWeChat() {
        // Once the platform returns the profile, it is converted to a SyncEntity and sent to the
        // bind endpoint with tag "bind" and this activity as callback; the loading dialog shown
        // here is closed by onError or by the getUserInfo branch.
        UMShareAPI.get(WebActivity.this).getPlatformInfo(WebActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                ToastUtils.showShort("正在打开微信");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                showLoadingDialog();
                SyncEntity syncEntity = SocialUserConverter.toSyncEntity(platform, data);
                UserApi.getInstance().bindWechat(MyApplication.getInstance().getUserInfo().getToken(), syncEntity.openid, syncEntity.nickname, syncEntity.avatar, WebActivity.this, "bind");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtils.showShort("取消了");
            }
        });
    }

    /**
     * Maps the type straight to the bridge's string code; called from payByType.
     */
    private void payWithType(int payType) {
        if (payType == 2) {
            jsBridge.goToPay("2");
        } else if (payType == 1) {
            jsBridge.goToPay("1");
        }
    }
}
