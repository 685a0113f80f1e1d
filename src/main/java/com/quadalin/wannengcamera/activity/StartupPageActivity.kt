/*
 * Decides where the app goes at launch. initContent first requires a network connection, then
 * routeByLoginState picks a path: first-start handling by an intent extra and stored flag 13, a
 * token check once privacy was accepted, or the agreement dialogs. The token and basic-mode paths
 * pass requestPermissions as their completion callback, which may show a splash ad before
 * NavigationHelper.checkUserStatus. The config field is loaded before the methods that read it
 * run.
 */
package com.quadalin.wannengcamera.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.databinding.ActivityLoopActivityBinding
import com.quadalin.wannengcamera.dialog.AgreementDialog
import com.quadalin.wannengcamera.utils.NavigationHelper
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.SdkConfigUtils
import com.quadalin.wannengcamera.utils.TtAdHelper
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.quadalin.wannengcamera.utils.StoragePaths as WaterHttpApi
import com.http.model.ConfigInfo
import com.utils.toolbox.SelectionHolder
import com.utils.toolbox.ToolboxConstants
import com.utils.toolbox.baseUi.BaseActivity
import common.net.NetworkUtils

class StartupPageActivity : BaseActivity<ActivityLoopActivityBinding>() {
    
    /**
     * Stays null until prepareBasicMode or the returning-user branch of routeByLoginState loads
     * it.
     */
    private var config: ConfigInfo? = null

    /**
     * Setting flag 13 to true means a later first-start launch without the IS_BASIC extra skips
     * the dialogs and comes straight here.
     */
    private fun openMainActivity() {
        PrefsStore.getInstance(this).putBoolean(13, true)
        startActivity(Intent(this, BasicsPhotoMainActivity::class.java))
        finish()
    }

    private fun requestPermissions() {
        // With a token, the splash ad runs first and checkUserStatus is its completion callback;
        // without one, checkUserStatus runs at once.
        WaterHttpApi.fetchTokenStatus { hasToken ->
            if (hasToken) {
                TtAdHelper.showSplashAd(this, binding) {
                    NavigationHelper.checkUserStatus(this)
                }
            } else {
                NavigationHelper.checkUserStatus(this)
            }
        }
    }

    /**
     * Marks first start done and privacy accepted, then queues SDK setup on the root view so
     * initAfterLayout runs later on the UI thread.
     */
    private fun prepareBasicMode() {
        PrefsStore.getInstance(this).putBoolean(13, false)
        PrefsStore.getInstance(this).markFirstStartDone()
        SdkConfigUtils.setPrivacyAccepted(this)

        config = MyApplication.getInstance().getConfigInfo()
        binding.root.post { initAfterLayout() }
    }

    private fun initAfterLayout() {
        SdkConfigUtils.initSdks(this)
        NavigationHelper.authorizeAndEnter(this, config!!) { requestPermissions() }
    }

    private fun showPermissionDialog() {
        val dialog = AgreementDialog(this) { action ->
            when (action) {
                // Action 0 asks again through a second dialog whose action 2 reopens this one, so
                // the user loops until choosing main or basic mode.
                0 -> {
                    val confirm = AgreementDialog(this, true) { action ->
                        when (action) {
                            0 -> openMainActivity()
                            1 -> prepareBasicMode()
                            2 -> showPermissionDialog()
                        }
                    }
                    confirm.show()
                }
                1 -> prepareBasicMode()
            }
        }
        dialog.show()
    }

    private fun checkTokenAndLaunch() {
        val hasToken = !config?.access_token.isNullOrBlank()
        // active_time is in seconds and must lie more than 60 seconds ahead: with now at 1000,
        // 1061 passes while 1060 goes to authorizeAndEnter.
        val tokenValid = config!!.active_time > System.currentTimeMillis() / 1000 + 60

        if (hasToken && tokenValid) {
            NavigationHelper.reportLogin(this, config!!)
            NavigationHelper.loadServerConfig(this) { requestPermissions() }
        } else {
            NavigationHelper.authorizeAndEnter(this, config!!) { requestPermissions() }
        }
    }

    private fun routeByLoginState() {
        SdkConfigUtils.refreshSdkStates(this)

        if (MyApplication.getInstance().getStorage().isFirstStartUp()) {
            val hasShownSplash = PrefsStore.getInstance(this).getBoolean(13)
            // Any non-empty IS_BASIC extra forces basic mode, ahead of the stored flag.
            val isBasic = !TextUtils.isEmpty(intent.getStringExtra("IS_BASIC"))
            if (isBasic) {
                prepareBasicMode()
            } else if (hasShownSplash) {
                openMainActivity()
            } else {
                showPermissionDialog()
            }
        } else if (SdkConfigUtils.isPrivacyAccepted(this)) {
            MyApplication.getInstance().initServices()
            config = MyApplication.getInstance().getConfigInfo()
            checkTokenAndLaunch()
        } else {
            showPermissionDialog()
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            NavigationHelper.showAlert(this, "网络", "请检查手机网络连接是否正常") {
                finish()
                // Relaunching a fresh instance repeats the network check before any routing.
                startActivity(Intent(this, StartupPageActivity::class.java))
            }
            return
        }

        setupWindow(false)
        WatermarkUtils2.measureScreenSize(this)
        routeByLoginState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        SelectionHolder.setValue(ToolboxConstants.FIRST)
        super.onCreate(savedInstanceState)
    }

    // Back and home key releases are consumed on the startup page.
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return if (KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_HOME == keyCode) {
            true
        } else super.onKeyUp(keyCode, event)
    }
}
