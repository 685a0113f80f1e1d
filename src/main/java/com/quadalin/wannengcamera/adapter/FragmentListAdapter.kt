/*
 * Backs a ViewPager2 with a fixed list of fragment instances: the page count is the list size, and
 * createFragment returns the stored instance at that index rather than building a new one.
 */
package com.quadalin.wannengcamera.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(fragmentActivity: FragmentActivity, list: ArrayList<Fragment>):
    FragmentStateAdapter(fragmentActivity) {

    var fragments:ArrayList<Fragment>
    init {
        this.fragments = list
    }
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
