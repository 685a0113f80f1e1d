/*
 * Shows a non-cancelable dialog that lists recognition results, lets the user mark one row and
 * hands that row's words to the callback on confirm. The constructor inflates the view and wires
 * the list and buttons straight away. show() must be called afterwards to create the
 * DialogBuilder, because the close and confirm listeners dismiss through it. The choice is kept
 * both in selectedIndex and in each RecognizeDto's isSelect flag, and the adapter reads that flag
 * to draw the check icon.
 */
package com.quadalin.wannengcamera.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.http.model.RecognizeDto
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

@SuppressLint("NotifyDataSetChanged")
class StoreNameDialog(mContext: AppCompatActivity, list: List<RecognizeDto>, back: (String) -> Unit) {

    var activity = mContext
    private var dialog: DialogBuilder? = null
    var recognizeDtos = list
    private var selectedIndex: Int = 0
    private var adapter: BaseQuickAdapter<RecognizeDto, BaseViewHolder>? = null
    private val view: View by lazy { LayoutInflater.from(activity).inflate(R.layout.store_name_dialog, null) }

    init {
        // Marks the first entry as selected before anything is drawn, so the list must not be
        // empty or this index throws.
        recognizeDtos[selectedIndex].isSelect = true
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_store)
        // The adapter copies the list, but it holds the same RecognizeDto objects, so isSelect
        // changes made through recognizeDtos show up in its rows.
        adapter = StoreNameAdapter(recognizeDtos)
        recyclerView.addItemDecoration(WatermarkUtils.createItemDecoration(activity))
        recyclerView.adapter = adapter
        // Clears every flag and then sets only the tapped one, so exactly one row shows the icon.
        // For example, tapping position 2 while 0 is selected moves the mark from row 0 to row 2,
        // and the whole list is redrawn.
        adapter?.setOnItemClickListener { baseQuickAdapter, view, position ->
            selectedIndex = position
            for (dto in recognizeDtos) {
                dto.isSelect = false
            }
            recognizeDtos[selectedIndex].isSelect = true
            baseQuickAdapter?.notifyDataSetChanged()
        }
        view.findViewById<ImageView>(R.id.store_close).setOnClickListener { dialog?.dismiss() }
        view.findViewById<TextView>(R.id.store_sure).setOnClickListener {

            // Sends words, or an empty string when it is null, even though the row may be showing
            // brief instead.
            back(recognizeDtos[selectedIndex].words.orEmpty())
            dialog?.dismiss()
        }
    }

    fun show() {
        dialog = DialogBuilder(activity)
        dialog!!.setView(view).setPosition(DialogPosition.DEFAULT).setCancelable(false).show()
    }

    class StoreNameAdapter(list: List<RecognizeDto>) : BaseQuickAdapter<RecognizeDto, BaseViewHolder>(R.layout.item_store_name, list.toMutableList()) {

        override fun convert(helper: BaseViewHolder, item: RecognizeDto) {
            val title: TextView = helper.getView(R.id.item_store_title) as TextView
            val select: ImageView = helper.getView(R.id.item_store_sel) as ImageView
            val score: TextView = helper.getView(R.id.item_store_score) as TextView
            // Falls back to brief when words is null or empty.
            title.text = if (item.words.isNullOrEmpty()) item.brief else item.words
            score.text = item.score.toString()
            if (item.isSelect) {
                select.visibility = View.VISIBLE
            } else {
                select.visibility = View.INVISIBLE
            }
        }
    }
}
