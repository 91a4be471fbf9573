/*
 * Shows a full-screen, two-page onboarding flow in a dialog. initData builds the page list and the
 * pager adapter, and initView links the tab indicator to the pager. observeField reacts to the
 * view model's value to move to the next page or to finish. Finishing stores the shown flag in
 * UserRepository, dismisses the dialog and later calls the listener. onConfigurationChanged
 * rebuilds the adapter from the same pages list.
 */
package app.ui.onboarding

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.R
import app.databinding.OnboardingBinding
import app.listener.OnboardingListener
import app.onboarding.SecondScreenOnboardingFragment
import repository.UserRepository
import com.prisario.kurashicom.ui.base.BaseDialogFragment
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.onboarding.OnboardingViewModel
import app.viewmodel.getViewModel
import onboarding.FirstScreenOnboardingFragment
import org.koin.java.KoinJavaComponent.inject

class OnboardingDialog :
    BaseDialogFragment<OnboardingBinding, OnboardingViewModel>() {
    private val onboardingViewModel: OnboardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(OnboardingViewModel::class, null, null)
    }
    private var pages = ArrayList<Fragment>()
    /**
     * Called 400 ms after the dialog is dismissed; if it is null, nothing is called.
     */
    var listener: OnboardingListener? = null

    override val layoutId: Int
        get() = R.layout.fragment_onboarding

    override val viewModel: OnboardingViewModel
        get() = onboardingViewModel

    override fun initData() {
        // childFragmentManager throws when the fragment is not attached, so setup stops early in
        // that case.
        if (!isAdded) return

        pages.add(FirstScreenOnboardingFragment.create())
        pages.add(SecondScreenOnboardingFragment.create())
        viewBinding.viewPager.apply {
            adapter = OnboardingPagerAdapter(childFragmentManager, pages)
            // A limit of 2 keeps both pages alive, so swiping between them does not recreate
            // either one.
            offscreenPageLimit = 2
        }

        userVisibleHint = false
    }

    override fun initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // From API level 35, the indicator is padded by the system bar insets. Returning the
            // insets unchanged lets other views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(viewBinding.indicatorLayout) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
        }

        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
    }

    override fun observeField() {
        viewModel.onboardingLiveData.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            // A value of 0 moves from page 0 to page 1 and does nothing on page 1. A value of 1
            // finishes the flow. Null and any other value are ignored.
            if (it == 0) {
                if (viewBinding.viewPager.currentItem == 0) viewBinding.viewPager.currentItem = 1
            } else if (it == 1) {
                val settings by inject<UserRepository>(UserRepository::class.java)
                // Writes the flag again until the repository reads it back as set.
                while (!settings.isOnboardingShown()) {
                    settings.setOnboardingShown(true)
                }

                (activity as MainActivity?)?.setSplashShown(false)
                dismiss()

                Handler(Looper.getMainLooper()).postDelayed({
                    listener?.onDismissOnBoardingDialog()
                }, 400)
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Setting a new adapter resets the pager position, so the page is read first and restored
        // afterwards.
        val currentItem = viewBinding.viewPager.currentItem
        viewBinding.viewPager.apply {
            adapter = OnboardingPagerAdapter(childFragmentManager, pages)
            offscreenPageLimit = 2
        }
        viewBinding.viewPager.currentItem = currentItem

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here.
        setStyle(STYLE_NORMAL, R.style.OnboardingDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // The window only exists once the dialog is built. It is sized to the full screen, keeps
        // the status bar visible and draws the system bar backgrounds.
        dialog?.window?.apply {
            attributes.windowAnimations = R.style.OnboardingDialogAnimation
            setBackgroundDrawableResource(R.color.onboarding_dialog_background)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
    }

    companion object Factory {
        fun create(): OnboardingDialog {
            return OnboardingDialog()
        }
    }
}
