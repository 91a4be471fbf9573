/*
 * Home sections come wrapped in a Response for eTag checks. A popup is fetched by screen name and
 * returns only its body.
 */
package repository

import com.prisario.kurashicom.data.models.ContentHome
import com.prisario.kurashicom.data.models.Popup
import io.reactivex.Single
import retrofit2.Response

interface ContentRepository {
    /** The home screen's sections; an unchanged etag gives 304 with no body. */
    fun getHomeContent(eTag: String): Single<Response<ContentHome>>

    fun getPopup(screen: String): Single<Popup>
}
