/*
 * Binds the personal page's multi-type list, where init pairs the numbers 1, 2 and 3 with the
 * title, content and select layouts that the when on itemType branches on. Much of the styling
 * depends on hard-coded adapter positions, so the order of the MineModel list decides which rows
 * show a badge, a value or a divider, and which rows drive a setting. Select rows write their
 * checked state both into the list item and into MyApplication.instance.configInfo, which is read,
 * changed and assigned back on each toggle.
 */
package com.quadalin.wannengcamera.adapter

import android.text.Html
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.b.a.b_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.MyApplication
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.MineModel
import com.utils.toolbox.image.BitmapUtils
import android.widget.CheckBox

/**个人列表适配器*/
class MineAdapter(list:MutableList<MineModel>):
    b_2<MineModel,e_2>(list){

    init {

        I1(1,R.layout.item_mine_title)

        I1(2,R.layout.item_mine_cont)

        I1(3,R.layout.item_mine_select)

    }

    override fun B(helper: e_2, item: MineModel) {

        // Row behaviour below is chosen by this position rather than by item fields, and the
        // checkbox listener captures the same value.
        val adapterPosition = helper.adapterPosition//序号

        when (item.itemType){

            //个人信息
            1 -> {
                helper.
                t0(R.id.item_user_name,item.name).
                t0(R.id.item_user_id,item.id).
                t0(R.id.item_vip_status, Html.fromHtml(item.vipTime))
                val am = (helper.Q(R.id.item_user_icon) as ImageView)
                if (item.icon.isNullOrEmpty()) {
                    am.setImageResource(R.mipmap.ic_default_filter)
                } else {
                    BitmapUtils.load(am,item.icon)
                }

            }

            //内容项
            2 -> {

                helper.t0(R.id.item_cont_title,item.name)

                val point = (helper.Q(R.id.item_cont_point)) as TextView

                // Only the row at position 1 can show a badge: it appears when cont contains "+"
                // or parses to a positive integer, so "3" or "99+" show it and "0", null or "abc"
                // hide it.
                if (adapterPosition == 1) {

                    point.text = item.cont

                    val text = item.cont?.toIntOrNull()

                    point.visibility = if (item.cont.orEmpty().contains("+") || ((text ?: 0) > 0)) VISIBLE else GONE

                } else {


                    point.visibility = GONE

                }

                val line = helper.Q<View>(R.id.item_line)

                // Dividers are hidden at positions 3, 5 and 11 and shown everywhere else.
                line.visibility = if (adapterPosition == 3 || adapterPosition == 5 || adapterPosition == 11) GONE else VISIBLE

                // The divider height is converted from dp to pixels: 85dp at position 11 and 12dp
                // elsewhere.
                val height = if (adapterPosition == 11) 85F else 12F

                val params = line.layoutParams

                params.height = SizeUtils.dp2px(height)

                line.layoutParams = params

                val value = helper.Q(R.id.item_cont_value) as TextView

                // The value text is shown only at positions 4, 5 and 6, although it is assigned
                // for every content row.
                value.visibility = if (adapterPosition == 4 || adapterPosition == 5 || adapterPosition == 6) VISIBLE else GONE

                value.text = item.cont

            }

            //选择项
            3 -> {

                helper.t0(R.id.item_select_title,item.name)

                val cb = (helper.Q(R.id.item_select_cb)) as CheckBox

                // The listener is cleared before isChecked is set, so restoring a recycled row's
                // state does not fire the previous row's listener and overwrite the config.
                cb.setOnCheckedChangeListener(null)

                cb.isChecked = item.isSelect

                helper.Z(R.id.item_select_line,adapterPosition == 10)

                // Positions 7 to 10 toggle originalPhoto, isMirror, isOpenYouXia and openSound in
                // that order; at any other position only the list item's isSelect changes.
                cb.setOnCheckedChangeListener { _, isChecked ->

                    (O()[adapterPosition]).isSelect = isChecked

                    val info = MyApplication.instance.configInfo

                    when(adapterPosition){

                        7 -> info.originalPhoto = isChecked

                        8 -> info.isMirror = isChecked

                        9 -> info.isOpenYouXia = isChecked

                        10 -> info.openSound = isChecked

                    }

                    MyApplication.instance.configInfo = info
                }

            }

        }
        
        helper.I(R.id.item_rl_info).I(R.id.item_vip_banner)

    }
}
