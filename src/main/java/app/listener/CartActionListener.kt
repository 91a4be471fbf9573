/*
 * Callbacks for a list: one reports a selected item with its position, the other an action on an
 * item.
 */
package app.listener

interface CartActionListener {
    fun onItemSelected(item: Any, position: Int)

    fun onItemAction(item: Any)
}
