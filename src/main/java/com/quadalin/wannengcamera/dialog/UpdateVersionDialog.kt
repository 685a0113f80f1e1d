/*
 * Shows a non-cancelable update prompt with the version, size and release notes from a
 * CheckVersionRep, and offers either to stop reminders or to download and install the APK.
 * notRemindChecked drives the flow. The not-remind button toggles it and calls refreshViews, which
 * switches between the release-notes layout and an opt-out message. The confirm button then either
 * saves state through ShootTimeState and dismisses, or checks permission and starts the download.
 * startDownload swaps the layout for a progress bar. downloadApk saves the file under the external
 * cache dir and, on success, dismisses the dialog and opens the system installer.
 */
package com.quadalin.wannengcamera.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.ShootTimeState
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.weight.ProgressSeekBar
import com.http.httputils.HttpCallbacks
import com.http.model.CheckVersionRep
import com.zenrelor.pictureold.lib.permission.PermissionHelper
import network.api.UserApi
import java.io.File

@SuppressLint("SetTextI18n")
class UpdateVersionDialog(mContext: Context, dto: CheckVersionRep?, isShow: Boolean) : Dialog(mContext, R.style.style_dialog_40) {

    private lateinit var notRemindButton: TextView
    private lateinit var sureButton: TextView
    private lateinit var closeButton: ImageView
    private lateinit var versionLayout: LinearLayout
    private lateinit var versionImage: ImageView
    private lateinit var windView: TextView
    private lateinit var progressBar: ProgressSeekBar
    private var notRemindChecked = false
    private lateinit var titleView: TextView
    private lateinit var versionCodeView: TextView
    private lateinit var versionSizeView: TextView
    private lateinit var versionContentView: TextView
    /**
     * When isShow is false, the not-remind button stays hidden even for updates that are not
     * forced.
     */
    private var allowSkip = isShow

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.update_version_dialog, null)
        setContentView(view)
        // Back presses and outside touches cannot close the dialog. Only the close button, the
        // opt-out confirm or a finished download dismiss it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        versionCodeView = view.findViewById(R.id.version_code)
        versionSizeView = view.findViewById(R.id.version_size)
        versionContentView = view.findViewById(R.id.version_cont)
        notRemindButton = view.findViewById(R.id.version_not_remind)
        sureButton = view.findViewById(R.id.version_sure)
        progressBar = view.findViewById(R.id.version_seekbar)
        versionLayout = view.findViewById(R.id.linear_version)
        versionImage = view.findViewById(R.id.version_img)
        titleView = view.findViewById(R.id.version_title)
        windView = view.findViewById(R.id.version_wind)
        closeButton = view.findViewById(R.id.version_close)

        progressBar.visibility = View.GONE
        sureButton.setOnClickListener {
            if (notRemindChecked) {
                dismiss()
                ShootTimeState.saveState(mContext, 24, "0x123")
            } else {
                if (PermissionHelper.hasPermission(mContext)) {
                    startDownload(mContext, dto)
                } else {
                    // Requests permission with code 5 and starts the download only if the callback
                    // reports it was granted. A denial leaves the dialog unchanged.
                    PermissionHelper.requestPermission(mContext, 5) {
                        if (it) startDownload(mContext, dto)
                    }
                }
            }
        }
        notRemindButton.setOnClickListener {
            if (notRemindChecked) {
                notRemindChecked = false
                refreshViews(dto)
            } else {
                notRemindChecked = true
                // Passing null is enough here, because the notRemindChecked branch of refreshViews
                // never reads rep. Toggling back passes dto so the release notes are restored.
                refreshViews(null)
            }
        }
        closeButton.setOnClickListener { dismiss() }
        refreshViews(dto)
    }

    private fun refreshViews(rep: CheckVersionRep?) {
        versionImage.visibility = if (notRemindChecked) View.GONE else View.VISIBLE
        titleView.visibility = if (notRemindChecked) View.GONE else View.VISIBLE
        versionCodeView.visibility = if (notRemindChecked) View.GONE else View.VISIBLE
        versionSizeView.visibility = if (notRemindChecked) View.GONE else View.VISIBLE
        windView.visibility = if (notRemindChecked) View.VISIBLE else View.GONE
        notRemindButton.text = if (notRemindChecked) "取消" else "不在提醒"
        sureButton.text = if (notRemindChecked) "我知道了" else "立即体验"
        if (notRemindChecked) {
            versionContentView.text = "您已选择了不再提醒，如有新版本需要点击关于我们>版本检测手动更新"
            notRemindButton.setBackgroundResource(R.drawable.water_hint_shape)
            notRemindButton.text = ("取消")
            sureButton.text = ("我知道了")
        } else if (rep != null) {
            // apk_size must parse as a number and is divided by 1024 before formatting with one
            // digit. For example, "20480" becomes 20.0 and then gets "M" appended; an empty or
            // null size shows nothing.
            val str_size = if (rep.apk_size.isNullOrEmpty()) "" else WatermarkUtils.formatNumber(rep.apk_size.toDouble() / 1024, 1) + "M"
            versionCodeView.text = ("V" + rep.new_version)
            versionSizeView.text = (str_size)
            versionContentView.text = ("更新内容：\n" + rep.description)
            // forceUpdate "1" hides both the not-remind and close buttons, which leaves confirm as
            // the only way forward. In the opt-out branch these visibilities are not touched, so
            // they keep their last values.
            notRemindButton.visibility = if (rep.forceUpdate == "1" || !allowSkip) View.GONE else View.VISIBLE
            closeButton.visibility = if (rep.forceUpdate == "1") View.GONE else View.VISIBLE
        }
    }

    private fun downloadApk(context: Context, url: String, bar: ProgressSeekBar) {
        val dirPath = context.getExternalCacheDir()?.getPath() + "/apk/"
        val apkFile = File(dirPath)
        if (!apkFile.exists()) {
            apkFile.mkdirs()
        }
        // The file name is the part of the url from the first "sycamera" onward. For example,
        // ".../dl/sycamera_v2.apk" gives "sycamera_v2.apk", and a url without it makes substring
        // throw.
        val fileName = url.substring(url.indexOf("sycamera", 0, false), url.length)
        LogUtils.e("下载：$dirPath > $url > $fileName")
        UserApi.getInstance().downloadFile(dirPath, fileName, url, null, object : HttpCallbacks.FileListener {
            override fun onProgress(progress: Int, message: String?) {
                // Progress goes straight to the bar that startDownload made visible.
                bar.updateProgress(progress);
            }

            override fun onError(error: String?) {
                ToastUtils.showShort(error);
                LogUtils.e("下载失败：$error")
            }

            override fun onSuccess(data: String?) {
                // dirPath already ends in "/", so this path has a double slash, which File
                // normalizes.
                val file = File("$dirPath/$fileName")
                if (file.exists()) {
                    ToastUtils.showShort("下载完成")
                    dismiss()
                    // Any exception from starting the installer is caught and ignored, after the
                    // dialog has already been dismissed.
                    try {
                        startInstallIntent(context, file)
                    } catch (e: Exception) {
                    }
                } else {
                    ToastUtils.showShort("下载失败")
                }
                LogUtils.e("下载成功： $file")
            }
        })
    }

    private fun startInstallIntent(context: Context, file: File) {
        val i = Intent()
        // NEW_TASK lets startActivity work when the context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.action = Intent.ACTION_VIEW
        val data: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            data = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        i.setDataAndType(data, "application/vnd.android.package-archive")
        context.startActivity(i)
    }

    private fun startDownload(context: Context, rep: CheckVersionRep?) {
        rep?.let {
            // Does nothing when rep is null. Otherwise it shows progress and hides the info layout
            // and close button, so the dialog cannot be closed during the download.
            progressBar.visibility = View.VISIBLE
            downloadApk(context, rep.updateUrl, progressBar)
            versionLayout.visibility = View.GONE
            closeButton.visibility = View.GONE
        }
    }
}
