/*
 * Shows a centered dialog for editing one numeric value. The value starts from the stored value
 * and, when locating is allowed, can be replaced by an AMap altitude fix. The constructor binds
 * the views and installs a text watcher that keeps at most one decimal point, then starts
 * location. show() must be called afterwards to create the dialog, and dismissing it destroys the
 * location client. Confirm hands the text and the checkbox state to back. The rebuild button
 * restarts location and marks the result as refreshed.
 */
package com.quadalin.wannengcamera.mapsearch

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.zenrelor.pictureold.lib.location.LocationChecker
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

/**
 * The checkbox listener writes through to checked, so back receives the latest state; any is the
 * original value that confirm compares against.
 */
class LocationEditPopup(val context: Context,
                        titleInfo:String,
                        var any:String,
                        var checked:Boolean,
                        var back:(value:String, checked:Boolean)->Unit
) :View.OnClickListener{
    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.popup_edit_style3, null)
    /**
     * Null until show() runs, so the safe calls in onClick do nothing before the dialog exists.
     */
    var dialog: DialogBuilder?=null

    private  val rebuildView: TextView
    private  val titleView: TextView

    private  val cancelView: ImageView
    private  val sureView: TextView
    private  val valueEdit: AppCompatEditText
    private  val unitView: TextView
    private  val highlightLayout: LinearLayout
    private  val checkBox: CheckBox
    private var locationClient: AMapLocationClient?=null
    /**
     * Set by the rebuild button; once true, confirm treats the text as changed even if it equals
     * the original.
     */
    private var locationRequested:Boolean=false
    init {
        rebuildView= contentView.findViewById(R.id.rebuild)
        titleView= contentView.findViewById(R.id.dialog_title)
        cancelView= contentView.findViewById(R.id.dialog_cancel)
        sureView= contentView.findViewById(R.id.dialog_sure)
        valueEdit= contentView.findViewById(R.id.value)
        unitView= contentView.findViewById(R.id.unit)
        highlightLayout= contentView.findViewById(R.id.linear_highlight)
        checkBox= contentView.findViewById(R.id.check_box)

        cancelView.setOnClickListener(this)
        sureView.setOnClickListener(this)
        rebuildView.setOnClickListener(this)
        // Example: "1.2." has two dots, lastIndexOf gives 3, and the text becomes "1.2". The
        // cursor is then moved to the end because setText resets it.
        WatermarkUtils.addTextWatcher(valueEdit) {
           if(TextUtils.isEmpty(it))return@addTextWatcher
            if(it.length==1&&it=="."){
               //不允许小数点在第一位
                valueEdit.setText("")
                return@addTextWatcher
            }
            //判断小数点的个数
            if(countChar(it,'.')>1){
                val i: Int = it.lastIndexOf('.')
                    .toInt()
                valueEdit.setText(it.subSequence(0, i))
            }
            valueEdit.setSelection(valueEdit.text.toString().length)

        }
        // Set after the watcher is attached, so the initial value also passes through the
        // decimal-point filter.
        valueEdit.setText( DataUtils.formatValue (WatermarkUtils2.nullToEmpty(any)))
        titleView.setText(titleInfo)
        if(titleInfo=="海拔"){
            unitView.setText("米")
        }
        unitView.setVisibility(View.VISIBLE)
        // The checkbox row appears only when one of the three highlight checks in WatermarkUtils
        // is true.
        highlightLayout.setVisibility(if(WatermarkUtils.isHighlightMode()||WatermarkUtils.isHighlightWatermark()||WatermarkUtils.isHighlightTemplate()) View.VISIBLE else View.GONE)
        LogUtils.e("弹框类型："+titleInfo)
        checkBox.setChecked(checked)
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            checked=isChecked
        }
        // Location starts at construction, before show(), so a fix can overwrite the text the user
        // first sees.
        if (LocationChecker.canLocate(context)) {
            startLocation()
        }
    }

    private fun startLocation() {
        // With page index 1 no client is created, so the safe calls in the rebuild branch and the
        // dismiss listener do nothing.
        if (MyApplication.getInstance().pageIndex==1) return
        locationClient = AMapLocationClient(MyApplication.getContext())
        val option = AMapLocationClientOption()
        /**
         * 设置定位模式为高精度模式
         */
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // Continuous 3-second updates are requested, but the listener stops the client after its
        // first callback, so each start yields one fix.
        option.setInterval(3000)
        option.setOnceLocation(false)
        option.setNeedAddress(true)
        option.setHttpTimeOut(300000)
        option.setLocationCacheEnable(true)
        /**
         * 给定位客户端对象设置定位参数
         */
        locationClient!!.setLocationOption(option)
        /**
         * 设置定位回调监听
         */
        locationClient!!.setLocationListener { aMapLocation ->

            if (aMapLocation.altitude == Double.MIN_VALUE) {
                // Double.MIN_VALUE is treated as no altitude and shown as 0.0; any other altitude
                // is formatted to one decimal place.
                valueEdit.setText("0.0")
            } else {

                valueEdit.setText( WatermarkUtils.formatDouble(
                    aMapLocation.altitude,
                    1
                ))
            }

            LogUtils.e("海拔获取：" + aMapLocation.toStr())

            locationClient!!.stopLocation()

        }
        locationClient!!.startLocation()
    }



    /**
     * Linear scan over every character; returns 0 for an empty string.
     */
    fun countChar(s: String, ch: Char): Int {
        val length = s.length
        var count = 0
        for (i in 0 until length) {
            if (s[i] == ch) {
                count++
            }
        }
        return count
    }

    override fun onClick(v: View) {
        if (v == cancelView) {

            dialog?.dismiss()

        } else if (v == sureView) {

            val string = valueEdit.getText().toString()
            // If the text equals nullToEmpty(any) and rebuild was never pressed, the text is
            // passed back as is. After any edit or a rebuild press, the application's sdkVersion
            // is appended to it.
            var value=if (WatermarkUtils2.nullToEmpty(any).equals(string)&&  !locationRequested) string else (string
                    + MyApplication.getInstance().sdkVersion)
            back(value,checked)
            dialog?.dismiss()
        }else if( v==rebuildView){


            if (MyApplication.getInstance().pageIndex==1) return
            locationRequested=true
            // Reuses the client created at construction; the listener stops it again after one
            // fix.
            locationClient?.startLocation()
        }

    }


    fun show() {
        // Each call builds a new DialogBuilder and replaces the reference onClick dismisses;
        // dismissal calls onDestroy on the location client.
        dialog = DialogBuilder(context)
        dialog?.let {it.setContentView(contentView)
            .setPosition(DialogPosition.CENTER).setOnDismissListener { locationClient?.onDestroy() }.show()  }

    }



}
