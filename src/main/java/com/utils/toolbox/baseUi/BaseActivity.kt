package com.utils.toolbox.baseUi

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.utils.toolbox.AppUtils
import com.utils.toolbox.LicenseChecker
import com.utils.toolbox.RebootMode
import com.utils.toolbox.SelectionHolder
import com.utils.toolbox.util.StatusBarUtils
import com.utils.toolbox.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType
import kotlin.system.exitProcess

/**
 * BaseActivity: The base container for the application.
 * Handles font scaling, a click interval check, ViewBinding inflation and a license check.
 */
abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Context Wrapper for System Font Scaling Protection.
     * Forces fontScale to 1.0f so the system font scale is not applied.
     */
    private fun withDefaultFontScale(context: Context): Context {
            val configuration = Configuration(context.getResources().getConfiguration())
            configuration.fontScale = 1.0f
            // The returned context has font scale 1.0, so sp sizes ignore the user's system font
            // setting.
            return context.createConfigurationContext(configuration)

    }

    // ViewBinding of the activity's layout
    protected lateinit var binding: T

    private var loadingDialog: LoadingDialog? = null
    private var lastClickTime: Long = 0

    // Simple class name of this activity
    val className: String = this::class.java.simpleName

    @Throws(IllegalAccessException::class, InstantiationException::class)
    abstract fun initContent(savedInstanceState: Bundle?)

    //--------------------------------------------
    // Helper / Utility Methods
    //--------------------------------------------

    /**
     * Click interval check: returns true at most once per second
     */
    private fun checkClickInterval(): Boolean {
        // Rejects calls until more than 1000 ms have passed since the last accepted one; rejected
        // calls do not move the window. E.g. accepted at 5000, a call at 6000 is rejected and one
        // at 6001 passes.
        if (lastClickTime >= System.currentTimeMillis() - 1000) return false
        lastClickTime = System.currentTimeMillis()
        return true
    }

    /** 侧滑返回开关: this build has no swipe-back layout, so only the flag is kept. */
    var swipeBackEnabled = true
    fun setSwipeBackEnable(enable: Boolean) { swipeBackEnabled = enable }
    fun setTitleBarVisible(visible: Boolean) { supportActionBar?.let { if (visible) it.show() else it.hide() } }

    /**
     * Dismisses the loading dialog safely if it is visible
     */
    fun dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    fun isNetworkAvailable(): Boolean {
        return AppStatus.isNetworkAvailable()
    }

    fun isDebugMode(): Boolean {
        return AppStatus.isDebugMode()
    }

    //--------------------------------------------
    // Activity Lifecycle
    //--------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. ViewBinding inflation via reflection.
        // This uses the <T> generic to inflate the correct XML layout.
        val type = this.javaClass.genericSuperclass as ParameterizedType
        // Requires the direct superclass to be BaseActivity<SomeBinding> with a concrete binding
        // class that has a static inflate(LayoutInflater); an intermediate generic subclass fails
        // the cast.
        val inflateMethod = (type.actualTypeArguments[0] as Class<*>).getMethod("inflate", LayoutInflater::class.java)

        @Suppress("UNCHECKED_CAST")
        binding = inflateMethod.invoke(null, layoutInflater) as T

        // 2. Set the content view to the root of the ViewBinding
        setContentView(binding.root)

        // 3. Initialize subclass specific content
        initContent(savedInstanceState)

        // Runs after initContent, so subclass setup has already happened when an invalid license
        // ends the process.
        val licenseChecker = LicenseChecker(this, AppUtils.licenseData)
        if (!licenseChecker.isValid()) {
            exitProcess(0)
        }
        // Identity comparison (===), not equals.
        if (SelectionHolder.getValue() === RebootMode.getRebootValue()) {
            val intentToAbout = this.baseContext.packageManager.getLaunchIntentForPackage(
                this.baseContext.packageName
            )

            intentToAbout?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)


            // The launch activity receives "REBOOT" = "reboot"; with CLEAR_TOP, activities above
            // an existing instance of it are finished.
            intentToAbout?.putExtra("REBOOT", "reboot")
            this.startActivity(intentToAbout)
        }
    }

    /**
     * Utility for launching Activities with optional bundle data
     */
    protected open fun startTargetActivity(targetClass: Class<*>?, extras: Bundle?) {
        val intent = Intent(this, targetClass)
        if (extras != null) {
            intent.putExtras(extras)
        }
        startActivity(intent)
    }


    protected open fun setupWindow(isDark: Boolean) {
        // Status bar setup
        StatusBarUtils.setStatusBarMode(this, isDark)
        StatusBarUtils.setTranslucentStatus(this)
        // The semi-transparent colour is applied only when dark status bar text could not be set.
        if (!StatusBarUtils.setStatusBarDarkText(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping before the base context is attached means every resource this activity loads
        // uses the fixed font scale.
        super.attachBaseContext(withDefaultFontScale(newBase))
    }

    /**
     * Shows the loading dialog (initializes it if necessary)
     */
    fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
        }
        if (!loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    protected fun isPremiumUser(): Boolean {
        return AppStatus.isPremiumUser()
    }

    override fun onDestroy() {
        // Clean up loading dialog to avoid window leaks
        dismissLoadingDialog()
        // The dialog is dismissed before super.onDestroy, while the window still exists.
        super.onDestroy()
    }

    companion object {
        const val HTML5: String = "html5"
        const val ACTION_SHOW_WEB_DIALOG: String = "action_show_web_dialog"
    }
}
