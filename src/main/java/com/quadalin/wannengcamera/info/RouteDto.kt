package com.quadalin.wannengcamera.info

/**
 * A recorded route: the addresses along it.
 */
class RouteDto(var routeAddress: String = "")
