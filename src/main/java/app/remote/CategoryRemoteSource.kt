/*
 * Implements ProductRepository over ApiService for categories, themes, store screens and product
 * lists. Most calls forward their arguments unchanged. getProductsByUrl instead builds an API from
 * the caller's base URL. Product groups share one endpoint, getProductGroup, told apart by a group
 * name.
 */
package app.remote

import app.di.NetworkModule
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.data.models.CategoryDetail
import com.prisario.kurashicom.data.models.ContentHome
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.ProductPage
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import io.reactivex.Single
import app.network.ApiService
import repository.ProductRepository
import retrofit2.Response

/**
 * Categories, store tabs and product lists. Paged lists use a fixed size of 20.
 */
class CategoryRemoteSource(
    private val apiService: ApiService
) : ProductRepository {

    override fun getCategories(eTag: String): Single<Response<MutableList<Category>>> =
        apiService.getCategories(eTag)

    override fun getThemes(eTag: String, type: String): Single<Response<MutableList<Category>>> =
        apiService.getThemes(eTag, type)

    override fun getCategoryDetail(categoryId: Int): Single<CategoryDetail> =
        apiService.getCategoryDetail(categoryId)

    /**
     * Built from the url argument through NetworkModule.createApi, not from the injected
     * apiService.
     */
    override fun getProductsByUrl(baseUrl: String, endUrl: HashMap<String, String>): Single<List<ProductsDisplay>> =
        NetworkModule.createApi(baseUrl).getProductsByUrl(endUrl)

    /**
     * Loads the same store screen as CatalogRemoteSource.getContentHome, here with the caller's
     * eTag.
     */
    override fun getContentHome(eTag: String): Single<Response<ContentHome>> =
        apiService.getScreen(eTag, "store")

    override fun getProductPage(id: Int): Single<ProductPage> =
        apiService.getProductPage(id)

    /**
     * requestPath picks which screen's products to list, and the etag is forwarded so the result
     * comes back in the Response wrapper.
     */
    override fun getProducts(etag: String, requestPath: String, page: Int): Single<Response<List<ProductsDisplay>>> =
        apiService.getScreenProducts(etag, requestPath, page, 20)

    /**
     * Every filter is nullable and forwarded as is. A call with all of them null asks for products
     * with no sort, filter, tag or category set, and the page size stays 20.
     */
    override fun getProducts(
        sort: String?,
        sortId: Int?,
        filterId: Int?,
        tagId: Int?,
        categoryId: Int?,
        page: Int
    ): Single<List<Product>> =
        apiService.getProducts(sort, sortId, filterId, tagId, categoryId, page, 20)

    /**
     * fetchBySort, fetchByFilter and fetchByTag differ only in the group name (sorts, filters or
     * tags) sent with the id.
     */
    override fun fetchBySort(id: Int): Single<Product> = apiService.getProductGroup("sorts", id)

    override fun fetchByFilter(id: Int): Single<Product> = apiService.getProductGroup("filters", id)

    override fun fetchByTag(id: Int): Single<Product> = apiService.getProductGroup("tags", id)
}
