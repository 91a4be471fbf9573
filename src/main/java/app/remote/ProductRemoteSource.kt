/*
 * Implements BookmarksRepository by forwarding to ApiService. Adding returns a response body,
 * removing only completes or fails, and three listing calls page through bookmarks by kind.
 */
package app.remote

import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.ItemBookmarkAll
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.remote.response.AddBookmarkSuccessResponse
import io.reactivex.Completable
import io.reactivex.Single
import app.network.ApiService
import repository.BookmarksRepository
import retrofit2.Response

/**
 * Bookmark calls, forwarded to apiService. The server keeps the bookmarks of each session.
 */
class ProductRemoteSource(
    private val apiService: ApiService
) : BookmarksRepository {

    override fun addBookmark(id: Int): Single<AddBookmarkSuccessResponse> =
        apiService.addBookmark(id)

    /**
     * A Completable carries no body, so callers learn only whether the removal finished or failed.
     */
    override fun removeBookmark(id: Int): Completable =
        apiService.removeBookmark(id)

    override fun getBookmarks(
        eTag: String,
        type: String,
        page: Int,
        perPage: Int,
        available: String
    ): Single<Response<List<Article>>> =
        apiService.getBookmarks(eTag, type, page, perPage, available)

    /**
     * Fixes type to product and returns Product items, unlike getBookmarks, which takes the type
     * from the caller.
     */
    override fun getProductBookmarks(eTag: String, page: Int, perPage: Int): Single<Response<List<Product>>> =
        apiService.getProductBookmarks(eTag, "product", page, perPage)

    /**
     * Lists bookmarks of all kinds through a separate endpoint, as a MutableList of
     * ItemBookmarkAll.
     */
    override fun getBookmarks(eTag: String, page: Int, perPage: Int): Single<Response<MutableList<ItemBookmarkAll>>> =
        apiService.getAllBookmarks(eTag, page, perPage)
}
