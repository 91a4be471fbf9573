/*
 * Wires a ViewPager2 to a TabLayout and restyles the tabs. attachTabs links the two through
 * TabLayoutMediator using titles from an array. It lets tab clicks jump to a page without
 * animation while the pager is not scrolling, sets each tab's end margin, installs a swipe
 * listener, and raises the pager's touch slop by reflection. A page-change callback then
 * cross-fades a selected-tab background between neighbouring tabs as pages move. It uses locals
 * shared by its three callbacks: pageSelected, rightScroll, notSetScroll, scrollState and
 * mIsScrolling. onPageSelected resets that state and clears the background of every tab but the
 * selected one.
 */
package app.widget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import res.BindingColorIds
import res.DimenIds

/**
 * Reaches the pager's inner RecyclerView and doubles its mTouchSlop field, so a drag must travel
 * twice as far before it counts as a scroll. Both fields are private and looked up by name, so a
 * library without them throws NoSuchFieldException.
 */
fun ViewPager2.doubleMaxFlingVelocity() {
    // ViewPager2 keeps its RecyclerView in a private field, so it is read through reflection
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField[this] as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    var touchSlop = touchSlopField[recyclerView] as Int
    touchSlop *= 2
    touchSlopField[recyclerView] = touchSlop
}

fun ViewPager2.attachTabs(tabLayout: TabLayout, tabTitles: Array<String>, onPageSelected: (Int) -> Unit) {
    // Stays true after each selection until onPageScrolled reports the position that re-arms the
    // fade. Until then, the fade branches are skipped.
    var notSetScroll = true
    var pageSelected = 0
    // True when the last selection moved to the same or a higher index, and false when it moved
    // lower. It picks which fade branch runs.
    var rightScroll = true
    var scrollState = 0
    // Tracks whether the pager is mid-scroll, so tab selections made while it moves are not sent
    // back to it.
    var mIsScrolling = false

    TabLayoutMediator(tabLayout, this) { tab, position ->
        setTabTitle(tabTitles, tab, position)
    }.attach()

    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (mIsScrolling) {
                return
            }
            // A null tab sends the pager to page 0.
            this@attachTabs.setCurrentItem(tab?.position ?: 0, false)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    })

    var rightMarginPx: Float
    for (i in 0 until tabLayout.tabCount) {
        // The TabLayout's first child holds one view per tab, in tab order.
        val tabLayoutGroup = tabLayout.getChildAt(0) as ViewGroup
        val tabView = tabLayoutGroup.getChildAt(i)
        val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams

        // Calculate margin in pixels
        rightMarginPx = if (i == 0) {
            context.resources.getDimension(DimenIds.tabMarginEnd)
        } else if (i == tabLayout.tabCount - 1) {
            context.resources.getDimension(DimenIds.lastTabMarginEnd)
        } else {
            context.resources.getDimension(DimenIds.tabMarginEnd)
        }
        layoutParams.setMargins(0, 0, rightMarginPx.toInt(), 0)
        try {
            // Expects the tab's second child to be its TextView. If the cast or lookup fails, the
            // exception is swallowed and the tab keeps its font padding.
            val tabTextView = (tabView as ViewGroup).getChildAt(1) as TextView
            tabTextView.includeFontPadding = false
        } catch (e: Exception) {
        }
        tabView.requestLayout()
    }

    // Every swipe callback is empty, so this listener only routes the pager's touch events through
    // the gesture detector.
    setOnTouchListener(object : SwipeTouchListener(context) {
        override fun onSwipeRight() {}
        override fun onSwipeLeft() {}
        override fun onSwipeUp() {}
        override fun onSwipeDown() {}
    })

    doubleMaxFlingVelocity()

    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // Fades the selected-tab background between neighbouring tabs while the pager is dragged
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // For example, after selecting page 2 from page 1 and dragging toward 3 with offset
            // 0.3: tab 1 is cleared, tab 2 gets alpha 178 and tab 3 gets 76. Dragging back to
            // position 1 instead clears tab 3.
            if (rightScroll) {
                if (pageSelected == position) {
                    notSetScroll = false
                }
                if (!notSetScroll) {
                    var tabViewGroup: ViewGroup
                    var tabView: View
                    if (position > 0) {
                        tabViewGroup = tabLayout.getChildAt(0) as ViewGroup
                        tabView = tabViewGroup.getChildAt(position - 1)
                        tabView.background = null
                    }
                    tabViewGroup = tabLayout.getChildAt(0) as ViewGroup
                    tabView = tabViewGroup.getChildAt(position)
                    tabView.background =
                        ResourcesCompat.getDrawable(
                            tabView.context.resources,
                            BindingColorIds.tabSelectedBackground,
                            tabView.context.theme
                        )
                    // The fading tab's alpha goes from 255 at offset 0 down to 0 at offset 1. The
                    // next tab takes the complementary amount.
                    tabView.background.alpha = (255 * (1 - positionOffset)).toInt()

                    if (position < tabLayout.tabCount - 1) {
                        tabViewGroup = tabLayout.getChildAt(0) as ViewGroup
                        tabView = tabViewGroup.getChildAt(position + 1)
                        tabView.background =
                            ResourcesCompat.getDrawable(
                                tabView.context.resources,
                                BindingColorIds.tabSelectedBackground,
                                tabView.context.theme
                            )
                        tabView.background.alpha = (255 * positionOffset).toInt()
                    }
                    if (position == pageSelected - 1) {
                        if (position < tabLayout.tabCount - 2) {
                            tabViewGroup = tabLayout.getChildAt(0) as ViewGroup
                            tabViewGroup.getChildAt(position + 2).background = null
                        }
                    }
                }
            }
            // For example, after moving from page 2 to page 1, the fade re-arms once position 0 is
            // reported. Tabs 0 and 1 then share the alpha, and tab 2 is cleared.
            if (!rightScroll) {
                if (pageSelected - 1 == position) {
                    notSetScroll = false
                }
                if (!notSetScroll) {
                    var tabViewGroup = tabLayout.getChildAt(0) as ViewGroup
                    var tabView = tabViewGroup.getChildAt(position)
                    tabView.background = ResourcesCompat.getDrawable(
                        tabView.context.resources,
                        BindingColorIds.tabSelectedBackground,
                        tabView.context.theme
                    )
                    tabView.background.alpha = (255 * (1 - positionOffset)).toInt()


                    if (position < tabLayout.tabCount - 1) {
                        tabViewGroup = tabLayout.getChildAt(0) as ViewGroup
                        tabView = tabViewGroup.getChildAt(position + 1)
                        tabView.background =
                            ResourcesCompat.getDrawable(
                                tabView.context.resources,
                                BindingColorIds.tabSelectedBackground,
                                tabView.context.theme
                            )
                        tabView.background.alpha = (255 * positionOffset).toInt()
                    }
                    if (position < tabLayout.tabCount - 2) {
                        tabViewGroup = tabLayout.getChildAt(0) as ViewGroup
                        tabViewGroup.getChildAt(position + 2).background = null
                    }
                    if (pageSelected == position && position > 0) {
                        tabViewGroup = tabLayout.getChildAt(0) as ViewGroup
                        tabViewGroup.getChildAt(position - 1).background = null
                    }
                } else {
                    // Before re-arming, a drag away from the selected page still fades in the next
                    // tab. For example, offset 0.4 gives it alpha 102.
                    if (pageSelected == position) {
                        if (scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                            if (position < tabLayout.tabCount - 1) {
                                val tabViewGroup = tabLayout.getChildAt(0) as ViewGroup
                                val tabView = tabViewGroup.getChildAt(position + 1)
                                tabView.background =
                                    ResourcesCompat.getDrawable(
                                        tabView.context.resources,
                                        BindingColorIds.tabSelectedBackground,
                                        tabView.context.theme
                                    )
                                tabView.background.alpha = (255 * positionOffset).toInt()
                            }
                        }
                    }
                    // While settling before re-arming, the tab after the reported position loses
                    // its background.
                    if (scrollState == ViewPager2.SCROLL_STATE_SETTLING) {
                        val tabViewGroup = tabLayout.getChildAt(0) as ViewGroup
                        tabViewGroup.getChildAt(position + 1).background = null
                    }
                }
            }
        }

        // rightScroll is computed from the old pageSelected before it is overwritten. For example,
        // moving from 3 to 1 gives false.
        override fun onPageSelected(position: Int) {
            notSetScroll = true
            rightScroll = pageSelected <= position
            pageSelected = position
            for (i in 0 until tabLayout.tabCount) {
                if (i != position) {
                    val viewGroup = tabLayout.getChildAt(0) as ViewGroup
                    val view = viewGroup.getChildAt(i)
                    if (view.background != null) {
                        view.background = null
                    }
                }
            }
            onPageSelected(position)
            // Cleared here, so a tab click is honoured again as soon as a page is selected, even
            // before the scroll state becomes idle.
            mIsScrolling = false
        }

        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state
            // Any state but idle counts as scrolling.
            mIsScrolling = state != ViewPager2.SCROLL_STATE_IDLE
        }
    })
}

/**
 * tabTitles needs an entry for every page position. A shorter array throws
 * ArrayIndexOutOfBoundsException.
 */
private fun setTabTitle(tabTitles: Array<String>, tab: TabLayout.Tab, position: Int) {
    tab.text = tabTitles[position]
}

/**
 * attachTabs as a member, for the callers that call it on TabPagerHelper with the pager first.
 */
object TabPagerHelper {
    fun attachTabs(viewPager: ViewPager2, tabLayout: TabLayout, tabTitles: Array<String>, onPageSelected: (Int) -> Unit) =
        viewPager.attachTabs(tabLayout, tabTitles, onPageSelected)
}
