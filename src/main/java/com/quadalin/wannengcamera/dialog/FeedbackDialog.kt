/*
 * Shows a centered feedback/report dialog. The user picks one reason from a list, types a
 * description and submits it for a given waterId and cate. The inflated view is built once in init
 * and reused by show, which wraps it in a new DialogBuilder. The selected field is shared between
 * the list binding code and submit. Submitting requires a logged-in user and non-blank text. The
 * dialog closes only from the submit result lambda or the cancel button.
 */
package com.quadalin.wannengcamera.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.StoragePaths as WaterHttpApi
import com.quadalin.wannengcamera.utils.WebNavigator
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

@SuppressLint("NotifyDataSetChanged")
class FeedbackDialog(
    var context: Context,
    var waterId: String,
    var cate: String
) {

    /**
     * Zero-based index of the highlighted reason. It starts at 0, so the first reason counts as
     * chosen even if the user taps nothing.
     */
    private var selected = 0
    private var dialog: DialogBuilder? = null
    /**
     * Although lazy, this is forced at construction because init reads it, and show reuses the
     * same view.
     */
    private val mView by lazy { LayoutInflater.from(context).inflate(R.layout.feedback_dialog, null) }

    /**
     * The cancel handler reads dialog at click time, so it has nothing to dismiss until show has
     * assigned it.
     */
    init {
        mView.findViewById<TextView>(R.id.feedback_cancel)
            .setOnClickListener {
                dialog?.dismiss()
            }

        mView.findViewById<TextView>(R.id.feedback_sure)
            .setOnClickListener {
                submit()
            }

        initAdapter()
    }

    private fun initAdapter() {
        val infoList = DataUtils.textFormatter.getInfoList()
        val adapter = object : com.chad.library.b.a.c_2<String, e_2>(R.layout.item_feedback, infoList) {
            override fun B(holder: e_2, item: String) {
                val tvText = holder.Q<TextView>(R.id.feedback_title)
                tvText.text = item

                // A row is drawn highlighted (next_5_shape background, white text) only when its
                // position equals selected; every other row gets the gray shape and dark text.
                val bgId = if (selected == holder.layoutPosition) R.drawable.next_5_shape else R.drawable.shape_corner_gray
                val color = if (selected == holder.layoutPosition) "#FFFFFF" else "#333333"
                tvText.setBackgroundResource(bgId)
                tvText.setTextColor(Color.parseColor(color))
            }
        }

        // The tap lambda records the tapped position and rebinds every row, which clears the
        // previous highlight and draws the new one.
        adapter.w1 { baseQuickAdapter, view, position ->
            selected = position
            baseQuickAdapter.notifyDataSetChanged()
        }

        mView.findViewById<RecyclerView>(R.id.feedback_rv).adapter = adapter
    }

    private fun submit() {
        val editText = mView.findViewById<EditText>(R.id.feedback_reason)
        val tvHint = mView.findViewById<TextView>(R.id.feedback_hint)

        val userInfo = MyApplication.getInstance().getUserInfo()
        // Without a logged-in user, submit shows a toast, opens sign-in and sends nothing. The
        // dialog stays open.
        if (userInfo == null) {
            ToastUtils.showShort("请先登录")
            WebNavigator.openSignIn(context)
            return
        }

        // reject input made up only of whitespace
        val replace = editText.text.toString().replace("\\s*".toRegex(), "")
        // For example, "  \n " becomes empty here. The hint is shown and the field is cleared, so
        // the user sees the blank input was rejected.
        if (replace.isEmpty()) {
            tvHint.visibility = View.VISIBLE
            editText.setText("")
            return
        }

        // Reasons are sent 1-based: the third row (selected 2) is sent as 3. The text is sent as
        // typed, without the whitespace stripped above.
        WaterHttpApi.submitFeedback(waterId, selected + 1, editText.text.toString(), cate) {
            dialog?.dismiss()
        }

        LogUtils.e("举报内容：${waterId} > ${selected + 1} > ${editText.text} > ${cate}")
    }

    /**
     * Each call builds a new DialogBuilder around the same content view. It cannot be dismissed by
     * outside touch or back, so only the buttons close it.
     */
    fun show() {
        dialog = DialogBuilder(context)
        dialog?.setContentView(mView)
            ?.setPosition(DialogPosition.CENTER)
            ?.setCancelable(false)
            ?.setDimEnabled(false)
            ?.setWidth((ScreenUtils.getScreenWidth() * 0.8f).toInt())
            ?.show()
    }

}
