/*
 * Runs the other-settings screen: a spacer sized to the status bar, the app version, a push
 * switch, agreement and privacy web pages, an update check and an account-cancel page. The push
 * switch writes into a configInfo reference taken from MyApplication in initViews, and
 * onDestroyView assigns that reference back. The cancel page is started for result with code 110,
 * and a reply carrying 110 closes this screen and logs the user out. The cancel row shows only
 * while isDebugMode() returns true, and this is checked again on every resume.
 */
package com.quadalin.wannengcamera.fragment

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import com.quadalin.wannengcamera.AgreementUrls
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.web.WebActivity
import com.quadalin.wannengcamera.databinding.FragmentOtherSettingBinding
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.http.httputils.AppInfo
import com.http.model.ConfigInfo
import com.utils.toolbox.baseUi.BaseFragment
import com.utils.toolbox.util.StatusBarUtils

class OtherSettingFragment : BaseFragment<FragmentOtherSettingBinding>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    private lateinit var configInfo: ConfigInfo

    override fun initViews() {
        val layoutParams = binding.viewFill.getLayoutParams()
        // The spacer's height is set to the status bar height so the page content sits below the
        // status bar.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(context)
        binding.viewFill.setLayoutParams(layoutParams)
        configInfo = MyApplication.instance.configInfo
        binding.tvVersion.setText(AppInfo.versionName())
        bindSettingViews()
    }

    private fun bindSettingViews(){
        binding.llBack.setOnClickListener(this)
        // The saved state is applied before the listener is attached, so setting the initial state
        // does not call onCheckedChanged.
        binding.push.setChecked(configInfo.isPush)
        binding.push.setOnCheckedChangeListener(this)
        binding.xieYi.setOnClickListener(this)
        binding.yinSi.setOnClickListener(this)
        binding.cancelUser.setOnClickListener(this)
        binding.llUpdate.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_back -> goBack()
            R.id.ll_update -> WatermarkUtils.checkUpdate(appContext){

            }
            R.id.xie_yi -> {
                val intent = Intent(context, WebActivity::class.java)
                // This row passes false to getAgreementUrl. The yin_si row below relies on the
                // default argument instead.
                intent.putExtra("url", AgreementUrls.instance.getAgreementUrl(false))
                intent.putExtra("isRefresh", true)
                startActivity(intent)
            }
            R.id.yin_si -> {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", AgreementUrls.instance.getAgreementUrl())
                intent.putExtra("isRefresh", true)
                startActivity(intent)
            }
            R.id.cancel_user ->{
                val intent = Intent(context, WebActivity::class.java)
                // The current user's token is appended as a query parameter. Request code 110 must
                // match the check in onActivityResult.
                intent.putExtra("url", "https://service.example/v2/cancel?token="+MyApplication.instance.userInfo.token)
                startActivityForResult(intent, 110)
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The cancel row's visibility is recomputed on each resume rather than once in initViews.
        if(isDebugMode()){
            binding.cancelUser.visibility = View.VISIBLE
        }
        else{
            binding.cancelUser.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Assigns back the reference held since initViews, so a change made with the push switch
        // is stored on MyApplication when the view goes away.
        MyApplication.instance.configInfo = configInfo
        super.onDestroyView()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView!!.id) {
            R.id.push -> configInfo.isPush = isChecked
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must be 110. The screen goes back first, then
        // logOut(false) runs.
        if(requestCode == 110 && resultCode == 110){
            goBack()
            MyApplication.instance.logOut(false)
        }
    }
}
