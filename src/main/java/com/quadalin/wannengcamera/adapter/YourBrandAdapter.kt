/*
 * Binds one YourBrand row to item_your_brand; a type 0 row is the add entry and every other row is
 * a brand.
 */
package com.quadalin.wannengcamera.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.http.model.YourBrand
import com.quadalin.wannengcamera.R

/**
 * 我的品牌：type 0 为添加入口（cl），其余显示品牌图和删除按钮
 */
class YourBrandAdapter(data: List<YourBrand>) : c_2<YourBrand, e_2>(R.layout.item_your_brand, data) {

    override fun B(helper: e_2, item: YourBrand) {
        val isAdd = item.type == 0
        // For the add entry, true is passed for cl and false for iv_view and iv_delete; for a
        // brand it is the reverse.
        helper.Z(R.id.cl, isAdd).Z(R.id.iv_view, !isAdd).Z(R.id.iv_delete, !isAdd)
        // The brand image is loaded into iv_view with Glide only for brand rows.
        if (!isAdd) Glide.with(K).load(item.imgUrl).into(helper.Q(R.id.iv_view) as ImageView)
        helper.I(R.id.cl).I(R.id.iv_view).I(R.id.iv_delete)
    }
}
