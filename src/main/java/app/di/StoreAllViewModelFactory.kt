package app.di

import com.prisario.kurashicom.ui.screen.store.store_all.StoreAllViewModel
import repository.ProductRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Whatever get returns for ProductRepository is cast with as, so another type throws
 * ClassCastException.
 */
val StoreAllViewModelFactory: Function2<Scope, ParametersHolder, StoreAllViewModel> =
    { vmScope, _ -> StoreAllViewModel(vmScope.get(ProductRepository::class, null, null) as ProductRepository) }
