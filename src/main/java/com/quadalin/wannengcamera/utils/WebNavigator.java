/*
 * Opens the sign-in screen or a WebActivity page built from the current user: the code-exchange
 * page carries the user id in its URL, and the VIP page carries the login token plus a "type"
 * extra. Only openCdkExchange checks for a signed-in user first, showing a toast and opening
 * sign-in otherwise.
 */
package com.quadalin.wannengcamera.utils;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.quadalin.wannengcamera.MyApplication;
import com.quadalin.wannengcamera.activity.SignInActivity;
import com.quadalin.wannengcamera.activity.web.WebActivity;

/**
 * 网页导航工具类，统一处理各种网页和页面跳转
 */
public class WebNavigator {

    /**
     * 打开登录页面
     * @param context 上下文
     */
    public static void openSignIn(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        context.startActivity(intent);
    }

    /**
     * 打开CDK兑换页面
     * @param mContext 上下文
     */
    public static void openCdkExchange(Context mContext) {
        if (MyApplication.getInstance().getUserInfo() == null) {
            ToastUtils.showShort("请先登录");
            openSignIn(mContext);
            return;
        }
        
        Intent intent = new Intent(mContext, WebActivity.class);
        String appUrl = "https://app.example/cdk" + "?u=" + MyApplication.getInstance().getUserInfo().getUserId();
        intent.putExtra("url", appUrl);
        mContext.startActivity(intent);
        LogUtils.e("CDK兑换码：" + appUrl);
    }

    /**
     * 打开VIP会员页面
     * @param context 上下文
     */
    public static void openVipPage(Context context) {
        Intent intent = new Intent(context, WebActivity.class);
        // getUserInfo is read here without a null check, so callers open this page only for a
        // signed-in user.
        String url = "https://app.example/v2/vip" + "?type=1"+ "&" + "token=" + MyApplication.getInstance().getUserInfo().getToken();
        intent.putExtra("url", url);
        intent.putExtra("type", "vip");
        context.startActivity(intent);
    }
}
