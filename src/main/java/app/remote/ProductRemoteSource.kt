package app.remote

import he.b_2
import he.u_2
import network.ApiService
import repository.BookmarksRepository

/**
 * Forwards each call to apiService without changing arguments or results. Only page and etag
 * decide which endpoint is used.
 */
class ProductRemoteSource(
    private val apiService: ApiService
) : BookmarksRepository {

    /**
     * Only page 1 sends the etag. Later pages go to a separate endpoint that has no etag. For
     * example, page 1 calls fetchProductList(etag, …) and page 2 calls fetchProductListPage(type,
     * 2, limit, filter). Any page ≤ 1, including 0, takes the etag path.
     */
    override fun getProducts(etag: String, type: String, page: Int, limit: Int, filter: String): u_2<*> =
        if (page > 1) apiService.fetchProductListPage(type, page, limit, filter)
        else apiService.fetchProductList(etag, type, page, limit, filter)

    override fun getProductById(productId: Int): b_2 =
        apiService.fetchProductById(productId)

    override fun getProductImages(productId: Int): u_2<*> =
        apiService.fetchProductImages(productId)

    override fun getProductBrand(productId: Int): b_2 =
        apiService.fetchProductBrand(productId)

    override fun getProductStock(productId: Int): u_2<*> =
        apiService.fetchProductStock(productId)

    override fun getProductVariants(productId: Int): u_2<*> =
        apiService.fetchProductVariants(productId)

    override fun getProductSpecs(productId: Int): b_2 =
        apiService.fetchProductSpecs(productId)

    override fun getProductTags(productId: Int): b_2 =
        apiService.fetchProductTags(productId)

    override fun getProductPrice(productId: Int): u_2<*> =
        apiService.fetchProductPrice(productId)

    /**
     * Uses the same page split as getProducts. Page 2 and above call fetchProductPageNoEtag, so
     * the etag is ignored there.
     */
    override fun getProductPage(etag: String, page: Int, limit: Int): u_2<*> =
        if (page > 1) apiService.fetchProductPageNoEtag(page, limit)
        else apiService.fetchProductPage(etag, page, limit)

    /**
     * Page 1 uses the etag endpoint and later pages drop the etag. Keep this in line with
     * getProducts if the paging rule changes.
     */
    override fun getFilteredProducts(
        etag: String, type: String, page: Int, limit: Int, filter: String
    ): u_2<*> =
        if (page > 1) apiService.fetchFilteredProductsPage(type, page, limit, filter)
        else apiService.fetchFilteredProducts(etag, type, page, limit, filter)
}
