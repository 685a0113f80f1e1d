/*
 * Shows each plain string as a row title in white at size 10.
 */
package com.quadalin.wannengcamera.utils

import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R

class StringTitleAdapter(data:ArrayList<String>):c_2<String,e_2>(R.layout.item_model_10,data){

    override fun B(helper: e_2, item: String) {
        val title = helper.Q<TextView>(R.id.title)
        title.text = item
        FontProvider.styleTextColorSize(10f,"#FFFFFF",title)
    }
}
