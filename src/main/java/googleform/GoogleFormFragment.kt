/*
 * Adds no behaviour to StaticWebViewFragment. create only fills the arguments with the form type,
 * the given URL and a close-button flag.
 */
package googleform

import android.os.Bundle
import com.prisario.kurashicom.ui.screen.static_web_view.StaticWebViewFragment

/**
 * A form page (a Google Form) in the app's static web view, opened as a modal page with a close
 * button.
 */
class GoogleFormFragment : StaticWebViewFragment() {

    companion object {
        /** The "other page" type of the static web view. */
        private const val WEB_TYPE_FORM = 11

        fun create(url: String): GoogleFormFragment =
            GoogleFormFragment().apply {
                arguments = Bundle().apply {
                    // The keys are written here as literals, so they must stay equal to the ones
                    // the base class reads.
                    putInt("ARG_TYPE_WEB", WEB_TYPE_FORM)
                    putString("ARG_URL_WEB", url)
                    putBoolean("ARG_DISPLAY_CLOSE_BTN", true)
                }
            }
    }
}
