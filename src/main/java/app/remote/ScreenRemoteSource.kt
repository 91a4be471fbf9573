package app.remote

import he.u_2
import network.ApiService
import repository.ContentRepository

/**
 * Forwards screen calls directly to apiService.
 */
class ScreenRemoteSource(
    private val apiService: ApiService
) : ContentRepository {

    override fun getScreenContent(screen: String): u_2<*> =
        apiService.fetchScreenContent(screen)

    /**
     * The etag goes to the service as given.
     */
    override fun getScreenConfig(etag: String): u_2<*> =
        apiService.fetchScreenConfig(etag)
}
