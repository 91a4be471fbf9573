/*
 * Implements SearchRepository by sending article, product and combined searches to ApiService and
 * keeping search history locally through prefHelper. The network calls are deferred Singles, while
 * the history calls run synchronously on the caller's thread.
 */
package app.remote

import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.SearchHistory
import com.prisario.kurashicom.data.remote.response.SearchAllResponse
import com.prisario.kurashicom.data.remote.response.SearchArticleResponse
import com.prisario.kurashicom.data.remote.response.SearchProductResponse
import app.di.NetworkModule
import io.reactivex.Single
import app.network.ApiService
import repository.SearchRepository

class SearchRemoteSource(
    private val apiService: ApiService,
    private val prefHelper: PrefHelper
) : SearchRepository {

    override fun searchArticles(q: String, type: String, page: Int, filter: String): Single<SearchArticleResponse> =
        apiService.searchArticles(q, type, page, filter)

    /**
     * This search returns SearchProductResponse from the products endpoint, and searchArticles is
     * the article counterpart.
     */
    override fun search(q: String, type: String, page: Int, filter: String): Single<SearchProductResponse> =
        apiService.searchProducts(q, type, page, filter)

    /**
     * Builds an API from baseUrl on each call and asks for a page of 20, the same request the
     * URL-based catalog calls make.
     */
    override fun search(baseUrl: String, endUrl: HashMap<String, String>, page: Int): Single<List<Article>> =
        NetworkModule.createApi(baseUrl).getArticlesByUrl(endUrl, page, 20)

    override fun searchAll(q: String, page: Int): Single<SearchAllResponse> =
        apiService.searchAll(q, page)

    override fun getDefaultArticles(): Single<List<Article>> =
        apiService.getDefaultArticles()

    /**
     * The result is nullable, so callers must handle the case where no history has been saved.
     */
    override fun getSearchHistory(): SearchHistory? = prefHelper.getSearchHistory()

    override fun saveSearchHistory(searchHistory: SearchHistory) = prefHelper.saveSearchHistory(searchHistory)
}
