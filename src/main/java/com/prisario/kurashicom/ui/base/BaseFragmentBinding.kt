/*
 * Sets up every screen of the app. onCreateView inflates and binds the layout and, for swipe-back
 * screens, wraps it in a SwipeBackLayout. onViewCreated first subscribes to the view model's
 * shared states, then runs the subclass hooks and marks the screen ready. Loading, errors, and the
 * back and drawer buttons are passed on to the hosting BaseActivity and to ShareViewModel. It also
 * throttles double clicks, tells an OnFragmentLifeCycle listener when the fragment is destroyed,
 * and logs screen views, searches and selections to Firebase Analytics.
 */
package com.prisario.kurashicom.ui.base

import analytics.AnalyticsBundle
import analytics.getAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.util.AutoResetFlag
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.prisario.kurashicom.R
import com.prisario.kurashicom.ui.screen.MainActivity
import com.prisario.kurashicom.ui.screen.ShareViewModel
import com.prisario.kurashicom.ui.screen.ShareViewModelProvider
import listener.BookmarkTabListener
import listeners.OnFragmentLifeCycle
import widget.SwipeBackLayout

/**
 * A screen built from the layout layoutId through data binding, with its view model as binding
 * variable 6. The hooks run in the order beforeAddContent, initView, initData, observeField once
 * the view exists. A screen whose isSwipeBack() is true sits in a SwipeBackLayout and is closed
 * by dragging it to the right.
 */
abstract class BaseFragmentBinding<VB : ViewDataBinding, VM : BaseViewModel> : Fragment(),
    SwipeBackLayout.SwipeBackListener {

    abstract val viewModel: VM

    abstract val layoutId: Int

    abstract val tagFragment: String

    lateinit var viewBinding: VB

    /** The screen's ShareViewModel, the one instance of the activity. */
    val shareViewModel: ShareViewModel by lazy {
        // requireActivity throws when the fragment is not attached, so the first read must happen
        // while it is attached; lazy keeps that first result afterwards.
        ShareViewModelProvider(requireActivity(), null, null).invoke()
    }

    val firebaseAnalytics: FirebaseAnalytics by lazy { Firebase.getAnalytics() }

    /** The "nothing chosen" value of tab and position fields. */
    val positionError: Int = -1

    /**
     * Exposed through isInitFragment.
     */
    private var initFragment = false

    private val clickFlag = AutoResetFlag()

    /**
     * Null until setOnFragmentLifeCycle is called; told of onDestroy along with tagFragment.
     */
    private var onFragmentLifeCycle: OnFragmentLifeCycle? = null

    /** The parent that shows or hides its tab bar as this page scrolls. */
    protected var tabLayoutListener: BookmarkTabListener? = null

    /**
     * Non-null only while the view exists and isSwipeBack() returned true when the view was
     * created.
     */
    private var swipeBackLayout: SwipeBackLayout? = null

    /**
     * True once onCreateView has run. viewBinding is not cleared in onDestroyView, so the result
     * stays true after that.
     */
    fun isViewBindingInitialized(): Boolean = this::viewBinding.isInitialized

    /** True from the end of view creation until the view is destroyed. */
    fun isInitFragment(): Boolean = initFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false: the fragment manager attaches whichever view is returned, either
        // the root or its wrapper.
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewBinding.setVariable(6, viewModel)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        if (!isSwipeBack()) return viewBinding.root
        // The binding root becomes the only child of the SwipeBackLayout. Because the wrapper is
        // what gets returned, the view passed to onViewCreated is the wrapper.
        return SwipeBackLayout(requireContext()).apply {
            setSwipeBackListener(this@BaseFragmentBinding)
            addView(viewBinding.root)
            swipeBackLayout = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed before the hooks, so a loading or error state that initData sets is already
        // observed.
        observeBaseField()
        beforeAddContent()
        initView()
        initData()
        observeField()
        // Set last, so isInitFragment() is still false while the hooks run.
        initFragment = true
    }

    override fun onDestroyView() {
        initFragment = false
        // Dropped together with the view, so setEnableSwipe and onSwipeComplete do nothing until a
        // new view is created.
        swipeBackLayout = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Runs when the fragment is destroyed, not its view: a screen kept on the back stack with
        // its view dropped sends no notice.
        onFragmentLifeCycle?.onFragmentDestroy(tagFragment)
        super.onDestroy()
    }

    open fun beforeAddContent() {}

    open fun initView() {}

    open fun initData() {}

    open fun observeField() {}

    /**
     * The view model's shared states: loading, error messages, the errors the activity shows as
     * a screen (force update, maintenance), the back button and the drawer button.
     */
    private fun observeBaseField() {
        // Null when the host is not a BaseActivity; loading, error dialogs and base errors are
        // then ignored.
        val baseActivity = activity as? BaseActivity<*>
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // it == true treats null as false, so a null value hides the loading indicator.
            if (it == true) baseActivity?.showLoading() else baseActivity?.hideLoading()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) {
                // A null or empty message shows nothing.
                baseActivity?.showErrorDialog(message, getString(R.string.OK))
            }
        }
        // A null event is skipped. bodyMessage is read when the event arrives, so it has to be set
        // before baseErrorEvent fires.
        viewModel.baseErrorEvent.observe(viewLifecycleOwner) { type ->
            type?.let { baseActivity?.onBaseError(it, viewModel.bodyMessage) }
        }
        viewModel.isBackClick.observe(viewLifecycleOwner) {
            if (it == true) onBackClick()
        }
        viewModel.headerNavDrawerClick.observe(viewLifecycleOwner) {
            // Sets the shared openDrawer value; whatever observes ShareViewModel acts on it.
            if (it == true) shareViewModel.openDrawer.value = true
        }
    }

    /** The back button of the screen: the same as the system back. */
    open fun onBackClick() {
        @Suppress("DEPRECATION")
        activity?.onBackPressed()
    }

    /**
     * Read only in onCreateView. An override must give its answer before the view is created, and
     * a later change takes effect only with the next view.
     */
    open fun isSwipeBack(): Boolean = false

    /** Allows or blocks closing this screen by dragging it. */
    fun setEnableSwipe(enable: Boolean) {
        // Has no effect when the screen is not swipe-back or currently has no view.
        swipeBackLayout?.isSwipeEnabled = enable
    }

    /** The screen was dragged far enough: it closes like a back press. */
    override fun onSwipeComplete() {
        // Uses the screen's own back handling, so an override of onBackClick applies to swipes as
        // well.
        onBackClick()
        // A back press that did not close this screen (web history) brings it back in place.
        if (isAdded && !isRemoving) swipeBackLayout?.reset()
    }

    override fun onSwipeCancel() {}

    override fun onViewPositionChanged(progress: Float, thresholdOffset: Float) {}

    /** Whether the footer (bottom navigation) shows while fragment is the top screen of a tab. */
    open fun fragmentsNeedShowFooter(fragment: Fragment?): Boolean = fragment !is BaseWebViewFragment<*, *, *>

    /**
     * Acts only when the host is MainActivity. For example, with a BaseWebViewFragment on top,
     * fragmentsNeedShowFooter returns false and the footer is hidden.
     */
    fun checkShowHideFooter(fragment: Fragment?) {
        (activity as? MainActivity)?.setFooterVisible(fragmentsNeedShowFooter(fragment))
    }

    /** Starts the first load of the screen; true asks the caller to try again later. */
    open fun loadDataInFirstTime(): Boolean = false

    /** The screen with this hash code is on top again. */
    open fun onBack(hashCode: Int) {}

    /**
     * Does nothing unless overridden.
     */
    open fun scrollToTop() {}

    /** Reloads the data when the server has a newer version. */
    open fun checkReloadEtag() {}

    /** True when a click came within about 500 ms of the last accepted one. */
    fun canNotClick(): Boolean {
        // The first call sets the flag and returns false, so that click goes through. Later calls
        // return true while the flag is still set, and the caller should drop those clicks.
        if (clickFlag.suppressed) return true
        clickFlag.suppressed = true
        return false
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnFragmentLifeCycle(listener: OnFragmentLifeCycle) {
        onFragmentLifeCycle = listener
    }

    /**
     * Kept in tabLayoutListener for subclasses to call as the page scrolls.
     */
    fun setOnShowTabLayout(listener: BookmarkTabListener) {
        tabLayoutListener = listener
    }

    fun logScreenView(
        screenName: String,
        screenClass: String,
        category: String? = null,
        subCategory: String? = null,
        itemId: String? = null
    ) {
        // category, subCategory and itemId are added only when non-null, so an absent value sends
        // no key at all.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, AnalyticsBundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
            category?.let { putString("screen_category", it) }
            subCategory?.let { putString("screen_sub_category", it) }
            itemId?.let { putString(FirebaseAnalytics.Param.ITEM_ID, it) }
        }.build())
    }

    /** A search with keyword in the search tab searchType. */
    fun logEvent(searchType: String, keyword: String) {
        // The tab and the term go into one SEARCH event; keyword is sent as given.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, AnalyticsBundle().apply {
            putString("search_type", searchType)
            putString(FirebaseAnalytics.Param.SEARCH_TERM, keyword)
        }.build())
    }

    /**
     * type names the kind of content chosen; id is turned into text before it is sent.
     */
    fun logSelectedCategory(type: String, id: Int?, name: String?) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, AnalyticsBundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
            putString(FirebaseAnalytics.Param.ITEM_ID, id?.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        }.build())
    }

    /** A product chosen from a category list, with the page it belongs to. */
    fun logSelectedItem2(
        type: String,
        categoryId: Int?,
        categoryName: String?,
        productId: Int?,
        productName: String?,
        pageId: Int?,
        pageName: String?
    ) {
        // The product and its page form the single entry of the ITEMS array, which is nested
        // inside the event bundle.
        val item = AnalyticsBundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, productId?.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, productName)
            putString("page_id", pageId?.toString())
            putString("page_name", pageName)
        }.build()
        // The category is sent as the item list the product was chosen from.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, AnalyticsBundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, type)
            putString(FirebaseAnalytics.Param.ITEM_LIST_ID, categoryId?.toString())
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, categoryName)
        }.build().apply { putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(item)) })
    }
}
