package onboarding

import android.view.View
import com.prisario.kurashicom.ui.base.BaseFragmentBinding
import com.prisario.kurashicom.ui.screen.onboarding.OnboardingViewModel
import com.prisario.kurashicom.ui.screen.onboarding.first_screen.FirstScreenOnboardingViewModel
import app.databinding.FragmentFirstScreenOnboardingBinding
import extensions.setDebouncedClickListener
import app.viewmodel.c_2
import res.R
import analytics.b_2

/**
 * Opening onboarding page. It reaches the parent's view model, so it must be hosted inside a
 * parent fragment. It also handles its own clicks in onClick.
 */
class FirstScreenOnboardingFragment :
    BaseFragmentBinding<FragmentFirstScreenOnboardingBinding, FirstScreenOnboardingViewModel>(), View.OnClickListener {

    companion object {
        fun create() = FirstScreenOnboardingFragment()
    }

    /**
     * NONE drops the lazy lock, so first access must come from a single thread. Fragment lifecycle
     * calls already run on the main thread.
     */
    private val firstScreenViewModel: FirstScreenOnboardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        c_2.b(this, FirstScreenOnboardingViewModel::class, null, null) as FirstScreenOnboardingViewModel
    }

    // Shared with the parent onboarding fragment
    private val parentViewModel: OnboardingViewModel by lazy {
        // requireParentFragment throws IllegalStateException when there is no parent fragment.
        // This must not be read before the fragment is attached under one.
        c_2.b(requireParentFragment(), OnboardingViewModel::class, null, null) as OnboardingViewModel
    }

    private fun getOnboardingViewModel(): OnboardingViewModel {
        return parentViewModel
    }

    override fun getViewModel(): FirstScreenOnboardingViewModel = firstScreenViewModel

    override fun getLayoutId(): Int = R.layout.fragment_first_screen_onboarding

    override fun getTagFragment(): String = "FirstScreenOnboardingFragment"

    override fun initData() {
        // Onboarding is marked complete as soon as data initialises, before the user presses
        // anything.
        getViewModel().completeOnboarding()
    }

    override fun initView() {
        viewBinding.btnNextScreen.setDebouncedClickListener(this)

        logScreenView("/チュートリアル/01", tag = getTagFragment(), pageIdentifier = "onboarding", pageDetails = "onboarding_01")
        firebaseAnalytics.a("tutorial_begin", b_2().a())
    }

    override fun observeField() {
    }

    override fun onClick(view: View?) {
        // A null view, or any id other than closeButton, is ignored.
        when (view?.id) {
            R.id.closeButton -> {
                // LiveData value may only be set on the main thread, where click callbacks already
                // run.
                getOnboardingViewModel().getOnboardingLiveData().value = 0
            }
        }
    }
}
