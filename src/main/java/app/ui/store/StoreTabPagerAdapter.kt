/*
 * Supplies the store pager with its pages by returning fragments from the given list by position.
 */
package app.ui.store

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class StoreTabPagerAdapter(
    fm: Fragment,
    private val listFragment: List<Fragment>,
) :
    FragmentStateAdapter(fm) {
    override fun getItemCount(): Int {
        // The count is fixed at 9, the number of tabs StoreFragment adds in fillData.
        return 9
    }

    override fun createFragment(position: Int): Fragment {
        return (listFragment[position])
    }
}
