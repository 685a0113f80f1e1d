/*
 * Base for sized, transparent dialog fragments: onCreateView inflates the subclass layout from
 * getLayoutId and hands it to initView, and onStart then sizes the window to getWidth by
 * getHeight. show and dismissByTag look up the tag in the FragmentManager first, so a dialog
 * tagged the same is not added twice and dismissal only runs while that tag is present.
 */
package com.quadalin.wannengcamera.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

abstract class BaseDialogFragment : DialogFragment() {

    private lateinit var dialogView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clearing the window background leaves only the inflated layout's own background visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogView = inflater.inflate(getLayoutId(), container, false)
        initView(dialogView)
        return dialogView
    }

    open fun initView(view: View) {

    }

    abstract fun getLayoutId(): Int

    abstract fun getHeight(): Int
    abstract fun getWidth(): Int

    override fun onStart() {
        val mWindow = dialog!!.window
        // The window exists by onStart, so the subclass size is applied here; dialog!! throws if
        // this fragment has no dialog.
        mWindow!!.setLayout(getWidth(), getHeight())
        super.onStart()
    }

    /**
     * 隐藏Dialog
     */
    fun dismissByTag(manager: FragmentManager, tag: String?) {
        // The tag lookup only gates the call; it is this fragment that is dismissed, without
        // waiting for saved state.
        if (manager.findFragmentByTag(tag) == null) return
        dismissAllowingStateLoss()
    }

    /**
     * 显示 dialog
     *
     * @param manager 管理器
     * @param tag     标签
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.findFragmentByTag(tag) != null) {
            return
        }
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

}
