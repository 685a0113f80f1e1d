/*
 * The same List<RightWaterDto> TypeToken, used here by RecognitionCallback when parsing.
 */
package com.quadalin.wannengcamera.utils

import com.http.model.RightWaterDto
import com.google.gson.reflect.TypeToken

class RightWaterDtoListType : TypeToken<List<RightWaterDto>>()
