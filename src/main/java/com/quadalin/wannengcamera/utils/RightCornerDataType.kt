package com.quadalin.wannengcamera.utils

import com.http.model.RightWaterDto
import f.i.b.b0.a_2

/**
 * Has the same list type as RightWaterDtoListType and is used by RightCornerDataCallback.
 */
class RightCornerDataType : a_2<List<RightWaterDto>>()
