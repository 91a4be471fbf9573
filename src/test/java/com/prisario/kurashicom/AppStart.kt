/*
 * Runs the app once under Robolectric and prints the screen twice: once while the splash is up,
 * and again after the splash fragment is gone and three more seconds have passed. printScreen
 * walks the view tree depth first and indents each line by its depth. The test ends with the
 * server's request log, so the output shows both what was drawn and which calls were made.
 */
package com.prisario.kurashicom

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prisario.kurashicom.ui.screen.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.splash.SplashFragment

/**
 * The start command: the stand-in API server, then the launcher activity under Robolectric; it
 * prints what the screen shows (the visible texts and the ids of the visible views).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart : StandInTest() {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        printScreen("splash", activity.window.decorView)
        waitFor { activity.supportFragmentManager.fragments.none { it is SplashFragment } }
        // Lets the first screen load its content.
        val settled = System.currentTimeMillis() + 3_000
        // The condition only turns true after the deadline, so this waitFor acts as a pause.
        waitFor { System.currentTimeMillis() > settled }
        printScreen("after the splash", activity.window.decorView)
        println("requests: " + server.requests())
    }

    private fun printScreen(title: String, root: View) {
        println("== $title")
        fun walk(view: View, depth: Int) {
            // A view that is not visible hides its whole subtree, so that subtree is skipped.
            if (view.visibility != View.VISIBLE) return
            // Only ids with a non-zero top byte are looked up, which is the form resource ids
            // take. A failed lookup gives no id rather than an exception.
            val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            // A view with neither an id nor text prints nothing, but its children are still
            // walked.
            if (id != null || text != null) println("  ".repeat(depth) + listOfNotNull(id?.let { "#$it" }, text?.let { "\"$it\"" }).joinToString(" "))
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(root, 0)
    }
}
