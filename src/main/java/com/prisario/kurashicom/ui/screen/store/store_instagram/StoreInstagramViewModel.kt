/*
 * Points the shared BaseTabStoreViewModel logic at one tab by overriding requestPath with a fixed
 * key. The repository is passed straight through.
 */
package com.prisario.kurashicom.ui.screen.store.store_instagram

import com.prisario.kurashicom.ui.screen.store.base_tab.BaseTabStoreViewModel
import repository.ProductRepository

class StoreInstagramViewModel(productRepository: ProductRepository) :
    BaseTabStoreViewModel(productRepository) {

    /**
     * The base class uses this fixed key as the request path for this tab.
     */
    override val requestPath: String = "store-instagram"
}
