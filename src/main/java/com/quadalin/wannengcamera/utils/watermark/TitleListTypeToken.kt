package com.quadalin.wannengcamera.utils.watermark

import com.quadalin.wannengcamera.info.TitleTextInfo
import f.i.b.b0.a_2

/**
 * Subclassing keeps List<TitleTextInfo> readable at runtime despite generic erasure.
 */
class TitleListTypeToken : a_2<List<TitleTextInfo>>()
