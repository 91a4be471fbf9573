/*
 * A single callback that reports a filter switch's new checked state.
 */
package app.listener

interface ProductActionListener {
    fun onFilterChanged(isChecked: Boolean)
}
