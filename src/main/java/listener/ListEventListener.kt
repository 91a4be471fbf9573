/*
 * One no-argument callback for when a list has been loaded.
 */
package listener

interface ListEventListener {
    fun onListLoaded()
}
