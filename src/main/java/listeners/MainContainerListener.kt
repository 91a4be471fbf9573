/*
 * One callback for when the main container has resumed.
 */
package listeners

interface MainContainerListener {
    fun onMainContainerResumed()
}
