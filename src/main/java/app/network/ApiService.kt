/*
 * Declares the backend's endpoints for Retrofit, which builds the implementation from these
 * annotations. Single is used for one-shot reads and writes, Observable for two list reads, and
 * Completable for bookmark removal. The annotation strings are the wire contract: renaming a
 * Kotlin parameter changes nothing, but changing a path, query name or header changes the request.
 * Retrofit leaves a nullable @Query value out of the URL when it is null, so one endpoint such as
 * articles can serve several filters.
 */
package app.network

import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.Cart
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.data.models.CategoryDetail
import com.prisario.kurashicom.data.models.ContentHome
import com.prisario.kurashicom.data.models.ItemBookmarkAll
import com.prisario.kurashicom.data.models.Popup
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.ProductPage
import com.prisario.kurashicom.data.models.display.ProductsDisplay
import com.prisario.kurashicom.data.models.Section
import com.prisario.kurashicom.data.models.Title
import com.prisario.kurashicom.data.models.widget.WidgetResponse
import com.prisario.kurashicom.data.remote.request.AddProductToCartRequest
import com.prisario.kurashicom.data.remote.request.RegistrationTokenRequest
import com.prisario.kurashicom.data.remote.response.AddBookmarkSuccessResponse
import com.prisario.kurashicom.data.remote.response.AddProductToCartSuccessResponse
import com.prisario.kurashicom.data.remote.response.MobileAppScreenResponse
import com.prisario.kurashicom.data.remote.response.RegisterDeviceResponse
import com.prisario.kurashicom.data.remote.response.SearchAllResponse
import com.prisario.kurashicom.data.remote.response.SearchArticleResponse
import com.prisario.kurashicom.data.remote.response.SearchProductResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The shop API, relative to the API base URL. An eTag goes out as If-None-Match; those calls
 * return the whole Response so that a 304 and the Etag header reach the caller. The "." calls
 * are made on an ApiService built for a *_url that the server handed out (see createApi).
 */
interface ApiService {
    /**
     * The converter the Retrofit instance was built with serializes the request object into the
     * body.
     */
    @POST("devices")
    fun registerDevice(@Body request: RegistrationTokenRequest): Single<RegisterDeviceResponse>

    /**
     * from_url is left out of the query when fromUrl is null.
     */
    @GET("mobile_app_screen")
    fun getMobileAppScreen(
        @Query("url") url: String,
        @Query("from_url") fromUrl: String?
    ): Single<MobileAppScreenResponse>

    /**
     * screen fills one path segment. Retrofit URL-encodes it, so a value containing a slash does
     * not add a segment.
     */
    @GET("screens/{screen}")
    fun getScreen(
        @Header("If-None-Match") eTag: String,
        @Path("screen") screen: String
    ): Single<Response<ContentHome>>

    /**
     * page and per_page together select a slice of the screen's products, and both are always
     * sent.
     */
    @GET("screens/{screen}/products")
    fun getScreenProducts(
        @Header("If-None-Match") eTag: String,
        @Path("screen") screen: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Single<Response<List<ProductsDisplay>>>

    @GET("popups/{screen}")
    fun getPopup(@Path("screen") screen: String): Single<Popup>

    /**
     * type, q and category_id are each dropped when null, so one call can filter by any subset of
     * them.
     */
    @GET("articles")
    fun getArticles(
        @Header("If-None-Match") eTag: String,
        @Query("type") type: String?,
        @Query("q") query: String?,
        @Query("category_id") categoryId: Int?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Single<Response<List<Article>>>

    /**
     * Same path as getArticles but filtered by media_id. It sends no eTag and returns only the
     * decoded body, not the status or headers.
     */
    @GET("articles")
    fun getMediaArticles(
        @Query("media_id") mediaId: Int,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Single<List<Article>>

    @GET("articles/{id}")
    fun getArticle(@Path("id") id: Int): Single<Article>

    /**
     * Same path as getLittlePressTitles. This one decodes the body as Article items, that one as
     * Title items.
     */
    @GET("titles")
    fun getTitles(
        @Header("If-None-Match") eTag: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Single<Response<List<Article>>>

    /**
     * Returns an Observable rather than a Single. Through Retrofit's RxJava adapter it still emits
     * one Response and then completes.
     */
    @GET("titles")
    fun getLittlePressTitles(
        @Header("If-None-Match") eTag: String,
        @Query("type") type: String
    ): Observable<Response<List<Title>>>

    @GET("titles/{id}")
    fun getTitle(@Path("id") id: Int): Single<Article>

    /**
     * Returns the whole Response even though no If-None-Match is sent, so the caller can still
     * read its status and headers.
     */
    @GET("sections/{name}")
    fun getSection(@Path("name") name: String): Single<Response<Section>>

    /**
     * Like getSection, this returns the raw Response without sending an eTag.
     */
    @GET("short_movies")
    fun getShortMovies(@Query("screen") screen: String): Single<Response<List<Article>>>

    /**
     * Same path as searchProducts. Only the type value sent and the class the body is decoded into
     * differ.
     */
    @GET("search")
    fun searchArticles(
        @Query("q") q: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("filter") filter: String
    ): Single<SearchArticleResponse>

    @GET("search")
    fun searchProducts(
        @Query("q") q: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("filter") filter: String
    ): Single<SearchProductResponse>

    /**
     * Sends neither type nor filter, unlike the other two search calls.
     */
    @GET("search")
    fun searchAll(@Query("q") q: String, @Query("page") page: Int): Single<SearchAllResponse>

    @GET("search/default_articles")
    fun getDefaultArticles(): Single<List<Article>>

    /**
     * Returns a MutableList, so the caller can edit the decoded list in place.
     */
    @GET("categories")
    fun getCategories(@Header("If-None-Match") eTag: String): Single<Response<MutableList<Category>>>

    @GET("themes")
    fun getThemes(
        @Header("If-None-Match") eTag: String,
        @Query("type") type: String
    ): Single<Response<MutableList<Category>>>

    @GET("categories/{id}")
    fun getCategoryDetail(@Path("id") id: Int): Single<CategoryDetail>

    /**
     * Every nullable sort and filter parameter is dropped when null. page and per_page are always
     * sent.
     */
    @GET("products")
    fun getProducts(
        @Query("sort") sort: String?,
        @Query("sort_id") sortId: Int?,
        @Query("filter_id") filterId: Int?,
        @Query("tag_id") tagId: Int?,
        @Query("category_id") categoryId: Int?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Single<List<Product>>

    /**
     * kind fills the first path segment, so this one declaration fetches a Product from whichever
     * collection the caller names.
     */
    @GET("{kind}/{id}")
    fun getProductGroup(@Path("kind") kind: String, @Path("id") id: Int): Single<Product>

    @GET("product_pages/{id}")
    fun getProductPage(@Path("id") id: Int): Single<ProductPage>

    @GET("cart")
    fun getCart(): Single<Cart>

    @POST("cart/items")
    fun addProductToCart(@Body request: AddProductToCartRequest): Single<AddProductToCartSuccessResponse>

    /**
     * Adding a bookmark returns a body, but removing one returns none.
     */
    @POST("bookmarks/{id}")
    fun addBookmark(@Path("id") id: Int): Single<AddBookmarkSuccessResponse>

    /**
     * The Completable completes on a successful status and signals an error otherwise.
     */
    @DELETE("bookmarks/{id}")
    fun removeBookmark(@Path("id") id: Int): Completable

    @GET("bookmarks")
    fun getBookmarks(
        @Header("If-None-Match") eTag: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("available") available: String
    ): Single<Response<List<Article>>>

    @GET("bookmarks")
    fun getProductBookmarks(
        @Header("If-None-Match") eTag: String,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Single<Response<List<Product>>>

    @GET("bookmarks/all")
    fun getAllBookmarks(
        @Header("If-None-Match") eTag: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Single<Response<MutableList<ItemBookmarkAll>>>

    @GET("widget")
    fun getWidget(): Single<WidgetResponse>

    /**
     * The "." path resolves against the base URL itself, so the query map supplies all the
     * filters. page and per_page are left out when null.
     */
    @GET(".")
    fun getArticlesByUrl(
        @QueryMap endUrl: HashMap<String, String>,
        @Query("page") page: Int?,
        @Query("per_page") perPage: Int?
    ): Single<List<Article>>

    /**
     * The same request as getArticlesByUrl, except that paging cannot be null here and the result
     * is an Observable.
     */
    @GET(".")
    fun observeArticlesByUrl(
        @QueryMap endUrl: HashMap<String, String>,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Observable<List<Article>>

    /**
     * Sends only the query map, with no paging.
     */
    @GET(".")
    fun getProductsByUrl(@QueryMap endUrl: HashMap<String, String>): Single<List<ProductsDisplay>>
}
