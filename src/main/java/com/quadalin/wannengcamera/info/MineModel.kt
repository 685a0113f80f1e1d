/*
 * Item model for a list, carrying type, name, id, icon, VIP time, a count string and a selection
 * flag.
 */
package com.quadalin.wannengcamera.info

import com.chad.library.b.a.h.c_2

class MineModel(var type:Int = 0,var name:String = "",var id:String? = "",var icon:String? = "",var vipTime:String? = "",
                var cont:String?="0",var isSelect:Boolean = false):c_2{
    /**
     * Returns the type field, which defaults to 0.
     */
    override fun getItemType(): Int {
        return type
    }

}
