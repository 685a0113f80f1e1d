package com.quadalin.wannengcamera.info

/**
 * The rebar-count answer: one box per counted bar, in pixels of the analysed image, and that
 * image's size.
 */
data class RebarDto(
    var results: MutableList<ResultsDTO>? = null,
    var width: Int = 0,
    var height: Int = 0
) {
    data class ResultsDTO(var location: LocationDTO? = null)

    data class LocationDTO(var left: Int = 0, var top: Int = 0, var width: Int = 0, var height: Int = 0)
}
