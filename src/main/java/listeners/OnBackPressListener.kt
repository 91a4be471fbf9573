/*
 * One no-argument callback for a back press that the implementer handles.
 */
package listeners

interface OnBackPressListener {
    fun onBackListener()
}
