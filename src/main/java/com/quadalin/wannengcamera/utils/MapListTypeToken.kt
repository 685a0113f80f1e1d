/*
 * Gson type token describing a list of string-keyed maps with nullable values, used for generic
 * deserialization.
 */
package com.quadalin.wannengcamera.utils

import com.google.gson.reflect.TypeToken

class MapListTypeToken : TypeToken<List<Map<String, Any?>>>()
