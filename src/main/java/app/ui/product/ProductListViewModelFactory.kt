/*
 * Acts as a zero-argument function that, on each call, resolves a ProductListViewModel from the
 * owner's store through getViewModel with the stored qualifier and parameters, then casts the
 * result.
 */
package app.ui.product

import androidx.lifecycle.ViewModelStoreOwner
import com.prisario.kurashicom.ui.screen.product.list_product.ProductListViewModel
import app.viewmodel.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProductListViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ProductListViewModel {

    override fun invoke(): ProductListViewModel {
        return owner.getViewModel(ProductListViewModel::class, qualifier, parameters) as ProductListViewModel
    }
}
