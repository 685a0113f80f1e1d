/*
 * Binds OtherBrand entries in the same way as the plain brand list but uses the item_other_brand
 * layout and adds a second Glide load, of uhead into riv_head, next to the thumbUrl image. A null
 * item returns before anything is bound.
 */
package com.quadalin.wannengcamera.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.http.model.OtherBrand

class OtherBrandWithHeadAdapter(context:Context):c_2<OtherBrand,e_2>(R.layout.item_other_brand) {

    var context = context

    override fun B(helper: e_2?, item: OtherBrand?) {

        if(item == null){return}

        helper!!.t0(R.id.tv_title,item.name)

        helper.t0(R.id.tv_name,item.uname)

        helper.t0(R.id.tv_time,item.addTime)

        Glide.with(context).load(item.thumbUrl).into(helper.Q(R.id.iv_view) as ImageView)
        Glide.with(context).load(item.uhead).into(helper.Q(R.id.riv_head) as ImageView)


        helper.I(R.id.iv_view)


    }
}
