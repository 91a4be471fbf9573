/*
 * Product and category reads as RxJava Singles. Listing calls that take an eTag return the whole
 * Response so callers can see the status and headers. The other calls return only the body.
 */
package repository

import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.data.models.CategoryDetail
import com.prisario.kurashicom.data.models.ContentHome
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.ProductPage
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import io.reactivex.Single
import retrofit2.Response

interface ProductRepository {
    fun getCategories(eTag: String): Single<Response<MutableList<Category>>>

    fun getThemes(eTag: String, type: String): Single<Response<MutableList<Category>>>

    fun getCategoryDetail(categoryId: Int): Single<CategoryDetail>

    fun getProductsByUrl(baseUrl: String, endUrl: HashMap<String, String>): Single<List<ProductsDisplay>>

    fun getContentHome(eTag: String): Single<Response<ContentHome>>

    fun getProductPage(id: Int): Single<ProductPage>

    /** The products of a store tab, such as "store-free_shipping". */
    fun getProducts(etag: String, requestPath: String, page: Int): Single<Response<List<ProductsDisplay>>>

    /**
     * The nulls let a caller give just the sort and the page. Because page comes last, it must be
     * passed by name once any defaulted argument is skipped. Implementations inherit these
     * defaults and may not restate them.
     */
    fun getProducts(
        sort: String?,
        sortId: Int? = null,
        filterId: Int? = null,
        tagId: Int? = null,
        categoryId: Int? = null,
        page: Int
    ): Single<List<Product>>

    fun fetchBySort(id: Int): Single<Product>

    fun fetchByFilter(id: Int): Single<Product>

    fun fetchByTag(id: Int): Single<Product>
}
