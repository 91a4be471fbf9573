package app.remote

import com.prisario.kurashicom.data.remote.request.AddProductToCartRequest
import he.u_2
import network.ApiService
import repository.CartRepository

/**
 * Passes cart calls straight to apiService. Nothing is cached or checked here.
 */
class CartRemoteSource(
    private val apiService: ApiService
) : CartRepository {

    override fun getCart(): u_2<*> = apiService.fetchCart()

    /**
     * The request is forwarded unchanged, so any validation must happen before this call.
     */
    override fun addProductToCart(request: AddProductToCartRequest): u_2<*> =
        apiService.addToCart(request)
}
