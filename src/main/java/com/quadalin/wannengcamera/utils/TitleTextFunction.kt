/*
 * Singleton function that maps a TitleTextInfo to its title, usable wherever a selector lambda is
 * expected.
 */
package com.quadalin.wannengcamera.utils

import com.quadalin.wannengcamera.info.TitleTextInfo

object TitleTextFunction : (TitleTextInfo) -> String {
    override fun invoke(it: TitleTextInfo): String = it.title
}
