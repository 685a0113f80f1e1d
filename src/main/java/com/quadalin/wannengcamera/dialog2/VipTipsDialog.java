/*
 * Bottom-anchored tips dialog with an advert option, a VIP option and a close button. show() looks
 * up the views and, depending on a stored preference and the current user's VIP flag, may hide the
 * advert row; reset() then wires the clicks, which forward to the VipTipsListener without
 * dismissing, while close just dismisses.
 */
package com.quadalin.wannengcamera.dialog2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.quadalin.wannengcamera.R;
import com.quadalin.wannengcamera.base.core.BaseApplication;
import com.quadalin.wannengcamera.base.core.BaseDialog;
import com.quadalin.wannengcamera.pingtuwang.entity.UserEntity;

public class VipTipsDialog extends BaseDialog {

    private VipTipsListener listener3;

    private TextView advertView;

    private TextView vipView;

    private ImageView closeView;

    private View dividerView;

    @Override
    public void show() {
        advertView = (TextView) dialog.findViewById(R.id.tv_advert);
        vipView = (TextView) dialog.findViewById(R.id.tv_vip);
        closeView = (ImageView) dialog.findViewById(R.id.img_close);
        dividerView = (View) dialog.findViewById(R.id.view_);
        // The advert entry and its divider are hidden when the "state" preference reads "1" (also
        // its default when unset) and the current user's vip field is anything but 1; e.g. state
        // "1" with vip 0 hides them, while vip 1 keeps them.
        if("1".equals(BaseApplication.getPrefString("state","1"))
                && UserEntity.getCurUser().vip !=1){
            advertView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void reset() {
        advertView.setOnClickListener(this::onAdvertClick);
        vipView.setOnClickListener(this::onVipClick);
        closeView.setOnClickListener(this::onCloseClick);
    }

    private void onAdvertClick(View view) {
        // Expects setOnCloseListener to have been called first.
        listener3.onAdvert();
    }

    private void onVipClick(View view) {
        listener3.onVip();
    }

    private void onCloseClick(View view) {
        dismiss();
    }


    @Override
    protected void initView() {
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        setDuration(width);
        setOffsetY(height);
        setLayoutRes(R.layout.dialog_vip_tips);
        setAnimationStyle(Gravity.BOTTOM);
        setOffsetX(R.style.Dialog_Anim_Up);
        dialog.setCanceledOnTouchOutside(true);
    }

    public VipTipsDialog(Context context) {
        super(context);
    }

    public interface VipTipsListener {
        void onAdvert();

        void onVip();
    }

    public void setOnCloseListener(VipTipsListener listener) {
        listener3 = listener;
    }
}
