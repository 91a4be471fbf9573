/*
 * Shows a bottom sheet that lists purchase options for one product and reports which action the
 * user took when the sheet closes. The factory packs the list and product fields into arguments.
 * onCreate reads them, onCreateView inflates the binding, and onViewCreated attaches observers and
 * fills the adapter, which calls back through onItemSelected and onItemAction. An item action
 * either closes the sheet at once with a result code or asks the view model to add to cart, whose
 * success LiveData then closes it. On every dismissal the listener receives the list, resultCode
 * and restockUrl, so each closing path sets those before calling dismiss().
 */
package app.addtocart

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.prisario.kurashicom.data.models.display.ItemModalAddToCart
import com.prisario.kurashicom.ui.screen.ShareViewModel
import com.prisario.kurashicom.ui.screen.product.detail.dialog.AddToCartViewModel
import com.prisario.kurashicom.R
import app.databinding.ProductsListBinding
import app.display.AppsFlyerTracker
import app.display.setupVerticalListNoNestedScroll
import app.listener.CartActionListener
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AddToCartBottomSheet : BottomSheetDialogFragment(), CartActionListener {

    private var listData: List<ItemModalAddToCart>? = null
    /**
     * Stays 0 unless an action closes the sheet: 1 after a status-3 item, 2 after a status-2 item,
     * 3 after a successful add to cart.
     */
    private var resultCode = 0
    private var productId: Int? = null
    private var productName: String? = null
    private var productPrice: Int? = null
    lateinit var bottomDialog: BottomSheetDialog
    lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Position of the last item tapped through onItemSelected, or -1 until then; onFavoriteChanged
     * skips the toggle while it is outside the list's range.
     */
    private var selectedIndex = -1
    private lateinit var viewBinding: ProductsListBinding
    private val layoutId: Int = R.layout.modal_add_to_card
    /**
     * Set only for status-2 items, from urlReplenish, and handed to the listener on dismiss.
     */
    private var restockUrl: String? = null

    lateinit var firebaseAnalytics: FirebaseAnalytics

    private val adapter = CartItemAdapter()

    /**
     * Resolved on first use, in performDataBinding; NONE does no synchronisation, which holds
     * because every shown use runs on the main thread.
     */
    private val cartViewModel: AddToCartViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }
    private val shareViewModel: ShareViewModel by lazy(LazyThreadSafetyMode.NONE) { getSharedViewModel() }
    var listener: AddToCartListener? = null

    companion object Factory {
        fun newInstance(
            listData: ArrayList<ItemModalAddToCart>,
            productId: Int,
            productPageName: String,
            productPageprice: Int,
            productPageCategory: String
        ): AddToCartBottomSheet {
            // Arguments survive fragment recreation, so the values are read back into fields in
            // onCreate rather than set on fields here.
            return AddToCartBottomSheet().apply {
                arguments = Bundle().apply {
                    this.putParcelableArrayList("ARG_LIST_DATA", listData)
                    this.putInt("PRODUCT_PAGE_ID", productId)
                    this.putString("PRODUCT_PAGE_NAME", productPageName)
                    this.putString("PRODUCT_PAGE_CATEGORY", productPageCategory)
                    this.putInt("PRODUCT_PAGE_PRICE", productPageprice)
                }
            }
        }
    }
    //生成
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        // Must run before any view code, because onCreateView and onViewCreated use listData and
        // the product fields it fills.
        beforeAddContent()
        firebaseAnalytics = Firebase.analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        performDataBinding(inflater, container)
        initView()
        // The show listener fires once the dialog is shown, so the design sheet view and the root
        // height used for peekHeight exist by then.
        dialog?.setOnShowListener {
            onBottomSheetShown(it)
        }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeField()
        initData()
        // Every system UI visibility change, such as bars appearing, schedules a collapse 400 ms
        // later.
        this.dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener {
            scheduleCollapse(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for each closing path and also for swipes or outside taps, in which case resultCode
        // keeps its last value, 0 if no action ran.
        listener?.onDismissed(listData, resultCode, restockUrl)
    }

    override fun onItemSelected(item: Any, originalPosition: Int) {
        selectCartItem(item as ItemModalAddToCart, originalPosition)
    }

    override fun onItemAction(item: Any) {
        handleCartAction(item as ItemModalAddToCart)
    }

    private fun beforeAddContent() {
        // Without arguments every field stays null; getInt yields 0 for a missing key, so
        // productId and productPrice are non-null whenever arguments exist.
        val bundle = arguments ?: return
        listData = bundle.getParcelableArrayList("ARG_LIST_DATA")
        productId = bundle.getInt("PRODUCT_PAGE_ID")
        productName = bundle.getString("PRODUCT_PAGE_NAME")
        productPrice = bundle.getInt("PRODUCT_PAGE_PRICE")
    }

    private fun initData() {
        viewBinding.recyclerView.apply {
            setupVerticalListNoNestedScroll()
            this@AddToCartBottomSheet.adapter.apply {
                // The adapter reports taps back to this fragment through CartActionListener.
                setListener(this@AddToCartBottomSheet)
                setData(listData)
            }
            adapter = this@AddToCartBottomSheet.adapter
        }
    }

    /**
     * With change animations off, refreshItem rebinds the row in place instead of cross-fading it.
     */
    private fun initView() {
        (viewBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun observeField() {
        cartViewModel.also { vm ->
            vm.addToCartSuccess.observe(viewLifecycleOwner) { isSuccess ->
                if (isSuccess == true) {
                    // Set before dismiss() so that onDismiss hands 3 to the listener.
                    resultCode = 3
                    dismiss()
                    try {
                        AppsFlyerTracker.trackAddToCart(
                            context,
                            productId?.toString(),
                            arguments?.getString("PRODUCT_PAGE_CATEGORY"),
                            productPrice.toString()
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            vm.bookmarkSuccess.observe(viewLifecycleOwner) {
                onFavoriteChanged(vm, it)
            }
        }
    }

    private fun performDataBinding(inflater: LayoutInflater, container: ViewGroup?) {
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewBinding.apply {
            // Lets bound LiveData expressions follow the view's lifecycle rather than the
            // fragment's.
            this.lifecycleOwner = this@AddToCartBottomSheet.viewLifecycleOwner
            // A clickable root consumes touches, so they do not fall through to views behind the
            // content.
            this.root.isClickable = true
            // binding variable id of the view model
            this.setVariable(6, cartViewModel)
            this.executePendingBindings()
        }
    }

    private fun onFavoriteChanged(vm: AddToCartViewModel, isSuccess: Boolean?) {
        if (isSuccess == true) {
            AppsFlyerTracker.trackEvent(context, "favorite_on_product")
            // Tracking and shareImageResult run on every success, before the range check; with
            // selectedIndex -1, nothing in the list changes.
            shareViewModel.shareImageResult.value = true
            if (selectedIndex < 0 || selectedIndex >= (listData?.size ?: 0)) return
            listData?.get(selectedIndex)?.apply {
                // Flips the stored flag: true becomes false, and null or false becomes true.
                this.isBookmark = !(listData?.get(selectedIndex)?.isBookmark ?: false)
            }
            adapter.refreshItem(selectedIndex)
            // The event label comes from bookmarkInProgress at the moment the success arrives, not
            // from the flag just flipped.
            val favoriteType = if (vm.bookmarkInProgress.value == true) "favorite_on" else "favorite_off"
            firebaseAnalytics.logEvent("favorite_onoff") {
                param("content_type", favoriteType)
                param("favorite_type", "product")
                // For example, productId 120 with productName "Cup" gives "120_Cup".
                param("item_id", "${productId}_$productName")
            }
        }
    }

    private fun onBottomSheetShown(it: DialogInterface) {
        bottomDialog = it as BottomSheetDialog
        // behavior is assigned below only if this sheet view is found.
        val designBottomSheet = bottomDialog.findViewById<View>(MaterialR.id.design_bottom_sheet)
        designBottomSheet?.let { bottomSheet ->
            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            sheetBehavior.isHideable = true
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // peekHeight equals the content height, so a collapsed sheet would still show all of
            // it.
            sheetBehavior.peekHeight = viewBinding.root.height
            sheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Any collapse, including the one collapseSheet requests, is turned straight
                    // back into expanded.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            })
            behavior = sheetBehavior
        }
    }

    private fun scheduleCollapse(visibility: Int) {
        // The visibility value is not used; each change posts its own delayed collapse on the main
        // thread.
        Handler(Looper.getMainLooper()).postDelayed(this::collapseSheet, 400)
    }

    private fun collapseSheet() {
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun handleCartAction(item: ItemModalAddToCart?) {
        item ?: return
        val id: Int
        val click: String
        // status 3: mail notification, 2: restock request, otherwise add to cart
        when (item.status) {
            3 -> {
                // Set before dismiss() so onDismiss passes 1 to the listener.
                resultCode = 1
                dismiss()
                id = item.id ?: 0
                click = "add_to_mail"
            }
            2 -> {
                // resultCode and restockUrl are both set before dismiss() so the listener receives
                // them.
                resultCode = 2
                restockUrl = item.urlReplenish
                dismiss()
                id = item.id ?: 0
                click = "add_to_restock"
            }
            else -> {
                // clickAddToCart runs only when item.id is non-null; the logged id falls back to
                // 0.
                id = item.id?.also { cartViewModel.clickAddToCart(it) } ?: 0
                click = "add_to_cart"
            }
        }
        // Every branch ends here, so each action logs one analytics event named after its branch.
        logAddToCartEvent(click, id)
    }

    private fun selectCartItem(item: ItemModalAddToCart, originalPosition: Int) {
        // A negative position such as -1 leaves selectedIndex and the view model untouched.
        if (originalPosition < 0) return
        selectedIndex = originalPosition
        // Any later bookmarkSuccess uses the selectedIndex stored above to find the row to
        // refresh.
        cartViewModel.onAddToCartClicked(item)
    }

    private fun logAddToCartEvent(click: String, id: Int) {
        // Quantity is always "1" and currency "JPY"; item_id joins the product and item ids, so
        // product 120 with item 5 gives "120_5".
        firebaseAnalytics.logEvent(click) {
            param("quantity", "1")
            param("item_name", productName.toString())
            param("item_id", "${productId}_$id")
            param("value", productPrice.toString())
            param("price", productPrice.toString())
            param("currency", "JPY")
        }
    }
}
