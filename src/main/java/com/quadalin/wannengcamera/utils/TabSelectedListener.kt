package com.quadalin.wannengcamera.utils

import com.google.android.material.tabs.TabLayout

/**
 * 描述   : tab选中监听
 */
class TabSelectedListener(private val callback: (index: Int) -> Unit) : TabLayout.f_2 {

    override fun c(tab: TabLayout.i_2?) {}

    override fun b(tab: TabLayout.i_2?) {}

    /**
     * Only a forwards tab.k() to the callback; b and c do nothing.
     */
    override fun a(tab: TabLayout.i_2) {
        callback(tab.k())
    }

}
