/*
 * Shares an optional image file through the Umeng ShareAction to a WEIXIN target: platform 2 picks
 * WEIXIN_CIRCLE, any other value WEIXIN. For platforms 2 and 3 a toast replaces the share when
 * package com.tencent.mm is not installed. share and setShareListener only forward to share2 and
 * setListener.
 */
package com.quadalin.wannengcamera.fileutil;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.toast.MainThreadToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class ShareHelper {

    private Context context;
    private UMShareListener listener;

    public ShareHelper(Context context) {
        this.context = context;
    }

    public void setListener(UMShareListener listener) {
        this.listener = listener;
    }

    public void setShareListener(UMShareListener listener) { setListener(listener); }

    public void share(int platform, String url) { share2(platform, url); }

    public void share2(int platform, String url) {
        // context must be an Activity, or this cast throws ClassCastException.
        ShareAction shareAction = new ShareAction((Activity)context);
        SHARE_MEDIA platformTarget = SHARE_MEDIA.WEIXIN;
        // An empty or null url shares with no image attached.
        if (!TextUtils.isEmpty(url) ) {
            File file = new File(url);
            UMImage image = new UMImage(context, file);
            // The same file also serves as the thumbnail.
            image.setThumb(new UMImage(context, file));
            shareAction.withMedia(image);
        }

        if (platform == 2) {
            platformTarget = SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        // Platform values other than 2 and 3 skip the install check and share directly.
        if ((platform == 2 || platform == 3) && !CommonUtils.isPackageInstalled("com.tencent.mm")) {
            MainThreadToast.showToastRes(R.string.wechat_uninstalled);
        } else {

            // listener is null unless setListener or setShareListener was called first.
            shareAction
                    .setPlatform(platformTarget)
                    .setCallback(listener)
                    .share();
        }
    }
}
