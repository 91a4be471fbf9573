/*
 * Declares every media read as an RxJava source. Calls that return a Retrofit Response leave the
 * status and headers to the caller. Calls that return a bare list or Article give only the parsed
 * body. getArticlesByUrl and getTitles are Observables. The rest are Singles that emit once or
 * fail.
 */
package repository

import com.prisario.kurashicom.data.models.Article
import com.prisario.kurashicom.data.models.ContentHome
import com.prisario.kurashicom.data.models.Section
import com.prisario.kurashicom.data.models.Title
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

/**
 * Articles, audios and movies are all Article; the list endpoints taking an eTag answer 304 when
 * nothing changed. The (baseUrl, endUrl) forms call a *_url that the server handed out.
 */
interface MediaRepository {
    /**
     * Takes an eTag, while getContentHome further down fetches the same type with none.
     */
    fun fetchHome(eTag: String): Single<Response<ContentHome>>

    fun fetchArticles(eTag: String, page: Int, perPage: Int): Single<Response<List<Article>>>

    fun fetchArticles(baseUrl: String, endUrl: HashMap<String, String>, page: Int): Single<List<Article>>

    fun getArticle(id: Int): Single<Article>

    fun getArticleDetail(id: Int): Single<Article>

    fun fetchMediaFeatures(
        eTag: String,
        type: String,
        categoryId: Int?,
        page: Int,
        perPage: Int
    ): Single<Response<List<Article>>>

    fun getArticles(
        eTag: String,
        query: String?,
        categoryId: Int?,
        page: Int,
        perPage: Int
    ): Single<Response<List<Article>>>

    /**
     * The getArticles overloads differ only in parameter types. An Int first argument selects the
     * mediaId form, which has no eTag and no Response wrapper.
     */
    fun getArticles(eTag: String, page: Int, perPage: Int): Single<Response<List<Article>>>

    fun getArticles(mediaId: Int, page: Int, perPage: Int): Single<List<Article>>

    /**
     * The only url form here with no page parameter.
     */
    fun getArticles(baseUrl: String, endUrl: HashMap<String, String>): Single<List<Article>>

    fun getArticlesByProduct(baseUrl: String, endUrl: HashMap<String, String>, page: Int): Single<List<Article>>

    fun getArticleList(baseUrl: String, endUrl: HashMap<String, String>, page: Int): Single<List<Article>>

    fun getArticlesByUrl(baseUrl: String, endUrl: HashMap<String, String>, page: Int): Observable<List<Article>>

    fun getTitles(eTag: String): Observable<Response<List<Title>>>

    fun getMovies(eTag: String, page: Int): Single<Response<List<Article>>>

    fun getMovies(baseUrl: String, endUrl: HashMap<String, String>, page: Int): Single<List<Article>>

    fun getMovieTitles(eTag: String, page: Int, perPage: Int): Single<Response<List<Article>>>

    fun getMovieTitleDetail(id: Int): Single<Article>

    fun getDramaSection(): Single<Response<Section>>

    fun loadAudios(eTag: String, page: Int): Single<Response<List<Article>>>

    fun loadAudioTitles(eTag: String): Single<Response<List<Article>>>

    /**
     * searchAudio, getDramaSection, getContentHome, getGiftContent and getShortMovies take no eTag
     * but still return the whole Response.
     */
    fun searchAudio(q: String): Single<Response<List<Article>>>

    fun getContentHome(): Single<Response<ContentHome>>

    fun getGiftContent(): Single<Response<ContentHome>>

    fun getShortMovies(screen: String): Single<Response<List<Article>>>
}
