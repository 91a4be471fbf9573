/*
 * Shows the side-bar policy list with four rows, for terms, law, privacy and licenses, and opens
 * each one's page through the host MainActivity. initData attaches one debounced listener, this
 * fragment, to all four rows. onClick then routes by view id after the canNotClick guard. The
 * screen view is logged on resume unless shareViewModel asks to skip it, and again when onBack
 * names this instance.
 */
package com.prisario.kurashicom.ui.screen.slidebar.policy

import android.view.View

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import app.R

import com.prisario.kurashicom.ui.base.BaseFragmentBinding
import com.prisario.kurashicom.ui.screen.MainActivity

import app.databinding.PolicyBinding

import app.display.setDebouncedClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class PolicyFragment : BaseFragmentBinding<PolicyBinding, PolicyViewModel>(), View.OnClickListener {
    override val viewModel: PolicyViewModel by viewModel()

    @Keep
    override fun fragmentsNeedShowFooter(fragment: Fragment?): Boolean = super.fragmentsNeedShowFooter(fragment)

    override val layoutId: Int = R.layout.fragment_slidebar_policy

    override val tagFragment: String = "PolicyFragment"

    override fun initData() {
        viewBinding.viewTerm.setDebouncedClickListener(this)
        viewBinding.viewLaw.setDebouncedClickListener(this)
        viewBinding.viewPrivacy.setDebouncedClickListener(this)
        viewBinding.viewLicense.setDebouncedClickListener(this)
    }

    override fun observeField() {
    }

    override fun initView() {
    }

    /**
     * Ids outside the four rows fall through the when and do nothing.
     */
    override fun onClick(view: View?) {
        if (canNotClick()) {
            return
        }
        when (view?.id) {
            R.id.viewTerm -> {
                openTerms()
            }
            R.id.viewLaw -> {
                openLaw()
            }
            R.id.viewPrivacy -> {
                openPrivacy()
            }
            R.id.viewLicense -> {
                openLicense()
            }
        }
    }

    /**
     * Each open helper does nothing while the fragment is detached, and casts the activity to
     * MainActivity, so any other host activity throws ClassCastException.
     */
    private fun openLicense() {
        activity?.let {
            (it as MainActivity).openLicenses()
        }
    }

    private fun openPrivacy() {
        activity?.let {
            (it as MainActivity).openPrivacy("")
        }
    }

    private fun openLaw() {
        activity?.let {
            (it as MainActivity).openLaw("")
        }
    }

    private fun openTerms() {
        activity?.let {
            (it as MainActivity).openTerm("")
        }
    }

    override fun onResume() {
        super.onResume()
        if (!shareViewModel.shouldSkipLogScreen()) {
            logScreenView(
                "/\u30b5\u30a4\u30c9\u30d0\u30fc/\u305d\u306e\u4ed6/\u4e00\u89a7",
                tagFragment, "support", "support_detail"
            )
        }
    }

    /**
     * Unlike onResume, this re-log does not consult shouldSkipLogScreen; it only checks that the
     * hash is this fragment's own.
     */
    override fun onBack(hashCodeScreen: Int) {
        if (hashCodeScreen == hashCode()) {
            logScreenView(
                "/\u30b5\u30a4\u30c9\u30d0\u30fc/\u305d\u306e\u4ed6/\u4e00\u89a7",
                tagFragment, "support", "support_detail"
            )
        }
        super.onBack(hashCodeScreen)
    }

    override fun isSwipeBack(): Boolean = true

    companion object {
        fun create() = PolicyFragment()
    }
}
