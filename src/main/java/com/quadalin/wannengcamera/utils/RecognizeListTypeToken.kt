package com.quadalin.wannengcamera.utils

import com.http.model.RecognizeDto
import f.i.b.b0.a_2

/**
 * json转数组的占位
 */
class RecognizeListTypeToken :a_2<List<RecognizeDto>>()
