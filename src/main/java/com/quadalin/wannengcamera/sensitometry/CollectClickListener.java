/*
 * Click handler for the collect entry of the header popup: it flips the locally stored collected
 * flag for the id, then sends an add-collect request whose reply is handled by
 * CollectResponseCallback.
 */
package com.quadalin.wannengcamera.sensitometry;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.config.ConfigStore;
import com.http.httputils.CameraApi;

class CollectClickListener implements View.OnClickListener {
    final HeaderBannerHolder holder;


    final String id;

    final String collect;

    final String cate;

    final ImageView ivCollect;

    final Context context;

    final PopupWindow popWindow;


    CollectClickListener(final HeaderBannerHolder holder, final String id,final String collect,
            final String cate,
            final ImageView ivCollect,
            final Context context,
            final PopupWindow popWindow) {
        this.holder = holder;
        this.id = id;
        this.collect = collect;
        this.cate = cate;
        this.ivCollect = ivCollect;
        this.context = context;
        this.popWindow = popWindow;
    }


    @Override
    public void onClick(View v) {
        // XOR with 1 flips the stored flag: collected gives 1 ^ 1 = 0, and not collected gives 0 ^
        // 1 = 1.
        int current = ConfigStore.getInstance().isCollected(id) ? 1 : 0;
        ConfigStore.getInstance().setCollected(id, current ^ 1);
        String state;
        // The requested state comes from the collect value captured when the popup was opened, not
        // from the flag just flipped: "1" sends "2", and anything else, null included, sends "1".
        if ("1".equals(collect)) {
            state = "2";
        }
        else {
            state = "1";
        }
        CameraApi.newInstance()
                 .addCollect(MyApplication.getInstance().getUserInfo().getToken(), id, state, cate,
                             new CollectResponseCallback(this, state));
    }
}
