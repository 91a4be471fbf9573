/*
 * Points the shared BaseTabStoreViewModel logic at one tab through a fixed requestPath. It also
 * exposes the base's isEmptyState to the layout as read-only LiveData, so the view cannot set it.
 */
package com.prisario.kurashicom.ui.screen.store.store_new_arrival

import androidx.lifecycle.LiveData
import com.prisario.kurashicom.ui.screen.store.base_tab.BaseTabStoreViewModel
import repository.ProductRepository

class StoreNewArrivalViewModel(productRepository: ProductRepository) :
    BaseTabStoreViewModel(productRepository) {

    /**
     * The base class uses this fixed key as the request path for this tab.
     */
    override val requestPath: String = "store-new_arrival"

    /** The tab's layout shows its empty view from this. */
    fun isListEmpty(): LiveData<Boolean> = isEmptyState
}
