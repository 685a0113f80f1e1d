/*
 * A dialog fragment, sized relative to the screen, offers two choices, reports the tapped one as 0
 * or 1 through click, and then closes itself.
 */
package com.quadalin.wannengcamera.dialog

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.base.BaseDialogFragment

/**
 * 选择时间的弹出框
 */
class ChooseTimeDialog(var click: (Int) -> Unit) : BaseDialogFragment() {
    lateinit var chooseTimeView: TextView
    lateinit var divTimeView: TextView
    override fun getLayoutId(): Int = R.layout.dialog_choose_time


    override fun getHeight(): Int {
        // 0.4 of ScreenUtils.getAppScreenHeight(), truncated: 2000 gives 800.
        return (ScreenUtils.getAppScreenHeight() * 0.4).toInt()
    }

    override fun getWidth(): Int {
        // 0.7 of ScreenUtils.getScreenWidth(), truncated: 1080 gives 756.
        return (ScreenUtils.getScreenWidth() * 0.7).toInt()
    }


    override fun initView(view: View) {
        chooseTimeView = view.findViewById(R.id.tv_2)
        divTimeView = view.findViewById(R.id.tv_3)
        // tv_2 reports 0 and tv_3 reports 1. Click runs before dismissByTag with the tag
        // "ChooseTime", and requireActivity throws if the fragment is no longer attached.
        chooseTimeView.setOnClickListener {
            click(0)
            dismissByTag(requireActivity().supportFragmentManager, "ChooseTime")
        }
        divTimeView.setOnClickListener {
            click(1)
            dismissByTag(requireActivity().supportFragmentManager, "ChooseTime")
        }
    }
}
