/*
 * Server calls for bookmarks as RxJava sources. Adding returns a response body, while removing
 * only completes or fails. The listing calls take an eTag and return the whole Retrofit Response,
 * so callers can read the status code and headers as well as the body.
 */
package repository

import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.ItemBookmarkAll
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.remote.response.AddBookmarkSuccessResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Response

interface BookmarksRepository {
    fun addBookmark(id: Int): Single<AddBookmarkSuccessResponse>

    fun removeBookmark(id: Int): Completable

    /** Bookmarks of one type ("article", "audio", "movie" or "product"). */
    fun getBookmarks(
        eTag: String,
        type: String,
        page: Int,
        perPage: Int,
        available: String
    ): Single<Response<List<Article>>>

    fun getProductBookmarks(eTag: String, page: Int, perPage: Int): Single<Response<List<Product>>>

    /** Bookmarks of every type, newest first. */
    fun getBookmarks(eTag: String, page: Int, perPage: Int): Single<Response<MutableList<ItemBookmarkAll>>>
}
