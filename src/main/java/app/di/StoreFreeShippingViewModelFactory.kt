package app.di

import com.prisario.kurashicom.ui.screen.store.store_free_shipping.StoreFreeShippingViewModel
import repository.ProductRepository

/**
 * Whatever h returns for ProductRepository is cast with as, so another type throws
 * ClassCastException.
 */
val StoreFreeShippingViewModelFactory: Function2<vh.a_2, sh.a_2, StoreFreeShippingViewModel> =
    { vmScope, _ -> StoreFreeShippingViewModel(vmScope.h(ProductRepository::class, null, null) as ProductRepository) }
