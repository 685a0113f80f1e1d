package com.quadalin.wannengcamera.info

/**
 * 轨迹图片：路径为空表示添加按钮；id 为显示的序号
 */
class RouteImgDto(var path: String = "", var id: Int = 0)
