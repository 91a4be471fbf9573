/*
 * Shows nine stored URLs for editing and saves them back. initData copies the stored values into
 * the view model. The save button goes through viewModel.onSaveClick, and a true completed value
 * then runs saveUrls. The replace dialog instead rewrites the fields and saves at once. After
 * either save, the success dialog's OK button reloads three Koin modules, clears the shared
 * account link and, two seconds later, resets the main activity's container.
 */
package app.ui.updateurls

import android.os.Handler
import android.os.Looper
import android.view.View
import app.R
import app.databinding.UpdateUrlsBinding
import app.di.AppModules
import app.di.AppModules2
import app.di.NetworkModule
import app.display.DialogHelper
import app.ui.replace.ReplaceDialogFragment
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.ui.base.BaseFragmentBinding
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.update_urls.UpdateUrlsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.java.KoinJavaComponent.inject

class UpdateUrlsFragment : BaseFragmentBinding<UpdateUrlsBinding, UpdateUrlsViewModel>() {

    override val viewModel: UpdateUrlsViewModel by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_update_urls

    override val tagFragment: String
        get() = "UpdateUrlsFragment"

    /**
     * Fills the view model's nine URL holders from the stored preferences.
     */
    override fun initData() {
        loadUrlsIntoViewModel()
    }

    override fun initView() {
        // Tapping the base URL label opens a find-and-replace dialog whose callback receives the
        // two entered strings.
        viewBinding.baseUrlLabel.setOnClickListener { view ->
            val dialog = ReplaceDialogFragment { fromText, toText ->
                replaceInFields(
                    fromText,
                    toText,
                )
            }
            // Shown with the child fragment manager so the dialog belongs to this fragment; no tag
            // is given.
            dialog.show(childFragmentManager, null)
        }
        // Saving is not done here. The view model's completed signal, observed below, triggers
        // saveUrls.
        viewBinding.root.findViewById<View>(R.id.saveUrlsButton).setOnClickListener {
            viewModel.onSaveClick()
        }
    }

    override fun observeField() {
        // Only true saves; false or null does nothing. Tying the observer to viewLifecycleOwner
        // stops delivery once the view is destroyed.
        viewModel.completed.observe(viewLifecycleOwner) { completed ->
            if (completed == true) {
                saveUrls()
            }
        }
    }

    /**
     * Reads all nine fields as typed. If any is empty, it stores nothing; otherwise it writes all
     * nine and shows the success dialog.
     */
    private fun saveUrls() {
        val prodUrl = viewBinding.productionUrlField.text.toString()
        val devUrl = viewBinding.devUrlField.text.toString()
        val webUrl = viewBinding.webUrlField.text.toString()
        val apiUrl = viewBinding.apiUrlField.text.toString()
        val resetUrl = viewBinding.resetUrlField.text.toString()
        val socketUrl = viewBinding.socketUrlField.text.toString()
        val imageUrl = viewBinding.imageUrlField.text.toString()
        val cdnUrl = viewBinding.cdnUrlField.text.toString()
        val stagingUrl = viewBinding.stagingUrlField.text.toString()

        // All or nothing: clearing just the CDN field shows the error and leaves every stored
        // value unchanged. Whitespace-only text counts as non-empty.
        if (prodUrl.isEmpty() ||
            devUrl.isEmpty() ||
            webUrl.isEmpty() ||
            apiUrl.isEmpty() ||
            resetUrl.isEmpty() ||
            socketUrl.isEmpty() ||
            imageUrl.isEmpty() ||
            cdnUrl.isEmpty() ||
            stagingUrl.isEmpty()
        ) {
            // With no context the error dialog is skipped, but the method still returns without
            // saving.
            context?.let {
                DialogHelper.showDialog(
                    it,
                    message = it.getString(R.string.register_err),
                    positiveText = it.getString(R.string.ok),
                    positiveListener = { dialog, _ -> dialog.dismiss() })
            }
            return
        }

        // The API URL is written through setApiUrl, while the others are set as properties.
        // Loading reads it back with getApiUrl.
        inject<PrefHelper>(PrefHelper::class.java).value.apply {
            productionUrl = prodUrl
            this.devUrl = devUrl
            this.webUrl = webUrl
            setApiUrl(apiUrl)
            this.resetUrl = resetUrl
            this.socketUrl = socketUrl
            this.imageUrl = imageUrl
            this.cdnUrl = cdnUrl
            this.stagingUrl = stagingUrl
        }

        // The new values are already stored before this dialog appears. The Koin reload runs only
        // from its positive listener, which unloads and then reloads the same three modules so
        // that instances already created from them are dropped. It then clears the shared account
        // link and, after a 2000 ms delay on the main thread, resets the activity's main container
        // if the activity is a MainActivity.
        context?.let { context ->
            DialogHelper.showDialog(
                context,
                message = context.getString(R.string.update_success),
                positiveText = context.getString(R.string.ok),
                positiveListener = { dialog, _ ->
                    dialog.dismiss()
                    unloadKoinModules(
                        listOf(
                            NetworkModule.module,
                            AppModules.domainModule,
                            AppModules2.screenModule
                        )
                    )
                    loadKoinModules(
                        listOf(
                            NetworkModule.module,
                            AppModules.domainModule,
                            AppModules2.screenModule
                        )
                    )

                    shareViewModel.handleAccountLink(null)

                    Handler(Looper.getMainLooper()).postDelayed({
                        (activity as MainActivity?)?.resetToMainContainer()
                    }, 2000)
                }
            )
        }
    }

    /**
     * Reads the same nine preferences that saveUrls writes, in the same order.
     */
    private fun loadUrlsIntoViewModel() {
        inject<PrefHelper>(PrefHelper::class.java).value.apply {
            viewModel.productionUrl.value = productionUrl
            viewModel.devUrl.value = devUrl
            viewModel.webUrl.value = webUrl
            viewModel.apiUrl.value = getApiUrl()
            viewModel.resetUrl.value = resetUrl
            viewModel.socketUrl.value = socketUrl
            viewModel.imageUrl.value = imageUrl
            viewModel.cdnUrl.value = cdnUrl
            viewModel.stagingUrl.value = stagingUrl
        }
    }

    /**
     * Replaces every occurrence of fromText with toText in all nine fields and writes the results
     * back. It then stores them directly, skipping the view model's save step. It uses the same
     * empty check, writes and success dialog as saveUrls.
     */
    private fun replaceInFields(fromText: String, toText: String) {
        // A blank search or replacement text leaves the fields untouched. So replacing "staging"
        // with "" is ignored rather than deleting text.
        if (fromText.isBlank() || toText.isBlank()) return

        // The replace is literal and case-sensitive. With fromText "dev" and toText "prod",
        // "dev-api" becomes "prod-api" but "Dev-api" is unchanged.
        val prodUrl = viewBinding.productionUrlField.text.toString().replace(fromText, toText)
        val devUrl = viewBinding.devUrlField.text.toString().replace(fromText, toText)
        val webUrl = viewBinding.webUrlField.text.toString().replace(fromText, toText)
        val apiUrl = viewBinding.apiUrlField.text.toString().replace(fromText, toText)
        val resetUrl = viewBinding.resetUrlField.text.toString().replace(fromText, toText)
        val socketUrl = viewBinding.socketUrlField.text.toString().replace(fromText, toText)
        val imageUrl = viewBinding.imageUrlField.text.toString().replace(fromText, toText)
        val cdnUrl = viewBinding.cdnUrlField.text.toString().replace(fromText, toText)
        val stagingUrl = viewBinding.stagingUrlField.text.toString().replace(fromText, toText)

        // The fields get the replaced text even if the check below fails, so the user sees the
        // result.
        viewBinding.productionUrlField.setText(prodUrl)
        viewBinding.devUrlField.setText(devUrl)
        viewBinding.webUrlField.setText(webUrl)
        viewBinding.apiUrlField.setText(apiUrl)
        viewBinding.socketUrlField.setText(socketUrl)
        viewBinding.resetUrlField.setText(resetUrl)
        viewBinding.imageUrlField.setText(imageUrl)
        viewBinding.cdnUrlField.setText(cdnUrl)
        viewBinding.stagingUrlField.setText(stagingUrl)

        // Both strings are non-blank, so a field can only be empty here if it was already empty
        // before the replace.
        if (prodUrl.isNotEmpty() &&
            devUrl.isNotEmpty() &&
            webUrl.isNotEmpty() &&
            apiUrl.isNotEmpty() &&
            resetUrl.isNotEmpty() &&
            socketUrl.isNotEmpty() &&
            imageUrl.isNotEmpty() &&
            cdnUrl.isNotEmpty() &&
            stagingUrl.isNotEmpty()
        ) {
            // Same writes, in the same order, as saveUrls.
            inject<PrefHelper>(PrefHelper::class.java).value.apply {
                productionUrl = prodUrl
                this.devUrl = devUrl
                this.webUrl = webUrl
                setApiUrl(apiUrl)
                this.resetUrl = resetUrl
                this.socketUrl = socketUrl
                this.imageUrl = imageUrl
                this.cdnUrl = cdnUrl
                this.stagingUrl = stagingUrl
            }

            // Same success dialog and OK-button reload sequence as in saveUrls. The two copies
            // must be changed together.
            context?.let { context ->
                DialogHelper.showDialog(
                    context,
                    message = context.getString(R.string.update_success),
                    positiveText = context.getString(R.string.ok),
                    positiveListener = { dialog, _ ->
                        dialog.dismiss()
                        unloadKoinModules(
                            listOf(
                                NetworkModule.module,
                                AppModules.domainModule,
                                AppModules2.screenModule
                            )
                        )
                        loadKoinModules(
                            listOf(
                                NetworkModule.module,
                                AppModules.domainModule,
                                AppModules2.screenModule
                            )
                        )

                        shareViewModel.handleAccountLink(null)

                        Handler(Looper.getMainLooper()).postDelayed({
                            (activity as MainActivity?)?.resetToMainContainer()
                        }, 2000)
                    }
                )
            }
        } else {
            // Only shows the error; the fields keep the replaced text, but nothing is stored.
            context?.let {
                DialogHelper.showDialog(
                    it,
                    message = it.getString(R.string.register_err),
                    positiveText = it.getString(R.string.ok),
                    positiveListener = { dialog, _ -> dialog.dismiss() })
            }
        }
    }

    companion object {
        /**
         * Returns a new instance; no arguments are set.
         */
        fun create(): UpdateUrlsFragment {
            return UpdateUrlsFragment()
        }
    }
}
