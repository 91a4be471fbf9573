/*
 * Two callbacks: a flag for pager swiping, and a tab name for the tutorial.
 */
package listener

/** Lets a horizontal list inside a tab page stop the pager from taking its swipes. */
interface SwipeTabLayoutListener {
    fun onDisableSwipeTabLayout(isDisable: Boolean)

    fun onSwipeTabLayoutInTutorial(tabNeedSwipe: String)
}
