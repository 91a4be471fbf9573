/*
 * Adds a request to open the drawer to the onboarding callbacks it extends.
 */
package listeners

import app.listener.OnboardingListener

interface OnMainScreenListener : OnboardingListener {
    fun onShowDrawer()
}
