/*
 * Shows image search results in a single-layout list: for each non-null DataDTO it logs the
 * thumbURL and has Glide load that URL into iv_view.
 */
package com.quadalin.wannengcamera.adapter

import android.content.Context
import android.util.Log
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.http.model.BaiDuPicBean

class NetBrandAdapter(context:Context):
    c_2<BaiDuPicBean.DataDTO,e_2>(R.layout.item_net_brand) {

    var context = context

    override fun B(helper: e_2?, item: BaiDuPicBean.DataDTO?) {

        if (item == null) {

            return
        }

        Log.i("展示地址", "convert: "+item.thumbURL)

        // override makes Glide decode at 183x115 dp converted to pixels, so thumbnails are not
        // decoded at full resolution.
        val option = Glide.with(context).load(item.thumbURL).override(SizeUtils.dp2px(183F),SizeUtils.dp2px(115F))

        option.into(helper!!.Q(R.id.iv_view) as ImageView)

        helper.I(R.id.iv_view)

    }
}
