/*
 * A zero-argument function object. Each time it is invoked, it fetches a
 * BookmarksProductsViewModel from the given store owner through getViewModel and passes along the
 * optional qualifier and parameters.
 */
package galnodor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier
import app.viewmodel.getViewModel
import com.prisario.kurashicom.ui.screen.bookmarks.bookmarks_product.BookmarksProductsViewModel
import kotlin.jvm.internal.Lambda

class BookmarksProductsViewModelCreator(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?,
) : Lambda<ViewModel>(0), () -> ViewModel {
    override fun invoke(): ViewModel =
        owner.getViewModel(BookmarksProductsViewModel::class, qualifier, parameters)
}
