/*
 * isSpecialViewType is asked for each adapter position. The nested callbacks receive the header's
 * own view on pin and on release.
 */
package listeners

import android.view.View

/**
 * What StickyHeadersLinearLayoutManager asks of its adapter: which rows stick to the top, and
 * (StickyCallbacks) when a header is pinned or released.
 */
interface BlockCallbacks {
    fun isSpecialViewType(position: Int): Boolean

    interface StickyCallbacks {
        fun onStickyHeaderPinned(stickyHeader: View)

        fun onStickyHeaderReleased(stickyHeader: View)
    }
}
