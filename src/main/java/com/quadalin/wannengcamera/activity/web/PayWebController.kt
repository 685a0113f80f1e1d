/*
 * Bridges a payment web page's JavaScript calls to native WeChat and Alipay payment and to
 * account-binding flows. The page calls recharge, which stores the chosen plan id and name and
 * asks the host listener to start payment. The host then calls goToPay, which creates an order
 * with this object as the HTTP callback. onSuccess picks WeChat or Alipay from the returned tag,
 * and Alipay's result comes back through mHandler. setActivity must run before any method that
 * uses activity or tipDialog, because those are dereferenced with !!.
 */
package com.quadalin.wannengcamera.activity.web

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.SocialUserConverter
import com.quadalin.wannengcamera.activity.SignInActivity
import com.quadalin.wannengcamera.fragment.BindMobileFragment
import com.quadalin.wannengcamera.info.PayDataInfo
import com.quadalin.wannengcamera.utils.ActionLogger
import com.http.httputils.AppInfo
import com.http.httputils.CameraApi
import com.http.httputils.HttpCallbacks
import com.http.httputils.NoticeCenter
import com.http.model.UserInfo
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.utils.toolbox.baseUi.GroupActivity
import com.utils.toolbox.dialog.ConfirmDialog
import com.utils.toolbox.payment.PayCallback
import com.utils.toolbox.payment.ToolboxHelper
import com.utils.toolbox.popup.ButtonMenuPopup
import network.api.UserApi
import com.google.gson.Gson as JsonDecoder

/**
 * Serves two roles: it is the HTTP callback for createOrder, whose tag carries the pay type, and
 * it is the PayCallback that init registers with ToolboxHelper.
 */
class PayWebController(private val modeView: WebPayListener?) : HttpCallbacks.HttpCallback, PayCallback {

    private var activity: AppCompatActivity? = null
    private var webApi: WebNavigationListener? = null

    /**
     * Only selects which event code logPayEvent receives: true sends 25 and 27, false sends 26 and
     * 28.
     */
    private var payType = false
    /**
     * recharge sets payId and payName, and later goToPay and onPay read them, so recharge has to
     * come first for the order and the success text to name a plan.
     */
    private var payId: String? = null
    private var payName: String? = null

    init {
        ToolboxHelper.register(this)
    }

    /**
     * setActivity creates this dialog, and getUserInfo shows it to guest VIP users. Its type-1
     * action opens the bind menu.
     */
    private var tipDialog: ConfirmDialog? = null

    /**
     * The view is the anchor for the bind popup. payType is kept only to choose event codes.
     */
    fun setActivity(activity: AppCompatActivity?, view: View, webApi: WebNavigationListener, payType: Boolean) {
        this.activity = activity
        this.webApi = webApi
        this.payType = payType

        tipDialog = ConfirmDialog(activity!!)
        tipDialog!!.setOnActionListener { type, _ ->
            if (type == 1) {
                val moreList: List<String> = listOf("绑定手机号", "绑定微信号")
                val popup = ButtonMenuPopup(activity, moreList)
                // Position 0 opens BindMobileFragment inside a GroupActivity, and any other
                // position starts WeChat authorization. The popup is dismissed in both cases.
                popup.setOnItemClick { v, pos ->
                    if (pos == 0) {

                        GroupActivity.start(activity, BindMobileFragment::class.java, Bundle())


                    } else {
                        bindWeChat()
                    }
                    popup.dismiss()
                }
                popup.show(view)
            }
        }

    }
    private fun bindWeChat() {
        val api = UMShareAPI.get(activity)
        val b1: UMAuthListener = object : UMAuthListener {
            override fun onStart(platform: SHARE_MEDIA) {
                ToastUtils.showShort("正在打开微信")
            }

            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                ToastUtils.showShort("失败：" + t.message)
            }

            // Converts the WeChat platform data to an openid, nickname and avatar. It then binds
            // them to the current token, and BindCallback handles the reply.
            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String?>) {
                val um = SocialUserConverter.convert(platform, data)
                UserApi.getInstance().bindWechat(
                    MyApplication.getInstance().userInfo.token,
                    um!!.openid, um.nickname, um.avatar, BindCallback(), "bind"
                )
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                Toast.makeText(activity, "取消了", Toast.LENGTH_LONG).show()
            }
        }
        api.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, b1)
    }

    /**
     * On success it copies the first tag into the cached user's bindType. It then assigns userInfo
     * back so the application-level holder keeps the change.
     */
    class BindCallback : HttpCallbacks.HttpCallback {
        override fun onSuccess(data: String?, tags: Array<out String>?) {
            val info = MyApplication.getInstance().userInfo
            info.bindType = tags!![0]
            MyApplication.getInstance().userInfo = info
            ToastUtils.showShort("绑定成功")
        }

        override fun onError(code: Int, e: String?, tags: Array<out String>?) {

            ToastUtils.showShort("" + e)
        }

        override fun onFinal() {}
    }

    /**
     * Refetches the profile and copies the current token onto the decoded object, because that
     * object replaces the cached user. It then prompts binding only when loginType is "0", the
     * user is a VIP, and isbind is not "1".
     */
    private fun getUserInfo() {
        UserApi.getInstance().getUserInfo(MyApplication.getInstance().userInfo.token, object : HttpCallbacks.HttpCallback {
            override fun onSuccess(data: String, tags: Array<out String?>) {
                val info: UserInfo = JsonDecoder().fromJson(data, UserInfo::class.java)
                info.token=MyApplication.getInstance().userInfo.token
                MyApplication.getInstance().userInfo = info
                if ("0" == info.loginType
                    && info.isVip && "1" != info.isbind) {
                    tipDialog!!.setType(1)
                    tipDialog!!.setTitleText("绑定账号")
                    tipDialog!!.setContentText("您当前是游客登录,并且购买了会员,请先绑定账号避免权益丢失!")
                    tipDialog!!.show()
                }
            }

            override fun onError(code: Int, e: String?, tags: Array<out String>?) {}

            override fun onFinal() {}
        }, "")
    }

    @JavascriptInterface
    fun backJS() {   //返回
        if (webApi != null) {
            webApi!!.goBackOnUi()
        }
    }

    @JavascriptInterface
    fun refreshJs() {
        if (webApi != null) {
            webApi!!.refresh()
        }
    }
    @JavascriptInterface
    fun GiveUp(){
        modeView!!.onPayDismiss()
    }

    /**
     * The page calls this to pick a plan. Example: on the "vivo" channel, a user with loginType
     * "0" and isbind "0" gets promptBind and nothing is stored. The same user on another channel
     * has the id and name stored, and the integer payType goes to the host.
     */
    @JavascriptInterface
    fun recharge(id: String?, payType: Int, name: String) {
        if (AppInfo.getChannel() == "vivo" && "0" == MyApplication.getInstance().userInfo.loginType
            && "1" != MyApplication.getInstance().userInfo.isbind)
        { //游客未绑定账号
            modeView!!.promptBind()
        } else {
            if (activity != null) {

                ActionLogger.logRecharge(activity!!.baseContext)
            }
            payId = id
            payName = name
            modeView!!.payByType(payType)
        }
    }

    /**
     * tags[0] is the type that goToPay passed as createOrder's last argument. "1" decodes a
     * PayOrderEntity and launches WeChat, and any other value decodes PayDataInfo and sends its
     * data string to Alipay.
     */
    override fun onSuccess(data: String, tags: Array<String>) {
        val decoder = JsonDecoder()
        if ("1" == tags[0]) { //微信支付
            val entity = decoder.fromJson(data, PayOrderEntity::class.java)
            payW(entity)
        } else {
            val info: PayDataInfo = decoder.fromJson(data, PayDataInfo::class.java)
            payV2(info.data)
        }
    }

    override fun onError(code: Int, e: String, tags: Array<String>) {
        ToastUtils.showShort("失败：$e")
    }

    /**
     * Runs after either success or error, so the loading indicator is hidden in both cases.
     */
    override fun onFinal() {
        modeView!!.hideLoading()
    }

    /**
     * Shows loading, then creates the order for the stored payId. type is passed both as the pay
     * type and as the tag that onSuccess later reads.
     */
    fun goToPay(type: String?) {
        modeView!!.start()
        CameraApi.newInstance().createOrder(payId, type, "app", MyApplication.getInstance().userInfo.token, this, type)
        ActionLogger.logPayEvent(activity!!, if (payType) 25 else 26)
    }

    /**
     * The dialog cannot be cancelled. Its single button refetches the profile, which may show the
     * bind prompt, then refreshes the host and logs 27 or 28.
     */
    override fun onPay() {
        val customDialog = ConfirmDialog(activity!!, R.layout.dialog_tips2)
        customDialog.setTitleText("支付成功")
        customDialog.setContentText("恭喜你成功开通$payName,已获取全部会员权限,感谢支持")
        customDialog.setConfirmText("确定")
        customDialog.setSingleButton(true)
        customDialog.setCancelable(false)
        customDialog.setOnResultListener { _, _ ->
            getUserInfo()
            if (modeView != null) {
                modeView!!.refresh()
            }
            ActionLogger.logPayEvent(activity!!, if (payType) 27 else 28)
        }
        customDialog.show()

    }

    /**
     * PayTask.payV2 blocks, so it runs on a new thread. The result map is posted as an
     * SDK_PAY_FLAG message to mHandler, which handles it on the looper of the thread that created
     * this controller.
     */
    fun payV2(data: String?) {
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(data, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Copies the order fields into a PayReq, turning the numeric timestamp into a string, and
     * sends it to WeChat. No result is handled in this method.
     */
    fun payW(entity: PayOrderEntity) {
        val api: IWXAPI = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        val request = PayReq()
        request.appId = entity.data.appid
        request.partnerId = entity.data.partnerid
        request.prepayId = entity.data.prepayid
        request.nonceStr = entity.data.noncestr
        request.timeStamp = entity.data.timestamp.toString()
        request.packageValue = entity.data.packageX
        request.sign = entity.data.sign
        api.sendReq(request)
    }

    /**
     * Handles only SDK_PAY_FLAG messages. Status "9000" logs success and calls
     * ToolboxHelper.notifyPaid, and any other status shows the result memo as a toast. Returning
     * false lets the Handler's own handleMessage run too.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = Handler(Handler.Callback { msg ->
        if (msg.what == SDK_PAY_FLAG) {
            val payResult = PayResult(msg.obj as Map<String, String>)
            payResult.getResult()
            val resultStatus = payResult.getResultStatus()

            //判断支付结果
            if (TextUtils.equals(resultStatus, "9000")) {
                if (activity != null) {
                    ActionLogger.logPaySuccess(activity!!.baseContext)
                }
                Log.e("ZFBPay", "1--  $payResult")
                //支付成功
                ToolboxHelper.notifyPaid()
            } else {
                ToastUtils.showShort("" + payResult.memo)
                LogUtils.e("payResult：$payResult")
            }
        }
        false
    })

    @JavascriptInterface
    fun openurl(isLogin: String, url: String?) {
        if ("1" == isLogin) {
            if (!MyApplication.getInstance().isLogin) {
                val intent = Intent(activity, SignInActivity::class.java)
                activity!!.startActivity(intent)
                return
            }
        }
        if (url!!.contains("apk")) {
            Log.e("TAG", "openurl: $url")
            val uri = Uri.parse(url.replace("%3A", ":").replace("%2F", "/"))
            val scheme = uri.scheme
            if (!"http".equals(scheme, ignoreCase = true) && !"https".equals(scheme, ignoreCase = true)) {
                return
            }
            val inte = Intent(Intent.ACTION_VIEW, uri) //打开系统浏览器或第三方浏览器
            inte.addCategory(Intent.CATEGORY_BROWSABLE)
            activity!!.startActivity(inte)
        } else {
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("url", url)
            activity!!.startActivity(intent)
        }
    }

    /**
     * Only type 1 finishes the activity, with result code 110. Other values do nothing.
     */
    @JavascriptInterface
    fun close(type: Int) {
        if (type == 1) {
            activity!!.setResult(110)
            activity!!.finish()
        }
    }

    /**
     * Indexes 1 to 5 each log their own course event name. Any other index, or a missing activity,
     * logs nothing.
     */
    @JavascriptInterface
    fun playCorse(index: Int, path: String) {
        if (activity != null) {
            when (index) {
                1 -> {
                    ActionLogger.logCourse(activity!!.baseContext, "course_first")
                }
                2 -> {
                    ActionLogger.logCourse(activity!!.baseContext, "course_second")
                }
                3 -> {
                    ActionLogger.logCourse(activity!!.baseContext, "course_Third")
                }
                4 -> {
                    ActionLogger.logCourse(activity!!.baseContext, "course_Fourth")
                }
                5 -> {
                    ActionLogger.logCourse(activity!!.baseContext, "course_Fifth")
                }
            }
        }
    }
    /**
     * Forwards to NoticeCenter so that its registered listeners are notified.
     */
    @JavascriptInterface
    fun  dropLine(){
        NoticeCenter.notifyListeners()
    }
    companion object {
        /**
         * Tags Alipay result messages so that mHandler can tell them apart from other messages.
         */
        private const val SDK_PAY_FLAG = 1
    }
}
