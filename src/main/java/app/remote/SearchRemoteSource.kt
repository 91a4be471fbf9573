package app.remote

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.SearchHistory
import app.di.NetworkModule
import he.u_2
import network.ApiService
import repository.SearchRepository

/**
 * Search requests use apiService. Search history stays local in prefHelper and never touches the
 * network.
 */
class SearchRemoteSource(
    private val apiService: ApiService,
    private val prefHelper: PrefHelper
) : SearchRepository {

    /**
     * The page size is fixed at 20, so callers cannot change it here.
     */
    override fun searchProducts(q: String, type: String, page: Int, filter: String): u_2<*> =
        apiService.searchProductList(q, type, page, 20, filter)

    override fun searchKeyword(q: String, page: Int): u_2<*> =
        apiService.searchByKeyword(q, page, 20)

    override fun getPopularSearches(): u_2<*> =
        apiService.fetchPopularSearches()

    override fun searchWithFilter(q: String, type: String, page: Int, filter: String): u_2<*> =
        apiService.searchWithFilters(q, type, page, 20, filter)

    /**
     * The API is created from the url argument. Results come in pages of 20.
     */
    override fun getSearchSuggestions(url: String, endUrl: HashMap<*, *>, page: Int): u_2<*> =
        NetworkModule.createApi(url).querySearchSuggestions(endUrl, page, 20)

    /**
     * History is read from and written to preferences only.
     */
    override fun getSearchHistory(): SearchHistory = prefHelper.getSearchHistory()

    override fun saveSearchHistory(searchHistory: SearchHistory) = prefHelper.saveSearchHistory(searchHistory)
}
