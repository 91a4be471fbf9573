package app.remote

import app.di.NetworkModule
import he.g_2
import he.u_2
import network.ApiService
import repository.MediaRepository

/**
 * Most pages here use a fixed size of 20. Only getCatalogItemsPage, getCatalogRelated and
 * getCatalogSection take the size from the caller.
 */
class CatalogRemoteSource(
    private val apiService: ApiService
) : MediaRepository {

    /**
     * Page 1 sends the etag, while pages above 1 use the page endpoint without it. For example,
     * page 3 calls fetchCatalogListPage(3, 20).
     */
    override fun getCatalogPage(etag: String, page: Int): u_2<*> =
        if (page > 1) apiService.fetchCatalogListPage(page, 20)
        else apiService.fetchCatalogList(etag, page, 20)

    override fun getCatalogById(id: Int): u_2<*> =
        apiService.fetchCatalogById(id)

    override fun getCatalogDetail(id: Int): u_2<*> =
        apiService.fetchCatalogDetail(id)

    override fun getCatalogForScreen(screen: String): u_2<*> =
        apiService.fetchCatalogForScreen(screen)

    override fun getCatalogItems(id: Int): u_2<*> =
        apiService.fetchCatalogItems(id)

    /**
     * Unlike getCatalogPage, this always sends the etag, whatever the page.
     */
    override fun getCatalogItemsPage(
        eTag: String, page: Int, size: Int
    ): u_2<*> =
        apiService.fetchCatalogItemsPage(eTag, page, size)

    override fun getCatalogRelated(
        etag: String, page: Int, size: Int
    ): u_2<*> =
        apiService.fetchCatalogRelated(etag, page, size)

    override fun getCatalogTrending(etag: String): u_2<*> =
        apiService.fetchCatalogTrending(etag)

    override fun getCatalogSection(id: Int, page: Int, size: Int): u_2<*> =
        apiService.fetchCatalogSection(id, page, size)

    /**
     * A null query or categoryId is passed through as null. Only page 1 carries the etag.
     */
    override fun getCatalogFilter(
        etag: String, query: String?, categoryId: Int?, page: Int, size: Int
    ): u_2<*> =
        if (page > 1) apiService.fetchFilteredCatalogPage(query, categoryId, page, size)
        else apiService.fetchFilteredCatalog(etag, query, categoryId, page, size)

    override fun getCatalogOffers(id: Int): u_2<*> =
        apiService.fetchCatalogOffers(id)

    override fun getCatalogFeatured(etag: String): u_2<*> =
        apiService.fetchCatalogFeatured(etag)

    override fun getCatalogAll(): u_2<*> =
        apiService.fetchCatalogAll()

    /**
     * The url-based methods build their API from the url argument through NetworkModule.createApi,
     * not from the injected apiService. The endUrl map is handed over as is.
     */
    override fun getCatalogSuggestions(
        url: String, endUrl: HashMap<*, *>, page: Int
    ): g_2<*> =
        NetworkModule.createApi(url).suggestCatalog(endUrl, page, 20)

    override fun getCatalogSearch(
        url: String, endUrl: HashMap<*, *>, page: Int
    ): u_2<*> =
        NetworkModule.createApi(url).searchCatalog(endUrl, page, 20)

    override fun getCatalogQuery(
        url: String, endUrl: HashMap<*, *>, page: Int
    ): u_2<*> =
        NetworkModule.createApi(url).queryCatalog(endUrl, page, 20)

    override fun getCatalogFilteredQuery(
        url: String, endUrl: HashMap<*, *>, page: Int
    ): u_2<*> =
        NetworkModule.createApi(url).filterCatalogQuery(endUrl, page, 20)

    /**
     * Returns g_2, not u_2, like getCatalogSuggestions. Callers must handle the other type.
     */
    override fun getCatalogMeta(etag: String): g_2<*> =
        apiService.fetchCatalogMeta(etag)

    override fun getCatalogCount(
        url: String, endUrl: HashMap<*, *>
    ): u_2<*> =
        NetworkModule.createApi(url).countCatalog(endUrl)

    override fun getCatalogBanner(position: Int?): u_2<*> =
        apiService.fetchCatalogBanner(position)

    /**
     * Uses the same etag-on-page-1 rule as getCatalogPage, with size 20.
     */
    override fun getCatalogPaged(etag: String, page: Int): u_2<*> =
        if (page > 1) apiService.fetchCatalogPagedPage(page, 20)
        else apiService.fetchCatalogPaged(etag, page, 20)

    override fun getCatalogRecent(id: Int): u_2<*> =
        apiService.fetchCatalogRecent(id)

    override fun getCatalogPromotion(id: Int): u_2<*> =
        apiService.fetchCatalogPromotion(id)

    override fun getCatalogHome(): u_2<*> =
        apiService.fetchCatalogHome()

    override fun getCatalogList(id: Int): u_2<*> =
        apiService.fetchCatalogListById(id)

    override fun getCatalogInfo(id: Int): u_2<*> =
        apiService.fetchCatalogInfo(id)
}
