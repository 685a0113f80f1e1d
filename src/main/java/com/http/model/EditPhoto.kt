/*
 * Serializable data class holding one photo's edit state: watermark and anti-fake ids with scales,
 * size, drag offsets, scaling, path, rotation, and paired L/T integers.
 */
package com.http.model

import java.io.Serializable

/**
 * Serializing succeeds only if mode holds null or a serializable value; equals and hashCode
 * compare size by array reference.
 */
data class EditPhoto (
    var id:String,
    var mode:Any?,
    var yxWaterId:Int,
    var yxWaterS:Float,
    var antiFakeId:Int,
    var antiFakeS:Float,
    var size:IntArray,
    var moveX:Float,           //图片拖拽的X偏移量
    var moveY:Float,           //图片拖拽Y偏移量
    var sX:Float,              //缩放比例X
    var sY:Float,
    var nowScale:Float,
    var path:String,
    var mapL:Int,
    var mapT:Int,
    var workNumberL:Int,
    var workNumberT:Int,
    var personalL:Int,
    var personalT:Int,
    var brandL:Int,
    var brandT:Int,
    var closeL:Int,
    var closeT:Int,
    var diagramL:Int,
    var diagramT:Int,
    var rotate:Int

):Serializable
