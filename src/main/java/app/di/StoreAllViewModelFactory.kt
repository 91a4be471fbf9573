package app.di

import com.prisario.kurashicom.ui.screen.store.store_all.StoreAllViewModel
import repository.ProductRepository

/**
 * Whatever h returns for ProductRepository is cast with as, so another type throws
 * ClassCastException.
 */
val StoreAllViewModelFactory: Function2<vh.a_2, sh.a_2, StoreAllViewModel> =
    { vmScope, _ -> StoreAllViewModel(vmScope.h(ProductRepository::class, null, null) as ProductRepository) }
