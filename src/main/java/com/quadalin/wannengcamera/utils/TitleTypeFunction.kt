/*
 * Singleton function that maps a TitleTextInfo to its type, usable wherever a selector lambda is
 * expected.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.info.TitleTextInfo

object TitleTypeFunction : (TitleTextInfo) -> Int {
    override fun invoke(it: TitleTextInfo): Int = it.type
}
