/*
 * Gson type token used to deserialize a JSON array into a list of TitleTextInfo objects.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.info.TitleTextInfo

import com.google.gson.reflect.TypeToken

class TitleListTypeToken : TypeToken<List<TitleTextInfo>>()
