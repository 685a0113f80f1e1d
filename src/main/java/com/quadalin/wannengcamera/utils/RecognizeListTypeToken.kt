package com.quadalin.wannengcamera.utils

import com.http.model.RecognizeDto
import com.google.gson.reflect.TypeToken

/**
 * json转数组的占位
 */
class RecognizeListTypeToken :TypeToken<List<RecognizeDto>>()
