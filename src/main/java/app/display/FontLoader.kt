/*
 * Loads four bundled font files from the app assets on the first request, then returns the cached
 * Typeface for index 0 to 3.
 */
package app.display

import android.content.Context
import android.graphics.Typeface

object FontLoader {
    private val fontPaths = mapOf(
        0 to "fonts/yakuhanjp_demilight.otf",
        1 to "fonts/yakuhanjp_medium.otf",
        2 to "fonts/yugopr6n_b.otf",
        3 to "fonts/yugopr6n_m.otf"
    )
    /**
     * Array slots follow the map keys, so the keys must run from 0 to size minus one.
     */
    private val typefaces = arrayOfNulls<Typeface>(fontPaths.size)
    private var loaded = false

    private fun loadFonts(context: Context) {
        for ((index, path) in fontPaths) {
            typefaces[index] = Typeface.createFromAsset(context.assets, path)
        }
        loaded = true
    }

    fun getTypeface(context: Context, index: Int): Typeface {
        if (!loaded) loadFonts(context)
        // An index outside 0..3 throws ArrayIndexOutOfBoundsException.
        return typefaces[index]!!
    }
}
