/*
 * Keeps the generic List<TitleTextInfo> type so Gson can parse lists.
 */
package com.quadalin.wannengcamera.utils.watermark

import com.quadalin.wannengcamera.info.TitleTextInfo
import com.google.gson.reflect.TypeToken

class TitleListTypeToken : TypeToken<List<TitleTextInfo>>()
