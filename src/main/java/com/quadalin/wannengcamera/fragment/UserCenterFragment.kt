/*
 * Shows the stored user's id, nickname, VIP status and binding state, and handles logging out and
 * binding the account. Clicks on back, log-out and the bind label go to onClick. Log-out opens one
 * shared ConfirmDialog, and its type (0 to log out, 1 to ask for binding first) picks the branch
 * in onConfirm. Each network call passes this fragment as the callback with one tag, and onSuccess
 * acts on that tag. A "bind" success leads to refreshUserInfo, whose "getUserInfo" result replaces
 * the stored user but keeps the current token. The loading dialog opened before each request is
 * closed in onFinal.
 */
package com.quadalin.wannengcamera.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.SocialUserConverter
import com.quadalin.wannengcamera.databinding.FragmentUserCenterBinding
import com.quadalin.wannengcamera.utils.ActionLogger
import com.http.httputils.HttpCallbacks
import com.http.model.UserInfo
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.utils.toolbox.popup.MenuPopup
import com.utils.toolbox.baseUi.BaseFragment
import com.utils.toolbox.baseUi.GroupActivity
import com.utils.toolbox.util.StatusBarUtils
import com.utils.toolbox.dialog.ConfirmDialog
import com.utils.toolbox.dialog.ConfirmListener
import com.google.gson.Gson as JsonDecoder
import network.api.UserApi

/**
 * 功能:个人中心
 */
class UserCenterFragment : BaseFragment<FragmentUserCenterBinding>(), View.OnClickListener,ConfirmListener,
    HttpCallbacks.HttpCallback {
    /**
     * Created in initViews before any click listener is attached, so it is set before onClick can
     * use it; setType decides which branch onConfirm runs.
     */
    private lateinit var tipDialog: ConfirmDialog
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        //返回后刷新用户信息显示
        showUserInfo()
    }

    /**
     * The bind-phone page opened from the bind label is its own screen, so the display is
     * refreshed when this screen comes back.
     */
    override fun onResume() {
        super.onResume()
        showUserInfo()
    }

    override fun initViews() {
        ActionLogger.helper.log(requireContext(),"settings_page_personal")
        //填充状态栏高度
        binding.viewFill.layoutParams=binding.viewFill.layoutParams.also {
            // Gives the filler view the status bar's height so the content below starts under the
            // status bar; the params are assigned back so the new height takes effect.
            it.height=StatusBarUtils.getStatusBarHeight(context)
        }
        showUserInfo()
        tipDialog= ConfirmDialog(requireContext())
        tipDialog.setListener(this)
        bindClickListeners()
    }

    private fun showUserInfo() {
        //显示用户信息
        MyApplication.getInstance().getUserInfo()?.let {
            binding.tvUserId.text=it.userId.toString()
            binding.tvUserName.text=it.nick
            binding.tvUserTime.text=it.vipStatus
            // Not bound with loginType "0" shows a red prompt; every other case shows bindType in
            // gray. Only the prompt case makes the label clickable.
            if(it.isbind!="1"){
                if(it.loginType=="0"){
                    binding.tvBindNumber.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_DD4343))
                    binding.tvBindNumber.text="立即绑定"
                    binding.tvBindNumber.setOnClickListener(this)
                }else{
                    binding.tvBindNumber.setTextColor(ContextCompat.getColor(requireContext(),R.color.gray_text))
                    binding.tvBindNumber.text=it.bindType
                }
            }else{
                binding.tvBindNumber.setTextColor(ContextCompat.getColor(requireContext(),R.color.gray_text))
                binding.tvBindNumber.text=it.bindType
            }
        }
    }

    private fun bindClickListeners() {
        binding.llBack.setOnClickListener(this)
        binding.logOut.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.ll_back->{
                goBack()
            }
            R.id.log_out->{
                // Example: loginType "0", isbind "0" and a premium user get the type 1 bind
                // warning; the same user with isbind "1" gets the plain type 0 logout prompt.
                val isGuest=MyApplication.getInstance().getUserInfo().loginType=="0"
                if(isGuest && isPremiumUser() && MyApplication.getInstance().getUserInfo().isbind!="1"){
                    tipDialog.setType(1)
                    tipDialog.setTitle("绑定账号")
                    tipDialog.setMessage("您当前是游客登录,并且购买了会员,请先绑定账号避免权益丢失!")
                    tipDialog.show()
                }else{
                    tipDialog.setType(0)
                    tipDialog.setTitle("退出登录")
                    tipDialog.setMessage("是否退出登录")
                    tipDialog.show()
                }

            }
            R.id.tv_bind_number ->{
                ActionLogger.helper.log(requireContext(),"settings_page_binding")
                //选择绑定方式
                val stringList = ArrayList<String>()
                stringList?.add("绑定手机号")
                stringList?.add("绑定微信号")
                // Item positions follow the list order: 0 is phone, 1 is WeChat. Phone binding
                // here opens a separate screen, so the refresh comes from onResume.
                val menu = MenuPopup(activity, stringList)
                menu.setOnItemClickListener { view, position ->
                    menu.dismiss()
                    when (position) {
                        0 -> {
                            //绑定手机号
                            GroupActivity.start(requireContext(),BindMobileFragment::class.java, args = Bundle())
                        }

                        1 -> {
                            //绑定微信
                            loginWithWeixin()
                        }
                    }
                }
                menu.show(binding.group)
            }
        }
    }

    override fun onConfirm(type: Int, data: Any?) {
        when(type){
            0->{
                //退出登录
                showLoadingDialog()
                // The WeChat authorization is removed with no listener, so the server logout is
                // sent without waiting for that result.
                UMShareAPI.get(context).deleteOauth(activity,SHARE_MEDIA.WEIXIN,null)
                UserApi.getInstance().logout(MyApplication.getInstance().getUserInfo().token,
                    this,"logOut")
            }
            1->{
                //绑定账号
                val stringList = ArrayList<String>()
                stringList?.add("绑定手机号")
                stringList?.add("绑定微信号")
                // Here phone binding uses request code 11, and the display is refreshed in
                // onFragmentResult when that page returns.
                val menu = MenuPopup(activity, stringList)
                menu.setOnItemClickListener { view, position ->
                    menu.dismiss()
                    when (position) {
                        0 -> {
                            //绑定手机号
                            startFragmentForResult(BindMobileFragment(),11)
                        }

                        1 -> {
                            //绑定微信
                            loginWithWeixin()
                        }
                    }
                }
                menu.show(binding.group)
            }
        }
    }

    private fun loginWithWeixin() {
        // Asks WeChat for the user's profile; the callback needs this@UserCenterFragment because a
        // plain this would mean the listener object.
        UMShareAPI.get(context).getPlatformInfo(activity,SHARE_MEDIA.WEIXIN,object :UMAuthListener{
            override fun onStart(platform: SHARE_MEDIA) {
                ToastUtils.showShort("正在打开微信")
            }
            override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                // Closed by onFinal once bindWechat ends; a "bind" success then opens a second
                // loading dialog for the profile refresh.
                showLoadingDialog()
                val userEntity=SocialUserConverter.convert(platform,data)
                UserApi.getInstance().bindWechat(MyApplication.getInstance().getUserInfo().token,
                    userEntity.openid,userEntity.nickname,userEntity.avatar,
                    this@UserCenterFragment,"bind")
            }
            override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                ToastUtils.showShort("失败：" + t.message)
            }

            override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                Toast.makeText(context, "取消了", Toast.LENGTH_LONG).show()
            }

        })
    }

    override fun onSuccess(bean: String?, tags: Array<String>?) {
        // Every request in this class sends exactly one tag, and only the first tag is read here.
        when(tags!![0]){
            "logOut"->{
                MyApplication.getInstance().logOut(false)
                goBack()
            }
            "bind"->{
                //绑定成功
                //刷新用户信息
                refreshUserInfo()
            }
            "getUserInfo"->{
                // Only refreshUserInfo requests this tag, and only a "bind" success calls it, so
                // this logs a completed binding.
                ActionLogger.helper.log(requireContext(),"settings_page_binding_success")
                //刷新用户信息
                val userInfo= JsonDecoder().fromJson(bean,UserInfo::class.java)
                userInfo.token=MyApplication.getInstance().getUserInfo().token
                MyApplication.getInstance().setUserInfo(userInfo)
                showUserInfo()
            }
        }
    }

    private fun refreshUserInfo() {
        showLoadingDialog()
        UserApi.getInstance().getUserInfo(MyApplication.getInstance().getUserInfo().token,
            this,"getUserInfo")
    }

    override fun onError(code: Int, msg: String?, tags: Array<String>?) {
        // Errors only show a toast; a null message shows as "null". The loading dialog is still
        // closed in onFinal.
        ToastUtils.showShort(""+msg)
    }

    override fun onFinal() {
        dismissLoadingDialog()
    }
}
