/*
 * Displays a push token held by the view model and lets the user copy it. initData asks the view
 * model to load the token. The copy handler reads whatever value the token live data holds at the
 * moment of the tap.
 */
package fcmtoken

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.databinding.FcmTokenBinding
import com.prisario.kurashicom.R
import com.prisario.kurashicom.ui.base.BaseFragmentBinding
import com.prisario.kurashicom.ui.screen.view_fcm_token.ViewFCMTokenViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows this device's push token; the copy text puts it on the clipboard and the close icon goes
 * back (through the binding).
 */
class FcmTokenFragment : BaseFragmentBinding<FcmTokenBinding, ViewFCMTokenViewModel>() {

    override val viewModel: ViewFCMTokenViewModel by viewModel()

    override val layoutId: Int = R.layout.fragment_view_fcm_token

    override val tagFragment: String = "FcmTokenFragment"

    override fun initView() {
        viewBinding.titleDeviceToken.setText(R.string.nav_show_fcm_token)
        viewBinding.copyText.setText(R.string.copy_token)
        viewBinding.copyText.setOnClickListener {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // A tap before the token has loaded copies an empty string, because a null value
            // becomes empty.
            clipboard.setPrimaryClip(ClipData.newPlainText("token", viewModel.token.value.orEmpty()))
            // The toast is shown whether or not the copied text was empty.
            Toast.makeText(requireContext(), R.string.copy_token_message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun initData() {
        viewModel.loadToken()
    }

    companion object {
        fun create() = FcmTokenFragment()
    }
}
