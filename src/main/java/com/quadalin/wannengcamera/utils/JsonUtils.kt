/*
 * Parses a JSON array string into an ArrayList of the given class: Gson first reads it as generic
 * JSON elements, then converts each element on its own.
 */
package com.quadalin.wannengcamera.utils

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

class JsonUtils {
    companion object JsonListParser {
        private class JsonObjectListToken : TypeToken<ArrayList<JsonElement>>()

        /**
         * A null input, or one that Gson reads as null, gives an empty list rather than null.
         */
        fun <T> parseList(json: String?, clazz: Class<T>): ArrayList<T> {
            // 先将 JSON 数组解析为 JsonElement 列表
            val jsonList = Gson()
                .fromJson<ArrayList<JsonElement>>(json, JsonObjectListToken().type)
                ?: return ArrayList()

            // 将每个元素解析为目标类型
            return jsonList.map {
                Gson().fromJson(it, clazz)
            }.toCollection(ArrayList())
        }
    }
}
