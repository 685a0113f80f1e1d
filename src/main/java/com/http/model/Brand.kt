package com.http.model

/**
 * Defaults keep zoom and trans at 1.0 and flags false.
 */
data class Brand(
    var pos:Int = 0,//banner位置
    var x:Float = 0f,//x坐标
    var y:Float = 0f,//y坐标
    var xLeftOrRight:Boolean = false,//x坐标取左面还是右面
    var yTopOrBottom:Boolean = false,//Y坐标取上面还是下面
    var zoom:Float = 1.0f,//缩放倍数
    var trans:Float = 1.0f,//透明度
    var isMb:Boolean = false,//是否流动
    var isYJ:Boolean = false,//是否渐变
)
