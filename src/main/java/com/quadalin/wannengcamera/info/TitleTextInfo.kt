package com.quadalin.wannengcamera.info

import java.io.Serializable

/**
 * One title/value line of a template; type tells what the line shows (2 plain, 3 weather,
 * 4 address, 5 date, 8 remark ...).
 */
class TitleTextInfo @JvmOverloads constructor(
    var title: String = "",
    var value: String = "",
    var isSelect: Boolean = false,
    var highlighted: Boolean = false,
    var itemIsBottom: Boolean = false,
    var type: Int = 0,
    var indexPic: Int = 0,
    var hasHorizontalPadding: Boolean = false,
    var isEdit: Boolean = false,
) : Serializable
