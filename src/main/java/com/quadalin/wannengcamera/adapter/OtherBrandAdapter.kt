/*
 * Binds OtherBrand entries to the item_other_brand2 layout: the item's name, uname and addTime
 * fill three text views, and Glide loads thumbUrl into iv_view. A null item returns early and
 * leaves the row as it was.
 */
package com.quadalin.wannengcamera.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.http.model.OtherBrand

class OtherBrandAdapter(context:Context):c_2<OtherBrand,e_2>(R.layout.item_other_brand2) {

    var context = context

    override fun B(helper: e_2?, item: OtherBrand?) {

        if(item == null){return}

        helper!!.t0(R.id.tv_title,item.name)

        helper.t0(R.id.tv_name,item.uname)

        helper.t0(R.id.tv_time,item.addTime)

        Glide.with(context).load(item.thumbUrl).into(helper.Q(R.id.iv_view) as ImageView)

        helper.I(R.id.iv_view)


    }
}
