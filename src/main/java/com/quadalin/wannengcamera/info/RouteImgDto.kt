package com.quadalin.wannengcamera.info

/**
 * A photo placed on a route: its path and its number on the route (0 for an empty slot).
 */
class RouteImgDto(var path: String = "", var id: Int = 0)
