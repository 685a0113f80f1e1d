/*
 * Builds the UnifyUiConfig for the quick-login SDK's one-tap login screen, shown as a dialog sized
 * from the screen, with a close image added as a custom view. A tap on that image calls the
 * caller's CloseListener if one was given. Most resources are passed to the builder by name as
 * strings.
 */
package com.quadalin.wannengcamera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.utils.LoginUiHelper;
import com.utils.toolbox.DisplayUtils;

public class QuickLoginUiFactory {


    public static UnifyUiConfig createLoginUiConfig(Activity context, CloseListener listener) {

        // The view is 25 dp square and pinned top-right; its 30 margins are raw pixels, not dp.
        ImageView closeBtn = new ImageView(context);//关闭按钮
        closeBtn.setImageResource(R.drawable.ic_closes);
        closeBtn.setScaleType(ImageView.ScaleType.FIT_XY);
        closeBtn.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams closeBtnLp = new RelativeLayout.LayoutParams(
                DisplayUtils.dp2px(context, 25), DisplayUtils.dp2px(context, 25));
        closeBtnLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeBtnLp.topMargin = 30;
        closeBtnLp.rightMargin = 30;
        closeBtn.setLayoutParams(closeBtnLp);
        // For example, on a 1080×1920 screen k = 864 and x = 633, since 633.6 is truncated by the
        // int cast.
        int k = (int) (DisplayUtils.getScreenWidth(context) * 0.80);//弹窗尺寸
        int x = (int) (DisplayUtils.getScreenHeight(context) * 0.33);

        // "shape_white_fillet" and "ic_closes" name the same drawables used by id here, so
        // renaming those resources breaks the lookup without a compile error. The privacy checkbox
        // starts unchecked.
        return new UnifyUiConfig.Builder()
                .setBackgroundImage("shape_white_fillet")
                .setNavigationTitle("一键登录/注册")
                .setNavigationTitleColor(Color.BLACK)
                .setProtocolPageNavBackIconDrawable(ContextCompat.getDrawable(context, R.drawable.shape_white_fillet))//设置协议页面的导航栏返回图标
                .setNavigationIcon("ic_closes")
                .setHideNavigation(false)
                .setHideNavigationBackIcon(true)
                .setMaskNumberColor(Color.BLACK)
                .setMaskNumberSize(15)
                .setMaskNumberTopYOffset(20)
                .setMaskNumberXOffset(0)
                .setSloganSize(15)
                .setSloganColor(Color.BLACK)
                .setSloganTopYOffset(45)
                .setSloganXOffset(0)
                .setLoginBtnText("手机一键登录")
                .setLoginBtnTextColor(Color.WHITE)
                .setLoginBtnBackgroundRes("bg_rounded_rectangle_theme_dark")
                .setLoginBtnWidth(200)
                .setLoginBtnHeight(40)
                .setLoginBtnTextSize(15)
                .setLoginBtnXOffset(0)
                .setLoginBtnTopYOffset(80)
                .setPrivacyTextStart("我已阅读并同意")
                .setPrivacyTextColor(ContextCompat.getColor(context, R.color.gray_text))
                .setPrivacyProtocolColor(ContextCompat.getColor(context, R.color.app_theme))
                .setHidePrivacyCheckBox(false)
                .setPrivacyMarginLeft(10)
                .setPrivacyMarginRight(10)
                .setPrivacyState(false)
                .setPrivacySize(12)
                .setPrivacyBottomYOffset(10)
                .setPrivacyTextGravityCenter(false)
                .setCheckedImageName("check_on")
                .setUnCheckedImageName("check_un")
                .addCustomView(closeBtn, "close_btn", 1, new LoginUiHelper.CustomViewListener() {
                    @Override
                    public void onClick(Context context2, View view) {
                        // A null listener makes the tap do nothing.
                        if (listener != null) {
                            listener.onClose();
                        }
                    }
                })
                .setDialogMode(true, k, x, 0, 0, false)
                .build(context.getApplicationContext());
    }


    /**
     * Called only when the custom close view is tapped.
     */
    public interface CloseListener {
        void onClose();
    }
}
