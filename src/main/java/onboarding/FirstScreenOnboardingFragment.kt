/*
 * Shows the first onboarding page as a child of an onboarding parent fragment. Data setup calls
 * completeOnboarding on its own view model. View setup makes the fragment the next button's
 * debounced click listener and logs a screen view plus a tutorial_begin analytics event with no
 * parameters. A click whose view id is the close button writes 0 into the parent's shared
 * onboarding live data.
 */
package onboarding

import android.view.View
import com.prisario.kurashicom.ui.base.BaseFragmentBinding
import com.prisario.kurashicom.ui.screen.onboarding.OnboardingViewModel
import com.prisario.kurashicom.ui.screen.onboarding.first_screen.FirstScreenOnboardingViewModel
import app.databinding.FragmentFirstScreenOnboardingBinding
import app.display.setDebouncedClickListener
import app.viewmodel.getViewModel
import res.R
import com.google.firebase.analytics.ParametersBuilder

class FirstScreenOnboardingFragment :
    BaseFragmentBinding<FragmentFirstScreenOnboardingBinding, FirstScreenOnboardingViewModel>(), View.OnClickListener {

    companion object {
        fun create() = FirstScreenOnboardingFragment()
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must only be read from one thread.
     */
    private val firstScreenViewModel: FirstScreenOnboardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(FirstScreenOnboardingViewModel::class, null, null)
    }

    // Shared with the parent onboarding fragment
    private val parentViewModel: OnboardingViewModel by lazy {
        // Resolved on first use, which here is the close click. requireParentFragment throws
        // IllegalStateException if the fragment is not hosted inside another fragment at that
        // moment.
        requireParentFragment().getViewModel(OnboardingViewModel::class, null, null)
    }

    private fun getOnboardingViewModel(): OnboardingViewModel {
        return parentViewModel
    }

    override val viewModel: FirstScreenOnboardingViewModel get() = firstScreenViewModel

    override val layoutId: Int get() = R.layout.fragment_first_onboarding

    override val tagFragment: String get() = "FirstScreenOnboardingFragment"

    override fun initData() {
        viewModel.completeOnboarding()
    }

    override fun initView() {
        viewBinding.btnNextScreen.setDebouncedClickListener(this)

        logScreenView("/チュートリアル/01", tagFragment, "onboarding", "onboarding_01")
        firebaseAnalytics.logEvent("tutorial_begin", ParametersBuilder().bundle)
    }

    override fun observeField() {
    }

    override fun onClick(view: View?) {
        // Only the close button's id is matched; any other id, or a null view, falls through and
        // does nothing.
        when (view?.id) {
            R.id.closeButton -> {
                getOnboardingViewModel().onboardingLiveData.value = 0
            }
        }
    }
}
