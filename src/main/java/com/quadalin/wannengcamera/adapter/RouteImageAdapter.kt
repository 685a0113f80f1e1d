/*
 * Shows route image slots from a RouteImgDto list. A slot with a path shows its image through
 * Glide, its id as a number and a preview view. A slot with a null or empty path shows the
 * add-image placeholder instead, with the number and preview hidden.
 */
package com.quadalin.wannengcamera.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.b.a.a_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.RouteImgDto

class RouteImageAdapter(context:Context,info:List<RouteImgDto>):a_2<RouteImgDto,e_2>(R.layout.item_route_add,info){

    var context = context

    var routes = info

    @SuppressLint("SetTextI18n")
    override fun B(helper: e_2, item: RouteImgDto) {

        val img = (helper.Q(R.id.item_route_img)) as ImageView

        val number = (helper.Q(R.id.item_route_number)) as TextView

        val isNull = item.path.isNullOrEmpty()

        number.text = "${item.id}"

        number.visibility = if (!isNull) VISIBLE else GONE

        helper.Z(R.id.item_route_preview,!isNull)

        if (isNull) {

            // Clearing first cancels any Glide load still pending on this recycled ImageView, so a
            // late result cannot replace the placeholder.
            Glide.with(context).clear(img)

            img.setImageResource(R.mipmap.add_route_img)

        } else {

            // The id label and preview are made visible above only on this branch, so a recycled
            // row switches cleanly between the placeholder and the loaded states.
            Glide.with(context).load(item.path).into(img)

        }

        LogUtils.e("图片地址："+item.path)

        helper.I(R.id.item_route_img).I(R.id.item_route_number).I(R.id.item_route_preview)

    }

}
