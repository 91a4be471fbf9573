/*
 * Drives the store, category, product-list, product-page and cart screens of the running app under
 * Robolectric, against the local server that the base class exposes as `server`. Each test starts
 * a returning user and reaches a screen through the bottom navigation, a tab, a click handler or
 * one of the activity's open methods. It then waits for the expected fragment and its data before
 * checking views, view-model state and the recorded request log. Steps must run in order because
 * each builds on the back stack the previous one left. The `idle` pauses let transitions and click
 * debounces pass before the next click. The helpers collect the add-to-cart sheet's rows, search
 * nested fragments, build WebView requests, and fill the cart through the API with the app's own
 * session.
 */
package com.prisario.kurashicom

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.addtocart.AddToCartBottomSheet
import app.addtocart.CartItemAdapter
import app.category.ProductCategoriesFragment
import app.product.viewholder.ProductsCollectionViewHolder
import app.shareoption.ShareOptionDialogFragment
import app.ui.store.StoreFragment
import app.ui.storecategory.StoreCategoryFragment
import com.prisario.kurashicom.data.models.Category
import com.prisario.kurashicom.data.local.pref.PrefHelper
import com.prisario.kurashicom.data.models.Product
import com.prisario.kurashicom.data.models.display.ItemModalAddToCart
import com.prisario.kurashicom.ui.base.BaseLoadMoreRefreshFragment
import com.prisario.kurashicom.ui.base.adapter.BaseViewHolder
import com.prisario.kurashicom.ui.screen.cart.CartFragment
import com.prisario.kurashicom.ui.screen.product.detail.ProductDetailWebViewFragment
import com.prisario.kurashicom.ui.screen.static_web_view.StaticWebViewFragment
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import productlist.ProductListFragment

@RunWith(RobolectricTestRunner::class)
class StoreJobsTest : StandInTest() {

    @Test
    fun theStoreTabShowsItsNineTabsInTheOrderOfTheirNamesEachWithItsContent() {
        val activity = startReturningUser()
        // Setting `selectedItemId` fires the same listener a tap would, so the store fragment is
        // created by the app's own navigation.
        container(activity).viewBinding.bottomNav.selectedItemId = R.id.navigationStore
        val store = waitForFragment<StoreFragment>(activity)
        val tabs = store.viewBinding.tabLayoutStore
        // The titles are read from the `TabLayout` itself, so the expected list fixes both the
        // count (nine) and the order.
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(
            listOf("All", "Categories", "New arrivals", "Restocked", "Popular", "Gifts", "Limited stock", "Instagram", "Free shipping"),
            titles
        )
        // These are the page class names, index-aligned with the titles and matched by
        // `simpleName` plus "Fragment" rather than by type.
        val pages = listOf("StoreAll", "StoreCategory", "NewArrival", "Restock", "Popular", "PribeVik", "LanlaDor", "Instagram", "StoreFreeShipping")
        for (i in 0 until 9) {
            tabs.getTabAt(i)!!.select()
            // The pager must reach index `i` before the page is looked for, or the previous page
            // could still match.
            waitFor { store.viewBinding.viewPager.currentItem == i }
            // The pager keeps neighbouring pages alive, so a page must be a child of the store,
            // resumed, and of the named class to be the one shown.
            val page = waitForFragment<BaseLoadMoreRefreshFragment<*, *, *>>(activity) {
                it.parentFragment == store && it.isResumed && it.javaClass.simpleName == pages[i] + "Fragment"
            }
            // A non-empty adapter shows that the page finished its first load.
            waitFor { page.adapter.itemCount > 0 }
        }
        // Restocked's product row: the first card's sale price and struck regular price, the
        // second card's too, each in yen.
        tabs.getTabAt(3)!!.select()
        // The page is looked up again because the loop kept only the last one.
        val restock = waitForFragment<BaseLoadMoreRefreshFragment<*, *, *>>(activity) { it.javaClass.simpleName == "RestockFragment" && it.isResumed }
        val list = restock.customRecyclerView.recyclerView
        // Only rows bound to `ProductsCollectionViewHolder` count, so prices elsewhere on the page
        // cannot satisfy the check; the wait covers binding after the data arrives.
        waitFor {
            val shown = (0 until list.childCount).map { list.getChildAt(it) }
                .filter { list.getChildViewHolder(it) is ProductsCollectionViewHolder }.flatMap { texts(it) }
            shown.containsAll(listOf("14,300 円", "16,500 円", "6,600 円", "7,150 円"))
        }
        // The request log is read after every tab has loaded; `startsWith` lets each path match
        // with any query string.
        val requests = server.requests()
        for (path in listOf(
            "/api/screens/store", "/api/categories", "/api/themes?type=gift", "/api/screens/gift",
            "/api/screens/store-new_arrival/products", "/api/screens/store-restock/products",
            "/api/screens/store-popular/products", "/api/screens/store-limited/products",
            "/api/screens/store-instagram/products", "/api/screens/store-free_shipping/products"
        )) {
            // The failure message carries the whole log, so a missing path can be compared with
            // what was actually requested.
            assertTrue(path + " in " + requests, requests.any { it.startsWith("GET $path") })
        }
    }

    @Test
    fun theCategoriesScreenAndTheProductListsOpenWithTheirTitlesAndTheirProductsOpenTheProductPage() {
        val activity = startReturningUser()
        container(activity).viewBinding.bottomNav.selectedItemId = R.id.navigationStore
        val store = waitForFragment<StoreFragment>(activity)
        // Index 1 is "Categories", following the title order checked in the first test.
        store.viewBinding.tabLayoutStore.getTabAt(1)!!.select()
        val categoryTab = waitForFragment<StoreCategoryFragment>(activity)
        waitFor { categoryTab.adapter.itemCount > 0 }
        // Only `Category` entries are kept, because the adapter data can hold other row kinds.
        val rows = categoryTab.adapter.data.filterIsInstance<Category>()

        // A gift theme opens the list of its tag, titled with the theme's name.
        categoryTab.onItemClick(rows.first { it.name == "Gifts for hosts" })
        val themeList = waitForFragment<ProductListFragment>(activity)
        waitFor { themeList.adapter.itemCount > 1 }
        assertEquals("Gifts for hosts", themeList.viewModel.obsTextTitle.value)
        activity.onBackPressedDispatcher.onBackPressed()

        // A category opens its screen: its groups and brands.
        idle(600)
        categoryTab.onItemClick(rows.first { it.name == "Kitchen" })
        val categories = waitForFragment<ProductCategoriesFragment>(activity)
        waitFor { categories.adapter.itemCount > 0 }
        assertEquals("Kitchen", categories.viewModel.getTitle().value)
        // A group's list is fetched by sort, a brand's by filter; each has its title.
        categories.onProductClick(categories.viewModel.categoryDetail!!.groups!!.first { it.name == "Tableware" })
        // Excludes the theme list, which may still be found while it is being removed after the
        // back press.
        val list = waitForFragment<ProductListFragment>(activity) { it != themeList }
        waitFor { list.adapter.itemCount > 1 }
        assertEquals("Tableware", list.viewModel.obsTextTitle.value)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(600)
        val brand = categories.viewModel.categoryDetail!!.brands!!.first()
        categories.onProductClick(brand)
        // Excludes both earlier lists for the same reason.
        val brandList = waitForFragment<ProductListFragment>(activity) { it != list && it != themeList }
        waitFor { brandList.adapter.itemCount > 1 }
        assertEquals(brand.name, brandList.viewModel.obsTextTitle.value)

        // A product of the list opens its page.
        val product = brandList.viewModel.listItem.value!!.mapNotNull { it.productsFirst }.first()
        brandList.onProductClick(product)
        val detail = waitForFragment<ProductDetailWebViewFragment>(activity)
        waitFor { shadowOf(detail.getWebView()).lastLoadedUrl != null }
        // The page URL ends with the product's `page` id, not its own id.
        assertTrue(shadowOf(detail.getWebView()).lastLoadedUrl.endsWith("/web/products/${product.page!!.id}"))
        val requests = server.requests()
        // Each list kind is fetched by its own parameter: the theme by `tag_id`, the group by
        // `sort_id`, and the brand by `filter_id` carrying the brand's id.
        for (query in listOf("tag_id=53", "sort_id=112", "filter_id=${brand.id}")) {
            assertTrue(requests.toString(), requests.any { it.startsWith("GET /api/products?$query") })
        }
    }

    @Test
    fun theProductPageLoadsAddsAVariantToTheCartTogglesFavouritesSharesAndShowsTheTutorialOnce() {
        val activity = startReturningUser()
        // Opens the product page directly by id, without going through the store.
        activity.openProductDetail(1001)
        val detail = waitForFragment<ProductDetailWebViewFragment>(activity)
        waitFor { shadowOf(detail.getWebView()).lastLoadedUrl != null }
        val web = shadowOf(detail.getWebView())
        assertEquals("http://127.0.0.1:18321/web/products/1001", web.lastLoadedUrl)
        // Only the header's presence is checked here; the cart test compares its value with the
        // stored session.
        assertTrue(web.lastAdditionalHttpHeaders.containsKey("x-hokuohkurashi-session-id"))
        // The product joins the recently checked ones.
        assertEquals(1001, get<PrefHelper>(PrefHelper::class.java).getRecentProducts().first().productPageId)

        // The tutorial overlay shows the first time; a tap closes it.
        val tutorial = detail.requireView().findViewById<View>(R.id.viewTutorial)
        // The looper is advanced first, so a delayed show of the overlay has already run.
        idle(300)
        assertEquals(View.VISIBLE, tutorial.visibility)
        tutorial.performClick()
        assertEquals(View.GONE, tutorial.visibility)

        // Share: the page's share button opens the share sheet with its URL.
        idle(600)
        // `closeButton` opens `ShareOptionDialogFragment` here; the dialog is dismissed at once so
        // it does not sit over the add-to-cart button.
        detail.viewBinding.closeButton.performClick()
        waitForFragment<ShareOptionDialogFragment>(activity).dismiss()

        // The sheet lists the variants by colour, each size with its stock.
        idle(600)
        detail.requireView().findViewById<View>(R.id.btnAddCart).performClick()
        val sheet = waitForFragment<AddToCartBottomSheet>(activity)
        val rows = sheetRows(sheet)
        // Header rows (`type` 1) are rendered by name and variant rows as "title:status". This
        // fixes the colour order and each variant's status together, and it makes rows 1, 3 and 5
        // the variants.
        assertEquals(
            listOf("natural", "50x70:0", "blue", "50x70:1", "gray", "50x70:2"),
            rows.map { ((it as BaseViewHolder).itemDisplay as ItemModalAddToCart).run { if (type == 1) name else "$title:$status" } }
        )
        // The favourite toggle of one variant, then adding another to the cart.
        (rows[3] as CartItemAdapter.CartItemViewHolder).onBookmarkClick()
        // The bookmark goes to the variant's own id, 1002, not to the page id 1001.
        waitFor { server.requests().contains("POST /api/bookmarks/1002") }
        (rows[1] as CartItemAdapter.CartItemViewHolder).onActionClick()
        waitFor { server.requests().contains("POST /api/cart/items") }
        // Row 1 is the first variant; its `product_id` is the one posted in the body.
        assertTrue(server.lastBody("/api/cart/items")!!.contains("\"product_id\":1001"))

        // The sheet closes and the cart opens as a modal; its page reports the new count.
        val cart = waitForFragment<CartFragment>(activity)
        waitFor { shadowOf(cart.getWebView()).lastLoadedUrl != null }
        // Called by hand because the cart page's own script never runs in the test WebView.
        cart.updateCartCount()
        // The badge reads 1 for the single item just added.
        waitFor { container(activity).viewBinding.bottomNav.getBadge(R.id.navigationCart)?.number == 1 }

        // A link in the cart to this same product closes the cart and reloads the product page.
        shadowOf(cart.getWebView()).webViewClient.shouldOverrideUrlLoading(cart.getWebView(), request("http://127.0.0.1:18321/web/products/1001"))
        // A link to the product already under the cart pops the cart rather than pushing another
        // page.
        waitFor { !cart.isAdded }
        // The product page is reloaded in place through a javascript URL.
        assertEquals("javascript:window.location.reload(true)", web.lastLoadedUrl)

        // A second product page does not show the tutorial again; its discontinued variant
        // offers the newsletter.
        activity.openProductDetail(1005)
        // The first product page is still on the back stack, so it is excluded.
        val second = waitForFragment<ProductDetailWebViewFragment>(activity) { it != detail }
        // Four cart items means the second product's variants have loaded.
        waitFor { second.viewModel.getCartItems().size == 4 }
        idle(300)
        // The tutorial was dismissed on the first page, so it stays hidden here.
        assertEquals(View.GONE, second.requireView().findViewById<View>(R.id.viewTutorial).visibility)
        second.requireView().findViewById<View>(R.id.btnAddCart).performClick()
        val secondSheet = waitForFragment<AddToCartBottomSheet>(activity) { it != sheet }
        (sheetRows(secondSheet)[3] as CartItemAdapter.CartItemViewHolder).onActionClick()
        // Row 3 opens the newsletter page in a `StaticWebViewFragment` instead of posting to the
        // cart.
        val newsletter = waitForFragment<StaticWebViewFragment>(activity)
        waitFor { shadowOf(newsletter.getWebView()).lastLoadedUrl != null }
        assertTrue(shadowOf(newsletter.getWebView()).lastLoadedUrl.contains("/web/newsletter"))
    }

    @Test
    fun theCartTabShowsTheCartPageAndAnOrderCompleteRefreshesTheCountAndAProductLinkOpensTheProduct() {
        val activity = startReturningUser()
        container(activity).viewBinding.bottomNav.selectedItemId = R.id.navigationCart
        val cart = waitForFragment<CartFragment>(activity)
        waitFor { shadowOf(cart.getWebView()).lastLoadedUrl != null }
        val web = shadowOf(cart.getWebView())
        // The cart tab loads the web cart page.
        assertEquals("http://127.0.0.1:18321/web/cart", web.lastLoadedUrl)
        val session = get<PrefHelper>(PrefHelper::class.java).getSessionId()
        // The header carries the stored session, or an empty string when there is none.
        assertEquals(session.orEmpty(), web.lastAdditionalHttpHeaders["x-hokuohkurashi-session-id"])

        // An order is completed on the site: the page finishes at the order-complete address.
        addToCartOnTheSite(session, 1008, 1)
        // Counting earlier cart fetches lets the refresh be seen as an increase, since a fetch
        // already happened on open.
        val requestsBefore = server.requests().count { it == "GET /api/cart" }
        // The order-complete address is fed through the client as if the page had navigated there.
        web.webViewClient.shouldOverrideUrlLoading(cart.getWebView(), request("http://127.0.0.1:18321/web/cart/order/complete/"))
        waitFor { web.lastLoadedUrl.endsWith("/cart/order/complete/") }
        // `onPageFinished` is called by hand because the test WebView never finishes a load;
        // reaching this address is what triggers the cart refetch.
        web.webViewClient.onPageFinished(cart.getWebView(), web.lastLoadedUrl)
        waitFor { server.requests().count { it == "GET /api/cart" } > requestsBefore }
        // The badge reads 1 for the one item put in by `addToCartOnTheSite`.
        waitFor { container(activity).viewBinding.bottomNav.getBadge(R.id.navigationCart)?.number == 1 }

        // A product link in the cart page: the server names its screen, the product opens.
        web.webViewClient.shouldOverrideUrlLoading(cart.getWebView(), request("http://127.0.0.1:18321/web/products/1008"))
        // The product page opens from the cart link.
        val detail = waitForFragment<ProductDetailWebViewFragment>(activity)
        waitFor { shadowOf(detail.getWebView()).lastLoadedUrl != null }
        assertEquals("http://127.0.0.1:18321/web/products/1008", shadowOf(detail.getWebView()).lastLoadedUrl)
    }

    @Test
    fun aSoldOutVariantOffersRestockAFailedAddShowsAnErrorAndAnEmptyCategoryOpensItsProductList() {
        val activity = startReturningUser()
        // A sold-out variant: its row offers the restock notice, not the cart.
        activity.openProductDetail(1001)
        val detail = waitForFragment<ProductDetailWebViewFragment>(activity)
        // Six cart items are the six rows the sheet will show.
        waitFor { detail.viewModel.getCartItems().size == 6 }
        idle(300)
        // Tapping the overlay clears it before the cart button is pressed.
        detail.requireView().findViewById<View>(R.id.viewTutorial).performClick()
        idle(600)
        detail.requireView().findViewById<View>(R.id.btnAddCart).performClick()
        val sheet = waitForFragment<AddToCartBottomSheet>(activity)
        (sheetRows(sheet)[5] as CartItemAdapter.CartItemViewHolder).onActionClick()
        val restock = waitForFragment<StaticWebViewFragment>(activity)
        waitFor { shadowOf(restock.getWebView()).lastLoadedUrl != null }
        // Row 5 opens the restock page for variant 1003 instead of adding it to the cart.
        assertTrue(shadowOf(restock.getWebView()).lastLoadedUrl.startsWith("http://127.0.0.1:18321/web/replenish/1003"))
        // No add request was made for the sold-out row.
        assertFalse(server.requests().contains("POST /api/cart/items"))

        // A failed add: the cart already holds all the stock of the apron.
        addToCartOnTheSite(get<PrefHelper>(PrefHelper::class.java).getSessionId(), 1008, 7)
        // With 7 already in the cart for this session, the add for this product fails on the
        // server.
        activity.openProductDetail(1008)
        val apron = waitForFragment<ProductDetailWebViewFragment>(activity) { it != detail }
        // Waits for the variant status so the button has a variant to add.
        waitFor { apron.viewModel.obsVariantStatus.value != null }
        idle(600)
        apron.requireView().findViewById<View>(R.id.btnAddCart).performClick()
        // The failure is shown as a dialog carrying `genericError`.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(
            activity.getString(R.string.genericError),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        )
        // The add was attempted, and the cart did not open after the failure.
        assertTrue(server.requests().contains("POST /api/cart/items"))
        // `isOrHas` also searches child fragments, so a cart nested inside another fragment would
        // be found too.
        assertTrue(activity.supportFragmentManager.fragments.none { isOrHas(it) { f -> f is CartFragment } })

        // An empty category (no groups, no brands) opens the list of all its products.
        activity.openProductCategories(13, false)
        val list = waitForFragment<ProductListFragment>(activity)
        waitFor { list.adapter.itemCount > 1 }
        // The list is fetched by `category_id`.
        assertTrue(server.requests().any { it.startsWith("GET /api/products?category_id=13") })
    }

    // ---- helpers

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Recurses only into added fragments, because `childFragmentManager` throws on a fragment that
     * is not attached.
     */
    private fun isOrHas(f: Fragment, test: (Fragment) -> Boolean): Boolean =
        test(f) || (f.isAdded && f.childFragmentManager.fragments.any { isOrHas(it, test) })

    /**
     * Waits until the sheet's first `RecyclerView` has children, then returns the attached view
     * holders in child order.
     */
    private fun sheetRows(sheet: AddToCartBottomSheet): List<RecyclerView.ViewHolder> {
        var list: RecyclerView? = null
        // The recycler is searched again on each poll because it may not exist yet when the sheet
        // is first found.
        waitFor {
            list = findRecycler(sheet.requireView())
            (list?.childCount ?: 0) > 0
        }
        val recycler = list!!
        return (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
    }

    /**
     * Depth-first search where the first `RecyclerView` found wins; returns null when there is
     * none.
     */
    private fun findRecycler(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findRecycler(view.getChildAt(i))?.let { return it }
        return null
    }

    /** What the shop site does for the same session: it puts a product into the cart. */
    private fun addToCartOnTheSite(session: String?, productId: Int, quantity: Int) {
        val connection = URL(apiUrl() + "cart/items").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Sends the app's session so the item lands in the app user's cart; a null session is sent
        // as an empty string.
        connection.setRequestProperty("x-hokuohkurashi-session-id", session.orEmpty())
        connection.setRequestProperty("Content-Type", "application/json")
        // The JSON body is built by hand; `use` closes the stream.
        connection.outputStream.use { it.write("{\"product_id\":$productId,\"quantity\":$quantity}".toByteArray()) }
        // Reading `responseCode` sends the request; any code other than 200 fails the test.
        assertEquals(200, connection.responseCode)
    }

    /**
     * A minimal main-frame GET with a gesture and no headers, used to call
     * `shouldOverrideUrlLoading` directly.
     */
    private fun request(url: String) = object : android.webkit.WebResourceRequest {
        override fun getUrl() = android.net.Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
