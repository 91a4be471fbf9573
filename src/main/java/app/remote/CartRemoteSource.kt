/*
 * Implements CartRepository by handing each call straight to the injected ApiService. Reading the
 * cart and adding a product both come back as deferred Rx Singles, with no caching or mapping in
 * between.
 */
package app.remote

import com.prisario.kurashicom.data.models.Cart
import com.prisario.kurashicom.data.remote.request.AddProductToCartRequest
import com.prisario.kurashicom.data.remote.response.AddProductToCartSuccessResponse
import io.reactivex.Single
import app.network.ApiService
import repository.CartRepository

class CartRemoteSource(
    private val apiService: ApiService
) : CartRepository {

    override fun getCart(): Single<Cart> = apiService.getCart()

    override fun addProductToCart(request: AddProductToCartRequest): Single<AddProductToCartSuccessResponse> =
        apiService.addProductToCart(request)
}
