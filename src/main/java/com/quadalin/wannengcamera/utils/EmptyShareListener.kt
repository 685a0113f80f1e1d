/*
 * A UMShareListener whose start, result, cancel and error callbacks all do nothing, for callers
 * that ignore share outcomes.
 */
package com.quadalin.wannengcamera.utils

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class EmptyShareListener : UMShareListener {

    override fun onResult(platform: SHARE_MEDIA?) {}

    override fun onCancel(platform: SHARE_MEDIA?) {}

    override fun onStart(platform: SHARE_MEDIA?) {}

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {}

}
