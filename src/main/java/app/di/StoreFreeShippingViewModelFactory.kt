package app.di

import com.prisario.kurashicom.ui.screen.store.store_free_shipping.StoreFreeShippingViewModel
import repository.ProductRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Whatever get returns for ProductRepository is cast with as, so another type throws
 * ClassCastException.
 */
val StoreFreeShippingViewModelFactory: Function2<Scope, ParametersHolder, StoreFreeShippingViewModel> =
    { vmScope, _ -> StoreFreeShippingViewModel(vmScope.get(ProductRepository::class, null, null) as ProductRepository) }
