package com.quadalin.wannengcamera.info

/**
 * The rebar-count answer: the boxes found and the size of the image they were found in.
 */
class RebarDto {
    var width: Int = 0
    var height: Int = 0
    var results: List<Result>? = null

    class Result(var location: Location? = null)
    class Location(var left: Int = 0, var top: Int = 0, var width: Int = 0, var height: Int = 0)
}
