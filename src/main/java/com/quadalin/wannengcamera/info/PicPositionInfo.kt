/*
 * Describes a picture position option with selected and unselected Int values and a selection
 * state.
 */
package com.quadalin.wannengcamera.info

class PicPositionInfo(var title:String,var picSelect:Int,var picUnSelect:Int,var isSelect:Boolean)
