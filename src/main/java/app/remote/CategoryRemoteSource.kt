package app.remote

import app.di.NetworkModule
import he.u_2
import network.ApiService
import repository.ProductRepository

/**
 * Forwards category calls. Only the paths that pick between endpoints or fill in defaults add any
 * logic.
 */
class CategoryRemoteSource(
    private val apiService: ApiService
) : ProductRepository {

    /**
     * A null groupBy calls the endpoint without grouping. Any non-null value, even an empty
     * string, calls fetchCategoriesBy.
     */
    override fun getCategories(groupBy: String?): u_2<*> =
        if (groupBy != null) apiService.fetchCategoriesBy(groupBy)
        else apiService.fetchCategories()

    /**
     * Despite the method name, only the etag is sent here.
     */
    override fun getCategoryById(etag: String): u_2<*> =
        apiService.fetchCategory(etag)

    override fun getCategoryDetail(id: Int): u_2<*> =
        apiService.fetchCategoryDetail(id)

    override fun getCategoryCount(id: Int): u_2<*> =
        apiService.fetchCategoryCount(id)

    override fun getCategoryGroup(etag: String, group: String): u_2<*> =
        apiService.fetchCategoryGroup(etag, group)

    /**
     * The API is created from the url passed in, not from apiService. endUrl is forwarded
     * unchanged.
     */
    override fun getCategoryQuery(
        url: String,
        endUrl: HashMap<*, *>
    ): u_2<*> =
        NetworkModule.createApi(url).queryCategories(endUrl)

    override fun getCategoryTree(id: Int): u_2<*> =
        apiService.fetchCategoryTree(id)

    override fun getCategoryParent(id: Int): u_2<*> =
        apiService.fetchCategoryParent(id)

    override fun getCategoryChildren(id: Int): u_2<*> =
        apiService.fetchCategoryChildren(id)

    /**
     * A null limit becomes 20. Other null filters are sent as null. For example, limit = null with
     * page 2 requests 20 items of page 2.
     */
    override fun getCategoryProducts(
        etag: String,
        sort: String?,
        categoryId: Int?,
        brandId: Int?,
        minPrice: Int?,
        maxPrice: Int?,
        page: Int,
        limit: Int?
    ): u_2<*> =
        apiService.fetchCategoryProducts(etag, sort, categoryId, brandId, minPrice, maxPrice, page, limit ?: 20)

    /**
     * This accepts a null etag, unlike getCategoryProducts. Limit falls back to 20 in the same
     * way.
     */
    override fun getCategoryItems(
        etag: String?,
        sort: String?,
        categoryId: Int?,
        brandId: Int?,
        minPrice: Int?,
        maxPrice: Int?,
        page: Int,
        limit: Int?
    ): u_2<*> =
        apiService.fetchCategoryItems(etag, sort, categoryId, brandId, minPrice, maxPrice, page, limit ?: 20)
}
