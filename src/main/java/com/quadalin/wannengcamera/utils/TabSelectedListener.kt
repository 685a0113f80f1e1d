package com.quadalin.wannengcamera.utils

import com.google.android.material.tabs.TabLayout

/**
 * 描述   : tab选中监听
 */
class TabSelectedListener(private val callback: (index: Int) -> Unit) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * Only onTabSelected forwards the tab position to the callback; the other two do nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        callback(tab.position)
    }

}
