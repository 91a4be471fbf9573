/*
 * One no-argument callback that asks the implementer to navigate.
 */
package listener

interface NavigationListener {
    fun navigate()
}
