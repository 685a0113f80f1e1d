/*
 * Builds a centered, non-cancelable dialog for editing a short label and choosing its color, with
 * a live preview in colorText. All wiring happens at construction, and show() only displays the
 * prepared view. When type is 1, the dialog takes a weather word and a temperature, joins them as
 * "text temp°C", and treats color as an index into weatherBackgrounds; otherwise it shows one
 * input and a six-column grid of color strings. Grid clicks overwrite the color property, and
 * confirming dismisses the dialog before passing the trimmed preview text and that color to back.
 */
package com.quadalin.wannengcamera.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.DataUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.quadalin.wannengcamera.utils.WatermarkUtils2
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class RemarkColorDialog(
    var mContext: AppCompatActivity,
    var content: String,
    var color: String,
    var type:Int = 0,
    back: (str:String,color:String) -> Unit

) {

    private var dialog: DialogBuilder? = null
    /**
     * Declared before the init block so it is already initialized when init reads rootView; the
     * layout is inflated once, and show() reuses that same view.
     */
    private val viewLazy = lazy {
        LayoutInflater.from(mContext).inflate(R.layout.remark_color_dialog, null)
    }

    private val rootView: View get() = viewLazy.value

    /**
     * Each call makes a new DialogBuilder, and dismissDialog only reaches the one created last.
     */
    fun show() {
        dialog = DialogBuilder(mContext)
        dialog!!.setContentView(rootView)
            .setPosition(DialogPosition.CENTER)
            .setCancelable(false)
            .show()

    }

    init {
        val  colorRecycler: RecyclerView = rootView.findViewById(R.id.recycler_color)
        val colorListener: EditText = rootView.findViewById(R.id.color_edit)
        val colorListener1: EditText = rootView.findViewById(R.id.color_edit1)
        val colorText: TextView = rootView.findViewById(R.id.color_text)
        val colorTitle: TextView = rootView.findViewById(R.id.color_title)
        val colorRl: RelativeLayout = rootView.findViewById(R.id.color_rl)
        val colorTv: TextView = rootView.findViewById(R.id.color_tv)


        WatermarkUtils2.applyFont(1,colorText)
        colorListener.hint = "请输入快速备注内容"
        if (type == 1){
            colorListener.hint = "请输入天气"
            colorListener1.hint = "请输入温度"
            colorTitle.text = "选择天气"
            colorText.textSize = 21F
            WatermarkUtils2.applyShadowLarge(colorText)
            // Splits content at its first space; the second part runs from that space up to the
            // last two characters, which are dropped. For example, "Sunny 25°C" fills "Sunny" and
            // " 25". Content of four characters or fewer, or content without a space, leaves both
            // fields empty.
            if (content.length > 4 && content.contains(" ")) {
                val tmp = content.subSequence(0,content.indexOf(" "))
                val tmp1 = content.subSequence(content.indexOf(" "),content.length - 2)
                colorListener.setText(tmp)
                colorListener1.setText(tmp1)
            }
            colorText.text = content
            // In weather mode color must be a numeric index string; toInt throws
            // NumberFormatException on anything else.
            colorText.setBackgroundResource(DataUtils.textFormatter.weatherBackgrounds()[color.toInt()])
            colorRl.setBackgroundResource(R.mipmap.dialog_weather_bg)


            val list = DataUtils.textFormatter.weatherColorList(color.toInt())
            val mAdapter = WatermarkUtils.helper.createWeatherAdapter(list).apply {
                // Every item is reset to "-1" and only the clicked one gets its position, so
                // exactly one item stays marked. The position string is stored as color, the same
                // format parsed above.
                w1 { _, _, position ->
                    /** 点击的时候只变当前点击的 */
                    for (index in O()){
                        index.oldColor = "-1"
                    }
                    O()[position].oldColor = position.toString()

                    notifyDataSetChanged()
                    colorText.setBackgroundResource(DataUtils.textFormatter.weatherBackgrounds()[position])
                    this@RemarkColorDialog.color = position.toString()
                }

            }
            colorRecycler.layoutManager = GridLayoutManager(mContext,2)
            colorRecycler.adapter = mAdapter
        }else{
            colorListener1.visibility = View.GONE
            colorTv.visibility = View.GONE

            // Selection state lives in the adapter items, and each click clears every select flag
            // before setting the clicked one.
            var list = WatermarkUtils2.buildColorOptions(color,0)
            val adapter = WatermarkUtils.helper.createColorAdapter(list)
            colorRecycler.layoutManager = GridLayoutManager(mContext,6)
            colorRecycler.adapter = adapter
            adapter.w1 { _, _, position ->
                for (value in adapter.O()){
                    value.select = false
                }
                adapter.O()[position].select = true
                adapter.notifyDataSetChanged()
                // Reads the color from list, the same list passed to the adapter, so position
                // indexes both.
                val str = list[position].color
                applyColor(colorListener, colorText, str)
                color = str
                LogUtils.e("颜色：$color")
            }

            // Styles the preview with the starting color before any click.
            applyColor(colorListener, colorText,color)
        }

        // With type 0 the preview shows the trimmed text, and its hint appears only while the text
        // is empty; any other type rebuilds the combined weather string.
        WatermarkUtils.helper.addTextChangedCallback(colorListener){ it ->
            if (type == 0){
                colorText.text = it.trim().toString()
                colorText.hint = if (it.isEmpty()) {
                    "请输入..."
                } else ""
            }else colorText.text = it.trim().toString() + " " + colorListener1.text.trim() + "°C"

        }
        // Rebuilds the preview from the trimmed first field and the untrimmed temperature text.
        WatermarkUtils.helper.addTextChangedCallback(colorListener1){
            colorText.text = colorListener.text.trim().toString() + " " + it + "°C"
        }

        rootView.findViewById<ImageView>(R.id.color_close).setOnClickListener {
            dismissDialog()
        }
        rootView.findViewById<TextView>(R.id.color_sure).setOnClickListener {

            // The dialog closes before the callback runs, and the close button closes it without
            // calling back.
            dismissDialog()
            back.invoke(colorText.text.toString().trim(),color)
        }
    }

    private fun applyColor(colorListener: EditText,colorText: TextView, str: String) {
        // Only the exact string "#FFFFFF" gets black text and hint; every other value, including
        // lowercase white, gets white.
        val textColor = if (str == "#FFFFFF") "#000000" else "#FFFFFF"
        // Also resets the input and preview to the original content, so picking a color replaces
        // any text typed since construction.
        colorListener.setText(content)
        colorText.text = content
        colorText.hint = "请输入..."
        colorText.setTextColor(Color.parseColor(textColor))
        colorText.setHintTextColor(Color.parseColor(textColor))
        colorText.background = WatermarkUtils.createRoundDrawable(str,1f,1f,1f,1f)

    }

    /**
     * Does nothing before show(), because dialog is still null.
     */
    fun dismissDialog() {
        dialog?.dismiss()
    }

}
