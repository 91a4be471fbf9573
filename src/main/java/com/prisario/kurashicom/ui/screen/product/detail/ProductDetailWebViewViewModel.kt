/*
 * Backs a product detail screen that shows a web page and drives its bookmark, cart and restock
 * actions from the product page's variants. loadDataServer fetches the page, and inside the
 * stream's map step onProductPageLoaded derives the bookmark flag, the first variant's productId
 * and a status string id. The stream then groups multi-variant pages into cartItems for the picker
 * before storing htmlUrl. Click handlers read obsProductPage and obsVariantStatus, so they only
 * act once a page has loaded. The requesting flag stops a second bookmark request while one is
 * still running.
 */
package com.prisario.kurashicom.ui.screen.product.detail

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.ProductPage
import com.prisario.kurashicom.data.models.Variant
import com.prisario.kurashicom.data.models.display.ItemModalAddToCart
import com.prisario.kurashicom.data.remote.request.AddProductToCartRequest
import com.prisario.kurashicom.ui.base.BaseWebViewViewModel
import com.prisario.kurashicom.utils.SingleLiveEvent
import res.StringIds
import scheduler.SchedulerProvider
import repository.BookmarksRepository
import repository.CartRepository
import repository.ProductRepository
import repository.UserRepository

class ProductDetailWebViewViewModel(
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
    private val bookmarksRepository: BookmarksRepository,
    private val prefHelper: PrefHelper,
    userRepository: UserRepository
) : BaseWebViewViewModel<Product>(userRepository) {

    val obsBookmarkDone = MutableLiveData<Boolean>()
    val obsAddToCartSuccess = MutableLiveData<Boolean>()
    val obsReplenishUrl = MutableLiveData<String>()
    val obsBookmarkUpdated = MutableLiveData<Boolean>()
    /**
     * Starts as false so the `== true` checks in onAddToCartClicked read "not bookmarked" before
     * any data arrives.
     */
    val obsIsBookmarked = MutableLiveData<Boolean>().apply { value = false }
    val obsVariantStatus = MutableLiveData<Int>()
    val obsProductLoaded = SingleLiveEvent<Boolean>()
    val obsShowButton = SingleLiveEvent<Any>()
    val obsShowVariantPicker = SingleLiveEvent<Boolean>()

    val obsProductPage = MutableLiveData<ProductPage>()
    /**
     * Filled by setCartItems and extended by buildCartItems; the picker reads it through
     * getCartItems.
     */
    private var cartItems = ArrayList<ItemModalAddToCart>()
    private var productId = 0
    var htmlUrl: String? = null
    /**
     * Set in onAddToCartClicked and cleared in doFinally of both bookmark calls, whether they
     * succeed or fail.
     */
    private var requesting = false

    fun removeBookmark(i: Int) {
        addDisposable(bookmarksRepository.removeBookmark(i)
            .compose(SchedulerProvider.applyCompletableSchedulers())
            .doFinally { requesting = false }
            .subscribe({
                obsIsBookmarked.value = false
                obsBookmarkDone.value = true
            }, {
                if (it != null) onLoadFail(it)
            }))
    }

    fun onShareClicked() {
        // htmlUrl is only set after loadDataServer succeeds, so share is ignored until then.
        if (htmlUrl.isNullOrEmpty()) return
        obsClickShare.value = true
    }

    fun saveProduct(product: Product) {
        // A saved product without a page id takes the id of the page currently shown, if one has
        // loaded.
        if (product.productPageId == null) {
            product.productPageId = obsProductPage.value?.id
        }
        prefHelper.addRecentProduct(product)
    }

    fun setCartItems(data: List<ItemModalAddToCart>?) {
        // Replaces the list rather than clearing it, so a list handed out earlier by getCartItems
        // is not changed.
        cartItems = ArrayList()
        if (null != data) {
            cartItems.addAll(data)
        }
        // any() on an empty list is false, so passing null also resets the bookmarked flag.
        cartItems.any {
            it.isBookmark == true
        }.run {
            obsIsBookmarked.value = this
        }
    }

    fun onProductPageLoaded(productPage: ProductPage) {
        // The page is posted before the variant check, so a page with null variants is still
        // exposed while reporting a failed load.
        obsProductPage.postValue(productPage)
        val variants = productPage.variants ?: run {
            obsProductLoaded.postValue(false)
            return
        }

        var bookmarked = false

        variants.forEach {
            if (it.product?.isBookmarked == true) {
                bookmarked = true
                return@forEach
            }
        }

        // Only ever raises the flag; clearing it happens in removeBookmark or setCartItems.
        if (bookmarked) {
            obsIsBookmarked.postValue(true)
        }

        if (variants.isNotEmpty()) {
            variants[0].product?.id?.let { productId = it }
            var isAllOutOfStock = true
            var isAllDiscontinued = true

            // The loop stops at the first variant with stock, so isAllDiscontinued only reflects
            // variants before it. That is harmless, because stock makes the second branch win. For
            // example, two variants with stock 0, the first discontinued and the second not, give
            // all-out-of-stock but not all-discontinued, which selects notifyRestock.
            for (i in variants) {
                if ((i.product?.stock ?: 0) > 0) {
                    isAllOutOfStock = false
                    break
                }
                // A null isDiscontinued does not clear isAllDiscontinued.
                if (i.product?.isDiscontinued == false) {
                    isAllDiscontinued = false
                }
            }

            if (isAllOutOfStock && !isAllDiscontinued) {
                obsVariantStatus.postValue(StringIds.notifyRestock)
                obsShowButton.postValue(false)
            } else if (!isAllOutOfStock || !isAllDiscontinued) {
                obsShowButton.postValue(true)
                if (variants.size > 1) {
                    obsVariantStatus.postValue(StringIds.selectVariant)
                } else {
                    obsVariantStatus.postValue(StringIds.addToCart)
                }
            } else {
                obsVariantStatus.postValue(StringIds.soldOut)
                obsShowButton.postValue(false)
            }
            obsProductLoaded.postValue(true)
        } else {
            obsProductLoaded.postValue(false)
        }
    }

    /**
     * Runs onProductPageLoaded inside map, which is why that method uses postValue instead of
     * setting values.
     */
    override fun loadDataServer(id: Int) {
        obsShowLoading.value = true
        addDisposable(productRepository.getProductPage(id)
            .map {
                onProductPageLoaded(it)
                val variants = it.variants
                // Grouping only happens for more than one variant, matching the cases where the
                // variant picker is shown.
                if ((variants?.size ?: 0) > 1) {
                    groupVariantsByColor(it.variants)
                }
                it.htmlUrl
            }
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({
                htmlUrl = it
                Log.d("TAG1", "htmlUrl: $htmlUrl")
                onLoadDataSuccess(it)
            }, {
                // Loading is hidden here only on failure; the success path hands the URL to
                // onLoadDataSuccess.
                obsShowLoading.value = false
                if (it != null) onLoadFail(it)
            }))
    }

    fun addBookmark(id: Int) {
        addDisposable(bookmarksRepository.addBookmark(id)
            .compose(SchedulerProvider.applySchedulers())
            .doFinally { requesting = false }
            .subscribe({
                obsIsBookmarked.value = true
                obsBookmarkDone.value = true
            }, {
                if (it != null) onLoadFail(it)
            }))
    }

    fun addToCart(id: Int?) {
        addDisposable(cartRepository.addProductToCart(AddProductToCartRequest(id, 1))
            .compose(SchedulerProvider.applySchedulers())
            .subscribe({
                obsAddToCartSuccess.value = true
            }, {
                if (it != null) onLoadFail(it)
            }))
    }

    /**
     * With exactly one variant this toggles the bookmark of productId, the first variant's product
     * id. With several variants it opens the picker, and with none it does nothing.
     */
    fun onAddToCartClicked() {
        if (obsProductPage.value?.variants?.size == 1) {
            if (requesting) return
            requesting = true
            if (obsIsBookmarked.value == true) {
                removeBookmark(productId)
            } else addBookmark(productId)
        } else {
            if ((obsProductPage.value?.variants?.size ?: 0) > 1) {
                obsShowVariantPicker.value = true
            }
        }
    }

    fun onReplenishClicked() {
        if (obsProductPage.value?.variants?.size == 1) {
            val product: Product? = obsProductPage.value?.variants?.get(0)?.product
            // Branches on the status chosen in onProductPageLoaded. selectVariant is only set for
            // several variants, so it cannot occur in this single-variant branch.
            when (obsVariantStatus.value) {
                StringIds.notifyRestock -> {
                    // The restock URL is the product's replenish URL with the page id added as
                    // product_content_id.
                    obsReplenishUrl.value = "${product?.replenishHtmlUrl}?product_content_id=${obsProductPage.value?.id}"
                }
                StringIds.soldOut -> {
                    obsBookmarkUpdated.value = true
                }
                StringIds.addToCart -> {
                    addToCart(product?.id)
                }
            }
        } else {
            if ((obsProductPage.value?.variants?.size ?: 0) > 1) {
                obsShowVariantPicker.value = true
            }
        }
    }

    fun groupVariantsByColor(variants: List<Variant>?) {
        variants?.let {
            // Each colour gets a header entry (type 1) followed by its items (type 0)
            val tempHashMap = LinkedHashMap<String, ArrayList<Variant>>()
            for (i in variants.indices) {
                val key = variants[i].color ?: ""
                if (tempHashMap.containsKey(key)) {
                    tempHashMap[variants[i].color ?: ""]?.add(variants[i].copy(type = 0))
                } else {
                    val list = ArrayList<Variant>()
                    // The header is a copy of the first variant of that colour, so it carries that
                    // variant's product id and image.
                    list.add(variants[i].copy(type = 1))
                    list.add(variants[i].copy(type = 0))
                    tempHashMap[variants[i].color ?: ""] = list
                }
            }
            buildCartItems(tempHashMap)
        }
    }

    /**
     * Appends to cartItems without clearing it, so it relies on setCartItems having reset the list
     * beforehand.
     */
    fun buildCartItems(hashMap: HashMap<String, ArrayList<Variant>>) {
        val tempList = ArrayList<Variant>()
        hashMap.keys.forEach {
            hashMap[it]?.let { it1 -> tempList.addAll(it1) }
        }
        for (variant in tempList) {
            if (variant.type != 1) {
                // 2: out of stock, 3: out of stock and discontinued, 1: few left, 0: otherwise
                val status = when {
                    // Case 2 needs stock to be exactly 0, while case 3 also treats a null stock as
                    // 0. A product with null stock that is not discontinued therefore falls
                    // through to the isFew check.
                    variant.product?.isDiscontinued != true && variant.product?.stock == 0 -> {
                        2
                    }
                    (variant.product?.stock ?: 0) == 0 && variant.product?.isDiscontinued == true -> {
                        3
                    }
                    variant.product?.isFew == true -> {
                        1
                    }
                    else -> {
                        0
                    }
                }
                cartItems.add(
                    ItemModalAddToCart(
                        id = variant.product?.id,
                        title = variant.size,
                        status = status,
                        isBookmark = variant.product?.isBookmarked,
                        urlReplenish = variant.product?.replenishHtmlUrl,
                        type = 0
                    )
                )
            } else {
                cartItems.add(
                    ItemModalAddToCart(
                        id = variant.product?.id,
                        imageUrl = variant.product?.imageUrl,
                        name = variant.color,
                        type = 1
                    )
                )
            }
        }
    }

    /**
     * Returns the field itself, so callers see later additions made by buildCartItems.
     */
    fun getCartItems() = cartItems
}
