package com.http.model

import java.io.Serializable

/**
 * 识别出的店名：words, or brief when words is empty, with its score.
 */
data class RecognizeDto(
    var words: String? = null,
    var brief: String = "",
    var score: Double = 0.0,
    var isSelect: Boolean = false
) : Serializable
