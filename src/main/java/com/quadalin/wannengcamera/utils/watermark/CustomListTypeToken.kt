/*
 * Gives Gson the generic List<TitleTextInfo> type needed to parse JSON lists.
 */
package com.quadalin.wannengcamera.utils.watermark

import com.quadalin.wannengcamera.info.TitleTextInfo
import com.google.gson.reflect.TypeToken

class CustomListTypeToken : TypeToken<List<TitleTextInfo>>()
