/*
 * Shows the second onboarding page; its go-to-app button logs tutorial completion and finishes
 * onboarding by setting the parent fragment's OnboardingViewModel.onboardingLiveData to 1. On
 * Android 13 and later, when notifications are disabled, the click first goes through a
 * POST_NOTIFICATIONS request. Every branch of that path, including a denied result, ends by
 * setting that same value. The permission launcher is registered as a property initializer because
 * the Activity Result API needs registration before the fragment is created.
 */
package app.onboarding

import android.Manifest
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import app.databinding.AbstractSecondScreenOnboardingBinding
import app.viewmodel.getViewModel
import com.prisario.kurashicom.ui.base.BaseFragmentBinding
import com.prisario.kurashicom.ui.screen.onboarding.OnboardingViewModel
import com.prisario.kurashicom.ui.screen.onboarding.second_screen.SecondScreenOnboardingViewModel
import app.display.setDebouncedClickListener
import analytics.AnalyticsBundle
import resources.LayoutIds
import resources.ViewIds

class SecondScreenOnboardingFragment : BaseFragmentBinding<AbstractSecondScreenOnboardingBinding, SecondScreenOnboardingViewModel>(),
    View.OnClickListener {
    companion object {
        fun create() = SecondScreenOnboardingFragment()
    }

    /**
     * Shared with the parent fragment, so the value set here is seen by the host onboarding
     * screen. requireParentFragment throws if this fragment is not hosted as a child. Lazy
     * resolution means it is looked up on first click, after attachment.
     */
    private val parentViewModel by lazy {
        getViewModel(requireParentFragment(), OnboardingViewModel::class)
    }

    /**
     * Scoped to this fragment alone, unlike parentViewModel above. The lazy uses no
     * synchronization.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(this, SecondScreenOnboardingViewModel::class)
    }

    override fun initData() {}

    override fun initView() {
        viewBinding.apply {
            // Clicks are debounced and routed to onClick below.
            btnGoToApp.setDebouncedClickListener(this@SecondScreenOnboardingFragment)
            logScreenView(
                "/チュートリアル/02",
                tagFragment,
                "onboarding",
                "onboarding_02"
            )
        }
    }

    override fun observeField() {}

    override fun onClick(v: View?) {
        // The ktx getSystemService returns null when the service is unavailable. A null manager
        // makes the comparison below false, so onboarding proceeds without a request.
        val notificationManager = requireContext().getSystemService<NotificationManager>()
        when (v?.id) {
            ViewIds.btnGoToApp -> {
                firebaseAnalytics.logEvent("tutorial_complete", AnalyticsBundle().bundle)
                // Example: API 33 with notifications off goes to the request. API 32, or
                // notifications on, goes straight to 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && notificationManager?.areNotificationsEnabled() == false
                ) {
                    requestNotificationPermission()
                } else {
                    parentViewModel.onboardingLiveData.value = 1
                }
            }
        }
    }

    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { onPermissionResult(it) }

    private fun requestNotificationPermission() {
        val permission = Manifest.permission.POST_NOTIFICATIONS
        // The launcher runs only when the permission is neither granted nor in the show-rationale
        // state. Otherwise onboarding continues at once.
        if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED
            && !shouldShowRequestPermissionRationale(permission)
        ) {
            permissionLauncher.launch(permission)
        } else {
            parentViewModel.onboardingLiveData.value = 1
        }
    }

    // Proceeds the same way whether or not the permission was granted.
    private fun onPermissionResult(isGranted: Boolean) {
        parentViewModel.onboardingLiveData.value = 1
    }

    override val layoutId: Int = LayoutIds.secondScreenOnboarding
    override val tagFragment: String
        get() = "SecondScreenOnboardingFragment"
}
