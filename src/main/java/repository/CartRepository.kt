/*
 * Reads the cart and adds a product to it, each as an RxJava Single that emits once or fails.
 */
package repository

import com.prisario.kurashicom.data.models.Cart
import com.prisario.kurashicom.data.remote.request.AddProductToCartRequest
import com.prisario.kurashicom.data.remote.response.AddProductToCartSuccessResponse
import io.reactivex.Single

interface CartRepository {
    fun getCart(): Single<Cart>

    fun addProductToCart(request: AddProductToCartRequest): Single<AddProductToCartSuccessResponse>
}
