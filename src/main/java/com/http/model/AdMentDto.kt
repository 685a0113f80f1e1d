/*
 * Serializable set of integer flags, all defaulting to 0, so a no-argument instance is valid and
 * every flag starts at 0.
 */
package com.http.model

import java.io.Serializable

data class AdMentDto(
    var KP:Int = 0,
    var PZ:Int = 0,
    var XJQD:Int = 0,
    //0 有免单 1无免单
    var PZ_FREE: Int = 0,
    //0 显示地址编辑 1 不显示
    var EDIT_ADDRESS: Int = 0
) : Serializable
