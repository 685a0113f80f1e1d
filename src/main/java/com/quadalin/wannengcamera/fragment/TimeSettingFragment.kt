/*
 * Lets the user choose a time unit and a start-to-end range, checks the range, saves the range and
 * unit to PrefsStore, and then returns RESULT_OK to the host activity. initViews restores the
 * saved values, wires the radio group that switches units through resetUnit, and shows the date
 * and time passed in the arguments. timer, minValue and maxValue are shared state: resetUnit sets
 * them for each unit, and the save handler checks against them.
 */
package com.quadalin.wannengcamera.fragment

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.databinding.FragmentTimeSettingBinding
import com.quadalin.wannengcamera.utils.PrefsStore
import com.utils.toolbox.baseUi.BaseFragment
import com.utils.toolbox.util.StatusBarUtils

class TimeSettingFragment : BaseFragment<FragmentTimeSettingBinding>() {
    /**
     * Unit index: 0, 1 and 2 match rb1 to rb3 and are saved under chooseTimerB.
     */
    var timer = 0
    var time: String? = ""
    var date: String? = ""
    var formateTime:String?=null
    var formateDate:String?=null
    /**
     * Bounds that the save handler enforces; resetUnit replaces them when the unit changes.
     */
    var minValue = 0
    var maxValue = 3000
    override fun initViews() {
        val titleLayoutParams: ViewGroup.LayoutParams = binding!!.viewFill.layoutParams
        // The spacer view takes the status bar height so the content below starts under it.
        titleLayoutParams.height = StatusBarUtils.getStatusBarHeight(context)//设置当前控件布局的高度
        binding!!.viewFill.layoutParams = titleLayoutParams
        binding!!.llBack.setOnClickListener { goBack() }
        binding!!.btnSave.setOnClickListener {
            // Empty or non-numeric input becomes null and is rejected with the range message.
            val a = binding!!.etStart.text.toString().toIntOrNull()
            val b = binding!!.etEnd.text.toString().toIntOrNull()
            if (a == null || b == null){
                ToastUtils.showShort("最大取值范围为${minValue}~${maxValue}")
                return@setOnClickListener
            }
            // The checks run in order; for example, start 5 and end 3 fail as start greater than
            // end, and start 0 and end 3500 in seconds pass the earlier checks but fail against
            // maxValue 3000.
            if (a == 0&&b==0){
                ToastUtils.showShort("初始时间和结束时间不能同时为0")
                return@setOnClickListener
            }
            if (a > b){
                ToastUtils.showShort("初始时间不能大于结束时间")
                return@setOnClickListener
            }
            if (a<minValue){
                ToastUtils.showShort("最大取值范围为${minValue}~${maxValue}")
                return@setOnClickListener
            }
            if (b>maxValue){
                ToastUtils.showShort("最大取值范围为${minValue}~${maxValue}")
                return@setOnClickListener
            }
            // All three values are written only after every check passes.
            PrefsStore.getInstance(appContext).putValue(PrefsStore.chooseTimerB, timer)
            PrefsStore.getInstance(appContext).putValue(PrefsStore.chooseTimeStart, a)
            PrefsStore.getInstance(appContext).putValue(PrefsStore.chooseTimeEnd, b)
            val intent = Intent()
            activity?.setResult(Activity.RESULT_OK,intent)
            goBack()
        }
        // Any change of unit overwrites both fields with that unit's defaults through resetUnit.
        binding!!.rg.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId){
                R.id.rb1-> timer = 0
                R.id.rb2-> timer = 1
                R.id.rb3-> timer = 2
            }
            resetUnit()
        }
        // The listener is already set, so checking the saved button may trigger resetUnit; the
        // saved range set below then replaces its defaults.
        timer = PrefsStore.getInstance(appContext).getValue(PrefsStore.chooseTimerB, 0) as Int
        val timerStart = PrefsStore.getInstance(appContext).getValue(PrefsStore.chooseTimeStart, -1) as Int
        val timerEnd = PrefsStore.getInstance(appContext).getValue(PrefsStore.chooseTimeEnd, -1) as Int
        when (timer) {
            0 -> binding!!.rb1.isChecked = true
            1 -> binding!!.rb2.isChecked = true
            2 -> binding!!.rb3.isChecked = true
        }
        // -1 means no range has been saved; the end value is assumed to have been saved together
        // with the start.
        if (timerStart!=-1){
            binding!!.etStart.setText("$timerStart")
            binding!!.etEnd.setText("$timerEnd")
        }
        // Missing keys give empty strings, but null arguments give null values, which the template
        // below prints as "null".
        time = arguments?.getString("time","")
        date = arguments?.getString("date","")
        formateTime = arguments?.getString("formateTime","")
        formateDate = arguments?.getString("formateDate","")
        binding!!.tvTime.text = "$date $time"
    }

  /**
   * Seconds and minutes allow 0 to 3000 with defaults 1 to 59, hours allow 0 to 300 with defaults
   * 1 to 3, and the unit label is updated to match.
   */
  private fun resetUnit() {
        when (timer) {
            0 -> {
                minValue = 0
                maxValue = 3000
                binding!!.etStart.setText("1")
                binding!!.etEnd.setText("59")
                binding!!.tvCompany.text = "秒"
            }
            1 -> {
                minValue = 0
                maxValue = 3000
                binding!!.etStart.setText("1")
                binding!!.etEnd.setText("59")
                binding!!.tvCompany.text = "分"
            }
            2 -> {
                minValue = 0
                maxValue = 300
                binding!!.etStart.setText("1")
                binding!!.etEnd.setText("3")
                binding!!.tvCompany.text = "时"
            }
        }
    }
}
