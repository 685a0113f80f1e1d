package com.quadalin.wannengcamera.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.http.model.RecognizeDto

/**
 * Reads the recognised store names: a JSON array of {words, brief, score}. Anything else gives
 * an empty list.
 */
object RecognizeUtils {
    fun parse(json: String): List<RecognizeDto> = try {
        Gson().fromJson(json, Array<RecognizeDto>::class.java)?.toList() ?: emptyList()
    } catch (e: JsonParseException) {
        emptyList()
    }
}
