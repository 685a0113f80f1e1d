/*
 * Holds a point of interest: its location, title, snippet, and collect and select flags.
 */
package com.quadalin.wannengcamera.info

import com.amap.api.services.core.LatLonPoint

class PoiGdDto {
    /**
     * Stays null until a location is assigned.
     */
    var point: LatLonPoint? = null
    var title = ""
    var snippet = ""
    var isCollect = false
    var isSelect = false
}
