/*
 * Implements MediaRepository over ApiService by mapping each repository call onto a few endpoints.
 * Each call fixes a type string such as article, movie or audio, or a screen name for getScreen.
 * Most calls return the Retrofit Response so callers can read status and headers along with the
 * body, and eTag values go through unchanged. The URL-based calls at the end build a separate API
 * from baseUrl on each call instead of using the injected apiService.
 */
package app.remote

import app.di.NetworkModule
import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.ContentHome
import com.prisario.kurashicom.data.models.Section
import com.prisario.kurashicom.data.models.Title
import io.reactivex.Observable
import io.reactivex.Single
import app.network.ApiService
import repository.MediaRepository
import retrofit2.Response

/**
 * Most pages here use a fixed size of 20. Only the calls with a perPage argument take the size
 * from the caller.
 */
class CatalogRemoteSource(
    private val apiService: ApiService
) : MediaRepository {

    /**
     * The screen name media picks this layout from getScreen, which also serves the store and gift
     * screens below under other names.
     */
    override fun fetchHome(eTag: String): Single<Response<ContentHome>> =
        apiService.getScreen(eTag, "media")

    /**
     * Fixes type to article and leaves query and category null, so only page and perPage narrow
     * the list.
     */
    override fun fetchArticles(eTag: String, page: Int, perPage: Int): Single<Response<List<Article>>> =
        apiService.getArticles(eTag, "article", null, null, page, perPage)

    override fun getArticle(id: Int): Single<Article> =
        apiService.getArticle(id)

    /**
     * Uses getTitle, the same endpoint as getMovieTitleDetail, rather than getArticle.
     */
    override fun getArticleDetail(id: Int): Single<Article> =
        apiService.getTitle(id)

    /**
     * Unlike the other getArticles calls, the type comes from the caller. Query stays null and
     * categoryId may be null.
     */
    override fun fetchMediaFeatures(
        eTag: String, type: String, categoryId: Int?, page: Int, perPage: Int
    ): Single<Response<List<Article>>> =
        apiService.getArticles(eTag, type, null, categoryId, page, perPage)

    /**
     * A null query or categoryId is passed through as null.
     */
    override fun getArticles(
        eTag: String, query: String?, categoryId: Int?, page: Int, perPage: Int
    ): Single<Response<List<Article>>> =
        apiService.getArticles(eTag, null, query, categoryId, page, perPage)

    /**
     * This overload fixes type to movie, the same request as getMovies below except that the
     * caller sets the page size.
     */
    override fun getArticles(eTag: String, page: Int, perPage: Int): Single<Response<List<Article>>> =
        apiService.getArticles(eTag, "movie", null, null, page, perPage)

    /**
     * Uses a separate media-articles endpoint keyed by mediaId. It returns the bare list with no
     * Response wrapper, and no eTag is sent.
     */
    override fun getArticles(mediaId: Int, page: Int, perPage: Int): Single<List<Article>> =
        apiService.getMediaArticles(mediaId, page, perPage)

    /**
     * Returns an Observable and uses the little_press type on its own titles endpoint.
     */
    override fun getTitles(eTag: String): Observable<Response<List<Title>>> =
        apiService.getLittlePressTitles(eTag, "little_press")

    override fun getMovies(eTag: String, page: Int): Single<Response<List<Article>>> =
        apiService.getArticles(eTag, "movie", null, null, page, 20)

    override fun getMovieTitles(eTag: String, page: Int, perPage: Int): Single<Response<List<Article>>> =
        apiService.getTitles(eTag, "movie", page, perPage)

    override fun getMovieTitleDetail(id: Int): Single<Article> =
        apiService.getTitle(id)

    override fun getDramaSection(): Single<Response<Section>> =
        apiService.getSection("drama")

    override fun loadAudios(eTag: String, page: Int): Single<Response<List<Article>>> =
        apiService.getArticles(eTag, "audio", null, null, page, 20)

    /**
     * Always asks for page 1 with 20 audio titles, so titles past that are not reachable through
     * this call.
     */
    override fun loadAudioTitles(eTag: String): Single<Response<List<Article>>> =
        apiService.getTitles(eTag, "audio", 1, 20)

    /**
     * Sends the query as q against the audio type, first page of 20 only.
     */
    override fun searchAudio(q: String): Single<Response<List<Article>>> =
        apiService.getArticles("", "audio", q, null, 1, 20)

    override fun getContentHome(): Single<Response<ContentHome>> =
        apiService.getScreen("", "store")

    override fun getGiftContent(): Single<Response<ContentHome>> =
        apiService.getScreen("", "gift")

    override fun getShortMovies(screen: String): Single<Response<List<Article>>> =
        apiService.getShortMovies(screen)

    /**
     * Creates a new API from baseUrl on every call and hands endUrl to getArticlesByUrl unchanged,
     * paired with page and a size of 20.
     */
    override fun fetchArticles(baseUrl: String, endUrl: HashMap<String, String>, page: Int): Single<List<Article>> =
        NetworkModule.createApi(baseUrl).getArticlesByUrl(endUrl, page, 20)

    /**
     * Passes null for both page and size, unlike the paged URL calls around it.
     */
    override fun getArticles(baseUrl: String, endUrl: HashMap<String, String>): Single<List<Article>> =
        NetworkModule.createApi(baseUrl).getArticlesByUrl(endUrl, null, null)

    /**
     * getArticlesByProduct, getArticleList and this overload of getMovies make the same request as
     * fetchArticles above and differ only in name.
     */
    override fun getArticlesByProduct(baseUrl: String, endUrl: HashMap<String, String>, page: Int): Single<List<Article>> =
        NetworkModule.createApi(baseUrl).getArticlesByUrl(endUrl, page, 20)

    override fun getArticleList(baseUrl: String, endUrl: HashMap<String, String>, page: Int): Single<List<Article>> =
        NetworkModule.createApi(baseUrl).getArticlesByUrl(endUrl, page, 20)

    override fun getMovies(baseUrl: String, endUrl: HashMap<String, String>, page: Int): Single<List<Article>> =
        NetworkModule.createApi(baseUrl).getArticlesByUrl(endUrl, page, 20)

    /**
     * Returns an Observable, not a Single. Callers must handle the other type.
     */
    override fun getArticlesByUrl(baseUrl: String, endUrl: HashMap<String, String>, page: Int): Observable<List<Article>> =
        NetworkModule.createApi(baseUrl).observeArticlesByUrl(endUrl, page, 20)
}
