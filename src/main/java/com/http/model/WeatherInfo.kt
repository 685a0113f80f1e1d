package com.http.model

/**
 * 天气：temperature carries the unit, e.g. "25℃"; wind_class may start with "≤".
 */
data class WeatherInfo(
    var info: String = "",
    var temperature: String = "",
    var wind_dir: String = "",
    var wind_class: String = "",
    var humidity: String = ""
)
