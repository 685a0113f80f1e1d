/*
 * Pairs a color with an old color and tracks whether it is selected.
 */
package com.quadalin.wannengcamera.info

class ColorInfo(var color:String,var oldColor:String,var select:Boolean = false){
    init {
        // When the two strings are equal, construction sets select to true even if false was
        // passed.
        if (color == oldColor){
            select = true
        }
    }
}
