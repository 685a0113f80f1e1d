/*
 * Captures List<RightWaterDto> as a Gson TypeToken so the element type survives erasure.
 */
package com.quadalin.wannengcamera.utils

import com.http.model.RightWaterDto
import com.google.gson.reflect.TypeToken

class RightCornerDataType : TypeToken<List<RightWaterDto>>()
