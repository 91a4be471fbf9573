/*
 * Shows a dialog that cannot be cancelled and asks for a birth year from a spinner, with a
 * placeholder entry first and the years after it. The chosen text goes into the view model's
 * visible value, and an observer then makes the title fully opaque. Tapping the title logs the
 * year as an analytics event, marks the prompt as shown and closes the dialog. Tapping the
 * subtitle closes it without an answer. onResume sizes the window from the screen size.
 */
package app.dateofbirth

import android.content.res.Configuration
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.display.DisplayUtils
import app.viewmodel.getViewModel
import app.databinding.DateOfBirthBinding
import com.prisario.kurashicom.ui.base.BaseDialogFragment
import com.prisario.kurashicom.ui.screen.ShareViewModel
import com.prisario.kurashicom.ui.screen.popup.dob.DateOfBirthViewModel
import analytics.AnalyticsBundle
import res.BindingColorIds
import res.LayoutIds
import res.StringIds
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DateOfBirthDialog : BaseDialogFragment<DateOfBirthBinding, DateOfBirthViewModel>() {

    companion object {
        fun create() = DateOfBirthDialog()
    }

    override val layoutId: Int
        get() = LayoutIds.dateOfBirthDialog

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must not race across threads;
     * getViewModel gets null for both of its optional arguments.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(DateOfBirthViewModel::class, null, null)
    }

    /**
     * Scoped to the host activity, so isDialogShowing lives on the activity's shared instance
     * rather than on this dialog.
     */
    private val shareViewModel by activityViewModel<ShareViewModel>()

    // spinner hay gọi selection ngay lần đầu binding → bỏ qua lần đó
    private var ignoreNextSelection = true

    override fun initView() {

        // Back presses and outside touches do not close the dialog, so it closes only through the
        // title or subtitle handlers, and both of them clear isDialogShowing.
        isCancelable = false

        trackScreenView()

        // Starting from the placeholder keeps the title handler from closing the dialog until a
        // real year is picked.
        viewModel.visible.value =
            getString(StringIds.yearNotSelected)

        // Index 0 is the placeholder, so positions 1 to 86 map to the years 2010 down to 1925.
        val yearList = listOf(getString(StringIds.yearNotSelected)) + buildYearOptions()

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            yearList
        )

        adapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )

        viewBinding.spinner.adapter = adapter

        viewBinding.spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (ignoreNextSelection) {
                        ignoreNextSelection = false
                        return
                    }

                    val selected =
                        parent
                            ?.getItemAtPosition(position)
                            .toString()

                    // The stored value is the spinner text itself, such as 1990年, which is why
                    // trackAnswer strips the last character.
                    viewModel.visible.value = selected
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // viewModel trong block này là biến của binding
        viewBinding.apply {

            titleView.setOnClickListener {

                val oldValue = viewModel?.visible?.value

                // Taps do nothing while the placeholder is still selected.
                if (oldValue == getString(StringIds.yearNotSelected)) return@setOnClickListener

                shareViewModel.isDialogShowing = false

                trackAnswer()

                // Only the answer path calls markDobShown; the subtitle path calls dismiss on the
                // view model instead.
                viewModel?.markDobShown()

                dismiss()
            }

            subtitleView.setOnClickListener {
                // Closes without logging an answer.
                viewModel?.dismiss()
                shareViewModel.isDialogShowing = false
                dismiss()
            }
        }
    }

    override fun initData() {

        viewModel.visible.observe(viewLifecycleOwner) { value ->

            if (value == null) return@observe

            // This only raises the opacity, so picking the placeholder again leaves the alpha at
            // 1.
            if (value != getString(StringIds.yearNotSelected)) {

                viewBinding.titleView.alpha = 1f
            }
        }
    }

    override fun observeField() {}

    private fun buildYearOptions(): List<String> {

        // When it is 0 the year is 85 + 1925 = 2010, and when it is 85 the year is 1925, so the
        // list runs in descending order.
        val startCount = 86

        return List(startCount) {
            "${85 - it + 1925}年"
        }
    }

    private fun trackAnswer() {

        val selected =
            viewModel.visible.value ?: return

        // Any exception, such as a year string that does not parse, is dropped, so the title
        // handler still goes on to mark and dismiss.
        try {

            val storeId = shareViewModel.getStoredValue()

            // Drops the suffix character, so 1990年 becomes 1990, which is then logged as a Long.
            val ageGroup =
                selected.substring(
                    0,
                    selected.length - 1
                )

            firebaseAnalytics.logEvent(
                "enquete_answer",
                AnalyticsBundle().apply {
                    putLong("age_group", ageGroup.toLong())
                    putString("user_id", storeId)
                }.build()
            )

        } catch (e: Exception) {
        }
    }

    private fun trackScreenView() {

        firebaseAnalytics.logEvent(
            "screen_view",
            AnalyticsBundle().apply {
                putString(
                    "screen_name",
                    "/ポップアップ/yearofbirthsurvey"
                )
                putString(
                    "content_group",
                    "popup"
                )
                putString(
                    "content_type",
                    "popup_yearofbirthsurvey"
                )
            }.build()
        )
    }

    override fun onResume() {

        super.onResume()

        val params =
            dialog?.window?.attributes

        // Landscape uses 45 percent of the screen height and portrait uses 85 percent of the
        // screen width; for example, a portrait screen 1080 px wide gives 918 px.
        val width =
            if (resources.configuration?.orientation ==
                Configuration.ORIENTATION_LANDSCAPE
            ) {
                0.45 *
                        DisplayUtils
                            .getScreenHeight(
                                requireActivity()
                            )
            } else {
                0.85 *
                        DisplayUtils
                            .getScreenWidth(
                                activity
                            )
            }

        params?.width = width.toInt()

        // Assigning the attributes back is what applies the new width to the window.
        dialog?.window?.attributes = params
    }

    override fun onStart() {

        super.onStart()

        // Set in onStart, once the dialog's window exists.
        dialog?.window?.setBackgroundDrawableResource(
            BindingColorIds.dialogBackground
        )
    }
}
