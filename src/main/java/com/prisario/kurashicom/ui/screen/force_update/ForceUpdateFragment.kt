/*
 * Shows the force-update screen and, when its view model's event carries true, opens the Play
 * Store listing whose id is the context's package name. Of the three setup overrides, only
 * initData does work.
 */
package com.prisario.kurashicom.ui.screen.force_update

import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.prisario.kurashicom.ui.base.BaseFragmentBinding
import app.databinding.ForceUpdateBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.LayoutIds

class ForceUpdateFragment : BaseFragmentBinding<ForceUpdateBinding, ForceUpdateViewModel>() {

    companion object {
        fun create() = ForceUpdateFragment()
    }

    override val layoutId: Int
        get() = LayoutIds.forceUpdate

    override val tagFragment: String = "ForceUpdateFragment"

    override val viewModel: ForceUpdateViewModel by viewModel()

    override fun initData() {
        // Bound to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed. A false value does nothing.
        viewModel.event.observe(viewLifecycleOwner) {
            if (it) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=${context?.packageName}")
                    )
                )
            }
        }
    }

    override fun initView() {}
    override fun observeField() {}

    @Keep
    override fun fragmentsNeedShowFooter(fragment: Fragment?): Boolean {
        return super.fragmentsNeedShowFooter(fragment)
    }
}
