/*
 * A metering control holding a vertical seek bar, inflated from sensitometry_layout. Each progress
 * change becomes a value from -1.5 upward and goes to the callback set by setProgressListener.
 * positionBubble places the view beside a touch point.
 */
package com.quadalin.wannengcamera.sensitometry

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.weight.VerticalSeekBar
import com.utils.toolbox.DisplayUtils

/**
 * 功能:测光控制器
 */
@SuppressLint("ClickableViewAccessibility")
class SensitometryViewHolder(view: View) : e_2(view) {
    private val seekBar:VerticalSeekBar
    private val value:TextView
    /**
     * When null, progress changes are dropped.
     */
    var onProgressChange: ((progress:Double) -> Unit)? = null
    var offset=0
    var screenWidth=0
    init {
        seekBar=itemView.findViewById(R.id.vSeekBar)
        value=itemView.findViewById(R.id.tv)
        seekBar.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                //进度映射到 -1.5 ~ +1.5
                val progress=-1.5+progress*0.1
                onProgressChange?.invoke(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
        offset=DisplayUtils.dp2px(itemView.context,50f)
        screenWidth = DisplayUtils.getScreenWidth(itemView.context)
    }

    companion object Factory {
        fun create(context:Context?):SensitometryViewHolder{
            // Inflating with no parent leaves the layout params unset, so the view must sit in a
            // RelativeLayout before positionBubble casts them.
            val itemView=LayoutInflater.from(context).inflate(R.layout.sensitometry_layout,null)
            return SensitometryViewHolder(itemView)
        }
    }

    fun positionBubble(x: Int,y:Int) {
            val params: RelativeLayout.LayoutParams = itemView.layoutParams
                    as RelativeLayout.LayoutParams
            // Example with a screen width of 1080 and an offset of 150: x=800 sets a left margin
            // of 500, and x=200 sets 350. The top margin centers the view on y.
            if (x > screenWidth / 2) {
                //偏移一个view的位移
                params.setMargins(x - offset * 2, y - itemView.height / 2, 0, 0)
            } else {
                params.setMargins(x + offset, y - itemView.height / 2, 0, 0)
            }
            itemView.layoutParams = params
    }

    fun setProgressListener(onChang:((progress:Double)->Unit)){
        this.onProgressChange = onChang
    }

    fun resetProgress(){
        // 15 is the middle of the range, which maps to 0.0. It also calls the listener whenever
        // the progress changes.
        seekBar.progress=15
    }
}
