/*
 * Keeps a drawer locked shut except while it is open. Each time it finishes opening, it logs a
 * select_content event through the fragment's Firebase Analytics. Slide and state changes are
 * ignored.
 */
package com.prisario.kurashicom.ui.screen.main

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.firebase.analytics.ktx.logEvent

class DrawerAnalyticsListener(
    private val layout: DrawerLayout,
    private val fragment: MainContainerFragment
) : DrawerLayout.DrawerListener {
    override fun onDrawerStateChanged(newState: Int) {
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        fragment.firebaseAnalytics.logEvent("select_content") {
            param("content_type", "tab_menu")
            param("item_id", "サイドメニュー")
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        // LOCK_MODE_LOCKED_CLOSED stops a swipe from opening the drawer, but it can still be
        // opened from code.
        layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }
}
