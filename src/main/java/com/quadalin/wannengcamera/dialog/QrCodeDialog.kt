/*
 * Shows a bottom dialog that gathers QR code watermark settings: an initiator name, a launch date,
 * which of two code variants to use, and a size. The fields are prefilled from the stored
 * QrCodeInfo, or with the current user's nickname when nothing is stored. The init block wires
 * every view and restores the saved type and size into the selection icons and seek bar. The
 * confirm button checks the labels, writes a QrCodeInfo back to PrefsStore, passes the chosen type
 * to the callback and closes the dialog. Callers construct the dialog and then call show(), which
 * creates the DialogBuilder that every dismiss relies on.
 */
package com.quadalin.wannengcamera.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.QrCodeInfo
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.PrefsStore
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.weight.TextSeekBar
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition
import com.utils.toolbox.DateUtils

@SuppressLint("SetTextI18n")
class QrCodeDialog(mActivity: AppCompatActivity, lola:String,address:String, back: (Int) -> Unit) {
    var activity = mActivity
    private val rootView: View by lazy {
        LayoutInflater.from(activity).inflate(R.layout.dialog_qrcode_type, null)
    }
    private var choiceImage: ImageView
    private var choiceBImage: ImageView
    /**
     * Stays 0 when nothing is stored, so a first-time dialog preselects only the first icon.
     */
    private var type = 0
    /**
     * Scale factor kept in sync with the seek bar; 1f is the neutral size that reset restores.
     */
    private var size = 1f
    private var choiceSelected = false
    private var choiceBSelected = false
    /**
     * Null until show() runs, so a dismiss before that does nothing.
     */
    private var dialog: DialogBuilder? = null
    init {
        val rechoiceClose = rootView.findViewById<ImageView>(R.id.qrcode_close)
        choiceBImage = rootView.findViewById(R.id.qrcode_type1)
        choiceImage = rootView.findViewById(R.id.qrcode_type2)
        val time = rootView.findViewById<TextView>(R.id.qrcode_time)
        val initiator = rootView.findViewById<TextView>(R.id.qrcode_initiator)
        val faqi = rootView.findViewById<TextView>(R.id.qrcode_initiator_hint)
        val faqiTime = rootView.findViewById<TextView>(R.id.qrcode_time_hint)
        val seekBar = rootView.findViewById<TextSeekBar>(R.id.seekBar_qrcode)
        val reset = rootView.findViewById<ImageView>(R.id.reset_qrcode)
        val info = PrefsStore.getInstance(activity).getQrCodeInfo()
        var faqiStr = info?.initiator?:""
        if (info == null) {
            val user = MyApplication.instance.userInfo
            if (user!=null) faqiStr = user.nick
        }else{
            type = info.type
            size = info.size
        }
        LogUtils.e("内容："+info)
        // The start index is the length of the label prefix (4 for "发起人：", 5 for "发起日期："), so the
        // styled range begins right after it.
        setLabel(initiator,"发起人："+faqiStr,4)
        setLabel(time,"发起日期："+(info?.launchDate?:""),5)
        initiator.setOnClickListener {
            val str = initiator.text.toString()
            // Drops the 4-character prefix so RecognizeDialog receives only the current name.
            val sub = str.subSequence(4,str.length).toString()
            val mDialog = RecognizeDialog(activity,2,sub){ _: Boolean, s: String ->
                setLabel(initiator,"发起人："+s,4)
                faqi.visibility = View.GONE
            }
            mDialog.show()
        }
        time.setOnClickListener {
            val zs = DataUtils.selectedFlags
            WatermarkUtils.showDatePicker(activity,zs, DateUtils.WATER_82_DATE_FORMAT){
                setLabel(time,"发起日期："+it,5)
                faqiTime.visibility = View.GONE
            }
        }
        rootView.findViewById<TextView>(R.id.qrcode_open).setOnClickListener {
            // type: 0 = type1 only, 1 = type2 only, 2 = both
            if (choiceBSelected || choiceSelected){
                type = if (choiceBSelected && !choiceSelected){
                    0
                }else if (!choiceBSelected && choiceSelected){
                    1
                }else{
                    2
                }
            }else{
                ToastUtils.showShort("请选择二维码类型")
                return@setOnClickListener
            }
            // Reuses and changes the stored object when one exists, and builds a new one
            // otherwise.
            val newInfo = info?:QrCodeInfo()
            var tempStr = initiator.text.toString().trim()
            // Taking the text after the prefix assumes the label still starts with "发起人：";
            // setLabel keeps it that way.
            newInfo.initiator = tempStr.subSequence(4,tempStr.length).toString()
            tempStr = time.text.toString().trim()
            newInfo.launchDate = tempStr.subSequence(5,tempStr.length).toString()
            newInfo.address = address
            newInfo.lola = lola
            newInfo.type = type
            newInfo.size = size
            // A length under 5 means only the prefix is there, so the hint is shown and nothing is
            // saved or closed.
            if (initiator.text.toString().length<5){
                faqi.visibility = View.VISIBLE
                return@setOnClickListener
            }
            if (time.text.toString().length<6){
                faqiTime.visibility = View.VISIBLE
                return@setOnClickListener
            }
            LogUtils.e("保存的数据："+newInfo)
            // The data is saved before the callback runs, so the caller can read the new settings
            // from PrefsStore.
            PrefsStore.getInstance(activity).saveQrCodeInfo(newInfo)
            back(type)
            dialog?.dismiss()
        }
        rechoiceClose.setOnClickListener {
            dialog?.dismiss()
        }
        // The two toggles are independent, so both can end up off; confirm rejects that case with
        // a toast.
        choiceBImage.setOnClickListener {
            choiceBSelected = !choiceBSelected
            choiceBImage.setImageResource(if (choiceBSelected) R.mipmap.qrcode_choiceb_p else R.mipmap.qrcode_choiceb_n)
        }
        choiceImage.setOnClickListener {
            choiceSelected = !choiceSelected
            choiceImage.setImageResource(if (choiceSelected) R.mipmap.qrcode_choice_p else R.mipmap.qrcode_choice_n)
        }
        reset.setOnClickListener {
            // Progress 50 matches size 1 under the seek bar mapping: (1.0 - 0.8) * 250 = 50.
            size = 1F
            seekBar.setProgress(50)
        }
        // Any stored type other than 0 or 1 turns both icons on.
        when(type){
            0 -> {
                choiceBSelected = true
                choiceBImage.setImageResource(R.mipmap.qrcode_choiceb_p)
            }
            1 -> {
                choiceSelected = true
                choiceImage.setImageResource(R.mipmap.qrcode_choice_p)
            }
            else -> {
                choiceBSelected = true
                choiceSelected = true
                choiceBImage.setImageResource(R.mipmap.qrcode_choiceb_p)
                choiceImage.setImageResource(R.mipmap.qrcode_choice_p)
            }
        }
        seekBar.setRange(120,80)
        // progress 0..100 stands for a size of 0.8..1.2
        seekBar.setProgress(((size-0.8)*250).toInt())
        seekBar.setOnValueChangeListener {
            // The reported value is divided by 100, so a value of 110 sets size to 1.1.
            size = it.toFloat()/100}
    }

    /**
     * Sets the whole label and passes the prefix length and the text's end to
     * WatermarkUtils.applyTextStyle.
     */
    private fun setLabel(tv:TextView,str:String,start:Int){
        tv.text = str
        WatermarkUtils.applyTextStyle(tv,"#666666",start,tv.text.toString().length)
    }

    fun show() {
        // Builds a new DialogBuilder each time around the same inflated rootView; it cannot be
        // cancelled by back or outside touch, only by the close or confirm buttons.
        dialog = DialogBuilder(activity)
        dialog?.setContentView(rootView)!!.setPosition(DialogPosition.BOTTOM).setCancelable(false).setCanceledOnTouchOutside(false).show()
    }
}
