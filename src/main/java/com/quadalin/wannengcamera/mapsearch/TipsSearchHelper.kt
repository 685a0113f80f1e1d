/*
 * Shows AMap search suggestions in a drop-down popup under an anchor view. setTips swaps the list
 * the adapter reads; show then opens or hides the popup depending on whether any tips exist.
 * Tapping a row hides the popup first, then passes the tip and its name to the listener set by
 * setOnTipClickListener.
 */
package com.quadalin.wannengcamera.mapsearch

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.help.Tip
import com.quadalin.wannengcamera.R

/**
 * List of search suggestions dropped under the search field. Tapping one hides the list and hands
 * the tip and its name to the listener.
 */
class TipsSearchHelper(private val activity: Activity) {

    private var tips: List<Tip> = emptyList()
    private var listener: ((Tip, String) -> Unit)? = null
    /**
     * The adapter reads the tips field on every call, so a new list shows only after setTips
     * notifies it.
     */
    private val adapter = object : RecyclerView.Adapter<TipViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TipViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_tip, parent, false))

        override fun getItemCount() = tips.size

        override fun onBindViewHolder(holder: TipViewHolder, position: Int) {
            val tip = tips[position]
            holder.bind(tip, tips.size)
            // The click lambda keeps the tip bound at this position, so a later list change does
            // not alter what this row reports.
            holder.itemView.setOnClickListener {
                hide()
                listener?.invoke(tip, tip.name)
            }
        }
    }
    /**
     * Created not focusable, so the search field keeps input focus while suggestions show.
     */
    private val popup: PopupWindow = PopupWindow(
        RecyclerView(activity).also {
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = adapter
        },
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
    ).apply { setBackgroundDrawable(ColorDrawable(Color.WHITE)) }

    fun setOnTipClickListener(listener: (Tip, String) -> Unit) {
        this.listener = listener
    }

    @Suppress("NotifyDataSetChanged")
    fun setTips(tips: List<Tip>) {
        this.tips = tips
        adapter.notifyDataSetChanged()
    }

    /** Under the anchor; an empty list shows nothing. */
    fun show(anchor: View) {
        if (tips.isEmpty()) {
            hide()
        } else if (!popup.isShowing) {
            popup.showAsDropDown(anchor)
        }
    }

    fun hide() {
        if (popup.isShowing) popup.dismiss()
    }
}
