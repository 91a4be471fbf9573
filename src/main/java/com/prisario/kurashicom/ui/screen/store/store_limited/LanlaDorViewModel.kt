/*
 * Points the shared BaseTabStoreViewModel logic at one tab through a fixed requestPath. It also
 * exposes the base's isEmptyState to the layout as read-only LiveData, so the view cannot set it.
 */
package com.prisario.kurashicom.ui.screen.store.store_limited

import androidx.lifecycle.LiveData
import com.prisario.kurashicom.ui.screen.store.base_tab.BaseTabStoreViewModel
import repository.ProductRepository

class LanlaDorViewModel(productRepository: ProductRepository) :
    BaseTabStoreViewModel(productRepository) {

    /**
     * The base class uses this fixed key as the request path for this tab.
     */
    override val requestPath: String = "store-limited"

    /** The tab's layout shows its empty view from this. */
    fun isShowEmpty(): LiveData<Boolean> = isEmptyState
}
