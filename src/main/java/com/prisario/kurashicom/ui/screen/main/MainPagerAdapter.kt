/*
 * Feeds ViewPager2 the fragments of the given list by position.
 */
package com.prisario.kurashicom.ui.screen.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(fm: Fragment, private val fragments: List<Fragment>) :
    FragmentStateAdapter(fm) {

    override fun getItemCount(): Int {
        // The count is fixed at 5, so the list needs at least five fragments or createFragment
        // throws.
        return 5
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
