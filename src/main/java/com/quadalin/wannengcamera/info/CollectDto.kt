/*
 * Holds a title and a name, with a selection flag that starts false.
 */
package com.quadalin.wannengcamera.info

class CollectDto(var title:String,var name:String,var isSelect:Boolean = false)
