/*
 * A single method whose flag says whether the tab bar should be visible.
 */
package listener

/** A tab page asks its parent to show or hide the tab bar. */
interface BookmarkTabListener {
    fun showTabLayout(isShow: Boolean)
}
