/*
 * Shows a two-field find-and-replace dialog in a reused layout whose views it retitles as "from"
 * and "to" fields with OK and Cancel buttons. The typed texts live in a Koin-supplied
 * ReplaceUrlViewModel, not in the views: each edit is written there, and a new view is filled from
 * there. The OK click reads both texts back from that model before dismissing.
 */
package app.ui.replace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import com.prisario.kurashicom.R
import com.prisario.kurashicom.ui.screen.update_urls.dialog.ReplaceUrlViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Asks for a text to find and its replacement; OK hands both to onReplace, the other button
 * closes the dialog. One that the system re-creates has no onReplace, and closes.
 */
class ReplaceDialogFragment(
    private val onReplace: ((fromText: String, toText: String) -> Unit)? = null
) : DialogFragment() {

    /**
     * Held by the fragment rather than its view, so the typed texts survive the view being
     * rebuilt.
     */
    private val viewModel: ReplaceUrlViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onReplace == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_replace_url, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.loginTitleText).setText(R.string.replace_url_title)
        val fromInput = view.findViewById<EditText>(R.id.loginFirstInput)
        val toInput = view.findViewById<EditText>(R.id.loginSecondInput)
        // Filled before the listeners are attached, so restoring the text writes nothing back to
        // the model.
        fromInput.setText(viewModel.fromText.value)
        toInput.setText(viewModel.toText.value)
        // A null Editable is stored as an empty string, so the model never gets null from typing.
        fromInput.doAfterTextChanged { viewModel.fromText.value = it?.toString().orEmpty() }
        toInput.doAfterTextChanged { viewModel.toText.value = it?.toString().orEmpty() }
        view.findViewById<TextView>(R.id.loginFirstButton).apply {
            setText(R.string.OK)
            setOnClickListener {
                // Values never typed into can still be null, so both pass through orEmpty before
                // reaching the callback.
                onReplace?.invoke(viewModel.fromText.value.orEmpty(), viewModel.toText.value.orEmpty())
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.loginSecondButton).apply {
            setText(R.string.CANCEL)
            setOnClickListener { dismiss() }
        }
    }
}
