/*
 * Shows the result of a save and offers follow-up actions. initContent reads the saved path, a
 * mode flag and an optional path list from the launching intent, then shows either one image or a
 * grid of up to nine, and wires the buttons to onClick. onClick dispatches by view id to closing,
 * returning to MainActivity, sharing through ShareHelper, or opening another app or its store
 * page. Share outcomes arrive through the listener set in initShareListener, and onActivityResult
 * forwards results to UMShareAPI; shareHelper must exist before either is used.
 */
package com.quadalin.wannengcamera.pingtuwang.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.activity.MainActivity;
import com.quadalin.wannengcamera.databinding.ActivityPreservationBinding;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.fileutil.ShareHelper;
import com.quadalin.wannengcamera.toast.MainThreadToast;
import com.zenrelor.pictureold.lib.permission.PermissionHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.toolbox.baseUi.BaseActivity;
import com.utils.toolbox.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class PreservationAct extends BaseActivity<ActivityPreservationBinding> implements View.OnClickListener {


    /**
     * These fields are filled by ButterKnife.bind in initContent through
     * PreservationAct_ViewBinding, so they stay non-private and are null before that call.
     */
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_path)
    TextView tv_path;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;

    @BindView(R.id.img_show)
    ImageView imgShow;
    @BindView(R.id.ll_we_chat_share)
    LinearLayout llWeChatShare;
    @BindView(R.id.ll_we_chat_moments)
    LinearLayout llWeChatMoments;
    @BindView(R.id.ll_jiu)
    LinearLayout llJiu;
    @BindView(R.id.ll_image_encryption)
    LinearLayout llImageEncryption;
    @BindView(R.id.ll_image_encryption_view)
    View llImageEncryptionView;
    @BindView(R.id.img_1)
    ImageView img1;
    @BindView(R.id.img_2)
    ImageView img2;
    @BindView(R.id.img_3)
    ImageView img3;
    @BindView(R.id.img_4)
    ImageView img4;
    @BindView(R.id.img_5)
    ImageView img5;
    @BindView(R.id.img_6)
    ImageView img6;
    @BindView(R.id.img_7)
    ImageView img7;
    @BindView(R.id.img_8)
    ImageView img8;
    @BindView(R.id.img_9)
    ImageView img9;
    private ShareHelper shareHelper;
    private String logTag = PreservationAct.class.getSimpleName();
    private TTAdNative ttAdNative;
    private String emptyText = "";
    /**
     * Released in onDestroy when non-null.
     */
    private TTNativeExpressAd expressAd;
    private String imagePath;
    private ArrayList<String> imgPathList;
    /**
     * Mode from the intent extra "type": 1 shows imgPathList in the nine-cell grid llJiu. Any
     * other value, including 0 when the extra or the whole bundle is absent, shows imagePath in
     * imgShow.
     */
    private int type;

    /**
     * Checks for a store app first so the user gets a toast rather than nothing. The intent is
     * started only if something resolves it, and any exception while building or starting it
     * becomes a toast.
     */
    private void openMarketPage() {
        if (!isMarketAvailable(this)) {
            Toast.makeText(this, "您的手机没有安装应用市场", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=com.quadalin.cassette");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
            Toast.makeText(this, "手机没有安装应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Scans every installed package for an exact name match; a null package list yields false, and
     * appPackageName must be non-null because equals is called on it.
     */
    public static boolean isAppInstalled(Context context, String appPackageName) {
        PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String name = pInfo.get(i).packageName;
                if (appPackageName.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decodes the file at imgPathList[position] and puts it into the matching grid cell, position
     * 0 into img1 through 8 into img9. For position 9 or more the file is still decoded but
     * nothing shows it. A failed decode gives null, which clears that cell.
     */
    private void loadImage(int position) {
        Bitmap myBitmap = BitmapFactory.decodeFile(imgPathList.get(position));
        switch (position) {
            case 0:
                img1.setImageBitmap(myBitmap);
                break;
            case 1:
                img2.setImageBitmap(myBitmap);
                break;
            case 2:
                img3.setImageBitmap(myBitmap);
                break;
            case 3:
                img4.setImageBitmap(myBitmap);
                break;
            case 4:
                img5.setImageBitmap(myBitmap);
                break;
            case 5:
                img6.setImageBitmap(myBitmap);
                break;
            case 6:
                img7.setImageBitmap(myBitmap);
                break;
            case 7:
                img8.setImageBitmap(myBitmap);
                break;
            case 8:
                img9.setImageBitmap(myBitmap);
                break;
            default:
                break;
        }
    }

    /**
     * Must run after ButterKnife.bind, since it dereferences the bound views.
     */
    private void bindClickListeners() {
        img_close.setOnClickListener(this);
        tv_home.setOnClickListener(this);
        tvBackHome.setOnClickListener(this);
        llWeChatShare.setOnClickListener(this);
        llWeChatMoments.setOnClickListener(this);
        llImageEncryption.setOnClickListener(this);
    }

    /**
     * Installs one listener on shareHelper. The error callback puts the throwable's message into
     * both the log and a main-thread toast.
     */
    private void initShareListener() {
        shareHelper.setShareListener(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.e(logTag, "");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Log.e(logTag, "");
                MainThreadToast.showToast("");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.e(logTag, "" + throwable.getMessage());
                MainThreadToast.showToast("" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.e(logTag, "");
                MainThreadToast.showToast("");
            }
        });
    }

    /**
     * In grid mode, loads each path of imgPathList by index, so that list must be non-null. In
     * single mode, decodes imagePath straight into imgShow on the calling thread.
     */
    private void loadImages() {
        if (type == 1) {
            for (int i = 0; i < imgPathList.size(); i++) {
                loadImage(i);
            }
        } else {
            Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
            imgShow.setImageBitmap(myBitmap);
        }
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Binding comes first because every later step here reads the bound views.
        ButterKnife.bind(this);
        setupWindow(false);
        // Top padding equal to the status bar height keeps the title bar below the status bar.
        rl_title.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imagePath = extras.getString("path");
            type = extras.getInt("type");
            imgPathList = extras.getStringArrayList("imgPathList");
            tv_path.setText("" + imagePath);
            if (type == 1) {
                llJiu.setVisibility(View.VISIBLE);
                imgShow.setVisibility(View.GONE);
            } else {
                llJiu.setVisibility(View.GONE);
                imgShow.setVisibility(View.VISIBLE);
            }
        }
        // Created before initShareListener, which sets its listener, and before any share click
        // can use it.
        shareHelper = new ShareHelper(this);
        //获取分享的监听
        initShareListener();

        loadImages();
        MyApplication.getInstance();
        // The stored "state" defaults to "1", so the encryption entry and its companion view stay
        // hidden unless a different value was saved.
        if ("1".equals(BaseApplication.getPrefString("state", "1"))) {
            llImageEncryption.setVisibility(View.GONE);
            llImageEncryptionView.setVisibility(View.GONE);
        }
        // Listeners are attached last, so no click can arrive before the mode fields and
        // shareHelper are set.
        bindClickListeners();
    }


    /**
     * 判断当前手机是否安装了应用市场
     */
    public boolean isMarketAvailable(Context context) {
        // Any activity able to handle a market: URI counts as a store. MATCH_DEFAULT_ONLY limits
        // the query to activities that accept implicit intents with the default category, and an
        // empty result gives false.
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser"));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        int size = resolveInfoList.size();
        if (size != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 权限申请
     */
    public boolean checkStoragePermission() {
        // When permission is missing, this requests it with request code 1 and returns false at
        // once, so the caller skips its action on that tap and the user must tap again once it is
        // granted.
        if (PermissionHelper.Companion.hasPermissions(this)) {
            return true;
        } else {
            PermissionHelper.Companion.requestPermissions(this, 1, PermissionHelper.RequestList.STORAGE_PERMISSION);
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to UMShareAPI so the share SDK receives results of screens it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_back_home:
                startTargetActivity(MainActivity.class, null);
                break;
            // Records an analytics event, then opens the app named by packageName through its
            // launch intent when it is installed and has one; otherwise it goes to openMarketPage.
            case R.id.ll_image_encryption:
                MobclickAgent.onEvent(this, "image_encryption");
                String packageName = "";
                if (isAppInstalled(this, packageName)) {
                    PackageManager packageManager = getPackageManager();
                    Intent start = packageManager.getLaunchIntentForPackage(packageName);
                    if (start != null) {
                        start.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(start);
                    }
                } else {
                    openMarketPage();
                }
                break;
            case R.id.ll_we_chat_share:
                MobclickAgent.onEvent(this, "share_we_chat");
                // In grid mode only the first path of imgPathList is shared. In single mode the
                // path must be non-empty and storage permission granted before sharing.
                if (type == 1) {
                    if (imgPathList.size() > 0) {
                        shareHelper.share(3, imgPathList.get(0));
                    }
                } else {
                    if (!TextUtils.isEmpty(imagePath)) {
                        if (checkStoragePermission()) {
                            shareHelper.share(3, imagePath);
                        }
                    }
                }
                break;
            case R.id.ll_we_chat_moments:
                MobclickAgent.onEvent(this, "share_we_chat_moments");
                if (type == 1) {
                    if (imgPathList.size() > 0) {
                        shareHelper.share(2, imgPathList.get(0));
                    }
                } else {
                    if (!TextUtils.isEmpty(imagePath)) {
                        if (checkStoragePermission()) {
                            shareHelper.share(2, imagePath);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the express ad only if one was assigned, before the base class tears the
        // activity down.
        if (expressAd != null) {
            expressAd.destroy();
        }
        super.onDestroy();
    }
}
