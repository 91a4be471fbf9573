/*
 * Supplies a fixed list of already-built fragments to a ViewPager2, one page per list entry, in
 * list order.
 */
package app.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    fm: Fragment,
    private val fragments: List<Fragment>,
) : FragmentStateAdapter(fm) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
