/*
 * Shows a centered consent dialog whose text links to the user agreement and the privacy policy.
 * Each link opens WebActivity with a URL chosen by a boolean. The content view and its listeners
 * are set up in init, before show builds the DialogBuilder. Agreeing dismisses the dialog and then
 * posts onAgree to the main looper. Disagreeing only dismisses. onDismiss is wired through the
 * builder's dismiss listener in show.
 */
package com.quadalin.wannengcamera.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.quadalin.wannengcamera.AgreementUrls as AppUrls
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.activity.web.WebActivity
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

class LoginPrivacyDialog(
    private val context: Context,
    private val onAgree: () -> Unit,
    private val onDismiss: () -> Unit,
) {


    /**
     * Stays null until show runs, so dismissDialog does nothing before then.
     */
    private var dialog: DialogBuilder? = null
    private val contentView by lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_login_privacy, null)
    }

    init {
        setupPrivacyText(contentView.findViewById(R.id.login_privacy_content))
        // Because onAgree is posted rather than called directly, it runs in a later main-thread
        // message, after this click handler and the dismiss call have returned.
        contentView.findViewById<TextView>(R.id.login_privacy_agree).setOnClickListener {
            dismissDialog()
            Handler(Looper.getMainLooper()).post {
                onAgree()
            }
        }
        contentView.findViewById<TextView>(R.id.login_privacy_disagree).setOnClickListener {
            dismissDialog()
        }
    }

    /**
     * indexOf gives 7 for the user agreement keyword and 14 for the privacy keyword, so the spans
     * cover 7 to 11 and 14 to 18. If a keyword is edited so that it no longer appears in content,
     * indexOf returns -1 and setSpan throws.
     */
    private fun setupPrivacyText(textView: TextView) {
        val content = "已阅读并同意 用户协议 和 隐私政策"
        val userAgreementKeyword = "用户协议"
        val privacyPolicyKeyword = "隐私政策"
        val userAgreementIndex = content.indexOf(userAgreementKeyword)
        val privacyPolicyIndex = content.indexOf(privacyPolicyKeyword)
        val spannableString = SpannableStringBuilder(content)

        spannableString.setSpan(
            createLinkSpan(false),
            userAgreementIndex,
            userAgreementIndex + userAgreementKeyword.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            createLinkSpan(true),
            privacyPolicyIndex,
            privacyPolicyIndex + privacyPolicyKeyword.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The color comes from a separate span because the overridden updateDrawState only turns
        // off the underline and applies no link color.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#1677FF")),
            userAgreementIndex,
            userAgreementIndex + userAgreementKeyword.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#1677FF")),
            privacyPolicyIndex,
            privacyPolicyIndex + privacyPolicyKeyword.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod is what delivers taps to the ClickableSpans. The transparent
        // highlight hides the selection tint shown when a link is pressed.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
        textView.text = spannableString
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * The width is the screen width minus 36 dp, leaving 18 dp each side when centered. Back
     * presses and outside touches do not close the dialog.
     */
    fun show() {
        dialog = DialogBuilder(context)
        dialog?.setContentView(contentView)
            ?.setPosition(DialogPosition.CENTER)
            ?.setCancelable(false)
            ?.setCanceledOnTouchOutside(false)
            ?.setDimEnabled(false)
            ?.setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36f))
            ?.setOnDismissListener { onDismiss() }
            ?.show()
    }

    /**
     * privacy picks the URL: false for the user agreement link, true for the privacy policy link.
     * The activity is started from the dialog's context.
     */
    private fun createLinkSpan(privacy: Boolean): ClickableSpan {
        return object : ClickableSpan() {
            override fun onClick(view: View) {
                context.startActivity(Intent(context, WebActivity::class.java).apply {
                    putExtra("url", AppUrls.getAgreementUrl(privacy))
                })
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
    }
}
