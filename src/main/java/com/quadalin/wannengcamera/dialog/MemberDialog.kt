/*
 * Offers two ways forward: watching a reward video or opening the member page. isType picks
 * between two variants, and when true the hint and tag texts are replaced with the used-up daily
 * free photo message and the reward count from AppConfig. Each action is logged with a code that
 * depends on isType: 19, 21 and 20 when true, and 22, 23 and 24 when false, for show, upgrade and
 * reward. The dialog cannot be cancelled, so it closes only through the close icon or after a
 * reward video calls back.
 */
package com.quadalin.wannengcamera.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.m.AppConfig
import com.quadalin.wannengcamera.utils.ActionLogger
import com.quadalin.wannengcamera.utils.TtAdHelper
import com.quadalin.wannengcamera.utils.StoragePaths as WaterHttpApi
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.zenrelor.pictureold.lib.utils.FastClickGuard
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

class MemberDialog(var mContext: AppCompatActivity, var isType: Boolean) {

    private var dialog: DialogBuilder? = null

    private val mView by lazy { LayoutInflater.from(mContext).inflate(R.layout.member_dialog, null) }

    init {
        val hint = mView.findViewById<TextView>(R.id.member_hint)
        val tag = mView.findViewById<TextView>(R.id.member_tag)
        val numbers = mView.findViewById<TextView>(R.id.member_numbers)
        val upgrades = mView.findViewById<TextView>(R.id.member_upgrades)
        if (isType) {
            hint.text = "您今天免费拍照次数已用完" + "\n" + "开通会员无限制使用"
            tag.text = "免费增加" + AppConfig.rewardCount + "次"
        }
        numbers.setOnClickListener { onWatchAdClick(it) }
        upgrades.setOnClickListener { onUpgradeClick(it) }
        mView.findViewById<ImageView>(R.id.member_close).setOnClickListener { onDialogCloseClick(it) }
    }

    private fun onWatchAdClick(view: View) {
        // Only the ad button is guarded against repeated fast taps; the upgrade button is not, and
        // it leaves the dialog open.
        if (FastClickGuard.isFastClick()) return
        showRewardAd()
    }

    private fun onUpgradeClick(view: View) {
        WatermarkUtils.openMemberPage(mContext, isType)
        ActionLogger.logAction(mContext, if (isType) 21 else 23)
    }

    private fun onDialogCloseClick(view: View) {
        dialog?.dismiss()
    }

    private fun showRewardAd() {
        // Runs when the ad helper calls back: it adds the reward count with type "0" or "1"
        // according to isType, ignores that result, then dismisses and logs.
        TtAdHelper.showRewardVideoAd(mContext, isType) {
            WaterHttpApi.addRewardCount(if (isType) "0" else "1") {}
            dialog?.dismiss()
            ActionLogger.logAction(mContext, if (isType) 20 else 24)
        }
    }

    fun show() {
        ActionLogger.logAction(mContext, if (isType) 19 else 22)
        dialog = DialogBuilder(mContext)
        dialog!!.setContentView(mView).setPosition(DialogPosition.CENTER).setDimEnabled(true).setCancelable(false).show()
    }
}
