/*
 * Serves the given fragments to a ViewPager2 by position; the count is fixed at 5, so the list
 * must hold at least five entries.
 */
package app.bookmarks

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Adapter for the [BookmarksFragment]
 */
class BookmarksPagerAdapter(fm: Fragment, listFragment: List<Fragment>) :
    FragmentStateAdapter(fm) {

    private val fragments: List<Fragment> = listFragment

    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment = fragments[position]
}
