/*
 * Hands each row's value, or null when the item is null, to helper.t0 with the R.id.value view id.
 */
package com.quadalin.wannengcamera.utils

import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.info.TitleTextInfo

class DefaultValueAdapter(data:ArrayList<TitleTextInfo>):c_2<TitleTextInfo,e_2>(R.layout.item_default_18,data){
    override fun B(helper: e_2, info: TitleTextInfo?) {
        helper.t0(R.id.value,info?.value)
    }
}
