/*
 * Groups time, date, address and lola strings; being a data class, equality and copy cover all
 * four.
 */
package com.quadalin.wannengcamera.info

data class CollectWaterDto(var time : String,var date : String,var address : String,var lola : String)
