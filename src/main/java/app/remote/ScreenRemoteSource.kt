/*
 * Implements ContentRepository with two ApiService calls. One fetches the home screen layout
 * through getScreen with the name home and the caller's eTag, and the other fetches the popup for
 * a named screen.
 */
package app.remote

import app.network.ApiService
import com.prisario.kurashicom.data.models.ContentHome
import com.prisario.kurashicom.data.models.Popup
import io.reactivex.Single
import repository.ContentRepository
import retrofit2.Response

class ScreenRemoteSource(
    private val apiService: ApiService
) : ContentRepository {

    override fun getHomeContent(eTag: String): Single<Response<ContentHome>> =
        apiService.getScreen(eTag, "home")

    override fun getPopup(screen: String): Single<Popup> =
        apiService.getPopup(screen)
}
