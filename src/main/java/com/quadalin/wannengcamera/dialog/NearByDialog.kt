/*
 * Lists nearby places and hands the chosen place's title to back. The location search starts in
 * the constructor, so results may fill the adapter before or after show() is called. Tapping a row
 * passes that row's title to the callback and dismisses the dialog. Because the dialog is not
 * cancellable, the only other way to close it is the close icon.
 */
package com.quadalin.wannengcamera.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.LocationHelper
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.http.model.NearByDto
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogBuilder
import com.zenrelor.pictureold.lib.dialog.dialogstyle.DialogPosition

@SuppressLint("NotifyDataSetChanged")
class NearByDialog(
    var mContext: AppCompatActivity,
    back: (String) -> Unit,
) {

    private var dialog: DialogBuilder? = null

    private val mView by lazy { LayoutInflater.from(mContext).inflate(R.layout.near_by_dialog, null) }

    init {
        val recycler = mView.findViewById<RecyclerView>(R.id.recycler_near)
        val adapter = NearByAdapter()
        recycler.addItemDecoration(WatermarkUtils.getDividerStyle(mContext))
        recycler.adapter = adapter
        // The list is read back from the adapter at click time, so position indexes whatever data
        // the search last set.
        adapter.w1 { itemAdapter, _, position ->
            val list = itemAdapter.O() as List<NearByDto>
            back.invoke(list[position].title)
            dialog?.dismiss()
        }
        mView.findViewById<ImageView>(R.id.near_close).setOnClickListener { onCloseClick(it) }
        // Each nearby place is listed with its distance in front of its description
        LocationHelper.searchNearbyPoi(mContext, showLoading = true) {
            // A null search result returns early and leaves the adapter's current list, initially
            // empty, untouched.
            it ?: return@searchNearbyPoi
            val data = arrayListOf<NearByDto>()
            for (i in it.indices) {
                // The distance text is computed from each place's own latitude and longitude and
                // joined to its snippet with a "·" separator.
                val distance = WatermarkUtils.getDistanceText(it[i].latLonPoint.latitude, it[i].latLonPoint.longitude)
                data.add(
                    NearByDto(
                        it[i].title,
                        "$distance·${it[i].snippet}"
                    )
                )
            }
            adapter.s1(data)
        }
    }

    private fun onCloseClick(view: View) {
        dialog?.dismiss()
    }

    fun show() {
        dialog = DialogBuilder(mContext)
        dialog!!.setContentView(mView).setPosition(DialogPosition.CENTER).setCancelable(false).show()
    }
}
