package com.quadalin.wannengcamera.info

/**
 * A numbered photo point on a route map.
 */
class RouteMapNumberDto(var index: Int, var path: String, var id: String, var distance: String, var remark: String = "")
