/*
 * Pairs a title with content and a selection flag that has no default.
 */
package com.quadalin.wannengcamera.info

class PersonalDto(var title:String,var content:String,var sel:Boolean)
