package com.quadalin.wannengcamera.utils

import com.http.model.RightWaterDto
import f.i.b.b0.a_2

/**
 * Used by RecognitionCallback, whose parsed result is cast to ArrayList<RightWaterDto>.
 */
class RightWaterDtoListType : a_2<List<RightWaterDto>>()
