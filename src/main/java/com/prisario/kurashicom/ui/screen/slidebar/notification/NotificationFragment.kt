/*
 * Shows the side-bar notification screen, whose single settings button sends the user to the
 * system notification settings for this app. BaseFragmentBinding drives the lifecycle hooks:
 * beforeAddContent hides the home control, initData wires the button, and onClick filters taps
 * through canNotClick before opening settings. The same screen view is logged both on resume and
 * when onBack reports this instance's hash.
 */
package com.prisario.kurashicom.ui.screen.slidebar.notification

import android.content.Intent
import android.view.View

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import app.R

import com.prisario.kurashicom.ui.base.BaseFragmentBinding

import app.databinding.NotificationBinding

import app.display.setDebouncedClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationFragment : BaseFragmentBinding<NotificationBinding, NotificationViewModel>(), View.OnClickListener {
    override val viewModel: NotificationViewModel by viewModel()

    override val layoutId: Int = R.layout.fragment_slidebar_notification

    @Keep
    override fun fragmentsNeedShowFooter(fragment: Fragment?): Boolean = super.fragmentsNeedShowFooter(fragment)

    override val tagFragment: String = "NotificationFragment"

    /**
     * Hides the home control before the base class adds content, so the change is already in place
     * when the screen is shown.
     */
    override fun beforeAddContent() {
        shareViewModel.setHomeVisible(false)
        super.beforeAddContent()
    }

    override fun initData() {
        viewBinding.btnSetting.setDebouncedClickListener(this)
    }

    override fun initView() {
    }

    override fun observeField() {
    }

    override fun onClick(v: View?) {
        if (canNotClick()) {
            return
        }
        when (v?.id) {
            R.id.btnSetting -> {
                openNotificationSettings()
            }
        }
    }

    /**
     * Builds an implicit intent from the settings action string plus the package-name extra; while
     * the fragment is detached, activity is null and the extra is put as null.
     */
    private fun openNotificationSettings() {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity?.packageName)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        logScreenView(
            "/\u30b5\u30a4\u30c9\u30d0\u30fc/\u901a\u77e5\u8a2d\u5b9a",
            tagFragment, "notification", "notification_edit"
        )
    }

    /**
     * Re-logs the screen only when the hash handed in equals this fragment's own hashCode; the
     * base handling runs in every case.
     */
    override fun onBack(hashCodeScreen: Int) {
        if (hashCodeScreen == hashCode()) {
            logScreenView(
                "/\u30b5\u30a4\u30c9\u30d0\u30fc/\u901a\u77e5\u8a2d\u5b9a",
                tagFragment, "notification", "notification_edit"
            )
        }
        super.onBack(hashCodeScreen)
    }

    override fun isSwipeBack(): Boolean = true

    companion object {
        fun create() = NotificationFragment()
    }
}
