/*
 * Store tab whose base class loads content by the "store-free_shipping" key, and which exposes the
 * base empty state for the layout.
 */
package com.prisario.kurashicom.ui.screen.store.store_free_shipping

import androidx.lifecycle.LiveData
import com.prisario.kurashicom.ui.screen.store.base_tab.BaseTabStoreViewModel
import repository.ProductRepository

class StoreFreeShippingViewModel(productRepository: ProductRepository) :
    BaseTabStoreViewModel(productRepository) {

    private var tabKey = "store-free_shipping"

    override val requestPath: String
        get() = tabKey

    /** The tab's layout shows its empty view from this. */
    fun getData(): LiveData<Boolean> = isEmptyState
}
