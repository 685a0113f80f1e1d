/*
 * Binds each NearByDto to an item_near_by row, setting the title and content texts and colouring
 * the content from its start up to the first 米 character in #136CFE.
 */
package com.quadalin.wannengcamera.dialog

import android.widget.TextView
import com.chad.library.b.a.c_2
import com.chad.library.b.a.e_2
import com.quadalin.wannengcamera.R
import com.quadalin.wannengcamera.utils.WatermarkUtils
import com.http.model.NearByDto

class NearByAdapter : c_2<NearByDto, e_2>(R.layout.item_near_by) {

    override fun B(helper: e_2, item: NearByDto) {
        val title = helper.Q(R.id.item_near_title) as TextView
        val cont = helper.Q(R.id.item_near_cont) as TextView
        title.text = item.title
        cont.text = item.content
        WatermarkUtils.setSpanColor(cont,"#136CFE",0,item.content.indexOf("米"))
    }

}
