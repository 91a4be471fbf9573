/*
 * ViewPager that can have swiping turned off and that speeds up or slows down its page-change
 * animation by swapping in its own Scroller through reflection. It also binds to a TabLayout,
 * whose tabs it spaces out and lights with a fading selected-tab background. setTab wires this up:
 * it styles the tab views once, then registers a page listener whose three callbacks share
 * selectedPosition, scrollState, isScrollingRight and canUpdateBackgrounds. onPageSelected records
 * the new page and direction and clears the other tabs' backgrounds, and onPageScrollStateChanged
 * records the drag or settle state. onPageScrolled uses those values to decide which tabs get a
 * cross-faded background on each frame.
 */
package app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.widget.Scroller
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import app.R
import com.google.android.material.tabs.TabLayout
import java.lang.reflect.Field

open class TabViewPager : ViewPager {
    /**
     * Stays null if hookScroller fails, and in that case setScrollDurationFactor has no effect.
     */
    private var scroller: DurationScroller? = null
    private var selectedPosition = 0
    private var scrollState = 0
    /**
     * When false, both touch handlers return false, so the user cannot swipe, while setCurrentItem
     * calls still change pages.
     */
    var swipeEnabled = true
    /**
     * Fading in onPageScrolled runs only while this is false. onPageSelected sets it to true, and
     * onPageScrolled clears it once the scroll position reaches a tab that depends on the
     * direction.
     */
    private var canUpdateBackgrounds = true
    private var isScrollingRight = true

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        hookScroller()
    }

    /**
     * We use reflection to modify ViewPager's private Scroller field.
     *
     * Basically, we want to replace the default scroller with our custom
     * implementation (DurationScroller), that lets us set a custom
     * scrolling duration.
     */
    private fun hookScroller() {
        try {
            val field: Field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true

            val interpolatorField: Field = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolatorField.isAccessible = true

            // sInterpolator is static, hence the null receiver; reusing it keeps the default
            // easing so only the duration changes.
            val scroller: Interpolator = interpolatorField.get(null) as Interpolator
            this.scroller = DurationScroller(context, scroller)

            // Any failure before this assignment is caught below and leaves ViewPager's own
            // scroller in place.
            field[this] = this.scroller
        } catch (e: java.lang.Exception) {
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (swipeEnabled) {
            // An IllegalArgumentException from the superclass is treated as an unhandled event
            // rather than rethrown; onTouchEvent does the same.
            return try {
                super.onInterceptTouchEvent(event)
            } catch (exception: IllegalArgumentException) {
                false
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (swipeEnabled) {
            return try {
                super.onTouchEvent(event)
            } catch (exception: IllegalArgumentException) {
                false
            }
        }
        return false
    }

    /**
     * Sets the ViewPager scrolling duration multiplier (1.0 = normal duration).
     *
     * @param factor The factor to multiply the default duration for scrolling.
     */
    fun setScrollDurationFactor(factor: Double) {
        scroller?.setDurationFactor(factor)
    }

    /**
     * Custom implementation of Scroller that simply adds an additional
     * method, setDurationFactor, to set a custom factor by which the
     * scrolling duration will be multiplied.
     */
    inner class DurationScroller(context: Context, scroller: Interpolator) :
        Scroller(context, scroller) {
        private var scrollFactor = 1.0
        fun setDurationFactor(factor: Double) {
            this.scrollFactor = factor
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // The requested duration is multiplied and then truncated, so 600 ms with a factor of
            // 1.5 becomes 900, and a factor of 0 makes the move instant.
            super.startScroll(startX, startY, dx, dy, (duration * scrollFactor).toInt())
        }
    }

    fun setTab(tabLayout: TabLayout) {
        tabLayout.setupWithViewPager(this)

        tabLayout.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(this) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Jumps to the tab's page without the smooth scroll animation.
                setCurrentItem(tab.position, false)
            }
        })

        val size = tabLayout.tabCount

        var i = 0
        while (i < size) {
            // The TabLayout's first child holds the tab views, so its i-th child is the i-th tab.
            val vg = tabLayout.getChildAt(0) as ViewGroup
            val view = vg.getChildAt(i)
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

            // The first tab gets side padding on its left and tab spacing on its right, the last
            // tab gets side padding on its right, and the rest get tab spacing on their right;
            // with a single tab only the first case applies.
            when (i) {
                0 -> {
                    layoutParams.setMargins(
                        context.resources.getDimension(R.dimen.tab_side_padding).toInt(),
                        0,
                        context.resources.getDimension(R.dimen.tab_padding).toInt(),
                        0
                    )
                }

                size - 1 -> {
                    layoutParams.setMargins(0, 0, context.resources.getDimension(R.dimen.tab_side_padding).toInt(), 0)
                }

                else -> {
                    layoutParams.setMargins(0, 0, context.resources.getDimension(R.dimen.tab_padding).toInt(), 0)
                }
            }

            try {
                // Takes the tab's second child as its label; if the lookup or cast fails, the tab
                // keeps its font padding.
                val textView = (view as ViewGroup).getChildAt(1) as TextView
                textView.includeFontPadding = false
            } catch (e: Exception) {

            }

            // Needed so the changed margins take effect.
            view.requestLayout()

            i++
        }

        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Moving right: frames are skipped until the scroll reaches selectedPosition.
                // After that, the tab at position fades out as the next one fades in; with
                // positionOffset 0.25 their alphas are 191 and 63.
                if (isScrollingRight) {
                    if (selectedPosition == position) {
                        canUpdateBackgrounds = false
                    }
                    if (canUpdateBackgrounds) return

                    // Clears the tab just left of the pair being faded.
                    if (position > 0) {
                        (tabLayout.getChildAt(0) as ViewGroup).getChildAt(position - 1).background =
                            null
                    }

                    (tabLayout.getChildAt(0) as ViewGroup).getChildAt(position).also { first ->
                        first.background = ResourcesCompat.getDrawable(
                            first.context.resources,
                            R.drawable.background_tab_selected,
                            first.context.theme
                        )
                        first.background.apply {
                            alpha = ((1 - positionOffset) * 255).toInt()
                        }
                    }

                    if (position < tabLayout.tabCount - 1) {
                        (tabLayout.getChildAt(0) as ViewGroup).getChildAt(position + 1).also { second ->
                            second.background = ResourcesCompat.getDrawable(
                                second.context.resources,
                                R.drawable.background_tab_selected,
                                second.context.theme
                            )
                            second.background.apply {
                                alpha = (positionOffset * 255).toInt()
                            }
                        }
                    }

                    // Removes a leftover background two tabs ahead when the scroll sits one page
                    // before the selected one.
                    if (position == selectedPosition-1 && position < tabLayout.tabCount - 2) {
                        (tabLayout.getChildAt(0) as ViewGroup).getChildAt(position + 2).let {
                            it.background = null
                        }
                    }
                }

                // Moving left: fading starts once position reaches the tab before
                // selectedPosition; until then only the drag and settle cases below touch the
                // backgrounds.
                if (!isScrollingRight) {
                    if (selectedPosition - 1 == position) {
                        canUpdateBackgrounds = false
                    }
                    if (canUpdateBackgrounds) {
                        // Dragging from the selected page toward the next one fades in the
                        // following tab's background, limited to tabs that exist.
                        if (selectedPosition == position && scrollState == SCROLL_STATE_DRAGGING && position < tabLayout.tabCount - 1) {
                            (tabLayout.getChildAt(0) as ViewGroup).getChildAt(position + 1).also { first ->
                                first.background = ResourcesCompat.getDrawable(
                                    first.context.resources,
                                    R.drawable.background_tab_selected,
                                    first.context?.theme
                                )
                                first.background.apply {
                                    alpha = (255 * positionOffset).toInt()
                                }
                            }
                        }
                        // While settling, the tab after position is cleared, and the callback
                        // returns without running the full fade.
                        if (scrollState == SCROLL_STATE_SETTLING) {
                            (tabLayout.getChildAt(0) as ViewGroup).getChildAt(position + 1).let {
                                it.background = null
                            }
                        }
                        return
                    }

                    (tabLayout.getChildAt(0) as ViewGroup).getChildAt(position).also { first ->
                        first.background = ResourcesCompat.getDrawable(
                            first.context.resources,
                            R.drawable.background_tab_selected,
                            first.context.theme
                        )
                        first.background.apply {
                            alpha = ((1 - positionOffset) * 255).toInt()
                        }
                    }

                    if (position < tabLayout.tabCount - 1) {
                        (tabLayout.getChildAt(0) as ViewGroup).getChildAt(position + 1).also { second ->
                            second.background = ResourcesCompat.getDrawable(
                                second.context.resources,
                                R.drawable.background_tab_selected,
                                second.context.theme
                            )
                            second.background.apply {
                                alpha = (positionOffset * 255).toInt()
                            }
                        }
                    }

                    // Clears the tab two ahead, and the one behind when position is the selected
                    // page, so only the faded pair near it stays highlighted.
                    if (position < tabLayout.tabCount - 2) {
                        (tabLayout.getChildAt(0) as ViewGroup).getChildAt(position + 2).let {
                            it.background = null
                        }
                    }

                    if (selectedPosition == position && position > 0) {
                        (tabLayout.getChildAt(0) as ViewGroup).getChildAt(position - 1).let {
                            it.background = null
                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                canUpdateBackgrounds = true
                // A move to the same or a higher index counts as rightward.
                isScrollingRight = selectedPosition <= position
                selectedPosition = position

                // Every tab except the new page loses its background; the selected tab keeps
                // whatever onPageScrolled left on it.
                for (i in 0 until tabLayout.tabCount) {
                    if (i != position) {
                        (tabLayout.getChildAt(0) as ViewGroup).getChildAt(i).also {
                            if (it.background != null) {
                                it.background = null
                            }
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Stored for the left-moving branch of onPageScrolled, which compares it with
                // SCROLL_STATE_DRAGGING and SCROLL_STATE_SETTLING.
                scrollState = state
            }
        })
    }

    companion object
}
