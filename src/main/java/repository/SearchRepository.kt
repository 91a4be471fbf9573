/*
 * Remote searches return RxJava Singles, one per result shape. Search history is read and written
 * through plain synchronous calls.
 */
package repository

import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.SearchHistory
import com.prisario.kurashicom.data.remote.response.SearchAllResponse
import com.prisario.kurashicom.data.remote.response.SearchArticleResponse
import com.prisario.kurashicom.data.remote.response.SearchProductResponse
import io.reactivex.Single

interface SearchRepository {
    fun searchArticles(q: String, type: String, page: Int, filter: String): Single<SearchArticleResponse>

    /**
     * Takes the same parameters as searchArticles but returns the product response type.
     */
    fun search(q: String, type: String, page: Int, filter: String): Single<SearchProductResponse>

    fun search(baseUrl: String, endUrl: HashMap<String, String>, page: Int): Single<List<Article>>

    fun searchAll(q: String, page: Int): Single<SearchAllResponse>

    fun getDefaultArticles(): Single<List<Article>>

    /**
     * The result is nullable, so callers must handle the case where no history is stored.
     */
    fun getSearchHistory(): SearchHistory?

    fun saveSearchHistory(searchHistory: SearchHistory)
}
