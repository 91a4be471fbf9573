/*
 * Holds the cart screen's progress, top bar, bottom bar and menu flags and derives them from the
 * loaded URL and startFrom. The fragment sets startFrom from its arguments and calls
 * updateStateForUrl after each load, while closeCartEvent is the signal it observes to close the
 * cart.
 */
package com.prisario.kurashicom.ui.screen.cart

import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.ui.base.BaseWebViewViewModel
import repository.UserRepository

class CartViewModel(userRepository: UserRepository) :
    BaseWebViewViewModel<String>(userRepository) {

    /**
     * Every flag starts false, so observers get a value before any page loads.
     */
    val closeCartEvent = MutableLiveData<Boolean>().apply { value = false }
    val topBarVisible = MutableLiveData<Boolean>().apply { value = false }
    val progressVisible = MutableLiveData<Boolean>().apply { value = false }
    val bottomBarVisible = MutableLiveData<Boolean>().apply { value = false }
    val menuVisible = MutableLiveData<Boolean>().apply { value = false }

    /**
     * 0 is the layout for a cart opened from product detail and 1 the tab layout; any other value
     * leaves the bar flags unchanged.
     */
    var startFrom: Int = 1

    fun requestCloseCart() {
        closeCartEvent.value = true
    }

    fun loadUserInfo() {
        // Passes the repository's user info through the base view model's success path.
        onLoadDataSuccess(userRepository.userInfo)
    }

    fun showOrderCompleteState() {
        progressVisible.value = false
        when (startFrom) {
            0 -> {
                topBarVisible.value = false
                bottomBarVisible.value = true
            }

            1 -> {
                topBarVisible.value = true
                bottomBarVisible.value = false
            }
        }
        menuVisible.value = true
    }

    /**
     * Used for every page other than the cart and order complete, so progress is shown there.
     */
    fun showLoginState() {
        progressVisible.value = true
        when (startFrom) {
            0 -> {
                topBarVisible.value = false
                bottomBarVisible.value = true
            }

            1 -> {
                topBarVisible.value = false
                bottomBarVisible.value = false
            }
        }
        menuVisible.value = true
    }

    fun showCartState() {
        progressVisible.value = false
        when (startFrom) {
            0 -> {
                topBarVisible.value = false
                bottomBarVisible.value = true
                menuVisible.value = false
            }

            1 -> {
                topBarVisible.value = true
                bottomBarVisible.value = false
                menuVisible.value = true
            }
        }
    }

    /**
     * Example: ".../cart/" gives the cart state, ".../cart/order/complete/9/" the complete state,
     * and ".../cart/order/shipping" the login state.
     */
    fun updateStateForUrl(url: String) {
        when {
            url.endsWith("/cart") || url.endsWith("/cart/") -> {
                showCartState()
            }

            url.contains("/cart/order/complete/") -> {
                showOrderCompleteState()
            }

            else -> {
                showLoginState()
            }
        }
    }
}
