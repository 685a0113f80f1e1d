/*
 * Runs the startup chain: get an app authorization, report the login, load the server config, then
 * either hand control to the caller's listener or check the user's status and open MainActivity.
 * Every network step that fails shows the same error dialog. Its retry button re-runs only the
 * step that failed, with the same arguments, and its exit button finishes the activity. Results
 * are shared through the MyApplication singleton (configInfo, serverConfig, pageIndex) and through
 * PrefsStore. The call order is authorizeAndEnter, then reportLogin and loadServerConfig, then the
 * listener or checkUserStatus, then goToMain.
 */
package com.quadalin.wannengcamera.utils

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.activity.MainActivity
import com.quadalin.wannengcamera.channel.BdVidHelper
import com.quadalin.wannengcamera.m.AppConfig
import com.http.httputils.AppInfo
import com.http.model.ConfigInfo
import com.http.model.ServerConfigModel
import com.utils.toolbox.AppUtils
import com.utils.toolbox.dialog.ConfirmDialog
import network.api.UserApi
import org.json.JSONObject

/**
 * 启动阶段的授权、服务端配置加载、用户状态检查以及进入主页的流程。
 */
class NavigationHelper {

    companion object {
        /**
         * @param mActivity 当前 activity（用作 context 与对话框 owner）。
         * @param config    授权成功后写入 access_token 与 active_time 的 ConfigInfo。
         * @param listener  服务端配置加载完成且无需检查用户状态时执行的回调。
         */
        fun authorizeAndEnter(
            mActivity: AppCompatActivity,
            config: ConfigInfo,
            listener: () -> Unit
        ) {
            // Success needs a non-blank token and an active_time above zero; anything else, such
            // as a token with active_time 0, goes to the error dialog. When the fetch gives no
            // error text, the default message is shown.
            StoragePaths.fetchAuthorize { authorize, error ->
                if (authorize != null && authorize.access_token != null && !authorize.access_token.isNullOrBlank() && authorize.active_time > 0) {
                    config.access_token = authorize.access_token
                    config.active_time = authorize.active_time
                    reportLogin(mActivity, config)
                    // The config is published on the application only after the token and
                    // active_time are written into it, and before the server config is requested.
                    MyApplication.getInstance().configInfo = config
                    loadServerConfig(mActivity, listener)
                } else {
                    showEnterError(
                        mActivity,
                        "cgibin",
                        error ?: "获取应用授权失败，是否再试一次？"
                    ) { authorizeAndEnter(mActivity, config, listener) }
                }
            }
        }

        /**
         * 初始化 SDK、清除登录状态并保存用户信息，重置拍摄设置 31–33，
         * 然后跳转到 [MainActivity] 并 finish 当前 activity。
         */
        private fun goToMain(
            mActivity: AppCompatActivity
        ) {
            MyApplication.getInstance().initSdksIfAgreed()
            clearLoginState(mActivity)
            // The user is read from PrefsStore, while clearLoginState reads the one held by
            // MyApplication; it is saved only when present.
            val userInfo = PrefsStore.getInstance(mActivity).userInfo

            if (userInfo != null) {
                AppSettings.saveUserInfo(mActivity, userInfo)
            }

            PrefsStore.getInstance(mActivity).putBoolean(13, false)

            ShootTimeState.helper.saveShootSettingString(mActivity, 31, "")
            ShootTimeState.helper.saveShootSettingString(mActivity, 32, "")
            ShootTimeState.helper.saveShootSettingString(mActivity, 33, "")

            val intent = android.content.Intent(mActivity, MainActivity::class.java)
            // finish() runs after startActivity, so pressing back from MainActivity does not
            // return to this activity.
            mActivity.startActivity(intent)
            mActivity.finish()
        }

        /**
         * Does nothing when MyApplication has no user. Otherwise it chains a template fetch into a
         * list fetch for type "0" and discards both results. It deletes the collect whose id is
         * stored in shoot setting 16, but only if that id is non-empty. Last, it sets the user's
         * token on UserApi and logs out with that token. Nothing here waits for the callbacks.
         */
        fun clearLoginState(mContext: Context) {
            val userInfo = MyApplication.getInstance().userInfo
            if (userInfo != null) {
                StoragePaths.getTemplate("0") { StoragePaths.fetchListByType("0") {} }
                val waterId = ShootTimeState.helper.getShootSetting(mContext, 16)
                if (!TextUtils.isEmpty(waterId)) {
                    StoragePaths.deleteCollect(waterId)
                }
                UserApi.getInstance().setToken(userInfo.token, null)
                StoragePaths.logout(userInfo.token)
            }
        }

        fun loadServerConfig(
            mActivity: AppCompatActivity,
            listener: () -> Unit
        ) {
            StoragePaths.fetchServerConfig(mActivity) { model: ServerConfigModel?, error: String ->
                if (model == null) {
                    // Retry re-requests only the server config; it does not authorize again.
                    showEnterError(mActivity, "config", error) { loadServerConfig(mActivity, listener) }
                    return@fetchServerConfig
                }

                if (SdkConfigUtils.isPrivacyAccepted(mActivity)) {
                    AppSettings.onPrivacyAccepted(mActivity)
                }
                // The firstStart flag is written as 1 on every successful load, not only the
                // first.
                PrefsStore.getInstance(mActivity).putValue(PrefsStore.firstStart, 1)

                MyApplication.getInstance().serverConfig = model

                val synums = model.synums
                // A missing or non-numeric synums falls back to 2. For example, "5" gives 5, while
                // "abc" or null gives 2.
                val styleId = synums?.toIntOrNull() ?: 2
                FontProvider.styleId = styleId

                MyApplication.getInstance().pageIndex = model.status

                // 存储平台配置的高德 Key
                AppConfig.amapLocationKey = model.gdkey ?: ""
                AppConfig.amapStaticMapKey = model.staticmapkey ?: ""
                // Only a mask is logged; the key values themselves never reach the log.
                LogUtils.e("高德地图定位Key：${if (model.gdkey.isNullOrEmpty()) "" else "***"}")
                LogUtils.e("高德地图静态地图Key：${if (model.staticmapkey.isNullOrEmpty()) "" else "***"}")

                // A non-VIP user with status 0 goes to the listener. A VIP user, or status 1, goes
                // through checkUserStatus, which can end in MainActivity.
                if (!MyApplication.getInstance().isVip && model.status != 1) {
                    listener()
                } else {
                    checkUserStatus(mActivity)
                }

                // Runs after either branch above, whatever the listener or the navigation has
                // already done.
                if (SdkConfigUtils.isPrivacyAccepted(mActivity)) {
                    val androidId = AppUtils.getPhoneId(MyApplication.getInstance())
                    if (model.status == 0 && model.activate == "0" && !AppUtils.isValidId(androidId)) {
                        // 状态为 0、未激活且设备 ID 无效时拉取应用配置
                        StoragePaths.fetchAppConfig(mActivity)
                    }
                }
            }
        }

        fun checkUserStatus(mActivity: AppCompatActivity) {
            val userInfo = PrefsStore.getInstance(mActivity).userInfo
            if (userInfo != null) {
                // A true result opens MainActivity. A false result shows the error dialog, whose
                // retry repeats only this check. With no stored user, MainActivity opens directly.
                StoragePaths.fetchById(userInfo.userId) { show: Boolean, error: String ->
                    if (show) {
                        goToMain(mActivity)
                    } else {
                        showEnterError(mActivity, "status", error) { checkUserStatus(mActivity) }
                    }
                }
            } else {
                goToMain(mActivity)
            }
        }

        fun reportLogin(mContext: Context, configInfo: ConfigInfo) {
            if (!SdkConfigUtils.isPrivacyAccepted(mContext)) {
                // Without privacy consent, only the token, version, channel and OS are reported;
                // the device id, channel id and bd_vid are sent as empty strings.
                AppInfo.reportAppInfo(
                    configInfo.access_token,
                    "",
                    AppUtils.getVersionName(mContext),
                    AppUtils.getChannelName(mContext),
                    AppUtils.getOsVersion(),
                    "",
                    ""
                )
                return
            }
            // bd_vid：仅百度渠道读取，其他渠道传空。
            var bdVid = ""
            val channel = AppUtils.getChannelName(mContext)
            if (channel.contains("baiduaz")){
                bdVid = BdVidHelper.get(mContext)
                // A value that mentions bd_vid is parsed as JSON and replaced by that field, which
                // becomes "" if the field is absent. Any other value is sent unchanged, and a
                // value that is not valid JSON makes the JSONObject constructor throw.
                if (bdVid.isNotEmpty() && bdVid.contains("bd_vid")){
                    val jsonObject = JSONObject(bdVid)
                    bdVid = jsonObject.optString("bd_vid")
                }
            }
            AppInfo.reportAppInfo(
                configInfo.access_token,
                AppUtils.getDeviceId(MyApplication.getInstance()),
                AppUtils.getVersionName(mContext),
                AppUtils.getChannelName(mContext),
                AppUtils.getOsVersion(),
                AppUtils.getChannelId(mContext),
                bdVid
            )
        }

        /** A message with one button; the button closes the dialog and runs listener. */
        fun showAlert(mActivity: AppCompatActivity, title: String, message: String, listener: () -> Unit) {
            val confirmDialog = ConfirmDialog(mActivity)
            confirmDialog.setTitle(title)
            confirmDialog.setMessage(message)
            confirmDialog.setSingleButton(true)
            confirmDialog.setCancelable(false)
            // Both result arguments are ignored, so the listener runs for any result.
            confirmDialog.setOnResultListener { _, _ -> listener() }
            confirmDialog.show()
        }

        fun showEnterError(
            mActivity: AppCompatActivity,
            apiType: String,
            error: String,
            listener: () -> Unit
        ) {
            // If the error text contains the customer-service phrase, the positive button switches
            // to starting the login flow instead of retrying, and the user's ID is shown on the
            // dialog. The message always ends with the API type and the user ID, which is empty
            // when there is no user.
            val hasContactText = error.contains("在线客服")
            val btnText = if (hasContactText) "在线客服" else "再试一次"
            val userInfo = MyApplication.getInstance().userInfo
            val userId = if (userInfo != null) userInfo.getUserId() else ""
            val confirmDialog = ConfirmDialog(mActivity)
            confirmDialog.setTitle("进入APP失败")
            confirmDialog.setMessage(error + " 类型：" + apiType + " ID：" + userId)
            confirmDialog.setPositiveText(btnText)
            if (hasContactText) {
                confirmDialog.setIdText("您的ID：" + userId)
            }
            confirmDialog.setNegativeText("退出应用")
            confirmDialog.setCallback { booleans: Boolean, o: Any? ->
                if (booleans) {
                    if (hasContactText) {
                        AppSettings.startLoginFlow(mActivity)
                    } else {
                        listener()
                    }
                } else {
                    // The negative button closes the activity; the retry loop ends only through
                    // success or this exit.
                    mActivity.finish()
                }
            }
            confirmDialog.show()
        }
    }
}
