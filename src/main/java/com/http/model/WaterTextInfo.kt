/*
 * Pairs a watermark id with its text; both default to empty.
 */
package com.http.model

data class WaterTextInfo(var waterId: String = "", var text: String = "")
