/*
 * Holds per-page state for the static web view and resolves which URL it loads. loadPage sets the
 * title for the page type and, for most types, swaps an empty URL for the type's default from
 * UserRepository before handing it to onLoadDataSuccess. The fragment sets bottomBarVisible,
 * closeButtonVisible and productPage directly.
 */
package com.prisario.kurashicom.ui.screen.static_web_view

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.R
import com.prisario.kurashicom.data.models.ProductPage
import com.prisario.kurashicom.ui.base.BaseWebViewViewModel
import org.koin.java.KoinJavaComponent.inject
import repository.UserRepository

open class StaticWebViewViewModel(userRepository: UserRepository) : BaseWebViewViewModel<String>(userRepository) {

    /**
     * Starts true; the fragment hides it for close-button pages and the login page.
     */
    val bottomBarVisible = MutableLiveData<Boolean>(true)
    val closeButtonVisible = MutableLiveData<Boolean>(false)
    var productPage: ProductPage? = null
    private var webType: Int = -1

    private var pendingUrl = MutableLiveData("")

    /**
     * Context is resolved through Koin on each call. Type 6 has no fallback, and type 2 or any
     * unlisted type sets no title, so an empty URL passes through unchanged. For type 8 the title
     * is chosen before the fallback: an empty URL gives the login header, while
     * ".../password/reset" gives the new-password header.
     */
    fun loadPage(webIndex: Int, webUrl: String) {
        webType = webIndex
        var url = webUrl
        val context: Context by inject(Context::class.java)
        // an empty url falls back to the repository's url for the page type
        when (webType) {
            0 -> {
                obsTextTitle.value = context.getString(R.string.title_screen_help)
                if (url.isEmpty())
                    url = userRepository.getContactUrl()
            }
            1 -> {
                obsTextTitle.value = context.getString(R.string.title_screen_how_to_use)
                if (url.isEmpty())
                    url = userRepository.getGuideUrl()
            }
            3 -> {
                obsTextTitle.value = context.getString(R.string.title_screen_privacy_policy)
                if (url.isEmpty())
                    url = userRepository.getPrivacyPolicyUrl()
            }
            4 -> {
                obsTextTitle.value = context.getString(R.string.title_screen_payment)
                if (url.isEmpty())
                    url = userRepository.getCommercialLawUrl()
            }
            5 -> {
                obsTextTitle.value = context.getString(R.string.policy_terms)
                if (url.isEmpty())
                    url = userRepository.getTermsUrl()
            }
            6 -> {
                obsTextTitle.value = context.getString(R.string.title_screen_advertising_catalog)
            }
            7 -> {
                obsTextTitle.value = context.getString(R.string.title_screen_privacy_policy_company)
                if (url.isEmpty())
                    url = userRepository.getCompanyPrivacyPolicyUrl()
            }
            8 -> {
                obsTextTitle.value = context.getString(
                    if (url.contains("/password/reset"))
                        R.string.header_enter_new_password
                    else
                        R.string.setting_header_login
                )
                if (url.isEmpty())
                    url = userRepository.getLoginUrl()
            }
            9 -> {
                obsTextTitle.value = context.getString(R.string.setting_header_my_page)
                if (url.isEmpty())
                    url = userRepository.getMyPageUrl()
            }
        }
        onLoadDataSuccess(url)
    }

    /**
     * Loading is driven by loadPage, so the index is ignored.
     */
    override fun loadDataServer(index: Int) {
        // Do nothing case
    }

}
